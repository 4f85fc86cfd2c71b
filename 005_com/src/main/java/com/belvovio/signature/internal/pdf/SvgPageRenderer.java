/*
 * Writes page content as SVG markup through the shared XML writer: an optional page border,
 * grouped paths, images as references to registered image definitions, and text. Text either
 * collects into one text element that stays open across consecutive runs, or, in text output mode
 * 2, becomes use references to per-glyph paths from SvgFontWriter.writeGlyphs. endPage,
 * strokePath, fillPath, addPathSegment and drawElement call flushTextElement first, so their
 * elements never land inside an open text element. strokePath and fillPath must be paired, as must
 * addPathSegment and endPath, because each pair opens and closes one element.
 */
package com.belvovio.signature.internal.pdf;

import java.util.Iterator;

final class SvgPageRenderer extends PageWriter
{
	/**
	 * True while a text element is open and can take more tspan runs. drawTextRun sets it and
	 * flushTextElement clears it.
	 */
	private boolean textOpen;
	/**
	 * Copied from each page in beginPage. It stays zero until the first page begins.
	 */
	private long pageSize;
	private PathDataBuilder pathWriter;
	private SvgRenderContext context;
	
	public SvgPageRenderer(SvgRenderContext context) throws Exception
	{
		super(context);
		this.textOpen = false;
		this.pageSize = 0;
		this.pathWriter = new PathDataBuilder();
		this.context = context;
	}
	
	@Override
	final void beginPage(Page3 page)
	{
		this.pageSize = page.getSize();
		// The border is written first, so later content paints over its white fill.
		if (this.getManager().getOptions().getShowPageBorder())
		{
			this.getXmlOutput().startElement("rect");
			this.getXmlOutput().setAttribute("x", "0");
			this.getXmlOutput().setAttribute("y", "0");
			this.getXmlOutput().setAttribute("width", NumberFormatter.format(page.getWidth()));
			this.getXmlOutput().setAttribute("height", NumberFormatter.format(page.getHeight()));
			this.getXmlOutput().setAttribute("style", "fill: #ffffff; stroke: #000000; stroke-width: 1");
			this.getXmlOutput().endElement();
		}
	}
	
	@Override
	final void endPage()
	{
		this.flushTextElement();
		this.getXmlOutput().flush();
	}
	
	@Override
	final void strokePath(ClipGroup clipGroup)
	{
		// This opens a link and then a g element, and both stay open. fillPath closes them in
		// reverse order, so it must receive the same clipGroup.
		this.flushTextElement();
		this.startLink(clipGroup.getLink(), true);
		this.getXmlOutput().startElement("g");
		if (clipGroup.getTransform() != null)
		{
			final Matrix matrix2;
			this.getXmlOutput().setAttribute("transform", Adapters.formatTransform(matrix2 = clipGroup.getTransform(), 9));
		}
		final String clipId;
		// A clip is applied only when the context returns a non-empty id for the key.
		if (StringHelper2.isPresent(clipId = this.context.getClipId(clipGroup.getClipKey())))
		{
			this.getXmlOutput().setAttribute("clip-path", StringHelper.format("url(#{0})", clipId));
		}
	}
	
	@Override
	final void fillPath(ClipGroup clipGroup)
	{
		this.flushTextElement();
		this.getXmlOutput().endElement();
		this.endLink(clipGroup.getLink());
	}
	
	@Override
	final void addPathSegment(EmfPlusPathData path) throws Exception
	{
		this.flushTextElement();
		// Both color ids are resolved before the path opens. A path without a stroke gets "none",
		// but stroke is only written when a stroke brush exists.
		final String fillId = this.context.getColorId(path.getFillBrush());
		final String strokeId = (path.getStroke() != null) ? this.context.getColorId(path.getStroke().getBrush()) : "none";
		// The path element is left open here, and endPath must close it.
		this.getXmlOutput().startElement("path");
		this.getXmlOutput().setAttribute("d", this.pathWriter.build(path));
		if (path.getTransform() != null)
		{
			final Matrix matrix2;
			this.getXmlOutput().setAttribute("transform", Adapters.formatTransform(matrix2 = path.getTransform(), 9));
		}
		final String clipId;
		if (StringHelper2.isPresent(clipId = this.context.getClipId(path.getClipKey())))
		{
			this.getXmlOutput().setAttribute("clip-path", StringHelper.format("url(#{0})", clipId));
		}
		if (path.getStroke() != null)
		{
			// A zero width is left out, so the SVG default applies.
			if (!MathHelper.isZeroFloat(path.getStroke().getWidth()))
			{
				this.getXmlOutput().setAttribute("stroke-width", NumberFormatter.format(path.getStroke().getWidth()));
			}
			final PageSizeUtil writer = this.getXmlOutput();
			final int endCap;
			String capName = null;
			// Several end-cap codes share one SVG cap, for example 1 and 17 both give square.
			// Unknown codes fall back to butt, which is then omitted because it is the SVG
			// default.
			switch (endCap = path.getStroke().getEndCap())
			{
				case 0:
				case 3:
				case 16:
				case 19:
				case 20:
				case 240:
				case 255:
				{
					capName = "butt";
					break;
				}
				case 1:
				case 17:
				{
					capName = "square";
					break;
				}
				case 2:
				case 18:
				{
					capName = "round";
					break;
				}
				default:
				{
					capName = "butt";
					break;
				}
			}
			writer.setAttributeUnlessDefault("stroke-linecap", capName, "butt");
			final PageSizeUtil writer2 = this.getXmlOutput();
			final int lineJoin;
			String joinName = null;
			// Code 1 gives bevel and 2 gives round. Any other code gives miter, which is omitted
			// as the default.
			switch (lineJoin = path.getStroke().getLineJoin())
			{
				case 1:
				{
					joinName = "bevel";
					break;
				}
				case 2:
				{
					joinName = "round";
					break;
				}
				default:
				{
					joinName = "miter";
					break;
				}
			}
			writer2.setAttributeUnlessDefault("stroke-linejoin", joinName, "miter");
			// A miter limit of 4 equals the SVG default and is then omitted.
			this.getXmlOutput().setAttributeUnlessDefault("stroke-miterlimit", NumberFormatter.format(path.getStroke().getMiterLimit()), "4");
			if (path.getStroke().getBrush() != null)
			{
				this.getXmlOutput().setAttribute("stroke", strokeId);
				final float strokeOpacity = ColorUtils.getOpacity(path.getStroke().getBrush());
				this.getXmlOutput().setAttributeUnlessDefault("stroke-opacity", NumberFormatter.format(strokeOpacity), "1");
			}
			// Dash style 0 writes no dash attributes, so the line stays solid.
			if (path.getStroke().getDashStyle() != 0)
			{
				this.getXmlOutput().setAttribute("stroke-dashoffset", NumberFormatter.format(path.getStroke().getDashOffset()));
				final PageSizeUtil writer3 = this.getXmlOutput();
				final float[] dashes = path.getStroke().getDashPattern();
				final float width = path.getStroke().getWidth();
				final float[] pattern = dashes;
				final StringBuilder builder = new StringBuilder();
				// dash lengths are relative to the stroke width
				for (int i = 0; i < pattern.length; ++i)
				{
					// For example, pattern {3, 1} with width 2 gives "6 2".
					Adapters.append(builder, NumberFormatter.format(pattern[i] * width));
					if (i < pattern.length - 1)
					{
						Adapters.append(builder, " ");
					}
				}
				writer3.setAttribute("stroke-dasharray", builder.toString());
			}
		}
		this.getXmlOutput().setAttribute("fill", fillId);
		final float fillOpacity = ColorUtils.getOpacity(path.getFillBrush());
		this.getXmlOutput().setAttributeUnlessDefault("fill-opacity", NumberFormatter.format(fillOpacity), "1");
		// fill-rule is always evenodd.
		this.getXmlOutput().setAttribute("fill-rule", "evenodd");
	}
	
	@Override
	final void endPath()
	{
		this.getXmlOutput().endElement();
	}
	
	@Override
	final void drawElement(ImageElement image) throws Exception
	{
		this.flushTextElement();
		// The matrix maps the image's pixel size onto the target box. It scales by target width
		// over pixel width and target height over pixel height, then translates to the position.
		// For example, a 200×100 pixel image drawn at 50×25 gets scale 0.25 on both axes.
		final Matrix matrix = new Matrix();
		final ImageInfo info = ImageHeaders.read(image.getImageBytes());
		
		// size and position are packed longs; the low 32 bits hold the first value as float bits
		long size;
		int sizeBits;
		matrix.scale(
				Float.intBitsToFloat(sizeBits = (int) (size = image.getSize())) / info.getWidth(),
				PageSizeUtil.getHeight(image.getSize()) / info.getHeight(), 1);
		long position;
		int positionBits;
		matrix.translate(
				Float.intBitsToFloat(positionBits = (int) (position = image.getPosition())),
				Metrics.getY(image.getPosition()), 1);
		this.getXmlOutput().startElement("use");
		// registerImage supplies the id this use element points at. The width and height written
		// after it are the target size, not the pixel size.
		this.getXmlOutput().setAttribute("xlink:href", StringHelper.format("#{0}",
				this.getManager().registerImage(image.getImageBytes(), image.getNameHint())));
		
		long size1;
		int widthBits;
		this.getXmlOutput().setAttribute("width",
				NumberFormatter.format(Float.intBitsToFloat(widthBits = (int) (size1 = image.getSize()))));
		this.getXmlOutput().setAttribute("height", NumberFormatter.format(PageSizeUtil.getHeight(image.getSize())));
		final PageSizeUtil writer = this.getXmlOutput();
		final Matrix matrix2 = matrix;
		writer.setAttribute("transform", Adapters.formatTransform(matrix, 9));
		this.getXmlOutput().endElement();
	}
	
	@Override
	final void drawImage(TextElement element)
	{
		this.startLink(element.getLink(), true);
		final String clipId = this.context.getClipId(element.getClipKey());
		render: {
			// The text output mode picks the drawing style. Mode 0 draws a text run with forced
			// character registration. Mode 1, and any unlisted mode, draws a plain text run. Mode
			// 2 writes one use element per code point.
			switch (this.context.getRenderOptions().getTextOutputMode())
			{
				case 0:
				{
					this.drawTextRun(element, true, clipId);
					break render;
				}
				case 1:
				{
					this.drawTextRun(element, false, clipId);
					break render;
				}
				case 2:
				{
					// text drawn as references to glyph paths defined in the font section
					final String clipId2 = clipId;
					final TextElement text = element;
					final SvgPageRenderer renderer = this;
					// Glyph paths are in a 20480-unit em, so scaling by fontSize/20480 brings them
					// back to page units. A 12-unit font gives 12/20480, about 0.000586.
					final float scale = text.getFont().getFontSize() / 20480.0f;
					renderer.addCharacters(text.getText(), text.getFont(), false);
					renderer.getXmlOutput().startElement("g");
					renderer.getXmlOutput().setAttribute("fill", Adapters.formatColor(text.getFillColor()));
					if (StringHelper2.isPresent(clipId2))
					{
						renderer.getXmlOutput().setAttribute("clip-path", StringHelper.format("url(#{0})", clipId2));
					}
					Matrix matrix = (text.getTransform() != null) ? text.getTransform() : new Matrix();
					matrix.scale(scale, scale, 1);
					long position;
					int positionBits;
					matrix.translate(
							Float.intBitsToFloat(positionBits = (int) (position = text.getPosition())),
							Metrics.getY(text.getPosition()), 1);
					if (text.getFont().isSkewed())
					{
						matrix.skew(text.getSkewTransform());
					}
					final PageSizeUtil writer = renderer.getXmlOutput();
					final Matrix matrix2 = matrix;
					writer.setAttribute("transform", Adapters.formatTransform(matrix, 9));
					if (text.getFont().isStroked())
					{
						renderer.getXmlOutput().setAttribute("stroke", Adapters.formatColor(text.getFillColor()));
						// This width is in glyph units before scaling: 819.2 of 20480 is 0.04 em,
						// which comes to 0.48 for a 12-unit font.
						renderer.getXmlOutput().setAttribute("stroke-width",
								NumberFormatter.format(819.19995f));
					}
					final String fontId = renderer.getManager().registerFont(text.getFont().getFontInfo());
					// The advance builds up in the same 20480-unit space as the glyph paths. Each
					// use is offset by the summed scaled advances of the code points before it.
					float advance = 0.0f;
					final Iterator iterator = new CodePointIterable(text.getText()).iterator();
					while (iterator.hasNext())
					{
						final int codePoint = (Integer) iterator.next();
						renderer.getXmlOutput().startElement("use");
						renderer.getXmlOutput().setAttribute("x", NumberFormatter.format(advance));
						renderer.getXmlOutput().setAttribute("xlink:href",
								StringHelper.format("#{0}c{1}", fontId, codePoint));
						renderer.getXmlOutput().endElement();
						advance += (float) SvgFontWriter.toFontUnits(text.getFont().getFontInfo().getGlyphTable()
								.getGlyph(codePoint).getAdvance(), text.getFont().getFontInfo());
					}
					renderer.getXmlOutput().endElement();
					break render;
				}
			}
			// Reached only for modes other than 0, 1 and 2.
			this.drawTextRun(element, false, clipId);
		}
		this.endLink(element.getLink());
	}
	
	@Override
	final void drawText(Bookmark bookmark)
	{
		// Bookmarks produce only a warning and no markup.
		this.getManager().warn(0, "Bookmarks are not supported by SVG renderer yet.");
	}
	
	@Override
	final void drawShape(AnnotationElement annotation)
	{
	}
	
	@Override
	final void drawFragment(CheckBoxAnnotation checkBox)
	{
	}
	
	private void drawTextRun(TextElement element, boolean forceConvertToText, String clipId)
	{
		// Characters are registered with the manager when mode 0 forces it or when the context
		// asks for forced text.
		if (forceConvertToText || this.context.isForcedText())
		{
			this.addCharacters(element.getText(), element.getFont(), false);
		}
		final boolean hasTransform = element.getTransform() != null;
		final boolean hasClip = StringHelper2.isPresent(clipId);
		// A separate run, or one with its own transform or clip, must not share a text element
		// with its neighbours, because those attributes sit on the text element. It therefore
		// starts a fresh one here and is closed again below.
		if (element.isSeparate() || hasTransform || hasClip)
		{
			this.flushTextElement();
		}
		if (!this.textOpen)
		{
			this.getXmlOutput().startElement("text");
			this.textOpen = true;
		}
		if (hasTransform)
		{
			this.getXmlOutput().setAttribute("transform", Adapters.formatTransform(element.getTransform(), 9));
		}
		if (hasClip)
		{
			this.getXmlOutput().setAttribute("clip-path", StringHelper.format("url(#{0})", clipId));
		}
		// Each run becomes one tspan with absolute x and y, so runs sharing a text element keep
		// their own positions.
		this.getXmlOutput().startElement("tspan");
		long position;
		int positionBits;
		this.getXmlOutput().setAttribute("x",
				NumberFormatter.format(Float.intBitsToFloat(positionBits = (int) (position = element.getPosition()))));
		
		this.getXmlOutput().setAttribute("y", NumberFormatter.format(Metrics.getY(element.getPosition())));
		this.getXmlOutput().setAttribute("font-family", element.getFont().getFamilyName());
		this.getXmlOutput().setAttribute("font-weight", Adapters.fontWeightName(element.getFont().getFontFlags()));
		this.getXmlOutput().setAttribute("font-style", Adapters.fontStyleName(element.getFont().getFontFlags()));
		this.getXmlOutput().setAttribute("font-size", NumberFormatter.format(element.getFont().getFontSize()));
		this.getXmlOutput().setAttribute("fill", Adapters.formatColor(element.getFillColor()));
		this.getXmlOutput().writeString(element.getEscapedText());
		this.getXmlOutput().endElement();
		if (element.isSeparate() || hasTransform || hasClip)
		{
			this.flushTextElement();
		}
	}
	
	private void flushTextElement()
	{
		if (this.textOpen)
		{
			boolean flag;
			// In mode 2 an open text element is left open. Every other mode closes it and clears
			// textOpen.
			switch (this.context.getRenderOptions().getTextOutputMode())
			{
				case 2:
				{
					flag = false;
					break;
				}
				default:
				{
					flag = true;
					break;
				}
			}
			if (flag)
			{
				this.getXmlOutput().endElement();
				this.textOpen = false;
			}
		}
	}
	
	public final long getPageSize()
	{
		return this.pageSize;
	}
}
