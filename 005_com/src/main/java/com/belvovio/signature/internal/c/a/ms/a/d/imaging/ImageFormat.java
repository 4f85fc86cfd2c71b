package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

import com.belvovio.signature.internal.shared.runtime.ms.convert.Guid2;

/**
 * Describes a particular image format.
 */
public final class ImageFormat {
    /**
     * One lock guards the lazy creation in every accessor, so each format has a single shared
     * instance.
     */
    private static Object lock = new Object();
    private String name;
    private Guid2 guid = new Guid2();
    private static ImageFormat bmpFormat;
    private static ImageFormat emfFormat;
    private static ImageFormat gifFormat;
    private static ImageFormat tiffFormat;
    private static ImageFormat pngFormat;
    private static ImageFormat memoryBmpFormat;
    private static ImageFormat iconFormat;
    private static ImageFormat jpegFormat;
    private static ImageFormat wmfFormat;

    /**
     * Initializes a new instance of the {@link ImageFormat}
     * class using the specified GUID string.
     *
     * @param name Name of image.
     * @param guid GUID string for this {@link ImageFormat} object.
     */
    private ImageFormat(String name, String guid) {
        this.name = name;
        // This replaces the Guid2 created by the field initializer.
        this.guid = new Guid2(guid);
    }

    /**
     * Indicates whether the specified object is an {@link ImageFormat} equivalent to this {@link ImageFormat}.
     *
     * @param obj The object to test.
     * @return {@code true} if the specified object is an {@link ImageFormat} equivalent to this
     * {@link ImageFormat}; otherwise, {@code false}.
     */
    public boolean equals(Object obj) {
        // Only the GUID is compared. The name plays no part, which keeps equals consistent with
        // hashCode.
        ImageFormat imgFormat = obj instanceof ImageFormat ? (ImageFormat) obj : null;
        return imgFormat != null && imgFormat.getGuid().equals(this.guid);
    }

    /**
     * Returns a hash code value the represents this object.
     *
     * @return A hash code for this object.
     */
    public int hashCode() {
        return this.guid.hashCode();
    }

    /**
     * Converts this object to a human-readable string.
     *
     * @return A string that represents this object.
     */
    public String toString() {
        if (this.name != null) {
            return this.name;
        }

        // Used only when no name is set.
        return "[ImageFormat: " + this.guid.toString() + "]";
    }

    /**
     * Gets the guid for this {@link ImageFormat}
     *
     * @return {@link Guid2} for this {@link ImageFormat}.
     */
    public Guid2 getGuid() {
        return this.guid;
    }

    /**
     * Returns a value indicating whether this {@link ImageFormat} is of one of the metafile types.
     *
     * @return true if this {@link ImageFormat} is a metafile type, otherwise, false.
     */
    public boolean isMetafileType() {
        // Compares by GUID against the cached EMF and WMF instances.
        return this.equals(emf()) || this.equals(wmf());
    }

    /**
     * Gets a {@link ImageFormat} object that represents a bitmap (BMP) image.
     *
     * @return A {@link ImageFormat} object that represents a bitmap (BMP) image.
     */
    public final static ImageFormat bmp() {
        synchronized (lock) {
            if (bmpFormat == null) {
                bmpFormat = new ImageFormat("Bmp", "b96b3cab-0728-11d3-9d7b-0000f81ef32e");
            }
            return bmpFormat;
        }
    }

    /**
     * Gets a {@link ImageFormat} object that represents an EMF image.
     *
     * @return A {@link ImageFormat} object that represents an EMF image.
     */
    public final static ImageFormat emf() {
        synchronized (lock) {
            if (emfFormat == null) {
                emfFormat = new ImageFormat("Emf", "b96b3cac-0728-11d3-9d7b-0000f81ef32e");
            }
            return emfFormat;
        }
    }

    /**
     * Gets a {@link ImageFormat} object that represents a GIF image.
     *
     * @return A {@link ImageFormat} object that represents a GIF image.
     */
    public final static ImageFormat gif() {
        synchronized (lock) {
            if (gifFormat == null) {
                gifFormat = new ImageFormat("Gif", "b96b3cb0-0728-11d3-9d7b-0000f81ef32e");
            }
            return gifFormat;
        }
    }

    /**
     * Gets a {@link ImageFormat} object that represents Windows icon image format.
     *
     * @return A {@link ImageFormat} object that represents Windows icon image format.
     */
    public final static ImageFormat icon() {
        synchronized (lock) {
            if (iconFormat == null) {
                iconFormat = new ImageFormat("Icon", "b96b3cb5-0728-11d3-9d7b-0000f81ef32e");
            }
            return iconFormat;
        }
    }

    /**
     * Gets a {@link ImageFormat} object that represents a Jpeg image.
     *
     * @return A {@link ImageFormat} object that represents a Jpeg image.
     */
    public final static ImageFormat jpeg() {
        synchronized (lock) {
            if (jpegFormat == null) {
                jpegFormat = new ImageFormat("Jpeg", "b96b3cae-0728-11d3-9d7b-0000f81ef32e");
            }
            return jpegFormat;
        }
    }

    /**
     * Gets a {@link ImageFormat} object that represents a memory bitmap image format.
     *
     * @return A {@link ImageFormat} object that represents a memory bitmap image format.
     */
    public final static ImageFormat memoryBmp() {
        synchronized (lock) {
            if (memoryBmpFormat == null) {
                memoryBmpFormat = new ImageFormat("MemoryBMP", "b96b3caa-0728-11d3-9d7b-0000f81ef32e");
            }
            return memoryBmpFormat;
        }
    }

    /**
     * Gets a {@link ImageFormat} object that represents a PNG image.
     *
     * @return A {@link ImageFormat} object that represents a PNG image.
     */
    public final static ImageFormat png() {
        synchronized (lock) {
            if (pngFormat == null) {
                pngFormat = new ImageFormat("Png", "b96b3caf-0728-11d3-9d7b-0000f81ef32e");
            }
            return pngFormat;
        }
    }

    /**
     * Gets an ImageFormat object that represents a TIFF image, created once under the shared lock.
     */
    public final static ImageFormat tiff() {
        synchronized (lock) {
            if (tiffFormat == null) {
                tiffFormat = new ImageFormat("Tiff", "b96b3cb1-0728-11d3-9d7b-0000f81ef32e");
            }
            return tiffFormat;
        }
    }

    /**
     * Gets a {@link ImageFormat} object that represents a WMF image.
     *
     * @return A {@link ImageFormat} object that represents a WMF image.
     */
    public final static ImageFormat wmf() {
        synchronized (lock) {
            if (wmfFormat == null) {
                wmfFormat = new ImageFormat("Wmf", "b96b3cad-0728-11d3-9d7b-0000f81ef32e");
            }
            return wmfFormat;
        }
    }
}
