package com.belvovio.signature.internal.chart.layout;

/**
 * Represents shape style data for a shape.
 */
public class ShapeStyle implements IChartElement, IShapeFormat {
    /**
     * -1 means no type is set. resolveFill acts only on 0 and 1.
     */
    private byte type = -1;
    FillFormat4 fillSettings;
    ShapeEffects lineSettings;
    private BreakType owner;
    private SolidColorFormat colorSettings;
    private ShapeFormat5 attributes;

    private ListenerList listeners;

    /**
     * Gets the type of the shape style.
     *
     * @return byte
     */
    @Override
    public byte getType() {
        return this.type;
    }

    /**
     * Sets the type of the shape style.
     *
     * @param value the value.
     */
    @Override
    public void setType(byte value) {
        this.type = value;
    }

    /**
     * Gets a fill format of the shape
     *
     * @return PictureFill
     */
    @Override
    public PictureFill getFillFormat() {
        return fillSettings;
    }

    /**
     * Gets the effects of the shape.
     *
     * @return IShapeEffects
     */
    @Override
    public final IShapeEffects getEffects() {
        return lineSettings;
    }

    /**
     * Gets the color format of the shape.
     *
     * @return ColorFormat
     */
    @Override
    public ColorFormat getColorFormat() {
        return colorSettings;
    }

    /**
     * Gets the style index of the shape.
     *
     * @return int
     */
    public int getStyleIndex() {
        // Reads the timestamp modulo 1000. A stored 1003 gives index 3, and a stored 0 gives 0.
        return com.belvovio.signature.internal.chart.layout.shapes.impl.util.TypeHelper.convertBaseToInt(com.belvovio.signature.internal.chart.layout.shapes.impl.util.TypeHelper.convertBase(com.belvovio.signature.internal.chart.layout.shapes.impl.util.TypeHelper.convertBase(getAttributes().getTimestamp(), 10) % 1000L, 10), 10);
    }

    /**
     * Sets the style index of the shape.
     *
     * @param value the value.
     */
    @Override
    public final void setStyleIndex(int value) {
        // Only the low 16 bits count: index 3 stores 1003, and 65539 also stores 1003. The round
        // trip holds only for 0..999, since 1500 stores 2500 and reads back as 500.
        if ((value & 0xFFFF) == 0) {
            getAttributes().setTimestamp(0L);
        } else {
            getAttributes().setTimestamp((1000 + (value & 0xFFFF)) & 0xFFFFFFFFL);
        }
    }

    /**
     * Type 1 uses this style's own fill. Type 0 with an index above zero takes the theme entry at
     * index − 1, so ownerSlide must be non-null in that case. Everything else yields null.
     */
    final SolidFill resolveFill(BreakType ownerSlide) {
        if (this.type == 1) {
            return this.fillSettings.getLineFormat();
        }

        if (this.type == 0 && (getStyleIndex() & 0xFFFF) > 0) {
            return ownerSlide.getColorFormat().getThemeStyles().createEffect(this.colorSettings.getColor()).getFillAt((getStyleIndex() & 0xFFFF) - 1);
        }

        return null;
    }

    /**
     * Initializes a new instance of the {@link  ShapeStyle} class.
     *
     * @param owner the owning element.
     */
    ShapeStyle(BreakType owner) {
        this.owner = owner;

        // The sub-formats are built eagerly with this style as their parent, and the listener is
        // registered after them.
        this.fillSettings = new FillFormat4(this);
        this.lineSettings = new ShapeEffects(this);
        this.colorSettings = new SolidColorFormat(this);

        getListeners().add(new ShapeContext2(this));
    }

    /**
     * Created lazily, so it never returns null.
     */
    ShapeFormat5 getAttributes() {
        if (this.attributes == null) {
            this.attributes = new ShapeFormat5();
        }

        return this.attributes;
    }

    ListenerList getListeners() {
        if (this.listeners == null) {
            this.listeners = new ListenerList();
        }

        return this.listeners;
    }

    /**
     * Gets the parent element of the current element.
     *
     * @return IChartElement
     */
    @Override
    public IChartElement getParent() {
        return this.owner;
    }

    /**
     * Gets the parent {@link  ISlide} object.
     *
     * @return ISlide
     */
    @Override
    public ISlide getSlide() {
        // Returns the owner, which serves as the slide.
        return this.getOwner();
    }

    /**
     * Gets the {@link  Presentation} object is associated with.
     *
     * @return Presentation
     */
    @Override
    public final Presentation getPresentation() {
        return (this.owner != null) ? this.owner.getPresentation() : null;
    }

    BreakType getOwner() {
        return this.owner;
    }
}
