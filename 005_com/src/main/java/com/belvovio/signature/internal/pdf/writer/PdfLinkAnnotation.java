/*
 * Writes a link annotation dictionary holding a rectangle and an optional action. process first
 * binds the action's target, looking page-index destinations up in the pages table and named
 * destinations in the named-destination table. It then serialises the annotation. Compliance mode
 * adds a flags entry, and the border visibility setting decides whether a zero-width border style
 * is written.
 */
package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IDictionary;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.pdfaction.DestinationAction;
import com.belvovio.signature.internal.c.a.s.i.pdfaction.NamedDestination;
import com.belvovio.signature.internal.c.a.s.i.pdfaction.PageIndexDestination;
import com.belvovio.signature.internal.c.a.s.i.pdfaction.PdfAction;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

public class PdfLinkAnnotation extends PdfObject implements AnnotationHandler
{
	/**
	 * Owned copy of the caller's rectangle, so later changes to the argument do not move the link.
	 */
	private final FloatRectangle rect = FloatRectangle.EMPTY.copy();
	private final PdfAction action;

	public PdfLinkAnnotation(PdfContext context, FloatRectangle rect, PdfAction action)
	{
		super(context);
		rect.copyTo(this.rect);
		this.action = action;
	}

	@Override
	public void writeTo(PdfWriter writer)
	{
		writer.writeObjectHeader(this);
		writer.beginDictionary();
		{
			writer.writeEntry("/Type", "/Annot");
			writer.writeEntry("/Subtype", "/Link");

			if (context.hasCompliance())
			{
				/* 28 = Print | NoZoom | NoRotate */
				writer.writeIntEntry("/F", 28);
			}

			writer.writeRectEntry("/Rect", rect.copy());

			// A solid border of width 0 hides the link outline when the settings turn borders off.
			if (!context.getSettings().isBorderVisible())
			{
				writer.writeEntry("/BS", "<</Type/Border/S/S/W 0>>");
			}

			// With no action, the annotation is written without any action entries.
			if (null != action)
			{
				action.write(writer);
			}
		}
		writer.endDictionary();
		writer.writeObjectEnd();
	}

	@Override
	public final void process(PdfWriter writer, IDictionary<String, DestinationObject> namedDestinations,
							  IDictionary<String, DestinationObject> pages)
	{
		if (null != action)
		{
			// The two casts are checked separately. An action matching neither type is written
			// without resolving anything.
			DestinationAction destinationAction = TypeHelper.tryCast(action, PageIndexDestination.class);
			if (null != destinationAction)
			{
				destinationAction.resolve(pages);
			}

			destinationAction = TypeHelper.tryCast(action, NamedDestination.class);
			if (null != destinationAction)
			{
				destinationAction.resolve(namedDestinations);
			}
		}

		// Resolution must come before writing so that the action writes its resolved target.
		this.writeTo(writer);
	}

}
