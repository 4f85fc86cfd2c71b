/*
 * Resolves java.awt fonts from a family name and style or from a TextAttribute map. When font
 * sources are registered and a family is named, it looks up a cached font per family ID, then
 * through an alias. Otherwise, or when that lookup fails, it builds a system font when fallback is
 * allowed, swapping a Dialog result for the default font, or derives from the default font. All
 * lookups share static maps and are bracketed by beginLookup and endLookup, which keep a running
 * count.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class FontFinder {
    static List<Object> registeredSources = new ArrayList<>();

    private static boolean allowSystemFallback = true;

    /**
     * Maps a family ID to the ID of the family it is an alias for.
     */
    private static Map<Integer, Integer> aliasIds = new HashMap<>();

    /**
     * Each new family is stored under its given name and its lower-case name, so later lookups are
     * case-insensitive.
     */
    private static Map<String, Integer> familyIds = new HashMap<>();
    private static Map<Integer, String> familyNames = new HashMap<>();
    private static Map<Integer, FontCache> familyFonts = new HashMap<>();
    /**
     * Pre-incremented before use, so the first assigned ID is 1.
     */
    private static volatile int nextFamilyId = 0;

    private static Font defaultFont = new Font("Default", Font.PLAIN, 10);

    public static Font findFont(String familyName, int style, int size) {
        beginLookup();
        try {
            if ((registeredSources.isEmpty()) || ((familyName == null) || familyName.isEmpty())) {
                if ((allowSystemFallback)) {
                    Font f = new Font(familyName, style, size);
                    // A requested family that resolves to the Dialog family is replaced by the
                    // default font at the requested style and size.
                    if ((f.getFamily().equalsIgnoreCase("Dialog")) && (!f.getFamily().equals(defaultFont.getFamily()))) {
                        return defaultFont.deriveFont(style, size);
                    }
                    return f;
                }
                return defaultFont.deriveFont(style, size);
            } else {
                // Translates style bits into attributes; for example, Font.BOLD | Font.ITALIC (3)
                // yields POSTURE_OBLIQUE and WEIGHT_BOLD, which the map overload turns back into
                // index 3.
                HashMap attrs = new HashMap();
                attrs.put(TextAttribute.FAMILY, familyName);
                attrs.put(TextAttribute.SIZE, size);
                if (((style & Font.ITALIC) == Font.ITALIC)) {
                    attrs.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
                } else {
                    attrs.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
                }
                if (((style & Font.BOLD) == Font.BOLD)) {
                    attrs.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
                } else {
                    attrs.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
                }
                attrs.put(TextAttribute.SIZE, size);

                return findFont(attrs);
            }
        } finally {
            endLookup();
        }
    }

    public static Font findFont(Map attrs) {
        Map search = null;
        try {
            // A fresh map of the caller's class receives the entries, so removing FAMILY later
            // never touches the caller's map. The class needs an accessible no-argument
            // constructor, or a CoreBaseException is thrown.
            search = (Map) attrs.getClass().newInstance();
        } catch (Exception ex) {
            throw new CoreBaseException(ex.getMessage(), ex);
        }

        search.putAll(attrs);
        attrs = search;

        beginLookup();
        try {
            Font font = null;
            String familyName = (String) attrs.get(TextAttribute.FAMILY);

            if ((!(registeredSources.isEmpty())) && ((familyName != null) && !familyName.isEmpty())) {
                int familyID = getFamilyId(familyName);
                // Builds the index into the family's font array from style bits; for example, a
                // weight of WEIGHT_BOLD with an oblique posture gives BOLD | ITALIC = 3.
                int fontIdx = 0;
                Float slant = (Float) attrs.get(TextAttribute.POSTURE);
                if (slant != null && !slant.equals(TextAttribute.POSTURE_REGULAR)) {
                    fontIdx |= Font.ITALIC;
                }

                Float weight = (Float) attrs.get(TextAttribute.WEIGHT);
                if (weight != null && weight >= TextAttribute.WEIGHT_BOLD) {
                    fontIdx |= Font.BOLD;
                }

                if ((familyFonts.containsKey(familyID))) {
                    font = ((familyFonts.get(familyID)).fonts[fontIdx]);
                }

                // If the family has no font for that style, the alias target's font array is tried
                // with the same index.
                if ((font == null)) {
                    familyID = getFamilyId(resolveAlias(familyName));
                    if ((familyFonts.containsKey(familyID))) {
                        font = ((familyFonts.get(familyID)).fonts[fontIdx]);

                    }
                }

                if ((font != null)) {
                    // FAMILY is removed so deriving keeps the cached font's own family and applies
                    // only size, posture and weight.
                    attrs.remove(TextAttribute.FAMILY);
                    Font result = font.deriveFont(attrs);
                    if ((result != null)) {
                        return result;
                    }
                }
            }
            if ((allowSystemFallback)) {
                Font result = new Font(attrs);
                if ((result.getFamily().equalsIgnoreCase("Dialog")) &&
                    (!result.getFamily().equals(defaultFont.getFamily()))) {
                    attrs.remove(TextAttribute.FAMILY);
                    return defaultFont.deriveFont(attrs);
                }
                return result;
            }

            // Without system fallback, every unresolved request derives from the default font.
            attrs.remove(TextAttribute.FAMILY);
            return defaultFont.deriveFont(attrs);
        } finally {
            endLookup();
        }
    }

    /**
     * Looks up the exact name, then the lower-cased name, and only then assigns a new ID. For
     * example, "Arial" first gets 1 and "ARIAL" later finds 1 through "arial".
     */
    static int getFamilyId(String familyName) {
        if ((familyIds.containsKey(familyName))) {
            return familyIds.get(familyName);
        }

        String key = familyName.toLowerCase();
        if ((familyIds.containsKey(key))) {
            return familyIds.get(key);
        }

        int familyID = ++nextFamilyId;
        familyIds.put(familyName, familyID);
        familyIds.put(key, familyID);
        familyNames.put(familyID, familyName);

        return familyID;
    }

    static String getFamilyName(int familyID) {
        if (!familyNames.containsKey(familyID)) {
            return new String();
        }

        return familyNames.get(familyID);
    }

    /**
     * Returns the alias target's name, or the given name when no alias is registered. It registers
     * an ID for an unknown name as a side effect.
     */
    static String resolveAlias(String familyName) {
        beginLookup();
        try {
            int familyID = getFamilyId(familyName);
            if (!aliasIds.containsKey(familyID)) {
                return familyName;
            }

            return getFamilyName(aliasIds.get(familyID));
        } finally {
            endLookup();
        }
    }

    static void beginLookup() {
        synchronized (lookupLock) {
            activeLookups.incrementAndGet();
        }
    }

    /**
     * Notifies one thread waiting on the counter after each lookup ends.
     */
    static void endLookup() {
        synchronized (activeLookups) {
            activeLookups.decrementAndGet();
            activeLookups.notify();
        }
    }

    private static AtomicInteger activeLookups = new AtomicInteger(0);
    private static final Object lookupLock = new Object();
}
