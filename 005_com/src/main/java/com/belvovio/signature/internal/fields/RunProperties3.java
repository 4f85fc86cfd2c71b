/*
 * Run-level text formatting kept in one keyed PropertyStore rather than in fields; text effects
 * are the only separate field. Each typed accessor maps its setting to a fixed integer key. Typed
 * reads go through the store's get, while getProperty goes through getLocal, and copyProperties
 * relies on getProperty. Parent styles are chained onto the store: every instance starts with a
 * shared default holder, and mergeProperties and addLevelStyle add more. copyProperties returns a
 * copy with its own store and its own reference-typed values.
 */
package com.belvovio.signature.internal.fields;

final class RunProperties3 extends BaseElement implements Element2, Cloneable {
    /**
     * This field is static, so a single default holder built from PieChartDefaults is shared as a
     * parent by every instance's store.
     */
    private static Styleable defaultProperties = new ContentHolder(PieChartDefaults.getInstance());
    private PropertyStore properties = new PropertyMap();
    private EffectCollection textEffects;

    RunProperties3() {
        // Added in the constructor, so it is the first parent each store receives.
        properties.addParent(defaultProperties);
    }

    final RunProperties3 copyProperties() {
        // The clone shares properties and textEffects with this object, so both are replaced
        // before anything else is changed.
        RunProperties3 copy = (RunProperties3)this.memberwiseClone();
        // Must come before the setRawProperty calls below; otherwise they would write into the
        // store this object still uses.
        copy.properties = this.properties.copy();
        if (this.textEffects != null) {
            copy.textEffects = this.textEffects.copy();
        }

        // Each reference-typed value found through getProperty is copied and set into the copy's
        // store, so editing the copy's fills, fonts, formats or effect lists leaves this object
        // unchanged. Boxed numbers, booleans and strings are not copied here.
        Percent fillFormat = (Percent)this.getProperty(8);
        if (fillFormat != null) {
            copy.setRawProperty(8, fillFormat.copy());
        }

        Percent outlineFormat = (Percent)this.getProperty(15);
        if (outlineFormat != null) {
            copy.setRawProperty(15, outlineFormat.copy());
        }

        Percent shadowFormat = (Percent)this.getProperty(17);
        if (shadowFormat != null) {
            copy.setRawProperty(17, shadowFormat.copy());
        }

        FillBase highlightColor = (FillBase)this.getProperty(19);
        if (highlightColor != null) {
            copy.setRawProperty(19, highlightColor.duplicate());
        }

        Annotation2 effectList = (Annotation2)this.getProperty(20);
        if (effectList != null) {
            copy.setRawProperty(20, effectList.copy());
        }

        ColorSpec latinFont = (ColorSpec)this.getProperty(21);
        if (latinFont != null) {
            copy.setRawProperty(21, latinFont.duplicate());
        }

        TextRunProperties2 latinFont1 = (TextRunProperties2)this.getProperty(22);
        if (latinFont1 != null) {
            copy.setRawProperty(22, latinFont1.copy());
        }

        TextRunProperties2 eastAsianFont = (TextRunProperties2)this.getProperty(23);
        if (eastAsianFont != null) {
            copy.setRawProperty(23, eastAsianFont.copy());
        }

        TextRunProperties2 complexFont = (TextRunProperties2)this.getProperty(24);
        if (complexFont != null) {
            copy.setRawProperty(24, complexFont.copy());
        }

        TextRunProperties2 symbolFont = (TextRunProperties2)this.getProperty(25);
        if (symbolFont != null) {
            copy.setRawProperty(25, symbolFont.copy());
        }

        Hyperlink underlineFormat = (Hyperlink)this.getProperty(26);
        if (underlineFormat != null) {
            copy.setRawProperty(26, underlineFormat.copy());
        }

        Hyperlink strikeFormat = (Hyperlink)this.getProperty(27);
        if (strikeFormat != null) {
            copy.setRawProperty(27, strikeFormat.copy());
        }

        FillBase borderColor = (FillBase)this.getProperty(29);
        if (borderColor != null) {
            copy.setRawProperty(29, borderColor.duplicate());
        }

        Annotation2 effectListRef = (Annotation2)this.getProperty(31);
        if (effectListRef != null) {
            copy.setRawProperty(31, effectListRef.copy());
        }

        // Extensions live under key 34, so they are copied through their own accessor rather than
        // in the list above.
        if (this.hasExtensions()) {
            copy.setExtensions(this.getExtensionsCopy());
        }

        return copy;
    }

    final void mergeProperties(RunProperties3 other) {
        // Adds the other run's store as a parent, wrapped in a new ContentHolder, and makes no
        // copy of it in this method.
        this.properties.addParent(new ContentHolder(other.properties));
    }

    final TextRunProperties2 getPrimaryFont() {
        // Checks keys 22, 23, 25 and 24, in that order, through getProperty and returns the first
        // non-null value.
        TextRunProperties2 latinFont = (TextRunProperties2)this.getProperty(22);
        if (latinFont != null) {
            return latinFont;
        } else {
            TextRunProperties2 eastAsianFont = (TextRunProperties2)this.getProperty(23);
            if (eastAsianFont != null) {
                return eastAsianFont;
            } else {
                TextRunProperties2 symbolFont = (TextRunProperties2)this.getProperty(25);
                if (symbolFont != null) {
                    return symbolFont;
                } else {
                    TextRunProperties2 complexFont = (TextRunProperties2)this.getProperty(24);
                    // If none is found, it falls back to getLatinFont, which reads key 22 through
                    // get instead of getLocal and returns whatever that gives.
                    return complexFont != null ? complexFont : this.getLatinFont();
                }
            }
        }
    }

    final int getStyleFlags() {
        // Bit 1 is bold, 2 is italic, 4 is any nonzero underline and 8 is any nonzero highlight
        // index; for example, bold and underlined gives 5.
        int flags = 0;
        // getBold, getUnderline, isItalic and getHighlightIndex unbox their values, so keys 1, 18,
        // 7 and 16 must resolve to non-null values.
        if (this.getBold()) {
            flags = 1;
        }

        if (this.getUnderline() != 0) {
            flags |= 4;
        }

        if (this.isItalic()) {
            flags |= 2;
        }

        if (this.getHighlightIndex() != 0) {
            flags |= 8;
        }

        return flags;
    }

    final void addLevelStyle(ShapeBody shape, LevelStack levels) {
        // The new parent reads the run properties of the level that matches the shape's paragraph
        // level.
        this.properties.addParent(new RunProperties3.LevelStyle(shape, levels));
    }

    private void setRawProperty(int key, Object value) {
        this.properties.set(key, value);
    }

    private Object getRawProperty(int key) {
        return this.properties.get(key);
    }

    final Object getProperty(int key) {
        // Uses getLocal, unlike getRawProperty, which uses get; copyProperties and getPrimaryFont
        // read through this method.
        return this.properties.getLocal(key);
    }

    final boolean hasProperty(int key) {
        return this.properties.contains(key);
    }

    @Override
    public final boolean isExtensible() {
        return true;
    }

    @Override
    public final com.belvovio.signature.internal.pdf.Options getExtensions() {
        return (com.belvovio.signature.internal.pdf.Options)this.getRawProperty(34);
    }

    @Override
    public final void setExtensions(com.belvovio.signature.internal.pdf.Options value) {
        this.setRawProperty(34, value);
    }

    final void setLevel(int value) {
        this.setRawProperty(0, value);
    }

    final boolean getBold() {
        // Unboxes a Boolean, so a null value for key 1 throws NullPointerException; the Integer
        // and Double getters below follow the same rule.
        return (Boolean)this.getRawProperty(1);
    }

    final void setBold(boolean value) {
        this.setRawProperty(1, value);
    }

    final double getFontSize() {
        return (Double)this.getRawProperty(2);
    }

    final void setFontSize(double value) {
        this.setRawProperty(2, value);
    }

    final void setFontName(String value) {
        this.setRawProperty(3, value);
    }

    final int getCharSpacing() {
        return (Integer)this.getRawProperty(4);
    }

    final void setCharSpacing(int value) {
        this.setRawProperty(4, value);
    }

    final void isDirty(boolean value) {
        // Stores the value under key 5 and returns nothing.
        this.setRawProperty(5, value);
    }

    final void setItalicFlag(boolean value) {
        // Writes key 6, while setItalic and isItalic use key 7.
        this.setRawProperty(6, value);
    }

    final boolean isItalic() {
        return (Boolean)this.getRawProperty(7);
    }

    final void setItalic(boolean value) {
        this.setRawProperty(7, value);
    }

    final Percent getFillFormat() {
        return (Percent)this.getRawProperty(8);
    }

    final void setFillFormat(Percent value) {
        this.setRawProperty(8, value);
    }

    final void setStrikethrough(boolean value) {
        this.setRawProperty(9, value);
    }

    final int getKerning() {
        return (Integer)this.getRawProperty(10);
    }

    final void setKerning(int value) {
        this.setRawProperty(10, value);
    }

    final void setNoProofing(boolean value) {
        this.setRawProperty(11, value);
    }

    final void setSmallCaps(boolean value) {
        this.setRawProperty(12, value);
    }

    final void setAllCaps(boolean value) {
        this.setRawProperty(13, value);
    }

    final void setBaseline(int value) {
        this.setRawProperty(14, value);
    }

    final Percent getOutlineFormat() {
        return (Percent)this.getRawProperty(15);
    }

    final void setOutlineFormat(Percent value) {
        this.setRawProperty(15, value);
    }

    final int getHighlightIndex() {
        return (Integer)this.getRawProperty(16);
    }

    final void setHighlightIndex(int value) {
        this.setRawProperty(16, value);
    }

    final Percent getShadowFormat() {
        return (Percent)this.getRawProperty(17);
    }

    final void setShadowFormat(Percent value) {
        this.setRawProperty(17, value);
    }

    final int getUnderline() {
        return (Integer)this.getRawProperty(18);
    }

    final void setUnderline(int value) {
        this.setRawProperty(18, value);
    }

    final FillBase getHighlightColor() {
        return (FillBase)this.getRawProperty(19);
    }

    final void setHighlightColor(FillBase value) {
        this.setRawProperty(19, value);
    }

    final Annotation2 getEffectList() {
        return (Annotation2)this.getRawProperty(20);
    }

    final void setEffectList(Annotation2 value) {
        this.setRawProperty(20, value);
    }

    final void setLatinFont(ColorSpec value) {
        // Takes a ColorSpec and writes key 21, whereas getLatinFont reads key 22, which
        // setLatinFontRef writes.
        this.setRawProperty(21, value);
    }

    final TextRunProperties2 getLatinFont() {
        return (TextRunProperties2)this.getRawProperty(22);
    }

    final void setLatinFontRef(TextRunProperties2 value) {
        this.setRawProperty(22, value);
    }

    final TextRunProperties2 getEastAsianFont() {
        return (TextRunProperties2)this.getRawProperty(23);
    }

    final void setEastAsianFont(TextRunProperties2 value) {
        this.setRawProperty(23, value);
    }

    final TextRunProperties2 getComplexScriptFont() {
        return (TextRunProperties2)this.getRawProperty(24);
    }

    final void setComplexScriptFont(TextRunProperties2 value) {
        this.setRawProperty(24, value);
    }

    final TextRunProperties2 getSymbolFont() {
        return (TextRunProperties2)this.getRawProperty(25);
    }

    final void setSymbolFont(TextRunProperties2 value) {
        this.setRawProperty(25, value);
    }

    final EffectCollection getTextEffects() {
        // A plain field rather than a store key, so it never comes from a parent style.
        return this.textEffects;
    }

    final void setTextEffects(EffectCollection value) {
        this.textEffects = value;
    }

    final void setUnderlineFormat(Hyperlink value) {
        this.setRawProperty(26, value);
    }

    final void setStrikeFormat(Hyperlink value) {
        this.setRawProperty(27, value);
    }

    final void setBorderColor(FillBase value) {
        this.setRawProperty(29, value);
    }

    final void setHyperlinkFlag(boolean value) {
        this.setRawProperty(30, value);
    }

    final void setEffectListRef(Annotation2 value) {
        this.setRawProperty(31, value);
    }

    final void setRtlFlag(boolean value) {
        this.setRawProperty(32, value);
    }

    final void setEmbossFlag(boolean value) {
        this.setRawProperty(33, value);
    }

    final boolean isEmpty() {
        // True exactly when the store's getCount is 0, which is the same count getCount below
        // returns.
        return this.properties.getCount() == 0;
    }

    @Override
    public final int getCount() {
        return this.properties.getCount();
    }

    private Object memberwiseClone() {
        // The class implements Cloneable, so Object.clone does not throw here; the catch only
        // wraps the checked exception.
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A parent style that exposes the run properties store of one level from a LevelStack.
     */
    static final class LevelStyle implements Styleable, Cloneable {
        private PropertyStore fontProperties;

        public LevelStyle(ShapeBody shape, LevelStack levels) {
            // Keeps a reference to that level's store itself, read from the private field, so
            // changes made to that store are seen through it; copyLevelStyle gives a separate
            // copy.
            this.fontProperties = levels.getLevel(shape.getParagraphProps().getLevel()).getRunProperties().properties;
        }

        @Override
        public final PropertyStore getFontProperties() {
            return this.fontProperties;
        }

        @Override
        public final Styleable copyLevelStyle() {
            // The clone shares fontProperties, so a non-null store is replaced with its own copy.
            RunProperties3.LevelStyle copy = (RunProperties3.LevelStyle)this.memberwiseClone();
            if (this.fontProperties != null) {
                copy.fontProperties = this.fontProperties.copy();
            }

            return copy;
        }

        private Object memberwiseClone() {
            try {
                return this.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
