/*
 * Holds one converted page shape with its size and visibility flag, and renders it on request
 * through ImageSaver.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Options2;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.PageSource;

/// <summary>
/// A converted shape with its size and visibility, rendered through the image saver.
/// </summary>
final class RenderedElement
{
	private long size = 0;
	private Page shape;
	private boolean visible;
	private ErrorHandler context;
	private Options2 options;

	RenderedElement(Page shape, long size, boolean visible, ErrorHandler context, Options2 options)
	{
		this.shape = shape;
		this.size = size;
		this.visible = visible;
		this.context = context;
		this.options = options;
	}

	final void render(PageSource stream, int pageIndex) throws Exception
	{
		// Each render builds new options with the GDI EMF renderer off and anti-aliasing on. The
		// shape, size, error handler and options given at construction then go to ImageSaver along
		// with the target stream.
		ImageSaveOptions rendererOptions = new ImageSaveOptions(DocumentLoader2.getPrimaryCode(2));
		rendererOptions.setUseGdiEmfRenderer(false);
		rendererOptions.setUseAntiAliasing(true);
		ImageSaver.save(shape, size, stream, rendererOptions, context, options);
	}

	final long getSize()
	{
		return this.size;
	}

	final Page getShape()
	{
		return this.shape;
	}

	final boolean isVisible()
	{
		return this.visible;
	}
}
