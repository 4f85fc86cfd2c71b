/*
 * An ArrowStyle subtype that adds its toStyle result to an EmfPlusImageInfo's attributes and
 * clones itself through copyTo into a fresh instance.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;

final class ShapeStyle2 extends ArrowStyle {

	public final void writeAttributes(EmfPlusImageInfo s) {
		s.getAttributes().add(this.toStyle());
	}

	public final ArrowStyle cloneStyle() {
		ShapeStyle2 copy = new ShapeStyle2();
		this.copyTo(copy);
		return copy;
	}
}
