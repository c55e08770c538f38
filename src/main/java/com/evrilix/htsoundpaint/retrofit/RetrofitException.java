package com.evrilix.htsoundpaint.retrofit;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.util.StringFetcher;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Wraps a Retrofit failure together with its Kind. The url, response and retrofit fields are
 * filled only by httpError and are null for every other kind.
 */
public class RetrofitException extends RuntimeException {

    private final Kind kind;
    private final String url;
    private final Response response;
    private final Retrofit retrofit;

    /**
     * Identifies the event kind which triggered a {@link RetrofitException}.
     */
    public enum Kind {
        /**
         * An {@link IOException} occurred while communicating to the server.
         */
        NETWORK,
        /**
         * The server answered with an error HTTP status code.
         */
        HTTP,
        /**
         * Any other exception.
         */
        UNEXPECTED,
        /**
         * A socket timed out.
         */
        SOCKETTIME
    }

    public RetrofitException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        // The message is the status code followed by the reason phrase, for example "404 Not
        // Found".
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException socketTimeoutError(SocketTimeoutException exception) {
        // Uses the app's network-error string instead of the exception text, so the message is
        // user-facing.
        return new RetrofitException(StringFetcher.getString(R.string.toast_error_network), null, null, Kind.SOCKETTIME, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    /**
     * The request URL which produced the error.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Response object containing status code, headers, body, etc.
     */
    public Response getResponse() {
        return response;
    }

    /**
     * The event kind which triggered this error.
     */
    public Kind getKind() {
        return kind;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }


    /**
     * Returns null when there is no response or no error body. Conversion failures surface as
     * IOException.
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        if (response == null || response.errorBody() == null) {
            return null;
        }
        // Relies on retrofit being set whenever response is, as httpError does.
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return converter.convert(response.errorBody());
    }
}
