package com.aspose.imaging.internal.psdlink;

import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.internal.resources.PsdResource;

/**
 * Represents raw data written after the resource header.
 */
public abstract class RawLinkData extends PsdResource
{
    private byte[] data;

    /**
     * Gets the resource signature.
     * 
     * @return Returns the resource signature.
     */
    @Override
    public int getSignature()
    {
        return 943868237; // '8BIM'
    }

    /**
     * Gets the data.
     * 
     * @return Returns the data.
     */
    protected final byte[] getData()
    {
        return data;
    }

    /**
     * Sets the data.
     * 
     * @param value
     *            The data.
     */
    protected final void setData(final byte[] value)
    {
        data = value;
    }

    @Override
    public void write(StreamContainer stream, int nestingLevel)
    {
        // The data follows the header byte for byte, with no length field or padding. It must be
        // set before writing.
        writeHeader(stream);
        stream.write(this.data);
    }
}
