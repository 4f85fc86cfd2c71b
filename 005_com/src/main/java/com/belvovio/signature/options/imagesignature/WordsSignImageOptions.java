/*
 * Holds the options for signing a words document with an image. The path constructor hands its
 * source to SignImageOptions. The stream constructor first passes the stream through q.Y and then
 * uses the package-private q constructor.
 */
package com.belvovio.signature.options.imagesignature;

import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;

/**
 * Options for signing words document with image
 */
public class WordsSignImageOptions extends SignImageOptions {
    @Public
    public WordsSignImageOptions() {
    }

    @Public
    public WordsSignImageOptions(InputStream stream) {
        this(q.Y(stream));
    }

    WordsSignImageOptions(q bytes) {
        super(bytes);
    }

    @Public
    public WordsSignImageOptions(String path) {
        super(path);
    }
}
