/*
 * Adds an enabled flag, true by default, and an optional extension list to SlideShapeBase. Both
 * are plain fields with get and set accessors and no checks.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class ExtendedSlideShape extends SlideShapeBase
{

	private boolean enabled = true;
	private ExtensionListBase extensionList;

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	public final ExtensionListBase getExtensionList()
	{
		return extensionList;
	}

	public final void setExtensionList(ExtensionListBase value)
	{
		extensionList = value;
	}
}
