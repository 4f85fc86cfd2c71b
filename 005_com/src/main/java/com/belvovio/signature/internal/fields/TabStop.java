/*
 * Holds one tab stop: a position converted to points by toPoints, an alignment, a leader and
 * whether it is a default stop. The definition constructor copies alignment and leader from the
 * definition, while the position-only constructor makes a default stop with alignment and leader
 * both 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;

class TabStop {
    private int alignment;
    private double position;
    private int leader;
    private boolean defaultTab;

    TabStop(TabStopDefinition tabStop) {
        this.position = toPoints(tabStop.getPosition());
        this.alignment = tabStop.getAlignment();
        this.leader = tabStop.getLeader();
        this.defaultTab = false;
    }

    TabStop(double position) {
        this.position = toPoints(position);
        this.alignment = 0;
        this.leader = 0;
        this.defaultTab = true;
    }

    final int getAlignment() {
        return alignment;
    }

    final double getPosition() {
        return position;
    }

    final int getLeader() {
        return leader;
    }

    final boolean isDefaultTab() {
        return defaultTab;
    }

    /**
     * Turns the position into an int, narrows it with MathHelper.roundToShort, then divides by
     * 20.0, so a position of 240 becomes 12.0.
     */
    private static double toPoints(double position) {
        int twips;
        short roundedTwips;
        return (roundedTwips = MathHelper.roundToShort(twips = Adapters.toInt(position))) / 20.0;
    }
}
