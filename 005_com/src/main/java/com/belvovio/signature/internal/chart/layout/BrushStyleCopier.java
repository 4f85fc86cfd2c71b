/*
 * Copies the direction and through-black settings between a RevealShape and a
 * BlockDirectionElement, in either direction. load does nothing for a null element, while save
 * reads from the brush and writes to the element without a null check.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.BlockDirectionElement;

class BrushStyleCopier {
	public static void load(RevealShape brush, BlockDirectionElement element) {
		if (element == null)
			return;

		brush.setDirection(element.getDirection());
		brush.setThroughBlack(element.getThruBlock());
	}

	public static void save(RevealShape brush, BlockDirectionElement element) {
		element.setDirection(brush.getDirection());
		element.setThruBlock(brush.getThroughBlack());
	}
}
