/*
 * Effect of type 9 that holds a primary and a secondary ColorSpec plus a wrap flag, which
 * ShadingPainter reads to replace one color with the other.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BooleanHelper;

final class ShadingSpec extends Effect2
{
    private ColorSpec primary;
    private ColorSpec secondary;
    private boolean wrap;
    
    @Override
    final int getType() {
        return 9;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // The cast relies on super.equals returning false for objects of other classes. Null
        // colors count as equal only when both sides are null.
        if (!super.equals(o)) {
            return false;
        }
        final ShadingSpec shadingSpec = (ShadingSpec)o;
        return shadingSpec.wrap == this.wrap && Adapters.equals(shadingSpec.primary, this.primary) && Adapters.equals(shadingSpec.secondary, this.secondary);
    }
    
    @Override
    public final int hashCode() {
        // Null colors are skipped, so a spec with no colors hashes from the base value and the
        // wrap flag alone.
        int n = super.hashCode();
        if (this.primary != null) {
            n ^= this.primary.hashCode();
        }
        if (this.secondary != null) {
            n ^= this.secondary.hashCode();
        }
        return n ^ BooleanHelper.hashOf(this.wrap);
    }
    
    final ColorSpec getPrimary() {
        return this.primary;
    }
    
    final void setPrimary(final ColorSpec primary) {
        this.primary = primary;
    }
    
    final ColorSpec getSecondary() {
        return this.secondary;
    }
    
    final void setSecondary(final ColorSpec secondary) {
        this.secondary = secondary;
    }
    
    final boolean isWrap() {
        return this.wrap;
    }
    
    final void setWrap(final boolean wrap) {
        this.wrap = wrap;
    }
}
