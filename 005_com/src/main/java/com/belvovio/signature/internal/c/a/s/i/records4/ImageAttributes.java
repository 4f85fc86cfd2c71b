package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF;

/**
 * Image attributes.
 */
public class ImageAttributes extends BaseStyle {
    private int imageWidth;
    private int imageHeight;
    private int depth;
    private RectangleF clip = new RectangleF();
    private String name;
    private byte[] data;

    public ImageAttributes(RecordBase record) {
        super(record);
    }


    /**
     * Checks if the image is visible.
     */
    public final boolean isVisible() {
        // Visibility comes from flag 15 of the record, not from the width, height or data.
        return this.isFlagSet(15);
    }

    /**
     * Gets the width of the image.
     */
    public final int getImageWidth() {
        return this.imageWidth;
    }

    /**
     * Sets the width of the image.
     */
    public final void setImageWidth( int value) {
        this.imageWidth = value;
    }

    /**
     * Gets the height of the image.
     */
    public final int getImageHeight() {
        return this.imageHeight;
    }

    /**
     * Sets the height of the image.
     */
    public final void setImageHeight( int value) {
        this.imageHeight = value;
    }

    /**
     * Gets the image depth.
     */
    public final int getDepth() {
        return this.depth;
    }

    /**
     * Sets image depth.
     */
    public final void setDepth( int value) {
        this.depth = value;
    }

    /**
     * Gets the clip of the image.
     */
    public final RectangleF getClip() {
        // Returns the live rectangle. setClip copies into it, so earlier references see the
        // update.
        return this.clip;
    }

    /**
     * Copies the given value into the clip.
     */
    public final void setClip( RectangleF value) {
        // A null value throws NullPointerException and leaves the clip unchanged.
        value.copyTo(this.clip);
    }

    /**
     * Gets the image name.
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Sets the image name.
     */
    public final void setName( String value) {
        this.name = value;
    }

    /**
     * Sets the image data.
     */
    public final void setData( byte[] value) {
        // Keeps the caller's array itself, so later changes to that array show through.
        this.data = value;
    }
}
