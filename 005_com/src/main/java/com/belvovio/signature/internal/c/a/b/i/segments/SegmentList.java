/*
 * Builds one segment sequence with a running bit total, a current mode from 0 to 5, and a version
 * field that holds the mode to return to after byte mode, or -1. Outside mode 5, addSegment
 * appends directly. enterByteMode appends the latch, saves the prior mode and switches to 5, after
 * which addSegment only queues segments in an overflow list. getBitCount prices that queue's
 * length header in advance. encodeOverflow, run by toBitString or finish, writes the header and
 * the queued segments, and finish then restores the saved mode.
 */
package com.belvovio.signature.internal.c.a.b.i.segments;

import com.belvovio.signature.internal.engine.modules.barcode.core.collections.ObjectList;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.engine.modules.barcode.core.strings.StringUtils;
import com.belvovio.signature.internal.engine.modules.barcode.core.text.TextBuilder;

public class SegmentList {
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }

    private ObjectList<CodeSegment> segments;

    private ObjectList<CodeSegment> getSegments() {
        return segments;
    }

    private void setSegments(ObjectList<CodeSegment> value) {
        segments = value;
    }

    /**
     * Queued byte-mode segments; null until the first arrives and again after encodeOverflow.
     */
    private ObjectList<CodeSegment> overflowSegments;

    private ObjectList<CodeSegment> getOverflowSegments() {
        return overflowSegments;
    }

    private void setOverflowSegments(ObjectList<CodeSegment> value) {
        overflowSegments = value;
    }

    private int version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int value) {
        version = value;
    }

    public int getOverflowCount() {
        return (getOverflowSegments() == null) ? 0 : getOverflowSegments().size();
    }

    private int bits;

    /**
     * Adds what encodeOverflow will write, so byte runs can be priced before flushing. It counts 5
     * header bits up to 31 bytes, 5 + 11 above 62, and two 5-bit headers plus
     * costTable[version][5] in between, with 8 bits per queued segment. For example, 40 queued
     * with version 0 adds 5 + 10 + 5 + 320 = 340.
     */
    public int getBitCount() {
        int count = bits;
        if (getMode() == 5 && getOverflowSegments() != null) {
            if (getOverflowSegments().size() > 62) {
                count += 5 + 11;
            } else if (getOverflowSegments().size() > 31) {
                count += 5 + SegmentTables.costTable[getVersion()][5] + 5;
            } else {
                count += 5;
            }

            count += getOverflowSegments().size() * 8;
        }

        return count;
    }

    //Create using a mode, as in the first entry for a list
    public SegmentList(int mode) {
        // The placeholder segment has width SegmentTables.infinity, so a new list counts 1000000
        // bits until reset; version -1 means no saved mode.
        setMode(mode);
        bits = 0;

        setVersion(-1);
        setSegments(new ObjectList<CodeSegment>());
        appendSegment(new CodeSegment(0, SegmentTables.infinity, "Inf"));
    }

    public SegmentList(SegmentList copy) {
        setMode(copy.getMode());
        setVersion(copy.getVersion());
        setSegments(new ObjectList<CodeSegment>(copy.getSegments()));
        bits = copy.bits;

        if (copy.getOverflowSegments() != null) {
            setOverflowSegments(new ObjectList<CodeSegment>(copy.getOverflowSegments()));
        }
    }

    /**
     * Clears only the written segments and bit total; mode, version and any queued overflow
     * remain.
     */
    public void reset() {
        getSegments().clear();
        bits = 0;
    }

    /**
     * Saves the mode as version, using 0 instead for modes 3 and 4, then appends
     * segmentTable[mode][5]. From mode 4 that is a 4-bit and a 5-bit segment, adding 9 bits.
     */
    public void enterByteMode() {
        setVersion(getMode());

        if (getMode() == 3 || getMode() == 4) {
            setVersion(0);
        }

        int segmentSize = SegmentTables.segmentTable[getMode()][5].length;
        for (int x = 0; x < segmentSize; x++) {
            appendSegment(SegmentTables.segmentTable[getMode()][5][x]);
        }

        setMode(5);
    }

    /// <summary>
    /// Adds a segment; in byte mode it is collected in the overflow list
    /// and written out by encodeOverflow.
    /// </summary>
    public void addSegment(CodeSegment seg) {
        // Because the queue is created on first use, getOverflowCount returns 0 until a byte
        // arrives.
        if (getMode() == 5) {
            if (getOverflowSegments() == null) {
                setOverflowSegments(new ObjectList<CodeSegment>());
            }

            getOverflowSegments().addItem(seg);
        } else {
            appendSegment(seg);
        }
    }

    /**
     * Tries to replace the last segment with a SegmentTables.punctuationPairs entry whose text is
     * that segment's text plus the next byte. It returns false in mode 5, with fewer than two
     * segments, or when no pair matches; for example, "." followed by a space becomes ". ".
     */
    public boolean mergePunctuation(byte next) {
        if (getMode() == 5) {
            return false;
        }

        if (getSegments().size() < 2) {
            return false;
        }

        String newCode = StringUtils.concatObjects(new Object[]{
                getSegments().getItem(getSegments().size() - 1).text,
                (char) next});

        for (int x = 0; x < SegmentTables.punctuationPairs.length; x++) {
            if (StringUtils.areEqual(SegmentTables.punctuationPairs[x].text, newCode)) {
                //Merge only in punctuation mode or right after
                //a punctuation shift

                if (getMode() == 3 ||
                        (getSegments().size() >= 2 &&
                                "P/S".equals(
                                        getSegments().getItem(getSegments().size() - 2).text))) {
                    // The total changes by the width difference, which is 0 when both are 5 bits.
                    bits += SegmentTables.punctuationPairs[x].bitLength -
                            getSegments().getItem(getSegments().size() - 1).bitLength;

                    //Replace the last segment with this
                    //pair.
                    getSegments().setItem(getSegments().size() - 1, SegmentTables.punctuationPairs[x]);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Writes the queue behind length headers in one of three layouts chosen by its size, then
     * drops it so later calls write nothing; the mode stays 5.
     */
    private void encodeOverflow() {
        if (getMode() == 5 && getOverflowSegments() != null) {
            if (getOverflowSegments().size() > 62) {
                //Zero length marker followed by an 11-bit length
                appendSegment(new CodeSegment(0, 5, "0"));
                // The 11-bit field holds the count minus 31, for example 69 for 100 bytes, while
                // its label shows the full count.
                appendSegment(new CodeSegment(getOverflowSegments().size() - 31, 11, StringUtils.concat(new String[]{"Len ", CharStringUtils.toString(getOverflowSegments().size())})));

                for (CodeSegment seg : getOverflowSegments()) {
                    appendSegment(seg);
                }
            } else if (getOverflowSegments().size() > 31) {
                //Segment
                appendSegment(new CodeSegment(31, 5, StringUtils.concat(new String[]{"Len ", CharStringUtils.toString(31)})));

                // For 40 bytes this gives a 5-bit 31 and 31 bytes, then a new latch, a 5-bit 9 and
                // the last 9 bytes.
                for (int x = 0; x < 31; x++) {
                    appendSegment(getOverflowSegments().getItem(x));
                }

                //Start a new byte run for the rest
                setMode(getVersion());
                enterByteMode();

                //Segment
                appendSegment(new CodeSegment(getOverflowSegments().size() - 31, 5, StringUtils.concat(new String[]{"Len ", CharStringUtils.toString(getOverflowSegments().size() - 31)})));

                for (int x = 31; x < getOverflowSegments().size(); x++) {
                    appendSegment(getOverflowSegments().getItem(x));
                }
            } else {
                //Segment
                appendSegment(new CodeSegment(getOverflowSegments().size(), 5, StringUtils.concat(new String[]{"Len ", CharStringUtils.toString(getOverflowSegments().size())})));

                for (CodeSegment seg : getOverflowSegments()) {
                    appendSegment(seg);
                }
            }

            getOverflowSegments().clear();
            setOverflowSegments(null);
        }
    }

    /**
     * Flushes the queue first, so this call changes the list and the queued bytes appear in the
     * string with their headers.
     */
    public String toBitString() {
        encodeOverflow();

        TextBuilder builder = new TextBuilder();

        for (CodeSegment seg : getSegments()) {
            builder.appendString(seg.toBinaryString());
        }

        return builder.toString();
    }

    /**
     * Outside byte mode, encodeOverflow does nothing and the mode becomes the version value, which
     * is -1 if byte mode was never entered.
     */
    public void finish() {
        encodeOverflow();
        setMode(getVersion());
        setVersion(-1);
    }

    /**
     * Every write to the sequence goes through here except mergePunctuation's replacement.
     */
    private void appendSegment(CodeSegment seg) {
        getSegments().addItem(seg);
        bits += seg.bitLength;
    }
}
