/*
 * Routes a symbol candidate to a decoder that appends text values to the layout. Only the Code 128
 * and GS1 styles tested in tryDecode get a decoder, and any other style is ignored.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.Log;
import com.belvovio.signature.internal.barcode.detection.TextRun;
import com.belvovio.signature.internal.barcode2.CodeConstants;

abstract class AbstractCodeDecoder
{
	public static void tryDecode(TextRun layout, Candidate2 candidate)
	{
		try
		{
			AbstractCodeDecoder decoder = null;
			if (candidate.style.matchesAny(CodeConstants.CODE128, CodeConstants.CODE128_B, CodeConstants.CODE128_C, CodeConstants.EAN128, CodeConstants.GS1_DATABAR, CodeConstants.GS1_128, CodeConstants.GS1_128_CHECKED))
			{
				decoder = new Code128Decoder();
			}

			if (null != decoder)
			{
				decoder.process(layout, candidate);
			}
		}
		catch (RuntimeException ex)
		{
			Log.error(ex.getMessage());
		}
	}

	protected abstract void process(TextRun layout, Candidate2 candidate);
}
