/*
 * Reads a single big-endian 16-bit transparency index into a TransparencyIndexResource.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.vendor.shaded.imaging.fileformats.psd.resources.TransparencyIndexResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

public class TransparencyIndexParser implements com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader {
    public int getResourceId() {
        return 1047;
    }

    @Override

    public com.belvovio.signature.internal.fileformats.psd.PsdResource readPsdData(byte[] data) {
        TransparencyIndexResource resource = new TransparencyIndexResource();
        // Unlike the minimum-length checks in the other parsers, the length here must be exactly
        // two, so a 3-byte block is rejected as corrupted just like a 1-byte one.
        if (data.length != 2) {
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException(
                    "The transparency index resource is corrupted.", resource);
        }
        resource.setTransparencyIndex(BigEndianConverter.readShort(data, 0));
        return resource;
    }
}
