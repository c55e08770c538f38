/*
 * Retrofit converter factory that handles only String bodies: responses are read as text and
 * String arguments are sent as plain UTF-8 text.
 */
package com.evrilix.htsoundpaint.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * String 类型的请求体和返回值按原文处理，其它类型交给后面的转换器
 */
public class StringConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8");

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            // Reads the whole body into memory as one string.
            return (Converter<ResponseBody, String>) ResponseBody::string;
        }
        // Null tells Retrofit to try the next registered factory, so this one must be added before
        // a JSON converter for Strings to stay raw.
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type == String.class) {
            return (Converter<String, RequestBody>) value -> RequestBody.create(MEDIA_TYPE, value);
        }
        return null;
    }
}
