/*
 * Turns rows of packed RGB pixels into CCITT bilevel bit streams, even though the method is named
 * decodeStrips after FrameDecoder. Compression 2 codes every row as one-dimensional runs, 3 mixes
 * one- and two-dimensional rows under the T4 options, and 4 codes rows two-dimensionally against a
 * reference row. A pixel closes the current run when its weighted luminance lies far from the
 * colour the BinaryModel holds. One-dimensional rows go straight to writeRun; two-dimensional rows
 * go through tryPassMode, or fall back to writePass with both lengths. Column, open run, reference
 * position and indexes live in fields, so strips must arrive in pixel order.
 */
package com.belvovio.signature.internal.core.engine.runtime.tiff.pixel;

import com.belvovio.signature.internal.core.engine.runtime.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.MathUtils;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.i.bilevel.BinaryModel;
import com.belvovio.signature.internal.c.a.s.i.bilevel.BitWriter;
import com.belvovio.signature.internal.c.a.s.i.bilevel.TransitionRule;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.tiff.image.FrameDecoder;
import com.belvovio.signature.internal.c.a.s.i.contracts.StreamController;
import com.belvovio.signature.internal.core.engine.runtime.tiff.tables.RunLengthTables;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;
import com.belvovio.signature.internal.core.engine.runtime.tiff.types.TypeHelper;

public class CcittEncoder extends FrameDecoder {
    /**
     * Tracks the current run colour and its luminance weight; it is advanced on each colour change
     * and reset at each row end.
     */
    private final BinaryModel model;
    /**
     * Run lengths of the row being coded, sized width + 1 so a row of single-pixel runs still
     * fits; it becomes the reference row once the row completes.
     */
    private int[] curRuns;
    /**
     * Run lengths of the reference row that two-dimensional rows are compared with.
     */
    private int[] refRuns;
    /**
     * Pixels consumed across all calls; its remainder modulo width gives the column at which the
     * current piece starts.
     */
    private int pixelIndex;
    /**
     * Length of the run still open when a call ends mid-row, picked up by the next call.
     */
    private int runLength;
    private int curRunIndex;
    private int refIndex;
    private int column;
    /**
     * Position in the reference row reached by tryPassMode, kept between runs of one row and
     * zeroed at row end.
     */
    private int refPos;
    /**
     * Created on the first call and then reused, so bit position and byte state carry over between
     * strips.
     */
    private BitWriter writer;

    public CcittEncoder(TiffOptions options, int width, int height) {
        super(options, width, height);
        // The second argument is true only for photometric 0, WhiteIsZero in TIFF.
        this.model = new BinaryModel(
                this.getWidth(),
                this.getOptions().getPhotometric() == 0);
    }

    @Override
    public void decodeStrips(int[] pixels, Rectangle2 bounds, StreamController stream) {
        if (this.writer == null) {
            this.writer = new BitWriter(stream, this.getWidth());
        }

        switch (this.getCompression()) {
            case 2: // CCITT RLE
                this.encodeOneDimRow(pixels, 0, pixels.length, this.getWidth(), this.writer, null, 0);
                break;
            case 3: // CCITT Group 3
                long t4Options = this.getOptions().getT4Options();
                boolean hasFill = (t4Options & 4L) == 4L;
                int groupSize = 1;
                int end;
                if ((t4Options & 1L) == 1L) {
                    groupSize = this.getK();
                } else if ((t4Options & 2L) == 2L) {
                    throw new NotSupportedException("The Uncompressed options are not supported by CCITT codec at the moment.");
                }

                // Rows can span calls: column, runLength, refIndex and pixelIndex live in fields,
                // so a strip ending mid-row resumes on the next call. Each piece ends at a row end.
                for (int i = 0; i < pixels.length; i = end) {
                    // Clips each piece at the row end; with width 100 and pixelIndex 250 the piece
                    // holds at most 50 pixels.
                    end = MathUtils.minInt(pixels.length, i + this.getWidth() - this.pixelIndex % this.getWidth());
                    if (this.pixelIndex % this.getWidth() == 0) {
                        if (hasFill) {
                            // Picks a fill length from the bit position within the byte: a
                            // remainder of 2 gives -2, wrapped to 6, and a remainder of 6 gives 2.
                            int p = this.writer.getBitCount() % 8 - 4;
                            if (p < 0) {
                                p += 8;
                            }

                            TransitionRule fill = new TransitionRule();
                            fill.setParam(0);
                            fill.setKind(p);
                            this.writer.writeBits(fill);
                        }

                        // Written only when a row begins, so a row split across calls gets a
                        // single marker.
                        writeEol(this.writer, t4Options, groupSize, this.pixelIndex / this.getWidth());
                        this.refIndex = 0;
                    }

                    // The first row of each group of groupSize rows is coded one-dimensionally;
                    // with groupSize 1 every row is, since the remainder is always below width.
                    if (this.pixelIndex % (this.getWidth() * groupSize) < this.getWidth()) {
                        if (this.pixelIndex % this.getWidth() == 0) {
                            this.refRuns = new int[this.getWidth() + 1];
                        }

                        // Passing refRuns records this row's runs so the next row can use them as
                        // reference.
                        this.pixelIndex += encodeOneDimRow(pixels, i, end, this.getWidth(), this.writer, this.refRuns, this.refIndex);
                    } else if (this.pixelIndex % (this.getWidth() * groupSize) < this.getWidth() * (groupSize - 1)) {
                        if (this.pixelIndex % this.getWidth() == 0) {
                            this.curRuns = new int[this.getWidth() + 1];
                            this.curRunIndex = 0;
                        }

                        // One-element arrays let encodeTwoDimRow move both indexes, which are then
                        // copied back into the fields.
                        int[] ref = new int[] {this.refIndex};
                        int[] cur = new int[] {this.curRunIndex};
                        this.pixelIndex += encodeTwoDimRow(pixels, i, end, this.getWidth(), this.writer, this.refRuns, ref, this.curRuns, cur, true, false);
                        this.refIndex = ref[0];
                        this.curRunIndex = cur[0];
                        if (this.pixelIndex % this.getWidth() == 0) {
                            // Swapped only once the row is complete, so a row split across calls
                            // keeps its reference.
                            this.refRuns = this.curRuns;
                        }
                    } else {
                        int[] ref = new int[] {this.refIndex};
                        int[] cur = new int[] {this.curRunIndex};
                        // The last row of a group records no runs, since the next row starts a new
                        // group coded one-dimensionally.
                        this.pixelIndex += encodeTwoDimRow(pixels, i, end, this.getWidth(), this.writer, this.refRuns, ref, null, cur, true, true);
                        this.refIndex = ref[0];
                        this.curRunIndex = cur[0];
                    }
                }
                break;
            case 4: // CCITT Group 4
                int k = this.getK();

                for (int i = 0; i < pixels.length; i = end) {
                    if (this.pixelIndex % this.getWidth() == 0) {
                        this.refIndex = 0;
                    }

                    end = MathUtils.minInt(pixels.length, i + this.getWidth() - this.pixelIndex % this.getWidth());
                    if (this.pixelIndex % (this.getWidth() * k) == 0) {
                        // Every k rows the reference becomes a single run spanning the whole
                        // width.
                        this.refRuns = new int[1];
                        this.refRuns[0] = this.getWidth();
                    }

                    // Runs are recorded only if a later row in the group will need them: not on
                    // the image's last row and not on the group's last row. With k = 1 the second
                    // test is never true.
                    if (this.pixelIndex < (this.getHeight() - 1) * this.getWidth() && this.pixelIndex % (this.getWidth() * k) < this.getWidth() * (k - 1)) {
                        if (this.pixelIndex % this.getWidth() == 0) {
                            this.curRuns = new int[this.getWidth() + 1];
                            this.curRunIndex = 0;
                        }

                        int[] ref = new int[]{this.refIndex};
                        int[] cur = new int[]{this.curRunIndex};
                        this.pixelIndex += encodeTwoDimRow(pixels, i, end, this.getWidth(), this.writer, this.refRuns, ref, this.curRuns, cur, false, false);
                        this.refIndex = ref[0];
                        this.curRunIndex = cur[0];
                        if (this.pixelIndex % this.getWidth() == 0) {
                            this.refRuns = this.curRuns;
                        }
                    } else {
                        int[] ref = new int[]{this.refIndex};
                        int[] cur = new int[]{this.curRunIndex};
                        this.pixelIndex += encodeTwoDimRow(pixels, i, end, this.getWidth(), this.writer, this.refRuns, ref, null, cur, true, true);
                        this.refIndex = ref[0];
                        this.curRunIndex = cur[0];
                    }
                }
                break;
            default:
                // Any other compression value is rejected.
                throw new ArgumentOutOfRangeException(StringUtils.format("Compression {0} is not supported", TypeHelper.describe(this.getCompression())));
        }

    }

    // Writes the codes for a run relative to the reference row; returns true when
    // the run could not be coded that way and has to be written with both run lengths.
    private static boolean tryPassMode(int start, int[] runLen, int[] refPos, int[] refRuns, int[] refIndex, BitWriter writer) {
        boolean result = false;
        // One past the run's last pixel; the run covers start up to end.
        int end = start + runLen[0];

        boolean changed = true;
        while (changed) {
            changed = false;
            // Guards reading beyond the reference runs once they are used up.
            if (refIndex[0] < refRuns.length) {
                refPos[0] += refRuns[refIndex[0]++];
            }

            // Steps back two runs at a time, keeping the colour parity, while the position lies
            // more than two runs past start; refIndex > 2 keeps the index at least 1 afterwards.
            while (refPos[0] > start && refIndex[0] > 2 && refPos[0] - refRuns[refIndex[0] - 1] - refRuns[refIndex[0] - 2] > start) {
                refPos[0] -= refRuns[refIndex[0] - 1] + refRuns[refIndex[0] - 2];
                refIndex[0] -= 2;
            }

            // Steps forward two runs at a time until the position passes start; the bound keeps
            // both reads in range.
            while (start > 0 && refPos[0] <= start && refIndex[0] < refRuns.length - 1) {
                refPos[0] += refRuns[refIndex[0]++];
                refPos[0] += refRuns[refIndex[0]++];
            }

            // dx is the next change after refPos in the reference row.
            int dx = refPos[0];
            if (refIndex[0] < refRuns.length) {
                dx += refRuns[refIndex[0]];
            }

            // A reference change that ends before this run does writes the secondary rule,
            // shortens the run to begin there and scans again.
            if (dx < end) {
                writer.writeBits(TransitionRule.createSecondary());
                runLen[0] -= dx - start;
                start = dx;
                refPos[0] = dx;
                ++refIndex[0];
                changed = true;
            }
        }

        int dx = refPos[0] - end;
        // When the reference change lies within three pixels of the run's end, the offset itself
        // is coded: refPos 52 against end 50 gives fromIndex(2). At 60 the gap of 10 is too large.
        if (dx >= -3 && dx <= 3) {
            writer.writeBits(TransitionRule.fromIndex(dx));
        } else {
            // Undoes the last reference step so the next attempt starts from the same reference
            // position.
            refPos[0] -= refRuns[--refIndex[0]];
            result = true;
        }

        return result;
    }

    /**
     * Writes the primary rule and then two run lengths: the first with the colour nextState
     * returns, the second with the current state.
     */
    private static void writePass(BitWriter writer, BinaryModel model, int start, int end) {
        writer.writeBits(TransitionRule.createPrimary());
        writeRun(writer, model.nextState(), start);
        writeRun(writer, model.getState(), end);
    }

    private int encodeTwoDimRow(int[] pixels, int from, int to, int width, BitWriter writer, int[] refRuns, int[] refIndex, int[] curRuns, int[] curIndex, boolean alignEachRow, boolean extended) {
        // The current colour's weight; a pixel whose luminance is far from it starts a new run.
        int weight = this.model.getWeight();
        int runLength = this.runLength;
        boolean isPass = false;
        int passLength = 0;

      int index;
        for (index = from; index < to; ++index) {
            int pixel = pixels[index];
            // A large luminance difference from the current colour ends the run.
            if (MathUtils.abs(((pixel >> 16 & 255) * 30 + (pixel >> 8 & 255) * 59 + (pixel & 255) * 11) - weight) > 12750) {
                if (curRuns != null) {
                    curRuns[curIndex[0]++] = runLength;
                }

                int[] runLen;
                // A run held back by tryPassMode is written now, together with the run just ended,
                // as one writePass.
                if (isPass) {
                    writePass(writer, this.model, passLength, runLength);
                    isPass = false;
                } else {
                    runLen = new int[] {runLength};
                    int[] refPos2 = new int[] {this.refPos};
                    // Start is derived from column minus the run, since column already points past
                    // the run's last pixel.
                    isPass = tryPassMode(this.column - runLen[0], runLen, refPos2, refRuns, refIndex, writer);
                    int b = runLen[0];
                    this.refPos = refPos2[0];
                    if (isPass) {
                        // What tryPassMode left of the run, after any secondary rules took their
                        // share, is held until the next run ends.
                        passLength = b;
                    }
                }

                // Switches colour only after the run has been coded with the old state.
                this.model.advance();
                weight = this.model.getWeight();
                runLength = 0;
            }

            ++runLength;
            ++this.column;
            // Row end closes the last run the same way a colour change does.
            if (this.column == width) {
                if (curRuns != null) {
                    curRuns[curIndex[0]++] = runLength;
                }

                int[] runLen;
                if (isPass) {
                    writePass(writer, this.model, passLength, runLength);
                    isPass = false;
                } else {
                    runLen = new int[] {runLength};
                    int[] refPos2 = new int[] {this.refPos};
                    isPass = tryPassMode(this.column - runLen[0], runLen, refPos2, refRuns, refIndex, writer);
                    int b = runLen[0];
                    this.refPos = refPos2[0];
                    if (isPass) {
                        // No further run follows in this row, so the held run is written at once,
                        // paired with a zero-length run.
                        this.model.advance();
                        writePass(writer, this.model, b, 0);
                    }
                }

                this.model.reset();
                weight = this.model.getWeight();
                // Group 3 pads to a byte boundary after each row; the Group 4 path that records
                // runs passes false and does not pad.
                if (alignEachRow) {
                    writer.nextByte();
                }

                writer.finish();
                runLength = 0;
                this.column = 0;
                this.refPos = 0;
            }
        }

        this.runLength = runLength;
        // Reports the number of pixels consumed, which the caller adds to pixelIndex.
        index = to - from;
        return index;
    }

    private int encodeOneDimRow(int[] pixels, int from, int to, int width, BitWriter writer, int[] runs, int runIndex) {
        int weight = this.model.getWeight();
        int runLength = this.runLength;

      int i;
        for (i = from; i < to; ++i) {
            int pixel = pixels[i];
            // A large luminance difference from the current colour ends the run.
            if (MathUtils.abs(((pixel >> 16 & 255) * 30 + (pixel >> 8 & 255) * 59 + (pixel & 255) * 11) - weight) > 12750) {
                if (runs != null) {
                    runs[runIndex++] = runLength;
                }

                // One-dimensional coding writes each run as soon as its colour changes, with the
                // colour still current.
                writeRun(writer, this.model.getState(), runLength);
                this.model.advance();
                weight = this.model.getWeight();
                runLength = 0;
            }

            ++runLength;
            ++this.column;
            if (this.column == width) {
                if (runs != null) {
                    runs[runIndex++] = runLength;
                }

                writeRun(writer, this.model.getState(), runLength);
                // Each row ends on a byte boundary.
                writer.nextByte();
                writer.finish();
                this.model.reset();
                weight = this.model.getWeight();
                runLength = 0;
                this.column = 0;
            }
        }

        this.runLength = runLength;
        if (runs != null) {
            // Saved so a row that spans calls resumes storing runs at the right slot.
            this.refIndex = runIndex;
        }
        i = to - from;
        return i;
    }

    /**
     * Builds the end-of-line rule: parameter 1 at size 12, or with option bit 1 set, parameter 2
     * or 3 at size 13. With groupSize 4, row 0 gets 3 and rows 1 to 3 get 2.
     */
    private void writeEol(BitWriter writer, long options, int groupSize, int row) {
        TransitionRule rule = new TransitionRule();
        rule.setParam(1);
        rule.setKind(12);
        if ((options & 1L) == 1L) {
            rule.setParam(rule.getParam() * 2);
            if (row % groupSize == 0) {
                rule.setParam(rule.getParam() + 1);
            }

            rule.setKind(rule.getKind() + 1);
        }

        writer.writeBits(rule);
    }

    private static void writeRun(BitWriter writer, int color, int length) {
        int[] table;
        // Colour 0 selects the white table and any other colour selects the black one.
        if (color == 0) {
            table = RunLengthTables.whiteTable();
        } else {
            table = RunLengthTables.blackTable();
        }

        // Repeatedly writes the extended makeup entry at index 12, subtracting its length each
        // time, until the remainder is shorter.
        for (TransitionRule rule = TransitionRule.fromTable(RunLengthTables.extendedMakeupTable(), 12); length >= rule.getNext(); rule = rule) {
            length -= rule.getNext();
            writer.writeBits(rule);
        }

        TransitionRule rule2;
        if (length >= TransitionRule.fromTable(RunLengthTables.extendedMakeupTable(), 0).getNext()) {
            // The index follows the length's multiples of 64: a length of 1850 gives 28 - 28 = 0.
            rule2 = TransitionRule.fromTable(RunLengthTables.extendedMakeupTable(), (length >> 6) - 28);
            writer.writeBits(rule2);
            length -= rule2.getNext();
        }

        if (length >= TransitionRule.fromTable(table, 64).getNext()) {
            // A length of 130 gives (130 >> 6) + 63 = 65.
            rule2 = TransitionRule.fromTable(table, (length >> 6) + 63);
            writer.writeBits(rule2);
            length -= rule2.getNext();
        }

        // The remainder, below the makeup threshold, indexes a terminating entry directly.
        writer.writeBits(TransitionRule.fromTable(table, length));
    }
}
