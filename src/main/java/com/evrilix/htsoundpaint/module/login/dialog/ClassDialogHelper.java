/*
 * Declares a final class with one static method that takes a ClassDialog listener and a level
 * string.
 */
package com.evrilix.htsoundpaint.module.login.dialog;

public final class ClassDialogHelper {
    public static void bindListener(ClassDialog.OnClickListener listener,String  level) {
    }
}
