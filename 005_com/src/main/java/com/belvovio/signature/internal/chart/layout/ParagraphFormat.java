/*
 * Holds one paragraph's formatting as a set of TrackedValue fields, plus a bullet frame, an
 * ordered tab-stop dictionary keyed by position, and run properties. initialize() gives every
 * field a sentinel value (-1, NaN or (byte)255). createDefault fills them with concrete values,
 * while the empty and null shared instances keep the sentinels. Values enter through
 * copyFormatFrom (from another ParagraphFormat), populateFrom and readFormatFrom (from a
 * ParagraphFormat6), and applyFontDefaults (theme or cached fonts); the overrides at the end route
 * the base class's untyped calls to these. getParentFormat and getDefaultFormat supply the parent
 * or fallback format that inherited values resolve against.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.model.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.model.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.model.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.model.ms.System.Disposable;

/**
 * Represents paragraph text formatting properties for
 * {@link ParagraphFormat5}.
 */
class ParagraphFormat extends LayeredVisualNode implements ParagraphFormat5 {
    /**
     * Bullet settings, constructed by initialize() with this format as owner and returned by
     * getFrame().
     */
    BulletFormat frame;
    /**
     * Each tracked field also has an inline initializer, but both constructors call initialize(),
     * which runs after these initializers and replaces each one with a sentinel-valued
     * TrackedValue.
     */
    TrackedValue<Short> depth = new TrackedValue<Short>();
    TrackedValue<Integer> alignment = new TrackedValue<Integer>();
    TrackedValue<Float> spaceWithin = new TrackedValue<Float>();
    TrackedValue<Float> spaceBefore = new TrackedValue<Float>();
    TrackedValue<Float> spaceAfter = new TrackedValue<Float>();
    /**
     * Once set, the four byte fields hold 0 or 1. The boolean getters test == 1, so the sentinel
     * (byte)255, which is -1 as a signed byte, reads as false.
     */
    TrackedValue<Byte> eastAsianLineBreak = new TrackedValue<Byte>();
    TrackedValue<Byte> rightToLeft = new TrackedValue<Byte>();
    TrackedValue<Byte> latinLineBreak = new TrackedValue<Byte>();
    TrackedValue<Byte> hangingPunctuation = new TrackedValue<Byte>();
    TrackedValue<Float> marginLeft = new TrackedValue<Float>();
    TrackedValue<Float> marginRight = new TrackedValue<Float>();
    TrackedValue<Float> indent = new TrackedValue<Float>();
    TrackedValue<Float> defaultTabSize = new TrackedValue<Float>();
    /**
     * Tab stops keyed by their position as a Double; each loader that rebuilds this dictionary
     * uses each stop's getPosition() as the key.
     */
    OrderedDictionary<Double, SegmentPoint> tabStops;
    TrackedValue<Integer> fontAlignment = new TrackedValue<Integer>();
    /**
     * Replaced outright by createDefault and createDefaultWithoutFonts; the other paths copy or
     * load into the existing object.
     */
    EffectiveRunProperties fontFormat;
    /**
     * Static initializers run in textual order, so defaultInstance is built before emptyInstance
     * and nullInstance exist; createDefault must not rely on those two.
     */
    private final static ParagraphFormat defaultInstance = ParagraphFormat.createDefault();
    private final static ParagraphFormat emptyInstance = ParagraphFormat.createEmpty();
    /**
     * Parentless helper used only as the receiver in resolveUndefined; applyFontDefaults writes
     * into its fontFormat, so those values persist from one call to the next.
     */
    private final static ParagraphFormat nullInstance = new ParagraphFormat((ParagraphFormat6) null);

    /**
     * Both constructors hand the parent to LayeredVisualNode and then reset every field through
     * initialize().
     */
    ParagraphFormat(ParagraphFormat6 parent) {
        super(parent);
        initialize();
    }

    ParagraphFormat(ListStyle parent) {
        super(parent);
        initialize();
    }

    @Override
    public final ListDocument getFrame() {
        return frame;
    }

    @Override
    public final short getDepth() {
        return this.depth.getValue();
    }

    @Override
    public final int getAlignment() {
        return this.alignment.getValue();
    }

    @Override
    public final float getSpaceWithin() {
        return this.spaceWithin.getValue();
    }

    @Override
    public final float getSpaceBefore() {
        return this.spaceBefore.getValue();
    }

    @Override
    public final float getSpaceAfter() {
        return this.spaceAfter.getValue();
    }

    @Override
    public final boolean getEastAsianLineBreak() {
        return this.eastAsianLineBreak.getValue() == 1;
    }

    @Override
    public final boolean getRightToLeft() {
        return this.rightToLeft.getValue() == 1;
    }

    @Override
    public final boolean getLatinLineBreak() {
        return this.latinLineBreak.getValue() == 1;
    }

    @Override
    public final boolean getHangingPunctuation() {
        return this.hangingPunctuation.getValue() == 1;
    }

    @Override
    public final float getMarginLeft() {
        return this.marginLeft.getValue();
    }

    @Override
    public final float getMarginRight() {
        return this.marginRight.getValue();
    }

    @Override
    public final float getIndent() {
        return this.indent.getValue();
    }

    @Override
    public final float getDefaultTabSize() {
        return this.defaultTabSize.getValue();
    }

    /**
     * Builds a new array on each call, in dictionary order, casting each stored SegmentPoint to
     * PositionReadOnly; an empty dictionary yields a zero-length array.
     */
    @Override
    public final PositionReadOnly[] getTabStopArray() {
        PositionReadOnly[] newStops = new PositionReadOnly[tabStops.size()];
        for (int i = 0; i < tabStops.size(); i++) {
            newStops[i] = (PositionReadOnly) tabStops.values().get_Item(i);
        }
        return newStops;
    }

    @Override
    public final int getFontAlignment() {
        return this.fontAlignment.getValue();
    }

    @Override
    public final RunProperties getFontSettings() {
        return this.fontFormat;
    }

    /**
     * Sentinels are -1 for depth, alignment and fontAlignment, NaN for the float measurements, and
     * (byte)255 for the four flags; tabStops starts empty.
     */
    private void initialize() {
        this.frame = new BulletFormat(this);
        this.depth = new TrackedValue<Short>((short) -1);
        this.alignment = new TrackedValue<Integer>(-1);
        this.spaceWithin = new TrackedValue<Float>(Float.NaN);
        this.spaceBefore = new TrackedValue<Float>(Float.NaN);
        this.spaceAfter = new TrackedValue<Float>(Float.NaN);
        this.eastAsianLineBreak = new TrackedValue<Byte>((byte) 255);
        this.rightToLeft = new TrackedValue<Byte>((byte) 255);
        this.latinLineBreak = new TrackedValue<Byte>((byte) 255);
        this.hangingPunctuation = new TrackedValue<Byte>((byte) 255);
        this.marginLeft = new TrackedValue<Float>(Float.NaN);
        this.marginRight = new TrackedValue<Float>(Float.NaN);
        this.indent = new TrackedValue<Float>(Float.NaN);
        this.defaultTabSize = new TrackedValue<Float>(Float.NaN);
        this.tabStops = new OrderedDictionary<Double, SegmentPoint>();
        this.fontAlignment = new TrackedValue<Integer>(-1);
        this.fontFormat = new EffectiveRunProperties(this);
    }

    /**
     * Picks the inherited format by the type of format's parent reference. No parent gives the
     * shared default, and a ShapeRun gives the list-style level at its depth. ShapeTextFormat and
     * Styled parents read tab formats from other owners, and any other type throws
     * NotImplementedException.
     */
    ParagraphFormat getParentFormat(ParagraphFormat6 format) {
        IndexEntriesElement parent = format.getParentRef();
        if (parent == null) {
            return getDefaultFormat();
        } else if (TypeHelper.isInstance(parent, ShapeRun.class)) {
            ShapeRun shapeRun = (ShapeRun) parent;
            TextLevelStyles textLevelStyles = shapeRun.getParentCollection().getTextBody().getFormat().getLevels();
            // The cast requires the text body's levels to be a TextLevelStylesImpl.
            TextLevelStylesInternal listStyles = ((TextLevelStylesImpl) textLevelStyles).getOrCreateLevels();
            // A depth of 0 or below selects level 0: depth -1 and depth 0 both map to index 0,
            // while depth 3 maps to index 3.
            return (ParagraphFormat) listStyles.getLevel(shapeRun.getContent().getDepth() > 0 ? shapeRun.getContent().getDepth() : 0);
        } else if (TypeHelper.isInstance(parent, ShapeTextFormat.class)) {
            return ((ShapeTextFormat) parent).getOwner().getTextFrame().getParagraph().getTabs();
        } else if (TypeHelper.isInstance(parent, Styled.class)) {
            return ((ParagraphFormat6) ((Styled) parent).getShadowFormat().getOwnerFormat()).getTabs();
        }
        throw new NotImplementedException();
    }

    ParagraphFormat getDefaultFormat() {
        return defaultInstance;
    }

    /**
     * Builds the fallback every parent chain can end at: depth 0, alignment 0, line spacing 100,
     * no extra spacing, margins or indent, hanging punctuation on, the other flags off, a default
     * tab of 72, and a type-0 bullet with a black colour and start number 1.
     */
    private static ParagraphFormat createDefault() {
        ParagraphFormat defaultInstance = new ParagraphFormat((ParagraphFormat6) null);
        defaultInstance.frame.type = 0;
        defaultInstance.frame.character = -1;
        defaultInstance.frame.fontData = FontCache2.defaultFont;
        defaultInstance.frame.height = 100f;
        defaultInstance.frame.numberedStartWith = 1;
        defaultInstance.frame.numberedStyle = 3;
        defaultInstance.frame.colorData.add(ArgbColor.getBlack().copyOf());
        defaultInstance.frame.hardColor = false;
        defaultInstance.frame.hardFont = false;
        defaultInstance.depth.setValue((short) 0);
        defaultInstance.alignment.setValue(0);
        defaultInstance.spaceWithin.setValue(100f);
        defaultInstance.spaceBefore.setValue(0f);
        defaultInstance.spaceAfter.setValue(0f);
        defaultInstance.eastAsianLineBreak.setValue((byte) 0);
        defaultInstance.rightToLeft.setValue((byte) 0);
        defaultInstance.latinLineBreak.setValue((byte) 0);
        defaultInstance.hangingPunctuation.setValue((byte) 1);
        defaultInstance.marginLeft.setValue(0f);
        defaultInstance.marginRight.setValue(0f);
        defaultInstance.indent.setValue(0f);
        defaultInstance.defaultTabSize.setValue(72f);
        defaultInstance.fontAlignment.setValue(0);
        defaultInstance.fontFormat = EffectiveRunProperties.createDefault();
        return defaultInstance;
    }

    static ParagraphFormat getEmpty() {
        return emptyInstance;
    }

    /**
     * Leaves every field at its initialize() sentinel.
     */
    private static ParagraphFormat createEmpty() {
        return new ParagraphFormat((ParagraphFormat6) null);
    }

    /**
     * Like createDefault, but with the smaller run-property default. Each call returns a new
     * instance, never the shared defaultInstance.
     */
    static ParagraphFormat createDefaultWithoutFonts() {
        ParagraphFormat defaultInstance = createDefault();
        defaultInstance.fontFormat = EffectiveRunProperties.createSmallDefault();
        return defaultInstance;
    }

    /**
     * Overwrites every field from source. Tracked values are taken from copies, and each tab stop
     * is rebuilt as a new SegmentPoint, so this format never holds source's SegmentPoint objects.
     */
    void copyFormatFrom(ParagraphFormat source) {
        this.frame.copyFrom(source.frame);
        this.depth.copyValueFrom(source.depth.copy());
        this.alignment.copyValueFrom(source.alignment.copy());
        this.spaceWithin.copyValueFrom(source.spaceWithin.copy());
        this.spaceBefore.copyValueFrom(source.spaceBefore.copy());
        this.spaceAfter.copyValueFrom(source.spaceAfter.copy());
        this.eastAsianLineBreak.copyValueFrom(source.eastAsianLineBreak.copy());
        this.rightToLeft.copyValueFrom(source.rightToLeft.copy());
        this.latinLineBreak.copyValueFrom(source.latinLineBreak.copy());
        this.hangingPunctuation.copyValueFrom(source.hangingPunctuation.copy());
        this.marginLeft.copyValueFrom(source.marginLeft.copy());
        this.marginRight.copyValueFrom(source.marginRight.copy());
        this.indent.copyValueFrom(source.indent.copy());
        this.defaultTabSize.copyValueFrom(source.defaultTabSize.copy());
        // Clearing first drops stops that source lacks; a source with no stops leaves this format
        // with none.
        this.tabStops.clear();
        {
            Iterator iterator = source.tabStops.iterator();
            try {
                while (iterator.hasNext()) {
                    DictionaryEntry pair = (DictionaryEntry) iterator.next();
                    SegmentPoint item = new SegmentPoint();
                    item.copyFrom((SegmentPoint) pair.getValue());
                    this.tabStops.addItem(Double.valueOf(item.getPosition()), item);
                }
            } finally {
                // Disposes the iterator only if it implements Disposable; the finally block also
                // runs when a cast or copy inside the loop throws.
                if (TypeHelper.isAssignable(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        this.fontAlignment.copyValueFrom(source.fontAlignment.copy());
        this.fontFormat.copyFrom(source.fontFormat);
    }

    /**
     * A null source changes nothing. Scalar fields go through setValueIfChanged, but tab stops are
     * always cleared and rebuilt, so a source with no tab stops empties this format's list.
     */
    final void populateFrom(ParagraphFormat6 source) {
        if (source == null) {
            return;
        }
        // The cast requires source's text format to be a BulletSettings; any other type throws
        // ClassCastException.
        this.frame.mergeFrom((BulletSettings) source.getTextFormatInternal());
        this.depth.setValueIfChanged(source.getRawDepth());
        this.alignment.setValueIfChanged(source.getAlignment());
        this.spaceWithin.setValueIfChanged(source.getSpaceWithin());
        this.spaceBefore.setValueIfChanged(source.getSpaceBefore());
        this.spaceAfter.setValueIfChanged(source.getSpaceAfter());
        this.eastAsianLineBreak.setValueIfChanged(source.getEastAsianLineBreak());
        this.rightToLeft.setValueIfChanged(source.getRightToLeft());
        this.latinLineBreak.setValueIfChanged(source.getLatinLineBreak());
        this.hangingPunctuation.setValueIfChanged(source.getHangingPunctuation());
        this.marginLeft.setValueIfChanged(source.getMarginLeft());
        this.marginRight.setValueIfChanged(source.getMarginRight());
        this.indent.setValueIfChanged(source.getIndent());
        this.defaultTabSize.setValueIfChanged(source.getDefaultTabSize());
        this.tabStops.clear();
        {
            Iterator iterator = source.getTabStops().iterator();
            try {
                while (iterator.hasNext()) {
                    TabStop stop = (TabStop) iterator.next();
                    SegmentPoint item = new SegmentPoint();
                    item.assignFrom(stop);
                    this.tabStops.addItem(Double.valueOf(item.getPosition()), item);
                }
            } finally {
                if (TypeHelper.isAssignable(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        this.fontAlignment.setValueIfChanged(source.getFontAlignment());
        // Run properties load from the source's frame, not from its text format.
        this.fontFormat.loadFrom(source.getFrameInternal());
    }

    /**
     * Applies inherited values and then up to two font sources to fontFormat, returning true when
     * either one applied. Theme fonts come from the shape's text body only when the run belongs to
     * a DrawableShape that has a text body and the body's levels hold no entry at the run's depth.
     */
    boolean applyFontDefaults(ParagraphFormat6 levelFormat) {
        boolean hasChanged = false;
        super.applyInherited(levelFormat);
        ShapeRun run = TypeHelper.cast(levelFormat.getParentRef(), ShapeRun.class);
        // Without a ShapeRun parent, shape, textBody and the level lookup all stay null, and the
        // theme-font block is skipped.
        DrawableShape shape = (run == null) ? null : TypeHelper.cast(run.getParentCollection().getTextBody().getParent(), DrawableShape.class);
        TextBody textBody = (run == null) ? null : run.getParentCollection().getTextBody();
        ParagraphFormat4 levelWithTheSameIndexInTextBody = (textBody == null) ? null : textBody.getFormat().getLevels().getColorAt(run.getContent().getDepth());
        if ((shape != null) && (shape.getTextBody() != null) && (levelWithTheSameIndexInTextBody == null)) {
            ThemeStyleIndexes shapeTextBody = shape.getTextBody();
            ColorFormat2 effectiveShapeFillColor = levelFormat.getFillFormat().getColorFormat();
            FontSlotsView fonts = null;
            // Index 1 picks the major slots and index 2 the minor ones. Any other value leaves
            // fonts null, so nothing is assigned and hasChanged stays false.
            switch(shapeTextBody.getFontCollectionIndex()) {
                case 1:
                    fonts = effectiveShapeFillColor.getSchemeColor().getMajorSlots();
                    break;
                case 2:
                    fonts = effectiveShapeFillColor.getSchemeColor().getMinorSlots();
                    break;
            }
            if (fonts != null) {
                this.fontFormat.latinFont.assign(TypeHelper.cast(shape.getTextBody(), ShapeStyle5.class), TypeHelper.cast(fonts.getLatin(), FontDescriptor.class));
                this.fontFormat.eastAsianFont.assign(TypeHelper.cast(shape.getTextBody(), ShapeStyle5.class), TypeHelper.cast(fonts.getEastAsian(), FontDescriptor.class));
                this.fontFormat.complexFont.assign(TypeHelper.cast(shape.getTextBody(), ShapeStyle5.class), TypeHelper.cast(fonts.getComplexScript(), FontDescriptor.class));
                hasChanged = true;
            }
        }
        // Any cached value with non-null properties data marks a change, even when its font slot
        // is neither 1 nor 2 and no font is assigned. Languages and fill colour are applied only
        // where the index or colour type is not -1.
        if (levelFormat.getCachedValue() != null) {
            Cell cellFormatted = levelFormat.getCachedValue();
            if ((cellFormatted != null) && (cellFormatted.getProperties() != null) && (cellFormatted.getProperties().getData() != null)) {
                this.fontFormat.eastAsianLanguage.applyIfFlagged(cellFormatted.getProperties().getData().getEastAsianIndex() != -1, cellFormatted.getProperties().getData(), cellFormatted.getProperties().getData().getEastAsianIndex());
                this.fontFormat.complexLanguage.applyIfFlagged(cellFormatted.getProperties().getData().getComplexIndex() != -1, cellFormatted.getProperties().getData(), cellFormatted.getProperties().getData().getComplexIndex());
                this.fontFormat.fillColors.getFillColor().applyIfFlaggedValue(cellFormatted.getProperties().getData().getColor().getColorType() != -1, (ColorValue) cellFormatted.getProperties().getData().getColor());
                FontSlotsView fonts = null;
                ColorFormat2 effectiveShapeFillColor = levelFormat.getFillFormat().getColorFormat();
                switch(cellFormatted.getProperties().getData().getFontSlot()) {
                    case 1:
                        fonts = effectiveShapeFillColor.getSchemeColor().getMajorSlots();
                        break;
                    case 2:
                        fonts = effectiveShapeFillColor.getSchemeColor().getMinorSlots();
                        break;
                }
                if (fonts != null) {
                    this.fontFormat.latinFont.assign(cellFormatted.getProperties().getData(), TypeHelper.cast(fonts.getLatin(), FontDescriptor.class));
                    this.fontFormat.eastAsianFont.assign(cellFormatted.getProperties().getData(), TypeHelper.cast(fonts.getEastAsian(), FontDescriptor.class));
                    this.fontFormat.complexFont.assign(cellFormatted.getProperties().getData(), TypeHelper.cast(fonts.getComplexScript(), FontDescriptor.class));
                }
                hasChanged = true;
            }
        }
        return hasChanged;
    }

    /**
     * Reads from a ParagraphFormat6 through setValueIfDifferent, passing source along. Unlike
     * populateFrom, tab stops are replaced only when source has at least one; with a count of 0,
     * the current stops stay as they are.
     */
    void readFormatFrom(ParagraphFormat6 source) {
        super.readFrom(source);
        this.frame.readFrom(source.getTextFormatInternal());
        this.depth.setValueIfDifferent(source, source.getRawDepth());
        this.alignment.setValueIfDifferent(source, source.getAlignment());
        this.spaceWithin.setValueIfDifferent(source, source.getSpaceWithin());
        this.spaceBefore.setValueIfDifferent(source, source.getSpaceBefore());
        this.spaceAfter.setValueIfDifferent(source, source.getSpaceAfter());
        this.eastAsianLineBreak.setValueIfDifferent(source, source.getEastAsianLineBreak());
        this.rightToLeft.setValueIfDifferent(source, source.getRightToLeft());
        this.latinLineBreak.setValueIfDifferent(source, source.getLatinLineBreak());
        this.hangingPunctuation.setValueIfDifferent(source, source.getHangingPunctuation());
        this.marginLeft.setValueIfDifferent(source, source.getMarginLeft());
        this.marginRight.setValueIfDifferent(source, source.getMarginRight());
        this.indent.setValueIfDifferent(source, source.getIndent());
        this.defaultTabSize.setValueIfDifferent(source, source.getDefaultTabSize());
        if (source.getTabCount() > 0) {
            this.tabStops.clear();
            for (int i = 0; i < source.getTabCount(); i++) {
                SegmentPoint point = new SegmentPoint();
                // Stops are read by index up to getTabCount(), and each entry must be a
                // TabStopEntry.
                point.readFrom((TabStopEntry) source.getTabStops().getAt(i));
                this.tabStops.addItem(Double.valueOf(point.getPosition()), point);
            }
        }
        this.fontAlignment.setValueIfDifferent(source, source.getFontAlignment());
        this.fontFormat.readFrom(source.getFrameInternal());
    }

    /**
     * Passes slide and options down in a fixed order: the bullet frame, then each tab stop in
     * dictionary order, then the run properties.
     */
    @Override
    void readChildWith(ISlide slide, RenderOptions2 options) {
        this.frame.readChildWith(slide, options);
        Iterator iterator = tabStops.values().iterator();
        try {
            while (iterator.hasNext()) {
                ((SegmentPoint) iterator.next()).readChildWith(slide, options);
            }
        } finally {
            if (TypeHelper.isAssignable(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        this.fontFormat.readChildWith(slide, options);
    }

    /**
     * Same traversal as readChildWith, but without render options.
     */
    @Override
    void readChild(ISlide slide) {
        this.frame.readChild(slide);
        Iterator iterator = tabStops.values().iterator();
        try {
            while (iterator.hasNext()) {
                ((SegmentPoint) iterator.next()).readChild(slide);
            }
        } finally {
            if (TypeHelper.isAssignable(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        this.fontFormat.readChild(slide);
    }

    /**
     * A null argument is never equal. Otherwise every field must match: the frame through matches,
     * tracked values through TrackedValue.areEqual, tab stops through the dictionary's equals, and
     * run properties through isEqualTo; the first mismatch ends the check.
     */
    boolean isSameAs(ParagraphFormat format) {
        if (format == null) {
            return false;
        }
        if (!this.frame.matches(format.frame) || !TrackedValue.areEqual(this.depth, format.depth) || !TrackedValue.areEqual(this.alignment, format.alignment) || !TrackedValue.areEqual(this.spaceWithin, format.spaceWithin) || !TrackedValue.areEqual(this.spaceBefore, format.spaceBefore) || !TrackedValue.areEqual(this.spaceAfter, format.spaceAfter) || !TrackedValue.areEqual(this.eastAsianLineBreak, format.eastAsianLineBreak) || !TrackedValue.areEqual(this.rightToLeft, format.rightToLeft) || !TrackedValue.areEqual(this.latinLineBreak, format.latinLineBreak) || !TrackedValue.areEqual(this.hangingPunctuation, format.hangingPunctuation) || !TrackedValue.areEqual(this.marginLeft, format.marginLeft) || !TrackedValue.areEqual(this.marginRight, format.marginRight) || !TrackedValue.areEqual(this.indent, format.indent) || !TrackedValue.areEqual(this.defaultTabSize, format.defaultTabSize) || !this.tabStops.equals(format.tabStops) || !TrackedValue.areEqual(this.fontAlignment, format.fontAlignment) || !this.fontFormat.isEqualTo(format.fontFormat)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Throws InvalidOperationException2 when levelFormat.getStatus().isNotDefined() is false. A
     * null result means font defaults were applied or the format is excluded. Otherwise the result
     * is the parent format found from levelFormat's parent reference.
     */
    static ParagraphFormat resolveUndefined(ParagraphFormat6 levelFormat) {
        if (!levelFormat.getStatus().isNotDefined()) {
            throw new InvalidOperationException2("This method should be called only for NotDefined formats.");
        }
        // applyFontDefaults runs first, and isExcluded is consulted only when it returned false.
        // Both calls act on the shared nullInstance.
        if (nullInstance.applyFontDefaults(levelFormat) || (nullInstance.isExcluded(levelFormat))) {
            return null;
        }
        return nullInstance.getParentFormat(levelFormat);
    }

    /**
     * context must be a ParagraphFormat6; any other type throws ClassCastException.
     */
    @Override
    LayeredVisualNode resolveTarget(ColorTransformSource context) {
        return this.getParentFormat((ParagraphFormat6) context);
    }

    @Override
    LayeredVisualNode resolveAlternate() {
        // Falls back to the shared default, the same instance getParentFormat returns for a
        // parentless format.
        return this.getDefaultFormat();
    }

    /**
     * The casts in these four overrides assume the argument types: a ParagraphFormat for isEqual
     * and copyFrom, and a ParagraphFormat6 for applyFrom and readFrom.
     */
    @Override
    boolean isEqual(PropertyBase other) {
        return this.isSameAs((ParagraphFormat) other);
    }

    @Override
    boolean applyFrom(Object value) {
        return this.applyFontDefaults((ParagraphFormat6) value);
    }

    @Override
    void readFrom(Object value) {
        this.readFormatFrom((ParagraphFormat6) value);
    }

    @Override
    void copyFrom(PropertyBase value) {
        this.copyFormatFrom((ParagraphFormat) value);
    }
}
