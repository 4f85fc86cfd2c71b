/*
 * Slide dimensions stored as two long counts at 12700 units per float unit, with -1 meaning unset.
 * getSizeF turns them back into floats.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.geom.Dimension2D;

import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.i.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

public class SlideSize implements SizeProvider {
	long widthEmu = -1;
	long heightEmu = -1;

	/**
	 * Gets the size of a slide.
	 */
	@Override
	public final Dimension2D getSize() {
		return SizeF.toDimension2D(getSizeF());
	}

	SizeF getSizeF() {
		// Only the width is checked: any negative width, including the initial -1, yields a NaN
		// pair.
		if (this.widthEmu < 0) {
			return new SizeF(Float.NaN, Float.NaN);
		} else {
			// For example, 9144000 by 6858000 stored units give 720.0 by 540.0.
			return new SizeF((float) (this.widthEmu / 12700.0), (float) (this.heightEmu / 12700.0));
		}
	}

	void setSize(SizeF value) {
		// A value below 1 is rejected. NaN fails every comparison, so it passes this check and is
		// handled by the NaN branch.
		if (value.getWidth() < 1 || value.getHeight() < 1) {
			throw new PortionInUseException("Slide size dimensions should be positive.");
		}

		if (DoubleUtils.isNaN(value.getWidth()) || DoubleUtils.isNaN(value.getHeight())) {
			this.widthEmu = this.heightEmu = -1;
		} else {
			// Rounds half to even: 720 becomes 9144000.
			this.widthEmu = TypeHelper.toLong(MathUtils.roundToEven(value.getWidth() * 12700.0), 14);
			this.heightEmu = TypeHelper.toLong(MathUtils.roundToEven(value.getHeight() * 12700.0), 14);
		}
	}
}
