/*
 * Unchecked exception holding only a message, so methods that throw it need not declare it.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.exception;

public class AudioQueueEmptyException extends RuntimeException {

    public AudioQueueEmptyException(String message) {
        super(message);
    }
}
