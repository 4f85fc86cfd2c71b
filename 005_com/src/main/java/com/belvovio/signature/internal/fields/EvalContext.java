/*
 * Gathers curve colors into one EmfPlusFigure, which the constructor places in the inherited first
 * slot so readers of that slot see colors as they accumulate.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.PathCurve;

final class EvalContext extends SlotHolder {
	private EmfPlusFigure colors;
	private int callCount;

	EvalContext() {
		EvalContext c = this;
		c.colors = new EmfPlusFigure();
		c.getSlot1().add(c.colors);
	}

	@Override
	final void handleSpan(int index, EmfPlusCurve curve, int length) {
		this.colors.add(curve.getColor());
		this.callCount++;
	}

	@Override
	final void handleVector(int index, PathCurve curve) {
		// Both handlers share callCount, so a vector adds its color only when it is the second
		// call overall; for example, span then vector adds two colors.
		if (this.callCount == 1) {
			this.colors.add(curve.getColor());
		}
		this.callCount++;
	}
}
