/*
 * A mutable bundle of drawing state: brush, pen, font, text color and alignment, line height,
 * transform, line markers, opacity, spacing, padding, margins, guides and an optional extra
 * record. Brush, pen and font are final and are changed in place through their own setters.
 * duplicate() copies field values into fresh brush, pen, font and transform objects, but marker
 * shapes stay shared by reference. An extra record is carried over only when it is a GradientFill.
 */
package com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.fileformats.emf.objects.BrushObject;
import com.belvovio.signature.internal.fileformats.emf.objects.FontObject;
import com.belvovio.signature.internal.fileformats.emf.objects.GeometricPenObject;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.GroupContainerShape;
import com.belvovio.signature.internal.core.graphics.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.environment.MathUtils;

public class DrawingStyle
{
	private int lineHeight = 100;
	private final BrushObject brush;
	private final GeometricPenObject pen;
	private final FontObject font;
	private int textColor;
	private int textAlign;
	/**
	 * Not final, but it has no setter; only the constructor and duplicate() assign it.
	 */
	private Transform transform;
	private GroupContainerShape startMarker;
	private float startMarkerWidth;
	private GroupContainerShape endMarker;
	private float endMarkerWidth;
	private int opacity;
	private float spaceBefore;
	private float stylePosition;

	private float startGuide;
	private float endGuide;
	private float paddingTop;
	private float paddingLeft;
	private float paddingRight;
	private float paddingBottom;
	private float measureLineDistance;
	private float marginBottom;
	private float marginTop;
	private EmfRecordBase extra;

	public BrushObject getBrush()
	{
		return brush;
	}

	public GeometricPenObject getPen()
	{
		return pen;
	}

	public FontObject getFont()
	{
		return font;
	}

	public int getTextColor()
	{
		return textColor;
	}

	public void setTextColor(int value)
	{
		textColor = value;
	}

	public int getTextAlign()
	{
		return textAlign;
	}

	public void setTextAlign(int value)
	{
		// ORs the value into the current flags instead of replacing them, so bits accumulate: with
		// the default 1, setTextAlign(2) gives 3. This method cannot clear a bit.
		textAlign |= value;
	}

	public int getLineHeight()
	{
		return lineHeight;
	}

	public void setLineHeight(int value)
	{
		lineHeight = value;
	}

	public Transform getTransform()
	{
		return transform;
	}

	public GroupContainerShape getStartMarker()
	{
		return startMarker;
	}

	public void setStartMarker(GroupContainerShape value)
	{
		startMarker = value;
	}

	public GroupContainerShape getEndMarker()
	{
		return endMarker;
	}

	public void setEndMarker(GroupContainerShape value)
	{
		endMarker = value;
	}

	public float getStartMarkerWidth()
	{
		return startMarkerWidth;
	}

	public void setStartMarkerWidth(float value)
	{
		startMarkerWidth = value;
	}

	public float getEndMarkerWidth()
	{
		return endMarkerWidth;
	}

	public void setEndMarkerWidth(float value)
	{
		endMarkerWidth = value;
	}

	public int getOpacity()
	{
		return opacity;
	}

	public void setOpacity(int value)
	{
		opacity = value;
	}

	public float getSpaceBefore()
	{
		return spaceBefore;
	}

	public void setSpaceBefore(float value)
	{
		spaceBefore = value;
	}

	public float getPaddingTop()
	{
		return paddingTop;
	}

	public void setPaddingTop(float value)
	{
		paddingTop = value;
	}

	public float getPaddingLeft()
	{
		return paddingLeft;
	}

	public void setPaddingLeft(float value)
	{
		paddingLeft = value;
	}

	public float getPaddingRight()
	{
		return paddingRight;
	}

	public void setPaddingRight(float value)
	{
		paddingRight = value;
	}

	public float getPaddingBottom()
	{
		return paddingBottom;
	}

	public void setPaddingBottom(float value)
	{
		paddingBottom = value;
	}

	public float getMarginBottom()
	{
		return marginBottom;
	}

	public void setMarginBottom(float value)
	{
		marginBottom = value;
	}

	public void setMarginTop(float value)
	{
		marginTop = value;
	}

	public float getStartGuide()
	{
		return startGuide;
	}

	public void setStartGuide(float value)
	{
		startGuide = value;
	}

	public float getEndGuide()
	{
		return endGuide;
	}

	public void setEndGuide(float value)
	{
		endGuide = value;
	}

	public float getMeasureLineDistance()
	{
		return measureLineDistance;
	}

	public void setMeasureLineDistance(float value)
	{
		measureLineDistance = value;
	}

	public float getStylePosition()
	{
		return stylePosition;
	}

	public void setStylePosition(float value)
	{
		stylePosition = value;
	}

	public EmfRecordBase getExtra()
	{
		return extra;
	}

	public void setExtra(EmfRecordBase value)
	{
		extra = value;
	}

	public DrawingStyle duplicate()
	{
		DrawingStyle ds = new DrawingStyle();
		// Brush, pen and font cannot be reassigned, so the selected fields are copied one by one
		// onto the new style's default objects.
		ds.getBrush().setArgb32ColorRef(getBrush().getArgb32ColorRef());
		ds.getBrush().setBrushStyle(getBrush().getBrushStyle());
		ds.getPen().setArgb32ColorRef(getPen().getArgb32ColorRef());
		ds.getPen().setPenStyle(getPen().getPenStyle());
		ds.getPen().setBrushStyle(getPen().getBrushStyle());
		ds.getPen().setWidth(getPen().getWidth());
		ds.getFont().setFacename(getFont().getFacename());
		ds.getFont().setHeight(getFont().getHeight());
		ds.getFont().setStrikeout(getFont().getStrikeout());
		ds.getFont().setWeight(getFont().getWeight());
		ds.getFont().setItalic(getFont().getItalic());
		ds.setTextColor(getTextColor());
		// This assigns the field directly because setTextAlign would OR into the new style's
		// default of 1; for example, an original value of 2 would become 3.
		ds.textAlign = getTextAlign();
		ds.setLineHeight(getLineHeight());
		// The transform is cloned so that edits to the copy's transform leave this style
		// untouched; getTransform() must not return null.
		ds.transform = getTransform().duplicate();
		ds.setOpacity(getOpacity());
		ds.setSpaceBefore(getSpaceBefore());
		ds.setStartMarkerWidth(getStartMarkerWidth());
		ds.setEndMarkerWidth(getEndMarkerWidth());
		// Markers are not cloned: both styles point to the same GroupContainerShape objects, so
		// changes to a marker show in both.
		ds.setStartMarker(getStartMarker());
		ds.setEndMarker(getEndMarker());
		ds.setPaddingLeft(getPaddingLeft());
		ds.setPaddingTop(getPaddingTop());
		ds.setPaddingRight(getPaddingRight());
		ds.setPaddingBottom(getPaddingBottom());
		ds.setMarginBottom(getMarginBottom());
		ds.setMarginTop(marginTop);
		ds.setStartGuide(getStartGuide());
		ds.setEndGuide(getEndGuide());
		ds.setMeasureLineDistance(getMeasureLineDistance());
		ds.setStylePosition(getStylePosition());
		// Only an extra seen as a GradientFill is copied, as a fresh duplicate; any other extra
		// leaves the new style's extra null.
		GradientFill gf = TypeHelper.as(getExtra(), GradientFill.class);
		if (gf != null)
		{
			ds.setExtra(gf.duplicate());
		}
		return ds;
	}

	public DrawingStyle()
	{
		// Defaults are 0xff000000 colors for brush, pen and text, pen width 1, and an Arial font
		// whose height 18.661998... rounds to 19.
		transform = new Transform();
		brush = new BrushObject();
		brush.setArgb32ColorRef(0xff000000);
		brush.setBrushStyle(0);
		font = new FontObject();
		font.setFacename("Arial");
		font.setHeight(TypeHelper.castToInt(MathUtils.round(18.661998748779297)));
		pen = new GeometricPenObject();
		pen.setArgb32ColorRef(0xff000000);
		pen.setBrushStyle(0);
		pen.setPenStyle(0);
		pen.setWidth(1);
		// Alignment starts at 1, and later setTextAlign calls add bits on top of it.
		textAlign = 1;
		textColor = 0xff000000;
	}
}
