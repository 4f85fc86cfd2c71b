/*
 * Pie series shape node bound to a chart style. It copies the style's drawing handle, and when its
 * Escher container is first needed it creates one from the root model's slide frame with a fixed
 * set of shape flags.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.binary.records.ShapeRecord;

class PieSeriesFormatter extends PptShapeNode {
    PieSeriesFormatter(ShapeStyle chart, LayoutContainer boxStyle) {
        super(boxStyle);
        this.owner = chart;
        drawingHandle = chart.getDrawingHandle();
    }

    @Override
    void createTargetContainer() {
        // Marks the node committed and the container writable before setting flags. The cast to
        // ShapeGroupContainer2 fails if the slide frame returns another container type. The header
        // instance is 1, and only the background and have-spt flags end up true.
        targetContainer = this.getRootModel().getSlideFrame().createEscherContainer();
        isCommitted = true;
        targetContainer.setWritable(true);
        final ShapeRecord shapeProps = ((ShapeGroupContainer2) targetContainer).getShapeProps();
        shapeProps.getHeader().setInstance((short) 1);
        shapeProps.setGroup(false);
        shapeProps.setChild(false);
        shapeProps.setPatriarch(false);
        shapeProps.setDeleted(false);
        shapeProps.setOleShape(false);
        shapeProps.setHaveMaster(false);
        shapeProps.setFlipH(false);
        shapeProps.setFlipV(false);
        shapeProps.setConnector(false);
        shapeProps.setHaveAnchor(false);
        shapeProps.setBackground(true);
        shapeProps.setHaveSpt(true);
    }
}
