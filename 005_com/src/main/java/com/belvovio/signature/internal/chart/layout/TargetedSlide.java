/*
 * Extends PieSliceBounds only with a setter that replaces the inherited target field.
 */
package com.belvovio.signature.internal.chart.layout;

class TargetedSlide extends PieSliceBounds {
	TargetedSlide(PptShape shape) {
		super(shape);
	}

	final void setTarget(Cell target) {
		this.target = target;
	}

}
