/*
 * LutBtoATag variant with extendedHeader off that accepts only one fixed signature value.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

class CurveSetTag extends LutBtoATag {
	public CurveSetTag() {
		this.extendedHeader = false;
	}

	protected void checkSignature() {
		if (this.signature != 1832993312) {
			throw new ClutTransformException();
		}
	}
}
