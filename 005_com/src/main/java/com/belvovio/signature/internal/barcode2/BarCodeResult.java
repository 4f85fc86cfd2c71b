package com.belvovio.signature.internal.barcode2;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.barcode.detection.TextRunList;
import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.drawing.Point2;

/**
 * Contains result information about decoded barcode.
 */
public class BarCodeResult {
    private BarCodeTypeBase type;
    private String text;
    private float precision;
    private ResultPointArray points;
    private float confidence;

    /**
     * Private ctor.
     */
    private BarCodeResult() {
    }

    /**
     * Creates a new {@code BarCodeResult} instance from given recognition snapshot.
     *
     * @param snapshot Recognition snapshot.
     * @return Readable recognition result.
     */
    static BarCodeResult fromRecord(TextRunList.Snapshot snapshot) {
        BarCodeResult result = new BarCodeResult();
        // Snapshot fields map as follows: font becomes the type, x the precision, and spacing the
        // confidence.
        result.type = snapshot.font;
        result.text = snapshot.text;
        // Precision is rounded to three digits, for example 0.98765 becomes 0.988.
        result.precision = (float) MathHelper.roundToDigits((double) snapshot.x, 3);
        result.confidence = (float) MathHelper.roundToEven(snapshot.spacing);
        // Points stay null when the snapshot has none; an empty list never produces an empty
        // array.
        if (snapshot.positions != null && snapshot.positions.size() > 0) {
            result.points = new ResultPointArray(snapshot.positions.toArray(new Point2[0]));
        }

        return result;
    }
}
