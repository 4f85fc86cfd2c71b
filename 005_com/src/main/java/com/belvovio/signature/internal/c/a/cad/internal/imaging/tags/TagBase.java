/*
 * Common base for profile tag readers. Every read starts with a 32-bit signature, which
 * checkSignature validates, and a reserved field; both are held here. create dispatches on a type
 * signature to TagFactory, which is how nested curves are built.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tags;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.icc.ProfileStreamReader;

public abstract class TagBase {
    protected int signature;

    /**
     * Holds the 32-bit value read after the signature; no tag shown checks it.
     */
    protected long reserved;

    //region Abstract methods

    /**
     * Reads a tag from the specified ProfileStreamReader
     */
    public abstract void read(ProfileStreamReader reader);

    /**
     * Verifies tag signature
     */
    protected abstract void checkSignature();
    //endregion

    //region Static methods

    /**
     * Creates a new tag instance for the specified tag type
     *
     * @param tagType Tag type
     * @return A new tag instance
     */
    public static TagBase create(int tagType) {
        return TagFactory.create(tagType);
    }
    //endregion
}
