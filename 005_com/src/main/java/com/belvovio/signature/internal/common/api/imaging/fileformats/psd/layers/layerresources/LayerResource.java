/*
 * Tagged block holding a section type plus an optional four-character blend mode key and an
 * optional subtype. getLength and writeData must stay in step: both include the key only when it
 * is non-empty, and the subtype only when it is not -1.
 */
package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;
import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;

public class LayerResource extends TaggedBlock
{
    /**
     * With the empty default, only the four-byte section type is written.
     */
    private String blendModeKey = StringHelper.EMPTY;
    private int subtype = -1;
    private int sectionType;

    public void setBlendModeKey(String value)
    {
        // Any key not exactly four characters throws InvalidValueException and leaves the previous
        // key in place.
        if (value.length() != 4)
        {
            throw new InvalidValueException("{nameof(BlendModeKey)} must be 4 characters in length.");
        }
        blendModeKey = value;
    }

    @Override
    public int getKey()
    {
        return 0x6C736374;
    }

    @Override
    public int getLength()
    {
        // Four bytes for the section type, eight more for the signature and key, and four more for
        // the subtype. Example: key set and subtype 1 give 16; no key gives 4 whatever the
        // subtype.
        int length = 4;

        if (!StringHelper.isNullOrEmpty(blendModeKey))
        {
            length += 8;

            if (subtype != -1)
            {
                length += 4;
            }
        }
        return length;
    }

    public int getSectionType()
    {
        return sectionType;
    }

    public void setSectionType(int value)
    {
        this.sectionType = value;
    }

    @Override
    public int getSignature()
    {
        return 0x3842494D;
    }

    public void setSubtype(int value)
    {
        this.subtype = value;
    }

    @Override
    public void writeData(OffsetStream writer, int psdVersion)
    {
        writeHeader(writer);

        writer.write(BigEndianConverter.intToBytes(getSectionType()));

        if (!StringHelper.isNullOrEmpty(this.blendModeKey))
        {
            // The same signature value that getSignature returns is written just before the key.
            writer.write(BigEndianConverter.intToBytes(0x3842494D));
            StreamUtils.writeAsciiString(writer, this.blendModeKey);
            if (subtype != -1)
            {
                writer.write(BigEndianConverter.intToBytes(this.subtype));
            }
        }
    }
}
