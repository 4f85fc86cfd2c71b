/*
 * Reads the first two bytes of the block, big-endian, as a layer index into a
 * LayerStateInformationResource; any bytes after them are ignored.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.vendor.shaded.imaging.fileformats.psd.resources.LayerStateInformationResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

public class LayerStateInformationParser implements com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader {
    public int getResourceId() {
        return 1024;
    }

    @Override

    public com.belvovio.signature.internal.fileformats.psd.PsdResource readPsdData(byte[] data) {
        LayerStateInformationResource resource = new LayerStateInformationResource();
        // Shorter input cannot hold the 16-bit index, so it fails with the new resource attached
        // to the exception.
        if (data.length < 2) {
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException(
                    "The Layer state resource data is corrupted.", resource);
        }
        resource.setLayerIndex(BigEndianConverter.readShort(data, 0));
        return resource;
    }
}
