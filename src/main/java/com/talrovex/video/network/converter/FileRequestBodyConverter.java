package com.talrovex.video.network.converter;

import java.io.File;

import okhttp3.n;
import okhttp3.r;

import retrofit2.Converter;

public class FileRequestBodyConverter implements Converter<File, r> {

    @Override
    public r convert(File value) {
        // Every File gets this same media type, whatever its contents.
        return r.create(n.g("application/otcet-stream"), value);
    }
}
