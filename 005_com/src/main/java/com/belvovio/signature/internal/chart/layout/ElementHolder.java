/*
 * Holds one ExtensionListBase reference on an ObservableBase; the setter only stores the value.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

class ElementHolder extends ObservableBase
{
	private ExtensionListBase element;
	
	public ExtensionListBase getElement()
	{
		return element;
	}
	
	public void setElement(ExtensionListBase value)
	{
		element = value;
	}
}
