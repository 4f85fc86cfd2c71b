/*
 * Converts color animation settings in both directions between a gradient definition and an
 * animate-color behavior element. loadColorEffect copies the from and to colors, the direction and
 * the color space into the definition. It then reads the optional "by" color into the definition's
 * gradient offset: rgb values become fractions, and for hsl the hue is wrapped into 0 to 360 while
 * saturation and luminance become fractions. saveColorEffect creates an "animClr" element, returns
 * its behavior through the array argument, and writes the same values back, multiplying the
 * fractions by 100.
 */
package com.belvovio.signature.internal.chart.layout;

import static com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.concatAll;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.odf.text.AnimateColorBehaviorElement;
import com.belvovio.signature.internal.odf.text.ColorChoiceElement;
import com.belvovio.signature.internal.odf.text.CommonBehaviorData;
import com.belvovio.signature.internal.chart.layout.impl.dom.ElementFactory.CreatorDelegate;
import com.belvovio.signature.internal.odf.text.HslColorElement;
import com.belvovio.signature.internal.odf.text.RgbColorElement;
import com.belvovio.signature.internal.chart.layout.impl.util.NameTable;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;

class ColorEffectMapper {
	/**
	 * The switch in loadColorEffect relies on these positions: "rgb" is index 0 and "hsl" is index
	 * 1.
	 */
	private static final NameTable COLOR_MODES = new NameTable("rgb", "hsl");

	public static void loadColorEffect(GradientDefinition gradientDefinition, AnimateColorBehaviorElement colorEffect) {
		// A null effect is rejected before any field of the definition is touched.
		if (colorEffect == null)
			throw new InvalidOperationException2();
		ColorApplier.applyColorElement(gradientDefinition.getStartColorFormat(), colorEffect.getFromElement());
		ColorApplier.applyColorElement(gradientDefinition.getEndColorFormat(), colorEffect.getToElement());
		gradientDefinition.setDirection(colorEffect.getDirection());
		gradientDefinition.setColorSpace(colorEffect.getColorSpace());

		if (colorEffect.getByElement() != null) {
			// Dispatches on the element name of the by-color, and any name other than the two in
			// the table throws.
			switch (COLOR_MODES.indexOf(colorEffect.getByElement().getColor().getName())) {
			case 0: {
				RgbColorElement rgb = (RgbColorElement) colorEffect.getByElement().getColor().asElement();
				// Percentages become fractions, so a red of 50 is stored as 0.5.
				gradientDefinition.getGradientOffset().setValue0(rgb.getRed() / 100.0F);
				gradientDefinition.getGradientOffset().setValue1(rgb.getGreen() / 100.0F);
				gradientDefinition.getGradientOffset().setValue2(rgb.getBlue() / 100.0F);

				break;
			}
			case 1: {

				HslColorElement hsl = (HslColorElement) colorEffect.getByElement().getColor().asElement();
				gradientDefinition.getGradientOffset().setValue0(hsl.getHue());
				// Java's % keeps the sign, so a hue of -30 stays -30 here and the next step adds
				// 360 to give 330, while 400 becomes 40; the result always lies in 0 to under 360.
				gradientDefinition.getGradientOffset()
						.setValue0((gradientDefinition.getGradientOffset().getValue0() % 360));
				if (gradientDefinition.getGradientOffset().getValue0() < 0)
					gradientDefinition.getGradientOffset()
							.setValue0((gradientDefinition.getGradientOffset().getValue0() + 360));
				// Only saturation and luminance are scaled; the hue stays in degrees.
				gradientDefinition.getGradientOffset().setValue1(hsl.getSaturation() / 100.0F);
				gradientDefinition.getGradientOffset().setValue2(hsl.getLuminance() / 100.0F);
				break;
			}
			default:
				throw new BaseException(concatAll("Unknown element \"", colorEffect.getByElement().getColor().getName(),
						"\""));
			}
		}
	}

	public static void saveColorEffect(GradientDefinition gradientDefinition, CreatorDelegate creator,
			CommonBehaviorData[] behaviorData) {
		// The cast assumes the creator returns an animate-color element for the name "animClr".
		AnimateColorBehaviorElement colorEffect = (AnimateColorBehaviorElement) creator
				.createPosition("animClr").asElement();
		// behaviorData works as an out parameter, so the caller must pass an array with at least
		// one slot.
		behaviorData[0] = colorEffect.getBehavior();
		colorEffect.setColorSpace((byte) gradientDefinition.getColorSpace());

		// A color type of -1 means no start color is set, and then no from child is created.
		if (gradientDefinition.getStartColorFormat().getColorType() != -1) {
			ColorChoiceElement element = colorEffect.getFromAdder().getElement();
			ColorApplier.applyColorFromFillCopy(gradientDefinition.getStartColorFormat(), element);
		}

		if (gradientDefinition.getEndColorFormat().getColorType() != -1) {
			ColorChoiceElement element = colorEffect.getToAdder().getElement();
			ColorApplier.applyColorFromFillCopy(gradientDefinition.getEndColorFormat(), element);
		}
		colorEffect.setDirection((byte) gradientDefinition.getDirection());
		// A by element is written only when all three offset components are numbers and a color
		// space is set.
		if (!DoubleUtils.isNaN(gradientDefinition.getGradientOffset().getValue0())
				&& !DoubleUtils.isNaN(gradientDefinition.getGradientOffset().getValue1())
				&& !DoubleUtils.isNaN(gradientDefinition.getGradientOffset().getValue2())
				&& colorEffect.getColorSpace() != -1) {
			// Creates the by child, so the getByElement calls below return it.
			colorEffect.getByAdder().ensure();

			// Color space 1 writes hsl, and every other value writes rgb.
			if (colorEffect.getColorSpace() == 1) {
				HslColorElement hsl = (HslColorElement) colorEffect.getByElement()
						.getColorAdder().createPosition("hsl").asElement();
				// Wraps the hue as in loadColorEffect, and changes the definition's stored offset
				// in place.
				gradientDefinition.getGradientOffset()
						.setValue0((gradientDefinition.getGradientOffset().getValue0() % 360));
				if (gradientDefinition.getGradientOffset().getValue0() < 0)
					gradientDefinition.getGradientOffset()
							.setValue0((gradientDefinition.getGradientOffset().getValue0() + 360));
				hsl.setHue(gradientDefinition.getGradientOffset().getValue0());
				hsl.setSaturation(gradientDefinition.getGradientOffset().getValue1() * 100);
				hsl.setLuminance(gradientDefinition.getGradientOffset().getValue2() * 100);
			} else {
				RgbColorElement rgb = (RgbColorElement) colorEffect.getByElement()
						.getColorAdder().createPosition("rgb").asElement();
				// Fractions go back to percentages, so 0.5 becomes 50.
				rgb.setRed(gradientDefinition.getGradientOffset().getValue0() * 100);
				rgb.setGreen(gradientDefinition.getGradientOffset().getValue1() * 100);
				rgb.setBlue(gradientDefinition.getGradientOffset().getValue2() * 100);
			}
		}
	}
}
