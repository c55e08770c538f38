/*
 * Single-method contract: inject receives any object, and each implementation decides what to do
 * with it.
 */
package com.evrilix.htsoundpaint.util;

public interface Injector {
    public void inject(Object object);
}
