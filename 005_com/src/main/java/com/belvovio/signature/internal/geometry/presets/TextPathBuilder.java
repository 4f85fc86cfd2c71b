/*
 * Turns a text body's precomputed per-character outlines and boxes into glyph entries, all inside
 * the constructor. Each visible character gets a simplified outline wrapped in a PathEntry with
 * its run's format. A PathEntryBounds pairs that same entry with the character's box, so paths and
 * glyphs grow in lockstep. The builder reports the shape's size as its bounds.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.core.api.shared.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.CharClass;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.MathUtils;

class TextPathBuilder extends ElementContainer
{
	private final ShapeContext shape;

	private final TextFormat renderer;

	private final ShapeGroup textBody;

	private GenericList<PathEntry> paths;

	private GenericList<PathEntryBounds> glyphs;

	public TextPathBuilder(ShapeGroup textBody, ShapeContext shape, TextFormat renderer)
	{
		// Building indexes both arrays per character, so neither may be null.
		if (textBody.getCharBounds() == null || textBody.getCharPaths() == null)
			throw new ArgumentException2("TextBody must contain predefined paths and coordinates");

		this.textBody = textBody;
		this.shape = shape;
		this.renderer = renderer;
		paths = new GenericList<PathEntry>();
		glyphs = new GenericList<PathEntryBounds>();
		buildGlyphPaths();
	}

	public final PathEntry[] getPaths()
	{
		return paths.toArray(new PathEntry[0]);
	}

	public final PathEntryBounds[] getGlyphs()
	{
		return glyphs.toArray(new PathEntryBounds[0]);
	}

	private Rectangle2D2 computeBounds(FloatRectangle[] bounds)
	{
		// Empty input gives a default rectangle. Otherwise the extremes start inverted, so the
		// first box sets every edge and later boxes can only widen them.
		if (bounds.length == 0)
			return new Rectangle2D2();
		double l = Double.MAX_VALUE;
		double r = -Double.MAX_VALUE;
		double t = Double.MAX_VALUE;
		double b = -Double.MAX_VALUE;
		for (FloatRectangle a : bounds)
		{
			l = MathUtils.minDouble(l, a.getLeft());
			r = MathUtils.maxDouble(r, a.getRight());
			t = MathUtils.minDouble(t, a.getTop());
			b = MathUtils.maxDouble(b, a.getBottom());
		}
		return new Rectangle2D2(l, t, r, b);
	}

	private void buildGlyphPaths()
	{
		FloatRectangle[] bounds = textBody.getCharBounds();
		GraphicsPath[] charPaths = textBody.getCharPaths();

		int i = 0;
		double maxScale = 4;

		// Only for these geometry types is the scale capped relative to the text, at twice the
		// larger ratio of shape size to text bounds and never above 4. For a 200x100 shape and
		// 100x100 text, the ratios are 2 and 1, giving min(4, 4) = 4. For a 50x40 shape, the
		// ratios are 0.5 and 0.4, giving min(4, 1) = 1.
		if (TypeHelper.isInstance(textBody.getShape().getGeometry(), AdjustableShapeBase.class)
				|| TypeHelper.isInstance(textBody.getShape().getGeometry(), GroupedShapeLayout.class))
		{
			Rectangle2D2 rect = computeBounds(bounds).copy();
			maxScale = MathUtils.minDouble(maxScale,
					2.0 * MathUtils.maxDouble(shape.getSize().posX() / rect.getWidth(), shape.getSize().posY() / rect.getHeight()));
		}

		for (Paragraph para : textBody.getParagraphs())
		{
			for (FormatBase run : para.getRuns())
			{
				RunProperties text = TypeHelper.as(run, RunProperties.class);
				if (text == null)
				{
					continue;
				}

				// i advances only for characters in text runs that are not paragraph separators.
				// charPaths and bounds must therefore hold one entry per such character, in
				// paragraph and run order.
				for (int j = 0; j < text.getText().length(); j++)
				{
					if ((CharClass.isParagraphSeparator(text.getText().charAt(j))))
						continue;
					GraphicsPath src = charPaths[i];
					FloatRectangle box = bounds[i].copy();
					
					// simplify the glyph outline at the enlarged scale, then scale it back
					src.setScale(maxScale, maxScale, false);
					src.applyTransform();
					src.simplify();
					src.setScale(1.0 / maxScale, 1.0 / maxScale, false);
					src.applyTransform();

					// The simplified outline goes through PathGeometryCollector.applyEffects
					// before it is stored with the run's format.
					PathEntry entry = new PathEntry(PathGeometryCollector.applyEffects(src), run.getFormat());
					paths.addItem(entry);
					glyphs.addItem(new PathEntryBounds(entry,new Rectangle2D2( box.getLeft(),
							box.getTop(), box.getRight(),box.getBottom())));
										
					i++;
				}
			}
			
		}
	}

    @Override
    public Point2D2 getBounds()
    {
	    return  shape.getSize();
    }
}
