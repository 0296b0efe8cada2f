/*
 * Sends a File as an application/octet-stream request body, whose bytes OkHttp reads from the file
 * when it writes the request.
 */
package com.talrovex.video.network.converter;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class FileRequestBodyConverter implements Converter<File, RequestBody> {

    @Override
    public RequestBody convert(File value) {
        return RequestBody.create(MediaType.get("application/octet-stream"), value);
    }
}
