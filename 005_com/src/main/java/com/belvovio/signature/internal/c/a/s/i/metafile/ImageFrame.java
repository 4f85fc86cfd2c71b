package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.brush.EmfPlusGraphicsVersion;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Record with EmfPlus flags, logical resolution and graphics version.
 */
public class ImageFrame extends PlainRecord {
    private long emfPlusFlags;
    private int logicalDpiX;
    private int logicalDpiY;
    private EmfPlusGraphicsVersion version;

    /**
     * Initializes a new instance of the <see cref="ImageFrame"/> class.
     */
    public ImageFrame()
    {
        setType((short) 16385);
    }

    public ImageFrame(MetafileRecord baseRecord)
{
    super(baseRecord);
}

    /**
     * If <c>true</c> then dual mode is enabled.
     */
    public final boolean isDualMode()
    {
        // Dual mode comes from the record flags, while the video-display bit comes from the
        // separate EmfPlusFlags field.
        return hasFlag(0);
    }

    /**
     * If <c>true</c> then the lowest bit of the EmfPlusFlags is set.
     */
    public final boolean isVideoDisplay()
    {
        // The value is masked to an unsigned 32-bit value and bit 0 is tested. Flags 3 give true;
        // flags 2 give false.
        return (((getEmfPlusFlags() & 0xFFFFFFFFL) & 1 & 0xFFFFFFFFL)) > 0;
    }

    /**
     * Gets the EmfPlusFlags.
     */
    public final long getEmfPlusFlags()
    {
        return this.emfPlusFlags;
    }

    public final void setEmfPlusFlags(long value)
    {
        this.emfPlusFlags = value;
    }

    /**
     * Gets the logical horizontal resolution, in dots per inch.
     */
    public final int getLogicalDpiX()
    {
        return this.logicalDpiX;
    }

    public final void setLogicalDpiX(int value)
    {
        this.logicalDpiX = value;
    }

    /**
     * Gets the logical vertical resolution, in dots per inch.
     */
    public final int getLogicalDpiY()
    {
        return this.logicalDpiY;
    }

    public final void setLogicalDpiY(int value)
    {
        this.logicalDpiY = value;
    }

    /**
     * Gets the graphics version.
     */
    public final EmfPlusGraphicsVersion getVersion()
    {
        return this.version;
    }

    public final void setVersion(EmfPlusGraphicsVersion value) {
        this.version = value;
    }

    /**
     * Checks the record type, sizes and the metafile signature of the version.
     */
    public final boolean isValid()
    {
        // Every condition must hold. A total size of 28 with 16 data bytes leaves 12 bytes outside
        // the data. A null version makes the record invalid rather than throwing.
        return getType() == 16385 && getSize() == 28 && getDataSize() == 16 && getVersion() != null && getVersion().getMetafileSignature() == 900097;
    }

    public String toString()
    {
        return StringUtils.format("[{0}, DualMode: {1}, VideoDisplay: {2}, EmfPlusFlags: {3}, LogicalDpiX: {4}, LogicalDpiY: {5}, Version: {6}, IsValid: {7}]",
                super.toString(), isDualMode(), isVideoDisplay(), getEmfPlusFlags(), getLogicalDpiX(), getLogicalDpiY(), getVersion(), isValid());
    }

    protected final boolean fieldsEqual(ImageFrame other)
    {
        // The record type and sizes checked by isValid take no part in equality.
        return getEmfPlusFlags() == other.getEmfPlusFlags() &&
                getLogicalDpiX() == other.getLogicalDpiX() &&
                getLogicalDpiY() == other.getLogicalDpiY() &&
                ObjectHelper.objectEquals(getVersion(), other.getVersion());
    }

    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return fieldsEqual((ImageFrame)obj);
    }

    public int hashCode()
    {
        final int prime = 397;
        // Only the low 32 bits of EmfPlusFlags reach the hash. For example, flags 1 with DpiX 96
        // give 397 ^ 96 = 493.
        int hashCode = (int)getEmfPlusFlags() * prime ^ getLogicalDpiX();
        hashCode = hashCode * prime ^ getLogicalDpiY();
        hashCode = hashCode * prime ^ (getVersion() != null ? getVersion().hashCode() : 0);

        return hashCode;
    }
}
