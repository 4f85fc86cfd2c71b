/*
 * Fills a PrintFlagsResource from a fixed 10-byte big-endian layout, and throws a
 * PsdImageException when fewer bytes are supplied.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.vendor.shaded.imaging.fileformats.psd.resources.PrintFlagsResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

public class PrintFlagsParser implements com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader {
    public int getResourceId() {
        return 10000;
    }

    @Override

    public com.belvovio.signature.internal.fileformats.psd.PsdResource readPsdData(byte[] data) {
        PrintFlagsResource resource = new PrintFlagsResource();
        if (data.length < 10) {
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException(
                    "The PrintFlags resource data is corrupted.",
                    resource);
        }

        // Layout: a short version at 0, one byte at 2, byte 3 not read, a 32-bit bleed width at 4
        // and a short bleed scale at 8, which ends exactly at byte 10.
        resource.setVersion(BigEndianConverter.readShort(data, 0));
        resource.setCenterCropMark(data[2]);
        resource.setBleedWidth(BigEndianConverter.readInt(data, 4));
        resource.setBleedScale(BigEndianConverter.readShort(data, 8));
        return resource;
    }
}
