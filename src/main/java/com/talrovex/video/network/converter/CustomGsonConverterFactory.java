/*
 * Supplies Retrofit with Gson-based converters for every request and response type, because
 * neither factory method ever returns null. Request values are written through the type's Gson
 * adapter into an in-memory UTF-8 JSON body. Each response body is read into a string and logged,
 * then parsed once as Result to decide whether it is an error. It is then parsed again with the
 * requested type's adapter, and when that value is itself a Result the error flag is copied onto
 * it.
 */
package com.talrovex.video.network.converter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class CustomGsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static CustomGsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static CustomGsonConverterFactory create(Gson gson) {
        return new CustomGsonConverterFactory(gson);
    }

    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        // A null Gson fails here with a NullPointerException, so the converters can use the field
        // without checking it.
        this.gson = Objects.requireNonNull(gson, "gson == null");
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                          Annotation[] parameterAnnotations,
                                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter comes from the full declared type, so generic arguments such as a List's
        // element type are kept.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                             Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseBodyConverter<>(gson, adapter);
    }

    static final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Charset UTF_8 = StandardCharsets.UTF_8;
        private final TypeAdapter<T> adapter;
        private final Gson gson;

        CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // Reads and consumes the whole body, decoding it with the content type's charset or
            // UTF-8. The body cannot be read twice, so all later parsing works from this string.
            String response = value.string();
            // Every response body is written in full to the log at error level.
            Log.e("response", response);

            // This first parse always uses Result, whatever T is, and serves only to work out the
            // error flag.
            Result result = gson.fromJson(response, Result.class);
            // For example, a body with no resultData field leaves this null, so the response is
            // marked as an error.
            if (result.getResultData() == null || "{}".equals(result.getResultData())) {
                result.isError = true;
            }

            MediaType contentType = value.contentType();
            // Follows the same charset rule as string(), so encoding the text back gives bytes
            // that the adapter decodes to the same text.
            Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
            ByteArrayInputStream inputStream = new ByteArrayInputStream(response.getBytes(charset));
            InputStreamReader isr = new InputStreamReader(inputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(isr);
            try {
                T converted = adapter.read(jsonReader);
                // The flag belongs on the Result handed on, where ResultFunc reads it.
                if (result.isError && converted instanceof Result) {
                    ((Result) converted).isError = true;
                }
                return converted;
            } finally {
                // Closing in finally releases the body even when the adapter throws on malformed
                // JSON.
                value.close();
            }
        }
    }

    static final class CustomGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        private final Charset UTF_8 = StandardCharsets.UTF_8;

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        CustomGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the stream writer's buffered characters into the buffer; reading the
            // buffer before this could lose the end of the JSON.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
