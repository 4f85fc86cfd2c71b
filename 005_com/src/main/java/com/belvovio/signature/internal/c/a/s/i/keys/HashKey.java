package com.belvovio.signature.internal.c.a.s.i.keys;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.crypto.HashAlgorithm;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.reflection.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Convert;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Represents hash-key of input stream, for internal usage.
 */
public final class HashKey {
    /**
     * Base64 of the digest. Unlike the random key in SourceKey, equal input content always yields
     * an equal value.
     */
    private String hashValue;

    /**
     * Parent key.
     */
    private ParentKey parent;

    /**
     * Initializes a new instance of the {@link HashKey} class with byte array as an argument.
     *
     * @param bytes The Bytes of input stream.
     */
    private HashKey(byte[] bytes) {
        if (bytes == null) {
            // Null bytes are rejected here, before any hashing starts.
            throw new ArgumentNullException2("bytes");
        }

        hashValue = computeHash(bytes);
    }

    /**
     * Initializes a new instance of the {@link HashKey} class from an image.
     *
     * @param image The image.
     */
    private HashKey(ImageSaver image) {
        // The image is first encoded as PNG in memory and the PNG bytes are hashed. Two images
        // hash alike only if they encode to identical PNG bytes.
        hashValue = computeHashFromStream(image);
    }

    /**
     * Only the hash value is taken from parentKey. Its parent is not carried over; the given
     * parent replaces it.
     */
    private HashKey(HashKey parentKey, ParentKey parent) {
        this.hashValue = parentKey.hashValue;
        this.parent = parent;
    }

    /**
     * Computes the hash
     *
     * @param bytes The bytes
     * @return The computed hash
     */
    private String computeHash(byte[] bytes) {
        HashAlgorithm hashTransform = new HashAlgorithm();
        try {
            return Convert.toBase64String(hashTransform.computeHash(bytes));
        }
        finally {
            // Disposed in finally so the hash transform is released even when hashing throws.
            if (hashTransform != null) {
                hashTransform.dispose();
            }
        }
    }

    /**
     * Computes the hash over stream
     *
     * @param image The stream
     * @return The computed hash
     */
    private String computeHashFromStream(ImageSaver image) {
        MemoryStream stream = new MemoryStream();
        try {
            image.save(stream, ImageFormat.png());
            return computeHash(stream.toArray());
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash value and the parent's hash are mixed with a fixed seed and multiplier. A null
        // parent contributes 0.
        int hash = -324743029 + hashValue.hashCode();
        hash = hash * 486187739 + (parent == null ? 0 : parent.hashCode());
        return hash;
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        HashKey hashKey = TypeHelper.asType(obj, HashKey.class);
        if (hashKey == null) {
            return false;
        }
        // When this key has no parent, the other key must have no parent either.
        return StringUtils.equalsNullSafe(hashValue, hashKey.hashValue) && (parent == null ? hashKey.parent == null : parent.equals(hashKey.parent));
    }
    /**
     * Creates the hash key from bytes.
     *
     * @param bytes The Bytes of input stream.
     * @return The hash key
     */
    public static HashKey fromBytes(byte[] bytes) {
        return new HashKey(bytes);
    }

    /**
     * Create the hash key from stream.
     *
     * @param image The image.
     * @return The hash key
     */
    public static HashKey fromStream(ImageSaver image) {
        return new HashKey(image);
    }

    /**
     * Create the HashKey from parent HashKey and another ParentKey.
     *
     * @param hashKey The hash key whose hash value is taken.
     * @param parent The parent key.
     * @return The hash key
     */
    public static HashKey withParent(HashKey hashKey, ParentKey parent) {
        return new HashKey(hashKey, parent);
    }
}
