/*
 * Carries one ruler level's first margin and left margin, each as a short with its own presence
 * flag, so either can be absent; both start absent. Setting an empty Nullable marks the value
 * absent and leaves the old number unread.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.api.shared.ms.System.Nullable;

public class TextRulerLevel {
    private short firstMargin;
    private short leftMargin;
    private boolean hasFirstMargin;
    private boolean hasLeftMargin;

    public TextRulerLevel() {
    }

    public final Nullable<Short> getFirstMargin() {
        if (!hasFirstMargin) {
            return new Nullable<Short>();
        }
        return new Nullable<Short>(Short.valueOf(firstMargin));
    }

    public final void setFirstMargin(Nullable<Short> value) {
        if (value.hasValue()) {
            firstMargin = value.getValue();
        }
        hasFirstMargin = value.hasValue();
    }

    public final Nullable<Short> getLeftMargin() {
        if (!hasLeftMargin) {
            return new Nullable<Short>();
        }
        return new Nullable<Short>(Short.valueOf(leftMargin));
    }

    public final void setLeftMargin(Nullable<Short> value) {
        if (value.hasValue()) {
            leftMargin = value.getValue();
        }
        hasLeftMargin = value.hasValue();
    }
}
