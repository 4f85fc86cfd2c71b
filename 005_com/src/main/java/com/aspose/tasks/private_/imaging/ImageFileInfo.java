/*
 * Mutable record describing an image file, filled through setters and two copy methods and read
 * back through a smaller set of getters.
 */
package com.aspose.tasks.private_.imaging;

import com.aspose.tasks.private_.decimal.UniqueId;

public final class ImageFileInfo implements Cloneable
{
    /**
     * Both ids start as fresh UniqueId objects and are only written in place, so getGuid and
     * getUid never return null and keep returning the same instance.
     */
    private UniqueId guid = new UniqueId();
    private String name;
    private String mimeType;
    private int width;
    private String extension;
    private UniqueId uid = new UniqueId();
    private String description;
    private byte[][] thumbnailData;
    private byte[][] previewData;
    private int maxSize;

    public UniqueId getGuid()
    {
        // Returns the stored object itself, so a value written later through copyGuidTo shows up
        // in a reference obtained earlier.
        return guid;
    }

    public void copyGuidTo(UniqueId guid)
    {
        // The value flows from the argument into this object: guid.copyTo(this.guid) overwrites
        // the stored id.
        guid.copyTo(this.guid);
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getMimeType()
    {
        return mimeType;
    }

    public void setMimeType(String mimeType)
    {
        this.mimeType = mimeType;
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public void setExtension(String extension)
    {
        this.extension = extension;
    }

    public UniqueId getUid()
    {
        return uid;
    }

    public void copyUidTo(UniqueId uid)
    {
        // Same direction as copyGuidTo: the argument's value is copied into the stored uid.
        uid.copyTo(this.uid);
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setThumbnailData(byte[][] thumbnailData)
    {
        this.thumbnailData = thumbnailData;
    }

    public void setPreviewData(byte[][] previewData)
    {
        this.previewData = previewData;
    }

    public void setMaxSize(int maxSize)
    {
        this.maxSize = maxSize;
    }
}
