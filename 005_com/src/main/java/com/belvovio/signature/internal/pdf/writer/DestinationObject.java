package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FormatHelper;
import com.belvovio.signature.internal.util.TypeHelper;

/**
 * Represents a destination within the PDF document, defined by a name and a 2D point (x, y)
 * on the target page.
 */
public class DestinationObject {

    /** The name written as the first element of the destination array. */
    private final String name;

    /** The destination point on the target page; written as an XYZ destination. */
    private PointF transform = PointF.empty.copy();

    /**
     * Constructs a destination with the given name and target coordinate point.
     * The point is copied into the internal {@code transform} field.
     *
     * @param nm the name of this destination.
     * @param transform the 2D point on the target page.
     */
    public DestinationObject(String nm, PointF transform) {
        name = nm;
        transform.copyTo(this.transform);
    }

    /**
     * Writes the destination array to the given PDF writer. The array uses the XYZ fit type:
     * {@code [name /XYZ x y 0]} with a zoom of 0.
     *
     * @param writer the PDF writer to emit the destination into.
     */
    public final void writeDestination(PdfWriter2 writer) {
        String px = FormatHelper.formatInt(TypeHelper.roundTo(transform.getX(), 13));
        String py = FormatHelper.formatInt(TypeHelper.roundTo(transform.getY(), 13));

        // name is inserted without escaping, so it must already be valid PDF syntax. A zoom of 0
        // in an XYZ destination leaves the viewer's current zoom unchanged.
        writer.writeFormatted4("[{0} /XYZ {1} {2} 0]", name, px, py);
    }
}
