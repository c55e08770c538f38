/*
 * Unchecked exception carrying only a message, for a failure reported by the server.
 */
package com.evrilix.htsoundpaint.retrofit;

/**
 * 服务端处理失败
 */
public class ServerException extends RuntimeException {

    public ServerException(String message) {
        super(message);
    }
}
