package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

/**
 *finish Audio service event
 */

public class AudioReleaseEvent {}
