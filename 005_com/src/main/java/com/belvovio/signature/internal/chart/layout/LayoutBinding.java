/*
 * Carries a layout-info element and a document-settings element on an ElementBase; the layout info
 * can only be set, while the settings element can be both set and read.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.DocumentSettingsElement;
import com.belvovio.signature.internal.core.office.slides.impl.odf.LayoutInfoElement;

class LayoutBinding extends ElementBase
{
	private LayoutInfoElement layoutInfo;
	private DocumentSettingsElement masterInfo;

	public void setLayoutInfo(LayoutInfoElement value)
	{
		layoutInfo = value;
	}

	public DocumentSettingsElement getMasterInfo()
	{
		return masterInfo;
	}

	public void setMasterInfo(DocumentSettingsElement value)
	{
		masterInfo = value;
	}
}
