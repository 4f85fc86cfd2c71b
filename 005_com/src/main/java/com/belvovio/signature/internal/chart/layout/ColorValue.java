/*
 * Holds a fixed ARGB color, copied at construction into an ArgbColor this object creates, and
 * hands it out as java.awt.Color through ArgbColor.toColorOrNull.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

import java.awt.Color;

public class ColorValue extends EffectBase implements ColorHolder {
	private ArgbColor colorValue;

	ColorValue(ArgbColor color) {
		this.colorValue = new ArgbColor();
		color.copyTo(this.colorValue);
	}

	@Override
	public final Color getColor() {
		return ArgbColor.toColorOrNull(this.getColorValue());
	}

	ArgbColor getColorValue() {
		return colorValue;
	}
}
