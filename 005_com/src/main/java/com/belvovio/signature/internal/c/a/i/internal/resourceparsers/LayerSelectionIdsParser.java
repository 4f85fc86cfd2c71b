/*
 * Decodes a big-endian block made of a 16-bit count followed by that many 32-bit layer ids into a
 * LayerSelectionIdsResource, and rejects data too short for the count it declares.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.vendor.shaded.imaging.fileformats.psd.resources.LayerSelectionIdsResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

public class LayerSelectionIdsParser implements com.belvovio.signature.internal.c.a.i.internal.raster.PsdBlockReader {
    public int getResourceId() {
        return 1069;
    }

    @Override

    public com.belvovio.signature.internal.fileformats.psd.PsdResource readPsdData(byte[] data) {
        LayerSelectionIdsResource layerSelectionIdsResource = new LayerSelectionIdsResource();
        // At least two bytes are needed before the count can be read.
        if (data.length < 2) {
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException(
                    "The LayerSelectionIds resource data is corrupted.", layerSelectionIdsResource);
        }
        layerSelectionIdsResource.setCount(BigEndianConverter.readShort(data, 0));
        int count = layerSelectionIdsResource.getCount();
        // A negative count, or one whose ids would run past the array, is rejected before the id
        // array is allocated; with 10 bytes of data, 8 remain after the count, so a count of 2
        // passes and 3 fails.
        if (count < 0 || count * 4 > data.length - 2) {
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.PsdImageException(
                    "The LayerSelectionIds resource data is corrupted.", layerSelectionIdsResource);
        }
        layerSelectionIdsResource.setLayerIds(new int[layerSelectionIdsResource.getCount()]);
        for (int i = 0; i < layerSelectionIdsResource.getCount(); i++) {
            // Id i starts at byte 2 + 4i, so the third id (i = 2) comes from offsets 10 to 13.
            layerSelectionIdsResource.getLayerIds()[i] = BigEndianConverter.readInt(data, 2 + (i * 4));
        }
        return layerSelectionIdsResource;
    }
}
