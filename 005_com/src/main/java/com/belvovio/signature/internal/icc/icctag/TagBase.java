/*
 * Root of all tag readers: holds the signature and reserved header fields that each read() fills
 * first, and routes create() to TagFactory.
 */
package com.belvovio.signature.internal.icc.icctag;

import com.belvovio.signature.internal.icc.profile.ProfileStreamReader;

public abstract class TagBase {
    protected int sig;
    protected long reserved;

    abstract public void read(ProfileStreamReader stream);

    protected abstract void verifyTagSignature();

    public static TagBase create(int signature) {
        return TagFactory.createTag(signature);
    }
}
