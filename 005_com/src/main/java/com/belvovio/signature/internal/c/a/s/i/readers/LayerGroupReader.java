/*
 * Reads a LayerGroup as an int32 count followed by that many float points.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.LayerGroup;
import com.belvovio.signature.internal.io.file.BinaryReader;

class LayerGroupReader {
    public static LayerGroup read(BinaryReader reader) {
        LayerGroup layerGroup = new LayerGroup();

        layerGroup.setCount(reader.readInt32());
        // A count of zero or below reads no points and leaves the layers unset.
        if (layerGroup.getCount() > 0)
            layerGroup.setLayers(EmfPlusPointFReader.readPointFArray(layerGroup.getCount(), reader));

        return layerGroup;
    }
}
