/*
 * Holds the formatting of a drawn line in a keyed property store and turns it into an EMF+ pen
 * description. Keys are 0 width in EMU, 1 miter limit, 2 compound style, 3 cap, 4 inside
 * alignment, 5 dash, 6 join, 7 head end, 8 tail end, 9 fill and 10 options. The LineFormat2
 * getters and setters sit on top of the keyed accessors. createImageInfo adds a layout-supplied
 * format to the store as a snapshot, and captureFrom adds one taken from a shape's style
 * reference.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.BrushData;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Options;

class LineProperties extends BaseElement implements LineFormat2
{
    /**
     * The constructor adds the shared defaults snapshot to this store before any value is set.
     */
    private PropertyStore store;
    /**
     * Compound arrays for createImageInfo list band edges as fractions from 0 to 1 of the width.
     * This one (line style 1) gives two bands, 0–1/3 and 2/3–1. doublePositions (style 0) is one
     * full band. thickThin (style 2) is a 0.6 band, a gap, then a 0.2 band. thinThick (style 3)
     * gives 0.2 then 0.6. triple (style 4) gives bands of 1/6, 1/3 and 1/6.
     */
    private static float[] singlePositions = new float[] 
        { 
            0f, 0.333333343f, 0.6666667f, 1f
        };
    private static float[] doublePositions = new float[] { 0f, 1f };
    private static float[] thickThinPositions = new float[] { 0f, 0.6f, 0.8f, 1f };
    private static float[] thinThickPositions = new float[] { 0f, 0.2f, 0.4f, 1f };
    private static float[] triplePositions = new float[] 
        {
            0f, 0.166666672f, 0.33333334f, 0.6666667f, 0.8333333f, 1f
        };
    
    /**
     * Every instance's store gets this same snapshot object.
     */
    private static SnapshotCloneable defaultSnapshot = new ContentHolder(LinePropertyDefaults.getInstance());
    
    LineProperties()
    {
        store = new PropertyMap2();
        this.store.addSnapshot(defaultSnapshot);
    }
    
    /**
     * Builds the pen for a series. The layout's line format for w, when present, gives fallbacks:
     * its store becomes a snapshot here, its fill is used when this one has none, and its width
     * replaces a zero width. A null fill becomes a DisabledOption, and an empty resolved brush
     * returns null.
     */
    public final EmfPlusImageInfo createImageInfo(SeriesContext w) throws Exception
    {
        BrushData brush;

        // The layout format's fill takes this fill's owner when both fills are non-null.
        LineProperties format = w.getLayout().getLineFormat(w);
        if (format != null && format.getFill() != null && this.getFill() != null)
        {
            (format).getFill().setOwner(this.getFill().getOwner());
        }
        if (format != null)
        {
            this.store.addSnapshot(new ContentHolder(format.store));
        }

        FillBase fill = (this.getFill() != null || format == null) ? this.getFill() : format.getFill();

        if (fill == null)
        {
            fill = new DisabledOption();
        }
        if ((brush = fill.resolveFill(w)).isEmpty())
        {
            return null;
        }
        // Example: own width 0 with a layout width of 25400 uses 25400, and the pen width set
        // below is then 25400 / 12700 = 2 points.
        double widthEmu = (MathHelper.isZero(this.getWidthEmu()) && format != null) ? format.getWidthEmu() : this.getWidthEmu();
        EmfPlusImageInfo imageInfo = new EmfPlusImageInfo(brush, (float) widthEmu);
        // The line style index picks the compound array, and any value outside 0–4 throws.
        switch (this.getLineStyleIndex())
        {
            case 0:
            {
                imageInfo.setCompoundArray(doublePositions);
                break;
            }
            case 1:
            {
                imageInfo.setCompoundArray(singlePositions);
                break;
            }
            case 2:
            {
                imageInfo.setCompoundArray(thickThinPositions);
                break;
            }
            case 3:
            {
                imageInfo.setCompoundArray(thinThickPositions);
                break;
            }
            case 4:
            {
                imageInfo.setCompoundArray(triplePositions);
                break;
            }
            default:
            {
                throw new IllegalArgumentException();
            }
        }
        // Cap type 0 gives start, end and dash caps of 2. Type 1 gives caps of 1 with dash cap 0,
        // and type 2 gives all 0. Values outside 0–2 throw.
        switch (this.getEndCapType())
        {
            case 0:
            {
                imageInfo.setStartCap(2);
                imageInfo.setEndCap(2);
                imageInfo.setDashCap(2);
                break;
            }
            case 1:
            {
                imageInfo.setStartCap(1);
                imageInfo.setEndCap(1);
                imageInfo.setDashCap(0);
                break;
            }
            case 2:
            {
                imageInfo.setStartCap(0);
                imageInfo.setEndCap(0);
                imageInfo.setDashCap(0);
                break;
            }
            default:
            {
                throw new IllegalArgumentException();
            }
        }
        int num = 0;

        // The pen info numbers caps differently: 0 maps to 2, 1 to 0 and 2 to 1.
        switch (this.getEndCapType())
        {
            case 0:
            {
                num = 2;
                break;
            }
            case 1:
            {
                num = 0;
                break;
            }
            case 2:
            {
                num = 1;
                break;
            }
            default:
            {
                throw new IllegalArgumentException("Parameter name: type");
            }
        }
        imageInfo.getPenInfo().setCapType(num);
        imageInfo.setAlignment(this.isAlignInside() ? 1 : 0);
        // A dash segment must be present, since it is applied to the pen info without a null
        // check.
        this.getDashSegment().apply(imageInfo);
        // Divides by 12700 EMU per point to get the width in points.
        imageInfo.getPenInfo().setWidth((float) (widthEmu / 12700d));
        if (this.getHeadEnd() != null)
        {
            this.getHeadEnd().apply(imageInfo);
        }
        if (this.getTailEnd() != null)
        {
            this.getTailEnd().apply(imageInfo);
        }
        return imageInfo;
    }
    
    /**
     * Replaces a fresh instance's store with cloneStore() of this one. Then, for each of keys 9,
     * 5, 7, 8 and 10 that hasValue reports, it stores the result of duplicate, copy, cloneStyle or
     * getExtensionsCopy.
     */
    public final LineProperties copy()
    {
        LineProperties format = new LineProperties();
        if ((this.store) != null)
        {
            format.store = (this.store).cloneStore();
        }
        if (this.hasValue(9))
        {
            FillBase fill = this.getFill().duplicate();
            format.setValue(9, fill);
        }
        if (this.hasValue(5))
        {
            PathSegment2 segment = this.getDashSegment().copy();
            format.setValue(5, segment);
        }
        if (this.hasValue(7))
        {
            ShapeStyle2 headEnd = (ShapeStyle2) this.getHeadEnd().cloneStyle();
            format.setValue(7, headEnd);
        }
        if (this.hasValue(8))
        {
            ShapeCopy tailEnd = (ShapeCopy) this.getTailEnd().cloneStyle();
            format.setValue(8, tailEnd);
        }
        if (this.hasValue(10))
        {
            format.setOptions(this.getExtensionsCopy());
        }
        
        return format;
    }

    /**
     * Equal means the same runtime type and Adapters.equals holding for each of the first 11 keys
     * from ChartXmlHelper.getValues(), stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!Adapters.isSameType(this, obj))
        {
            return false;
        }
        boolean flag = true;
        LineProperties format = (LineProperties) obj;

        int[] keys = ChartXmlHelper.getValues();
        for (int i = 0; i < 11; i++) 
        {
            int num = keys[i];
            flag &= Adapters.equals(this.getValue(num), ((LineProperties) format).getValue(num));
            if (!flag)
            {
                break;
            }
        }

        return flag;
    }

    /**
     * XOR makes the result independent of key order, and null values contribute nothing.
     */
    @Override
    public int hashCode()
    {
        int num = 0;

        int[] keys = ChartXmlHelper.getValues();
        for (int i = 0; i < 11; i++) 
        {
            Object value;
            if ((value = this.getValue(keys[i])) != null)
            {
                num ^= value.hashCode();
            }
        }

        return num;
    }
    
    /**
     * Passes a color change to the fill; a line without a fill ignores it.
     */
    public final void onChanged(ColorSpec sc)
    {
        if (this.getFill() != null)
        {
            this.getFill().onChanged(sc);
        }
    }
    
    final Object getValue(int key)
    {
        return this.store.getValue(key);
    }
    
    final boolean hasValue(int key)
    {
        return this.store.hasValue(key);
    }
    
    final void captureFrom(DrawingShape shape)
    {
        this.store.addSnapshot(new LinePropertiesSnapshot(shape));
    }
    
    private void setValue(int key, Object value)
    {
        this.store.setValue(key, value);
    }
    
    private Object getRawValue(int key)
    {
        return this.store.getRawValue(key);
    }
    
    /**
     * When getValue(9) is null, creates a fill matching the kind getFill() reports (0 image, 1
     * gradient, 4 color pair, otherwise FunctionHandler). It copies that fill's owner onto the new
     * fill and stores it, so getFill() must not be null here.
     */
    private void ensureFill()
    {
        Object value;
        if ((value = this.getValue(9)) == null)
        {
            FillBase fill;
            switch (this.getFill().getType2())
            {
                case 0:
                {
                    fill = new ImageFill();
                    break;
                }
                case 1:
                {
                    fill = new GradientFill();
                    break;
                }
                case 4:
                {
                    fill = new ColorPair();
                    break;
                }
                case 5:
                {
                    fill = new FunctionHandler();
                    break;
                }
                default:
                {
                    fill = new FunctionHandler();
                    break;
                }
                
            }
            fill.setOwner((this.getFill()).getOwner());
            this.setValue(9, fill);
        }
    }

    /**
     * The line counts as on unless a fill is present with type 3.
     */
    @Override
    public final boolean getOn()
    {
        if (this.getFill() != null && this.getFill().getType2() == 3)
        {
            return false;
        }
        return true;
    }

    /**
     * Turning on only acts on a type-3 fill: it removes the stored fill, and if the fill now
     * returned has no owner, it puts the old owner back. Turning off stores a DisabledOption as
     * the fill.
     */
    @Override
    public final void setOn(boolean value)
    {
        if (value)
        {
            if (this.getFill() != null && this.getFill().getType2() == 3)
            {
                ParentLink owner = this.getFill().getOwner();
                this.store.remove(9);
                if ((this.getFill() != null) && this.getFill().getOwner() == null)
                {
                    (this.getFill()).setOwner(owner);
                }
                return;
            }
        }
        else
        {
            DisabledOption fill = new DisabledOption();
            this.setValue(9, fill);
        }
    }

    /**
     * Example: 19050 EMU gives 1.5.
     */
    @Override
    public final double getWeight()
    {
        return (this.getWidthEmu() / 12700d);
    }

    @Override
    public final void setWeight(double value)
    {
        // Negative weights throw, while zero is allowed.
        if (value < 0f)
        {
            throw new IllegalArgumentException("Parameter name: value");
        }
        this.setWidthEmu(Adapters.normalizeDouble(value));
    }

    @Override
    public final Brush2 getForeColor()
    {
        return this.getFill().getForeColor();
    }

    @Override
    public final void setForeColor(Brush2 value)
    {
        this.ensureFill();
        this.getFill().setForeColor(value);
    }

    @Override
    public final Brush2 getBackColor()
    {
        return this.getFill().getBackColor();
    }

    /**
     * After ensureFill, the back color is only stored for fills of type 4.
     */
    @Override
    public final void setBackColor(Brush2 value)
    {
        this.ensureFill();
        if (this.getFill().getType2() == 4)
        {
            this.getFill().setBackColor(value);
        }
    }

    /**
     * Only segment type 1, a DashStyleFormat, has a dash index; other segments report 0.
     */
    @Override
    public final int getDashStyle()
    {
        if (this.getDashSegment().getSegmentType() == 1)
        {
            return ((DashStyleFormat) this.getDashSegment()).getDashIndex();
        }
        return 0;
    }

    @Override
    public final void setDashStyle(int value)
    {
        if (this.getDashSegment().getSegmentType() == 1)
        {
            this.setValue(5, this.getDashSegment().copy());
            ((DashStyleFormat) this.getDashSegment()).setDashIndex(value);
        }
        DashStyleFormat generator = new DashStyleFormat();
        generator.setDashIndex(value);
        this.setValue(5, generator);
    }

    @Override
    public final int getJoinStyle()
    {
        return this.getJoinType();
    }

    @Override
    public final int getEndCap()
    {
        return this.getEndCapType();
    }

    public final void setEndCap(int value)
    {
        this.setEndCapType(value);
    }

    @Override
    public final int getLineStyle()
    {
        return this.getLineStyleIndex();
    }

    public final void setLineStyle(int value)
    {
        this.setLineStyleIndex(value);
    }

    @Override
    public final int getStartArrowType()
    {
        return (this.getHeadEnd().getType());
    }

    @Override
    public final int getStartArrowWidth()
    {
        return (this.getHeadEnd().getWidth());
    }

    @Override
    public final int getStartArrowLength()
    {
        return (this.getHeadEnd().getLength());
    }

    @Override
    public final int getEndArrowType()
    {
        return (this.getTailEnd().getType());
    }

    @Override
    public final int getEndArrowWidth()
    {
        return (this.getTailEnd().getWidth());
    }

    @Override
    public final int getEndArrowLength()
    {
        return (this.getTailEnd().getLength());
    }

    @Override
    public final double getOpacity()
    {
        return this.getFill().getOpacity();
    }

    /**
     * Opacity must be within 0–1 inclusive. With an empty fore color, the fill first takes the
     * color spec of the ShapeStyle reached through its owner's parent link, so that owner must be
     * set.
     */
    @Override
    public final void setOpacity(double value)
    {
        if ((value < 0f) || (value > 1f))
        {
            throw new IllegalArgumentException("Parameter name: value");
        }
        this.ensureFill();
        if (Brush2.areEqual(this.getFill().getForeColor(), Brush2.EMPTY))
        {
            ShapeStyle style = (ShapeStyle) this.getFill().getOwner().getParentLink();
            this.getFill().applyColorSpec(style.getShapeContext().getStyleReference().getColorSpec());
        }
        this.getFill().setOpacity(value);
    }

    @Override
    public final byte[] getImageBytes() throws Exception
    {
        return this.getFill().getImageBytes();
    }

    /**
     * Image fills give 2 when their inner fill is a TileFill and 3 otherwise. Type 4 gives 1, and
     * type 5 or any other gives 0.
     */
    @Override
    public final int getFillType()
    {
        switch (this.getFill().getType2())
        {
            case 0:
                return (((ImageFill) this.getFill()).getFill4() instanceof TileFill) ? 2 : 3;
            case 4:
                return 1;
            case 5:
                return 0;
        }
        return 0;
    }
    
    /**
     * Key 10 holds the extension list that LineFormatReader reads from extLst.
     */
    @Override
    public Options getOptions()
    {
        return (Options) this.getRawValue(10);
    }

    @Override
    public void setOptions(Options value)
    {
        this.setValue(10, value);
    }
    
    final FillBase getFill()
    {
        return (FillBase) this.getRawValue(9);
    }
    
    final void setFill(FillBase value)
    {
        this.setValue(9, value);
    }
    
    /**
     * If getRawValue returns null for keys 0–4 or 6, these accessors throw NullPointerException on
     * unboxing.
     */
    final double getWidthEmu()
    {
        return (Double) this.getRawValue(0);
    }
    
    final void setWidthEmu(double value)
    {
        this.setValue(0, value);
    }
    
    final double getMiterLimit()
    {
        return (Double) this.getRawValue(1);
    }
    
    final void setMiterLimit(double value)
    {
        this.setValue(1, value);
    }
    
    final int getLineStyleIndex()
    {
        return (Integer) this.getRawValue(2);
    }
    
    final void setLineStyleIndex(int value)
    {
        this.setValue(2, value);
    }
    
    final int getEndCapType()
    {
        return (Integer) this.getRawValue(3);
    }
    
    final void setEndCapType(int value)
    {
        this.setValue(3, value);
    }
    
    final boolean isAlignInside()
    {
        return (Boolean) this.getRawValue(4);
    }
    
    final void setAlignInside(boolean alignInside)
    {
        this.setValue(4, alignInside);
    }
    
    final PathSegment2 getDashSegment()
    {
        return (PathSegment2) this.getRawValue(5);
    }
    
    final void setDashSegment(PathSegment2 segment)
    {
        this.setValue(5, segment);
    }
    
    final int getJoinType()
    {
        return (Integer) this.getRawValue(6);
    }
    
    final void setJoinType(int value)
    {
        this.setValue(6, value);
    }
    
    final ShapeStyle2 getHeadEnd()
    {
        return (ShapeStyle2) getRawValue(7);
    }
    
    final void setHeadEnd(ShapeStyle2 value)
    {
        this.setValue(7, value);
    }
    
    final ShapeCopy getTailEnd()
    {
        return (ShapeCopy) getRawValue(8);
    }
    
    final void setTailEnd(ShapeCopy value)
    {
        this.setValue(8, value);
    }
    
    final int getFieldCount()
    {
        return store.getCount();
    }
            
    /**
     * Captures the line format a shape's style reference points to. A nonzero line reference index
     * is treated as 1-based, so index 3 picks resolver entry 2. Index 0 or a missing resolver
     * gives a new LineProperties instead. The chosen format gets the style's color spec, and its
     * store is kept.
     */
    static final class LinePropertiesSnapshot implements SnapshotCloneable, Cloneable
    {
        private PropertyStore store;
              
        public LinePropertiesSnapshot(DrawingShape shape)
        {
            ShapeStyle style;
            LineProperties format;
            // The shape's parent link must be a ShapeStyle.
            int styleIndex = (style = (ShapeStyle) shape.getParentLink()).getShapeContext().getStyleReference().getLineReferenceIndex();

            FontResolver resolver = shape.getOwnerDocument().getFontResolver();
            
            if (styleIndex != 0 && resolver != null)
            {
                format = resolver.getFontItalic(styleIndex - 1);
            }
            else
            {
                format = new LineProperties();
            }
            (format).onChanged(style.getShapeContext().getStyleReference().getColorSpec());
            store = (format).store;
        }
        
        @Override
        public final PropertyStore getStore()
        {
            return store;
        }
        
        /**
         * Gives the clone cloneStore() of this store in place of the shared reference.
         */
        @Override
        public final SnapshotCloneable cloneSnapshot()
        {
            LinePropertiesSnapshot snapshot;
            if ((snapshot = (LinePropertiesSnapshot) memberwiseClone()).store != null)
            {
                snapshot.store = store.cloneStore();
            }
            return snapshot;
        }
        
        /**
         * The class implements Cloneable, so the catch only satisfies the checked exception.
         */
        private Object memberwiseClone()
        {
            Object obj;
            try
            {
                obj = this.clone();
            }
            catch (CloneNotSupportedException e)
            {
                throw new IllegalStateException(e);
            }
            return obj;
        }
    }
}
