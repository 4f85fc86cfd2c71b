/*
 * Resolves fonts and typefaces by asking a primary fonts subsystem first and a fallback subsystem
 * second. getFont treats a Java logical family as a miss and asks the fallback. resolveFace calls
 * a lookup method found by reflection on each subsystem. Any exception on that path yields a
 * style-only typeface from TypefaceProvider. INSTANCE pairs the document default subsystem with
 * the fallback fonts subsystem.
 */
package com.aspose.note;

import com.aspose.note.fonts.DocumentFontsSubsystem;
import com.aspose.note.fonts.FontsSubsystem;
import com.aspose.note.internal.FallbackFonts;
import com.aspose.note.internal.drawing.FontFamily;
import com.aspose.note.internal.fonts.Typeface;
import com.aspose.note.internal.fonts.TypefaceProvider;

import java.awt.Font;
import java.lang.reflect.Method;

class FontResolver {
    public static final FontResolver INSTANCE = new FontResolver(DocumentFontsSubsystem.getDefault(), FallbackFonts.getSubsystem());
    
    /**
     * Found once in the constructor and reused by every resolveFace call; null when the matching
     * subsystem is null.
     */
    private Method primaryLookup;
    private Method fallbackLookup;

    private final FontsSubsystem primarySubsystem;
    private final FontsSubsystem fallbackSubsystem;

    private static String[] SYSTEM_FAMILIES = new String[] { "Dialog", "DialogInput", "Monospaced", "Serif", "SansSerif" };
    
    public FontResolver(FontsSubsystem primarySubsystem, FontsSubsystem fallbackSubsystem) {
        this.primarySubsystem = primarySubsystem;
        this.fallbackSubsystem = fallbackSubsystem;
        this.primaryLookup = findLookupMethod(getPrimarySubsystem());
        this.fallbackLookup = findLookupMethod(getFallbackSubsystem());
    }
    
    public final FontsSubsystem getPrimarySubsystem() {
        return primarySubsystem;
    }
    
    public final FontsSubsystem getFallbackSubsystem() {
        return fallbackSubsystem;
    }
    
    /**
     * The fallback's result is used as returned, even if it is also a logical family; unit is
     * passed through unchanged.
     */
    public final TextStyle2 getFont(String familyName, float fontSize, int style, int unit) {
        Font fontFamily = getPrimarySubsystem().getFontFamily(familyName);
        if(isDefaultFamily(fontFamily)) {
            fontFamily = getFallbackSubsystem().getFontFamily(familyName);
        }
        return new TextStyle2(fontFamily, fontSize, style, unit);
    }
    
    public final TextStyle2 getFont(String familyName, float fontSize, int style) {
        // Passes unit 0 to the four-argument overload.
        return getFont(familyName, fontSize, style, 0);
    }
    
    public final Typeface resolveFace(FontFamily face, int style) {
        try {
            // A null primary result moves on to the fallback. A null fallback result is returned
            // as null. A null Method reference throws NullPointerException here, which the catch
            // below handles.
            Typeface result = (Typeface) primaryLookup.invoke(getPrimarySubsystem(), face.getName(), style);
            if (result != null)
                return result;
            return (Typeface) fallbackLookup.invoke(getFallbackSubsystem(), face.getName(), style);
        } catch (Exception e) {
            // Catches reflection failures, and exceptions thrown inside the lookup, which arrive
            // wrapped as InvocationTargetException.
            return TypefaceProvider.getInstance().getTypeface(style);
        }
    }
    
    // logical Java font families mean the requested family was not found
    private static boolean isDefaultFamily(Font font) {
        String family = font.getFamily();
        // Exact, case-sensitive comparison against the five names in SYSTEM_FAMILIES.
        for(String name : SYSTEM_FAMILIES) {
            if(family.equals(name))
                return true;
        }
        return false;
    }
    
    private static Method findLookupMethod(FontsSubsystem subsystem) {
        if (subsystem  == null) {
            return null;
        }
        // Walks from the runtime class up through its superclasses. getDeclaredMethod also sees
        // non-public methods, and setAccessible lets them be invoked.
        for(Class type = subsystem.getClass(); type != null;) {
            try {
                Method method = type.getDeclaredMethod(ResourceStrings.decode(new byte[] {}), String.class, int.class);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                type = type.getSuperclass();
            }
        }
        // Reached when no class up to Object declares the method. The constructor then fails, and
        // so does the static INSTANCE initialisation.
        throw new RuntimeException(ResourceStrings.decode(new byte[] {}));
    }
}
