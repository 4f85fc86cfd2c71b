/*
 * Finds the solid color format that governs a color-bearing property by testing the runtime type
 * of the property's parent reference. Text containers are walked up to the document that holds
 * their paragraph collection, and that document's parent shape or cell is then used. Cells,
 * drawable shapes and shape styles are used directly. The owner's format is chosen by the
 * property's own type in resolveCellFill or resolveShapeFill, or by the style type in
 * resolveShapeStyleFill. Every other parent type, and every missing link along the way, gives
 * null.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.chart.layout.impl.types.TypeHelper;

class FillFormatResolver<TEffectiveDataPVITemp>
{
	/**
	 * The text-container test comes before the Cell and DrawableShape tests, so a parent that
	 * matches both kinds takes the text path.
	 */
	public static <TEffectiveDataPVITemp> SolidColorFormat ResolveFillFormat(ColorTransformSource<TEffectiveDataPVITemp> property)
	{
		DocumentHolder parentRef = property.getParentRef();
		if (parentRef == null)
		{
			return null;
		}
		else if (TypeHelper.isInstance(parentRef, TextShape.class) || TypeHelper.isInstance(parentRef, Paragraph.class) || TypeHelper.isInstance(parentRef, TextPortion.class) || TypeHelper.isInstance(parentRef, ShapeTextFormat.class))
		{
			// Taken straight from a text shape, or from the document of the paragraph's parent
			// collection; its parent then decides between the shape lookup and the cell lookup.
			ISlideComponent paragraphFormatHolder;
			if (TypeHelper.isInstance(parentRef, TextShape.class))
			{
				paragraphFormatHolder = (TextShape)parentRef;
			}
			else
			{
				Paragraph paragraph;
				if (TypeHelper.isInstance(parentRef, Paragraph.class))
				{
					paragraph = (Paragraph)parentRef;
				}
				else
				{
					TextPortion paragraphFormat = null;
					if (TypeHelper.isInstance(parentRef, TextPortion.class))
					{
						paragraphFormat = (TextPortion)parentRef;
					}
					else if (TypeHelper.isInstance(parentRef, ShapeTextFormat.class))
					{
						paragraphFormat = ((ShapeTextFormat)parentRef).getOwner();
					}
					// Portions reach their paragraph through getPortionProperties, and a shape
					// text format first goes to its owning portion.
					paragraph = paragraphFormat.getPortionProperties();
				}
				// Reset so that a missing paragraph or parent collection leaves the holder null,
				// which makes the check below return null.
				paragraphFormatHolder = null;
				if (paragraph != null)
				{
				    ParagraphCollection2 parentCollection = paragraph.getParentCollection();
					if (parentCollection != null)
					{
						paragraphFormatHolder = parentCollection.getDocument();
					}
				}
			}
			if (paragraphFormatHolder == null)
			{
				return null;
			}
			else if (TypeHelper.isInstance(paragraphFormatHolder.getParent(), DrawableShape.class))
			{
				return resolveShapeFill((DrawableShape)paragraphFormatHolder.getParent(), property);
			}
			else if (TypeHelper.isInstance(paragraphFormatHolder.getParent(), Cell.class))
			{
				return resolveCellFill((Cell)paragraphFormatHolder.getParent(), property);
			}
			else if (TypeHelper.isInstance(paragraphFormatHolder.getParent(), GraphicsCanvas.class))
			{
				return null;
			}
			else
			{

				return null;
			}
		}
		else if (TypeHelper.isInstance(parentRef, Cell.class))
		{
			return resolveCellFill((Cell)parentRef, property);
		}
		else if (TypeHelper.isInstance(parentRef, DrawableShape.class))
		{
			return resolveShapeFill((ShapeDescriptor2)parentRef, property);
		}else if (TypeHelper.isInstance(parentRef, Styled.class))
		{
			return null;
		}
		else if (TypeHelper.isInstance(parentRef, ChartContainer.class) || TypeHelper.isInstance(parentRef, FontScheme2.class))
		{
			return null;
		}
		else if (TypeHelper.isInstance(parentRef, Shape2.class) || TypeHelper.isInstance(parentRef, OleObjectShape.class) || TypeHelper.isInstance(parentRef, ShapeGroup.class))
		{
			return null;
		}
		else if (TypeHelper.isInstance(parentRef, SignatureShape.class))
		{
			return null;
		}
		else if (TypeHelper.isInstance(parentRef, Table.class))
		{
			return null;
		}
		else if (TypeHelper.isInstance(parentRef, ShapeStyle.class))
		{
			return resolveShapeStyleFill((ShapeStyle)parentRef);
		}
		else if (TypeHelper.isInstance(parentRef, ChartArea.class)) 
		{
			return null;
		}
		else if (TypeHelper.isInstance(parentRef, PresentationSlide.class) || TypeHelper.isInstance(parentRef, LayoutSlide.class) || TypeHelper.isInstance(parentRef, SlideContext3.class) || TypeHelper.isInstance(parentRef, LayoutCollection.class) || TypeHelper.isInstance(parentRef, LayoutGroup.class) || TypeHelper.isInstance(parentRef, OleObject.class) || TypeHelper.isInstance(parentRef, Presentation2.class))
		{
			return null;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Text-related properties (text level styles, text frame, paragraph and portion formats) read
	 * the cell's color source, fill and line formats read its fill source, and any other property
	 * type gets null.
	 */
	private static <TEffectiveDataPVITemp> SolidColorFormat resolveCellFill(Cell cell, ColorTransformSource<TEffectiveDataPVITemp> property)
	{
		if (TypeHelper.isInstance(property, TextLevelStyles.class) || TypeHelper.isInstance(property, TextFrameFormat2.class) || TypeHelper.isInstance(property, ParagraphFormat6.class) || TypeHelper.isInstance(property, StyledPortion.class))
		{
			// The null check runs before getColorValue is called, so a missing source gives null;
			// a color type of 3 returns the cast color value, and any other type, such as 1,
			// returns null.
			return (cell.getCellFormat().getColorSource() == null || cell.getCellFormat().getColorSource().getColorValue().getColorType() != 3) ? null : ((SolidColorFormat)cell.getCellFormat().getColorSource().getColorValue());
		}
		else if (!TypeHelper.isInstance(property, FillFormat4.class) && !TypeHelper.isInstance(property, LineFormat5.class))
		{
			return null;
		}
		else
		{
			// Same pattern for fills: a fill source of type 2 gives its fill color value, and any
			// other type or no source gives null.
			return (cell.getCellFormat().getFillSource() == null || cell.getCellFormat().getFillSource().getFillType() != 2) ? null : ((SolidColorFormat)cell.getCellFormat().getFillSource().getFillColorValue());
		}

	}
	
	/**
	 * Takes the text body's fill, line or effect format by property type, or its text format for
	 * text-related properties; a shape without a text body, or an unmatched property type, gives
	 * null.
	 */
	private static <TEffectiveDataPVITemp> SolidColorFormat resolveShapeFill(ShapeDescriptor2 shape, ColorTransformSource<TEffectiveDataPVITemp> property)
	{
		if (TypeHelper.isInstance(property, FillFormat4.class))
		{
			return (shape.getTextBody() == null) ? null : ((SolidColorFormat)shape.getTextBody().getFillFormat());
		}
		else if (TypeHelper.isInstance(property, LineFormat5.class))
		{
			return (shape.getTextBody() == null) ? null : ((SolidColorFormat)shape.getTextBody().getLineFormat());
		}
		else if (TypeHelper.isInstance(property, EffectFormat.class))
		{
			return (shape.getTextBody() == null) ? null : ((SolidColorFormat)shape.getTextBody().getEffectFormat());
		}
		else if (TypeHelper.isInstance(property, TextFrameFormat2.class) || TypeHelper.isInstance(property, TextLevelStyles.class) || TypeHelper.isInstance(property, ParagraphFormat6.class) || TypeHelper.isInstance(property, StyledPortion.class))
		{
			return (shape.getTextBody() == null) ? null : ((SolidColorFormat)shape.getTextBody().getTextFormat());
		}
		else
		{
			return null;
		}
	}

	private static SolidColorFormat resolveShapeStyleFill(ShapeStyle shapeStyle)
	{
		// Only a shape style of type 0 gives its fill color; any other type gives null.
		return (shapeStyle.getType() != 0) ? null : ((SolidColorFormat)shapeStyle.getFillColor());
	}

}
