/*
 * An OkHttp Dns runs the system lookup on a new thread and waits at most timeout seconds for it.
 * It turns every failure to get an answer into an UnknownHostException.
 */
package com.evrilix.htsoundpaint.service.filedownload.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

/**
 * 带超时的 DNS 解析：timeout 秒内解析不到按 UnknownHostException 处理
 */
public class xDns implements Dns {

    /**
     * This value is in seconds, as task.get reads it.
     */
    private final long timeout;

    public xDns(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        FutureTask<List<InetAddress>> task = new FutureTask<>(() -> Arrays.asList(InetAddress.getAllByName(hostname)));
        // One thread is started per lookup, and the calling thread blocks in get below.
        new Thread(task).start();
        try {
            return task.get(timeout, TimeUnit.SECONDS);
        } catch (Exception e) {
            // A timeout, an interruption or a lookup error all end here. cancel(true) interrupts
            // the lookup thread, and the original exception is kept as the cause.
            task.cancel(true);
            UnknownHostException exception = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
            exception.initCause(e);
            throw exception;
        }
    }
}
