/*
 * Holds the options for signing a slides document with an image. The path constructor hands its
 * source to SignImageOptions. The stream constructor first passes the stream through q.Y and then
 * uses the package-private q constructor.
 */
package com.belvovio.signature.options.imagesignature;

import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;

/**
 * Options for signing slides document with image
 */
public class SlidesSignImageOptions extends SignImageOptions {
    @Public
    public SlidesSignImageOptions() {
    }

    @Public
    public SlidesSignImageOptions(InputStream stream) {
        this(q.Y(stream));
    }

    SlidesSignImageOptions(q bytes) {
        super(bytes);
    }

    @Public
    public SlidesSignImageOptions(String path) {
        super(path);
    }
}
