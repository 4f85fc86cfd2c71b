/*
 * Converts rectangle records or descriptors into RectangleF values. toRectangles tries a
 * Rectangle2 view of the untyped array before a RectangleData view and throws ArgumentException2
 * when neither applies. Each array converter then fills a new RectangleF array of the same length
 * as its input, one element per input item.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.imaging.RectangleData;

public class RectangleConverter {
    /**
     * Passes the descriptor's X, Y, right and bottom values to RectangleF.of, the same argument
     * order toRectanglesFromDescriptors uses per element.
     */
    public static RectangleF toRectangle(RectangleData rect) {
        return RectangleF.of(rect.getX(), rect.getY(), rect.getRight(), rect.getBottom());
    }

    public static RectangleF[] toRectangles(SystemArray source) {
        Rectangle2[] records = ArrayConverter.convert(SystemArray.unwrap(source), Rectangle2[].class);
        if (records != null) return toRectanglesFromRecords(records);
        RectangleData[] descriptors = ArrayConverter.convert(SystemArray.unwrap(source), RectangleData[].class);
        if (descriptors != null) return toRectanglesFromDescriptors(descriptors);

        throw new ArgumentException2(StringHelper.format("Support only {0} or {1} arrays."
                , new Object[]{ArrayConverter.typeOf(Rectangle2.class).getName(), ArrayConverter.typeOf(RectangleData.class).getName()}), "pointsArray");
    }

    public static RectangleF[] toRectanglesFromRecords(Rectangle2[] records) {
        // No bounds checks are made here, so an empty input yields an empty array. Each slot
        // created by newArray is written in place through copyTo rather than assigned a new
        // object.
        RectangleF[] rects = (RectangleF[]) SystemArray.unwrap(SystemArray.newArray(ArrayConverter.typeOf(RectangleF.class), records.length));
        for (int i = 0; i < records.length; i++) {
            // Width and height from the Rectangle2 record are the last two arguments of
            // RectangleF.of.
            RectangleF.of(records[i].getX(), records[i].getY(), records[i].getWidth(), records[i].getHeight()).copyTo(rects[i]);
        }
        return rects;
    }

    public static RectangleF[] toRectanglesFromDescriptors(RectangleData[] descriptors) {
        RectangleF[] rects = (RectangleF[]) SystemArray.unwrap(SystemArray.newArray(ArrayConverter.typeOf(RectangleF.class), descriptors.length));
        for (int i = 0; i < descriptors.length; i++) {
            RectangleF.of(descriptors[i].getX(), descriptors[i].getY(), descriptors[i].getRight(), descriptors[i].getBottom()).copyTo(rects[i]);
        }
        return rects;
    }
}
