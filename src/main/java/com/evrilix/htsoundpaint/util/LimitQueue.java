/*
 * Keeps at most limit elements in arrival order: offer drops the oldest element first when the
 * queue is full, and getArrayList returns a separate copy, oldest first.
 */
package com.evrilix.htsoundpaint.util;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 定长队列：超过容量时丢弃最早的元素
 */
public class LimitQueue<E> {

    private final int limit;
    private final LinkedList<E> queue = new LinkedList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public void offer(E e) {
        if (queue.size() >= limit) {
            queue.poll();
        }
        queue.offer(e);
    }

    public ArrayList<E> getArrayList() {
        return new ArrayList<>(queue);
    }
}
