package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.ImageValidator;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import java.awt.Color;

/**
 * Represents a shape node in a document tree.
 */
public class DrawingShape extends ShapeBase implements TextBoxSource
{
	private ShapeStyleAdapter strokeFormat;
	private StampWrapper fillFormat;
	private TextBoxFormat textBoxFormat;
	private SignatureLine shadowFormat;
	private ImageWrapper imageData;
	private NodeCollection chartData;

	/**
	 * Defaults to markup language 1. canContain then limits this shape's children to inline
	 * content.
	 */
	DrawingShape(DrawingDocument document)
	{
		this(document, (byte) 1);
	}

	/**
	 * Initializes a new instance of the DrawingShape class.
	 *
	 * @param document       The document that will own the new node.
	 * @param markupLanguage The markup language used for the shape.
	 */
	DrawingShape(DrawingDocument document, byte markupLanguage)
	{
		super(document, markupLanguage);
	}

	/**
	 * Initializes a new instance of the DrawingShape class.
	 *
	 * @param document  OwnerContainer that will own the new node.
	 * @param shapeType Shape type of the created shape node.
	 */
	public DrawingShape(DrawingDocument document, int shapeType)
	{
		// Base initialization always uses markup language 1. Shape types 201, -2, 0 and 100 are
		// rejected, and every other value is passed to setRoundedFlag.
		this(document, (byte) 1);
		switch (shapeType)
		{
			case 201:
			case -2:
			case 0:
			case 100:

				throw new UnsupportedOperationException("Cannot create shapes of this type.");

			default:

				setRoundedFlag(shapeType);
				break;

		}
	}

	@Override
	public boolean accept(NodeVisitor3 visitor) throws Exception
	{
		return acceptCore(visitor);
	}

	@Override
	final int visitEnter(NodeVisitor3 visitor) throws Exception
	{
		return visitor.visitDrawingShapeStart(this);
	}

	@Override
	final int visitLeave(NodeVisitor3 visitor) throws Exception
	{
		return visitor.visitDrawingShapeEnd(this);
	}

	@Override
	final Node4 cloneNode(boolean deep, CloneOptions options)
	{
		// Each format wrapper is built around the shape that created it, so a clone must not keep
		// the original's wrappers. Nulling them makes the clone's getters build fresh ones bound
		// to the clone.
		DrawingShape clone = (DrawingShape) super.cloneNode(deep, options);

		clone.strokeFormat = null;
		clone.fillFormat = null;
		clone.textBoxFormat = null;
		clone.shadowFormat = null;
		clone.imageData = null;
		clone.chartData = null;

		return clone;
	}

	/**
	 * Determines if the DrawingShape node is drawing content.
	 */
	@Override
	final boolean isDrawingContent()
	{
		// Inline shapes always count. A floating shape counts only while in layout and when its
		// layout flow is 1, 2, 3 or 5, the same set hasVerticalTextFlow_ITextBox checks.
		if (isInline())
			return true;
		else if (!isInLayout())
			return false;

		switch (getTextBoxFormat().getLayoutFlow())
		{
			case 1:
			case 2:
			case 3:
			case 5:
				return true;

			default:
				return false;
		}
	}

	@Override
	final boolean canContain(Node4 child)
	{
		// Markup language 1 shapes accept inline content only, never nested shapes.
		if (getMarkupLanguage() == 1)
			return ShapeUtils.isInlineContent(child);

		int parentType = getParentLink().getKind();
		if (parentType == 8)
			if (ShapeUtils.isInlineContent(child))
				return true;

		// After this point we are only interested in adding shapes to shape containers.
		int childType = child.getNodeType();

		// Only node types 17 and 18 pass this check, which is what makes the ShapeBase cast below
		// valid.
		if (childType != 18 && childType != 17)
			return false;

		if (getParentLink() instanceof ShapeElementBase || parentType == 6 || parentType == 13)
		{
			// The checks below do not exclude each other. The first parent/child kind pairing that
			// matches accepts the child, and no match falls through to false.
			int childsParentType = ((ShapeBase) child).getParentLink().getKind();
			if (parentType == 10 || parentType == 9)
			{
				if (childsParentType == 9 || childsParentType == 8 || isAnchorType(childsParentType))
				{
					return true;
				}
			}
			if (parentType == 5 || parentType == 3)
			{
				if (childsParentType == 0 || childsParentType == 1 || childsParentType == 8 || isAnchorType(childsParentType))
				{
					return true;
				}
			}
			if (parentType == 6 || parentType == 13)
			{
				if (childsParentType == 0 || childsParentType == 12 || childsParentType == 1 || isAnchorType(childsParentType))
				{
					return true;
				}
			}
			if (parentType == 12)
			{
				if (childsParentType == 6 || childsParentType == 13 || childsParentType == 7)
				{
					return true;
				}
			}
			if (parentType == 3 || parentType == 9)
				if (childsParentType == 12)
				{
					return true;
				}
		}

		return false;
	}

	/**
	 * Kinds 2 and 3 are accepted on the child side wherever an anchor kind is allowed.
	 */
	private static boolean isAnchorType(int nodeType)
	{
		if (nodeType == 3 || nodeType == 2)
			return true;
		return false;
	}

	/**
	 * Creates a new Shape and sets default data.
	 */
	static DrawingShape createDefaultShape(Document2 document) throws Exception
	{
		// The document must have a first section, because its page width becomes the shape width.
		// Relative width 100 keeps the shape at full width.
		DrawingShape shape = new DrawingShape(document, 1);
		shape.setWrapType(0);
		shape.setFilled(true);
		shape.setFillColor(ShapeAttributes.DEFAULT_COLOR.copy());
		shape.setStroked(false);
		// The text body is switched on and then hidden, so it exists without being shown.
		shape.getShapeData().getTextBody().setOn(true);

		shape.getShapeData().getTextBody().setHidden(true);
		shape.setHeight(1.5);

		Section2 section = document.getFirstSection();
		shape.setWidthValue(section.getPageSettings().getPageWidth());
		shape.getShapeData().getTextBody().setRelativeWidth(100.0);

		return shape;
	}

	/**
	 * Creates a new shape for the specified Document and fills it with data from the given image.
	 *
	 * @param document Document the shape will belong to.
	 * @param image    Image to use for filling the shape.
	 * @param width    Width of the shape to create.
	 * @param height   Height of the shape to create.
	 * @return The new shape.
	 */
	static DrawingShape fromImage(Document2 document, Page image, double width, double height) throws Exception
	{
		DrawingShape drawingShape = new DrawingShape(document, 75);
		drawingShape.setWidthValue(width);
		drawingShape.setHeightValue(height);

		// Renders at resolution 200 into a surface sized from width and height, both narrowed to
		// float.
		ImageSaveOptions op = new ImageSaveOptions(101);
		op.setResolution(200.0f);

		ImageDecoder decoder = ImageSaver.createSurface(
				image,
				PageSizeUtil.fromSize((float) width, (float) height),
				op,
				document.getTemplate(),
				document.getMacroHandler());

		try
		{
			ByteSource stream = new ByteSource();
			try
			{
				decoder.decodeTo(stream);
				// Rewinds after decoding so the image data sees the stream from its first byte
				// rather than from the end of the written data.
				stream.setPosition(0L);
				drawingShape.getImageData().setImageSource(stream);
			}
			finally
			{
				// The stream is closed as soon as setImageSource returns, so the image data must
				// take what it needs during that call.
				stream.close();
			}
		}
		finally
		{
			// Runs even when decoding or loading fails, so the decoder is disposed on every path.
			if (decoder != null)
				decoder.dispose();
		}

		return drawingShape;
	}

	/**
	 * Determines if the specified shape is filled, has Image data or uses markup language 0.
	 *
	 * @param shape Shape to test.
	 * @return True if the specified shape is filled, has Image data or uses markup language 0. Otherwise, false.
	 */
	static boolean hasVisibleFill(DrawingShape shape) throws Exception
	{
		// Markup language 0 counts as a visible fill whatever the fill and image state.
		return shape != null && (shape.getFilled() || shape.hasImage() || shape.getMarkupLanguage() == 0);
	}

	/**
	 * Gets the type of the current node.
	 */
	@Override
	public int getNodeType()
	{
		return 18;
	}

	/**
	 * Returns the type of a story this object belongs to.
	 */
	public int getStoryType()
	{
		return 5;
	}

	/**
	 * True if the Extrusion of this shape is enabled, otherwise false.
	 */
	public boolean getExtrusionEnabled()
	{
		return getShapeData().getExtrusionEnabled();
	}

	/**
	 * True if the shadow of this shape is enabled, otherwise false.
	 */
	public boolean getShadowEnabled()
	{
		return getShapeData().getShadowEnabled();
	}

	/**
	 * Gets an object providing access to the stroke format of the shape.
	 */
	public ShapeStyleAdapter getStrokeFormat()
	{
		// The format wrappers are created lazily and cached. cloneNode resets these caches.
		if (strokeFormat == null)
			strokeFormat = new ShapeStyleAdapter(this);
		return strokeFormat;
	}

	/**
	 * Returns true if the outline of the shape is visible, otherwise false. This flag is related to the object returned by the StrokeFormat property.
	 */
	public boolean getStroked()
	{
		return getStrokeFormat().getOn();
	}

	/**
	 * Specifies whether the outline of this shape is visible.
	 */
	public void setStroked(boolean value)
	{
		getStrokeFormat().setOn(value);
	}

	/**
	 * Returns the weight (thickness) of the shape lines in points.
	 */
	public double getStrokeWeight()
	{
		return getStrokeFormat().getWeight();
	}

	/**
	 * Specifies the weight (thickness) of the shape lines in points.
	 */
	public void setStrokeWeight(double value)
	{
		getStrokeFormat().setWeight(value);
	}

	/**
	 * Specifies the color of the shape outline. This property sets Color property of the StrokeFormat property in the current shape.
	 */
	public void setStrokeColor(Color value)
	{
		getStrokeFormat().setColor(value);
	}

	/**
	 * Returns an object providing access to the fill format of this shape.
	 */
	public StampWrapper getFillFormat()
	{
		if (fillFormat == null)
			fillFormat = new StampWrapper(this);
		return fillFormat;
	}

	/**
	 * Returns true if the fill is visible for this shape, otherwise false. This flag is related to the object returned by the FillFormat property.
	 */
	public boolean getFilled()
	{
		return getFillFormat().getOn();
	}

	/**
	 * Specifies whether the fill for this shape is visible.
	 */
	public void setFilled(boolean value)
	{
		getFillFormat().setOn(value);
	}

	/**
	 * Returns the fill color of a shape. This property reads the Color property of the FillFormat property of the current shape.
	 */
	public Color getFillColor()
	{
		return getFillFormat().getColor();
	}

	/**
	 * Sets the fill color of the shape.
	 */
	public void setFillColor(Color value)
	{
		getFillFormat().setColor(value);
	}

	/**
	 * True if the shape has Image data; otherwise, false.
	 */
	public boolean hasImage() throws Exception
	{
		return canHaveImage() && getImageData().hasImage();
	}

	/**
	 * Returns an object providing access to Image data of the current shape.
	 */
	public ImageWrapper getImageData()
	{
		// Returns null for shapes that cannot hold an image. This is why hasImage and hasImageData
		// check canHaveImage first.
		if (!canHaveImage())
			return null;
		if (imageData == null) {
			imageData = new ImageWrapper(this, Adapters.cast(getOwnerContainer(), Document2.class));
		}
		return imageData;
	}

	/**
	 * Gets information about OLE data the shape may be holding.
	 */
	public OleShapeInfo getOleData()
	{
		return getShapeData().getOleData();
	}

	/**
	 * Contains textbox formatting for the shape.
	 */
	public TextBoxFormat getTextBoxFormat()
	{
		if (textBoxFormat == null)
			textBoxFormat = new TextBoxFormat(this);
		return textBoxFormat;
	}

	/**
	 * Contains line formatting for the shape.
	 */
	public LineFormat getLineFormat()
	{
		return getShapeData().getLineFormat();
	}

	/**
	 * Gets the first child paragraph.
	 */
	public Paragraph2 getChildStart()
	{
		return (Paragraph2) selectNode(8, 0, false);
	}

	/**
	 * Gets the last child paragraph.
	 */
	public Paragraph2 getChildEnd()
	{
		return (Paragraph2) selectNode(8, -1, false);
	}

	final String getShapeText()
	{
		return (String) fetchShapeAttr(910);
	}

	/**
	 * True if the shape has Image data; otherwise, false.
	 */
	final boolean hasImageData() throws Exception
	{
		return canHaveImage() && getImageData().hasImageData();
	}

	final boolean hasOleLink()
	{
		return isConnector() && getOleData().getOleLink() != null;
	}

	public SignatureLine getShapeContext()
	{
		// Returns null unless attribute 1983 is set directly on this shape. Once it is, the
		// wrapper is created a single time and cached.
		if (getDirectShapeAttr(1983) == null)
			return null;

		if (shadowFormat == null)
			shadowFormat = new SignatureLine(this);
		return shadowFormat;

	}

	@Override
	final int getBaseKind()
	{
		return super.getBaseKind();
	}

	final int getLinkKind() throws Exception
	{
		// Connector is checked first, so a shape that is both a connector and a line yields 3.
		if (isConnector())
			return 3;
		else if (isLine())
		{
			if (getOleData().isLink())
				return 2;
			else
				return 1;
		}
		else
			return 0;
	}

	final PathCommand[] getPathCommands()
	{
		return (PathCommand[]) fetchShapeAttr(326);
	}

	final Point2[] getPathPoints()
	{
		return (Point2[]) fetchShapeAttr(325);
	}

	final FormulaEquation[] getGuideFormulas()
	{
		return (FormulaEquation[]) fetchShapeAttr(342);
	}

	final int getAdjustAttr(int index)
	{
		int name;

		switch (index)
		{
			// Indices 1 through 10 map to attributes 327 through 336 (index + 326; for example, 4
			// gives 330). Any other index throws.
			case 1:

				name = 327;
				break;

			case 2:

				name = 328;
				break;

			case 3:

				name = 329;
				break;

			case 4:

				name = 330;
				break;

			case 5:

				name = 331;
				break;

			case 6:

				name = 332;
				break;

			case 7:

				name = 333;
				break;

			case 8:

				name = 334;
				break;

			case 9:

				name = 335;
				break;

			case 10:

				name = 336;
				break;

			default:

				throw new IllegalArgumentException("Parameter name: index");

		}

		// The result is unboxed, so the attribute must resolve to a non-null Integer.
		return (Integer) fetchShapeAttr(name);
	}

	final Brush2 getFillColorRgb()
	{
		Object fillColorValue = getDirectShapeAttr(282);
		// An absent attribute and the value -1 both mean no fill color, and both return
		// Brush2.DEFAULT.
		if (fillColorValue != null && !(((Integer) fillColorValue) == -1))
		{
			// Forces full alpha, for example 0x00336699 becomes 0xFF336699. The result is then
			// rebuilt from red, green and blue only.
			Brush2 fillColor = new Brush2(255 << 24 | ((Integer) fillColorValue));
			return new Brush2(fillColor.getRed(), fillColor.getGreen(), fillColor.getBlue());
		}

		return Brush2.DEFAULT;
	}

	final float getLineWidth()
	{
		int width = (Integer) fetchShapeAttr(459);
		// Divides the stored integer by 12700; for example, 25400 gives 2.0.
		return (float) (width / 12700D);
	}

	final int getLeftInset()
	{
		return (Integer) fetchShapeAttr(339);
	}

	final int getRightInset()
	{
		return (Integer) fetchShapeAttr(340);
	}

	final boolean isTextWrapped()
	{
		return (Boolean) fetchShapeAttr(190);
	}

	final Brush2 getTextColor()
	{
		return ShapeUtils.resolveColor((Brush2) fetchShapeAttr(513), this);
	}

	final boolean isLocked()
	{
		return (Boolean) fetchShapeAttr(765);
	}

	final int getZIndex()
	{
		return (Integer) fetchShapeAttr(720);
	}

	final int getAngle()
	{
		return (Integer) fetchShapeAttr(644);
	}

	final int getFlipFlags()
	{
		return (Integer) fetchShapeAttr(645);
	}

	final Brush2 getShadowColor()
	{
		return (Brush2) fetchShapeAttr(647);
	}

	final boolean hasExtrusion()
	{
		// Counts only when an extrusion attribute is set directly on this shape and extrusion is
		// enabled.
		if (getDirectShapeAttr(1984) != null || getDirectShapeAttr(1985) != null)
		{
			if (getExtrusionEnabled())
				return true;
		}
		return false;
	}

	final int getBevelWidth()
	{
		return (Integer) fetchShapeAttr(715);
	}

	final int getBevelHeight()
	{
		return (Integer) fetchShapeAttr(716);
	}

	final int getContourWidth()
	{
		return (Integer) fetchShapeAttr(717);
	}

	final int getContourHeight()
	{
		return (Integer) fetchShapeAttr(718);
	}

	final int getBevelDepth()
	{
		return (Integer) fetchShapeAttr(719);
	}

	final int getExtrusionDepth()
	{
		return (Integer) fetchShapeAttr(705);
	}

	final int getExtrusionAngle()
	{
		return (Integer) fetchShapeAttr(704);
	}

	final int getLightX()
	{
		return (Integer) fetchShapeAttr(723);
	}

	final int getLightY()
	{
		return (Integer) fetchShapeAttr(724);
	}

	final int getLightZ()
	{
		return (Integer) fetchShapeAttr(726);
	}

	final int getPerspective()
	{
		return (Integer) fetchShapeAttr(730);
	}

	final int getOffsetX()
	{
		return (Integer) fetchShapeAttr(722);
	}

	final int getBevelType()
	{
		return (Integer) fetchShapeAttr(640);
	}

	final boolean isAutoSize()
	{
		return (Boolean) fetchShapeAttr(701);
	}

	final int getShininess()
	{
		return (Integer) fetchShapeAttr(713);
	}

	final CellFormat[] getCellFormats()
	{
		return (CellFormat[]) fetchShapeAttr(341);
	}

	final Bounds2[] getGuideRects()
	{
		Bounds2[] guideRects = (Bounds2[]) fetchShapeAttr(343);

		// A null or empty array falls back to a single computed rectangle.
		if (guideRects != null && guideRects.length > 0)
			return guideRects;
		else
		{
			Bounds2 defaultValue = new Bounds2();
			// Example: width 100 px, height 50 px, left 10 and top 20 give min (-100, -50) and max
			// (-90, -30).
			defaultValue.minX = new MarkedValue(-getWidthPx(), false);
			defaultValue.minY = new MarkedValue(-getHeightPx(), false);
			defaultValue.maxX = new MarkedValue(getLeftPos() - getWidthPx(), false);
			defaultValue.maxY = new MarkedValue(getTopPos() - getHeightPx(), false);
			return new Bounds2[]
					{defaultValue};
		}
	}

	final boolean isBehindText()
	{
		return (Boolean) fetchShapeAttr(442);
	}

	final boolean hasCustomFillImage() throws Exception
	{
		// Reports a custom image only when a fallback image is needed and the fill's image bytes
		// pass validation.
		if (needsFallbackImage())
		{
			StampWrapper fillFmt = getFillFormat();
			if (ImageValidator.isValid(fillFmt.getImageBytes()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Gets the text wrapping mode of a textbox.
	 */
	@Override
	@Deprecated
	public int getTextBoxWrapMode_ITextBox()
	{
		return getTextBoxFormat().getTextBoxWrapMode();
	}

	/**
	 * Gets the layout flow within a text box.
	 */
	@Override
	@Deprecated
	public int getTextboxLayoutFlow_ITextBox()
	{
		return getLayoutFlow();
	}

	/**
	 * Gets a value indicating whether the textbox has vertical text flow.
	 */
	@Override
	@Deprecated
	public boolean hasVerticalTextFlow_ITextBox()
	{
		// Uses the same layout flow set as isDrawingContent; keep the two in step.
		switch (getLayoutFlow())
		{
			case 1:
			case 2:
			case 3:
			case 5:
				return true;
		}

		return false;
	}

	/**
	 * Gets the markup language of the textbox.
	 */
	@Override
	@Deprecated
	public byte getMarkupLanguage_ITextBox()
	{
		return getMarkupLanguage();
	}
}
