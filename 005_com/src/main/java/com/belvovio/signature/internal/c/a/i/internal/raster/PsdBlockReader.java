/*
 * Parses a byte array into a PsdResource.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

import com.belvovio.signature.internal.fileformats.psd.PsdResource;

public abstract interface PsdBlockReader
{
    public abstract PsdResource readPsdData(byte[] data);
}
