/*
 * Finishes a connector shape read from a binary shape record. It reuses the connector already on
 * the handler, or creates and registers a new one. It then sets the connector's shape type,
 * placement, line format, effects and adjust values from the group container's properties.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.chart.layout.io.records.ShapeGroupContainer;
import com.belvovio.signature.internal.chart.layout.io.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.IntegerUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class ShapeAdjustmentWriter extends ShapeOptionsWriter {
    static void applyShapeDetails(PptShape shape) {
        SlideAtomProcessor handler = shape.getHandler();
        ShapeGroupContainer grpSp = TypeHelper.cast(shape.getShapeRecord(), ShapeGroupContainer.class);
        ConnectorShape connector = TypeHelper.cast(handler.getRecord(), ConnectorShape.class);
        // Creating the connector and storing it on the handler lets later steps on the same
        // handler find it.
        if (connector == null) {
            connector = shape.getParentContext().addConnector();
            handler.setRecord(connector);
        }

        finishShape(shape);
        int shapeType = AlignmentMapper.toShapeType(grpSp.getShapeProps().getRawShapeType());
        connector.getShapeStyle().setShapeType(shapeType);
        OleObjectPlacer.place(connector.placement, handler);
        ShapeBounds bounds = connector.getBounds();
        // The flag passed is true when exactly one of the horizontal and vertical flips equals 1.
        LineFormatConverter.applyLineFormat(connector.getLineFormat(), (byte)2, bounds.getFlipH() == 1 ^ bounds.getFlipV() == 1, handler);
        EffectConverter.applyEffectList(connector.getEffects(), handler);
        if (connector.getShapeStyle().getAdjustValues() != null) {
            // Each adjust slot is filled from the matching option record when one exists. A slot
            // with no record keeps its value, or becomes adjN with 0 if it was empty.
            for(int i = 0; i < connector.getShapeStyle().getAdjustValues().length; ++i) {
                // adjust values are stored from property id 327 on, in units of 1/21600
                FlaggedLongRecord rec = grpSp.getAnchor() != null ? TypeHelper.cast(grpSp.getAnchor().getOptions().getById(i + 327), FlaggedLongRecord.class) : null;
                TimeOffset anc = connector.getShapeStyle().getAdjustValues()[i];
                // A record value of 10800 gives 10800 / 21600 * 100000 = 50000, rounded to 14
                // digits. An existing name is kept; otherwise the name is adj followed by the
                // index.
                if (rec != null) {
                    connector.getShapeStyle().getAdjustValues()[i] = new TimeOffset(anc != null ? anc.getName() : StringUtils.concatAll("adj", IntegerUtils.format(i)), TypeHelper.roundToDigits(Double.valueOf((int)rec.getValue() / 21600.0D * 100000.0D), 14));
                } else if (anc == null) {
                    connector.getShapeStyle().getAdjustValues()[i] = new TimeOffset(StringUtils.concatAll("adj", IntegerUtils.format(i)), 0L);
                }
            }
        }

    }
}
