package com.talrovex.video.network.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.n;
import okhttp3.r;
import okhttp3.t;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ToStringConverterFactory extends Converter.Factory {
    private static final n MEDIA_TYPE = n.g("text/plain");

    @Override
    public Converter<?, r> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only exactly String matches; subclasses and other types fall through.
        if (String.class.equals(type)) {
            return new Converter<String, r>() {
                @Override
                public r convert(String value) {
                    return r.create(MEDIA_TYPE, value);
                }
            };
        }
        // Returning null lets Retrofit try the next factory for non-String types.
        return null;
    }


    @Override
    public Converter<t, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<t, String>() {
                @Override
                public String convert(t value) throws IOException {
                    return value.string();
                }
            };
        }
        // Null here passes non-String responses on to the next registered factory.
        return null;
    }
}
