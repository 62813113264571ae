/*
 * Retrofit asks each factory for a converter per type and moves on to the next factory when one
 * returns null. This one answers only for exactly String, so every other type falls through to the
 * factories after it.
 */
package com.vallaria.ad.utils.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter for String bodies: answers are read as plain text, String requests sent as
 * plain text.
 */
public class StringConverterFactory extends Converter.Factory {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws java.io.IOException {
                try {
                    // string() reads the whole body into memory, decoded with its content type's
                    // charset. The close in finally runs even when reading fails.
                    return value.string();
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return new Converter<String, RequestBody>() {
            @Override
            public RequestBody convert(String value) {
                // Sent with the text/plain UTF-8 content type, so the text goes out as it is, not
                // quoted as JSON.
                return RequestBody.create(value, TEXT);
            }
        };
    }
}
