/*
 * Rounds counts up to whole multiples and pads a stream's position to such a boundary, growing the
 * stream when the padded position lies past its end.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.io.Stream;

class AlignmentHelper
{
	public static int ceilDiv(long num,int den)
	{
		long res=num/den;

		// Any remainder bumps the quotient: 10 over 4 gives 2, and the remainder 2 makes it 3.
		if(num%den!=0)
			res++;

		return (int)res;
	}

	public static long roundUpToMultiple(long num,int den)
	{
		long res=num/den;

		if(num%den!=0)
			res++;

		return res*den;
	}

	public static void alignStream(Stream stream,int m)
	{
		long pos=roundUpToMultiple(stream.getPosition(),m);
		if(stream.getLength() < pos) stream.setLength(pos);
		stream.setPosition(pos);
	}

	public static boolean isNotEmpty(String str)
	{
		return !StringHelper.isNullOrEmpty(str);
	}
}
