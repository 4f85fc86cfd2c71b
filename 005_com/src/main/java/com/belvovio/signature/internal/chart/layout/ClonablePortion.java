/*
 * Gives package code a typed copy made by clone(). Because the class implements Cloneable, the
 * checked CloneNotSupportedException is wrapped in an IllegalStateException.
 */
package com.belvovio.signature.internal.chart.layout;

public final class ClonablePortion extends ExportOptionsBase implements PortionSettings, Cloneable {
    final ClonablePortion copy() {
        return (ClonablePortion)this.memberwiseClone();
    }

    protected Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
