/*
 * Converts between light rig preset names and their positions in one fixed name list held in a
 * shared static StringIndexTable, with both lookups reading that same table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class LightRigPresets {
    private static final StringIndexTable presetNames = new StringIndexTable(new String[] { "balanced", "brightRoom", "chilly", "contrasting", "flat", "flood", "freezing", "glow", "harsh", "legacyFlat1", "legacyFlat2", "legacyFlat3", "legacyFlat4", "legacyHarsh1", "legacyHarsh2", "legacyHarsh3", "legacyHarsh4", "legacyNormal1", "legacyNormal2", "legacyNormal3", "legacyNormal4", "morning", "soft", "sunrise", "sunset", "threePt", "twoPt" });
    
    /**
     * Both methods read the same presetNames table, so a name and the position it gives stay
     * consistent.
     */
    public static int getPresetIndex(String value) {
        return presetNames.indexOf(value);
    }
    
    public static String getPresetName(int value) {
        return presetNames.nameAt(value);
    }
}
