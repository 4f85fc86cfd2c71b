/*
 * Builds two separate wave-like cubic curves, one near the top and one near the bottom of the
 * frame, as an adjustable text path, and makes copies of itself that carry its two adjust values.
 * adj1 sets how far each curve's baseline sits from its edge. adj2 moves one end of each curve
 * inward, the top and bottom curves at opposite ends, so the pair leans sideways.
 * defineAdjustDefaults registers the keys that getTextGeometry and createCopy read back by name,
 * so a renamed key must change in all three.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

public class ArcPresetGeometry extends PolygonGeometry {
    @Override
    public int getShapeType() {
        return 21;
    }

    @Override
    public TextWarpShape createCopy() {
        // A fresh instance is built and only adj1 and adj2 are copied into it, so any new adjust
        // key must also be copied here.
        ArcPresetGeometry shape = new ArcPresetGeometry();
        shape.getAdjustValues().setAdjustValue("adj1", getAdjustValues().getAdjustValue("adj1"));
        shape.getAdjustValues().setAdjustValue("adj2", getAdjustValues().getAdjustValue("adj2"));
        return shape;
    }

    @Override
    public AdjustableGeometryPath getTextGeometry() {
        // adj1 is held to 0..20000 and adj2 to -10000..10000. With height 1000 and the default
        // adj1 of 12500, waveHeight = 1000*12500/100000 = 125.
        double adj1 = clamp(0.0, getAdjustValues().getAdjustValue("adj1"), 20000.0);
        double adj2 = clamp(-10000.0, getAdjustValues().getAdjustValue("adj2"), 10000.0);
        double waveHeight = mulDiv(getContext().getSize().getHeight(), adj1, 100000.0);
        // The control points sit 10/3 of waveHeight above and below each baseline, so with
        // waveHeight 125 the top curve's controls are at y = 125 - 416.67 and y = 125 + 416.67.
        double controlOffset = mulDiv(waveHeight, 10.0, 3.0);
        double topControlY1 = addSubtract(waveHeight, 0.0, controlOffset);
        double topControlY2 = addSubtract(waveHeight, controlOffset, 0.0);
        double bottomY = addSubtract(getContext().getSize().getHeight(), 0.0, waveHeight);
        double bottomControlY1 = addSubtract(bottomY, 0.0, controlOffset);
        double bottomControlY2 = addSubtract(bottomY, controlOffset, 0.0);
        // For width 1000 and adj2 = 5000, shift is 50 and doubleShift is 100.
        double shift = mulDiv(getContext().getSize().getWidth(), adj2, 100000.0);
        double doubleShift = mulDiv(getContext().getSize().getWidth(), adj2, 50000.0);
        double absShift = MathUtils.abs(shift);
        // When doubleShift is positive, startOffset is 0 and endOffset is doubleShift; otherwise
        // the roles swap, so only one end of each curve moves. With doubleShift 100 the top curve
        // runs from x = 0 to 900 and the bottom curve from 100 to 1000.
        double startOffset = selectBySign(doubleShift, 0.0, doubleShift);
        double topStartX = addSubtract(0.0, 0.0, startOffset);
        double endOffset = selectBySign(doubleShift, doubleShift, 0.0);
        double topEndX = addSubtract(getContext().getSize().getWidth(), 0.0, endOffset);
        // The bottom curve reuses thirdSpan, which comes from the top curve's ends, so both curves
        // share the same control spacing. With doubleShift 100 and width 1000, thirdSpan is 300,
        // the top controls are at x = 300 and 600, and the bottom controls are at x = 400 and 700.
        double thirdSpan = addDivide(startOffset, topEndX, 3.0);
        double topControlX1 = addSubtract(topStartX, thirdSpan, 0.0);
        double topControlX2 = addDivide(topControlX1, topEndX, 2.0);
        double bottomStartX = addSubtract(0.0, endOffset, 0.0);
        double bottomEndX = addSubtract(getContext().getSize().getWidth(), startOffset, 0.0);
        double bottomControlX1 = addSubtract(bottomStartX, thirdSpan, 0.0);
        double bottomControlX2 = addDivide(bottomControlX1, bottomEndX, 2.0);
        addSubtract(getContext().getSize().getWidth(), 0.0, absShift);
        addSubtract(getContext().getSize().getWidth() / 2.0, shift, 0.0);

        // === Define shape.
        AdjustableGeometryPath path = new AdjustableGeometryPath(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
        // Each curve opens its own figure, so the two are never joined, and each ends at the same
        // y it starts at.
        path.startFigure();
        path.moveTo(topStartX, waveHeight);
        path.cubicTo(new PointD(topControlX1, topControlY1), new PointD(topControlX2, topControlY2), new PointD(topEndX, waveHeight));
        path.startFigure();
        path.moveTo(bottomStartX, bottomY);
        path.cubicTo(new PointD(bottomControlX1, bottomControlY1), new PointD(bottomControlX2, bottomControlY2), new PointD(bottomEndX, bottomY));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustments) {
        // 12500 puts each baseline an eighth of the height in from its edge, and an adj2 of 0
        // leaves both curves unshifted.
        adjustments.defineAdjustValue("adj1", 12500.0);
        adjustments.defineAdjustValue("adj2", 0.0);
    }

    @Override
    public Object cloneT() {
        return this.createCopy();
    }

}
