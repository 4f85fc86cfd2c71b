/*
 * Extends ObjectBase2 with one mutable extension-list slot, read and replaced through plain
 * accessors.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class ShapeExtras extends ObjectBase2
{
	private ExtensionListBase strokeInfo;

	public ExtensionListBase getStrokeInfo()
	{
		return strokeInfo;
	}

	public void setStrokeInfo(ExtensionListBase value)
	{
		strokeInfo = value;
	}
}
