/*
 * Builds a GlobalAltitudeResource by reading the block's first four bytes as one int with
 * BigEndianConverter.readInt; shorter data throws PsdImageException.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.c.a.i.fileformats.psd.resources.GlobalAltitudeResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader;

public class GlobalAltitudeResourceParser implements PsdBlockReader
{
    public int getResourceId()
    {
        return 1049;
    }

    @Override
    public PsdResource readPsdData(byte[] dataBytes)
    {
        GlobalAltitudeResource resource = new GlobalAltitudeResource();
        // Four bytes is the least that one int read at offset 0 needs; a null array fails here
        // with NullPointerException.
        if (dataBytes.length < 4)
        {
            throw new PsdImageException("The Global altitude resource data is corrupted.", resource);
        }

        // Any bytes after the first four are ignored, so an 8-byte block gives the same altitude
        // as its first four bytes alone.
        resource.setAltitude(BigEndianConverter.readInt(dataBytes, 0));

        return resource;
    }
}
