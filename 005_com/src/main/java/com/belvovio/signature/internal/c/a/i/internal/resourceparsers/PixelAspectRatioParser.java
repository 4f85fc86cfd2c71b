/*
 * Parses a big-endian block holding a 32-bit version and then a 64-bit double aspect ratio into a
 * PixelAspectRatioResource; bytes after the first twelve are not read.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.vendor.shaded.imaging.fileformats.psd.resources.PixelAspectRatioResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

public class PixelAspectRatioParser implements com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader {
    public int getResourceId() {
        return 1064;
    }

    @Override

    public com.belvovio.signature.internal.fileformats.psd.PsdResource readPsdData(byte[] data) {
        PixelAspectRatioResource resource = new PixelAspectRatioResource();
        // Twelve bytes cover the 4-byte version plus the 8-byte double at offset 4; shorter data
        // is reported as corrupted.
        if (data.length < 12) {
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException(
                    "The PixelAspectRatio resource data is corrupted.",
                    resource);
        }
        resource.setVersion(BigEndianConverter.readInt(data, 0));
        resource.setAspectRatio(BigEndianConverter.readDouble(data, 4));
        return resource;
    }
}
