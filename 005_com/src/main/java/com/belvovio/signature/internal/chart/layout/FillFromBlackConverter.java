/*
 * Copies one boolean between a GrayscaleEffect3 and a ThroughBlock: reading puts isThroughBlock
 * into setFromBlack and skips a null block, and writing copies getFromBlack back.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ThroughBlock;

class FillFromBlackConverter
{
	public static void readFromBlack(GrayscaleEffect3 effect, ThroughBlock throughBlock)
	{
		if (throughBlock == null)
		{
			return;
		}

		effect.setFromBlack(throughBlock.isThroughBlock());
	}

	public static void writeFromBlack(GrayscaleEffect3 effect, ThroughBlock throughBlock)
	{
		throughBlock.setThroughBlock(effect.getFromBlack());
	}
}
