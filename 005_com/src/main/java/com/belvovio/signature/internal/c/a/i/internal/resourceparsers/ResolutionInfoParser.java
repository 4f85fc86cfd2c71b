/*
 * Parses a 16-byte big-endian block into a ResolutionInfoResource as two halves, horizontal and
 * then vertical. Each half is an unsigned 32-bit resolution, turned into a FixedPointDecimal
 * through NumberConversions.toFixedPoint, followed by two 16-bit unit codes.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.vendor.shaded.imaging.fileformats.psd.resources.FixedPointDecimal;
import com.belvovio.signature.internal.vendor.shaded.imaging.fileformats.psd.resources.ResolutionInfoResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

public class ResolutionInfoParser implements com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader {
    public int getResourceId() {
        return 1005;
    }

    @Override

    public com.belvovio.signature.internal.fileformats.psd.PsdResource readPsdData(byte[] data) {
        ResolutionInfoResource resource = new ResolutionInfoResource();
        if (data.length < 16) {
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException(
                    "The ResolutionInfo resource data is corrupted.", resource);
        }
        // The resolution is read as unsigned, so a value with the top bit set is not treated as
        // negative before conversion.
        resource.setHDpi(new FixedPointDecimal(
                com.belvovio.signature.internal.vendor.shaded.imaging.internal.numeric.NumberConversions.toFixedPoint(BigEndianConverter.readUnsignedInt(data, 0), 10)));
        resource.setHResDisplayUnit(BigEndianConverter.readShort(data, 4));
        resource.setWidthDisplayUnit(BigEndianConverter.readShort(data, 6));
        // The vertical half repeats the horizontal layout eight bytes later: resolution at 8 and
        // units at 12 and 14, so the last field ends at byte 16.
        resource.setVDpi(new FixedPointDecimal(
                com.belvovio.signature.internal.vendor.shaded.imaging.internal.numeric.NumberConversions.toFixedPoint(BigEndianConverter.readUnsignedInt(data, 8), 10)));
        resource.setVResDisplayUnit(BigEndianConverter.readShort(data, 12));
        resource.setHeightDisplayUnit(BigEndianConverter.readShort(data, 14));
        return resource;
    }
}
