package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.ext.lib.core.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ext.lib.core.impl.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.fontrender.DictionaryFactory;
import com.belvovio.signature.internal.c.a.s.i.fontrender.StringHelper;
import com.belvovio.signature.internal.ext.lib.core.impl.lang.NameTable;
import com.belvovio.signature.internal.ext.lib.core.impl.lang.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.common.StringDictionary;
import com.belvovio.signature.internal.ext.lib.core.ms.System.Disposable;
import java.util.Iterator;

/**
 * Locates installed fonts and creates font information.
 */
public class FontResolver {
    /**
     * Installed fonts keyed by full name; built once in the constructor and only read afterwards.
     */
    private final StringDictionary<FontEntry> fontEntries;
    /**
     * Families already built, keyed by the exact name string passed to loadFont; written only
     * while holding lock.
     */
    private final Dictionary2<String, FontFaceSet> familyCache = DictionaryFactory.createStringDictionary();
    private final Object lock = new Object();
    
    public FontResolver(FontSource[] sources) {
        this.fontEntries = collectEntries(sources);
    }
    
    /**
     * A source whose entries cannot be read is skipped, so one bad font file does not stop the
     * others from being collected.
     */
    private static StringDictionary<FontEntry> collectEntries(FontSource[] sources) {
        StringDictionary<FontEntry> dictionary1 = new StringDictionary(false);
        FontFactory factory = new FontFactory();
        for (FontSource source : sources)
		{
			try
			{
				FontEntry[] entries = factory.readFontEntries(source);
				if (entries != null)
				{
					FontEntry[] entries2 = entries;
					for (FontEntry key : entries2)
					{
						FontEntry[] fontEntryRef1 = {(null)};
						// a hidden entry replaces an already collected one with the same full name
						boolean wantAdd = !(dictionary1.tryGetValue(key.getFullName(), fontEntryRef1) && !key.isHidden());
						FontEntry result = fontEntryRef1[0];
						if (wantAdd)
						{
							dictionary1.set_Item(key.getFullName(), key);
						}
					}
				}
			}
			catch (RuntimeException ignored)
			{
			}
        }
        return dictionary1;
    }
    
    /**
     * Find a font with the given name and style matching default modes.
     * If no match is found, the method attempts a compatible substitution.
     * Returns null if no match can be found.
     *
     * @param name  Face name
     * @param style Style flags
     * @return The font information
     */
    public final FontInfo findFont(String name, int style) {
        FontInfo info = loadFont(name, style);
        if (info == null) {
            String[] strArray1 = {null};
            // Each position in fallbackFamilies selects the replacement in the matching case, so
            // the two lists must be kept in the same order.
            switch (fallbackFamilies.indexOf(name)) {
                case 0:
                    strArray1[0] = "Arial";
                    break;
                
                case 1:
                    strArray1[0] = "Khmer UI";
                    break;
                
                case 2:
                    strArray1[0] = "Lao UI";
                    break;
                
                case 3:
                    strArray1[0] = "Meiryo UI";
                    break;
                
                case 4:
                    strArray1[0] = "Segoe UI";
                    break;
                
                default: {
                    // Any other name is handed to FontFamily for resolution; the boolean result is
                    // not needed because a failure leaves the slot null.
                    FontResolver.tryResolveFamily(name, strArray1);
                    break;
                }
            }
            // Only one substitution is tried; if it also fails to load, null is returned.
            if (CodecUtils.isNotNullOrEmpty(strArray1[0])) {
                info = loadFont(strArray1[0], style);
            }
        }
        return info;
    }
    
    private static final NameTable fallbackFamilies = new NameTable("Helvetica", "Khmer", "Lao", "Meiryo", "Segoe");
    
    /**
     * On any runtime failure family[0] is reset to null, so the caller can test the slot alone.
     */
    private static boolean tryResolveFamily(String inputFamily, String[] family) {
        try {
            FontFamily family2 = new FontFamily(inputFamily);
            family[0] = family2.getName4();
        } catch (RuntimeException e) {
            family[0] = null;
            return false;
        }
        return true;
    }
    
    /**
     * Find an installed (or compatible substitute) instance of Times New Roman
     *
     * @param style Style flags
     * @return The named font
     */
    public final FontInfo getTimesNewRoman(int style) {
        FontInfo info = loadFont("Times New Roman", style);
        if (info == null) {
            // Can still return null when the default family cannot be loaded either.
            info = loadFont(FontResolver.defaultFamilyName(), style);
        }
        return info;
    }
    
    /**
     * Select the first installed font on the system that can be loaded
     *
     * @return The selected font
     */
    public final FontInfo getAnyFont() {
        // Order follows the dictionary's value enumeration; every family is tried with style 0 and
        // null is returned when none loads or no fonts were found.
        Iterator iterator = fontEntries.getValues().getEnumerator();
        
        try {
            FontInfo info1;

			while (iterator.hasNext())
			{
				FontEntry item = (FontEntry) iterator.next();
				info1 = loadFont(item.getFamilyName(), 0);
				if (info1 != null)
				{
					return info1;
				}
			}
			return null;
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                Disposable disposable = (Disposable) iterator;
                disposable.dispose();
            }
        }
    }
    
    /**
     * Load a font with the given name and style.
     *
     * @param name  The name
     * @param style The style flags
     * @return The font information
     */
    public final FontInfo loadFont(String name, int style) {
        FontFaceSet[] familyRef1 = {(null)};
        FontFaceSet family;
        // The lookup and the build run under one lock, which keeps two threads from building the
        // same family.
        synchronized (lock) {
            boolean wantAdd = !familyCache.tryGetValue(name, familyRef1);
            family = familyRef1[0];
            if (wantAdd) {
                try {
                    // A failed build is not cached, so a later call with the same name tries
                    // again.
                    family = buildFamily(name);
                    familyCache.set_Item(name, family);
                } catch (RuntimeException error) {
                    return null;
                }
            }
        }
        // A family with no faces is still cached; findFace decides what a lookup for it returns.
        FontFaceSet family1 = family;
        return family1.findFace(style, false);
    }
    
    /**
     * Entries match on family or full name ignoring case, but a face is added only when the loaded
     * font also reports the requested family name. A runtime failure creating any face propagates
     * to loadFont.
     */
    private FontFaceSet buildFamily(String familyName) {
        FontFaceSet family = new FontFaceSet(familyName);
        Iterator iterator = fontEntries.getValues().getEnumerator();
		
        try {
			while (iterator.hasNext())
			{
				FontEntry entry = (FontEntry)iterator.next();
				if (!StringHelper.equalsIgnoreCase(familyName, entry.getFamilyName()) && !StringHelper.equalsIgnoreCase(familyName, entry.getFullName()))
				{
					continue;
				}
				
				FontInfo font = new FontFactory().createFontInfo(entry.getSource(), entry.getFullName());
				if (font.hasFamilyName(familyName))
				{
					family.addFace(font);
				}
			}
        } finally {
			if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                Disposable disposable = (Disposable) iterator;
                disposable.dispose();
            }
        }
        return family;
    }
    
    public static String defaultFamilyName() {
        return FontFamily.getDefaultFamily().getName4();
    }
}
