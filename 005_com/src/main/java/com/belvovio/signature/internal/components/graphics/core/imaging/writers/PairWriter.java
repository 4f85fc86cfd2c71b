/*
 * Writes a pair as its left item and then its right item through ItemWriter, so nested pairs
 * recurse through both writers.
 */
package com.belvovio.signature.internal.components.graphics.core.imaging.writers;

import com.belvovio.signature.internal.components.graphics.core.imaging.io.BaseGraphics;
import com.belvovio.signature.internal.components.graphics.core.imaging.records.Log;

public class PairWriter {

    public static void writePair(Log log, BaseGraphics stream) {
        ItemWriter.writeItem(log.getLeft(), stream);
        ItemWriter.writeItem(log.getRight(), stream);
    }
}
