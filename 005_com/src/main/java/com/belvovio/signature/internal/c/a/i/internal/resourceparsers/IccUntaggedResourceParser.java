/*
 * Reads an IccUntaggedResource by taking the block's first byte as the profile value; at least one
 * byte is required.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.c.a.i.fileformats.psd.resources.IccUntaggedResource;
import com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader;

public class IccUntaggedResourceParser implements PsdBlockReader
{
    public int getResourceId()
    {
        return 1041;
    }

    @Override
    public PsdResource readPsdData(byte[] dataBytes)
    {
        IccUntaggedResource resource = new IccUntaggedResource();
        if (dataBytes.length < 1)
        {
            throw new PsdImageException("The IccUntagged resource data is corrupted.", resource);
        }

        // Bytes after the first are ignored; the value is a signed Java byte, so 0xFF reaches this
        // call as -1.
        resource.setProfile(dataBytes[0]);

        return resource;
    }
}
