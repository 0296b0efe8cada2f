package com.talrovex.video.network.converter;

import android.util.Log;

import com.google.gson.c_2;
import com.google.gson.j;
import com.google.gson.l.a;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.talrovex.video.network.Result;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import okhttp3.n;
import okhttp3.r;
import okhttp3.t;

import okio.e_2;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Answers every request and response type and never returns null, so Retrofit will not consult
 * factories registered after this one for bodies.
 */
public class CustomGsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link c_2} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static CustomGsonConverterFactory create() {
        return create(new c_2());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static CustomGsonConverterFactory create(c_2 gson) {
        return new CustomGsonConverterFactory(gson);
    }

    private final c_2 gson;

    private CustomGsonConverterFactory(c_2 gson) {
        // A null instance fails here at setup rather than on the first call.
        this.gson = Objects.requireNonNull(gson, "gson == null");
    }

    @Override
    public Converter<?, r> requestBodyConverter(Type type,
                                                                          Annotation[] parameterAnnotations,
                                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        j<?> adapter = gson.l(a.get(type));
        return new CustomGsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<t, ?> responseBodyConverter(Type type,
                                                                             Annotation[] annotations, Retrofit retrofit) {
        j<?> adapter = gson.l(a.get(type));
        return new CustomGsonResponseBodyConverter<>(gson, adapter);
    }

    static final class CustomGsonResponseBodyConverter<T> implements Converter<t, T> {
        private final Charset UTF_8 = StandardCharsets.UTF_8;
        private final j<T> adapter;
        private final c_2 gson;

        CustomGsonResponseBodyConverter(c_2 gson, j<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(t value) throws IOException {
            // The body text is kept once because it is parsed twice: into Result, then with
            // adapter.
            String response = value.string();
            Log.e("response", response);

            Result result = gson.j(response, Result.class);
            // Missing result data, or data equal to exactly "{}", marks the result as an error;
            // other empty forms such as "{ }" do not.
            if (result.getResultData() == null || "{}".equals(result.getResultData())) {
                result.isError = true;
            }

            n contentType = value.contentType();
            // Without a content type, the reader uses UTF-8.
            Charset charset = contentType != null ? contentType.c(UTF_8) : UTF_8;
            ByteArrayInputStream inputStream = new ByteArrayInputStream(response.getBytes());
            InputStreamReader isr = new InputStreamReader(inputStream, charset);
            JsonReader jsonReader = gson.p(isr);
            try {
                return adapter.b(jsonReader);
            } finally {
                value.close();
            }
        }
    }

    static final class CustomGsonRequestBodyConverter<T> implements Converter<T, r> {
        /**
         * The declared charset matches the UTF-8 writer used below.
         */
        private final n MEDIA_TYPE = n.g("application/json; charset=UTF-8");
        private final Charset UTF_8 = StandardCharsets.UTF_8;

        private final c_2 gson;
        private final j<T> adapter;

        CustomGsonRequestBodyConverter(c_2 gson, j<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public r convert(T value) throws IOException {
            e_2 buffer = new e_2();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.q(writer);
            adapter.d(jsonWriter, value);
            // Closing before reading the buffer pushes characters still held by the writers into
            // it; reading first could give a truncated body.
            jsonWriter.close();
            return r.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
