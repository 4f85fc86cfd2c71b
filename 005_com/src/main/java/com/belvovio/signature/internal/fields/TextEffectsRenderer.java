/*
 * Turns a shading format's line, fill and effect settings into layered drawing output for text
 * runs and paths. The static create method scales each setting once into points and inverts its
 * transparency values, then stores the results with the font and render settings. The renderTextAt
 * method either returns the text element unchanged or builds a stacked group of reflection, glow,
 * effect, glyph, offset-shadow and plain-text layers. The computeExtentY method does the same for
 * a path and hands the effects to EffectsApplier. The textState context is shared: each fill is
 * resolved by briefly swapping its path and bounds, which are then restored.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.pdf.ImageElement;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.PartStyle;
import com.belvovio.signature.internal.pdf.PathCopier;
import com.belvovio.signature.internal.pdf.PointConverter;
import com.belvovio.signature.internal.pdf.SolidCandidate;
import com.belvovio.signature.internal.pdf.TextElement;

final class TextEffectsRenderer
{
	/**
	 * Returns null for a missing or empty shadow. Otherwise it returns a copy, converting values
	 * only when pointCorrection is set. For example, a start offset of 127000 at font size 12
	 * becomes 127000 / 12700 * 0.06 * 12 = 7.2, and the size ratio grows by descent over height.
	 */
	static ShadowEffect scaleShadowEffect(ShadowEffect shadow, FontMetrics2 font, boolean pointCorrection)
	{
		if (shadow == null || shadow.isEmpty())
		{
			return null;
		}

		ShadowEffect result = (ShadowEffect)shadow.copy();

		if (!pointCorrection)
		{
			return result;
		}

		result.setFlagged(true);

		// EMU values are converted to points (12700 EMUs per point)
		result.setStartOffset(result.getStartOffset() / 12700.0 * 0.06 * font.getSizePoints());
		result.setBlurRadius(result.getBlurRadius() / 12700.0);
		result.setSizeRatio(result.getSizeRatio() + font.getDescentPoints() / font.getHeightPoints());

		return result;
	}

	/**
	 * Returns a copy whose color has its transparency values inverted. With pointCorrection, the
	 * radius is divided by 12700 and 15 and multiplied by the picked glyph size to the power 0.7.
	 * For example, 190500 with a glyph size of 1 gives 1.0. Without it, the original radius is
	 * kept.
	 */
	static GlowEffect scaleGlowEffect(GlowEffect glow, FontMetrics2 font, boolean pointCorrection)
	{
		if (glow == null || glow.isEmpty())
		{
			return null;
		}

		GlowEffect result = (GlowEffect)glow.copy();

		result.setFlagged(pointCorrection);
		result.setColor(invertTransparency(result.getColor()));

		float fontSize = TextEffectRenderer.pickGlyphSize(font.getSizePoints());

		double scale = 0.7;
		result.setRadius(pointCorrection ? result.getRadius() / 12700.0 / 15.0 * Math.pow(fontSize, scale) : glow.getRadius());

		return result;
	}

	/**
	 * Builds either an OffsetEffect or a CustomGeometry copy, depending on isOffsetStyle. Both use
	 * the same inverted color and the same point-scaled offsets.
	 */
	static TextEffect scaleTextEffect(CustomGeometry geometry, FontMetrics2 font, boolean pointCorrection)
	{
		if (geometry == null || geometry.isEmpty())
		{
			return null;
		}

		ColorSpec effectColor = invertTransparency(geometry.getColor());

		double scale = 0.7;
		// The x offset scales with the raw font size, but the y offset uses the picked glyph size.
		// For example, 254000 at size 10 gives 20 / 20 * 10^0.7 ≈ 5.01.
		double xOffsetPt = geometry.getStartOffset() / 12700.0 / 20.0 * Math.pow(font.getSizePoints(), scale);
		float fontSize = TextEffectRenderer.pickGlyphSize(font.getSizePoints());
		double yOffsetPt = geometry.getBlurRadius() / 12700.0 / 20.0 * Math.pow(fontSize, scale);

		if (geometry.isOffsetStyle())
		{
			OffsetEffect effect = new OffsetEffect();

			effect.setFlagged(pointCorrection);
			effect.setColor(effectColor);
			// The offset style uses half the computed x offset, so the example above becomes about
			// 2.5.
			effect.setStartOffset(pointCorrection ? xOffsetPt / 2.0 : geometry.getStartOffset());
			effect.setDirection(geometry.getDirection());
			effect.setBlurRadius(pointCorrection ? yOffsetPt : geometry.getBlurRadius());

			return effect;
		}
		else
		{
			CustomGeometry effect = (CustomGeometry)geometry.copy();

			effect.setFlagged(pointCorrection);
			effect.setColor(effectColor);
			effect.setStartOffset(pointCorrection ? xOffsetPt : geometry.getStartOffset());
			effect.setBlurRadius(pointCorrection ? yOffsetPt : geometry.getBlurRadius());

			return effect;
		}
	}

	/**
	 * A null line format becomes a fresh default Annotation2 rather than null, so callers can
	 * always read its fill. Only the width is converted from EMUs.
	 */
	static Annotation2 scaleParagraph(Annotation2 paragraph, boolean pointCorrection)
	{
		if (paragraph == null)
		{
			return new Annotation2();
		}
		else
		{
			Annotation2 scaled = paragraph.copy();

			if (pointCorrection)
			{
				scaled.setWidth(scaled.getWidth() / 12700.0);
			}
			scaled.setFill(normalizeFill(scaled.getFill()));

			return scaled;
		}
	}

	/**
	 * Never returns null: a missing fill becomes a DisabledOption. Fills with type code 5 are
	 * treated as MathML, and their color is replaced by a transparency-inverted copy of the
	 * evaluator color. Other fill types are duplicated unchanged.
	 */
	static FillBase normalizeFill(FillBase paragraph)
	{
		if (paragraph == null)
		{
			return new DisabledOption();
		}
		else
		{
			FillBase normalized = paragraph.duplicate();

			if (normalized.getType2() == 5)
			{
				MathML solid = (MathML)normalized;
				ColorSpec inverted = invertTransparency(solid.getEvaluator());
				solid.setColor(inverted);
			}

			return normalized;
		}
	}

	/**
	 * Expects a non-null color and works on a duplicate. Only items with a layer count of zero are
	 * treated as ValueItem and flipped to 1 minus their value, so 0.25 becomes 0.75.
	 */
	static ColorSpec invertTransparency(ColorSpec Color)
	{
		ColorSpec inverted = Color.duplicate();

		for (RenderContext item : inverted.getItems())
		{
			if (item.getLayerCount() == 0)
			{
				ValueItem si = (ValueItem)item;
				si.setValue(1.0 - si.getValue());
			}
		}

		return inverted;
	}

	public final com.belvovio.signature.internal.pdf.Page renderText(com.belvovio.signature.internal.pdf.TextElement textElement) throws Exception
	{
		// NaN for both coordinates tells renderTextAt that no explicit origin was given.
		return renderTextAt(textElement, Float.NaN, Float.NaN);
	}

	public final com.belvovio.signature.internal.pdf.Page renderTextAt(com.belvovio.signature.internal.pdf.TextElement textElement, float x, float y) throws Exception
	{
		// The CFF check runs before the disabled check, so the warning is raised even when effects
		// are disabled. Each early return hands back the input element unchanged.
		if (font.getFontData().isCff())
		{
			renderContext.getWarnings().warn(1, 12, "Effects applied to CFF font text are not supported.");
			return textElement;
		}
		if (disabled)
		{
			return textElement;
		}
		if (!com.belvovio.signature.internal.pdf.StringHelper2.hasText(com.belvovio.signature.internal.pdf.StringHelper.trim(textElement.getText())))
		{
			return textElement;
		}
		if (renderContext.getOptions().getDmlEffectsRenderingMode() == 1)
		{
			return textElement;
		}
		if (ShapeUtils.isEffectsSuppressed(attributes))
		{
			return textElement;
		}

		// The main fill is resolved against the text's bounds. The pen's brush is resolved
		// separately from the line format's fill.
		com.belvovio.signature.internal.pdf.Candidate original = computeBounds(textElement, fill, x, y);
		com.belvovio.signature.internal.pdf.EmfPlusImageInfo shape = buildBaseShape();
		if (shape != null)
		{
			shape.setBrush(computeBounds(textElement, paragraph.getFill(), x, y));
		}

		// An empty resolved fill falls back to the element's own color. A solid fill, fill type 0,
		// is copied onto the input element, which changes the caller's object.
		if (original.isEmpty())
		{
			original = new SolidCandidate(textElement.getColor());
		}
		else if (original.getFillType() == 0)
		{
			textElement.setColor(((SolidCandidate)original).getColor());
		}

		// Text counts as single-colored only when the fill is solid, no pen was built and effect 1
		// is absent. Only then can the text element carry the whole appearance alone.
		boolean singleColor = original.getFillType() == 0 && shape == null && effects.getEffect(1) == null;
		TextElement plainText = textElement;
		if (singleColor && !com.belvovio.signature.internal.pdf.Brush2.areEqual(((SolidCandidate)original).getColor(), textElement.getColor()))
		{
			plainText = withColors(textElement, ((SolidCandidate)original).getColor(), com.belvovio.signature.internal.pdf.Brush2.TRANSPARENT);
		}

		// When neither a multi-colored fill nor any effect is present, this is skipped and the
		// possibly recolored element is returned directly.
		if (!singleColor || effects.getCount() != 0)
		{
			CustomGeometry scale = (CustomGeometry)effects.getEffect(6);
			com.belvovio.signature.internal.pdf.ClipGroup behindEffect = scale != null ? renderContext.getEffectRenderer().renderEffect(textElement, scale, renderContext.getGraphicsContext()) : null;

			GlowEffect haze = (GlowEffect)effects.getEffect(5);
			com.belvovio.signature.internal.pdf.ClipGroup behindHaze = haze != null ? renderContext.getEffectRenderer().renderEffect(textElement, haze, renderContext.getGraphicsContext()) : null;

			// Layers are added in drawing order, so later entries end up on top of earlier ones.
			com.belvovio.signature.internal.pdf.ClipGroupList output = new com.belvovio.signature.internal.pdf.ClipGroupList(131072);
			if (behindHaze != null)
			{
				output.add(behindHaze);
			}
			if (behindEffect != null)
			{
				output.add(behindEffect);
			}

			if (!singleColor)
			{
				// Glyphs are drawn separately, so the text itself is emitted without colors
				output.add(buildGlyphs(textElement, shape, original, this.renderContext.getWarnings()));
				plainText = withColors(textElement, com.belvovio.signature.internal.pdf.Brush2.TRANSPARENT, com.belvovio.signature.internal.pdf.Brush2.TRANSPARENT);
			}

			ShadowEffect outer = (ShadowEffect)effects.getEffect(7);
			com.belvovio.signature.internal.pdf.ClipGroup reflected = null;
			if (outer != null)
			{
				// The reflection is built from everything gathered so far plus one more text
				// element. That element is transparent when glyphs are drawn separately and
				// colored otherwise.
				com.belvovio.signature.internal.pdf.ClipGroup forReflection = new com.belvovio.signature.internal.pdf.ClipGroup();
				forReflection.add(output);

				if (!singleColor)
				{
					forReflection.add(new com.belvovio.signature.internal.pdf.TextElement(textElement.getFont(), com.belvovio.signature.internal.pdf.Brush2.TRANSPARENT, com.belvovio.signature.internal.pdf.Brush2.TRANSPARENT, textElement.getPosition(), textElement.getText(), textElement.getRunFlags()));
				}
				else
				{
					forReflection.add(new com.belvovio.signature.internal.pdf.TextElement(textElement.getFont(), textElement.getColor(), textElement.getOutlineColor(), textElement.getPosition(), textElement.getText(), textElement.getRunFlags()));
				}

				// The reflection's context is measured from the last added item, which is the text
				// element just appended.
				com.belvovio.signature.internal.pdf.EmfPlusPoint endPos = new com.belvovio.signature.internal.pdf.PointConverter().measure(forReflection.get(forReflection.getCount() - 1));
				RenderContext3 context = new RenderContext3(this.renderContext, endPos, 1, null, false);
				ReflectionEffect reflection = new ReflectionEffect(outer, context);

				// The reflected group is moved by twice the font's descent. A transform is created
				// first when the group has none, so the translate call always has a target.
				float translate = -textElement.getFont().getDescentPoints() * 2.0F;
				reflected = reflection.apply(forReflection);

				if (reflected.getTransform() == null)
				{
					reflected.setTransform(new Matrix());
				}
				reflected.getTransform().translate(0.0F, translate, 1);
			}

			if (reflected != null)
			{
				// The reflection goes to the front of the output so that it is drawn beneath every
				// other layer.
				output.insert(0, reflected);
			}

			OffsetEffect offset = (OffsetEffect)effects.getEffect(1);
			com.belvovio.signature.internal.pdf.ClipGroup shadowGlyphs = null;
			if (offset != null)
			{
				OffsetContext context = new OffsetContext(offset, renderContext.getGraphicsContext());

				com.belvovio.signature.internal.pdf.ClipGroup shadowPaint = this.renderContext.getEffectRenderer().renderEffect(textElement, offset, this.renderContext.getGraphicsContext());
				// Solid-mask glyphs with no pen act as clip shapes for the shadow paint.
				com.belvovio.signature.internal.pdf.ClipGroup solidGlyphs = buildGlyphs(textElement, null, new SolidCandidate(com.belvovio.signature.internal.pdf.Brush2.SOLID_MASK), renderContext.getWarnings());

				shadowPaint.getCount();
				solidGlyphs.getCount();
				com.belvovio.signature.internal.pdf.ClipGroup textShadow = new com.belvovio.signature.internal.pdf.ClipGroup();

				// Painted images and clip glyphs are paired by index, so each stripe clips one
				// shadow image to one glyph outline.
				for (int index = 0; index < shadowPaint.getCount(); index++)
				{
					com.belvovio.signature.internal.pdf.ClipGroup stripe = new com.belvovio.signature.internal.pdf.ClipGroup();
					stripe.setClip(com.belvovio.signature.internal.pdf.Adapters.asType(solidGlyphs.get(index), com.belvovio.signature.internal.pdf.EmfPlusPathData.class));

					ImageElement secondary = (ImageElement)shadowPaint.get(index);

					// Shift each painted glyph by the effect's offset
					float xOffset = (float)context.getOffsetX(0);
					// The x part is read from the packed position's float bits and the y part
					// through Metrics.unpackY. Each part is shifted by the context offset at index
					// 0, and the point is repacked.
					secondary.setPosition(com.belvovio.signature.internal.pdf.Metrics.packPoint(Float.intBitsToFloat((int)secondary.getPosition()) + xOffset, com.belvovio.signature.internal.pdf.Metrics.unpackY(secondary.getPosition()) + (float)context.getOffsetY(0)));
					stripe.add(secondary);
					textShadow.add(stripe);
				}

				shadowGlyphs = textShadow;
			}

			if (shadowGlyphs != null)
			{
				output.add(shadowGlyphs);
			}
			// The plain text is added last, so it sits above the shadow and the other layers.
			output.add(plainText);

			return output;
		}
		else
		{
			return plainText;
		}
	}

	/**
	 * Returns the input path unchanged when effects are disabled. Otherwise it works on a copy, so
	 * the caller's path keeps its pen and brush.
	 */
	public final com.belvovio.signature.internal.pdf.Page computeExtentY(EmfPlusPathData shapes) throws Exception
	{
		if (disabled)
		{
			return shapes;
		}

		EmfPlusPathData selection = PathCopier.copyPath(shapes);
		// The copy takes the pen's brush as its own fill before the format's fill is resolved, and
		// an empty resolved fill leaves it there.
		if (shapes.getPen() != null && shapes.getPen().getBrush() != null)
		{
			selection.setBrush(shapes.getPen().getBrush());
		}

		// A dpi of 12700 makes the scale factor 12700 / 12700 = 1, so the measured bounds pass
		// through unscaled.
		com.belvovio.signature.internal.pdf.Candidate original = transformShape(selection, fill, 12700);

		com.belvovio.signature.internal.pdf.EmfPlusImageInfo shape = buildBaseShape();
		if (shape != null)
		{
			shape.setBrush(transformShape(selection, paragraph.getFill(), 12700));
		}

		if (!original.isEmpty())
		{
			selection.setBrush(original);
		}

		// The pen is only replaced when the built pen has a non-empty brush.
		if (shape != null && shape.getBrush() != null && !shape.getBrush().isEmpty())
		{
			selection.setPen(shape);
		}

		com.belvovio.signature.internal.pdf.ClipGroup host = new com.belvovio.signature.internal.pdf.ClipGroup();
		host.add(selection);

		return (com.belvovio.signature.internal.pdf.ClipGroup)EffectsApplier.applyEffects(effects, host, renderContext, 1, false);
	}

	/**
	 * Returns null when the line format has no fill or has fill type code 3. Otherwise the pen is
	 * built while the fill is temporarily a solid PEN_MASK color, and the real fill is put back
	 * afterwards.
	 */
	private com.belvovio.signature.internal.pdf.EmfPlusImageInfo buildBaseShape() throws Exception
	{
		if (paragraph.getFill() == null || paragraph.getFill().getType2() == 3)
		{
			return null;
		}

		// Temporarily swap in a solid fill to build the pen, then restore the original fill
		FillBase original = paragraph.getFill();
		paragraph.setFill(new MathML(ColorSpec.fromColor(com.belvovio.signature.internal.pdf.Brush2.PEN_MASK)));

		com.belvovio.signature.internal.pdf.EmfPlusImageInfo fill = paragraph.createPen(textState);
		paragraph.setFill(original);

		return fill;
	}

	/**
	 * Builds the rectangle a fill is resolved against. Its left edge is the element's x minus the
	 * given x. Its top is the baseline minus the font ascent. The third value is y, or the float
	 * bits of the element size when y is NaN. The last value is the font height. For example, x
	 * 100 with origin 20 and baseline 50 with ascent 9 gives 80 and 41.
	 */
	private com.belvovio.signature.internal.pdf.Candidate computeBounds(com.belvovio.signature.internal.pdf.TextElement text, FillBase fill, float x, float y) throws Exception
	{
		if (Float.isNaN(x))
		{
			x = 0.0F;
		}

		float scale;
		if (Float.isNaN(y))
		{
			scale = Float.intBitsToFloat((int)text.getSize());
		}
		else
		{
			scale = y;
		}

		// The packed position holds x as float bits in its low 32 bits
		com.belvovio.signature.internal.pdf.EmfPlusPoint offset = new com.belvovio.signature.internal.pdf.EmfPlusPoint(Float.intBitsToFloat((int)text.getPosition()) - x, com.belvovio.signature.internal.pdf.Metrics.unpackY(text.getPosition()) - text.getFont().getAscentPoints(), scale, text.getFont().getHeightPoints());

		return applyWithState(fill, offset);
	}

	private com.belvovio.signature.internal.pdf.Candidate transformShape(EmfPlusPathData selection, FillBase fill, int dpi) throws Exception
	{
		// The factor is 12700 divided by dpi, so larger dpi values shrink the measured bounds.
		float points = 12700.0F / dpi;

		Matrix offset = new Matrix();
		offset.scale(points, points, 1);

		PointConverter converter = new PointConverter();
		EmfPlusPoint point = converter.measure(selection);

		return applyWithState(fill, offset.transformRect(point));
	}

	/**
	 * Points the shared context at a rectangle path and bounds while the fill resolves. The
	 * finally block restores the previous path and bounds even when resolveFill throws, so later
	 * calls see the original state.
	 */
	private com.belvovio.signature.internal.pdf.Candidate applyWithState(FillBase fill, EmfPlusPoint offset) throws Exception
	{
		SeriesContext context = this.textState;
		EmfPlusPathData copy = EmfPlusPathData.fromRect(offset);
		EmfPlusPathData base = context.getPath();
		EmfPlusPoint savedOffset = context.getBounds();

		try
		{
			context.setPath(copy);
			context.setBounds(offset);

			return fill.resolveFill(context);
		}
		finally
		{
			context.setPath(base);
			context.setBounds(savedOffset);
		}
	}

	/**
	 * Copies every text property except the two colors, and shares the source's transform.
	 */
	private static TextElement withColors(TextElement source, com.belvovio.signature.internal.pdf.Brush2 textColor, com.belvovio.signature.internal.pdf.Brush2 outlineColor)
	{
		TextElement colored = new TextElement(source.getFont(), textColor, outlineColor, source.getPosition(), source.getText(), source.getSize(), source.getRunFlags(), source.getRunProperties());
		colored.setTransform(source.getTransform());

		return colored;
	}

	/**
	 * Walks the text with a pen position that starts at the element's packed x and advances by
	 * each character's width. Spaces and characters without a glyph are not drawn but still
	 * advance the position, each by exactly one width.
	 */
	private static com.belvovio.signature.internal.pdf.ClipGroup buildGlyphs(TextElement Element, com.belvovio.signature.internal.pdf.EmfPlusImageInfo Fill, com.belvovio.signature.internal.pdf.Candidate LinearBlur, PartStyle warnings) throws Exception
	{
		com.belvovio.signature.internal.pdf.ClipGroup result = new com.belvovio.signature.internal.pdf.ClipGroup();
		FontGlyphMap glyphCache = new FontGlyphMap(Element.getFont(), Element.getText(), false, false, warnings);
		float position = Float.intBitsToFloat((int)Element.getPosition());

		float baseline = com.belvovio.signature.internal.pdf.Metrics.unpackY(Element.getPosition());
		for (int i = 0; i < Element.getText().length(); i++)
		{
			char c = Element.getText().charAt(i);
			if (c != ' ')
			{
				EmfPlusPathData glyph = glyphCache.getGlyph(c);
				if (glyph == null)
				{
					position += Element.getFont().getCharWidthPoints(c);
					continue;
				}
				// Glyph outlines start at the origin, so they are moved to the current position on
				// the baseline before any italic skew is applied.
				Matrix translate = new Matrix();
				translate.setTranslation(position, baseline);
				glyph.transform(translate);

				glyph.setPen(Fill);
				glyph.setBrush(LinearBlur);

				if (Element.getFont().isItalicSimulated())
				{
					glyph.transform(Element.getItalicTransform());
				}

				// Simulated bold is drawn as an outline around the glyph
				if (Element.getFont().isBoldSimulated())
				{
					// For example, a 12 pt font gives an outline width of 0.06, drawn in the fill
					// brush.
					float outlineWidth = Element.getFont().getSizePoints() * 0.005F;
					glyph.setPen(new com.belvovio.signature.internal.pdf.EmfPlusImageInfo(LinearBlur, outlineWidth));

					if (Fill != null)
					{
						// The wider outline copy, (pen width + 0.06) * 2 in that example, is added
						// before the glyph, so it is drawn underneath.
						EmfPlusPathData outline = glyph.copy(true);
						outline.setPen(new com.belvovio.signature.internal.pdf.EmfPlusImageInfo(Fill.getBrush(), (Fill.getWidth() + outlineWidth) * 2.0F));
						result.add(outline);
					}
				}
				result.add(glyph);
			}
			position += Element.getFont().getCharWidthPoints(c);
		}

		return result;
	}

	/**
	 * NaN means the size has not been measured yet. A single measureExtent call fills in both
	 * width and height.
	 */
	public final double getWidth() throws Exception
	{
		if (Double.isNaN(width))
		{
			measureExtent();
		}

		return width;
	}

	public final double getHeight() throws Exception
	{
		if (Double.isNaN(height))
		{
			measureExtent();
		}

		return height;
	}

	public final boolean isVertical()
	{
		// Type code 1 of the main fill is the only case that returns true.
		if (fill.getType2() == 1)
		{
			return true;
		}
		return false;
	}

	/**
	 * Renders a single "." at the origin through renderText and compares the rendered bounds with
	 * the plain element's bounds. Width is how far the output reaches left of the element, and
	 * height is how far it reaches below it, both as a fraction of the font height. For example, a
	 * left edge of -3 against 0 at a height of 12 gives 0.25. When renderText returns the element
	 * unchanged, both values come out as 0.
	 */
	private void measureExtent() throws Exception
	{
		com.belvovio.signature.internal.pdf.SolidCandidate solid = new SolidCandidate(com.belvovio.signature.internal.pdf.Brush2.SOLID_MASK);
		TextElement element = new TextElement(font, solid, 0L, ".", 0.0F);

		com.belvovio.signature.internal.pdf.Page rendered = renderText(element);
		PointConverter converter = new PointConverter();
		com.belvovio.signature.internal.pdf.EmfPlusPoint position = converter.measure(element);
		com.belvovio.signature.internal.pdf.EmfPlusPoint size = converter.measure(rendered);

		double valueW = position.getLeft() - size.getLeft();
		double valueH = size.getBottom() - position.getBottom();
		width = valueW > 0.0 ? valueW / font.getHeightPoints() : 0.0;
		height = valueH > 0.0 ? valueH / font.getHeightPoints() : 0.0;
	}

	/**
	 * Width and height start as NaN so that getWidth and getHeight can tell that nothing has been
	 * measured yet.
	 */
	private double height = Double.NaN;
	private FillBase fill;
	private SeriesFormat attributes;
	private Annotation2 paragraph;
	private double width = Double.NaN;
	private EffectCollection effects;
	private com.belvovio.signature.internal.pdf.FontMetrics2 font;
	private RenderSettings2 renderContext;
	private boolean disabled;
	/**
	 * Shared resolution context whose path and bounds applyWithState changes for the length of one
	 * resolveFill call.
	 */
	private SeriesContext textState;

	/**
	 * Stores the given references as they are; create is the only caller shown.
	 */
	private TextEffectsRenderer(com.belvovio.signature.internal.pdf.FontMetrics2 font, Annotation2 paragraph, FillBase fill, EffectCollection effects, SeriesFormat attributes, RenderSettings2 renderContext, SeriesContext textState, boolean disabled)
	{
		this.font = font;
		this.paragraph = paragraph;
		this.fill = fill;
		this.effects = effects;
		this.renderContext = renderContext;
		this.textState = textState;
		this.attributes = attributes;
		this.disabled = disabled;
	}

	/**
	 * Every setting is converted with pointCorrection on. Each effect is added only when present
	 * and non-empty, so the collection never receives null. The outer shadow goes through
	 * scaleTextEffect and the reflection through scaleShadowEffect, added in the order shadow,
	 * glow, reflection.
	 */
	public static TextEffectsRenderer create(com.belvovio.signature.internal.pdf.FontMetrics2 font, RenderSettings2 renderContext, ShadingFormat format)
	{
		EffectCollection effects = new EffectCollection();
		Annotation2 paragraph = scaleParagraph(format.getLineFormat(), true);
		FillBase fill = normalizeFill(format.getFill());
		if (format.getOuterShadow() != null && !format.getOuterShadow().isEmpty())
		{
			effects.add(scaleTextEffect(format.getOuterShadow(), font, true));
		}
		if (format.getGlow() != null && !format.getGlow().isEmpty())
		{
			effects.add(scaleGlowEffect(format.getGlow(), font, true));
		}
		if (format.getReflection() != null && !format.getReflection().isEmpty())
		{
			effects.add(scaleShadowEffect(format.getReflection(), font, true));
		}

		// Each renderer gets its own resolution context built on an empty shape node, so fill
		// resolution in one renderer does not affect another.
		SeriesContext textState = new SeriesContext(new DmlShapeNode(0), renderContext, new ShapeStyles());

		return new TextEffectsRenderer(font, paragraph, fill, effects, format.getAttributes(), renderContext, textState, format.isEffectsDisabled());
	}
}
