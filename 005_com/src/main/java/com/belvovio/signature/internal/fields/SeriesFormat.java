/*
 * Holds a series' fill, line and effect format objects plus a visibility flag fixed at
 * construction, and gives them value equality and deep copying. The fill and line formats are
 * created lazily by their getters, while the effect format stays null until set.
 */
package com.belvovio.signature.internal.fields;

final class SeriesFormat extends ExtensionListHolder implements Cloneable {
    private View3DSettings fillFormat;
    private GradientFillSettings lineFormat;
    private StyleTriple effectFormat;
    private boolean visible;

    SeriesFormat() {
        this(false);
    }

    SeriesFormat(final boolean visible) {
        this.visible = visible;
    }

    /**
     * Compares visibility and all three formats; fill and line are read through the getters, so
     * comparing can create default objects on both sides as a side effect.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!com.belvovio.signature.internal.pdf.Adapters.isSameType(this, o)) {
            return false;
        }
        final SeriesFormat format;
        final SeriesFormat seriesFormat = format = (SeriesFormat) o;
        return format.visible == this.visible && com.belvovio.signature.internal.pdf.Adapters.equals(seriesFormat.getFillFormat(), this.getFillFormat()) && com.belvovio.signature.internal.pdf.Adapters.equals(seriesFormat.getLineFormat(), this.getLineFormat()) && com.belvovio.signature.internal.pdf.Adapters.equals(seriesFormat.effectFormat, this.effectFormat);
    }

    @Override
    public final int hashCode() {
        // Fill and line are read through the getters, which create them first, so they always
        // contribute; effectFormat contributes only when set.
        int n = 0 ^ com.belvovio.signature.internal.pdf.BoolUtil.toHashCode(this.visible);
        if (this.getFillFormat() != null) {
            n ^= this.getFillFormat().hashCode();
        }
        if (this.getLineFormat() != null) {
            n ^= this.getLineFormat().hashCode();
        }
        if (this.effectFormat != null) {
            n ^= this.effectFormat.hashCode();
        }
        return n;
    }

    /**
     * Starts from a shallow clone, then replaces each non-null part with the result of its copy()
     * and gives the clone a copy of the extension list.
     */
    final SeriesFormat copy() {
        final SeriesFormat format;
        // Right after cloning, the clone's fillFormat is this object's fillFormat, so this test
        // matches the two below.
        if ((format = (SeriesFormat) memberwiseClone()).fillFormat != null) {
            format.fillFormat = this.fillFormat.copy();
        }
        if (this.lineFormat != null) {
            format.lineFormat = this.lineFormat.copy();
        }
        if (this.effectFormat != null) {
            format.effectFormat = this.effectFormat.copy();
        }
        format.setExtensions(this.getExtensionsCopy());
        return format;
    }

    final View3DSettings getFillFormat() {
        if (this.fillFormat == null) {
            this.fillFormat = new View3DSettings();
        }
        return this.fillFormat;
    }

    final void setFillFormat(final View3DSettings fillFormat) {
        this.fillFormat = fillFormat;
    }

    final GradientFillSettings getLineFormat() {
        if (this.lineFormat == null) {
            this.lineFormat = new GradientFillSettings();
        }
        return this.lineFormat;
    }

    final void setLineFormat(final GradientFillSettings lineFormat) {
        this.lineFormat = lineFormat;
    }

    final StyleTriple getEffectFormat() {
        return this.effectFormat;
    }

    final void setEffectFormat(final StyleTriple effectFormat) {
        this.effectFormat = effectFormat;
    }

    final boolean isVisible() {
        return this.visible;
    }

    /**
     * Wraps the checked CloneNotSupportedException in an IllegalStateException so copy need not
     * declare it.
     */
    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (final CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
