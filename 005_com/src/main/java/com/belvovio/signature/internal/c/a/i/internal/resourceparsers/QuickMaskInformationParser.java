/*
 * Decodes a channel id and an empty-mask flag from a three-byte block into a
 * QuickMaskInformationResource.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.vendor.shaded.imaging.fileformats.psd.resources.QuickMaskInformationResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

public class QuickMaskInformationParser implements com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader {
    public int getResourceId() {
        return 1022;
    }

    @Override

    public com.belvovio.signature.internal.fileformats.psd.PsdResource readPsdData(byte[] data) {
        QuickMaskInformationResource resource = new QuickMaskInformationResource();
        if (data.length < 3) {
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException(
                    "Quick mask information resource data is corrupted", resource);
        }
        resource.setChannelId(BigEndianConverter.readShort(data, 0));
        // Only a byte value of exactly 1 marks the mask as empty, so 0, 2 or 255 all give false;
        // masking with 0xFF makes the comparison use the unsigned byte value.
        resource.setMaskEmpty((data[2] & 0xFF) == 1);
        return resource;
    }
}
