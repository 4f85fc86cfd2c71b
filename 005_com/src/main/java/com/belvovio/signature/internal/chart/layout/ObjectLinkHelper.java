/*
 * Base class for chart elements that requires a parent, plus static helpers that sync layer-linked
 * shapes from a layout into a slide. mergeLayersOfType walks the layout shapes of one link type
 * and hands each to mergeLayer. mergeLayer reuses a slide shape with the same link type and index,
 * or adopts an unindexed one of that type, or else creates a text box from the layout shape.
 * removeLayersOfType deletes every slide shape of a type. Both mutating helpers end by notifying
 * the slide's listeners.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import java.util.Iterator;

public abstract class ObjectLinkHelper implements IChartElement
{
	private final IChartElement parentImmediate;

	/**
	 * Gets immediate parent container for the current object.
	 * 
	 * @return The object's parent container.
	 */
		@Override
		public final IChartElement getParent()
		{
			return this.parentImmediate;
		}

	/**
	 * Constructor.
	 * 
	 * @param parentImmediate
	 *            The owner of this object.
	 */
	ObjectLinkHelper(final IChartElement parentImmediate)
	{
		// Because of this check and the final field, getParent never returns null.
		if (parentImmediate == null)
			throw new ArgumentNullException2("parentImmediate");

		this.parentImmediate = parentImmediate;
	}

	/**
	 * The slide itself is passed to its listeners as the changed object.
	 */
	static void notifyChanged(ArrayUtil shapeWrapper2)
	{
		shapeWrapper2.listeners.notifyChanged(shapeWrapper2);
	}

	static void mergeLayer(ArrayUtil slide, BaseShape layoutShape)
	{
		if (slide == null || layoutShape == null)
			return;

		boolean layerFound = false;
		// layoutShape must have a layer link, because its type is read without a null check;
		// mergeLayersOfType filters for this.
		byte layoutShapeType = layoutShape.getLayerLink().getType();
		AutofitShape targetAutoshape = null;
		Iterator iterator = slide.getShapes().getItems();
		try
		{
			// The first shape that passes either test wins, so an unindexed shape listed before an
			// exact match is the one adopted.
			while (iterator.hasNext())
			{
				BaseShape shapeCandidate = (BaseShape) iterator.next();
				// Slide shapes with no layer link cannot match and are skipped.
				if (shapeCandidate.getLayerLink() == null) continue;

				// An exact type and index match reuses the slide shape as it is; targetAutoshape
				// stays null if that shape is not an AutofitShape.
				if (shapeCandidate.getLayerLink().getType() == layoutShapeType && shapeCandidate.getLayerLink().getIndex() == layoutShape.getLayerLink().getIndex())
				{
					layerFound = true;
					targetAutoshape = TypeHelper.tryCast(shapeCandidate, AutofitShape.class);
					break;
				}
				// 4294967295 (unsigned -1) is a layer link without an index
				else if (shapeCandidate.getLayerLink().getType() == layoutShapeType && shapeCandidate.getLayerLink().getIndex() == 4294967295L)
				{
					// The unindexed shape is detached from the slide's listeners and then given
					// the layout's link, so later searches match it exactly.
					slide.listeners.detach(shapeCandidate);
					shapeCandidate.setLayerLink(layoutShape.getLayerLink());
					layerFound = true;
					targetAutoshape = TypeHelper.tryCast(shapeCandidate, AutofitShape.class);
					break;
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}

		// With no match, a new text box is added and given the layout shape's name and link.
		if (!layerFound)
		{
			BaseShape shape = ((ShapeCollection5) slide.getShapes()).addTextBox();
			shape.initialize();
			shape.setName(layoutShape.getName());
			shape.setLayerLink(layoutShape.getLayerLink());
			targetAutoshape = TypeHelper.tryCast(shape, AutofitShape.class);
			AutofitShape layoutAutoshape = TypeHelper.tryCast(layoutShape, AutofitShape.class);
			// Text and frame format are copied only when both shapes are AutofitShape.
			if (targetAutoshape != null && layoutAutoshape != null)
			{
				if (layoutAutoshape.getTextFrame() != null && layoutAutoshape.getTextFrame().getLines().getCount() > 0)
				{
					LineCollection layoutTextParagraphs = layoutAutoshape.getTextFrame().getLines();
					// The new box's first paragraph is emptied only when the source has portions;
					// an empty source leaves its starting portions in place.
					if (layoutTextParagraphs.getParagraph(0).getPortions().getCount() > 0)
					{
						targetAutoshape.getTextFrame().getLines().getParagraph(0).getPortions().clear();
					}

					Iterator portionIterator = layoutTextParagraphs.getParagraph(0).getPortions().getItems();
					try
					{
						while (portionIterator.hasNext())
						{
							TextPortion portion = (TextPortion) portionIterator.next();
							// Each portion is rebuilt from its text and formatted by copyFrom. A
							// field, when present, is set separately from the copy of the source
							// field.
							TextPortion slideTextPortion = new TextPortion(portion.getText());

							slideTextPortion.copyFrom(portion);
							if (portion.hasField())
							{
								slideTextPortion.setField(portion.getField().copy());
							}
							targetAutoshape.getTextFrame().getLines().getParagraph(0).getPortions().add(slideTextPortion);
							((ParagraphFormat6) targetAutoshape.getTextFrame().getLines().getParagraph(0).getContent()).copyFrom((IParagraphFormat) (ParagraphFormat6) layoutTextParagraphs.getParagraph(0).getContent());
						}
					}
					finally
					{
						if (TypeHelper.isInstanceOf(portionIterator, Disposable.class))
							((Disposable) portionIterator).dispose();
					}
				}

				((TextFrameFormat2) targetAutoshape.getTextFrame().getFormat()).applyFormat((ITextFrameFormat) (TextFrameFormat2) layoutAutoshape.getTextFrame().getFormat());
			}
		}

		// Link types 4 and 6 also replace every paragraph, on matched shapes as well as new ones.
		if (targetAutoshape != null && (layoutShapeType == 4 || layoutShapeType == 6))
		{
			copyContent(TypeHelper.tryCast(layoutShape, AutofitShape.class), targetAutoshape);
		}

		// Listeners are notified whenever both arguments are non-null, even if nothing changed.
		notifyChanged(slide);
	}

	static void mergeLayersOfType(ArrayUtil slide, ArrayUtil layout, byte shapeType)
	{
		if (slide == null || layout == null)
			return;

		Iterator iterator = layout.getShapes().getItems();
		try
		{
			while (iterator.hasNext())
			{
				BaseShape layoutShape = (BaseShape) iterator.next();
				if (layoutShape.getLayerLink() != null && layoutShape.getLayerLink().getType() == shapeType)
				{
					mergeLayer(slide, layoutShape);
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}
	}

	static void removeLayersOfType(ArrayUtil slide, byte shapeType)
	{
		if (slide == null)
			return;

		// Iterating backwards keeps indices still to be visited valid after removeAt. For example,
		// removing index 3 of 5 does not shift indices 0 to 2.
		for (int i = slide.getShapes().size() - 1; i >= 0; i--)
		{
			Shape3 shape = slide.getShapes().get(i);
			if (shape.getLayerLink() != null && shape.getLayerLink().getType() == shapeType)
			{
				slide.getShapes().removeAt(i);
				// Removed shapes are also detached from the slide's listeners.
				slide.listeners.detach(shape);
			}
		}

		notifyChanged(slide);
	}

	/**
	 * Replaces every destination paragraph with a Paragraph built from the source one, then
	 * applies the source text-frame format. Source paragraphs must be Paragraph instances. A null
	 * shape on either side makes this a no-op.
	 */
	private static void copyContent(AutofitShape srcAutoshape, AutofitShape dstAutoshape)
	{
		if (srcAutoshape == null || dstAutoshape == null)
			return;

		LineCollection dstT3Collection = dstAutoshape.getTextFrame().getLines();
		dstT3Collection.clear();
		Iterator iterator = srcAutoshape.getTextFrame().getLines().getItems();
		try
		{
			while (iterator.hasNext())
			{
				TextParagraph paragraph = (TextParagraph) iterator.next();
				dstT3Collection.add(new Paragraph((Paragraph) paragraph));
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}

		((TextFrameFormat2) dstAutoshape.getTextFrame().getFormat()).applyFormat((ITextFrameFormat) (TextFrameFormat2) srcAutoshape.getTextFrame().getFormat());
	}

}
