/*
 * Holds one matched pattern on a scan line: the matched entry (index), how far the widths were
 * from it (error, score), its place in the run list (start, length) and in pixels (prefixBits,
 * endBits), and its module count. The copy constructor lets BitRunCodec clone a best match for
 * other rows of the same window.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.codecs.barcode.engine.recognition.geometry.Point2;
import com.belvovio.signature.internal.spatialindex.Boundable;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class MatchCandidate implements Boundable {
    public BarCodeType unit = CodeConstants.defaultType;
    public int index = 0;
    public float error = 0;
    public float score = 0;
    public int start = 0;
    public int length = 0;
    public int totalLength = 0;
    public Point2 prefixBits = Point2.EMPTY.copy();
    public Point2 endBits = Point2.EMPTY.copy();
    public float weight = 0;
    public Point2 bitsCopy = Point2.EMPTY.copy();

    public MatchCandidate() {
    }

    public MatchCandidate(MatchCandidate source) {
        this.unit = source.unit;
        this.index = source.index;
        this.error = source.error;
        this.score = source.score;
        this.start = source.start;
        this.length = source.length;
        this.totalLength = source.totalLength;
        source.prefixBits.copyTo(this.prefixBits);
        source.endBits.copyTo(this.endBits);
        this.weight = source.weight;
        source.bitsCopy.copyTo(this.bitsCopy);
    }

    /**
     * Returns the bitsCopy field itself, so changing the returned point changes this candidate.
     */
    @Override
    public Point2 getLocation() {
        return this.bitsCopy;
    }
}
