/*
 * Records drawing calls as a tree of vector elements under one root StyledElement instead of
 * painting pixels, keeping pictures as PNG bytes. Each draw method first stores its state in
 * shared fields: bounds, fillBrush and strokePen. It then hands a TextLine or StyledElement to
 * root, usually through addElement. Hyperlinks set through setStartLink and setEndLink are read
 * later by createTextElement and addElement, and createLink builds the link region from whatever
 * bounds holds at that moment. So a draw call must set bounds before it adds its element. Picture
 * fills of scaled images are drawn through raster bitmaps whose results are reused through the
 * context's image cache.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.CoreException;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.slides.impl.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.codec.TextureBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsPath;
import com.belvovio.signature.internal.c.a.s.i.curves.ShapeStyle;
import com.belvovio.signature.internal.c.a.s.i.curves.TextElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.c.a.s.i.curves.StyledElement;
import com.belvovio.signature.internal.chart.layout.slides.impl.curves.collections.FloatArrayBuilder;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.slides.impl.gradient.TransformMatrix;
import com.belvovio.signature.internal.c.a.s.i.keys.SourceKey;
import com.belvovio.signature.internal.c.a.s.i.keys.HashKey;
import com.belvovio.signature.internal.c.a.s.i.keys.PointFKey;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.BinaryElement;
import com.belvovio.signature.internal.chart.layout.slides.impl.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.ShadowEffect;
import com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2;
import com.belvovio.signature.internal.chart.layout.slides.impl.matrix.Stroke;
import com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics;
import com.belvovio.signature.internal.chart.layout.slides.impl.measure.TextMeasurer;
import com.belvovio.signature.internal.c.a.s.i.common.UnitConverter;
import com.belvovio.signature.internal.bitmap.transform.AffineMatrix;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.slides.impl.propertystorage.BitmapHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ThumbnailHelper;
import com.belvovio.signature.internal.chart.layout.slides.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.FloatUtils;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.UriScheme;
import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.OrderedDictionary;

import java.util.Iterator;

/**
 * Builds its output in root, whose transform scales page pixels to the view size. Every added
 * element carries its own copy of the current transform.
 */
class ProxyRenderer extends ElementRenderer
{

	/**
	 * Takes the picture-fill route when canDrawAsImage allows it; otherwise turns fill and outline
	 * into brush and stroke state and adds the path as a TextLine.
	 */
	@Override
	public void drawPath(DrawingPath path, LineFormat2 line, ShapeFill fill)
	{
		if (canDrawAsImage(path, line, fill))
		{
			drawPictureFill(path, fill);
		}
		else
		{
			boolean hasStroke = false, hasFill = false;

			// bounds is the region any end link created in addElement will cover, so it must be
			// set before addPath runs.
			path.getBounds3().cloneTo(bounds);

			int padding = 0;
			// A fill kind of 0 is treated as no fill, so fillBrush keeps its old value, but
			// addElement will not use it because hasFill stays false.
			if (fill != null && fill.getFillKind() != 0)
			{
				this.fillBrush = new ShapeRenderer3(fill, path, this).getDefaultShape();
				this.fillBrush = rasterizeBrush(this.fillBrush, fill);
				hasFill = true;
			}
			if (line != null && line.isVisible())
			{
				// Only an outline with no arrowheads and a style of -1 or 0 is kept as a plain
				// stroke.
				if (line.getEndArrowStyle() == 0 && line.getBeginArrowStyle() == 0 && (line.getStyle() == -1 || line.getStyle() == 0))
				{
					this.strokePen = line.toStroke();
					hasStroke = true;
				}
				else
				{
					// arrows or dashes: the outline is widened into a filled path
					Pen pen = line.toPen();
					path.flatten();
					path.widen(pen);
					// With no fill of its own, the widened outline becomes the fill, painted in
					// the line color; strokePen is cleared and a padding of 1 is passed on. When a
					// fill already exists, the widened path keeps that fill brush and hasStroke
					// stays false.
					if (!hasFill)
					{
						this.fillBrush = new SolidBrush2(Color2.fromNative(line.getLineData().copyOf()));
						hasFill = true;
						this.strokePen = null;
						padding = 1;
					}
				}
			}
			addPath(path, hasStroke, hasFill, padding);
		}
	}

	/**
	 * Allows the picture route only for a fill with a source, a path of exactly four points and a
	 * source type of 5. A metafile fill whose metafile type is 5 is refused.
	 */
	private boolean canDrawAsImage(DrawingPath drawingPath, LineFormat2 line, ShapeFill fillStyle)
	{
		boolean result = false;

		if (fillStyle != null && fillStyle.getSource() != null)
		{
			if (drawingPath.getPointCount() == 4 && fillStyle.getSource().getSourceType() == 5)
			{
				if (fillStyle.getFillKind() == 4 && ThumbnailHelper.isMetafile(fillStyle.getFillImage().getStream()))
				{
					if (fillStyle.getMetafileType() == 5)
					{
						return false;
					}
				}
				boolean scaled;
				SourceKey source = fillStyle.getFillImage();
				if (source != null && source.hasStream())
				{
					// The image counts as scaled unless both its pixel width and height nearly
					// equal the image bounds. An image of 200 by 100 with bounds of 200 by 100 is
					// not scaled, so the method returns false and the path is drawn normally.
					scaled = !(ArrayHelper.nearlyEquals(source.getStream().getWidth8(), fillStyle.getImageBounds().getWidth()) && ArrayHelper.nearlyEquals(source.getStream().getHeight8(), fillStyle.getImageBounds().getHeight()));

				}
				else
				{
					// Without a stream there is no pixel size to compare, so the image is taken as
					// scaled.
					scaled = true;
				}
				if (!scaled)
				{
					return false;
				}

				// Beyond the checks above, the route needs fill kind 4, no line at all, picture
				// fill mode 1, and image bounds that do not start left of or above zero.
				result = fillStyle.getFillKind() != 0 && line == null && fillStyle.getFillKind() == 4 && fillStyle.getPictureFillMode() == 1 && (fillStyle.getImageBounds().getX() >= 0) && (fillStyle.getImageBounds().getY() >= 0);
			}
		}

		return result;
	}

	/**
	 * Draws the tiled image into a bitmap, copies the visible part into a bitmap of the image size
	 * and emits it as a picture element. Results are cached by image hash and size.
	 */
	private void drawPictureFill(DrawingPath drawingPath, ShapeFill fillStyle)
	{
		// Copies are taken before copyShapeBoundsTo and copyImageBoundsTo run, so every later size
		// and offset uses the bounds as they were on entry.
		FloatRectangle rawShapeBounds = fillStyle.getFillBoundsRef().copy();
		FloatRectangle rawImageBounds = fillStyle.getImageBounds().copy();

		fillStyle.copyShapeBoundsTo(new FloatRectangle(0, 0, fillStyle.getImageBounds().getWidth(), fillStyle.getImageBounds().getHeight()));
		fillStyle.copyImageBoundsTo(fillStyle.getFillBoundsRef().copy());

		ShapeRenderer3 shapeRenderer = new ShapeRenderer3(fillStyle, drawingPath, this);

		ImageSaver imageSource = fillStyle.getFillImageData();
		RasterBitmap patternImage = null;

		// The pattern bitmap must reach from the origin to the far edge of the image: an image 100
		// wide at x 3 needs a bitmap 103 wide.
		int imageWidth = TypeHelper.toInt((MathUtils.roundMode(rawImageBounds.getWidth(), (short) 0) + rawImageBounds.getX()), 14);
		int imageHeight = TypeHelper.toInt((MathUtils.roundMode(rawImageBounds.getHeight(), (short) 0) + rawImageBounds.getY()), 14);
		int boundsLeft = TypeHelper.toInt(MathUtils.roundMode(rawShapeBounds.getX(), (short) 1), 14);
		int boundsTop = TypeHelper.toInt(MathUtils.roundMode(rawShapeBounds.getY(), (short) 1), 14);
		// targetLeft and targetTop are the ceilings of the image offset and pick the corner of the
		// pattern that is copied out below.
		int targetLeft = TypeHelper.toInt(MathUtils.ceiling(rawImageBounds.getX()), 14);
		int targetTop = TypeHelper.toInt(MathUtils.ceiling(rawImageBounds.getY()), 14);

		TextureBrush2 brush = (TextureBrush2) shapeRenderer.getMask();
		patternImage = new RasterBitmap(imageWidth, imageHeight, imageSource.getPixelFormat());

		try
		{
			patternImage.fillBackground();

			GraphicsRenderer patternGraphics = GraphicsRenderer.create(patternImage);
			try
			{
				patternGraphics.setCompositingMode(3);
				patternGraphics.setSmoothingMode(2);

				DrawingPath path = new DrawingPath();
				path.appendRectInBounds(new FloatRectangle(rawImageBounds.getX(), rawImageBounds.getY(), imageWidth, imageHeight));
				// Reads the first and fourth entries of the brush matrix and scales the brush by
				// their reciprocals. An entry of 2 gives a factor of 0.5, while entries of 1 leave
				// the brush as it is.
				float scaleX = 1f / brush.getTransform().toArray()[0], scaleY = 1f / brush.getTransform().toArray()[3];
				if (scaleX != 1 || scaleY != 1)
				{
					brush.scale(scaleX, scaleY);
				}

				patternGraphics.fillPath(brush, path);

				SourceKey source = fillStyle.getFillImage();

				SourceKey cached = null;
				HashKey hash = null;
				if (source != null)
				{
					// the cache key includes the target size when the image gets resized
					if (!(ArrayHelper.nearlyEquals(rawImageBounds.getWidth(), source.getStream().getWidth8()) && ArrayHelper.nearlyEquals(rawImageBounds.getHeight(), source.getStream().getHeight8())))
					{
						hash = HashKey.withParent(HashKey.fromStream(source.getStream()), new PointFKey(rawImageBounds.getWidth(), rawImageBounds.getHeight()));

					}
					else
					{
						hash = HashKey.fromStream(source.getStream());
					}
					// tryGetValue reports its result through a one-element array; cached stays
					// null on a miss.
					SourceKey[] tempOut_cached = {cached};
					getContext().getImageCache().tryGetValue(hash, tempOut_cached);
					cached = tempOut_cached[0];

				}

				if (cached != null)
				{
					// On a hit the bitmap drawn earlier is reused, and the pattern drawn into
					// patternImage just above goes unused.
					renderCachedImage(cached.getStream(), boundsLeft, boundsTop, new SizeF(rawShapeBounds.getWidth(), rawShapeBounds.getHeight()));

				}
				else
				{

					ImageSaver originalImage = new RasterBitmap(TypeHelper.toInt(Float.valueOf(rawImageBounds.getWidth()), 13), TypeHelper.toInt(Float.valueOf(rawImageBounds.getHeight()), 13), imageSource.getPixelFormat());
					((RasterBitmap) originalImage).fillBackground();

					// r2 is the region of patternImage copied out: it starts at the rounded-up
					// image offset and has the image's own size, and it is drawn onto the whole of
					// originalImage.
					IntRectangle r2 = new IntRectangle(targetLeft, targetTop, TypeHelper.toInt(Float.valueOf(rawImageBounds.getWidth()), 13), TypeHelper.toInt(Float.valueOf(rawImageBounds.getHeight()), 13));
					GraphicsRenderer renderer = GraphicsRenderer.create(originalImage);
					try
					{
						renderer.drawImage(patternImage, new IntRectangle(0, 0, originalImage.getWidth8(), originalImage.getHeight8()), r2.copy(), 2);
						renderCachedImage(originalImage, boundsLeft, boundsTop, new SizeF(rawShapeBounds.getWidth(), rawShapeBounds.getHeight()));
					}
					finally
					{
						if (renderer != null)
						{
							renderer.dispose();
						}
					}
					// When source is null, hash was never built, so nothing is cached.
					if (source != null)
					{
						getContext().getImageCache().setItem(hash, new SourceKey(originalImage));
					}
				}
			}
			finally
			{
				if (patternGraphics != null)
				{
					patternGraphics.dispose();
				}
			}
		}
		finally
		{
			if (patternImage != null)
			{
				patternImage.dispose();
			}
		}

	}

	/**
	 * Splits the path into subpaths and lets GradientSegments build them all into one TextLine,
	 * which is then added with the current brush, stroke and padding.
	 */
	private void addPath(DrawingPath drawingPath, boolean hasStroke, boolean hasFill, int padding)
	{
		PointF[] points = drawingPath.getPoints();
		int[] pointTypes = new int[drawingPath.getPointTypes().length];
		byte[] rawTypes = drawingPath.getPointTypes();
		for (int i = 0; i < rawTypes.length; i++)
		{
			// Point types arrive as signed bytes; masking with 0xFF keeps the 0x80 flag tested
			// below from turning into a negative value.
			pointTypes[i] = rawTypes[i] & 0xFF;
		}

		GenericList<StopBuffer> buffers = new GenericList<StopBuffer>();

		// a point type of 0 starts a new subpath
		StopBuffer buffer = null;
		for (int i = 0; i < pointTypes.length; i++)
		{
			if (pointTypes[i] == 0)
			{
				buffer = new StopBuffer();
				buffers.addItem(buffer);

			}

			// Points that come before the first type-0 point have no buffer and are dropped.
			if (buffer != null)
			{
				// A subpath is marked dirty when any of its points has the 0x80 bit set.
				if ((pointTypes[i] & 0x80) == 0x80)
				{
					buffer.setDirty(true);

				}

				buffer.add(points[i].copy(), pointTypes[i]);
			}
		}

		TextLine textLine = new TextLine();
		Iterator tempEnumerator = buffers.iterator();
		try
		{
			while (tempEnumerator.hasNext())
			{
				StopBuffer b = (StopBuffer) tempEnumerator.next();
				// buildSegments may replace the TextLine, so it is passed in a one-element array
				// and read back after each subpath.
				TextLine[] tempOut_textLine = {textLine};
				GradientSegments.buildSegments(tempOut_textLine, b.getColors(), b.getPositions(), b.isDirty());
				textLine = tempOut_textLine[0];
			}
		}
		finally
		{
			if (TypeHelper.isType(tempEnumerator, Disposable.class))
			{
				((Disposable) tempEnumerator).dispose();
			}
		}

		addElement(textLine, hasStroke, hasFill, padding);

	}

	/**
	 * Adds an image element at x, y with the given size and the current transform. The PNG bytes
	 * come from the cache when any entry with bytes holds this same image; otherwise the image is
	 * encoded to PNG here.
	 */
	private void renderCachedImage(ImageSaver patternImage, int x, int y, SizeF size)
	{
		StyledElement element = new StyledElement();

		byte[] patternImageData = null;

		Iterator tempEnumerator = getContext().getImageCache().getItems().iterator();
		try
		{
			while (tempEnumerator.hasNext())
			{
				DictionaryEntry kvp = (DictionaryEntry) tempEnumerator.next();
				if (((SourceKey) kvp.getValue()).hasBytes() && patternImage.equals(((SourceKey) kvp.getValue()).getStream()))
				{
					patternImageData = ((SourceKey) kvp.getValue()).getBytes();
					break;
				}
			}
		}
		finally
		{
			if (TypeHelper.isType(tempEnumerator, Disposable.class))
			{
				((Disposable) tempEnumerator).dispose();
			}
		}

		if (patternImageData == null)
		{
			MemoryStream stream = new MemoryStream();
			try
			{
				patternImage.save(stream, ImageFormat.png());
				patternImageData = stream.toArray();
			}
			finally
			{
				if (stream != null)
				{
					stream.dispose();
				}
			}
		}

		// The zero AffineMatrix is the same value drawImage passes when there is no clip region.
		element.add(new GraphicsPath(new PointF(x, y), size.copy(), patternImageData, new AffineMatrix(0, 0, 0, 0)));
		element.setTransform(this.getTransform().copy());
		root.add(element);
	}

	/**
	 * Draws a rectangle with an optional fill and stroke; the rectangle also becomes the region
	 * for any pending end link.
	 */
	@Override
	public void drawRectangle(FloatRectangle rect, LineFormat2 lineStyle, ShapeFill fillStyle)
	{
		rect.cloneTo(bounds);

		boolean hasStroke = false, hasFill = false;
		if (fillStyle != null && fillStyle.getFillKind() != 0)
		{
			// Unlike drawPath, the fill renderer is built from the fill alone, without a path.
			this.fillBrush = new ShapeRenderer3(fillStyle).getDefaultShape();
			this.fillBrush = rasterizeBrush(this.fillBrush, fillStyle);
			hasFill = true;
		}
		if (lineStyle != null && lineStyle.isVisible())
		{
			this.strokePen = lineStyle.toStroke();
			hasStroke = true;
		}

		addElement(TextLine.fromRectangle(rect.copy()), hasStroke, hasFill);
	}

	/**
	 * Does the same work as drawRectangle, step for step.
	 */
	@Override
	public void drawShapeBounds(FloatRectangle rect, LineFormat2 lineStyle, ShapeFill fillStyle)
	{
		rect.cloneTo(bounds);

		boolean hasStroke = false, hasFill = false;
		if (fillStyle != null && fillStyle.getFillKind() != 0)
		{
			this.fillBrush = new ShapeRenderer3(fillStyle).getDefaultShape();
			this.fillBrush = rasterizeBrush(this.fillBrush, fillStyle);
			hasFill = true;
		}
		if (lineStyle != null && lineStyle.isVisible())
		{
			this.strokePen = lineStyle.toStroke();
			hasStroke = true;
		}

		addElement(TextLine.fromRectangle(rect.copy()), hasStroke, hasFill);
	}

	/**
	 * Set by the draw methods just before addElement, which reads it only when hasStroke is true,
	 * so a value left over from an earlier call is never applied.
	 */
	private Stroke strokePen;

	/**
	 * Forwards localBounds as the destination; destRect is not used.
	 */
	@Override
	public void drawImage(ImageEntry image, FloatRectangle localBounds, FloatRectangle destRect, ClipRegion clipRegion)
	{
		drawImage(image, localBounds.copy(), clipRegion);
	}

	@Override
	public void drawImage(ImageEntry image, FloatRectangle destRect, ClipRegion clipRegion)
	{
		SizeF destSize = new SizeF(destRect.getWidth(), destRect.getHeight());

		StyledElement element = new StyledElement();

		byte[] imageData = getImageBytes(image, destSize.copy());
		// A missing clip region is passed on as an all-zero AffineMatrix.
		AffineMatrix clip = (clipRegion == null) ? new AffineMatrix(0, 0, 0, 0) : clipRegion.getBounds();
		element.add(new GraphicsPath(destRect.getLocation().copy(), destRect.getSize().copy(), imageData, clip));

		element.setTransform(this.getTransform().copy());
		root.add(element);

	}

	/**
	 * Builds one positioned text element, measuring the text so its size and, with extra spacing,
	 * each character's advance are known. It also attaches the start link, if one is set.
	 */
	private TextElement createTextElement(TextMetrics font, Brush2 brush, ArgbColor borderColor, ArgbColor fillColor, PointF location, String text, ScanIterator iterator)
	{
		// Text wrapped in a U+202D and U+202C pair, and longer than one character, is cut with
		// StringUtils.substring starting after the first character.
		if (text.length() > 1 && text.charAt(0) == '\u202d' && text.charAt(text.length() - 1) == '\u202c')
		{
			text = StringUtils.substring(text, 1, text.length() - 2);
		}
		TextMeasurer measurer = new TextMeasurer();
		TextElement element;
		try
		{
			FontSpec fontSpec = fontResolver.getFont(font.getName(), font.getStyle(), font.getSize());
			Color2 textColor = new Color2(fillColor.toArgb());
			// An empty border color gives an empty outline color rather than a converted one.
			Color2 outlineColor = ArgbColor.notEquals(borderColor, ArgbColor.empty) ? new Color2(borderColor.toArgb()) : Color2.empty;
			SizeF textSize = new SizeF();
			// measuring is retried up to three times before the error is passed on
			int attempt = 0;
			while (attempt < 3)
			{
				try
				{
					measurer.measure(text, fontSpec).cloneTo(textSize);
				}
				catch (RuntimeException e)
				{
					// On the third failure the exception is thrown; the finally block still
					// disposes the measurer.
					if (attempt == 2)
					{
						throw e;
					}
					attempt++;
					continue;
				}
				break;
			}
			Stroke outline = new Stroke(outlineColor);
			// With a brush, the element is built around the brush and an outline Stroke and its
			// text mode is set afterwards. Without one, the text and outline colors and the text
			// mode go straight to the constructor.
			if (brush != null)
			{
				element = new TextElement(font, brush, outline, location.copy(), text, textSize.copy(), iterator.getSpacing());
				element.setTextMode(iterator.getTextMode());
			}
			else
			{
				element = new TextElement(font, textColor, outlineColor, location.copy(), text, textSize.copy(), iterator.getSpacing(), iterator.getTextMode());
			}
			if (!FloatUtils.isNaN(iterator.getSpacing()) && iterator.getSpacing() != 0)
			{
				// with extra spacing every character gets its own advance width
				FloatArrayBuilder widths = new FloatArrayBuilder();
				for (int i = 0; i < text.length(); i++)
				{
					int retry = 0;
					while (retry < 3)
					{
						try
						{
							// textSize is reused for each character; the element already holds its
							// own copy of the whole-text size, so overwriting it here does not
							// change that.
							measurer.measure(StringUtils.fromChar(text.charAt(i), 1), fontSpec).cloneTo(textSize);
						}
						catch (RuntimeException e)
						{
							if (retry == 2)
							{
								throw e;
							}
							retry++;
							continue;
						}
						break;
					}
					// Each advance is the character's measured width plus the spacing: a character
					// 7.5 wide with spacing 1.5 advances 9.
					widths.add(textSize.getWidth() + iterator.getSpacing());
				}
				element.setCharWidths(widths.toArray());
			}
		}
		finally
		{
			if (measurer != null)
			{
				measurer.dispose();
			}
		}
		element.setTransform(getTransform().copy());
		element.setLocation(location.copy());
		// The link region starts at the baseline location moved up by the font ascent and spans
		// the measured size. It is stored in bounds before createLink reads it.
		if (startLink != null)
		{
			PointF linkLocation = new PointF(element.getLocation().getX(), element.getLocation().getY() - element.getFontInfo().getAscent());
			bounds = new FloatRectangle(linkLocation.copy(), element.getSize().copy());
			element.setLink(createLink(startLink));
		}
		return element;
	}

	/**
	 * Emits an optional shadow copy of the text, then the text itself, then any strikethrough
	 * lines, all as separate elements under root.
	 */
	@Override
	public void drawText(String text, FloatRectangle localBounds, ScanIterator iterator)
	{
		// strip zero-width joiner and directional override characters
		for (int i = 0; i < text.length(); i++)
		{
			if (text.charAt(i) == (char) 0x200D || text.charAt(i) == (char) 0x202D || text.charAt(i) == (char) 0x202E || text.charAt(i) == (char) 0x202C)
			{
				// The rebuild runs only once, at the first such character, and drops every
				// occurrence in one pass.
				ManagedStringBuilder builder = new ManagedStringBuilder();
				for (int j = 0; j < text.length(); j++)
				{
					if (text.charAt(j) != (char) 0x200D && text.charAt(j) != (char) 0x202D && text.charAt(j) != (char) 0x202E && text.charAt(j) != (char) 0x202C)
					{
						builder.append(text.charAt(j));
					}
				}
				text = builder.toString();
				break;
			}
		}

		TextRunKey textRunKey = iterator.getTextRunKey();

		Brush2 fillBrush = new ShapeRenderer3(iterator.getFillFormat()).getDefaultShape();

		ArgbColor borderColor = ArgbColor.empty.copyOf();
		ArgbColor fillColor = ArgbColor.empty.copyOf();

		// Escapement is given in hundredths of the font size: at size 20 with 30 units the text
		// moves up by 6.
		float escapementFactor = (iterator.getEscapementUnits()) / 100f;
		PointF point1 = localBounds.getLocation().copy();
		point1.setY(point1.getY() - iterator.getFontSize() * escapementFactor);
		TextMetrics fontMetrics = textRunKey.getFontMetrics();

		if (iterator.hasShadowEffect())
		{
			PointF offset = getShadowOffset().copy();
			ArgbColor shadowFillColor = toShadowColor(iterator.getEffectMetrics().copyOf()).copyOf();
			float lineThickness = textRunKey.getGlyphSource().getEmSize(fontObject);
			// The shadow offset is scaled by the em size over 20, so an offset of 2 with an em
			// size of 20 moves the shadow by 2 on that axis.
			PointF shadowLocation = new PointF(point1.getX() + offset.getX() * lineThickness / 20f, point1.getY() + offset.getY() * lineThickness / 20f);
			ArgbColor shadowBorder = ArgbColor.empty.copyOf();
			if (iterator.getBorderInfo() != null && iterator.getBorderInfo().fillFormat.getFillKind() == 1)
			{
				iterator.getEffectMetrics().cloneTo(shadowBorder);
			}
			// The shadow is added before the main text so the text comes later in root than its
			// shadow.
			root.add(createTextElement(fontMetrics, (Brush2) null, shadowBorder.copyOf(), shadowFillColor.copyOf(), shadowLocation.copy(), text, iterator));
		}

		if (iterator.getBorderInfo() != null && iterator.getBorderInfo().fillFormat.getFillKind() == 1)
		{
			iterator.getBorderInfo().getLineData().cloneTo(borderColor);
		}
		root.add(createTextElement(fontMetrics, fillBrush, borderColor.copyOf(), fillColor.copyOf(), point1.copy(), text, iterator));

		if (iterator.getStrikethroughType() != 0)
		{
			int va = textRunKey.getHeight();
			// The descender is the font family's cell descent as a share of its em height, times
			// the em size: 200 over 1000 at em size 20 gives 4.
			float descender = (float) textRunKey.getGlyphSource().getFontFamily().getCellDescent(va) / textRunKey.getGlyphSource().getFontFamily().getEmHeight(va) * textRunKey.getGlyphSource().getEmSize(fontObject);
			float y = localBounds.getY() - descender + iterator.getFontSize() * iterator.getEscapementUnits() / 100f;
			FloatRectangle textBounds = new FloatRectangle(point1.getX(), y, localBounds.getWidth(), localBounds.getHeight());

			// The shadow flag is passed as true for the first call so the shadow line is added
			// before the main one.
			if (iterator.hasShadowEffect())
			{
				drawStrikethrough(textBounds.copy(), descender, iterator, true);
			}

			drawStrikethrough(textBounds.copy(), descender, iterator, false);
		}

	}

	/**
	 * startLink is read by every createTextElement call until cleared. endLink is attached by
	 * addElement to the first element added after it is set, and linkApplied records that this has
	 * happened.
	 */
	private IHyperlink startLink;
	private IHyperlink endLink;
	private boolean linkApplied;

	@Override
	public void setStartLink(IHyperlink startLink)
	{
		this.startLink = startLink;
	}

	@Override
	public void clearStartLink()
	{
		this.startLink = null;
	}

	@Override
	public void setEndLink(IHyperlink endLink)
	{
		this.endLink = endLink;
		// Resetting linkApplied lets the new link attach to the next element added.
		linkApplied = false;
	}

	@Override
	public void clearEndLink()
	{
		this.endLink = null;
		linkApplied = false;
	}

	/**
	 * width and height are the logical sizes given to the constructor; baseSize holds the page
	 * size in pixels and is the divisor for the view scale.
	 */
	private final float width;
	private final float height;
	private SizeF baseSize;
	private Brush2 fillBrush;
	private Matrix transform;
	private StyledElement root;
	/**
	 * Maps slide numbers to the indices used for slide links; it may be null.
	 */
	private OrderedDictionary<Integer, Integer> slideIndexMap;
	private final FontResolver fontResolver;
	private final boolean convertMetafiles;
	private final boolean encodeUrls;

	/**
	 * Left empty, so setTransform only stores the copy.
	 */
	@Override
	protected void onTransformChanged()
	{
	}

	@Override
	public float getWidth()
	{
		return width;
	}

	@Override
	public float getHeight()
	{
		return height;
	}

	@Override
	public int getPixelWidth()
	{
		// The pixel size comes from baseSize, which the constructor sets to the page size given to
		// it.
		return TypeHelper.toInt(baseSize.getWidth(), 13);
	}

	@Override
	public int getPixelHeight()
	{
		return TypeHelper.toInt(baseSize.getHeight(), 13);
	}

	@Override
	protected Matrix getTransform()
	{
		return transform;
	}

	@Override
	protected void setTransform(Matrix value)
	{
		// The matrix is copied so later changes the caller makes to value do not affect elements
		// added from now on.
		transform = value.copy();
		onTransformChanged();
	}

	/**
	 * Checks fontResolver, stores the options, and sets the root transform so page pixels map to
	 * the view size.
	 */
	ProxyRenderer(int pageWidth, int pageHeight, float width, float height, boolean convertMetafiles, boolean encodeUrls, FontResolver fontResolver, OrderedDictionary<Integer, Integer> slideIndexMap)
	{
		super((RasterBitmap) null);

		root = new StyledElement();
		baseSize = new SizeF();
		bounds = new FloatRectangle();

		if (fontResolver == null)
		{
			throw new ArgumentNullException2("fontsManager");
		}

		this.encodeUrls = encodeUrls;
		this.fontResolver = fontResolver;
		this.width = width;
		this.height = height;
		this.convertMetafiles = convertMetafiles;
		this.slideIndexMap = slideIndexMap;

		// UnitConverter.convertToPoints is applied to each page dimension with 72.0 to give the
		// view size handed to setViewSize.
		SizeF viewSize = new SizeF((float) UnitConverter.convertToPoints(pageWidth, 72.0), (float) UnitConverter.convertToPoints(pageHeight, 72.0));

		baseSize = new SizeF(pageWidth, pageHeight);
		transform = new Matrix();
		bounds = new FloatRectangle(0, 0, 0, 0);

		setViewSize(viewSize.copy());

	}

	final StyledElement rootElement()
	{
		return root;
	}

	/**
	 * Scales root by view size over base size on each axis: a view 540 wide over a base 720 wide
	 * gives an x scale of 0.75.
	 */
	private void setViewSize(SizeF newSize)
	{
		float xScale = newSize.getWidth() / baseSize.getWidth(), yScale = newSize.getHeight() / baseSize.getHeight();

		root.setTransform(new Matrix(xScale, 0, 0, yScale, 0, 0));
	}

	private void addElement(TextLine element, boolean hasStroke, boolean hasFill)
	{
		addElement(element, hasStroke, hasFill, 0);
	}

	/**
	 * Adds the element with the current stroke, brush, padding and transform. An element with
	 * neither fill nor stroke is kept only when an end link is pending, and then with its style
	 * cleared so it serves as the link region.
	 */
	private void addElement(TextLine element, boolean hasStroke, boolean hasFill, int padding)
	{
		if (hasFill || hasStroke)
		{
			element.setStroke(hasStroke ? strokePen : null);
			element.setBrush(hasFill ? fillBrush : null);
			element.setPadding(padding);
			element.setTransform(getTransform().copy());
		}
		else
		{
			if (endLink == null)
			{
				return;
			}
			element.clearStyle();
		}

		// The end link goes only on the first element added after setEndLink, until setEndLink or
		// clearEndLink resets linkApplied.
		if (endLink != null && !linkApplied)
		{
			element.setLink(createLink(endLink));
			linkApplied = true;
		}
		root.add(element);
	}

	/**
	 * Turns a hyperlink into link data over the current bounds. Action types 1, 10 and 11 carry
	 * the external URL, encoded when encodeUrls is set. Types 2 to 5 and 7 each map to a fixed
	 * code, type 8 targets a slide, and any other type gives null.
	 */
	private ShapeStyle createLink(IHyperlink hyperlink)
	{
		// The cast assumes every IHyperlink passed here is a Hyperlink; any other type throws a
		// ClassCastException.
		Hyperlink cs1 = (Hyperlink) hyperlink;

		ShapeStyle linkData = null;

		switch (cs1.getActionType())
		{
			case 1:
			case 10:
			case 11:
				linkData = new ShapeStyle(bounds.copy(), encodeUrls ? encodeUrl(cs1.getExternalUrl()) : cs1.getExternalUrl());
				break;
			case 2:
				linkData = new ShapeStyle(3, bounds.copy());
				break;
			case 3:
				linkData = new ShapeStyle(2, bounds.copy());
				break;
			case 4:
				linkData = new ShapeStyle(1, bounds.copy());
				break;
			case 5:
				linkData = new ShapeStyle(4, bounds.copy());
				break;
			case 7:
				linkData = new ShapeStyle(5, bounds.copy());
				break;

			case 8:
				Slide2 slide = cs1.getTargetSlide();
				if (slide != null)
				{
					// Slide numbers start at 1, so slide 3 gets index 2 unless slideIndexMap has
					// an entry for 3, which then wins. No link is made when the index ends up
					// below 0.
					int slideIndex = slide.getSlideNumber() - 1;

					if (slideIndexMap != null && slideIndexMap.containsKey(slide.getSlideNumber()))
					{
						slideIndex = slideIndexMap.get_Item(slide.getSlideNumber());
					}

					if (slideIndex > -1)
					{
						linkData = new ShapeStyle(bounds.copy(), slideIndex);
					}
				}
				break;
			default:
				break;
		}
		return linkData;
	}

	/**
	 * Escapes paths that have no scheme or the file scheme, keeping a host prefix for UNC paths,
	 * and returns the absolute form of absolute URIs that hold wide characters. Any other URL
	 * comes back unchanged.
	 */
	private static String encodeUrl(String url)
	{
		if (url == null)
		{
			url = "";
		}
		String value = url;
		String retVal;
		try
		{
			UriScheme uri = new UriScheme(value);

			if (StringUtils.isNullOrEmpty(uri.getScheme()) || StringUtils.equalsNullSafe(uri.getScheme(), UriScheme.FILE_SCHEME))
			{
				if (uri.isUnc())
				{
					retVal = StringUtils.concat("//", uri.getHost(), UriScheme.escapeUriString(uri.getLocalPath()));
				}
				else if (uri.isAbsoluteUri())
				{
					retVal = UriScheme.escapeUriString(uri.getLocalPath());
				}
				else
				{
					retVal = UriScheme.escapeUriString(value);
				}
			}
			else if (hasWideChars(value) && uri.isAbsoluteUri())
			{
				retVal = uri.getAbsoluteUri();
			}
			else
			{
				retVal = value;
			}
		}
		catch (CoreException e)
		{
			retVal = UriScheme.escapeUriString(value);
		}
		catch (RuntimeException e)
		{
			ArrayHelper.traceException(e);
			retVal = value;
		}
		return retVal;
	}

	/**
	 * Reports any character above 0xFF: "é" at 0xE9 does not count, while "я" at 0x44F does.
	 */
	private static boolean hasWideChars(String value)
	{
		for (int i = 0; i < value.length(); i++)
		{
			if (value.charAt(i) > 0xFF)
			{
				return true;
			}
		}
		return false;
	}

	// brushes of this kind are rendered into a bitmap and replaced by an image brush
	private static Brush2 rasterizeBrush(Brush2 brush, ShapeFill fillStyle)
	{
		// Brushes of any other type, and null, are returned unchanged.
		if (brush != null && (ShadowEffect) TypeHelper.asType(brush, ShadowEffect.class) != null)
		{
			SizeF size = new SizeF(fillStyle.getFillBounds().getWidth(), fillStyle.getFillBounds().getHeight());

			RasterBitmap bitmap = new RasterBitmap(TypeHelper.toInt(Float.valueOf(size.getWidth()), 13), TypeHelper.toInt(Float.valueOf(size.getHeight()), 13));

			// The bitmap resolution is set to 96 by 96 before it is drawn on.
			bitmap.setResolution(96f, 96f);

			GraphicsRenderer renderer = GraphicsRenderer.create(bitmap);

			TransformMatrix m = renderer.getTransform();
			// Shifting by minus the fill bounds' top-left corner draws the fill at the bitmap
			// origin; the m1 transform below moves the image back to that corner.
			m.translate(-fillStyle.getFillBounds().getLeft(), -fillStyle.getFillBounds().getTop());
			renderer.setTransform(m);
			renderer.fillRectangle(new ShapeRenderer3(fillStyle).getMask(), fillStyle.getFillBounds().copy());

			MemoryStream stream = new MemoryStream();
			BinaryElement result;
			try
			{
				bitmap.save(stream, ImageFormat.png());
				result = new BinaryElement(stream.toArray());
			}
			finally
			{
				if (stream != null)
				{
					stream.dispose();
				}
			}

			Matrix m1 = new Matrix();
			m1.translate(fillStyle.getFillBounds().getLeft(), fillStyle.getFillBounds().getTop());

			result.setTransform(m1);

			// The renderer and bitmap are disposed only after the PNG has been saved; if an
			// exception is thrown earlier, they are not disposed.
			renderer.dispose();
			bitmap.dispose();

			return result;
		}
		return brush;
	}

	/**
	 * Passes the bytes and requested size to ThumbnailHelper.convertToRaster with a flag of true.
	 */
	private static byte[] toPngBytes(byte[] data, SizeF pixelSize)
	{
		return ThumbnailHelper.convertToRaster(data, pixelSize.copy(), true);
	}

	/**
	 * With an empty background color the bytes are returned as they are. Otherwise the image is
	 * decoded, the color is set as transparent and the image is saved again as PNG.
	 */
	private static byte[] convertImageBytes(byte[] data, ArgbColor bgColor)
	{
		byte[] result = null;
		if (!bgColor.isEmpty())
		{
			MemoryStream stream = new MemoryStream(data);

			RasterBitmap bitmap = new RasterBitmap(stream);
			bitmap.setTransparentColor(bgColor.copyOf());
			// JPEG, EXIF and in-memory bitmap formats also get the background applied through
			// BitmapHelper.applyBackground, with a value of 99.
			if (bitmap.getRawFormat().getGuid().equals(ImageFormat.jpeg().getGuid().copy()) || bitmap.getRawFormat().getGuid().equals(ImageFormat.exif().getGuid().copy()) || bitmap.getRawFormat().getGuid().equals(ImageFormat.memoryBmp().getGuid().copy()))
			{
				BitmapHelper.applyBackground(bitmap, bgColor.copyOf(), 99);
			}

			MemoryStream dstStream = new MemoryStream();
			bitmap.save(dstStream, ImageFormat.png());
			dstStream.setPosition(0L);
			bitmap.dispose();
			// The PNG length is cast to int, which holds as long as the image fits in a Java
			// array.
			result = new byte[(int) dstStream.getLength()];
			dstStream.read(result, 0, result.length);
			dstStream.setLength(0L);
			return result;
		}
		result = data;
		return result;
	}

	/**
	 * Returns the raw image bytes, first turning EMF and WMF content into PNG at the requested
	 * size when metafile conversion is on.
	 */
	private byte[] getImageBytes(ImageEntry image, SizeF requestedSize)
	{
		byte[] data = ((ImageData) image).getRawBytes();
		if ("image/x-emf".equals(image.getContentType()) || "image/x-wmf".equals(image.getContentType()))
		{
			if (convertMetafiles)
			{
				data = toPngBytes(data, requestedSize.copy());
			}
		}

		// Because the empty color is passed, convertImageBytes hands the data back unchanged.
		return convertImageBytes(data, ArgbColor.empty.copyOf());
	}

	final boolean isConvertingMetafiles()
	{
		return convertMetafiles;
	}

	/**
	 * Always returns a new empty rectangle; the clip set through setClip is kept on the root
	 * element instead.
	 */
	@Override
	FloatRectangle getClip()
	{
		return new FloatRectangle();
	}

	@Override
	void setClip(FloatRectangle rect)
	{
		// The clip is set on the root element as a TextLine built from the rectangle.
		rootElement().setClip(TextLine.fromRectangle(rect.copy()));
	}

	/**
	 * Region used by createLink; it is set by drawPath, drawRectangle and drawShapeBounds, and by
	 * createTextElement while a start link is set.
	 */
	private FloatRectangle bounds;

	/**
	 * Builds a renderer with the same sizes, options, font resolver and slide map, but with a new
	 * empty root, an identity transform and no links.
	 */
	final ProxyRenderer copy()
	{
		return new ProxyRenderer(getPixelWidth(), getPixelHeight(), width, height, convertMetafiles, encodeUrls, fontResolver, slideIndexMap);
	}
}
