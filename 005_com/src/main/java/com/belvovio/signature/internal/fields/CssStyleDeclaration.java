/*
 * Holds a sealed set of CSS properties keyed by case-normalized name, plus per-name flag bits
 * where bit 1 marks important. Every constructor except the map-taking one builds a fresh map and
 * seals it read-only. Most typed getters look a property up, require a single value of the
 * expected kind and cast it, falling back to "", null or -Double.MAX_VALUE. withRules lets
 * registered handlers rewrite properties through a copy-on-write builder, and toCssString
 * serializes in PropertyNameComparator order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.AttributeMap;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.DoubleComparer;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.FontResolver;
import com.belvovio.signature.internal.pdf.StringChecks;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.Iterator;
import java.util.Map;

final class CssStyleDeclaration implements Iterable {
    /**
     * Shared empty declaration; CssStyleBuilder2.toImmutable returns it for an empty map instead
     * of allocating.
     */
    static CssStyleDeclaration EMPTY = new CssStyleDeclaration();
    private CssPropertyMap map;
    /**
     * Generic family keywords; the position of each name selects the concrete font in getFontName,
     * so reordering changes the mapping.
     */
    private static final ElementNameTable GENERIC_FAMILIES = new ElementNameTable("serif", "sans-serif", "cursive", "fantasy", "monospace");

    CssStyleDeclaration() {
        this.map = new CssPropertyMap();
        this.map.makeReadOnly();
    }

    CssStyleDeclaration(CssProperty property) {
        this.map = new CssPropertyMap();
        this.map.add(property);
        this.map.makeReadOnly();
    }

    CssStyleDeclaration(CssProperty ... properties) {
        this.map = new CssPropertyMap();
        this.map.addAll(properties);
        this.map.makeReadOnly();
    }

    CssStyleDeclaration(Iterable properties) {
        this.map = new CssPropertyMap();
        this.map.addAll(properties);
        this.map.makeReadOnly();
    }

    /**
     * Uses the map as given without sealing it; CssStyleBuilder2.toImmutable seals its map before
     * passing it here.
     */
    CssStyleDeclaration(CssPropertyMap map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return this.map.iterator();
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        // Folds each property and its flag bits into the hash, so flags count toward the hash just
        // as they do in equals.
        for (CssProperty property : (Iterable<CssProperty>) this.map) {
            hash = hash * 397 ^ property.hashCode();
            hash = hash * 397 ^ this.getFlags(property.getName());
        }
        return hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (Adapters.referenceEquals(null, other)) {
            return false;
        }
        if (Adapters.referenceEquals((Object)this, other)) {
            return true;
        }
        if (other.getClass() == this.getClass()) {
            CssStyleDeclaration declaration = (CssStyleDeclaration)other;
            // Equal counts plus a match for every name here mean both hold the same names; a name
            // missing from the other map yields null, which matches rejects.
            if (this.map.getCount() == declaration.map.getCount()) {
                for (CssProperty property : (Iterable<CssProperty>) this.map) {
                    if (!property.matches(declaration.map.get(property.getName())) || this.getFlags(property.getName()) != declaration.getFlags(property.getName())) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    final double getDouble(String name) {
        CssProperty property = this.get(name);
        if (property != null) {
            return CssLayoutHelper.getNumericValue(property.getValue());
        }
        // A missing property returns -Double.MAX_VALUE as a not-found sentinel, which callers must
        // check before using the number.
        return -1.7976931348623157E308;
    }

    final double getLengthInPixels(String name) {
        CssProperty property = this.get(name);
        if (property != null) {
            double value = CssLayoutHelper.getNumericValue(property.getValue());
            // Values that isSpecialValue flags come back unconverted; anything else is taken as
            // points and converted with pointToPixel.
            if (DoubleComparer.isSpecialValue(value)) {
                return value;
            }
            return UnitConverter.pointToPixel(value);
        }
        return -1.7976931348623157E308;
    }

    final CssLength2 getNumberInfo(String name) {
        double number;
        CssProperty property = this.get(name);
        if (property != null) {
            number = CssLayoutHelper.getNumericValue(property.getValue());
        } else {
            // A missing property gives 0 rather than the -Double.MAX_VALUE sentinel that getDouble
            // uses.
            number = 0.0;
        }
        // True only when the property exists and its flags lack the important bit.
        boolean notImportant = property != null && !this.hasImportant(name);
        return new CssLength2(number, notImportant);
    }

    final String getKeyword(String name) {
        CssProperty property = this.get(name);
        // Only a single identifier counts; multi-value lists or any other kind of value give the
        // empty string.
        if (property != null && property.getValue().getCount() == 1 && property.getValue().getFirst().getKind() == 0) {
            return ((Identifier)property.getValue().getFirst()).getValue();
        }
        return "";
    }

    /**
     * Compares getKeyword's result case-insensitively, so a missing or non-keyword property
     * compares as the empty string.
     */
    final boolean isKeywordIgnoreCase(String name, String keyword) {
        String value = this.getKeyword(name);
        return StringChecks.equalsIgnoreCase(value, keyword);
    }

    final String getRawString(String name) {
        CssValue value;
        CssProperty property = this.get(name);
        // Returns the text of a single UrlValue; anything else gives the empty string.
        if (property != null && property.getValue().getCount() == 1 && (value = property.getValue().getFirst()).getKind() == 6) {
            return ((UrlValue)value).getValue();
        }
        return "";
    }

    final double getNumeric(String name) {
        double number;
        CssProperty property = this.get(name);
        // Accepts only a single DoubleValue2 item; any other kind or count falls through to the
        // sentinel.
        if (property != null && property.getValue().getCount() == 1) {
            CssValue value = property.getValue().getFirst();
            if (value.getKind() == 3) {
                number = ((DoubleValue2)value).getNumber();
                return number;
            }
        }
        number = -1.7976931348623157E308;
        return number;
    }

    final double getScalar(String name) {
        double number;
        CssProperty property = this.get(name);
        // Same pattern as getNumeric, but for a single CssNumericValue item.
        if (property != null && property.getValue().getCount() == 1) {
            CssValue value = property.getValue().getFirst();
            if (value.getKind() == 5) {
                number = ((CssNumericValue)value).getNumber();
                return number;
            }
        }
        number = -1.7976931348623157E308;
        return number;
    }

    final String getString(String name) {
        CssProperty property = this.get(name);
        // Only a single quoted string yields text; an unquoted identifier returns the empty string
        // here.
        if (property != null && property.getValue().getCount() == 1 && property.getValue().getFirst().getKind() == 1) {
            return ((QuotedStringValue)property.getValue().getFirst()).getValue();
        }
        return "";
    }

    final Brush2 getColor(String name) {
        CssProperty property = this.get(name);
        // Returns null, not a default brush, when the property is absent or is not exactly one
        // color value.
        if (property != null && property.getValue().getCount() == 1 && property.getValue().getFirst().getKind() == 2) {
            return ((ColorValue)property.getValue().getFirst()).getColor();
        }
        return null;
    }

    /**
     * Resolves font-family to a name FontResolver knows, trying entries in list order and
     * returning the first hit.
     */
    final String getFontName() {
        CssProperty property = this.get("font-family");
        if (property == null) {
            return "";
        }
        // Only values parsed as FontFamilyValue are searched; any other value gives the empty
        // string.
        if (!(property.getValue() instanceof FontFamilyValue)) {
            return "";
        }
        for (int index = 0; index < property.getValue().getCount(); ++index) {
            Object familyName;
            CssValue value = property.getValue().get(index);
            switch (value.getKind()) {
                case 0: {
                    String keyword = ((Identifier)value).getValue();
                    // The keyword is case-normalized for the lookup; sans-serif, at index 1 of
                    // GENERIC_FAMILIES, becomes Arial, and a keyword not in the table is tried as
                    // written.
                    int familyIndex = CssStyleDeclaration.GENERIC_FAMILIES.indexOf(StringHelper.normalizeCase(keyword));
                    Object mappedName = null;
                    // Generic CSS families are mapped to concrete fonts.
                    switch (familyIndex) {
                        case 0: {
                            mappedName = "Times New Roman";
                            break;
                        }
                        case 1: {
                            mappedName = "Arial";
                            break;
                        }
                        case 2: {
                            mappedName = "Comic Sans MS";
                            break;
                        }
                        case 3: {
                            mappedName = "Arial";
                            break;
                        }
                        case 4: {
                            mappedName = "Courier New";
                            break;
                        }
                        default: {
                            mappedName = keyword;
                        }
                    }
                    familyName = mappedName;
                    break;
                }
                case 1: {
                    familyName = ((QuotedStringValue)value).getValue();
                    break;
                }
                // Values that are neither identifiers nor quoted strings are skipped.
                default: {
                    continue;
                }
            }
            String fontName = FontResolver.findFontName((String)familyName);
            // A null from FontResolver means no match, so the next entry is tried.
            if (fontName == null) continue;
            return fontName;
        }
        // When no entry resolves, the first entry's own text comes back unmapped, so a generic
        // keyword is returned as the keyword, not as its mapped font.
        CssValue first = property.getValue().getFirst();
        switch (first.getKind()) {
            case 0: {
                return ((Identifier)first).getValue();
            }
            case 1: {
                return ((QuotedStringValue)first).getValue();
            }
        }
        return "";
    }

    final CssStyleDeclaration withRules() {
        Iterable handlers = SelectorFactory.getInstance().getNameTable().getEntries();
        boolean applies = false;
        for (SelectorCombinatorBase handler : (Iterable<SelectorCombinatorBase>) handlers) {
            // A first pass only checks whether any handler applies to this declaration, so the
            // common case returns this without copying.
            if (!handler.hasAnyProperty(this)) continue;
            applies = true;
            break;
        }
        if (!applies) {
            return this;
        }
        // The builder shares this read-only map and copies it on the first write, so this
        // declaration is never modified.
        CssStyleBuilder2 builder = new CssStyleBuilder2(this);
        for (SelectorCombinatorBase handler : (Iterable<SelectorCombinatorBase>) handlers) {
            handler.mergeProperties(builder);
        }
        return builder.toImmutable();
    }

    /**
     * Tests bit 1 of the flags; a name with no stored flags reads as 0 and is not important.
     */
    final boolean hasImportant(String name) {
        CssPropertyMap properties = this.map;
        String key = name;
        return (properties.getFlags(key) & 1) != 0;
    }

    final int getFlags(String name) {
        return this.map.getFlags(name);
    }

    final String toCssString() {
        // Properties are re-keyed into an AttributeMap ordered by PropertyNameComparator, so the
        // output order does not depend on HashMap order.
        AttributeMap sorted = new AttributeMap<>(new PropertyNameComparator());
        for (CssProperty property : (Iterable<CssProperty>) this.map) {
            sorted.add(property.getName(), property);
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry entry : (Iterable<Map.Entry>) sorted) {
            // The separator goes before every entry but the first, giving for example a:1; b:2
            // with no trailing semicolon.
            if (builder.length() > 0) {
                Adapters.append(builder, "; ");
            }
            ((CssProperty)entry.getValue()).appendTo(builder);
        }
        return builder.toString();
    }

    final CssPropertyMap getMap() {
        return this.map;
    }

    static void noop() {
    }

    final int getCount() {
        return this.map.getCount();
    }

    final CssProperty get(String name) {
        return this.map.get(name);
    }
}
