/*
 * Builds a GlobalAngleResource by reading the block's first four bytes as one int with
 * BigEndianConverter.readInt; shorter data throws PsdImageException.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.c.a.i.fileformats.psd.resources.GlobalAngleResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader;

public class GlobalAngleResourceParser implements PsdBlockReader
{
    public int getResourceId()
    {
        return 1037;
    }

    @Override
    public PsdResource readPsdData(byte[] dataBytes)
    {
        GlobalAngleResource resource = new GlobalAngleResource();
        // Four bytes is the least that one int read at offset 0 needs; a null array fails here
        // with NullPointerException.
        if (dataBytes.length < 4)
        {
            throw new PsdImageException("The Global angle resource data is corrupted.", resource);
        }

        // Any bytes after the first four are ignored, so an 8-byte block gives the same angle as
        // its first four bytes alone.
        resource.setGlobalAngle(BigEndianConverter.readInt(dataBytes, 0));

        return resource;
    }
}
