/*
 * Builds a WatermarkResource whose flag is taken from the first byte of the block.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.c.a.i.fileformats.psd.resources.WatermarkResource;
import com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader;

public class WatermarkResourceParser implements PsdBlockReader
{
    public int getResourceId()
    {
        return 1040;
    }

    @Override
    public PsdResource readPsdData(byte[] dataBytes)
    {
        WatermarkResource resource = new WatermarkResource();
        // Only the value 1 gives true; 0, 2 or 0xFF give false, and later bytes are ignored.
        resource.setWatermark(((int)dataBytes[0] & 0xFF) == 1);

        return resource;
    }
}
