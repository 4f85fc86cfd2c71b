/*
 * Copies page layout from a parsed office body onto a presentation's layout slides. When the body
 * holds a presentation element, surplus leading layout slides are dropped, then each page is
 * paired by position with a layout slide. The slide is given the custom-property node named after
 * the page's master page, and is then handed to PageElementApplier with the shared context.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.odf.text.OfficeBody;
import com.belvovio.signature.internal.odf.text.PageElements;
import com.belvovio.signature.internal.odf.text.PresentationElement;
import com.belvovio.signature.internal.core.office.slides.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

import java.util.Iterator;

/**
 * Applies layout settings to Presentation.
 */
class LayoutApplier2
{
	/**
	 * Applies page layout settings to presentation.
	 * @param presentation Layoutable data.
	 * @param body Holds the presentation content.
	 * @param context Current context.
	 */
	public static void applyPresentationLayout(Presentation2 presentation, OfficeBody body, PresentationContext context)
	{
		// Returns early, changing nothing, when the body has no content; content named anything
		// but "presentation" is skipped the same way.
		if (body.getContent() == null)
		{
			return;
		}

		if ("presentation".equals(body.getContent().getName()))
		{
			PresentationElement presentationElement = TypeHelper.asType(body.getContent().getChildren(), PresentationElement.class);
			// Content named "presentation" without a PresentationElement among its children is an
			// error, not a skip.
			if (presentationElement == null)
				throw new InvalidOperationException2();

			if (presentationElement.getPages().length > 1)
			{
				// Removes the entry at index 0 once per page beyond the first. For 3 pages two
				// leading layout slides go, and the loop below pairs pages 0, 1 and 2 with what
				// were entries 2, 3 and 4.
				for (int n = 1; n < presentationElement.getPages().length; n++)
				{
					presentation.getLayoutSlides().remove(presentation.getLayoutSlides().get(0));
				}
			}

			for (int n = 0; n < presentationElement.getPages().length; n++)
			{
				PresentationSlide slide = (PresentationSlide) presentation.getLayoutSlides().get(n);
				PageElements pageElements = presentationElement.getPages()[n];
				// When no node matches the master page name, the slide keeps the layout it already
				// has.
				SmartArtNode layout = findNamedChild(pageElements.getMasterPageName(), presentation.getCustomProperties());
				if (layout != null)
				{
					slide.setLayout(layout);
				}

				PageElementApplier.applyPageElement(slide, pageElements, context);
			}
		}
	}

	/**
	 * Linear scan returning the first node whose name matches, or null when the collection runs
	 * out; the finally block disposes the iterator on either exit.
	 */
	private static SmartArtNode findNamedChild(String name, SmartArtLayoutCollection customProperties)
	{
		Iterator<SmartArtNode> iterator = customProperties.iterator();

		try
		{
			SmartArtNode layout;
			while (true)
			{
				if (!iterator.hasNext())
				{
					return null;
				}

				layout = (SmartArtNode)iterator.next();
				if (StringUtils.equalsNullSafe(layout.getName(), name))
				{
					break;
				}
			}

			return layout;
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}

		}
	}
}
