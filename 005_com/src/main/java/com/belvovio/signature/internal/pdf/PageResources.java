/*
 * Per-page state shared by the PostScript writers. It holds the content canvas, the settings, a
 * counter that numbers generated resources, a cache of image form names and one FontEncoder per
 * font key. Fonts are registered only as text is drawn, so writeFonts emits just those requested
 * before it runs.
 */
package com.belvovio.signature.internal.pdf;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class PageResources
{
	private EffectWriter imageCache;
	private ContentCanvas contentWriter;
	private PageSettings settings;
	private ImageFormWriter imageWriter;
	private int indexCounter;
	private HashMap drawingStyles;
	
	PageResources(ContentCanvas contentWriter, PageSettings settings)
	{
		this.imageCache = new EffectWriter();
		this.drawingStyles = new HashMap();
		this.contentWriter = contentWriter;
		this.settings = settings;
	}
	
	final String getImageName(byte[] imageData, ImageOptions2 options) throws Exception
	{
		// A null or empty cached name counts as a miss. In that case the image form is written and
		// then cached under the same data and options.
		String name = (String)imageCache.get(imageData, options);
		if (!StringHelper2.isNullOrEmpty(name))
		{
			return name;
		}

		Metrics image = Metrics.create(this, imageData, options);

		if (imageWriter == null)
		{
			imageWriter = new ImageFormWriter(this);
		}
		name = imageWriter.createImageForm(image);
		imageCache.put(imageData, options, name);

		return name;
	}
	
	final FontEncoder getFontEncoder(FontInfo source)
	{
		FontEncoder info = (FontEncoder) drawingStyles.get(source.getKey());
		if (info == null)
		{
			info = new FontEncoder(source);
			drawingStyles.put(source.getKey(), info);
		}

		return info;
	}
	
	final int getNextIndex()
	{
		// Post-increment, so the first call returns 0. Images, patterns and gradients all draw
		// from this counter, which keeps their generated names distinct.
		return indexCounter++;
	}
	
	final ContentCanvas getContentWriter()
	{
		return contentWriter;
	}
	
	final PageSettings getSettings()
	{
		return settings;
	}
	
	public final void writeFonts(PageSource output) throws Exception
	{
		// HashMap iteration order is unspecified, so fonts may be written in any order.
		for (Map.Entry pair : (Set<Map.Entry>)drawingStyles.entrySet())
		{
			FontEncoder info = (FontEncoder)pair.getValue();
			info.writeFontResources(output);
		}
	}
}
