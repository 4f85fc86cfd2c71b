package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

/**
 * Every setter calls markChanged, so version advances on each set, even when the value is
 * unchanged.
 */
public class ShapeStyle5 implements IChartElement, ThemeStyleIndexes {
    private BaseShape shape;
    private long version;
    private SolidColorFormat fontRef;
    private SolidColorFormat lineRef;
    private SolidColorFormat fillRef;
    private SolidColorFormat effectRef;
    private long lineStyleData;
    private long fillStyleData;
    private long effectStyleIndex;
    private byte fontCollectionIndex;

    /**
     * Gets the font reference.
     *
     */
    @Override
    public ColorFormat getFontRef() {
        return this.fontRef;
    }

    /**
     * Gets the index of the line style.
     *
     */
    @Override
    public int getLineStyleIndex() {
        return TypeHelper.extractBits(this.lineStyleData, 10);
    }

    /**
     * Sets the index of the line style.
     *
     * @param value The index of the line style.
     */
    @Override
    public void setLineStyleIndex(int value) {
        this.lineStyleData = TypeHelper.packBits(value, 8);
        markChanged();
    }

    /**
     * Gets the line reference.
     *
     */
    @Override
    public ColorFormat getLineRef() {
        return this.lineRef;
    }

    /**
     * Gets the index of the fill style.
     *
     */
    @Override
    public short getFillStyleIndex() {
        // A stored value of 1000 or more is read back as negative.
        short index = TypeHelper.toShortBits(TypeHelper.packBits(this.fillStyleData, 10) % 1000L, 10);
        if (TypeHelper.packBits(this.fillStyleData, 10) < 1000L) {
            return index;
        } else {
            return (short) -index;
        }
    }

    /**
     * Sets the index of the fill style.
     *
     * @param value The index of the fill style.
     */
    @Override
    public void setFillStyleIndex(short value) {
        // Negative indexes are offset so the sign can be recovered: -3 is passed on as 1000 - (-3)
        // = 1003.
        if (value < 0) {
            this.fillStyleData = TypeHelper.packBits(1000 - value, 9);
        } else {
            this.fillStyleData = TypeHelper.packBits(value, 7);
        }
        markChanged();
    }

    /**
     * Gets the fill reference.
     *
     */
    @Override
    public ColorFormat getFillRef() {
        return this.fillRef;
    }

    /**
     * Gets the index of the effect style.
     *
     */
    @Override
    public long getEffectStyleIndex() {
        return this.effectStyleIndex;
    }

    /**
     * Sets the index of the effect style.
     *
     * @param value The index of the effect style.
     */
    @Override
    public void setEffectStyleIndex(long value) {
        this.effectStyleIndex = value;
        markChanged();
    }

    /**
     * Gets the effect reference.
     *
     */
    @Override
    public ColorFormat getEffectRef() {
        return this.effectRef;
    }

    /**
     * Gets the index of the font collection.
     *
     */
    @Override
    public byte getFontCollectionIndex() {
        return this.fontCollectionIndex;
    }

    /**
     * Sets the index of the font collection.
     *
     * @param value The index of the font collection.
     */
    @Override
    public void setFontCollectionIndex(byte value) {
        this.fontCollectionIndex = value;
        markChanged();
    }

    /**
     * Initializes a new instance of the {@link ShapeStyle5} class.
     *
     * @param shape The shape this style belongs to.
     */
    ShapeStyle5(BaseShape shape) {
        // All four colour references exist from construction with this style as their owner, so
        // their getters never return null.
        this.shape = shape;
        this.fontRef = new SolidColorFormat(this);
        this.lineRef = new SolidColorFormat(this);
        this.fillRef = new SolidColorFormat(this);
        this.effectRef = new SolidColorFormat(this);
    }

    ICharts getDrawingContext() {
        // Requires a non-null shape.
        return this.shape.getFillFormat();
    }

    @Override
    public IChartElement getOwner() {
        return this.shape;
    }

    private void markChanged() {
        this.version++;
    }
}
