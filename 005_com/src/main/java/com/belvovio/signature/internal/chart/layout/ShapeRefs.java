/*
 * Extends ShapeState2 with three mutable references: two ExtensionListBase values, called left and
 * right, and a Shape3 owner reference. Each setter replaces the stored reference without checks,
 * and each getter returns null until its setter is called.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class ShapeRefs extends ShapeState2 {
	private ExtensionListBase leftRef;
	private ExtensionListBase rightRef;
	private Shape3 ownerRef;

	public ExtensionListBase getLeftRef() {
		return leftRef;
	}

	public void setLeftRef(ExtensionListBase value) {
		leftRef = value;
	}

	public ExtensionListBase getRightRef() {
		return rightRef;
	}

	public void setRightRef(ExtensionListBase value) {
		rightRef = value;
	}

	public Shape3 getOwnerRef() {
		return ownerRef;
	}

	public void setOwnerRef(Shape3 value) {
		ownerRef = value;
	}
}
