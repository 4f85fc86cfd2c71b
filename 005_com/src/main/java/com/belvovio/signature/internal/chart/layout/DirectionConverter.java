/*
 * Copies a direction value between an Orientation and a TextDirection in either direction; reading
 * skips a null TextDirection and leaves the Orientation unchanged.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.TextDirection;

class DirectionConverter
{
	public static void readDirection(Orientation direction, TextDirection textDirection)
	{
		if (textDirection == null)
		{
			return;
		}

		direction.setDirection(textDirection.getDirection());
	}

	public static void writeDirection(Orientation direction, TextDirection textDirection)
	{
		textDirection.setDirection(direction.getDirection());
	}
}
