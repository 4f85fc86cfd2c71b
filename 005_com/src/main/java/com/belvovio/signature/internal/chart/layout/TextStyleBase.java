/*
 * Holds one set of character formatting for a text run. Most small enumerated properties are
 * packed into one int of bit fields; the rest live in float, string and font-index fields, plus
 * six format objects for lines, fills, effects and highlight. Most setters write only when the
 * value changes, then call notifyChanged, which reaches a listener and the owner's portion
 * properties only when a FeatureFlags switch is on, and bumpVersion, whose counter getVersion adds
 * to the format objects' versions. Throughout, -1 in a packed field, NaN in a float and null in a
 * string or font slot mean unset. copyFrom overwrites from another style, copyTo pushes only set
 * values into a target, and the mergeFrom variants fill only unset values, so repeated merges keep
 * the first value found.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.common.types.TypeHelper;

abstract class TextStyleBase implements Versioned, ITextStyle {
    /**
     * The six format objects are final and never replaced; copy and merge methods change their
     * contents in place, and getVersion adds their versions to this object's own counter.
     */
    private final LineFormat5 primaryFormat;
    private final FillFormat4 primaryFill;
    private final EffectFormat effects;
    private final SolidColorFormat highlight;
    private final LineFormat5 secondaryFormat;
    private final FillFormat4 secondaryFill;
    /**
     * Resolved once in each constructor from the style sheet; the four font slots store indices
     * into this table rather than font objects.
     */
    private final FontCache2 fontTable;
    /**
     * Second packed value, copied alongside flags by copyFrom and compared by equals on its low 32
     * bits only; it does not enter getVersion.
     */
    private final IndexedLongProperty extraFlags;
    /**
     * Packed properties: two-bit fields at bits 0-1 (bold), 2-3 (italic), 4-5 (kumimoji), 6-7
     * (normalise height), 8-9 (proof disabled), 15-16 (cap type), 17-18 (strikethrough), 20-21
     * (hard underline line) and 22-23 (hard underline fill), and a five-bit underline field at
     * bits 10-14. Each stores value+1, so a stored 0 reads back as -1, unset.
     */
    private int flags;

    /**
     * Each of the four slots holds the index that the font table's cacheFont returned, or no value
     * when unset; the getters use only the index's low 16 bits.
     */
    private com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer> colorRef0;
    private com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer> colorRef1;
    private com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer> colorRef2;
    private com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer> colorRef3;
    private IChartElement owner;
    /**
     * Found lazily by resolveStyleSheet and kept once found.
     */
    private DocumentHolder styleSheet;
    /**
     * Receives onUpdate from notifyChanged when set; null means no callback.
     */
    private ParagraphFormat6 changeListener;
    /**
     * The no-argument constructor sets these four floats to NaN, meaning unset; the owner-taking
     * constructor leaves them at 0.0f, which copyTo and the merges treat as set values.
     */
    protected float fontHeight;
    protected float kerningMinSize;
    protected float escapement;
    protected float spacing;
    /**
     * null means unset; both language setters turn an empty string into null, so the two forms
     * never differ here.
     */
    protected String languageId;
    protected String alternativeLanguageId;
    /**
     * Own change counter, raised by bumpVersion; only its low 32 bits reach getVersion.
     */
    private long version;
    /**
     * Plain boolean that the copy, merge and equals code here never reads or writes.
     */
    private boolean flagSet;

    /**
     * Adopts the format objects passed in instead of creating them. owner must be assigned before
     * the last step, because resolveStyleSheet searches upward from owner for the sheet whose font
     * table is taken.
     */
    TextStyleBase(IChartElement owner, LineFormat5 lineFormat, FillFormat4 fillFormat, LineFormat5 lineFormat2, FillFormat4 fillFormat2, EffectFormat effectFormat, SolidColorFormat solidColorFormat, IndexedLongProperty indexedLongProperty) {
        // 524288 is 1 << 19, a bit outside every packed field read here, so each property starts
        // at stored 0 and reads as -1, while testFlagBit(19) returns true.
        this.flags = 524288;

        // Empty Nullables, so all four font getters return null until a setter runs.
        this.colorRef0 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>();
        this.colorRef1 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>();
        this.colorRef2 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>();
        this.colorRef3 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>();
        this.owner = owner;
        this.primaryFormat = lineFormat;
        this.primaryFill = fillFormat;
        this.secondaryFormat = lineFormat2;
        this.secondaryFill = fillFormat2;
        this.highlight = solidColorFormat;
        this.effects = effectFormat;
        this.extraFlags = indexedLongProperty;
        // When the ancestor search leaves the slot null, resolveCache is handed null.
        this.fontTable = CacheResolver.resolveCache(resolveStyleSheet());
    }

    /**
     * Builds a standalone style with every property unset (NaN, null or -1) and fresh format
     * objects. owner stays null here, so the font-table step searches upward from a null owner.
     */
    protected TextStyleBase() {
        this.flags = 524288;

        this.colorRef0 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>();
        this.colorRef1 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>();
        this.colorRef2 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>();
        this.colorRef3 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>();
        this.fontHeight = Float.NaN;
        this.kerningMinSize = Float.NaN;
        this.escapement = Float.NaN;
        this.spacing = Float.NaN;
        this.languageId = null;
        this.alternativeLanguageId = null;
        this.flagSet = false;
        // Each new format object receives this style as its constructor argument.
        this.primaryFormat = new LineFormat5(this);
        this.primaryFill = new FillFormat4(this);
        this.secondaryFormat = new LineFormat5(this);
        this.secondaryFill = new FillFormat4(this);
        this.highlight = new SolidColorFormat(this);
        this.effects = new EffectFormat(this);
        this.fontTable = CacheResolver.resolveCache(resolveStyleSheet());
        this.extraFlags = new IndexedLongProperty(this);
    }

    /**
     * These getters hand out the live format objects, not copies; edits made through them reach
     * getVersion only through those objects' own version counters.
     */
    @Override
    public final LineFormatReadable getPrimaryFormat() {
        return this.primaryFormat;
    }

    @Override
    public final PictureFill getPrimaryFill() {
        return this.primaryFill;
    }

    @Override
    public final ShapeContext getEffects() {
        return this.effects;
    }

    @Override
    public final FontCharMetrics getHighlight() {
        return this.highlight;
    }

    @Override
    public final LineFormatReadable getSecondaryFormat() {
        return this.secondaryFormat;
    }

    @Override
    public final PictureFill getSecondaryFill() {
        return this.secondaryFill;
    }

    /**
     * Returns -1 when unset, otherwise the stored value in the range 0 to 2.
     */
    @Override
    public final byte getFontBold() {
        return readTwoBitField(0);
    }

    @Override
    public final void setFontBold(byte value) {
        if (readTwoBitField(0) != value) {
            writeTwoBitField(0, value);
            notifyChanged();
            bumpVersion();
        }
    }

    @Override
    public final byte getFontItalic() {
        return readTwoBitField(2);
    }

    @Override
    public final void setFontItalic(byte value) {
        if (readTwoBitField(2) != value) {
            writeTwoBitField(2, value);
            notifyChanged();
            bumpVersion();
        }
    }

    @Override
    public final byte getKumimoji() {
        return readTwoBitField(4);
    }

    @Override
    public final void setKumimoji(byte value) {
        if (readTwoBitField(4) != value) {
            writeTwoBitField(4, value);
            notifyChanged();
            bumpVersion();
        }
    }

    @Override
    public final byte getNormaliseHeight() {
        return readTwoBitField(6);
    }

    @Override
    public final void setNormaliseHeight(byte value) {
        if (readTwoBitField(6) != value) {
            writeTwoBitField(6, value);
            notifyChanged();
            bumpVersion();
        }
    }

    @Override
    public final byte getProofDisabled() {
        return readTwoBitField(8);
    }

    @Override
    public final void setProofDisabled(byte value) {
        if (readTwoBitField(8) != value) {
            writeTwoBitField(8, value);
            notifyChanged();
            bumpVersion();
        }
    }

    @Override
    public final byte getFontUnderline() {
        // Reads the five-bit field at bits 10-14, so results range from -1 to 30.
        return readFiveBitField(10);
    }

    @Override
    public final void setFontUnderline(byte value) {
        if (readFiveBitField(10) != value) {
            writeFiveBitField(10, value);
            bumpVersion();
        }
    }

    @Override
    public final byte getTextCapType() {
        // Cap type occupies bits 15-16 and is read through the slot helper.
        return readTwoBitSlot(15);
    }

    @Override
    public final void setTextCapType(byte value) {
        if (readTwoBitSlot(15) != value) {
            writeTwoBitSlot(15, value);
            notifyChanged();
            bumpVersion();
        }
    }

    @Override
    public final byte getStrikethroughType() {
        return readTwoBitSlot(17);
    }

    @Override
    public final void setStrikethroughType(byte value) {
        if (readTwoBitSlot(17) != value) {
            writeTwoBitSlot(17, value);
            bumpVersion();
        }
    }

    @Override
    public final byte isHardUnderlineLine() {
        return readTwoBitField(20);
    }

    @Override
    public final void setHardUnderlineLine(byte value) {
        if (readTwoBitField(20) != value) {
            writeTwoBitField(20, value);
            if (value == 1) {
                if (this.secondaryFormat.getFormatState().getFillType() == -1) {
                    this.secondaryFormat.getFormatState().setFillType((byte)0);
                }
            }
            notifyChanged();
            bumpVersion();
        }
    }

    @Override
    public final byte isHardUnderlineFill() {
        return readTwoBitField(22);
    }

    @Override
    public final void setHardUnderlineFill(byte value) {
        if (readTwoBitField(22) != value) {
            writeTwoBitField(22, value);
            if (value == 1) {
                if (this.secondaryFill.getFillType() == -1) {
                    this.secondaryFill.setFillType((byte)0);
                }
            }
            notifyChanged();
            bumpVersion();
        }
    }

    @Override
    public final float getFontHeight() {
        return this.fontHeight;
    }

    @Override
    public final void setFontHeight(float value) {
        float oldVal = this.fontHeight;
        this.fontHeight = com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.clampFloat(value, 1.0f, 4000.0f);
        if (this.fontHeight != oldVal) {
            notifyChanged();
            bumpVersion();
        }
    }

    /**
     * The one-element array is the out-parameter that findAncestorOfType writes into, seeded with
     * the current null. A null result is not kept, so each later call searches again until an
     * ancestor is found.
     */
    final DocumentHolder resolveStyleSheet() {
        if (this.styleSheet == null) {
            DocumentHolder[] tmp = new DocumentHolder[] {this.styleSheet};
            OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, this.owner, tmp);
            this.styleSheet = tmp[0];
        }
        return this.styleSheet;
    }

    final int getFlags() {
        return this.flags;
    }

    /**
     * Replaces every packed field at once without notifyChanged or bumpVersion; copyFrom relies on
     * this and bumps once at its end.
     */
    final void setFlags(int value) {
        this.flags = value;
    }

    final FontCache2 getFontTable() {
        return this.fontTable;
    }

    final ParagraphFormat6 getChangeListener() {
        return this.changeListener;
    }

    /**
     * Holds one listener at a time; a new value replaces the previous one.
     */
    final void setChangeListener(ParagraphFormat6 value) {
        this.changeListener = value;
    }

    /**
     * Returns null while unset; otherwise masks the stored index to its low 16 bits, e.g. 0x10003
     * looks up entry 3, and returns that entry's font.
     */
    @Override
    public final FontSettings2 getColorRef0() {
        if (!this.colorRef0.hasValue()) {
            return null;
        }
        return getFontTable().getEntry(this.colorRef0.getValue().intValue() & 0xFFFF).getFont();
    }

    @Override
    public final void setColorRef0(FontSettings2 value) {
        if (value != null) {
            this.colorRef0 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>(Integer.valueOf(getFontTable().cacheFont(0, value)));
        } else {
            this.colorRef0 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>();
        }
        notifyChanged();
        bumpVersion();
    }

    @Override
    public final FontSettings2 getColorRef1() {
        if (!this.colorRef1.hasValue()) {
            return null;
        }
        return getFontTable().getEntry(this.colorRef1.getValue().intValue() & 0xFFFF).getFont();
    }

    @Override
    public final void setColorRef1(FontSettings2 value) {
        // Same as setColorRef0 but caches under slot 1.
        if (value != null) {
            this.colorRef1 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>(Integer.valueOf(getFontTable().cacheFont(1, value)));
        } else {
            this.colorRef1 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>();
        }
        notifyChanged();
        bumpVersion();
    }

    @Override
    public final FontSettings2 getColorRef2() {
        if (!this.colorRef2.hasValue()) {
            return null;
        }
        return getFontTable().getEntry(this.colorRef2.getValue().intValue() & 0xFFFF).getFont();
    }

    @Override
    public final void setColorRef2(FontSettings2 value) {
        // Same as setColorRef0 but caches under slot 2.
        if (value != null) {
            this.colorRef2 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>(Integer.valueOf(getFontTable().cacheFont(2, value)));
        } else {
            this.colorRef2 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>();
        }
        notifyChanged();
        bumpVersion();
    }

    @Override
    public final FontSettings2 getColorRef3() {
        if (!this.colorRef3.hasValue()) {
            return null;
        }
        return getFontTable().getEntry(this.colorRef3.getValue().intValue() & 0xFFFF).getFont();
    }

    @Override
    public final void setColorRef3(FontSettings2 value) {
        if (value != null) {
            this.colorRef3 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>(Integer.valueOf(getFontTable().cacheFont(FontCache2.getScriptIndex(value.getFontName()), value)));
        } else {
            this.colorRef3 = new com.belvovio.signature.internal.chart.layout.ms.System.Nullable<Integer>();
        }
        notifyChanged();
        bumpVersion();
    }

    @Override
    public final float getEscapement() {
        return this.escapement;
    }

    @Override
    public final void setEscapement(float value) {
        if (this.escapement != value) {
            this.escapement = value;
            notifyChanged();
            bumpVersion();
        }
    }

    @Override
    public final float getKerningMinimalSize() {
        return this.kerningMinSize;
    }

    @Override
    public final void setKerningMinimalSize(float value) {
        if (this.kerningMinSize != value) {
            this.kerningMinSize = com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.clampFloat(value, 0.0f, 4000.0f);
            notifyChanged();
            bumpVersion();
        }
    }

    @Override
    public final String getLanguageId() {
        return this.languageId;
    }

    @Override
    public final void setLanguageId(String value) {
        // An empty string is normalised to null first, so "" and null compare equal and both clear
        // the field. A real change bumps the version but does not call notifyChanged.
        if (value != null && value.length() == 0) value = null;
        if (!com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.equalsNullSafe(this.languageId, value)) {
            this.languageId = value;
            bumpVersion();
        }
    }

    @Override
    public final String getAlternativeLanguageId() {
        return this.alternativeLanguageId;
    }

    @Override
    public final void setAlternativeLanguageId(String value) {
        // Same empty-to-null normalisation and version-only update as setLanguageId.
        if (value != null && value.length() == 0) value = null;
        if (!com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.equalsNullSafe(this.alternativeLanguageId, value)) {
            this.alternativeLanguageId = value;
            bumpVersion();
        }
    }

    @Override
    public final float getSpacing() {
        return this.spacing;
    }

    @Override
    public final void setSpacing(float value) {
        // Same compare-before-clampFloat order as the kerning setter, with bounds -1000 and 1000.
        if (this.spacing != value) {
            this.spacing = com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.clampFloat(value, -1000.0f, 1000.0f);
            notifyChanged();
            bumpVersion();
        }
    }

    @Override
    public final long getVersion() {
        // Adds this object's counter to the six format objects' counters as unsigned 32-bit
        // values, wrapping at 2^32: own 0xFFFFFFFF plus 1 from primaryFormat gives 0. A single
        // increment in any part changes the total; fontTable and extraFlags do not take part.
        long sum = version & 0xFFFFFFFFL;
        sum = (sum + (this.primaryFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        sum = (sum + (this.primaryFill.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        sum = (sum + (this.effects.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        sum = (sum + (this.highlight.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        sum = (sum + (this.secondaryFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        return (sum + (this.secondaryFill.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }

    protected final void bumpVersion() {
        this.version += 1L;
    }

    protected final void notifyChanged() {
        // Does nothing unless FeatureFlags.strictParsing or FeatureFlags.cacheEnabled is true. It
        // does not touch the version; the callers of notifyChanged bump it themselves.
        if (FeatureFlags.strictParsing || FeatureFlags.cacheEnabled) {
            if (getChangeListener() != null) getChangeListener().onUpdate(this);
            // When the owner is an Accumulator with non-null portion properties, the change is
            // forwarded to those properties as well.
            Accumulator accumulator = com.belvovio.signature.internal.chart.layout.common.types.TypeHelper.asType(getOwner(), Accumulator.class);
            if (accumulator != null && accumulator.getPortionProperties() != null) accumulator.getPortionProperties().notifyChanged();
        }

    }

    final boolean isFlagSet() {
        return flagSet;
    }

    final void setFlagSet(boolean isSet) {
        this.flagSet = isSet;
    }

    /**
     * Masks the two bits at shift, moves them down and subtracts one. The long mask keeps only the
     * selected bits, so neighbouring fields never leak in. Example: flags 2 at shift 0 gives (2 &
     * 3) >> 0 = 2, minus 1 = 1.
     */
    protected final byte readTwoBitField(int shift) {
        return (byte)(((((long) this.flags & 3L << shift & 0xFFFFFFFFL) & 0xFFFFFFFFL) >> shift) - 1);
    }

    protected final void writeTwoBitField(int shift, byte value) {
        // Clears the field before ORing, so an old value never mixes with the new one. Java
        // applies + before << before |. Example: writing 1 at shift 2 clears bits 2-3, then ORs 2
        // << 2 = 8.
        this.flags = this.flags & ~(3 << shift);
        this.flags = this.flags | value + 1 << shift;
    }

    /**
     * Reads one raw bit with no value+1 offset, unlike the field readers.
     */
    protected final boolean testFlagBit(int rightShift) {
        return (this.flags & 1 << rightShift) != 0;
    }

    /**
     * Sets or clears one bit without notifyChanged or bumpVersion; callers must do those steps
     * themselves.
     */
    protected final void setFlagBit(int rightShift, boolean val) {
        if (val)
            this.flags = this.flags | 1 << rightShift;
        else
            this.flags = this.flags & ~(1 << rightShift);
    }

    /**
     * Same arithmetic as readTwoBitField; used for cap type at bits 15-16 and strikethrough at
     * 17-18.
     */
    protected final byte readTwoBitSlot(int shift) {
        return (byte)(((((long) this.flags & 3L << shift & 0xFFFFFFFFL) & 0xFFFFFFFFL) >> shift) - 1);
    }

    protected final void writeTwoBitSlot(int shift, byte value) {
        this.flags = this.flags & ~(3 << shift);
        this.flags = this.flags | value + 1 << shift;
    }

    /**
     * Five-bit variant with mask 31 << shift. Example: stored 6144 at shift 10 gives 6144 >> 10 =
     * 6, minus 1 = 5.
     */
    protected final byte readFiveBitField(int shift) {
        return (byte)(((((long) this.flags & 31L << shift & 0xFFFFFFFFL) & 0xFFFFFFFFL) >> shift) - 1);
    }

    /**
     * value+1 must fit five bits, so value must lie in -1..30.
     */
    protected final void writeFiveBitField(int shift, byte value) {
        this.flags = this.flags & ~(31 << shift);
        this.flags = this.flags | value + 1 << shift;
    }

    @Override
    public final IChartElement getOwner() {
        return this.owner;
    }

    final IndexedLongProperty getExtraFlags() {
        return this.extraFlags;
    }


    /**
     * Overwrites this style from source. Packed bits and the second packed value come across only
     * when source is a TextStyleBase or StyledPortion; for any other ITextStyle they keep their
     * current values. Font slots go through the setters, so a null slot in source clears ours.
     * Floats and language ids are assigned directly, skipping clamping and notifications, and one
     * bumpVersion follows.
     */
    void copyFrom(ITextStyle source) {
        if (com.belvovio.signature.internal.chart.layout.common.types.TypeHelper.isInstanceOf(source, TextStyleBase.class)) {
            setFlags(((TextStyleBase)source).getFlags());
            getExtraFlags().setValue(((TextStyleBase)source).getExtraFlags().getValue());
        } else if (com.belvovio.signature.internal.chart.layout.common.types.TypeHelper.isInstanceOf(source, StyledPortion.class)) {
            // A StyledPortion supplies its packed bits through getDefaultDpi and its second packed
            // value through getHyperlinkProps. When this is a TextRunProperties, its font-size
            // holder also takes the portion's table-holder value.
            setFlags(((StyledPortion)source).getDefaultDpi());
            getExtraFlags().setValue(((StyledPortion) source).getHyperlinkProps().getValue());
            if (com.belvovio.signature.internal.chart.layout.common.types.TypeHelper.isInstanceOf(this, TextRunProperties.class)) {
                ((TextRunProperties) this).getFontSizeHolder().setValue(((StyledPortion) source).getTableHolder().getValue());
            }
        }
        setColorRef0(source.getColorRef0());
        setColorRef1(source.getColorRef1());
        setColorRef2(source.getColorRef2());
        setColorRef3(source.getColorRef3());

        // The existing format objects absorb the source's through their own mergeFrom, addFill and
        // copy methods rather than being replaced.
        this.primaryFormat.mergeFrom(source.getPrimaryFormat());
        this.secondaryFormat.mergeFrom(source.getSecondaryFormat());
        this.primaryFill.addFill(source.getPrimaryFill());
        this.effects.copyFrom(source.getEffects());
        this.secondaryFill.addFill(source.getSecondaryFill());
        this.highlight.copyFrom2(source.getHighlight());
        // Direct assignment copies NaN and null from source as they are, which marks those
        // properties unset here.
        this.fontHeight = source.getFontHeight();
        this.kerningMinSize = source.getKerningMinimalSize();
        this.escapement = source.getEscapement();
        this.spacing = source.getSpacing();
        this.languageId = source.getLanguageId();
        this.alternativeLanguageId = source.getAlternativeLanguageId();
        bumpVersion();
    }


    /**
     * Pushes only this style's set values into target through target's setters, so target keeps
     * its own value wherever this one is -1, NaN or null, and each change fires target's
     * notifications. Target's format objects are cast to LineFormat5, FillFormat4, EffectFormat
     * and SolidColorFormat, so a target built on other classes throws ClassCastException.
     */
    void copyTo(ITextStyle target) {
        if (getColorRef0() != null) target.setColorRef0(getColorRef0());
        if (getColorRef1() != null) target.setColorRef1(getColorRef1());
        if (getColorRef2() != null) target.setColorRef2(getColorRef2());
        if (getColorRef3() != null) target.setColorRef3(getColorRef3());

        // A line format counts as set when isFormatNotDefined is false; fills and the highlight
        // count as set when their type is not -1.
        if (!this.primaryFormat.isFormatNotDefined()) ((LineFormat5) target.getPrimaryFormat()).mergeFrom((LineFormatReadable) this.primaryFormat);
        if (!this.secondaryFormat.isFormatNotDefined()) ((LineFormat5) target.getSecondaryFormat()).mergeFrom((LineFormatReadable) this.secondaryFormat);
        if (this.primaryFill.getFillType() != -1) ((FillFormat4) target.getPrimaryFill()).addFill(this.primaryFill);
        if (this.secondaryFill.getFillType() != -1) ((FillFormat4) target.getSecondaryFill()).addFill(this.secondaryFill);
        if (this.effects != null) ((EffectFormat) target.getEffects()).copyFrom(this.effects);
        if (this.highlight.getColorType() != -1) ((SolidColorFormat) target.getHighlight()).copyFrom2((FontCharMetrics) this.highlight);

        // When target is a TextStyleBase, these setters apply their clampFloat bounds, e.g. a
        // spacing of 1500 goes through clampFloat with bounds -1000 and 1000.
        if (!com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.fontHeight)) target.setFontHeight(this.fontHeight);
        if (!com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.kerningMinSize)) target.setKerningMinimalSize(this.kerningMinSize);
        if (!com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.escapement)) target.setEscapement(this.escapement);
        if (!com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.spacing)) target.setSpacing(this.spacing);

        if (this.languageId != null) target.setLanguageId(this.languageId);
        if (this.alternativeLanguageId != null) target.setAlternativeLanguageId(this.alternativeLanguageId);
        // Each packed property moves only when it is not -1. A hard underline value of 1 also lets
        // target's setter give its secondary format or fill a fill type.
        if (getFontBold() != -1) target.setFontBold(getFontBold());
        if (getFontItalic() != -1) target.setFontItalic(getFontItalic());
        if (getKumimoji() != -1) target.setKumimoji(getKumimoji());
        if (getNormaliseHeight() != -1) target.setNormaliseHeight(getNormaliseHeight());
        if (getProofDisabled() != -1) target.setProofDisabled(getProofDisabled());
        if (getFontUnderline() != -1) target.setFontUnderline(getFontUnderline());
        if (getTextCapType() != -1) target.setTextCapType(getTextCapType());
        if (getStrikethroughType() != -1) target.setStrikethroughType(getStrikethroughType());
        if (isHardUnderlineLine() != -1) target.setHardUnderlineLine(isHardUnderlineLine());
        if (isHardUnderlineFill() != -1) target.setHardUnderlineFill(isHardUnderlineFill());
    }


    /**
     * Fills only the properties unset here and keeps the set ones. The four font slots act as one
     * group: they are copied, nulls included, only when all four are null here, so one set slot
     * blocks the other three. Effects are not merged. Floats and language ids are assigned
     * directly; packed properties use the setters, where copying -1 onto -1 changes nothing.
     */
    void mergeFrom(ITextStyle source) {
        if (getColorRef0() == null && getColorRef1() == null && getColorRef2() == null && getColorRef3() == null) {
            setColorRef0(source.getColorRef0());
            setColorRef1(source.getColorRef1());
            setColorRef2(source.getColorRef2());
            setColorRef3(source.getColorRef3());
        }
        if (this.primaryFormat.isFormatNotDefined()) this.primaryFormat.mergeFrom(source.getPrimaryFormat());
        if (this.secondaryFormat.isFormatNotDefined()) this.secondaryFormat.mergeFrom(source.getSecondaryFormat());
        // The source fill is added whenever ours is unset, even if the source's type is also -1.
        if (this.primaryFill.getFillType() == -1) this.primaryFill.addFill(source.getPrimaryFill());
        if (this.secondaryFill.getFillType() == -1) this.secondaryFill.addFill(source.getSecondaryFill());

        if (this.highlight.getColorType() == -1) this.highlight.copyFrom2(source.getHighlight());

        // Direct assignment skips clampFloat and notifyChanged; only the packed setters below
        // notify and bump the version.
        if (com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.fontHeight)) this.fontHeight = source.getFontHeight();
        if (com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.kerningMinSize)) this.kerningMinSize = source.getKerningMinimalSize();
        if (com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.escapement)) this.escapement = source.getEscapement();
        if (com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.spacing)) this.spacing = source.getSpacing();

        if (this.languageId == null) this.languageId = source.getLanguageId();
        if (this.alternativeLanguageId == null) this.alternativeLanguageId = source.getAlternativeLanguageId();
        if (getFontBold() == -1) setFontBold(source.getFontBold());
        if (getFontItalic() == -1) setFontItalic(source.getFontItalic());
        if (getKumimoji() == -1) setKumimoji(source.getKumimoji());
        if (getNormaliseHeight() == -1) setNormaliseHeight(source.getNormaliseHeight());
        if (getProofDisabled() == -1) setProofDisabled(source.getProofDisabled());
        if (getFontUnderline() == -1) setFontUnderline(source.getFontUnderline());
        if (getTextCapType() == -1) setTextCapType(source.getTextCapType());
        if (getStrikethroughType() == -1) setStrikethroughType(source.getStrikethroughType());
        if (isHardUnderlineLine() == -1) setHardUnderlineLine(source.isHardUnderlineLine());
        if (isHardUnderlineFill() == -1) setHardUnderlineFill(source.isHardUnderlineFill());
    }


    /**
     * Same fill-the-gaps rule, fed from an IEffectiveTextStyle whose yes/no properties are
     * booleans. true becomes 1 and false becomes 0, so those fields always end up set. Fills are
     * merged only when the source fill type is set, and the highlight is rebuilt from the source's
     * highlight color through ArgbColor.fromColor.
     */
    void mergeFrom(IEffectiveTextStyle source) {
        if (getColorRef0() == null && getColorRef1() == null && getColorRef2() == null && getColorRef3() == null) {
            setColorRef0(source.getColorRef0());
            setColorRef1(source.getColorRef1());
            setColorRef2(source.getColorRef2());
            setColorRef3(source.getColorRef3());
        }
        if (this.primaryFormat.isFormatNotDefined()) this.primaryFormat.mergeFrom(source.getLineFormat());
        if (this.secondaryFormat.isFormatNotDefined()) this.secondaryFormat.mergeFrom(source.getSecondaryLineFormat());
        if (this.primaryFill.getFillType() == -1 && source.getFillFormat().getFillType() != -1) this.primaryFill.addFill(source.getFillFormat());
        if (this.secondaryFill.getFillType() == -1 && source.getSecondaryFillFormat().getFillType() != -1) this.secondaryFill.addFill(source.getSecondaryFillFormat());

        if (this.highlight.getColorType() == -1) this.highlight.copyFrom2(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.fromColor(source.getHighlightColor()));

        if (com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.fontHeight)) this.fontHeight = source.getFontHeight();
        if (com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.kerningMinSize)) this.kerningMinSize = source.getKerningMinimalSize();
        if (com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.escapement)) this.escapement = source.getEscapement();
        if (com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.spacing)) this.spacing = source.getSpacing();

        if (this.languageId == null) this.languageId = source.getLanguageId();
        if (this.alternativeLanguageId == null) this.alternativeLanguageId = source.getAlternativeLanguageId();
        if (getFontBold() == -1) setFontBold(source.getFontBold() ? (byte) 1 : 0);
        if (getFontItalic() == -1) setFontItalic(source.getFontItalic() ? (byte) 1 : 0);
        if (getKumimoji() == -1) setKumimoji(source.getKumimoji() ? (byte) 1 : 0);
        if (getNormaliseHeight() == -1) setNormaliseHeight(source.getNormaliseHeight() ? (byte) 1 : 0);
        if (getProofDisabled() == -1) setProofDisabled(source.getProofDisabled() ? (byte) 1 : 0);
        // Underline, cap and strikethrough arrive as bytes and are passed on as given, so a source
        // value of -1 leaves them unset.
        if (getFontUnderline() == -1) setFontUnderline(source.getFontUnderline());
        if (getTextCapType() == -1) setTextCapType(source.getTextCapType());
        if (getStrikethroughType() == -1) setStrikethroughType(source.getStrikethroughType());
        if (isHardUnderlineLine() == -1) setHardUnderlineLine(source.isHardUnderlineLine() ? (byte) 1 : 0);
        if (isHardUnderlineFill() == -1) setHardUnderlineFill(source.isHardUnderlineFill() ? (byte) 1 : 0);
    }


    /**
     * For each unset property, takes source's value when it is set. Otherwise, when fallback has
     * it set, writes a fixed default rather than fallback's value; otherwise the property stays
     * unset. Language ids have no fallback step. Between strikethrough and hard underline, this
     * and source are cast directly to BookmarkField to OR their smart-tag-clean values. That step
     * runs unconditionally, so both must be BookmarkField instances.
     */
    void mergeFromWithFallback(ITextStyle source, ITextStyle fallback) {
        // color refs
        if (getColorRef0() == null) {
            // Example: ours null, source null and fallback set gives FontDescriptor.DEFAULT in
            // slot 0.
            if (source.getColorRef0() != null) setColorRef0(source.getColorRef0());
            else if (fallback.getColorRef0() != null) setColorRef0(FontDescriptor.DEFAULT);
        }
        if (getColorRef1() == null) {
            if (source.getColorRef1() != null) setColorRef1(source.getColorRef1());
            else if (fallback.getColorRef1() != null) setColorRef1(FontDescriptor.DEFAULT);
        }
        if (getColorRef2() == null) {
            if (source.getColorRef2() != null) setColorRef2(source.getColorRef2());
            else if (fallback.getColorRef2() != null) setColorRef2(FontDescriptor.DEFAULT);
        }
        if (getColorRef3() == null) {
            if (source.getColorRef3() != null) setColorRef3(source.getColorRef3());
            else if (fallback.getColorRef3() != null) setColorRef3(FontDescriptor.DEFAULT);
        }

        // When only fallback defines a line format, ours gets fill type 0 on its format state
        // instead of a copy of any format.
        if (this.primaryFormat.isFormatNotDefined()) {
            if (!source.getPrimaryFormat().isFormatNotDefined()) this.primaryFormat.mergeFrom(source.getPrimaryFormat());
            else if (!fallback.getPrimaryFormat().isFormatNotDefined()) this.primaryFormat.getFormatState().setFillType((byte)0);
        }
        if (this.secondaryFormat.isFormatNotDefined()) {
            if (!source.getSecondaryFormat().isFormatNotDefined()) this.secondaryFormat.mergeFrom(source.getSecondaryFormat());
            else if (!fallback.getSecondaryFormat().isFormatNotDefined()) this.secondaryFormat.getFormatState().setFillType((byte)0);
        }

        // The fill default is type 1 with scheme color 12 on its picture color.
        if (this.primaryFill.getFillType() == -1) {
            if (source.getPrimaryFill().getFillType() != -1) this.primaryFill.addFill(source.getPrimaryFill());
            else if (fallback.getPrimaryFill().getFillType() != -1) {
                this.primaryFill.setFillType((byte)1);
                this.primaryFill.getPictureColor().setSchemeColor(12);
            }
        }

        if (this.secondaryFill.getFillType() == -1) {
            if (source.getSecondaryFill().getFillType() != -1) this.secondaryFill.addFill(source.getSecondaryFill());
            else if (fallback.getSecondaryFill().getFillType() != -1) {
                this.secondaryFill.setFillType((byte)1);
                this.secondaryFill.getPictureColor().setSchemeColor(12);
            }
        }

        // The highlight default is preset color 136.
        if (this.highlight.getColorType() == -1) {
            if (source.getHighlight().getColorType() != -1) this.highlight.copyFrom2(source.getHighlight());
            else if (fallback.getHighlight().getColorType() != -1) this.highlight.setPresetColor(136);
        }

        // Example: ours NaN, source NaN and fallback 24 gives a fontHeight of 18, not 24. The
        // other float defaults are kerning 12, escapement 0 and spacing 0, each assigned directly
        // without clamping.
        if (com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.fontHeight)) {
            if (!com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(source.getFontHeight())) this.fontHeight = source.getFontHeight();
            else if (!com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(fallback.getFontHeight())) this.fontHeight = 18.0f;
        }

        if (com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.kerningMinSize)) {
            if (!com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(source.getKerningMinimalSize())) this.kerningMinSize = source.getKerningMinimalSize();
            else if (!com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(fallback.getKerningMinimalSize())) this.kerningMinSize = 12.0f;
        }

        if (com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.escapement)) {
            if (!com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(source.getEscapement())) this.escapement = source.getEscapement();
            else if (!com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(fallback.getEscapement())) this.escapement = 0.0f;
        }

        if (com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(this.spacing)) {
            if (!com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(source.getSpacing())) this.spacing = source.getSpacing();
            else if (!com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils.isNaN(fallback.getSpacing())) this.spacing = 0.0f;
        }

        if (this.languageId == null && source.getLanguageId() != null) this.languageId = source.getLanguageId();
        if (this.alternativeLanguageId == null && source.getAlternativeLanguageId() != null) this.alternativeLanguageId = source.getAlternativeLanguageId();

        // Packed properties default to 0 when only fallback sets them, and they are written
        // through the setters, so each change notifies and bumps the version.
        if (getFontBold() == -1) {
            if (source.getFontBold() != -1) setFontBold(source.getFontBold());
            else if (fallback.getFontBold() != -1) setFontBold((byte)0);
        }
        if (getFontItalic() == -1) {
            if (source.getFontItalic() != -1) setFontItalic(source.getFontItalic());
            else if (fallback.getFontItalic() != -1) setFontItalic((byte)0);
        }
        if (getKumimoji() == -1) {
            if (source.getKumimoji() != -1) setKumimoji(source.getKumimoji());
            else if (fallback.getKumimoji() != -1) setKumimoji((byte)0);
        }
        if (getNormaliseHeight() == -1) {
            if (source.getNormaliseHeight() != -1) setNormaliseHeight(source.getNormaliseHeight());
            else if (fallback.getNormaliseHeight() != -1) setNormaliseHeight((byte)0);
        }
        if (getProofDisabled() == -1) {
            if (source.getProofDisabled() != -1) setProofDisabled(source.getProofDisabled());
            else if (fallback.getProofDisabled() != -1) setProofDisabled((byte)0);
        }
        if (getFontUnderline() == -1) {
            if (source.getFontUnderline() != -1) setFontUnderline(source.getFontUnderline());
            else if (fallback.getFontUnderline() != -1) setFontUnderline((byte)0);
        }
        if (getTextCapType() == -1) {
            if (source.getTextCapType() != -1) setTextCapType(source.getTextCapType());
            else if (fallback.getTextCapType() != -1) setTextCapType((byte)0);
        }
        if (getStrikethroughType() == -1) {
            if (source.getStrikethroughType() != -1) setStrikethroughType(source.getStrikethroughType());
            else if (fallback.getStrikethroughType() != -1) setStrikethroughType((byte)0);
        }
        ((BookmarkField)this).setSmartTagClean(((BookmarkField)this).getSmartTagClean() | ((BookmarkField)source).getSmartTagClean());
        // A default of 0 does not add a fill type to the secondary line format, because that step
        // runs only for 1; a value of 1 taken from source does add one.
        if (isHardUnderlineLine() == -1) {
            if (source.isHardUnderlineLine() != -1) setHardUnderlineLine(source.isHardUnderlineLine());
            else if (fallback.isHardUnderlineLine() != -1) setHardUnderlineLine((byte)0);
        }
        if (isHardUnderlineFill() == -1) {
            if (source.isHardUnderlineFill() != -1) setHardUnderlineFill(source.isHardUnderlineFill());
            else if (fallback.isHardUnderlineFill() != -1) setHardUnderlineFill((byte)0);
        }


        // asType yields null for anything that is not a BookmarkField. The click hyperlink,
        // mouse-over hyperlink and bookmark id are copied one by one, each only when ours is null
        // and source's is not.
        BookmarkField field = TypeHelper.asType(this, BookmarkField.class);
        BookmarkField src = TypeHelper.asType(source, BookmarkField.class);
        if (field != null && src != null) {
            if (field.getClickHyperlink() == null && src.getClickHyperlink() != null) field.setClickHyperlink(src.getClickHyperlink());
            if (field.getMouseOverHyperlink() == null && src.getMouseOverHyperlink() != null) field.setMouseOverHyperlink(src.getMouseOverHyperlink());
            if (field.getBookmarkId() == null && src.getBookmarkId() != null) field.setBookmarkId(src.getBookmarkId());
        }

    }

    /**
     * Any ITextStyle may compare equal. Packed bits and the second packed value are checked only
     * when obj is a TextStyleBase, StyledPortion or VersionedPart, the latter two through
     * getDefaultDpi and getHyperlinkProps; for other implementations only the values below count.
     * Font slots compare the resolved fonts, not the stored indices.
     */
    @Override
    public boolean equals(Object obj) {
        ITextStyle style = TypeHelper.asType(obj, ITextStyle.class);
        if (style == null) return false;

        if (TypeHelper.isInstanceOf(style, TextStyleBase.class)) {
            // The second packed values are compared on their low 32 bits only.
            if (this.getFlags() != ((TextStyleBase)style).getFlags() || (this.getExtraFlags().getValue() & 0xFFFFFFFFL) != (((TextStyleBase)style).getExtraFlags().getValue() & 0xFFFFFFFFL)) return false;
        } else if (TypeHelper.isInstanceOf(style, StyledPortion.class)) {
            if (this.getFlags() != ((StyledPortion)style).getDefaultDpi() || (this.getExtraFlags().getValue() & 0xFFFFFFFFL) != (((StyledPortion)style).getHyperlinkProps().getValue() & 0xFFFFFFFFL)) return false;
        } else if (TypeHelper.isInstanceOf(style, VersionedPart.class)) {
            if (this.getFlags() != ((VersionedPart)style).getDefaultDpi() || (this.getExtraFlags().getValue() & 0xFFFFFFFFL) != (((VersionedPart)style).getHyperlinkProps().getValue() & 0xFFFFFFFFL)) return false;
        }

        // Stops at the first difference. Floats go through floatEquals and format objects through
        // objectEquals, with effects and highlight included.
        return
                com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.objectEquals(this.getPrimaryFormat(), style.getPrimaryFormat())
                        && com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.objectEquals(this.getPrimaryFill(), style.getPrimaryFill())
                        && com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.objectEquals(this.getEffects(), style.getEffects())
                        && com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.objectEquals(this.getHighlight(), style.getHighlight())
                        && com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.objectEquals(this.getSecondaryFormat(), style.getSecondaryFormat())
                        && com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.objectEquals(this.getSecondaryFill(), style.getSecondaryFill())
                        && com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.floatEquals(this.getFontHeight(), style.getFontHeight())
                        && com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.objectEquals(this.getColorRef0(), style.getColorRef0())
                        && com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.objectEquals(this.getColorRef1(), style.getColorRef1())
                        && com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.objectEquals(this.getColorRef2(), style.getColorRef2())
                        && com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.objectEquals(this.getColorRef3(), style.getColorRef3())
                        && com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.floatEquals(this.getEscapement(), style.getEscapement())
                        && com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.floatEquals(this.getKerningMinimalSize(), style.getKerningMinimalSize())
                        && com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.equalsNullSafe(this.getLanguageId(), style.getLanguageId())
                        && com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.equalsNullSafe(this.getAlternativeLanguageId(), style.getAlternativeLanguageId())
                        && com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.floatEquals(this.getSpacing(), style.getSpacing());
    }

    @Override
    public int hashCode() {
        // Built only from values that equals compares exactly for every ITextStyle.
        int result = this.getLanguageId() != null ? this.getLanguageId().hashCode() : 0;
        // Computes 31 * hash(languageId) + hash(alternativeLanguageId); two styles with neither id
        // set hash to 0.
        return 31 * result + (this.getAlternativeLanguageId() != null ? this.getAlternativeLanguageId().hashCode() : 0);
    }
}
