package com.belvovio.signature.internal.imaging.structures;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;

/**
 * Contains various fields which correspond to the image properties.
 */
public class ImageDirectory extends CloneableObject {
    private short reserved;
    private short type;
    private int size;
    private short planes;
    private short bitCount;
    /**
     * Stored separately from entries. Nothing here keeps it equal to the array length.
     */
    private short entryCount;
    private DirectoryHeader header;
    private PathEntry[] entries;

    /**
     * Sets the reserved.
     */
    public final void setReserved(short value) {
        this.reserved = value;
    }

    /**
     * Gets the type.
     */
    public final short getType() {
        return type;
    }

    /**
     * Sets the type.
     */
    public final void setType(short value) {
        this.type = value;
    }

    /**
     * Sets the size.
     */
    public final void setSize(int value) {
        this.size = value;
    }

    /**
     * Sets the planes.
     */
    public final void setPlanes(short value) {
        this.planes = value;
    }

    /**
     * Gets the number of bits per pixel.
     */
    public final short getBitCount() {
        return bitCount;
    }

    /**
     * Sets the number of bits per pixel.
     */
    public final void setBitCount(short value) {
        this.bitCount = value;
    }

    /**
     * Sets the number of entries in image.
     */
    public final void setEntryCount(short value) {
        entryCount = value;
    }

    /**
     * Sets the header.
     */
    public final void setHeader(DirectoryHeader value) {
        this.header = value;
    }

    /**
     * Gets the array of image file directory entries.
     */
    public final PathEntry[] getEntries() {
        // Returns the stored array itself, so element changes made by the caller are seen by this
        // instance.
        return entries;
    }

    /**
     * Sets the array of image file directory entries.
     */
    public final void setEntries(PathEntry[] value) {
        // Keeps the caller's array reference as given; null is accepted.
        entries = value;
    }
}
