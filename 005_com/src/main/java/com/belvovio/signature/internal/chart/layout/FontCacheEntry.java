/*
 * Holds one cached font request and decides which font is in effect for it: a substitute set
 * through the owning cache, an override, or the font originally requested. The owner is kept so
 * getFont can reach the cache's substitution provider.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.drawing.layout.ms.System.Nullable;

class FontCacheEntry {
    private final FontCache2 owner;
    private final int index;
    private final FontSettings2 requestedFont;
    private final Nullable<Integer> flags;
    private FontSettings2 overrideFont;
    private boolean embedded;
    private FontSettings2 substituteFont;
    /**
     * Starts at 1, so a substitute takes effect as soon as it is set, even without setMode.
     */
    private int mode;

    public FontCacheEntry(final FontCache2 owner, final int index, final FontSettings2 requestedFont, final Nullable<Integer> flags, final boolean embedded) {
        this.flags = new Nullable<Integer>();
        this.mode = 1;
        this.owner = owner;
        this.index = index;
        this.requestedFont = requestedFont;
        // Flags are written through copyTo into this entry's own Nullable instead of keeping the
        // caller's object.
        flags.copyTo(this.flags);
        this.embedded = embedded;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * Order: the substitute in mode 1; in mode 0, the substitute only when a provider exists and
     * its lookup of the requested font is not found; then the override; then the requested font.
     * Any other mode ignores the substitute. Mode 0 casts the requested font to FontDescriptor.
     */
    public final FontSettings2 getFont() {
        if (this.hasSubstituteFont()) {
            if (this.mode == 1) {
                return this.substituteFont;
            }
            if (this.mode == 0 && this.owner.getSubstitutionProvider() != null && !this.owner.getSubstitutionProvider().lookup((FontDescriptor)this.requestedFont).isFound()) {
                return this.substituteFont;
            }
        }
        if (this.hasOverrideFont()) {
            return this.overrideFont;
        }
        return this.requestedFont;
    }

    public final Nullable<Integer> getFlags() {
        return this.flags;
    }

    public final boolean hasOverrideFont() {
        return this.overrideFont != null;
    }

    public final boolean hasSubstituteFont() {
        return this.substituteFont != null;
    }

    public final void setSubstituteFont(final FontSettings2 value) {
        this.substituteFont = value;
    }

    public final void setMode(final int value) {
        this.mode = value;
    }

    public final void clearOverrideFont() {
        this.overrideFont = null;
    }

    public final void setEmbedded(final boolean embeddedFlag) {
        this.embedded = embeddedFlag;
    }
}
