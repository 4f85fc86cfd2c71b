/*
 * A fill that replaces one color with another, using a from resolver and a to resolver. render
 * resolves both against a slide and render options. After that, the color getters, applyFilter,
 * createEffect and describe can read the results; before that, the getters throw. applyFilter
 * rewrites a pixel buffer in place, and createEffect passes copies of both colors to a color
 * transform effect together with the alpha flag.
 */
package com.belvovio.signature.internal.chart.layout;

import static com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.toColorOrNull;
import static com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.concatObjects;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import java.awt.Color;

class TwoColorGradient extends FillBase implements ColorBlend {
	TwoColorGradient(SolidColorFormat fromColor, SolidColorFormat toColor, boolean useAlpha) {
		fromColorResolver = new ColorResolver(fromColor);
		toColorResolver = new ColorResolver(toColor);
		this.useAlpha = useAlpha;
	}

	@Override
	public final Color getFromColor() {
		return toColorOrNull(resolveFromColor());
	}

	ArgbColor resolveFromColor() {
		return fromColorResolver.getResolvedColor();
	}

	@Override
	public final Color getToColor() {
		return toColorOrNull(resolveToColor());
	}

	ArgbColor resolveToColor() {
		return toColorResolver.getResolvedColor();
	}

	@Override
	public final boolean getUseAlpha() {
		return useAlpha;
	}

	// Replaces every pixel whose channels lie within 0x11 of the from-color by the to-color
	@Override
	PixelGrid applyFilter(PixelGrid pixmap) {
		// Works on copies, so the resolvers' stored colors are never changed.
		ArgbColor fromColor = resolveFromColor().copyOf();
		ArgbColor toColor = resolveToColor().copyOf();

		int toRgb;

		// Both bounds start at the from-color and are widened by 0x11 below; for a red of 128 the
		// bounds become 111 and 145, and since the tests are strict, reds 112 to 144 match.
		int r1 = (fromColor.getRed() & 0xff);
		int g1 = (fromColor.getGreen() & 0xff);
		int b1 = (fromColor.getBlue() & 0xff);
		int r2 = (fromColor.getRed() & 0xff);
		int g2 = (fromColor.getGreen() & 0xff);
		int b2 = (fromColor.getBlue() & 0xff);

		r1 -= 0x00000011;
		r2 += 0x00000011;
		g1 -= 0x00000011;
		g2 += 0x00000011;
		b1 -= 0x00000011;
		b2 += 0x00000011;

		// Packs the to-color as 0xRRGGBB, with the alpha byte still zero.
		int r = (toColor.getRed() & 0xff) << 16;
		int g = (toColor.getGreen() & 0xff) << 8;
		int b = (toColor.getBlue() & 0xff);
		toRgb = r + g + b;

		if (useAlpha) {
			// With alpha, the to-color's alpha is packed in, and a pixel must also be near the
			// from-color's alpha to match.
			toRgb += (toColor.getAlpha() & 0xff) << 24;

			int al1 = (fromColor.getAlpha() & 0xff);
			int al2 = (fromColor.getAlpha() & 0xff);
			al1 -= 0x00000011;
			al2 += 0x00000011;

			for (int i = 0; i < pixmap.getPixels().length; i++) {
				int val = pixmap.getPixels()[i];

				// Splits the ARGB int into four channels of 0 to 255.
				int a = (val >> 24) & 0x000000ff;
				int red = (val >> 16) & 0x000000ff;
				int green = (val >> 8) & 0x000000ff;
				int blue = (val) & 0x000000ff;

				if ((al1 < a) && (a < al2) && (r1 < red) && (red < r2) && (g1 < green) && (green < g2)
						&& (b1 < blue) && (blue < b2)) {
					pixmap.getPixels()[i] = toRgb;
				}
			}
		} else {
			for (int i = 0; i < pixmap.getPixels().length; i++) {
				int val = pixmap.getPixels()[i];

				int a = (val >> 24) & 0x000000ff;
				int red = (val >> 16) & 0x000000ff;
				int green = (val >> 8) & 0x000000ff;
				int blue = (val) & 0x000000ff;

				if ((r1 < red) && (red < r2) && (g1 < green) && (green < g2) && (b1 < blue) && (blue < b2)) {
					// Without alpha, a matched pixel keeps its own alpha and takes only the
					// to-color's RGB.
					pixmap.getPixels()[i] = (a << 24) | toRgb;
				}
			}
		}

		return pixmap;
	}

	@Override
	Provider createEffect(IChartElement fp) {
		// Copies are passed, so later resolves cannot change the effect's colors.
		ColorTransformEffect2 ctEffect = new ColorTransformEffect2(fromColorResolver.getResolvedColor().copyOf(),
				toColorResolver.getResolvedColor().copyOf(), useAlpha, fp);
		return ctEffect;
	}

	@Override
	String describe() {
		return concatObjects(super.describe(), resolveFromColor(), " ", resolveToColor(), ' ', useAlpha);
	}

	@Override
	void render(ISlide s, RenderOptions2 context) {
		// This must run before any method that reads the resolved colors.
		fromColorResolver.resolve(s, context);
		toColorResolver.resolve(s, context);
	}

	ColorResolver fromColorResolver;
	ColorResolver toColorResolver;
	private boolean useAlpha;
}
