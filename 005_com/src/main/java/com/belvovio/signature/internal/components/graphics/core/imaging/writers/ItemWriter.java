/*
 * Writes an item as its type tag, stored as an unsigned 32-bit value, followed by a payload chosen
 * by that tag.
 */
package com.belvovio.signature.internal.components.graphics.core.imaging.writers;

import com.belvovio.signature.internal.components.graphics.core.imaging.io.BaseGraphics;
import com.belvovio.signature.internal.components.graphics.core.imaging.records.BreakType;
import com.belvovio.signature.internal.components.graphics.core.imaging.records.CompatibilitySettings;
import com.belvovio.signature.internal.components.graphics.core.imaging.records.Log;

public class ItemWriter {

    public static void writeItem(CompatibilitySettings item, BaseGraphics stream) {
        stream.writeUInt32((long) item.getType());
        // Types 1 to 5 carry a pair and recurse back into this method through PairWriter.
        // 268435456 (0x10000000) carries bounds, and 268435457 carries a path record. Any other
        // type writes only the tag.
        switch (item.getType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                PairWriter.writePair((Log) item.getData(), stream);
                break;
            case 268435456:
                BoundsWriter.writeBounds(item.getData(), stream);
                break;
            case 268435457:
                IdentifiedWriter.writeIdentified((BreakType) item.getData(), stream);
                break;
        }
    }
}
