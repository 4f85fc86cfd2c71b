/*
 * Identifies an image format by UniqueId, optionally with a display name. Nine shared named
 * instances are created lazily by static factories guarded by one lock, while the public
 * constructor makes unnamed formats from any id. Equality and hashing use only the id, so an
 * unnamed format equals the named shared instance with the same id. MetafileImage.getRawFormat
 * builds such unnamed formats from the wmf and emf ids.
 */
package com.aspose.tasks.private_.imaging;

import com.aspose.tasks.private_.decimal.UniqueId;

public final class ImageFormat
{
    private UniqueId guid = new UniqueId();
    private String name;
    /**
     * One monitor shared by all nine factories, so first-time creation of any format is serialized
     * and each static field is assigned at most once.
     */
    private static final Object lock = new Object();

    public ImageFormat(UniqueId guid)
    {
        // Leaves name null, so toString falls back to the bracketed id form.
        guid.copyTo(this.guid);
    }

    private ImageFormat(String name, String guid)
    {
        // Used only by the factories; unlike the public constructor it creates a new UniqueId from
        // the string.
        this.name = name;
        this.guid = new UniqueId(guid);
    }

    public boolean equals(Object obj)
    {
        ImageFormat temp = (obj instanceof ImageFormat) ? (ImageFormat)obj : null;
        // Compares ids with UniqueId.equals and ignores names, so new ImageFormat(png().getGuid())
        // equals png() even though their toString output differs.
        return (temp != null) && (temp.getGuid().equals(guid));
    }

    public int hashCode()
    {
        // Hashes the id alone, matching equals.
        return guid.hashCode();
    }

    public String toString()
    {
        return (name != null) ? name : "[ImageFormat: " + guid.toString() + "]";
    }

    public UniqueId getGuid()
    {
        return guid;
    }

    private static ImageFormat bmpFormat;

    public static ImageFormat bmp()
    {
        // The null check and the assignment both happen under the lock, so concurrent first calls
        // still get one shared instance; the other eight factories follow the same steps.
        synchronized (lock)
        {
            if (bmpFormat == null)
            {
                bmpFormat = new ImageFormat("Bmp", "b96b3cab-0728-11d3-9d7b-0000f81ef32e");
            }
            return bmpFormat;
        }
    }

    private static ImageFormat emfFormat;

    public static ImageFormat emf()
    {
        synchronized (lock)
        {
            if (emfFormat == null)
            {
                emfFormat = new ImageFormat("Emf", "b96b3cac-0728-11d3-9d7b-0000f81ef32e");
            }
            return emfFormat;
        }
    }

    private static ImageFormat gifFormat;

    public static ImageFormat gif()
    {
        synchronized (lock)
        {
            if (gifFormat == null)
            {
                gifFormat = new ImageFormat("Gif", "b96b3cb0-0728-11d3-9d7b-0000f81ef32e");
            }
            return gifFormat;
        }
    }

    private static ImageFormat iconFormat;

    public static ImageFormat icon()
    {
        synchronized (lock)
        {
            if (iconFormat == null)
            {
                iconFormat = new ImageFormat("Icon", "b96b3cb5-0728-11d3-9d7b-0000f81ef32e");
            }
            return iconFormat;
        }
    }

    private static ImageFormat jpegFormat;

    public static ImageFormat jpeg()
    {
        synchronized (lock)
        {
            if (jpegFormat == null)
            {
                jpegFormat = new ImageFormat("Jpeg", "b96b3cae-0728-11d3-9d7b-0000f81ef32e");
            }
            // Qualified with the class name but reads the same static field the check assigned.
            return ImageFormat.jpegFormat;
        }
    }

    private static ImageFormat memoryBmpFormat;

    public static ImageFormat memoryBmp()
    {
        synchronized (lock)
        {
            if (memoryBmpFormat == null)
            {
                memoryBmpFormat = new ImageFormat("MemoryBMP", "b96b3caa-0728-11d3-9d7b-0000f81ef32e");
            }
            return memoryBmpFormat;
        }
    }

    private static ImageFormat pngFormat;

    public static ImageFormat png()
    {
        synchronized (lock)
        {
            if (pngFormat == null)
            {
                pngFormat = new ImageFormat("Png", "b96b3caf-0728-11d3-9d7b-0000f81ef32e");
            }
            return pngFormat;
        }
    }

    private static ImageFormat tiffFormat;

    public static ImageFormat tiff()
    {
        synchronized (lock)
        {
            if (tiffFormat == null)
            {
                tiffFormat = new ImageFormat("Tiff", "b96b3cb1-0728-11d3-9d7b-0000f81ef32e");
            }
            return tiffFormat;
        }
    }

    private static ImageFormat wmfFormat;

    public static ImageFormat wmf()
    {
        // Paired with emf in MetafileImage.getRawFormat, which picks one of the two by the
        // metafile's kind.
        synchronized (lock)
        {
            if (wmfFormat == null)
            {
                wmfFormat = new ImageFormat("Wmf", "b96b3cad-0728-11d3-9d7b-0000f81ef32e");
            }
            return wmfFormat;
        }
    }
}
