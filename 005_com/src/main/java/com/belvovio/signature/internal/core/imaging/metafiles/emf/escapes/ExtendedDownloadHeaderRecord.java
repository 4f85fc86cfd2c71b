/*
 * Records a start and an end ColorAttribute together with a start and an end int index, on top of
 * the inherited IntPairCopyRecord state. Each of the four values is set on its own, and nothing
 * here relates the indices to each other or to the colors. Any value left unset stays null or
 * zero.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class ExtendedDownloadHeaderRecord extends IntPairCopyRecord {
    private ColorAttribute startColor;
    private ColorAttribute endColor;
    private int startIndex;
    private int endIndex;

    public ExtendedDownloadHeaderRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final void setStartColor(ColorAttribute startColor) {
        this.startColor = startColor;
    }

    public final void setEndColor(ColorAttribute endColor) {
        this.endColor = endColor;
    }

    public final void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public final void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }
}
