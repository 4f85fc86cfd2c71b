/*
 * Supplies the shared fixed-point chroma tables and the color map used by YCbCr-to-RGB conversions
 * in subclasses. The tables are static and built once when the class loads. initialize replaces
 * the constructor's colorMap with a factory-created state.
 */
package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

import com.belvovio.signature.internal.jpeg.encoding.EncoderState;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.encoder.EncoderStateFactory;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.types.TypeHelper;

public abstract class YCbCrConverterBase extends PixelRowConverter
{
	protected static int[]  cbToBlueTable;
	protected static int[]  cbToGreenTable;
	protected static int[]  crToGreenTable;
	protected static int[]  crToRedTable;

	static {
		YCbCrConverterBase.initTables();
	}

	protected EncoderState colorMap;

	public YCbCrConverterBase()
	{
        colorMap = new EncoderState();
	}

	@Override
	protected void initialize()
	{
		colorMap = EncoderStateFactory.createState();
	}


	private static void initTables()
	{
		int size = 256;
		crToRedTable = new int[size];
		cbToBlueTable = new int[size];
		crToGreenTable = new int[size];
		cbToGreenTable = new int[size];

		for (int i = 0, x = -size / 2; i < size; i++, x++)
		{
			// crToRedTable and cbToBlueTable are rounded to whole values: index 255 (x = 127)
			// gives about 1.402 x 127 = 178 for red. The two green tables stay in 16.16 form, with
			// the rounding half in cbToGreenTable, so callers shift their sum.
			crToRedTable[i] = ( toFixedPoint( 1.402 ) * x + ( 1 << ( 16 - 1 ) ) ) >> 16;
			cbToBlueTable[i] = ( toFixedPoint( 1.772 ) * x + (1 << ( 16 - 1 ) ) ) >> 16;
			crToGreenTable[i] = -toFixedPoint( 0.71414 ) * x;
			cbToGreenTable[i] = -toFixedPoint( 0.34414 ) * x + ( 1 << ( 16 - 1 ) );
		}
	}

	private static int toFixedPoint(double value)
	{
		return  TypeHelper.toInt(value * ( 1 << 16 ) + 0.5 );
	}

}
