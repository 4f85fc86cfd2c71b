/*
 * Copies a tick's alignment and position once at construction, so later changes to the source are
 * not reflected.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.office.chart.layout.ms.System.DoubleUtil;

public final class PositionSnapshot implements PositionReadOnly {
    private double position;
    private int alignment;

    PositionSnapshot(PositionReadOnly source) {
        this.alignment = source.getAlignment();
        this.position = source.getPosition();
    }

    @Override
    public double getPosition() {
        return this.position;
    }

    @Override
    public int getAlignment() {
        return this.alignment;
    }

    @Override
    public int compareTo(Object obj) {
        // The compared object must be a PositionedTick; ordering uses position only and ignores
        // alignment.
        return DoubleUtil.compare(this.getPosition(), ((PositionedTick) obj).getPosition());
    }
}
