/*
 * Builds a closed wedge. It moves to the point at angle adj1 found from the half-width and
 * half-height, then makes one curved call from adj1 with sweep g5. A line to the centre and
 * closeFigure finish the shape. The bounds are the centre plus and minus the half-sizes scaled at
 * the fixed value 2700000.
 */
package com.belvovio.signature.internal.geometry.presets;

public class PieShape2 extends PresetGeometry {
    public PieShape2(ShapeFrame spec) {
        super(spec);
    }

    @Override
    public GraphicsPath2 buildPath() {
        GraphicsPath2 p;

        double adj1;
        adj1 = getAdjustValues().getAdjustValue("adj1");
        // Both angles are pinned to 0..21599999, just below the 21600000 added further down to
        // wrap a negative sweep.
        adj1 = clamp(0, adj1, 21599999D);

        double adj2 = getAdjustValues().getAdjustValue("adj2");
        adj2 = clamp(0, adj2, 21599999D);

        // g4 is adj2 minus adj1, and g5 is g4 or g4 + 21600000, chosen by the sign of g4. The
        // defaults 0 and 16200000 give g4 = 16200000. adj1 16200000 with adj2 0 gives g4 =
        // -16200000, whose wrapped value is 5400000.
        double g4 = addSubtract(adj2, 0, adj1);
        double g5 = selectBySign(g4, g4, addSubtract(g4, 21600000D, 0));
        double g6 = scaleBySinAngle(getTransform().getSize().posX() / 2D, adj1);
        double g7 = scaleByCosAngle(getTransform().getSize().posY() / 2D, adj1);
        double marX = projectCos(getTransform().getSize().posX() / 2D, g7, g6);
        double green = projectSin(getTransform().getSize().posY() / 2D, g7, g6);
        double purpleAr = addSubtract(getTransform().getSize().posX() / 2D, marX, 0);
        double aliceBlu = addSubtract(getTransform().getSize().posY() / 2D, green, 0);
        double g9 = scaleBySinAngle(getTransform().getSize().posX() / 2D, adj2);
        double g10 = scaleByCosAngle(getTransform().getSize().posY() / 2D, adj2);
        double g11 = projectCos(getTransform().getSize().posX() / 2D, g10, g9);
        double g12 = projectSin(getTransform().getSize().posY() / 2D, g10, g9);
        double g13 = addSubtract(getTransform().getSize().posX() / 2D, g11, 0);
        double g14 = addSubtract(getTransform().getSize().posY() / 2D, g12, 0);
        // g15 and g16 are the half-sizes scaled at 2700000, and g17..g20 put them either side of
        // the centre, so a 200 by 100 frame gets bounds centred on (100, 50).
        double g15 = scaleByCosAngle(getTransform().getSize().posX() / 2D, 2700000);
        double g16 = scaleBySinAngle(getTransform().getSize().posY() / 2D, 2700000);
        double g17 = addSubtract(getTransform().getSize().posX() / 2D, 0, g15);
        double g18 = addSubtract(getTransform().getSize().posX() / 2D, g15, 0);
        double g19 = addSubtract(getTransform().getSize().posY() / 2D, 0, g16);
        double g20 = addSubtract(getTransform().getSize().posY() / 2D, g16, 0);

        p = new GraphicsPath2(getTransform());
        p.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
        p.moveTo(purpleAr, aliceBlu);
        p.quadTo(getTransform().getSize().posY() / 2D, getTransform().getSize().posX() / 2D, adj1, g5);
        // The line back to the centre (w/2, h/2) and closeFigure turn the curve into a wedge.
        p.lineTo(getTransform().getSize().posX() / 2D, getTransform().getSize().posY() / 2D);
        p.closeFigure();
        p.setTransform(new Bounds(g17, g19, g18, g20));

        return p;
    }


    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj1", 0D);
        setter.defineAdjustValue("adj2", 16200000D);
    }
}
