/*
 * Draws a page tree onto a Java2D Graphics2D by acting as a NodeVisitor. render wraps the page in
 * a ClipGroup scaled by 4/3 and walks it, and each visit method draws through, or changes the
 * state of, the shared graphics field. Node transforms and clips are pushed onto two stacks before
 * a node is drawn and popped after it, so each push must be matched by a pop in the same visit
 * pair. Path geometry is built in one shared PathBuilder between visitClipPath and drawPath, and
 * the same builder also produces clip shapes. renderToFit fits a page into a target rectangle and
 * then calls render; close or dispose releases the builder.
 */
package com.belvovio.signature.internal.pdf;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterGraphics;
import java.io.Closeable;
import java.util.Map;
import java.util.Stack;

/**
 * Renders page content to a {@link Graphics2D}.
 */
public final class GraphicsRenderer extends NodeVisitor implements Closeable {
	/**
	 * Target of the current render call. render sets it and every visit method draws through it,
	 * so the visit methods are only meaningful while render is running.
	 */
	private Graphics2D graphics;
	/**
	 * Shared between path geometry and clip building. It is null after close or dispose.
	 */
	private PathBuilder pathBuilder = new PathBuilder();
	/**
	 * Holds one saved transform for each pushNodeState call made with transform true; restoreState
	 * pops them.
	 */
	private final Stack<AffineTransform> transformStack = new Stack<AffineTransform>();
	/**
	 * Holds saved clips. A null entry means "no clip", which setClip(null) restores.
	 */
	private final Stack<Shape> clipStack = new Stack<Shape>();
	/**
	 * Receives warnings. The main constructor puts Defaults.LOGGER here when null is passed.
	 */
	private PartStyle logger;
	private RenderingContext renderingContext;
	private ImageLoader imageLoader;
	/**
	 * Lives only for one render call: created before traversal, then disposed and cleared in the
	 * finally block. FontResolver reads it in drawTextRun.
	 */
	private FontCache tempGraphics;
	/**
	 * While true, visitImage retries a failing image with ImageElement.createFallback.
	 */
	private boolean imageFallback = true;
	private final RenderOptions renderOptions;
	/**
	 * Computed once in the constructor. It is true when there are no options or the hint set is
	 * empty; drawImage then sets bilinear interpolation itself, and PageGraphics.drawText is
	 * passed the flag.
	 */
	private final boolean hasNoRenderingHints;
	/**
	 * Families whose baseline drawTextRun corrects using the ascent of the resolved AWT font.
	 */
	private static String[] substituteFontNames = new String[] { "Arial Unicode MS", "Trebuchet MS",
			"Malgun Gothic", "Microsoft JhengHei", "Meiryo UI" };

	/**
     * Инициализирует новый экземпляр класса {@link GraphicsRenderer}.
     * <param name="options">Настройки рендеринга.</param>
	*/
	public GraphicsRenderer(Options2 options)
    {
        // Delegates with a null logger, which the main constructor replaces with the default.
        this((PartStyle)null, options);
    }

    /**
     * Инициализирует новый экземпляр класса {@link GraphicsRenderer}.
     * <param name="logger">Логгер для вывода предупреждений.</param>
     * <param name="options">Настройки рендеринга.</param>
     */
    public GraphicsRenderer(PartStyle logger, Options2 options)
    {
        // No RenderOptions are passed here, so no caller hints are applied and hasNoRenderingHints
        // is true.
        this(logger, createRenderingContext(options), null);
    }

    /// <summary>
    /// Инициализирует новый экземпляр класса <see cref="GraphicsRenderer"/>.
	/// </summary>
	/// <param name="logger">Логгер для вывода предупреждений.</param>
	/// <param name="renderingContext">Настройка рендеринга.</param>
	/// <param name="renderOptions">Настройки рендеринга.</param>
	public GraphicsRenderer(PartStyle logger, RenderingContext renderingContext, RenderOptions renderOptions)
	{
		this.logger = logger != null ? logger : Defaults.LOGGER;
		this.renderingContext = renderingContext;
		// The image loader shares this rendering context and is handed to metafile images for
		// vector drawing.
		this.imageLoader = new ImageLoader(this.renderingContext);
		this.renderOptions = renderOptions;
		// avoid RenderingHints check and application if they are not set
		hasNoRenderingHints = (renderOptions == null) || (renderOptions.getRenderingHints() == null) || (renderOptions.getRenderingHints().isEmpty());
	}

	/**
	 * Wraps the options in a new context and sets its rendering mode to 1 before the renderer uses
	 * it.
	 */
	private static RenderingContext createRenderingContext(Options2 options)
	{
		RenderingContext context = new RenderingContext(options);
		context.setRenderingMode(1);
		return context;
	}

	/// <summary>
	/// Рендерит <paramref name="page"/> в <paramref name="graphics"/> используя <see cref="renderingContext"/>.
	/// </summary>
	/// <param name="page">Узел для рендеринга.</param>
	/// <param name="graphics">Получает отрендеренный узел.</param>
	/// <exception cref="NullPointerException"><paramref name="page"/> или <paramref name="graphics"/> пустой.</exception>
	public final void render(Page page, Graphics2D graphics)
	{
		if (page == null)
		{
			throw new NullPointerException("node");
		}

		if (graphics == null)
		{
			throw new NullPointerException("graphics");
		}

		// Stored in the field because the visit methods draw through it during clipGroup.accept.
		this.graphics = graphics;

		// Apply page level rendering hints
		RenderingHints originalHints = applyRenderingHints(this.graphics, this.renderOptions);

        // Масштабируем матрицу из точек в пиксели (4/3)
        ClipGroup clipGroup = new ClipGroup();
        // Scales both axes by 4/3, so a 72-point page becomes 96 units in graphics space.
        // visitDocument pushes this matrix and visitPage pops it.
        clipGroup.setMatrix(new Matrix(1f * 4f / 3f, 0f, 0f, 1f * 4f / 3f, 0f, 0f));

        // The page state is saved before traversal and set back afterwards, so render leaves the
        // page state as it found it.
        PageState originalState = page.getState();
        clipGroup.add(page);

		// A fresh cache is made for each call, so fonts resolved in one render are not reused in
		// the next.
		tempGraphics = new FontCache();
		try
		{
			// Exceptions from the traversal are swallowed, so the cache disposal, the page-state
			// restore and the hints restore still run.
			clipGroup.accept(this);
		}
		catch (Exception e)
		{
			// rendering errors are ignored
		}
		finally
		{
			if (tempGraphics != null)
			{
				tempGraphics.dispose();
				tempGraphics = null;
			}
		}

		page.setState(originalState);

		// Restore the rendering hints
		if (originalHints != null)
			this.graphics.setRenderingHints(originalHints);
	}

	/**
	 * Rebuilds the current transform from its six components, then appends a translation and a
	 * uniform scale in current user space. Example: from identity with translate (10,20) and scale
	 * 2, the point (5,5) maps to (20,30).
	 */
	private static AffineTransform translatedScaledTransform(Graphics2D graphics, float translateX, float translateY, float scale)
	{
		AffineTransform t = graphics.getTransform();
		double x = t.getTranslateX();
		double y = t.getTranslateY();
		AffineTransform at = new AffineTransform(t.getScaleX(), t.getShearY(), t.getShearX(), t.getScaleY(), x, y);
		at.translate(translateX, translateY);
		at.scale(scale, scale);
		return at;
	}

	/// <summary>
	/// Рендерит <paramref name="aps"/> в <paramref name="graphics"/> со
	/// смещением (<paramref name="x"/>, <paramref name="y"/>), вписывая его
	/// в прямоугольник шириной <paramref name="width"/> и высотой <paramref name="height"/>.
	/// </summary>
	/// <param name="aps">Аннотация для рендеринга.</param>
	/// <param name="apNormalState">Размер аннотации.</param>
	/// <param name="graphics">Получает отрендеренный узел.</param>
	/// <param name="x">Смещение по горизонтали.</param>
	/// <param name="y">Смещение по вертикали.</param>
	/// <param name="width">Ширина прямоугольника, в который вписывается узел.</param>
	/// <param name="height">Высота прямоугольника, в который вписывается узел.</param>
	/// <returns>Коэффициент масштабирования.</returns>
	/// <exception cref="IllegalArgumentException"><paramref name="width"/> or <paramref name="height"/> &lt;= 0.0</exception>
	/// <exception cref="NullPointerException"><paramref name="aps"/> или <paramref name="graphics"/> пустой.</exception>
	public final float renderToFit(Page aps, long apNormalState, Graphics2D graphics, float x, float y, float width, float height)
	{
		if (aps == null)
		{
			throw new NullPointerException("aps");
		}

		if (graphics == null)
		{
			throw new NullPointerException("graphics");
		}

		if (width <= 0)
		{
			throw new java.lang.IllegalArgumentException("width cannot be less or equal 0");
		}

		if (height <= 0)
		{
			throw new java.lang.IllegalArgumentException("height cannot be less or equal 0");
		}

		// The width is the low 32 bits of apNormalState read as float bits; the height comes from
		// PageSizeUtil.
		float apWidth = Float.intBitsToFloat((int) apNormalState);
		float apHeight = PageSizeUtil.getHeight(apNormalState);
		float aScalex = width / apWidth;
		float aScaley = height / apHeight;
		// Taking the smaller ratio keeps the aspect ratio. Example: for a 200x100 target and a
		// 100x100 appearance the ratios are 2 and 1, so the scale is 1 and the page fills 100x100
		// at (x,y).
		float aScale = Math.min(aScalex, aScaley);
		AffineTransform transform = translatedScaledTransform(graphics, x, y, aScale);
		// 0.75 cancels render's 4/3 page matrix (0.75 × 4/3 = 1), so one page unit maps to aScale
		// target units.
		transform.scale(0.75, 0.75);
		// The transform is saved and restored around render because render draws under whatever
		// transform is currently set.
		AffineTransform origTransform = graphics.getTransform();
		graphics.setTransform(transform);
		render(aps, graphics);
		graphics.setTransform(origTransform);
		// Read before render applies its 4/3. With an identity graphics transform and aScale 1
		// this returns 0.75.
		return (float) Math.min(transform.getScaleX(), transform.getScaleY());
	}

	/// <summary>
	/// Рисует текстовый элемент заливкой и/или обводкой.
	/// </summary>
	/// <param name="textElement">Текст для рендеринга.</param>
	@Override
	public final void drawTextRun(TextElement textElement) throws Exception
	{
		// No fill and no stroke: nothing to draw.
		if (Brush2.areEqual(textElement.getFill(), Brush2.EMPTY)
				&& Brush2.areEqual(textElement.getStroke(), Brush2.EMPTY))
			return;

		// The transform is always pushed, so the text matrix and the small-scale factor applied
		// below are undone by restoreState at the end. The clip is pushed only when the element
		// has one.
		pushNodeState(textElement, true, Adapters.hasClip(textElement));

		Font font = null;
		if (textElement.getTextState().hasTextMatrix())
		{
			AffineTransform tsaved = Adapters.toAffineTransform(textElement.getTextMatrix());
			this.graphics.transform(tsaved);
		}

		// resolveFont reads the per-render cache, so drawTextRun only works while render is
		// running.
		font = FontResolver.resolveFont(textElement.getTextState(), tempGraphics);

		// X is the low 32 bits of the origin read as float bits; Y comes from Metrics.
		float rPX = Float.intBitsToFloat((int) textElement.getOrigin());
		float rPY = Metrics.getY(textElement.getOrigin());

		String fontFamily = textElement.getTextState().getFamilyName();
		for (String sName : substituteFontNames)
		{
			if (sName.equals(fontFamily))
			{
				// for these fonts correct the baseline using the ascent of the rendered font
				if (font.getSize() > 0)
				{
					int ttfAscent = this.graphics.getFontMetrics(font).getAscent();
					// Example: if the text state gives an ascent of 10 and the AWT font an ascent
					// of 8, rPY drops by 2 and the text moves up 2 units.
					rPY -= textElement.getTextState().getAscentPoints() - ttfAscent;
				}
				break;
			}
		}

		// Packs the corrected Y back together with X into one long; both are unpacked again below.
		long point = Metrics.fromXY(rPX, rPY);

		float ratio = 1;
		float backRatio = 1;

		// Text scaled below 1 is drawn with a 1pt font and a scaled graphics
		// transform; coordinates are scaled back by the inverse factor.
		if (textElement.getTextState().getScale() < 1.0f)
		{
			// Example: at scale 0.5 the font becomes size 1, the graphics are scaled by 0.5 and x
			// and y are multiplied by 2, so the origin lands on the same device point as at full
			// scale.
			font = font.deriveFont(1f);
			ratio = textElement.getTextState().getScale() * 100F / 100F;
			backRatio = 1 / textElement.getTextState().getScale();
			this.graphics.scale(ratio, ratio);
		}
		float pointX = Float.intBitsToFloat((int) point);
		float x = pointX * backRatio;
		float y = Metrics.getY(point) * backRatio;

		this.graphics.setFont(font);

		// these fonts are drawn glyph by glyph
		boolean useGlyphVectors = StringHelper2.equalsIgnoreCase(textElement.getTextState().getFamilyName(), "Microsoft Sans Serif");
		// Draws glyph by glyph for Microsoft Sans Serif, for Kozuka Mincho Pr6N R with PostScript
		// outlines, or when the text state asks for per-glyph rendering.
		if (!useGlyphVectors)
		{
			if (textElement.getTextState().getFont().hasPostScriptOutlines()
					&& StringHelper2.equalsIgnoreCase(textElement.getTextState().getFamilyName(), "Kozuka Mincho Pr6N R"))
			{
				useGlyphVectors = true;
			}
		}
		if (!useGlyphVectors)
			useGlyphVectors = textElement.getTextState().renderPerGlyph();

		if (!Brush2.areEqual(textElement.getFill(), Brush2.EMPTY))
		{
			this.graphics.setColor(ColorConverter.toColor(textElement.getFill()));

			if (useGlyphVectors)
			{
				float glyphX = x;
				// Each code point is drawn at its own x, advanced by the text state's glyph width
				// rather than the AWT font's advance.
				for (int p : new CodePointIterable(textElement.getText()))
				{
					PageGraphics.drawText(this.graphics, textElement, Adapters.codePointToString(p), font, glyphX, y,
							hasNoRenderingHints);
					glyphX += textElement.getTextState().getGlyphWidth(p);
				}
			} 
			else
				PageGraphics.drawText(this.graphics, textElement, textElement.getText(), font, x, y, hasNoRenderingHints);
			// Underline and strikethrough are drawn only when there is a fill, starting at x on
			// baseline y.
			PageGraphics.drawUnderline(this.graphics, textElement, font, x, y);
			PageGraphics.drawStrikethrough(this.graphics, textElement, font, x, y);
		}

		if (!Brush2.areEqual(textElement.getStroke(), Brush2.EMPTY))
		{
			Shape glyphOutline = null;
			// Per-glyph outlines are offset by glyphX as they are appended, so the combined path
			// already carries its x positions. The whole-string outline starts at 0 instead.
			if (useGlyphVectors)
			{
				GeneralPath strBounds = new GeneralPath();
				Shape stringBounds2 = null;
				float glyphX = x;
				for (int p : new CodePointIterable(textElement.getText()))
				{
					stringBounds2 = font.createGlyphVector(this.graphics.getFontRenderContext(),
							Adapters.codePointToString(p)).getOutline();
					strBounds.append(stringBounds2.getPathIterator(AffineTransform.getTranslateInstance(glyphX, 0)), false);
					glyphX += textElement.getTextState().getGlyphWidth(p);
				}
				glyphOutline = strBounds;
			} else
			{
				glyphOutline = font.createGlyphVector(this.graphics.getFontRenderContext(), textElement.getText())
						.getOutline();
			}

			// Hence x is translated only for the whole-string outline; both cases move to baseline
			// y. The opposite translate below undoes the move, and the stroke is 1 unit wide in
			// current user space.
			this.graphics.translate(!useGlyphVectors ? (double) x : 0, y);
			this.graphics.setStroke(new BasicStroke(1f));
			this.graphics.setPaint(ColorConverter.toColor(textElement.getStroke()));
			this.graphics.draw(glyphOutline);
			this.graphics.translate(!useGlyphVectors ? -(double) x : 0, -y);
		}

		// Undoes the small-scale factor before the saved transform is popped.
		if (ratio != 1.0f)
		{
			this.graphics.scale(1 / ratio, 1 / ratio);
		}
		
		restoreState(true, Adapters.hasClip(textElement));
		// The warning is logged after drawing, each time such a font is drawn.
		if (textElement.getTextState().getFont().hasPostScriptOutlines())
		{
			String name = textElement.getTextState().getFont().getFamilyName();
			this.logger.log(3, 6,
					"GDI+ doesn't support OpenType fonts with PostScript outlines. '{0}' font has been substituted.",
					name);
		}
	}

	/// <summary>
	/// Начинает обработку группы: применяет её преобразование и отсечение.
	/// Используется паттерн посетитель.
	/// </summary>
	/// <param name="document">Группа для обработки.</param>
	@Override
	public final void visitDocument(ClipGroup document) throws Exception
	{
		// Pushes the group's transform and clip; visitPage pops them for the same group.
		applyNodeState(document);
	}

	/// <summary>
	/// Завершает обработку группы. Используется паттерн посетитель.
	/// </summary>
	/// <param name="page">Группа для завершения.</param>
	/// <see cref="visitDocument(ClipGroup)"/>
	@Override
	public final void visitPage(ClipGroup page) throws Exception
	{
		// popNodeState decides what to pop from the node's own transform and clip flags, so it
		// must receive the same node visitDocument did.
		popNodeState(page);
	}

	/// <summary>
	/// Начинает обработку фигуры. Используется паттерн посетитель.
	/// </summary>
	/// <param name="node">Узел.</param>
	@Override
	public final void visitClipPath(EmfPlusPathData node) throws Exception
	{
		// The clip is applied before beginPath because clip building also runs through
		// pathBuilder. This finishes the clip shape before this node's path starts in the same
		// builder.
		applyNodeState(node);
		pathBuilder.beginPath(node);
	}

	/// <summary>
	/// Заливает и обводит фигуру. Используется паттерн посетитель.
	/// </summary>
	/// <param name="node">Узел.</param>
	@Override
	public final void drawPath(EmfPlusPathData node) throws Exception
	{
		// Restore paint mode
		graphics.setPaintMode();
		// Paint mode is reset on each call, since an XOR mode set for an earlier pen would
		// otherwise stay on graphics. XOR with black is used only when the pen's raster operation
		// is 7.
		if (node.getPen() != null && node.getPen().getRasterOperation() == 7)
			graphics.setXORMode(Color.black);

		// Ends the path begun in visitClipPath; the resulting path is used for both the fill and
		// the stroke.
		pathBuilder.endPath(node);
		
		GeneralPath path = pathBuilder.getPath();

		if (node.getFillBrush() != null)
		{
			Candidate useBPen = node.getFillBrush();
			AffineTransform at = graphics.getTransform();
			// Device-space filling is used only for brush type 0, a standard transform and a path
			// GlyphBounds accepts. The path is transformed by the current matrix, filled under
			// identity, and then the matrix is set back.
			if (node.getFillBrush().getBrushType() == 0 && isStandardTransform(at) && GlyphBounds.canFillInDeviceSpace(path))
			{
				// fill in device space
				graphics.setTransform(new AffineTransform());
				graphics.setPaint(Adapters.toPaint(useBPen));
				Shape transformedSquare = path.createTransformedShape(at);
				graphics.fill(transformedSquare);
				graphics.setTransform(at);
			}
			else
			{
				graphics.setPaint(Adapters.toPaint(useBPen));
				graphics.fill(path);
			}
		}

		if (node.getPen() != null)
		{
			Candidate useBPen = node.getPen().getBrush();
			AffineTransform at = graphics.getTransform();
			EmfPlusImageInfo mY1Node = node.getPen();
			// A 1-wide, undashed pen under a standard transform is drawn under identity, so its
			// line is 1 device pixel wide instead of being scaled by 4/3.
			if (node.getPen().getWidth() == 1 && (node.getPen().getDashPattern() == null || node.getPen().getDashPattern().length == 0)
					&& isStandardTransform(at))
			{
				// draw the outline in device space
				graphics.setTransform(new AffineTransform());
				graphics.setPaint(Adapters.toPaint(useBPen));
				
				java.awt.Stroke sr = Adapters.toStroke(mY1Node);
				graphics.setStroke(sr);			
				
				graphics.draw(path.createTransformedShape(at));
				graphics.setTransform(at);
			}
			else if (node.getPen().getDashPattern() != null && node.getPen().getDashPattern().length > 0
					&& useBPen.getBrushType() == 0)
			{
				double lineScaleS = at.getScaleX();
				double lineScaleD = at.getScaleY();
				double shearScaleS = at.getShearX();
				double shearScaleD = at.getShearY();
				Double scale = null;
				// Counts as uniform when |scaleX|≈|scaleY| with no shear, or as a quarter turn
				// when both scales are ≈0 and |shearX|≈|shearY|. In any other case scale stays
				// null.
				boolean fullProportional = (approxEquals(lineScaleS, lineScaleD, 1E-6d)
						|| approxEquals(lineScaleS, -lineScaleD, 1E-6d))
						&& approxEquals(shearScaleS, 0.0d, 1E-6d) && approxEquals(shearScaleD, 0.0d, 1E-6d);
				if (fullProportional)
					scale = Math.abs(lineScaleS);
				else
				{
					boolean rotationScale = approxEquals(lineScaleS, 0.0d, 1E-6d)
							&& approxEquals(lineScaleD, 0.0d, 1E-6d)
							&& (approxEquals(shearScaleS, shearScaleD, 1E-6d)
									|| approxEquals(shearScaleS, -shearScaleD, 1E-6d));
					if (rotationScale)
						scale = Math.abs(shearScaleS);
				}
				// Example: at scale 0.25 the path is drawn under identity with the dashed stroke
				// scaled by 0.25. At 0.5 or more, or with a null scale, it is drawn in user space
				// and the transform scales the dashes.
				if (scale != null && scale < 0.5)
				{
					// small scale: draw in device space with the dashed stroke scaled
					double lineScale = scale;
					graphics.setTransform(new AffineTransform());
					graphics.setPaint(Adapters.toPaint(useBPen));
					java.awt.Stroke sr = Adapters.toScaledStroke(node.getPen(), (float) lineScale);
					graphics.setStroke(sr);
					Shape shp = path.createTransformedShape(at);
					graphics.draw(shp);
					graphics.setTransform(at);
				}
				else
				{
					graphics.setPaint(Adapters.toPaint(useBPen));
					java.awt.Stroke sr = Adapters.toStroke(mY1Node);
					graphics.setStroke(sr);
					graphics.draw(path);
				}
			}
			else
			{
				graphics.setPaint(Adapters.toPaint(useBPen));
				java.awt.Stroke sr = Adapters.toStroke(mY1Node);
				graphics.setStroke(sr);
				graphics.draw(path);
			}
		}

		// Pops what visitClipPath pushed for this node.
		popNodeState(node);
	}

	/**
	 * True only when both scales are the float value of 4/3 (either sign) with no shear, or both
	 * shears are ±4/3 with no scale, each within 1e-6. Translation is ignored, so only the page
	 * matrix itself, flipped or quarter-turned, qualifies.
	 */
	private static boolean isStandardTransform(AffineTransform at)
	{
		double lineScaleS = at.getScaleX();
		double lineScaleD = at.getScaleY();
		double shearS = at.getShearX();
		double shearD = at.getShearY();
		boolean fullProportional = (approxEquals(lineScaleS, 1.3333333730697632, 1E-6d)
				|| approxEquals(lineScaleS, -1.3333333730697632, 1E-6d))
				&& (approxEquals(lineScaleD, 1.3333333730697632, 1E-6d)
						|| approxEquals(lineScaleD, -1.3333333730697632, 1E-6d))
				&& approxEquals(shearS, 0.0d, 1E-6d)
				&& approxEquals(shearD, 0.0d, 1E-6d);

		if (fullProportional)
			return true;

		boolean rotationScale = approxEquals(lineScaleS, 0.0d, 1E-6d) && approxEquals(lineScaleD, 0.0d, 1E-6d)
				&& (approxEquals(shearS, 1.3333333730697632, 1E-6d) || approxEquals(shearS, -1.3333333730697632, 1E-6d))
				&& (approxEquals(shearD, 1.3333333730697632, 1E-6d) || approxEquals(shearD, -1.3333333730697632, 1E-6d));
		return rotationScale;
	}

	/**
	 * Uses a strict comparison, so a difference exactly equal to delta does not count as equal.
	 */
	private static boolean approxEquals(double x, double y, double delta)
	{
		if (java.lang.Math.abs(x - y) < delta)
			return true;
		else
			return false;
	}

	/// <summary>
	/// Обрабатывает узел перемещения текущей точки пути. Используется
	/// паттерн посетитель.
	/// </summary>
	/// <param name="node">Узел.</param>
	@Override
	public final void visitPathMove(EmfPlusFigure node) throws Exception
	{
		// Path visits feed pathBuilder between beginPath in visitClipPath and endPath in drawPath.
		pathBuilder.moveTo(node);
	}

	/// <summary>
	/// Обрабатывает узел, который добавляет в путь линию. Используется
	/// паттерн посетитель.
	/// </summary>
	/// <param name="node">Pathline node.</param>
	@Override
	public final void visitPathLine(EmfPlusFigure node) throws Exception
	{
		pathBuilder.lineTo(node);
	}

	/// <summary>
	/// Обрабатывает узел, который заносит кривую в описание пути. Используется
	/// паттерн посетитель.
	/// </summary>
	/// <param name="node">Узел, содержащий описание кривой.</param>
	@Override
	public final void visitPathCurve(PathCurve node) throws Exception
	{
		pathBuilder.curveTo(node);
	}

	/// <summary>
	/// Обрабатывает узел закрытия контура. Используется
	/// паттерн посетитель.
	/// </summary>
	/// <param name="node">Узел контура.</param>
	@Override
	public final void visitPathClose(EmfPlusCurve node) throws Exception
	{
		pathBuilder.closePath(node);
	}

	/// <summary>
	/// Обрабатывает узел, который содержит изображение. Используется паттерн
	/// посетитель.
	/// </summary>
	/// <param name="node">Узел, который содержит изображение.</param>
	@Override
	public final void visitImage(ImageElement node) throws Exception
	{
		// If the fallback image also throws, that exception leaves visitImage. With fallback off,
		// the first exception is dropped and nothing is drawn.
		try
		{
			drawImage(node);
		} catch (Exception e)
		{
			if (imageFallback)
				drawImage(ImageElement.createFallback(node));
		}
	}

	/**
	 * Освобождает используемые ресурсы этим объектом.
	*/
	public final void dispose()
	{
		releasePathBuilder(true);
	}

	/**
	 * Освобождает используемые ресурсы этим объектом.
	*/	
	@Override
	public final void close()
	{
		releasePathBuilder(true);
	}
	
	/**
	 * Закрывает построитель путей.
	*/
	private void releasePathBuilder(boolean disposing)
	{
		// The null check makes repeated close or dispose calls harmless; afterwards no paths or
		// clips can be built.
		if (this.pathBuilder != null)
		{
			this.pathBuilder.close();
			this.pathBuilder = null;
		}
	}

	private void drawImage(ImageElement im) throws Exception
	{
		// Metafiles are drawn as vectors through this renderer when the context enables it and has
		// a metafile renderer. Every other case, including other metafiles, is decoded to a
		// bitmap.
		if (ImageHeaders.isMetafile(im.getImageType()) && this.renderingContext.isMetafileRenderingEnabled()
				&& this.renderingContext.getMetafileRenderer() != null)
		{
			im.drawVector(this, imageLoader);
		} 
		else
		{
			ImageElement shading = (ImageElement) im.getImageNode();
			ImageValidator.validate(shading, shading.getImageSource());
			long location = shading.getLocation();
			long size = shading.getSize();
			ImageOptions2 optimizationOptions = shading.getClipOptions();
			AffineTransform ctm = this.graphics.getTransform();
			BufferedImage foregroundImage = null;
			ImageInfo imageInfo = null;
			// A metafile without clip options is decoded at device size. Example: a width of 100
			// with scaleX 4/3 gives 133 pixels.
			if (ImageHeaders.isMetafile(im.getImageType()) && ImageOptions2.isEmpty(optimizationOptions))
			{
				float ax = (float) ctm.getScaleX();
				float ay = (float) ctm.getScaleY();
				imageInfo = ImageInfo.create(Math.round(Float.intBitsToFloat((int)size) * ax),
						Math.round(PageSizeUtil.getHeight(size) * ay), 0.0, 0.0);
			}

			ImageDecoder decoder = new ImageDecoder(shading.getImageBytes(), imageInfo);
			foregroundImage = decoder.decode();
			// Gray images are converted to ARGB before drawing.
			if (foregroundImage.getType() == BufferedImage.TYPE_BYTE_GRAY)
				foregroundImage = ImageUtil.convert(foregroundImage, BufferedImage.TYPE_INT_ARGB);

			// The hints are cloned so that the interpolation hint set below can be undone at the
			// end.
			RenderingHints originalHints = (RenderingHints) this.graphics.getRenderingHints().clone();

			// When both shears are non-zero and both sides are at least 1 unit, the image is drawn
			// in current user space so the transform does the shearing.
			if (ctm.getShearX() != 0 && ctm.getShearY() != 0 && !(Float.intBitsToFloat((int)size) < 1) && !(PageSizeUtil.getHeight(size) < 1))
			{
				// the matrix has shear: draw in the current transform
				if (this.hasNoRenderingHints)
				{
					this.graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
							RenderingHints.VALUE_INTERPOLATION_BILINEAR);
				}
				if (ImageOptions2.isEmpty(optimizationOptions))
				{
					int dx1 = Math.round(Float.intBitsToFloat((int)location));
					int dy1 = (int)Math.round(Metrics.getY(location));
					int dw = Math.round(Float.intBitsToFloat((int)size));
					int dh = Math.round(PageSizeUtil.getHeight(size));
					this.graphics.drawImage(foregroundImage, dx1, dy1, dw, dh, null);
				}
				else
				{
					EmfPlusPoint pixelSource = new EmfPlusPoint(0f, 0f, foregroundImage.getWidth(),
							foregroundImage.getHeight());
					EmfPlusPoint clipped = optimizationOptions.clip(pixelSource);
					EmfPlusPoint ro = EmfPlusPoint.intersect(pixelSource, clipped);

					int sx = Math.round(ro.getLeft());
					int sy = Math.round(ro.getTop());
					int swidth = Math.round(ro.getWidth());
					int sheight = Math.round(ro.getHeight());

					BufferedImage foregroundImageResampled = foregroundImage.getSubimage(sx, sy, swidth,
							sheight);

					// A positive clip origin is already taken up by the subimage, so the source
					// starts at 0; a negative origin is kept as an offset.
					float clipSx = clipped.getX() > 0 ? 0 : clipped.getX();
					float clipSy = clipped.getY() > 0 ? 0 : clipped.getY();

					int ssx1 = Math.round(clipSx);
					int ssy1 = Math.round(clipSy);
					int ssx2 = Math.round(clipSx + clipped.getWidth());
					int ssy2 = Math.round(clipSy + clipped.getHeight());

					int dx1 = Math.round(Float.intBitsToFloat((int)location));
					int dy1 = Math.round(Metrics.getY(location));
					int dx2 = Math.round(Float.intBitsToFloat((int)location) + Float.intBitsToFloat((int) size));
					int dy2 = Math.round(Metrics.getY(location) + PageSizeUtil.getHeight(size));
					this.graphics.drawImage(foregroundImageResampled, dx1, dy1, dx2, dy2, ssx1, ssy1, ssx2,
							ssy2, null);
				}
			} else
			{
				// Works in device terms: dx1 and dy1 are the device position, while dx2 and dy2
				// are the device width and height, not a corner.
				float xx = (float) ctm.getScaleX();
				float xy = (float) ctm.getScaleY();
				float ox = (float) ctm.getTranslateX();
				float oy = (float) ctm.getTranslateY();
				float dx1 = xx * Float.intBitsToFloat((int)location) + ox;
				float dy1 = xy * Metrics.getY(location) + oy;
				float dx2 = xx * (Float.intBitsToFloat((int) size));
				float dy2 = xy * (PageSizeUtil.getHeight(size));

				if (ImageOptions2.isEmpty(optimizationOptions))
				{
					int dx1Int = Math.round(dx1);
					int dy1Int = Math.round(dy1);
					int dx2Int = Math.round(dx2);
					int dy2Int = Math.round(dy2);

					// The bitmap is pre-scaled to its exact device size, then drawn under
					// unshearTransform(ctm), which is identity when the ctm has no shear.
					BufferedImage foregroundImageScaled = scaleImage(foregroundImage, dx2Int, dy2Int);
					AffineTransform translateTransform = unshearTransform(ctm);
					this.graphics.setTransform(translateTransform);
					this.graphics.drawImage(foregroundImageScaled, dx1Int, dy1Int, dx2Int, dy2Int, null);
					this.graphics.setTransform(ctm);
				} else
				{
					EmfPlusPoint pixelSource = new EmfPlusPoint(0f, 0f, foregroundImage.getWidth(),
							foregroundImage.getHeight());
					EmfPlusPoint clipped = optimizationOptions.clip(pixelSource);

					EmfPlusPoint ro = EmfPlusPoint.intersect(pixelSource, clipped);
					int sx = Math.round(ro.getLeft());
					int sy = Math.round(ro.getTop());
					int swidth = Math.round(ro.getWidth());
					int sheight = Math.round(ro.getHeight());

					BufferedImage foregroundImageResampled = foregroundImage.getSubimage(sx, sy, swidth,
							sheight);

					// Example: a 200-pixel image clipped to 100 pixels at x=50, with a device
					// width of 300, gives a factor of 3, so the 100-pixel subimage is scaled to
					// 300.
					float wd = swidth * (dx2 / clipped.getWidth());
					float he = sheight * (dy2 / clipped.getHeight());

					foregroundImage = scaleImage(foregroundImageResampled, Math.round(wd), Math.round(he));

					// A negative clip origin is scaled by the same device-to-clip factor.
					float clipSx = clipped.getX() > 0 ? 0 : clipped.getX() * (dx2 / clipped.getWidth());
					float clipSy = clipped.getY() > 0 ? 0 : clipped.getY() * (dy2 / clipped.getHeight());

					int ssx1 = Math.round(clipSx);
					int ssy1 = Math.round(clipSy);
					int ssx2 = Math.round(clipSx + Math.abs(dx2));
					int ssy2 = Math.round(clipSy + Math.abs(dy2));

					int dx1Int = Math.round(dx1);
					int dy1Int = Math.round(dy1);
					int dx2Int = Math.round(dx1 + dx2);
					int dy2Int = Math.round(dy1 + dy2);

					AffineTransform translateTransform = unshearTransform(ctm);
					this.graphics.setTransform(translateTransform);
					this.graphics.drawImage(foregroundImage, dx1Int, dy1Int, dx2Int, dy2Int, ssx1, ssy1, ssx2,
							ssy2, null);
					this.graphics.setTransform(ctm);
				}
			}

			if (originalHints != null)
				this.graphics.setRenderingHints(originalHints);
		}
	}

	/**
	 * Returns identity when there is no shear. Otherwise it builds unit scales, shears divided by
	 * the opposite scale, and translations that offset the shear against the original translation.
	 */
	private static AffineTransform unshearTransform(AffineTransform origTransform)
	{
		float shearX = (float) origTransform.getShearX();
		float shearY = (float) origTransform.getShearY();
		if ((shearX == 0) && (shearY == 0))
			return new AffineTransform();
		float xx = (float) origTransform.getScaleX();
		float xy = (float) origTransform.getScaleY();
		float ox = (float) origTransform.getTranslateX();
		float oy = (float) origTransform.getTranslateY();
		AffineTransform translateTransform = new AffineTransform(1.0F, shearY / xx, shearX / xy, 1.0F, -(shearX * oy) / xy,
				-(shearY * ox) / xx);
		return translateTransform;
	}

	private BufferedImage scaleImage(BufferedImage foregroundImage, int dx2Int, int dy2Int)
	{
		// Tells ImageUtil.resize to use low quality when drawing to a PrinterGraphics.
		boolean lowQuality = this.graphics instanceof PrinterGraphics;
		return ImageUtil.resize(foregroundImage, dx2Int, dy2Int, lowQuality);
	}

	private void applyNodeState(Node2 node) throws Exception
	{
		// Pushes the transform and clip only when the node has them, which is exactly what
		// popNodeState checks on the way out.
		pushNodeState(node, Adapters.hasTransform(node), Adapters.hasClip(node));
	}

	private void pushNodeState(Node2 node, boolean transform, boolean clip) throws Exception
	{
		if (transform)
		{
			// Failures are swallowed. If the clone was already pushed, the later pop still pairs
			// with it.
			try
			{
				transformStack.push((AffineTransform) this.graphics.getTransform().clone());
				// A null node matrix is treated as identity.
				AffineTransform t = Adapters.toAffineTransform(node.getMatrix() != null ? node.getMatrix() : new Matrix());
				this.graphics.transform(t);
			} catch (Throwable e)
			{
			}
		}

		// clippingPath
		if (clip)
		{
			try
			{
				GeneralPath shape = null;
				// The current clip is copied to a path (or null when unclipped) after the node
				// transform is applied, so it is saved in the space restoreState will restore it
				// in.
				if (this.graphics.getClip() != null)
					shape = new GeneralPath(this.graphics.getClip());
				clipStack.push(shape);
				// Builds the node clip through the shared pathBuilder, then intersects it with the
				// current clip.
				node.getClipPath().buildPath(this.pathBuilder);
				this.graphics.clip(this.pathBuilder.getPath());
			} catch (Throwable e)
			{
			}
		}
	}

	/// <summary>
	/// Восстанавливает состояние, сохранённое для узла.
	/// </summary>
	/// <param name="node">Узел для отправки из стека.</param>
	/// <see cref="visitPage(ClipGroup)"/>
	/// <see cref="drawPath(EmfPlusPathData)"/>
	private void popNodeState(Node2 node)
	{
		// Checking the stacks first avoids a pop on an empty stack when an earlier push failed.
		restoreState(Adapters.hasTransform(node) && !transformStack.isEmpty(),
				Adapters.hasClip(node) && !clipStack.isEmpty());
	}

	private void restoreState(boolean transform, boolean clip)
	{
		// The clip is restored before the transform because it was captured under the node's
		// transform, and setClip interprets a shape in current user space.
		if (clip)
		{
			this.graphics.setClip(clipStack.pop());
		}

		if (transform)
		{
			this.graphics.setTransform(transformStack.pop());
		}
	}

	private static RenderingHints applyRenderingHints(Graphics2D graphics, RenderOptions options)
	{
		if (options == null)
			return null;

		// The current hints are cloned before anything is changed.
		RenderingHints originalHints = (RenderingHints) graphics.getRenderingHints().clone();

		RenderingHints hints = options.getRenderingHints();
		boolean hasHints = hints != null && !hints.isEmpty();
		// Apply the rendering hints if any
		if (hasHints)
		{
			java.util.Set<Map.Entry<Object, Object>> set = hints.entrySet();
			for (Map.Entry<Object, Object> hint : set)
			{
				graphics.setRenderingHint((RenderingHints.Key) hint.getKey(), hint.getValue());
			}
		}

		// Returns null when nothing was applied, so render skips the restore.
		return hasHints ? originalHints : null;
	}

	public final void disableImageFallback(boolean value)
	{
		// After this call, a failing image is dropped instead of being replaced by the fallback.
		imageFallback = false;
	}
}
