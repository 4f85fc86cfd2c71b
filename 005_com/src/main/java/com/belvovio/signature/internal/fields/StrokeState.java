/*
 * Holds a checked flag and two CheckBoxSymbol values, defaulting to the checked and unchecked
 * symbols, under SDT type 13.
 */
package com.belvovio.signature.internal.fields;

final class StrokeState extends SdtProperties implements Cloneable {
    private boolean checked;
    private CheckBoxSymbol lineStart = CheckBoxSymbol.checkedSymbol;
    private CheckBoxSymbol lineEnd = CheckBoxSymbol.uncheckedSymbol;

    @Override
    final int getType() {
        return 13;
    }

    /**
     * Clones shallowly, then replaces both symbols with their own copies so the clone never shares
     * them with the original. The setters store values without copying.
     */
    @Override
    final SdtProperties copy() {
        StrokeState result;
        (result = (StrokeState) memberwiseClone()).lineStart = lineStart.copy();
        result.lineEnd = lineEnd.copy();
        return result;
    }

    final boolean getChecked() {
        return checked;
    }

    final void setChecked(boolean value) {
        this.checked = value;
    }

    final CheckBoxSymbol getLineStart() {
        return lineStart;
    }

    final void setLineStart(CheckBoxSymbol value) {
        this.lineStart = value;
    }

    final CheckBoxSymbol getLineEnd() {
        return lineEnd;
    }

    final void setLineEnd(CheckBoxSymbol value) {
        this.lineEnd = value;
    }

    /**
     * Wraps Object.clone. The class implements Cloneable, so the catch branch only rethrows an
     * unchecked exception if cloning still fails.
     */
    @Override
    protected final Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException((e));
        }
    }
}
