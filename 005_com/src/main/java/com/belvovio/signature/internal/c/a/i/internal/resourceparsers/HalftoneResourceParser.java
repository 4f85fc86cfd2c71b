/*
 * Wraps a resource block in a ColorHalftoneInformationResource. It requires at least 72 bytes and
 * passes the full array, extra bytes included, to setHalftoneData.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.c.a.i.fileformats.psd.resources.ColorHalftoneInformationResource;
import com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader;

public class HalftoneResourceParser implements PsdBlockReader
{
    public int getResourceId()
    {
        return 1013;
    }

    @Override
    public PsdResource readPsdData(byte[] dataBytes)
    {
        ColorHalftoneInformationResource resource = new ColorHalftoneInformationResource();
        // Shorter data throws a PsdImageException that carries the new resource; a null array
        // fails at this length read with NullPointerException.
        if (dataBytes.length < 72)
        {
            throw new PsdImageException("The Color halfrone information resource data is corrupted.", resource);
        }

        resource.setHalftoneData(dataBytes);

        return resource;
    }
}
