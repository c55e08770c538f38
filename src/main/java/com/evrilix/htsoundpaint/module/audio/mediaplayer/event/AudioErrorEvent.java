package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

/**
 * Error Audio event
 */

public class AudioErrorEvent {
}
