/*
 * Mutable holder of line-height settings: exact and at-least flags, an integer multiple starting
 * at zero, an auto flag and a spacing value. Each has a plain getter and setter, with no check
 * tying the fields together.
 */
package com.belvovio.signature.internal.fields;

final class LineHeightFlags {
    private boolean exact;
    private boolean atLeast;
    private int multiple = 0;
    private boolean auto;
    private int spacing;

    final boolean isExact() {
        return this.exact;
    }

    final void setExact(boolean value) {
        this.exact = value;
    }

    final boolean isAtLeast() {
        return this.atLeast;
    }

    final void setAtLeast(boolean value) {
        this.atLeast = value;
    }

    final int getMultiple() {
        return this.multiple;
    }

    final void setMultiple(int value) {
        this.multiple = value;
    }

    final boolean isAuto() {
        return this.auto;
    }

    final void setAuto(boolean value) {
        this.auto = value;
    }

    final int getSpacing() {
        return this.spacing;
    }

    final void setSpacing(int value) {
        this.spacing = value;
    }
}
