/*
 * Works like the 32-bit marker reader, but each point comes from two consecutive 16-bit integers,
 * so count 3 consumes 12 bytes; each new Point2 is copied into the element already in the array
 * from SystemArray.newArray.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.geometry.Point2;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class MarkerArrayFactoryB {

	public static Point2[] readMarkerArrayB(int count, BinaryReader reader) {
		Point2[] result = (Point2[]) SystemArray
				.unwrap(SystemArray.newArray(TypeHelper.typeOf(Point2.class), count));
		for (int i = 0; i < result.length; i++) {
			new Point2(reader.readInt16(), reader.readInt16())
					.copyTo(result[i]);
		}
		return result;
	}
}
