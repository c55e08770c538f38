package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

/**
 * the audio play event
 */

public class AudioStartEvent {
}
