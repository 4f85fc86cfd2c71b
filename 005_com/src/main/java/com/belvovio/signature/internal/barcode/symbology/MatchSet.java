/*
 * Collects MatchCandidate objects together with the figures that describe them as one group:
 * barcode type, an index, an error, the minimum and maximum score, a weight, a hull and first and
 * last point pairs. Snapshot records the index, error, score bounds and candidate count at one
 * moment, so a history of those figures can be kept in snapshots while the group keeps changing.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.codecs.barcode.engine.recognition.collections.ObjectList;
import com.belvovio.signature.internal.codecs.barcode.engine.recognition.geometry.Point2;
import com.belvovio.signature.internal.c.a.b.i.imaging.Hull;
import com.belvovio.signature.internal.c.a.b.i.imaging.PointPair;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class MatchSet {
    public BarCodeType unit = CodeConstants.defaultType;
    public Integer index = 0;
    public float error = 0;
    public ObjectList<Snapshot> snapshots = new ObjectList<MatchSet.Snapshot>();
    public ObjectList<MatchCandidate> candidates = new ObjectList<MatchCandidate>();
    public Hull hull = null;
    public Point2 bits = Point2.EMPTY.copy();
    public float minScore = 0;
    public float maxScore = 0;
    public double weight = 0;

    public PointPair firstRange = null;
    public PointPair lastRange = null;

    public MatchSet() {
    }

    /**
     * Deep copy: every snapshot and candidate is cloned through its own copy constructor, and the
     * hull and both ranges through theirs, so changing the copy's lists leaves the source's lists
     * untouched.
     */
    public MatchSet(MatchSet source) {
        this.unit = source.unit;
        this.index = source.index;
        this.error = source.error;
        this.snapshots = new ObjectList<Snapshot>();
        for (int j = 0; j < source.snapshots.size(); j++) {
            this.snapshots.append(new Snapshot(source.snapshots.itemAt(j)));
        }
        this.candidates = new ObjectList<MatchCandidate>(source.candidates.size());
        for (int i = 0; i < source.candidates.size(); i++) {
            this.candidates.append(new MatchCandidate(source.candidates.itemAt(i)));
        }
        this.hull = new Hull(source.hull);
        source.bits.copyTo(this.bits);
        this.minScore = source.minScore;
        this.maxScore = source.maxScore;
        this.weight = source.weight;
        this.firstRange = new PointPair(source.firstRange);
        this.lastRange = new PointPair(source.lastRange);
    }

    /**
     * Stores identifyAlgorithm in index.
     */
    public MatchSet(BarCodeType barcodeType, int identifyAlgorithm) {
        unit = barcodeType;
        index = identifyAlgorithm;
    }

    static class Snapshot {
        public int start = 0;
        public float cost = 0;
        public float ratio = 0;
        public int count = 0;
        public float tail = 0;

        /**
         * Captures index as start, error as cost, minScore as ratio, the candidate count, and
         * maxScore as tail. index is unboxed here, so it must not be null, and later changes to
         * the set do not alter the snapshot.
         */
        public Snapshot(MatchSet source) {
            this.start = source.index;
            this.cost = source.error;
            this.ratio = source.minScore;
            this.count = source.candidates.size();
            this.tail = source.maxScore;
        }

        public Snapshot(Snapshot other) {
            this.start = other.start;
            this.cost = other.cost;
            this.ratio = other.ratio;
            this.count = other.count;
            this.tail = other.tail;
        }
    }
}
