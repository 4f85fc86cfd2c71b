/*
 * Carries two optional references for a panel, an extension list and a color reference, where null
 * means unset.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ColorBase;
import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class ChartPanelData  extends ObservableBase
{
	private ExtensionListBase holder;

	public ExtensionListBase getHolder()
	{
		return holder;
	}

	public void setHolder(ExtensionListBase value)
	{
		holder = value;
	}

	private ColorBase dataRef;

	public ColorBase getDataRef()
	{
		return dataRef;
	}

	public void setDataRef(ColorBase value)
	{
		dataRef = value;
	}

	public boolean hasAny()
	{
		// A fresh instance returns false because both start null; setting either to a non-null
		// value makes it true.
		return getHolder() != null || getDataRef() != null;
	}
}
