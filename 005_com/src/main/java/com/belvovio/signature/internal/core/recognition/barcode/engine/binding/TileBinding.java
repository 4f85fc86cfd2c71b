package com.belvovio.signature.internal.core.recognition.barcode.engine.binding;

import com.belvovio.signature.internal.barcode.detection.TextRunList;
import com.belvovio.signature.internal.core.recognition.barcode.engine.dictionaries.Dictionary2;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;

/**
 * Tile marker that holds a cache of text runs.
 */
public class TileBinding implements TileMarker {
    /**
     * Keeps the given dictionary reference, so bindings built from the same cache see the same
     * entries.
     */
    public TileBinding(Dictionary2<BarCodeTypeBase, TextRunList> cache) {
        this.cache = cache;
    }

    /**
     * Cache of the tiles.
     */
    private final Dictionary2<BarCodeTypeBase, TextRunList> cache;
}
