/*
 * Picks up to three installed font families by their PANOSE values and caches them in a static map
 * keyed 0, 1 and 2. Key 2 goes to the first family with proportion 9 (monospaced), key 1 to the
 * first with serif style 11–13 (sans), and key 0 to the first with any other serif style except 1.
 * getFamily loads the map lazily when a key is missing. After one load, keys 0–2 are all present,
 * possibly as null.
 */
package com.belvovio.signature.internal.font.family;

import com.belvovio.signature.internal.font.cff.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.thirdparty.graphics.engine.imaging.fonts.SystemFontHolder;
import com.belvovio.signature.internal.c.a.s.i.panose.Panose;

import java.util.HashMap;

public class FontFamilyLocator {

    private static HashMap<Integer, FontFamily> families = new HashMap<Integer, FontFamily>(3);

    /**
     * A style other than 0–2 is never stored, so it triggers a fresh scan on every call and
     * returns null.
     */
    public static FontFamily getFamily(Integer style) {
        if (!families.containsKey(style)) {
            loadFamilies();
        }

        return families.get(style);
    }

    private static void loadFamilies() {
        SystemFontHolder holder = new SystemFontHolder();

        int count = 0;
        for (FontFamily family : holder.getParameterArray()) {

            FontInfo info = holder.getBackend().getFontInfo(family.getName(), 0);

            if (info != null) {
                Panose panose = new Panose(info.getData());
                // One family can fill key 2 and also key 0 or 1 in the same iteration.
                if (panose.proportion() == 9 && !families.containsKey(2)) {
                    families.put(2, family);
                    count++;
                }
                if (panose.serifStyle() == 11 || panose.serifStyle() == 12 || panose.serifStyle() == 13) {
                    if (!families.containsKey(1)) {
                        families.put(1, family);
                        count++;
                    }
                } else if (panose.serifStyle() != 1) {
                    if (!families.containsKey(0)) {
                        families.put(0, family);
                        count++;
                    }
                }
            }

            // Stops scanning as soon as all three slots are filled.
            if (count >= 3)
                break;
        }
        // Storing null for unfilled keys makes containsKey true, so later lookups do not rescan
        // the system fonts.
        if (count < 3) {
            if (!families.containsKey(2))
                families.put(2, null);
            if (!families.containsKey(1))
                families.put(1, null);
            if (!families.containsKey(0))
                families.put(0, null);
        }
    }

}
