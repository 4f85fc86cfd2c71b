/*
 * Returns the angle of point (x, y) from Math.atan2, passed through MathHelper.toDegrees and
 * multiplied by 60000.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;

final class AngleConverter implements BinaryDoubleOp
{
	@Override
	public final double combine(double x, double y)
	{
		return 60000 * MathHelper.toDegrees(Math.atan2(y, x));
	}
}
