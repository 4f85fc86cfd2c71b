/*
 * Same layout as PointReader but with each coordinate read as a short. It reads flat arrays and
 * arrays of arrays, each array created through ArrayFactory. The first short of each pair is the
 * first Point2 argument.
 */
package com.belvovio.signature.internal.c.a.i.internal.readers;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.binary.BinaryReader;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.types.TypeHelper;

public class ShortPointReader {
    /**
     * Reads 2*count shorts, pairing them in order as the two Point2 constructor arguments.
     */
    public static Point2[] readShortPointArray(int count, BinaryReader reader) {
        Point2[] arr = (Point2[]) ArrayFactory.wrap(ArrayFactory.newArray(TypeHelper
                .arrayClassOf(Point2.class), count));
        for (int i = 0; i < arr.length; i++)
            arr[i] = new Point2(reader.readShort(), reader.readShort());
        return arr;
    }

    /**
     * Each counts entry sets how many points its sub-array takes, read in sequence. Example:
     * counts {1, 2} reads 6 shorts.
     */
    public static Point2[][] readShortPointMatrix(int[] counts,
                                                  BinaryReader reader) {
        Point2[][] arrays = new Point2[counts.length][];

        for (int j = 0; j < arrays.length; j++) {
            Point2[] arr = (Point2[]) ArrayFactory.wrap(ArrayFactory.newArray(TypeHelper
                    .arrayClassOf(Point2.class), counts[j]));

            for (int i = 0; i < arr.length; i++)
                arr[i] = new Point2(reader.readShort(), reader.readShort());

            arrays[j] = arr;
        }

        return arrays;
    }
}
