/*
 * Turns arrays of point-like values into FloatPoint arrays. toPoints looks at an untyped
 * SystemArray and tries a Dimension2 view first and a PointData view second. Whichever view
 * succeeds goes to the matching range converter, which covers the whole array. Both range
 * converters follow the same rules: bounds checks, optional running-sum (relative) coordinates,
 * and an optional extra closing point equal to the first.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.PointData;

public class PointConverter {

    /**
     * Copies only X and Y into a new FloatPoint.
     */
    public static FloatPoint toPoint(PointData point) {
        return new FloatPoint(point.getX(), point.getY());
    }

    /**
     * Because the Dimension2 conversion is tried first, input that both conversions accept is
     * treated as Dimension2. When both conversions yield null, an ArgumentException2 names the two
     * accepted element types.
     */
    public static FloatPoint[] toPoints(SystemArray points, boolean relative, boolean closed) {
        Dimension2[] coords = ArrayConverter.convert(SystemArray.unwrap(points), Dimension2[].class);
        if (coords != null) return toPointsFromCoords(coords, 0, points.getLength(), relative, closed);
        PointData[] data = ArrayConverter.convert(SystemArray.unwrap(points), PointData[].class);
        if (data != null) return toPointsFromData(data, 0, points.getLength(), relative, closed);

        throw new ArgumentException2(StringHelper.format("Support only {0} or {1} arrays."
                , new Object[]{ArrayConverter.typeOf(Dimension2.class).getName(), ArrayConverter.typeOf(PointData.class).getName()}), "pointsArray");
    }

    public static FloatPoint[] toPointsFromCoords(Dimension2[] coords, int offset, int count, boolean relative, boolean closed) {
        // offset must index an existing element, so an empty array always fails here, even when
        // count is 0. The count check then keeps the range from running past the end.
        if (offset < 0 || offset > coords.length - 1) throw new ArgumentOutOfRangeException2("offset");
        if (offset + count > coords.length) throw new ArgumentOutOfRangeException2("count");

        // One extra slot is allocated when closed, for example a length-4 array for count 3. The
        // loops never assign that slot; it is filled later from the first point.
        FloatPoint[] result = (FloatPoint[]) SystemArray.unwrap(SystemArray.newArray(ArrayConverter.typeOf(FloatPoint.class), count + (closed ? 1 : 0)));

        // In relative mode each entry is added to the running sums accX/accY of all earlier
        // entries, giving absolute points: (1,2),(3,4),(5,6) become (1,2),(4,6),(9,12).
        if (relative) {
            float accX = 0.0f;
            float accY = 0.0f;
            for (int k = 0; k < count; k++) {
                result[k] = new FloatPoint(coords[k + offset].getX() + accX, coords[k + offset].getY() + accY);
                accX += coords[k + offset].getX();
                accY += coords[k + offset].getY();
            }
        } else {
            for (int k = 0; k < count; k++)
                result[k] = new FloatPoint(coords[k + offset].getX(), coords[k + offset].getY());
        }

        // This runs after the loops so that the first point is already final, including the
        // relative adjustment. With count 0 the single slot is both first and last.
        if (closed) result[0].copyTo(result[result.length - 1]);

        return result;
    }

    /**
     * Mirrors toPointsFromCoords step for step for PointData input, so both give the same points
     * for the same X/Y values.
     */
    public static FloatPoint[] toPointsFromData(PointData[] data, int offset, int count, boolean relative, boolean closed) {
        if (offset < 0 || offset > data.length - 1) throw new ArgumentOutOfRangeException2("offset");
        if (offset + count > data.length) throw new ArgumentOutOfRangeException2("count");

        FloatPoint[] result = (FloatPoint[]) SystemArray.unwrap(SystemArray.newArray(ArrayConverter.typeOf(FloatPoint.class), count + (closed ? 1 : 0)));

        if (relative) {
            float accX = 0.0f;
            float accY = 0.0f;
            for (int k = 0; k < count; k++) {
                result[k] = new FloatPoint(data[k + offset].getX() + accX, data[k + offset].getY() + accY);
                accX += data[k + offset].getX();
                accY += data[k + offset].getY();
            }
        } else {
            for (int k = 0; k < count; k++)
                result[k] = new FloatPoint(data[k + offset].getX(), data[k + offset].getY());
        }

        if (closed) result[0].copyTo(result[result.length - 1]);

        return result;
    }
}
