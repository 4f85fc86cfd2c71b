/*
 * Serves fonts by localized family name. The onFontName and onBinaryFont callbacks load FontFamily
 * objects through FontLoader, and registerFont stores each one under its localized name for every
 * ID in languageIds. createFont then matches a name exactly against that index and returns a
 * FontSpec only when the family supports the style. findFont does not use the index and instead
 * loads through the resolver returned by getRuleChain.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.ext.lib.core.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ext.lib.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.ext.lib.core.impl.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.ext.lib.core.impl.lang.TypeHelper;
import com.belvovio.signature.internal.ext.lib.core.ms.System.Disposable;
import java.util.Iterator;

public class LocaleFontMap extends FontFamilyBase
{
    /**
     * The key is a localized family name. A later family whose localized name is the same replaces
     * the earlier one.
     */
    private final Dictionary2<String, FontFamily> fontsByName = new Dictionary2<String, FontFamily>();
    /**
     * Each ID yields one key per registered family. Languages that share a localized name collapse
     * into a single entry.
     */
    private static int[] languageIds = new int[] {1078, 1052, 1025, 2049, 3073, 4097, 5121, 6145, 7169, 8193, 9217, 10241, 11265, 12289, 13313, 14337, 15361, 16385, 1067, 1101, 1068, 2092, 1069, 1059, 1093, 1026, 1109, 1027, 1028, 2052, 3076, 4100, 5124, 1050, 1029, 1030, 1043, 2067, 1033, 2057, 3081, 4105, 5129, 6153, 7177, 8201, 9225, 10249, 11273, 12297, 13321, 1061, 1080, 1065, 1035, 1036, 2060, 3084, 4108, 5132, 6156, 1079, 1031, 2055, 3079, 4103, 5127, 1032, 1095, 1037, 1081, 1038, 1039, 1057, 1040, 2064, 1041, 1099, 2144, 1087, 1111, 1042, 2066, 1062, 1063, 2087, 1071, 1086, 2110, 1100, 1112, 1102, 2145, 1044, 2068, 1096, 1045, 1046, 2070, 1094, 1048, 1049, 1103, 3098, 2074, 1113, 1051, 1060, 1034, 2058, 3082, 4106, 5130, 6154, 7178, 8202, 9226, 10250, 11274, 12298, 13322, 14346, 15370, 16394, 17418, 18442, 19466, 20490, 1072, 1089, 1053, 2077, 1097, 1092, 1098, 1054, 1055, 1058, 1056, 2080, 1091, 2115, 1066};
    
    public LocaleFontMap(String[] includeFonts, byte[][] imports) {
        super(includeFonts, imports);
    }
    
    @Override
    public FontSpec createFont(String name, float size, int style) {
        FontSpec result = null;
        // fontsByName is filled only by the onFontName and onBinaryFont callbacks, and
        // ensureRuleChain runs before the lookup.
        this.ensureRuleChain();
        FontFamily[] flagRef = {(null)};
        boolean flag = this.fontsByName.tryGetValue(name, flagRef);
        FontFamily family = flagRef[0];
        // An unknown name or an unsupported style leaves the result null.
        if (flag && family.isSupported(style)) {
            result = FontSpec.create(family, size, style);
        }
        return result;
    }
    
    @Override
    public FontInfo findFont(String name, int style) {
        FontResolver resolver = this.getRuleChain();
        return resolver.loadFont(name, style);
    }
    
    @Override
    protected void onFontName(String name) {
        GenericList families = FontLoader.findFamily(name);
        // A null list from findFamily registers nothing.
        if (families != null) {
            Iterator iterator1 = families.getItemEnumerator();
            try {
                while (iterator1.hasNext()) {
                    FontFamily family = (FontFamily) iterator1.next();
                    this.registerFont(family);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator1, Disposable.class)) {
                    Disposable disposable = (Disposable) iterator1;
                    disposable.dispose();
                }
            }
        }
    }
    
    @Override
    protected void onBinaryFont(byte[] data) {
        // registerFont ignores null, so a null result from loadFont adds no names.
        FontFamily family = FontLoader.loadFont(data);
        this.registerFont(family);
    }
    
    /**
     * Registers the family under its localized name for every known language.
     */
    private void registerFont(FontFamily family) {
        // Each language calls getLocalizedName and writes that key.
        if (family != null) {
            for (int i = 0; i < this.languageIds.length; i++) {
                int language = this.languageIds[i];
                this.fontsByName.set_Item(family.getLocalizedName(language), family);
            }
        }
    }
}
