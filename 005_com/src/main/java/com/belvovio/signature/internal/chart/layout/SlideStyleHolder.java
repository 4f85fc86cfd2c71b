/*
 * Holds a header/footer element and an extension list behind plain getters and setters with no
 * checks. Both fields start null, and MasterSlideBuilder installs a fresh header/footer element
 * through setTextStyle.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;
import com.belvovio.signature.internal.odf.text.HeaderFooterElement;

class SlideStyleHolder extends SlideShapeBase
{

	public HeaderFooterElement getTextStyle()
	{
		return textStyle;
	}

	public void setTextStyle(HeaderFooterElement value)
	{
		textStyle = value;
	}

	public ExtensionListBase getBodyStyle()
	{
		return bodyStyle;
	}

	public void setBodyStyle(ExtensionListBase value)
	{
		bodyStyle = value;
	}

	private HeaderFooterElement textStyle;

	private ExtensionListBase bodyStyle;
}
