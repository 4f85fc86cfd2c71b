/*
 * Holds 28 DataRange values and moves them between a BinaryReader and an IntParser in one fixed
 * field order, with a few queries on the counts of chosen ranges. readFrom and writeTo must list
 * the same fields in the same order, or data written by one lands in the wrong fields when read by
 * the other. A field added here must go into both methods at the same position.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.shared.IntParser;

// 
// Revision-related data ranges, read and written in a fixed order.
// 
final class RevisionTally
{
    /**
     * Each range starts as a new DataRange, so a tally never read from input answers the
     * has-methods from whatever count a fresh range holds.
     */
    private DataRange tallyInsertA = new DataRange();
    DataRange tallyInsertB = new DataRange();
    private DataRange tallyDeleteA = new DataRange();
    private DataRange tallyDeleteB = new DataRange();
    DataRange tallyMoveA = new DataRange();
    DataRange tallyMoveB = new DataRange();
    DataRange tallyFormatA = new DataRange();
    DataRange tallyFormatB = new DataRange();
    private DataRange tallyUnderlineA = new DataRange();
    DataRange tallyUnderlineB = new DataRange();
    DataRange tallyStrikeA = new DataRange();
    private DataRange tallyStrikeB = new DataRange();
    private DataRange tallyCommentA = new DataRange();
    private DataRange tallyCommentB = new DataRange();
    private DataRange tallyCommentC = new DataRange();
    private DataRange tallyHighlightA = new DataRange();
    private DataRange tallyHighlightB = new DataRange();
    private DataRange tallyHighlightC = new DataRange();
    DataRange tallyTableA = new DataRange();
    DataRange tallyTableB = new DataRange();
    private DataRange tallyTableC = new DataRange();
    private DataRange tallyTableD = new DataRange();
    private DataRange tallyParagraphA = new DataRange();
    private DataRange tallyParagraphB = new DataRange();
    private DataRange tallyShapeA = new DataRange();
    private DataRange tallyShapeB = new DataRange();
    private DataRange tallyShapeC = new DataRange();
    private DataRange tallyShapeD = new DataRange();

    final boolean hasUnderlineMarks() {
        // A count of zero or below means none; only the first underline range is looked at.
        if (this.tallyUnderlineA.count > 0) {
            return true;
        }
        return false;
    }

    final boolean hasStrikeMarks() {
        // Judged from the two delete ranges, not the strike ranges: true when either has a
        // positive count.
        if (this.tallyDeleteB.count <= 0 && this.tallyDeleteA.count <= 0) {
            return false;
        }
        return true;
    }

    final boolean hasShapeMarks() {
        // Only tallyShapeA decides; the other three shape ranges are not checked.
        if (this.tallyShapeA.count > 0) {
            return true;
        }
        return false;
    }

    final boolean hasHighlightMarks() {
        // True when any of the three highlight ranges has a positive count.
        if (this.tallyHighlightA.count <= 0 && this.tallyHighlightB.count <= 0 && this.tallyHighlightC.count <= 0) {
            return false;
        }
        return true;
    }

    final boolean hasCommentMarks() {
        // Same rule as the highlights: any of the three comment ranges with a positive count makes
        // this true.
        if (this.tallyCommentA.count <= 0 && this.tallyCommentB.count <= 0 && this.tallyCommentC.count <= 0) {
            return false;
        }
        return true;
    }

    final void readFrom(BinaryReader reader) throws Exception {
        // Each range reads from the current reader position, so the call order here is the order
        // in the stream; if a read throws, the fields after it are not read.
        this.tallyInsertA.read(reader);
        this.tallyInsertB.read(reader);
        this.tallyDeleteA.read(reader);
        this.tallyDeleteB.read(reader);
        this.tallyMoveA.read(reader);
        this.tallyMoveB.read(reader);
        this.tallyFormatA.read(reader);
        this.tallyFormatB.read(reader);
        this.tallyUnderlineA.read(reader);
        this.tallyUnderlineB.read(reader);
        this.tallyStrikeA.read(reader);
        this.tallyStrikeB.read(reader);
        this.tallyCommentA.read(reader);
        this.tallyCommentB.read(reader);
        this.tallyCommentC.read(reader);
        this.tallyHighlightA.read(reader);
        this.tallyHighlightB.read(reader);
        this.tallyHighlightC.read(reader);
        this.tallyTableA.read(reader);
        this.tallyTableB.read(reader);
        this.tallyTableC.read(reader);
        this.tallyTableD.read(reader);
        this.tallyParagraphA.read(reader);
        this.tallyParagraphB.read(reader);
        this.tallyShapeA.read(reader);
        this.tallyShapeB.read(reader);
        this.tallyShapeC.read(reader);
        this.tallyShapeD.read(reader);
    }

    final void writeTo(IntParser writer) throws Exception {
        // Mirrors readFrom field for field: 28 writes in the same order as the 28 reads.
        this.tallyInsertA.write(writer);
        this.tallyInsertB.write(writer);
        this.tallyDeleteA.write(writer);
        this.tallyDeleteB.write(writer);
        this.tallyMoveA.write(writer);
        this.tallyMoveB.write(writer);
        this.tallyFormatA.write(writer);
        this.tallyFormatB.write(writer);
        this.tallyUnderlineA.write(writer);
        this.tallyUnderlineB.write(writer);
        this.tallyStrikeA.write(writer);
        this.tallyStrikeB.write(writer);
        this.tallyCommentA.write(writer);
        this.tallyCommentB.write(writer);
        this.tallyCommentC.write(writer);
        this.tallyHighlightA.write(writer);
        this.tallyHighlightB.write(writer);
        this.tallyHighlightC.write(writer);
        this.tallyTableA.write(writer);
        this.tallyTableB.write(writer);
        this.tallyTableC.write(writer);
        this.tallyTableD.write(writer);
        this.tallyParagraphA.write(writer);
        this.tallyParagraphB.write(writer);
        this.tallyShapeA.write(writer);
        this.tallyShapeB.write(writer);
        this.tallyShapeC.write(writer);
        this.tallyShapeD.write(writer);
    }
}
