/*
 * Holds list settings for nine levels: per-level format bytes, values and flags, plus enabled and
 * custom switches and a number format string. isActive is true when the template is enabled, or
 * when it is custom and some level value differs from 23. getParent returns the result of clone(),
 * and a CloneNotSupportedException is wrapped in IllegalStateException.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DateTimeValue;

final class ListTemplate extends AuthorInfo implements InheritableAttribute, Cloneable {
    private boolean enabled;
    private boolean custom;
    private byte[] levelFormats;
    private int[] levelValues;
    private int[] levelFlags;
    private String numberFormat;

    /**
     * Each array has one slot per level, nine in all; the base receives an empty name and
     * DateTimeValue.EMPTY.
     */
    ListTemplate() {
        super("", DateTimeValue.EMPTY);
        this.levelFormats = new byte[9];
        this.levelValues = new int[9];
        this.levelFlags = new int[9];
        this.numberFormat = "";
    }

    final boolean isActive() {
        if (!this.enabled && !hasCustomValues())
            return false;
        return true;
    }

    /**
     * Always false while custom is off. The arrays start at 0, so a new template with custom
     * switched on returns true until every value is set to 23.
     */
    final boolean hasCustomValues() {
        if (this.custom)
            for (int i : this.levelValues)
                if (i != 23)
                    return true;
        return false;
    }

    final boolean isEnabled() {
        return this.enabled;
    }

    final void setEnabled(boolean value) {
        this.enabled = value;
    }

    final boolean isCustom() {
        return this.custom;
    }

    final void setCustom(boolean value) {
        this.custom = value;
    }

    /**
     * Returns the field array itself, so callers edit the template's levels in place.
     */
    final byte[] getLevelFormats() {
        return this.levelFormats;
    }

    final int[] getLevelValues() {
        return this.levelValues;
    }

    final int[] getLevelFlags() {
        return this.levelFlags;
    }

    final String getNumberFormat() {
        return this.numberFormat;
    }

    final void setNumberFormat(String value) {
        this.numberFormat = value;
    }

    @Override
    @Deprecated public final boolean isInheritedComplexAttr() {
        return false;
    }

    @Override
    public final InheritableAttribute getParent() {
        return (ListTemplate) memberwiseClone();
    }

    private Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
