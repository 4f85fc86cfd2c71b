/*
 * Base shape that serves shape properties from two stores: the container's numbered shape
 * attributes, and the node's own geometry, text body and DrawingML properties.
 * container.isTopLevel() decides which store is used. Top-level shapes keep name, alt text, title
 * and aspect lock in container attributes, while nested shapes keep them in the text body's info
 * and locks. getKind() picks the subclass view: kinds 0 and 8 are cast to DmlShapeNode for
 * text-frame settings, and kind 2 to BlipFillData for image adjustments and crops. Geometry is
 * created lazily by getGeometry, and container must be assigned before any size, name or rotation
 * call.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.common.RoundingMode;

import java.util.Iterator;

abstract class AbstractShape extends ShapeAccessor implements FormatHolder2, Cloneable
{
    final void setContainer(ShapeBase value)
    {
        this.container = value;
    }

    private ShapeBase container;

    @Override
    final void setWidthScaled(double value, boolean absolute)
    {
        // resolveSize adjusts the requested value against the container. The result, treated as
        // points, is stored under attribute 4131, and its pointToEmu conversion under 260.
        value = ShapeSizes.resolveSize(this.container, value, absolute, "width");
        this.container.setShapeAttr(4131, value);
        this.container.setShapeAttr(260, (double) Adapters.pointToEmu(value));
        // Top-level geometry is held in EMU, while nested geometry uses the value's own units, so
        // only the top-level case converts before rounding to int.
        getGeometry().setWidth(MathHelper.roundToInt(this.container.isTopLevel() ? Adapters.pointToEmu(value) : value));
    }

    @Override
    final void setHeightScaled(double value, boolean absolute)
    {
        // Same sequence as setWidthScaled, using attributes 4132 and 261 and the geometry height.
        value = ShapeSizes.resolveSize(this.container, value, absolute, "height");
        this.container.setShapeAttr(4132, value);
        this.container.setShapeAttr(261, (double) Adapters.pointToEmu(value));
        getGeometry().setHeight(MathHelper.roundToInt(this.container.isTopLevel() ? Adapters.pointToEmu(value) : value));
    }
    @Override
    final void setLeftPos(int value)
    {
        // Only ShapeBounds2 geometry keeps a separate saved value. For other geometry this setter
        // does nothing, and getLeftPos then reports the geometry width.
        if (getGeometry() instanceof ShapeBounds2)
        {
            ((ShapeBounds2) getGeometry()).setSavedWidth(value);
        }
    }
    @Override
    final void setTopPos(int value)
    {
        if (getGeometry() instanceof ShapeBounds2)
        {
            ((ShapeBounds2) getGeometry()).setSavedHeight(value);
        }
    }
    /**
     * Subclasses may override this to install another geometry object; the position accessors
     * below branch on whether it is a ShapeBounds2.
     */
    protected void initGeometry()
    {
        this.geometry = new ShapeTransform3();
    }

    boolean supportsTextFrame()
    {
        return true;
    }

    AbstractShape copyShape(boolean copyTxBxText, CloneOptions options)
    {
        // memberwiseClone is shallow, so the container and anchor references stay shared with the
        // original. textBody, geometry and fillFormat are then replaced with results of copy() and
        // copyExtensions.
        AbstractShape shape = (AbstractShape) memberwiseClone();
        if (this.textBody != null)
        {
            shape.textBody = this.textBody.copy();
        }
        if (this.geometry != null)
        {
            shape.geometry = this.geometry.copy();
        }
        shape.fillFormat = BaseElement.copyExtensions(this.fillFormat);
        return shape;
    }
    abstract int getKind();

    /**
     * Only kinds 0 and 8 have text-frame margins. The stored EMU value is divided by 12700 (EMU
     * per point), so 91440 becomes 7.2. Other kinds and unknown aliases give 0.0, and unlike the
     * setter this never creates a missing DmlGeometry.
     */
    private double getInternalMargin(int alias)
    {
        if (getKind() == 8 || getKind() == 0)
        {
            Margins margins = ((DmlShapeNode) this).getBounds().getShading();
            switch (alias)
            {
                case 129:
                    return (double) margins.getLeft() / 12700.0;
                case 130:
                    return (double) margins.getTop() / 12700.0;
                case 131:
                    return (double) margins.getRight() / 12700.0;
                case 132:
                    return (double) margins.getBottom() / 12700.0;
            }
        }
        return 0.0;

    }

    private void setInternalMargin(int alias, double value)
    {
        if (getKind() == 8 || getKind() == 0)
        {
            int emu = Adapters.pointToEmu(value );
            DmlShapeNode shape = (DmlShapeNode) this;
            // A missing DmlGeometry is created before getBounds is reached, so the margin has
            // somewhere to be stored.
            if (shape.getGeometry2() == null)
            {
                shape.setGeometry2(new DmlGeometry());
            }
            Margins margins = shape.getBounds().getShading();
            switch (alias)
            {
                case 129:
                    margins.setLeft(emu);
                    break;
                case 130:
                    margins.setTop(emu);
                    break;
                case 131:
                    margins.setRight(emu);
                    break;
                case 132:
                    margins.setBottom(emu);
                    break;
            }
        }
    }


    /**
     * For a kind 2 shape, scans the image data items for the first of type 15, read as a
     * BrightnessContrastEffect. Alias 264 returns its contrast and 265 its brightness. With no
     * such item, another kind or an unknown alias, 0.5 is returned.
     */
    private double getImageAdjust(int alias)
    {
        if (getKind() == 2)
        {
            ImageData data = ((BlipFillData) this).getBlip().getImageData();
            if (data.getItems().size() > 0)
            {
                for (Iterator iterator = data.getItems().iterator(); iterator.hasNext(); )
                {
                    BaseValue node = (BaseValue) iterator.next();
                    if (node.getType() == 15)
                    {
                        switch (alias)
                        {
                            case 264:
                            {
                                return ((BrightnessContrastEffect) node).getContrast();
                            }
                            case 265:
                            {
                                return ((BrightnessContrastEffect) node).getBrightness();
                            }
                        }
                    }
                }
            }
        }
        return 0.5;
    }

	/**
	 * True when any image data item of a kind 2 shape has the given type id; it is called with 7
	 * for bi-level and 13 for grayscale.
	 */
	private boolean hasEffect(int typeId)
	{
		if (getKind() == 2)
		{
			ImageData data = ((BlipFillData)this).getBlip().getImageData();
			if (data.getItems().size() > 0)
			{
				for (Iterator iterator = data.getItems().iterator(); iterator.hasNext(); )
				{
					BaseValue node = (BaseValue) iterator.next();
					if (node.getType() == typeId)
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Crops of a kind 2 shape come from the blip fill's insets. Aliases 256 to 259 map to top,
	 * bottom, left and right, each passed through roundCrop, and any other kind or alias gives
	 * 0.0.
	 */
	private double getCropValue(int alias)
	{
		if (getKind() == 2)
		{
			ImageFill fill = ((BlipFillData)this).getBlip();
			Insets2 insets = fill.getEffects();
			switch (alias)
			{
				case 256:
				{
					return roundCrop(insets.getTop());
				}
				case 257:
				{
					return roundCrop(insets.getBottom());
				}
				case 258:
				{
					return roundCrop(insets.getLeft());
				}
				case 259:
				{
					return roundCrop(insets.getRight());
				}
			}
		}
		return 0.0;
	}

	private static double roundCrop(double value)
	{
		return Rounding.round(value, 5, RoundingMode.defaultMode);
	}

    private ShapeKey2 anchor;

    final void assignContainer(ShapeBase newContainer)
    {
        container = newContainer;
    }
    /**
     Gets the format of the shape.

     @return Format of the shape.*/
    @Override
    public Options getFormat() {
        return fillFormat;
    }

    /**
     Sets the format of the shape.

     @param value Format of the shape.*/
    @Override
    public void setFormat(Options value) {
        this.fillFormat = value;
    }

    private Options fillFormat;

    /**
     Gets the name of a shape.

     @return the name of a shape.*/
    @Override
    public String getName() {
        // Nested shapes read the name from the text body info, giving an empty string when no info
        // is set, so textBody must be non-null for them. Top-level shapes read attribute 896.
        if (!container.isTopLevel())
        {
            return textBody.getInfo() != null? textBody.getInfo().getName(): "";
        }
        else
        {
            return (String)container.fetchShapeAttr(896);
        }
    }

    @Override
    public void setName(String value) {
        // Nested shapes also store the name in the text body info, creating the info on first use.
        // Attribute 896 is written in both cases.
        if (!container.isTopLevel())
        {
            if (textBody.getInfo() == null)
            {
                textBody.setInfo(new ShapeInfo3());
            }
            textBody.getInfo().setName(value);
        }
        container.setShapeAttr(896, value);
    }

    /**
     * Same split as getName, using the info description and attribute 897.
     */
    @Override
    public String getAlternativeText() {
        if (!container.isTopLevel()) {
            return textBody.getInfo() != null? textBody.getInfo().getDescription(): "";

        } else {
            return (String) container.fetchShapeAttr(897);
        }
    }

    @Override
    public void setAlternativeText(String value) {
        if (!container.isTopLevel()) {
            if (textBody.getInfo() == null) {
                textBody.setInfo(new ShapeInfo3());
            }
            textBody.getInfo().setDescription(value);
        }
        container.setShapeAttr(897, value);
    }

    /**
     * Same split as getName, using the info title and attribute 4157.
     */
    @Override
    public String getTitle() {
        if (!container.isTopLevel())
        {
            return textBody.getInfo() != null? textBody.getInfo().getTitle(): "";
        }
        else
        {
            return (String)container.fetchShapeAttr(4157);
        }
    }

    /**
     Gets a value indicating whether the shape is a horizontal rule.

     @return always false.*/
    @Override
    public final boolean isHorizontalRule() {
        return false;
    }

    /**
     Gets a value indicating whether the shape is WordArt.

     @return always false.*/
    @Override
    public final boolean isWordArt() {
        return false;
    }

    /**
     Gets the fill of the shape. Not supported.

     @return null, because property is not supported.*/
    @Override
    public final FillDescriptor getFill() {
        return null;
    }

    /**
     Gets a type of flipping for an object.

     @return the flip orientation of the shape geometry.*/
    @Override
    public final int getFlipOrientation() {
        return getGeometry().getFlipOrientation();
}
    @Override
    public final void setFlipOrientation(int value) {
        getGeometry().setFlipOrientation(value);
}
    @Override
    public final double getRotation() {
        return getGeometry().getRotation().getDegrees();
    }
    @Override
    public final void setRotation(double value) {
        // The geometry receives the angle as given; only the overhang calculation below uses the
        // normalised angle.
        getGeometry().setRotation(Angle.fromDegrees(value));
        double angle = MathHelper.normalizeAngle(value);
        // For angles other than right angles, store how far the rotated bounds extend beyond the shape.
        if (!MathHelper.equals(angle, 0.0) &&
                !MathHelper.equals(angle, 90.0) &&
                !MathHelper.equals(angle, 180.0) &&
                !MathHelper.equals(angle, 270.0)) {
            // p1 is the unrotated box at the origin with the container's size, and p2 the box
            // enclosing the shape rectangle after rotation. Each side's overhang is truncated to
            // int, clamped at zero, converted by intToEmu and stored under attributes 4143 to
            // 4146. At right angles these attributes keep their earlier values.
            EmfPlusPoint p1 = new EmfPlusPoint(0.0f, 0.0f, (float) container.getWidth(), (float)  container.getHeight());
            EmfPlusPoint p2 = Adapters.rotateBounds(container.getShapeRect(), (float) angle);
            int left = Adapters.intToEmu( Math.max((int) (p1.getLeft() - p2.getLeft()), 0));
            int top = Adapters.intToEmu( Math.max((int) (p1.getTop() - p2.getTop()), 0));
            int right = Adapters.intToEmu( Math.max((int) (p2.getRight() - p1.getRight()), 0));
            int bottom = Adapters.intToEmu( Math.max((int) (p2.getBottom() - p1.getBottom()), 0));
            container.setShapeAttr(4143, left);
            container.setShapeAttr(4144, top);
            container.setShapeAttr(4145, right);
            container.setShapeAttr(4146, bottom);
        }
    }

    /**
     Gets a line format for a shape.

     @return LineFormat for a shape.*/
    @Override
    public final LineFormat getLine() {
        // A new LineFormat over the container is built on every call.
        return new LineFormat(container);
    }

	@Override
	public final boolean getExtrusionEnabled()
	{
		// True only when this shape is an ExtrusionHolder that has a line format or a series
		// format.
		ExtrusionHolder holder = Adapters.tryCast(this, ExtrusionHolder.class);
		if (holder != null)
		{
			ShapeLineFormat2 format = holder.getShapeLineFormat();
			SeriesFormat format3 = holder.getSeriesFormat();
			if ((format != null) || (format3 != null))
			{
				return true;
			}
		}
        return false;
	}

    @Override
    public final boolean getShadowEnabled()
    {
        // True when this is a ShapeProperties3 whose outline holds an effect with type id 1, 2 or
        // 6. A null outline or another type gives false.
        ShapeProperties3 p = Adapters.tryCast(this, ShapeProperties3.class);
        if (p != null && p.getOutline() != null) {
            for (Iterator i = p.getOutline().iterator(); i.hasNext(); ) {
                Effect effect = (Effect) i.next();
                if (effect.typeId() == 1 || effect.typeId() == 6 || effect.typeId() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     Gets the type of the pre-defined shape, or -1 for kinds that have none.

     @return type of shape.*/
    @Override
    public final int getShapeType() {
        // Kinds 3, 4, 5, 9, 10 and 12 give -1, and kind 2 gives 75. Kinds 0, 1 and 8 map their
        // preset geometry through ShapeTypeMap, and any other kind stays 0. For example, a kind 8
        // shape whose preset maps to 1 reports 202 when its container is a text box.
        int retVal = 0;
        if(getKind() == 3 || getKind() == 9 || getKind() == 10 || getKind() == 4 || getKind() == 5 ||
                getKind() == 12) {
            retVal = -1;
        }
        else if(getKind() == 2) {
            retVal = 75;
        }
        else if(getKind() == 0 || getKind() == 8 || getKind() == 1) {
            int iType = ShapeTypeMap.toShapeType(((DmlShapeNode) this).getGeometryProperties().getPresetType());
            if(container.isTextBox() && iType == 1) {
                iType = 202;
            }
            retVal = iType;
        }
        return  retVal;
    }


    /**
	 Returns the geometry of the shape, creating it on first use.
	 
	 @return A geometry of the shape.
	 */
	public final ShapeTransform3 getGeometry()
	{
		// A null geometry, including one cleared through setGeometry(null), is rebuilt here by the
		// overridable initGeometry.
		if (this.geometry == null)
		{
			initGeometry();
		}
		return this.geometry;
	}
	
	/**
	 Sets the geometry of the shape; for a nested shape its bounds are also stored in the shape attributes.
	 
	 @param value A geometry of the shape.
	 */
	public final void setGeometry(ShapeTransform3 value)
	{
		// For a nested container, the new X, Y, width and height are copied into attributes 4129
		// to 4132, so value must be non-null then. The width and height keys are the same ones
		// setWidthScaled and setHeightScaled write.
		this.geometry = value;
		ShapeTransform3 newBounds = this.geometry;
		ShapeBase parent = this.container;
		if ((parent != null) && !parent.isTopLevel())
		{
			ShapeDefaults v = parent.getShapeAttrs();
			v.put(4129, newBounds.getX());
			v.put(4130, newBounds.getY());
			v.put(4131, newBounds.getWidth());
			v.put(4132, newBounds.getHeight());
		}
	}
	
	@Override
	public final double getBrightness()
	{
		// Brightness is alias 265 and contrast alias 264 in getImageAdjust.
		return getImageAdjust(265);
	}
	
	@Override
	public final double getContrast()
	{
		return getImageAdjust(264);
	}
	
	@Override
	public final boolean getBiLevel()
	{
		// Bi-level and grayscale are reported by the presence of image effect types 7 and 13.
		return hasEffect(7);
	}
	
	@Override
	public final boolean getGrayScale()
	{
		return hasEffect(13);
	}
	
	@Override
	public final double getCropTop()
	{
		return getCropValue(256);
	}
	
	@Override
	public final double getCropBottom()
	{
		return getCropValue(257);
	}
	
	@Override
	public final double getCropLeft()
	{
		return getCropValue(258);
	}
	
	@Override
	public final double getCropRight()
	{
		return getCropValue(259);
	}
	
	@Override
	public final double getInternalMarginLeft()
	{
		// Margin aliases 129 to 132 stand for left, top, right and bottom in getInternalMargin and
		// setInternalMargin.
		return getInternalMargin(129);
	}
	
	@Override
	public final void setInternalMarginLeft(double value)
	{
		setInternalMargin(129,value);
	}
	
	@Override
	public final double getInternalMarginRight()
	{
		return getInternalMargin(131);
	}
	
	@Override
	public final void setInternalMarginRight(double value)
	{
		setInternalMargin(131,value);
	}
	
	@Override
	public final double getInternalMarginTop()
	{
		return getInternalMargin(130);
	}
	
	@Override
	public final void setInternalMarginTop(double value)
	{
		setInternalMargin(130,value);
	}
	
	@Override
	public final double getInternalMarginBottom()
	{
		return getInternalMargin(132);
	}
	
	@Override
	public final void setInternalMarginBottom(double value)
	{
		setInternalMargin(132,value);
	}
	
	@Override
	public final boolean getFitShapeToText()
	{
		// Fit-to-text is reported when getTabs on the bounds yields an EffectSettings. Kinds other
		// than 0 and 8 always report false.
		if ((getKind() == 8) || (getKind() == 0))
		{
			ParagraphProperties props = ((DmlShapeNode)this).getBounds();
			if (Adapters.tryCast(props.getTabs(), EffectSettings.class) != null)
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void setFitShapeToText(boolean value)
	{
		if ((getKind() == 8) || (getKind() == 0))
		{
			DmlShapeNode shape = (DmlShapeNode)this;
			if (shape.getGeometry2() == null)
			{
				shape.setGeometry2(new DmlGeometry());
			}
			ParagraphProperties props = shape.getBounds();
			// true stores an EffectSettings and false a NoAutoFit through setAutoFit, so false is
			// recorded as an explicit value rather than cleared.
			if (value)
			{
				props.setAutoFit(new EffectSettings());
			}
			else
			{
				props.setAutoFit(new NoAutoFit());
			}
		}
	}
	
	@Override
	public final int getLayoutFlow()
	{
		// Kinds other than 0 and 8 report 0. Otherwise PresetShapes combines the bounds' line
		// spacing rule with the rightToLeft flag.
		if ((getKind() != 8) && (getKind() != 0))
		{
			return 0;
		}
		AbstractShape ss = this;
		return PresetShapes.toLayoutFlow(((DmlShapeNode)ss).getBounds().getLineSpacingRule(), ss.rightToLeft);
	}
	
	@Override
	public final void setLayoutFlow(int value)
	{
		if ((getKind() == 8) || (getKind() == 0))
		{
			DmlShapeNode shape = (DmlShapeNode)this;
			if (shape.getGeometry2() == null)
			{
				shape.setGeometry2(new DmlGeometry());
			}
			// Only the line spacing rule is converted and stored; rightToLeft is left unchanged.
			shape.getBounds().setLineSpacingRule(PresetShapes.fromLayoutFlow(value));
		}
	}
	
	@Override
	public final int getTextBoxWrapMode()
	{
		// Kinds other than 0 and 8 report 2. Otherwise the bounds' line height value is returned
		// as is.
		if ((getKind() != 8) && (getKind() != 0))
		{
			return 2;
		}
		return ((DmlShapeNode)this).getBounds().getLineHeight();
	}
	
	@Override
	public final void setTextBoxWrapMode(int value)
	{
		if ((getKind() == 8) || (getKind() == 0))
		{
			DmlShapeNode shape = (DmlShapeNode)this;
			if (shape.getGeometry2() == null)
			{
				shape.setGeometry2(new DmlGeometry());
			}
			shape.getBounds().setLineHeight(value);
		}
	}

    @Override
    final int getTextDirection()
    {
        // Kinds other than 0 and 8 report 0. Otherwise the bounds' level is mapped by
        // PresetShapes.toTextDirection.
        if ((getKind() != 8) && (getKind() != 0))
        {
            return 0;
        }
        return PresetShapes.toTextDirection(((DmlShapeNode)this).getBounds().getLevel());
    }

    @Override
    final void setTextDirection(int value)
    {
        if ((getKind() == 8) || (getKind() == 0))
        {
            DmlShapeNode shape = (DmlShapeNode)this;
            if (shape.getGeometry2() == null)
            {
                shape.setGeometry2(new DmlGeometry());
            }
            shape.getBounds().setLevel(PresetShapes.fromTextDirection(value));
        }
    }


	
	@Override
	final int getLeftPos()
	{
		// With ShapeBounds2 geometry, kind 10 converts the container width by pointToEmu, while
		// other kinds return the value saved by setLeftPos. Any other geometry falls back to
		// getWidth.
		if (getGeometry() instanceof ShapeBounds2)
		{
            if (getKind() == 10)
            {
                return Adapters.pointToEmu(this.container.getWidth());
            }
            else
            {
                return (int)((ShapeBounds2) getGeometry()).getSavedWidth();
            }
		}
		return getWidth();
	}
	
	@Override
	final int getTopPos()
	{
		// Same rules as getLeftPos, using the container height and the saved height.
		if (getGeometry() instanceof ShapeBounds2)
		{
            if (getKind() == 10)
            {
                return Adapters.pointToEmu(this.container.getHeight());
            }
            else
            {
                return (int)((ShapeBounds2) getGeometry()).getSavedHeight();
            }
		}
		return getHeight();
	}
	
	final int getWidth()
	{
		// Truncates the geometry width to int, in the geometry's units, which are EMU for
		// top-level shapes.
		return (int)getGeometry().getWidth();
	}
	
	final int getHeight()
	{
		return (int)getGeometry().getHeight();
	}
	
	@Override
	final int getWidthPx()
	{
		// ShapeBounds2 geometry uses its saved X and other geometry its X, truncated to int;
		// setWidthPx writes to the same place.
		if (getGeometry() instanceof ShapeBounds2)
		{
			return (int)((ShapeBounds2)getGeometry()).getSavedX();
		}
		return (int)getGeometry().getX();
	}
	
	@Override
	final void setWidthPx(int value)
	{
		if (getGeometry() instanceof ShapeBounds2)
		{
			((ShapeBounds2)getGeometry()).setSavedX(value);
		}
		else
		{
			getGeometry().setX(value);
		}
	}
	
	@Override
	final int getHeightPx()
	{
		// Same rule as getWidthPx with the saved Y or geometry Y, matching setHeightPx.
		if (getGeometry() instanceof ShapeBounds2)
		{
			return (int)((ShapeBounds2)getGeometry()).getSavedY();
		}
		return (int)getGeometry().getY();
	}
	
	@Override
	final void setHeightPx(int value)
	{
		if (getGeometry() instanceof ShapeBounds2)
		{
			((ShapeBounds2)getGeometry()).setSavedY(value);
		}
		else
		{
			getGeometry().setY(value);
		}
	}
	
	@Override
	boolean getAspectRatioLocked()
	{
		// Top-level shapes read boolean attribute 120 when present, and nested shapes read lock 3
		// from the parent link's non-visual locks. A missing value means unlocked.
		if (this.container.isTopLevel())
		{
			if (this.container.getShapeAttrs().contains(120))
			{
				return (Boolean)this.container.getShapeAttrs().get(120);
			}
		}
		else
		{
            Object flag;
			AbstractShape p = this.container.getParentLink();
			if ((flag = p.textBody.getNonVisualProperties().getLocks().getLock(3)) != null)
			{
				return (Boolean)flag;
			}
		}
		return false;
	}
	
	@Override
	void setAspectRatioLocked(boolean value)
	{
		// Attribute 120 is written only for top-level shapes, but the parent link's lock 3 is
		// written in every case, so getParentLink must return non-null here.
		if (this.container.isTopLevel())
		{
			this.container.getShapeAttrs().put(120, value);
		}
		this.container.getParentLink().textBody.getNonVisualProperties().getLocks().setLock(3, value);
	}
	
	@Override
	final ShapeAttributes getTextBody()
	{
		return null;
	}
	
	final DocumentElement getParentElement()
	{
		return this.container.getParentElement();
	}
	
	/**
	 * Lazily created by getGeometry, so code should read it through that getter rather than expect
	 * a non-null field.
	 */
	protected ShapeTransform3 geometry;
	/**
	 * Combined with the line spacing rule in getLayoutFlow.
	 */
	private boolean rightToLeft;
	
	final boolean isRightToLeft()
	{
		return this.rightToLeft;
	}
	
	final void setRightToLeft(boolean value)
	{
		this.rightToLeft = value;
	}
	
	final ShapeKey2 getAnchor()
	{
		return this.anchor;
	}
	
	final void setAnchor(ShapeKey2 value)
	{
		this.anchor = value;
	}
	
	/**
	 * Holds the info (name, description, title) and non-visual locks used for nested shapes;
	 * copyShape copies it.
	 */
	private EffectNode2 textBody;
	
	final EffectNode2 getTextBody2()
	{
		return this.textBody;
	}
	
	final void setTextBody(EffectNode2 value)
	{
		this.textBody = value;
	}
	
	final ShapeBase getContainer()
	{
		return this.container;
	}

    /**
     * Plain Object.clone, so all fields are shared until copyShape replaces some of them.
     */
    protected Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot happen, since the class implements Cloneable.
            throw new IllegalStateException(e);
        }
    }
}
