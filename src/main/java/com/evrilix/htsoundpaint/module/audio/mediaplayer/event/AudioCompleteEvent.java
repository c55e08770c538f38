package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

/**
 * Complete Audio Play Event
 */

public class AudioCompleteEvent {
}
