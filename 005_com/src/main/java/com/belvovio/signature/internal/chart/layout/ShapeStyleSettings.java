/*
 * Extends SlideShapeBase with two mutable references, a HeaderFooterElement and an
 * ExtensionListBase. Each is read and replaced through plain accessors with no checks.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;
import com.belvovio.signature.internal.odf.text.HeaderFooterElement;

class ShapeStyleSettings extends SlideShapeBase
{
	private HeaderFooterElement fillInfo;
	private ExtensionListBase lineInfo;

	public HeaderFooterElement getFillInfo()
	{
		return fillInfo;
	}

	public void setFillInfo(HeaderFooterElement value)
	{
		fillInfo = value;
	}

	public ExtensionListBase getLineInfo()
	{
		return lineInfo;
	}

	public void setLineInfo(ExtensionListBase value)
	{
		lineInfo = value;
	}
}
