/*
 * Observable holder for one drawing reference, read and replaced through its getter and setter.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class ShapeReference2 extends ObservableBase {

	private ExtensionListBase drawingRef;

	public ExtensionListBase getDrawingRef() {
		return drawingRef;
	}

	public void setDrawingRef(ExtensionListBase value) {
		drawingRef = value;
	}

}
