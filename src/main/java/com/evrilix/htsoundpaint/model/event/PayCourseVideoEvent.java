/*
 * Has no fields or methods, so an instance carries only its type.
 */
package com.evrilix.htsoundpaint.model.event;

public class PayCourseVideoEvent {
}
