/*
 * Decodes a grid-and-guides block. The block is a 16-byte header of four ints (header version,
 * grid cycle X, grid cycle Y, guide count) followed by one 5-byte record for each guide. The guide
 * count must match the remaining bytes exactly, so the loop never reads past the array.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.c.a.i.fileformats.psd.resources.GridAndGuidesResouce;
import com.belvovio.signature.internal.c.a.i.fileformats.psd.resources.GuideResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader;

public class GridAndGuidesResourceParser implements PsdBlockReader
{
    public int getResourceId()
    {
        return 1032;
    }

    @Override
    public PsdResource readPsdData(byte[] dataBytes)
    {
        GridAndGuidesResouce resource = new GridAndGuidesResouce();
        if (dataBytes.length < 16)
        {
            throw new PsdImageException("The grid and guides resource data is corrupted.", resource);
        }

        resource.setHeaderVersion(BigEndianConverter.readInt(dataBytes, 0));
        resource.setGridCycleX(BigEndianConverter.readInt(dataBytes, 4));
        resource.setGridCycleY(BigEndianConverter.readInt(dataBytes, 8));
        int guidesCount = BigEndianConverter.readInt(dataBytes, 12);
        // The product is computed in long so that a huge count cannot overflow int and get past
        // this check. For example, 26 bytes with a count of 2 passes (10 equals 10), while a
        // negative count never matches and throws.
        if ((long)dataBytes.length - 16 != (long)guidesCount * 5)
        {
            throw new PsdImageException("Cannot retrieve guides data. The guides count is incorrect.", resource);
        }

        // Each guide takes 5 bytes: a 4-byte location followed by a 1-byte direction.
        GuideResource[] guides = new GuideResource[guidesCount];
        for (int i = 0; i < guidesCount; i++)
        {
            GuideResource guide = new GuideResource();
            // Integer division by 32 truncates toward zero, so 3200 becomes 100, 40 becomes 1 and
            // -40 becomes -1.
            guide.setLocation(BigEndianConverter.readInt(dataBytes, 16 + i * 5) / 32);
            // The direction is passed as a signed Java byte.
            guide.setDirection(dataBytes[16 + i * 5 + 4]);

            guides[i] = guide;
        }
        resource.setGuides(guides);

        return resource;
    }
}
