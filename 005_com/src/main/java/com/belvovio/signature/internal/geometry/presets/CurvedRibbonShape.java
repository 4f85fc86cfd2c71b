/*
 * Builds one closed outline from the frame's width and height and one adjust value named adj, then
 * attaches a Bounds computed from the same intermediate values. buildPath derives every guide
 * before it starts the path, so all coordinates are fixed before the first moveTo.
 * defineAdjustDefaults registers adj under the same key that buildPath reads.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.geometry.ms.System.MathUtils;

/**
 * A preset geometry shape with four rounded corners using a single adjust value.
 */
public class CurvedRibbonShape extends PresetGeometry {


    public CurvedRibbonShape(ShapeFrame context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // The clamped adj feeds divVal104, which is the starting y, an end coordinate of three
        // lineTo runs and the first two arguments of all four quadTo calls, so changing the clamp
        // limits moves every part of the outline.
        double adj = clamp(0.0, getAdjustValues().getAdjustValue("adj"), 50000.0);
        double min103 = MathUtils.minDouble(getTransform().getSize().getHeight(), getTransform().getSize().getWidth());
        double divVal104 = mulDiv(min103, adj, 100000.0);
        double frac107 = addSubtract(getTransform().getSize().getWidth(), 0.0,  divVal104);
        double frac108 = addSubtract(getTransform().getSize().getHeight(), 0.0, divVal104);
        // divVal109 depends only on divVal104 and the constants 29289 and 100000. It is the left
        // and top of the Bounds, and with width and height it yields the right and bottom.
        double divVal109 = mulDiv(divVal104, 29289.0, 100000.0);
        double frac110_max106 = addSubtract(getTransform().getSize().getWidth(), 0.0, divVal109);
        double frac111_max106 = addSubtract(getTransform().getSize().getHeight(), 0.0, divVal109);
        GraphicsPath2 path = new GraphicsPath2(getTransform());
        path.addSegment(getTransform().getSize().getWidth(), getTransform().getSize().getHeight(), 0, false, true);
        path.moveTo(0.0, divVal104);
        // All four quadTo calls share their first two arguments and differ only in the third, so
        // they change together when adj changes.
        path.quadTo(divVal104, divVal104, 1.08E7, 5400000.0);
        path.lineTo(frac107, 0.0);
        path.quadTo(divVal104, divVal104, 1.62E7, 5400000.0);
        path.lineTo(getTransform().getSize().getWidth(), frac108);
        path.quadTo(divVal104, divVal104, 0.0, 5400000.0);
        path.lineTo(divVal104, getTransform().getSize().getHeight());
        path.quadTo(divVal104, divVal104, 5400000.0, 5400000.0);
        path.closeFigure();
        path.setTransform(new Bounds(divVal109, divVal109, frac110_max106, frac111_max106));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj", 16667.0);
    }
}
