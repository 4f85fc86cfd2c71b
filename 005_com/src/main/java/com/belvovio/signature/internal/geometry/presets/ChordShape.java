/*
 * Defines an adjustable preset of shape type 23 with two adjust values. Its text geometry is two
 * separate figures, each drawn as two cubic curves. The top figure lies at the offset a below the
 * top edge, and the bottom figure at iyb, a above the bottom. adj1 drives a and the control-point
 * offset a2, while adj2 drives the horizontal shift. createCopy, which cloneT also uses, moves
 * both values to a new instance.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

public class ChordShape extends AdjustableShapeBase {

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter setter) {
        // The default adj1 of 6250 lies inside the 0..12500 range used below. The default adj2 of
        // 0 feeds the horizontal shift.
        setter.defineAdjustValue("adj1", 6250d);
        setter.defineAdjustValue("adj2", 0d);
    }

    @Override
    public int getShapeType() {
        return 23;
    }

    @Override
    public ShapeDefinition createCopy() {
        // The copy is built with no arguments and receives adj1 and adj2 from this instance.
        ChordShape shapeDef = new ChordShape();
        shapeDef.getAdjustValues().setAdjustValue("adj1", getAdjustValues().getAdjustValue("adj1"));
        shapeDef.getAdjustValues().setAdjustValue("adj2", getAdjustValues().getAdjustValue("adj2"));
        return shapeDef;
    }

    @Override
    public ConnectorPathBuilder getTextGeometry() {
        // adj1 is clamped to 0..12500 and adj2 to -10000..10000, so any stored value is held
        // inside these limits before the geometry is derived.
        double adj1 = clamp(0, getAdjustValues().getAdjustValue("adj1"), 12500d);
        double adj2 = clamp(-10000, getAdjustValues().getAdjustValue("adj2"), 10000d);
        double a = mulDiv(getContext().getSize().getHeight(), adj1, 100000);
        // a2 scales a by 10/3. ya and ya2 place the control points a2 on either side of a, and ybb
        // and ybb2 do the same around iyb.
        double a2 = mulDiv(a, 10, 3);
        double ya = addSubtract(a, 0, a2);
        double ya2 = addSubtract(a, a2, 0);
        double iyb = addSubtract(getContext().getSize().getHeight(), 0, a);
        double ybb = addSubtract(iyb, 0, a2);
        double ybb2 = addSubtract(iyb, a2, 0);
        double dxb = mulDiv(getContext().getSize().getWidth(), adj2, 100000);
        double dxb2 = mulDiv(getContext().getSize().getWidth(), adj2, 50000);
        double dxb3 = MathUtils.abs(dxb);
        // xla and xra are chosen by the sign of dxb2. Each selectBySign call gets 0 and dxb2 as
        // its two options, so when adj2 is 0 both results are 0 whatever the sign test picks.
        double xla = selectBySign(dxb2, 0, dxb2);
        double xlb = addSubtract(0, 0, xla);
        double xra = selectBySign(dxb2, dxb2, 0);
        double xrn = addSubtract(getContext().getSize().getWidth(), 0, xra);
        // xr3 and xr23 split the span from xla to xrn by 6 and by 3. They are added to the start x
        // to place the first curve's control points. xma3 and xma32 repeat this from the midpoint
        // xm for the second curve.
        double xr3 = addDivide(xla, xrn, 6);
        double xra3 = addSubtract(xlb, xr3, 0);
        double xr23 = addDivide(xla, xrn, 3);
        double xra23 = addSubtract(xlb, xr23, 0);
        double xm = addDivide(xlb, xrn, 2);
        double xma3 = addSubtract(xm, xr3, 0);
        double xma32 = addDivide(xma3, xrn, 2);
        // The bottom figure repeats the construction with the sides swapped. Its start xla2 is
        // built from xra, and its end xra2 is built from xla.
        double xla2 = addSubtract(0, xra, 0);
        double xra2 = addSubtract(getContext().getSize().getWidth(), xla, 0);
        double xla3 = addSubtract(xla2, xr3, 0);
        double xla23 = addSubtract(xla2, xr23, 0);
        double xma2 = addDivide(xla2, xra2, 2);
        double xma3b = addSubtract(xma2, xr3, 0);
        double xma32b = addDivide(xma3b, xra2, 2);
        addSubtract(getContext().getSize().getWidth(), 0, dxb3);
        addSubtract(getContext().getSize().getWidth() / 2.0, dxb, 0);

        ConnectorPathBuilder path = new ConnectorPathBuilder(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        // Each startFigure comes before a moveTo, so the top and bottom curve pairs are added as
        // separate figures.
        path.startFigure();
        path.moveTo(xlb, a);
        path.cubicTo(new PointD(xra3, ya), new PointD(xra23, ya2), new PointD(xm, a));
        path.cubicTo(new PointD(xma3, ya), new PointD(xma32, ya2), new PointD(xrn, a));

        path.startFigure();
        path.moveTo(xla2, iyb);
        path.cubicTo(new PointD(xla3, ybb), new PointD(xla23, ybb2), new PointD(xma2, iyb));
        path.cubicTo(new PointD(xma3b, ybb), new PointD(xma32b, ybb2), new PointD(xra2, iyb));

        return path;
    }

    /**
     * Delegates to createCopy, so a clone carries the same two adjust values.
     */
    @Override
    public Object cloneT() {
        return this.createCopy();
    }
}
