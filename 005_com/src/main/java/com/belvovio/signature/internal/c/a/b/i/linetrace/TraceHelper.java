/*
 * Rounding and ordering helpers for trace coordinates, returning results through one-element
 * arrays.
 */
package com.belvovio.signature.internal.c.a.b.i.linetrace;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.barcode.detection.ClampingTransform;
import com.belvovio.signature.internal.engine.barcode.recognition.core.drawing.PointF;
import com.belvovio.signature.internal.engine.barcode.recognition.core.conversion.IntBits;

public class TraceHelper
{
	/**
	 * Maps (x, y) through the transform and converts each coordinate to an integer. It uses the
	 * rounded-to-even value instead when that value lies above the point by at most 0.4999, so 9.7
	 * becomes 10.
	 */
	public static void roundBounds(ClampingTransform trans, float x, float y, int[] tW, int[] tH)
	{
		PointF point = trans.transform(x, y).toPointF();
		tW[0] = IntBits.castToInt(point.getX(), 13);
		int tW2 = IntBits.castToInt(MathHelper.roundToEven(point.getX()), 14);
		tH[0] = IntBits.castToInt(point.getY(), 13);
		int tH2 = IntBits.castToInt(MathHelper.roundToEven(point.getY()), 14);
		if (tW2 > point.getX() && tW2 - point.getX() <= 0.4999)
		{
			tW[0] = tW2;
		}
		if (tH2 > point.getY() && tH2 - point.getY() <= 0.4999)
		{
			tH[0] = tH2;
		}
	}

	/**
	 * Orders the two held values ascending, so 7 and 3 become 3 and 7.
	 */
	public static void swapIfGreater(int[] tT1, int[] tT2)
	{
		if (tT1[0] > tT2[0])
		{
			int tSwap = tT1[0];
			tT1[0] = tT2[0];
			tT2[0] = tSwap;
		}
	}
}
