/*
 * Turns the bytes of one resource block into a CaptionDigestResource. It rejects data shorter than
 * 16 bytes and otherwise passes the whole array to setDigest.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.c.a.i.fileformats.psd.resources.CaptionDigestResource;
import com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader;

public class CaptionDigestResourceParser implements PsdBlockReader
{
    public int getResourceId()
    {
        return 1061;
    }

    @Override
    public PsdResource readPsdData(byte[] dataBytes)
    {
        CaptionDigestResource resource = new CaptionDigestResource();
        // The PsdImageException carries the resource created above; a null array throws
        // NullPointerException at this length read.
        if (dataBytes.length < 16)
        {
            throw new PsdImageException("The CaptionDigest resource data is corrupted.", resource);
        }

        resource.setDigest(dataBytes);

        return resource;
    }
}
