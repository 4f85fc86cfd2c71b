/*
 * Copies a connector direction between a model object and a direction element; reading leaves the
 * object unchanged when the element is null.
 */
package com.belvovio.signature.internal.chart.layout;

class StripsWriter
{
	public static void readDirection(ConnectorDirection f, com.belvovio.signature.internal.engine.office.slides.impl.dom.DirectionElement dir)
	{
		if (dir == null)
		{
			return;
		}

		f.setDirection(dir.getDirection());
	}

	public static void writeDirection(ConnectorDirection f, com.belvovio.signature.internal.engine.office.slides.impl.dom.DirectionElement dir)
	{
		dir.setDirection(f.getDirection());
	}
}
