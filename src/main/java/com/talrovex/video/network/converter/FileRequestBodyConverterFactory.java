/*
 * Hands out the File converter for every request body type without checking the type, so Retrofit
 * uses it for all request bodies and never asks factories registered after it.
 */
package com.talrovex.video.network.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FileRequestBodyConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new FileRequestBodyConverter();
    }

}
