/*
 * Page settings whose constructor copies a known default colour value into the inherited margins.
 */
package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.drawing.Color2;

public class PageOptions extends PageSettings
{
	public PageOptions()
	{
		super();
		applyMargins(Color2.ofKnownId164());
	}
}
