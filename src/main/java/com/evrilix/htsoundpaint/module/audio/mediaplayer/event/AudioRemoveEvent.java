package com.evrilix.htsoundpaint.module.audio.mediaplayer.event;

/**
 *清楚总的播放列表事件
 */

public class AudioRemoveEvent {}
