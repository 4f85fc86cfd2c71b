/*
 * Supplies a font registry seeded from the system's fonts, with families built from that font map
 * and the shared SystemFontCache instance as its source set.
 */
package com.belvovio.signature.internal.thirdparty.graphics.engine.imaging.fonts;

import com.belvovio.signature.internal.chart.layout.engine.impl.fonts.FontRegistry;
import com.belvovio.signature.internal.chart.layout.engine.impl.fonts.FontUtils;
import com.belvovio.signature.internal.chart.layout.engine.impl.fonts.SystemFonts;
import com.belvovio.signature.internal.font.cff.SystemFontCache;

public final class SystemFontHolder extends FontHolder {
    /**
     * Creates a new font registry
     */
    public SystemFontHolder() {
        parameters = new FontRegistry(SystemFonts.getSystemFonts());
        parameters.init(FontUtils.createFontFamilies(parameters.getFontMap(), this), SystemFontCache.getInstance());
    }

    /**
     * Only defers to the base method, so parameters stays set after dispose and getParameterArray
     * keeps working.
     */
    @Override protected void releaseResources(boolean disposing) {
        super.releaseResources(disposing);
    }
}
