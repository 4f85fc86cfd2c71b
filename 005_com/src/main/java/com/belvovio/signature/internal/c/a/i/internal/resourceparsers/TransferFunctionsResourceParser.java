/*
 * Wraps a resource block in a ColorTransferFunctionsResource. It requires at least 112 bytes and
 * passes the full array, extra bytes included, to setColorTransferData.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.c.a.i.fileformats.psd.resources.ColorTransferFunctionsResource;
import com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader;

public class TransferFunctionsResourceParser implements PsdBlockReader
{
    public int getResourceId()
    {
        return 1016;
    }

    @Override
    public PsdResource readPsdData(byte[] dataBytes)
    {
        ColorTransferFunctionsResource resource = new ColorTransferFunctionsResource();
        // Shorter data throws a PsdImageException that carries the new resource; a null array
        // fails at this length read with NullPointerException.
        if (dataBytes.length < 112)
        {
            throw new PsdImageException("The Color transfer functions resource data is corrupted.", resource);
        }

        resource.setColorTransferData(dataBytes);

        return resource;
    }
}
