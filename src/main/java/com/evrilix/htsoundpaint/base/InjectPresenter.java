/*
 * Marks a field that BaseTakePhotoActivity.onCreate fills reflectively with a new presenter;
 * runtime retention lets reflection see it.
 */
package com.evrilix.htsoundpaint.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectPresenter {
}
