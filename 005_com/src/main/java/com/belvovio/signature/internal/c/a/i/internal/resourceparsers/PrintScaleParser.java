/*
 * Reads a style short and three big-endian floats for x, y and scale into a PrintScaleResource.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.vendor.shaded.imaging.fileformats.psd.resources.PrintScaleResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

public class PrintScaleParser implements com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader {
    public int getResourceId() {
        return 1062;
    }

    @Override

    public com.belvovio.signature.internal.fileformats.psd.PsdResource readPsdData(byte[] data) {
        PrintScaleResource resource = new PrintScaleResource();
        // The fields are packed without padding: 2 bytes of style, then three 4-byte floats at
        // offsets 2, 6 and 10. That makes 14 bytes the minimum, and any bytes past 14 are ignored.
        if (data.length < 14) {
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException(
                    "The PrintScale resource data is corrupted.", resource);
        }
        resource.setStyle(BigEndianConverter.readShort(data, 0));
        resource.setXLocation(BigEndianConverter.readFloat(data, 2));
        resource.setYLocation(BigEndianConverter.readFloat(data, 6));
        resource.setScale(BigEndianConverter.readFloat(data, 10));
        return resource;
    }
}
