/*
 * Creates an IccProfileResource. When the block has any bytes, it loads the profile from a
 * MemoryStream built on those bytes.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.c.a.i.fileformats.psd.resources.IccProfileResource;
import com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class IccProfileResourceParser implements PsdBlockReader
{
    public int getResourceId()
    {
        return 1039;
    }

    @Override
    public PsdResource readPsdData(byte[] dataBytes)
    {
        // Null is rejected explicitly; an empty array is accepted and gives a resource on which
        // loadProfile is never called.
        if (dataBytes == null)
        {
            throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentNullException2("dataBytes");
        }

        IccProfileResource resource = new IccProfileResource();
        if (dataBytes.length > 0)
        {
            // The stream is not closed after loading.
            resource.loadProfile(new MemoryStream(dataBytes));
        }

        return resource;
    }
}
