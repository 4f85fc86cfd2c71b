/*
 * Maps system color names to integer codes and back through one static table of thirty names that
 * both lookups share.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SystemColorMap
{
    /**
     * A name's position in this list fixes the code both methods use, so reordering the list
     * changes every mapping.
     */
    private static final StringIndexTable SYSTEM_COLOR_NAMES = new StringIndexTable(new String[]{
            "scrollBar",
            "background",
            "activeCaption",
            "inactiveCaption",
            "menu",
            "window",
            "windowFrame",
            "menuText",
            "windowText",
            "captionText",
            "activeBorder",
            "inactiveBorder",
            "appWorkspace",
            "highlight",
            "highlightText",
            "btnFace",
            "btnShadow",
            "grayText",
            "btnText",
            "inactiveCaptionText",
            "btnHighlight",
            "3dDkShadow",
            "3dLight",
            "infoText",
            "infoBk",
            "hotLight",
            "gradientActiveCaption",
            "gradientInactiveCaption",
            "menuHighlight",
            "menuBar"});

    /**
     * Unlike indexOfAxis in PivotAxisMap, there is no contains check, so an unknown name yields
     * whatever indexOf returns.
     */
    public static int indexOfSystemColor(String name)
    {
        return SystemColorMap.SYSTEM_COLOR_NAMES.indexOf(name);
    }

    /**
     * Reverse lookup in the same table.
     */
    public static String nameOfSystemColor(int val)
    {
        return SystemColorMap.SYSTEM_COLOR_NAMES.getName(val);
    }
}
