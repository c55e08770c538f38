/*
 * A retryWhen handler for an RxJava 1 stream pairs each error with an attempt number. It then
 * turns the error into either a delay, after which the source is resubscribed, or the final error
 * that ends the stream.
 */
package com.evrilix.htsoundpaint.service.filedownload.http;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Func1;

/**
 * 网络异常（连接失败、超时）时重试：最多 count 次，每次间隔 delay 毫秒并递增 increaseDelay
 */
public class RetryWhenNetworkException implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int count = 3;
    private final long delay = 3000;
    private final long increaseDelay = 3000;

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        // The range holds count + 1 numbers (1 to 4), so the error after the third retry still
        // gets a pair and reaches the error branch.
        return errors.zipWith(Observable.range(1, count + 1), (throwable, attempt) -> new Object[]{throwable, attempt})
                .flatMap(pair -> {
                    Throwable throwable = (Throwable) pair[0];
                    int attempt = (Integer) pair[1];
                    boolean network = throwable instanceof ConnectException
                            || throwable instanceof SocketTimeoutException
                            || throwable instanceof TimeoutException;
                    if (network && attempt <= count) {
                        // The wait grows linearly: attempts 1, 2 and 3 wait 3000, 6000 and 9000
                        // ms.
                        return Observable.timer(delay + (attempt - 1) * increaseDelay, TimeUnit.MILLISECONDS);
                    }
                    // Any error other than a connect or timeout error fails at once without a
                    // retry, as does a fourth network error.
                    return Observable.error(throwable);
                });
    }
}
