package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;

/// <summary>
/// Represents a PolyBezierRecord Object of EMF file.
/// </summary>
public final class PolyBezierRecord extends BaseDrawRecord {
    private Rectangle2 writer = new Rectangle2();
    /**
     * Null until set; no point count is checked, so any array length is stored.
     */
    private Point2[] transforms;

    /// <summary>
    /// Initializes a new instance of PolyBezierRecord.
    /// </summary>
    /// <param name="record">Base record object.</param>
    public PolyBezierRecord(RecordBase record) {
        super(record);
    }

    /// <summary>
    /// Initializes a new instance of PolyBezierRecord.
    /// </summary>
    public PolyBezierRecord() {
        // Fixed record type code for a record built from scratch.
        super(85);
    }

    /// <summary>
    /// Copies the given rectangle into this record.
    /// </summary>
    /// <param name="rectangle">Rectangle2 object.</param>
    public void writeTo(Rectangle2 rectangle) {
        // A null rectangle throws NullPointerException.
        rectangle.copyTo(writer);
    }

    /// <summary>
    /// Gets the Transforms
    /// </summary>
    public Point2[] getTransforms() {
        return transforms;
    }

    /**
     * Null is accepted and kept; getTransforms returns whatever array was last set.
     */
    public void setTransforms(Point2[] value) {
        transforms = value;
    }
}
