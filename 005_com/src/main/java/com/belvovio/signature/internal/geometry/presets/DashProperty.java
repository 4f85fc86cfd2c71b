/*
 * Holds a dash style as a bare int, which is 0 unless a value is passed in; copy and cloneT return
 * a new DashProperty with the same number. The static table lists eleven dash style names in
 * alphabetical order.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.geometry.collections.NameTable;

public final class DashProperty extends PropertyBase {
    private static final NameTable dashNames = new NameTable(
            new String[]{
                    "dash", "dashDot", "dot", "lgDash", "lgDashDot", "lgDashDotDot", "solid", "sysDash", "sysDashDot", "sysDashDotDot", "sysDot"
            }
    );

    public DashProperty() {
        this.value = 0;
    }

    public DashProperty(int dashStyle) {
        this.value = dashStyle;
    }

    @Override
    public PropertyBase copy() {
        return new DashProperty(this.value);
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    private int value;
}
