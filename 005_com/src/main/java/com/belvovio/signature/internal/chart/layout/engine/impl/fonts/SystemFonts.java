/*
 * Lists the local graphics environment's font families once, when the class loads, and exposes the
 * resulting sorted map; every getSystemFonts call returns that same shared map.
 */
package com.belvovio.signature.internal.chart.layout.engine.impl.fonts;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.Map;

public final class SystemFonts
{
    private static Map<String, Font[]> systemFonts = null;

    static
    {
        String[] systemFontNames = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(java.util.Locale.ROOT);
        systemFonts = FontUtils.createFontMap(systemFontNames);
    }

    public static Map<String, Font[]> getSystemFonts()
    {
        return systemFonts;
    }
}
