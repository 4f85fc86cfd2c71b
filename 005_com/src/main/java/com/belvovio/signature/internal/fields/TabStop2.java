/*
 * A single tab stop held by its position in twips, with an alignment, a leader, an indent and a
 * flag. Copies are made with Object.clone, and every field is a primitive.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

public final class TabStop2 implements Cloneable {

    TabStop2() {
    }

    /**
     * The position, given as a double, is converted to twips through Adapters.toTwips before it is
     * stored.
     */
    public TabStop2(double position, int alignment, int leader) {
        this(Adapters.toTwips(position), alignment, leader);
    }

    TabStop2(int position, int alignment, int leader) {
        positionTwips = position;
        this.alignment = alignment;
        this.leader = leader;
    }

    private int positionTwips;
    private int alignment;
    private int leader;
    private int indent;
    private boolean flagged;
    private boolean updated;

    final TabStop2 copy() {
        return (TabStop2) memberwiseClone();
    }


    /**
     * Compares the position, alignment, leader, indent and flag but not the updated mark, so two
     * stops that differ only in that mark count as equal.
     */
    final boolean isEqualTo(TabStop2 tabStop) {
        return positionTwips == tabStop.positionTwips
                && alignment == tabStop.alignment
                && leader == tabStop.leader
                && indent == tabStop.indent
                && flagged == tabStop.flagged;
    }


    /**
     * Divides the stored twips by 20, so a stop at 720 twips reports 36.0.
     */
    public final double getPosition() {
        return positionTwips / 20d;
    }


    public final int getAlignment() {
        return alignment;
    }

    public final void setAlignment(int value) {

        alignment = value;
    }

    public final int getLeader() {
        return leader;
    }

    public final void setLeader(int value) {
        leader = value;
    }

    /**
     * A stop with alignment 7 counts as a clear tab, and the collection removes such stops.
     */
    public final boolean isClear() {
        return alignment == 7;
    }

    final int getPositionTwips() {
        return positionTwips;
    }

    final void setPositionTwips(int value) {
        positionTwips = value;
    }


    final int getIndent() {
        return indent;
    }

    final void setIndent(int value) {
        indent = value;
    }


    final boolean isFlagged() {
        return flagged;
    }

    final void setFlagged(boolean value) {
        flagged = value;
    }

    final boolean isUpdated() {
        return updated;
    }

    final void setUpdated(boolean value) {
        updated = true;
    }

    protected final Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException cne) {
            throw new IllegalStateException(cne);
        }
    }
}
