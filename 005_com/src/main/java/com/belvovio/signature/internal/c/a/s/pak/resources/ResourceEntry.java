/*
 * Pairs an entry's name with a stream over its data; only the stream has a getter.
 */
package com.belvovio.signature.internal.c.a.s.pak.resources;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public final class ResourceEntry {

    private String name;
    private RandomAccessStream stream;

    public ResourceEntry(String name, RandomAccessStream stream) {
        this.name = name;
        this.stream = stream;
    }

    public RandomAccessStream getStream() {
        return stream;
    }
}
