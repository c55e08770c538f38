package com.evrilix.htsoundpaint.module.course.common.event;

/**
 * 描 述：添加成功
 */
public class AddSpeakUp {
}
