/*
 * Carries an image, its raw bytes, or both, with a key string for this instance. The key is a
 * fresh identifier made at each construction, so two SourceKeys built from the same bytes still
 * get different keys.
 */
package com.belvovio.signature.internal.c.a.s.i.keys;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;

public final class SourceKey {
    private ImageSaver stream;
    private byte[] bytes;

    private final String key;

    public SourceKey(ImageSaver stream, byte[] bytes) {
        this.stream = stream;
        this.bytes = bytes;
        key = computeKey();
    }

    public SourceKey(byte[] bytes) {
        this.bytes = bytes;
        key = computeKey();
    }

    public SourceKey(ImageSaver stream) {
        this.stream = stream;
        key = computeKey();
    }

    public final boolean hasStream() {
        return stream != null;
    }

    /**
     * Throws InvalidOperationException2 when no image was given, so call hasStream first.
     */
    public final ImageSaver getStream() {
        if (!hasStream())
            throw new InvalidOperationException2();

        return stream;
    }

    public final boolean hasBytes() {
        return bytes != null;
    }

    /**
     * Throws InvalidOperationException2 when no bytes were given, so call hasBytes first.
     */
    public final byte[] getBytes() {
        if (!hasBytes())
            throw new InvalidOperationException2();

        return bytes;
    }

    public final String getKey() {
        return key;
    }

    private String computeKey() {
        return ClassIdentifier.newGuid().toString("N");
    }
}
