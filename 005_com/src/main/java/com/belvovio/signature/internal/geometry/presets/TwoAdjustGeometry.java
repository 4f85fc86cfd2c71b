/*
 * Builds a right-pointing block arrow: a shaft from the left edge, centered on mid-height, meets a
 * head that spans the full height and ends at (w, h/2). adj1 sets the shaft thickness as a share
 * of the height and adj2 the head length as a share of the shorter side. The outline is one closed
 * figure.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.drawing.shapes.ms.System.MathUtils;

public class TwoAdjustGeometry extends GeometryBuilderBase {
    public TwoAdjustGeometry(ShapeContext context) {
        super(context);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // s1 = 100000*w/min(h,w) caps adj2, so the head length s2 never exceeds w and its base s3
        // is never negative. adj1 up to 100000 keeps the shaft within the height.
        double s1 = mulDiv(100000.0, getContext().getSize().getWidth(), MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double adj1 = clamp(0.0, getAdjustValues().getValue("adj1"), 100000.0);
        double adj2 = clamp(0.0, getAdjustValues().getValue("adj2"), s1);
        double s2 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj2, 100000.0);
        double s3 = addSubtract(getContext().getSize().getWidth(), 0.0, s2);
        double s4 = mulDiv(getContext().getSize().getHeight(), adj1, 200000.0);
        double s5 = addSubtract(getContext().getSize().getHeight() / 2.0, 0.0, s4);
        double s6 = addSubtract(getContext().getSize().getHeight() / 2.0, s4, 0.0);
        // s7 is where the head's upper slant meets the shaft's top line y=s5. With width 200,
        // height 100 and the defaults, s2=50, s3=150 and s5=25, so s7 = 150 + 25*50/50 = 175.
        double s7 = addSubtract(s3, mulDiv(s5, s2, getContext().getSize().getHeight() / 2.0), 0.0);
        final GraphicsPath2 retval = new GraphicsPath2(getContext());

        retval.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        retval.moveTo(0.0, s5);
        retval.lineTo(s3, s5);
        retval.lineTo(s3, 0.0);
        retval.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2.0);
        retval.lineTo(s3, getContext().getSize().getHeight());
        retval.lineTo(s3, s6);
        retval.lineTo(0.0, s6);
        retval.closeFigure();

        // The transform rectangle spans the shaft's band, from x=0 to s7.
        retval.setTransform(new Bounds(0.0, s5, s7, s6));

        return retval;
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter cb) {
        cb.defineAdjustValue("adj1", 50000.0);
        cb.defineAdjustValue("adj2", 50000.0);
    }
}
