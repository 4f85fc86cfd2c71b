package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.drawing.shapes.dotnet.System.MathUtils;

public class PathPresetTwo extends PresetGeometry
{
  public PathPresetTwo(ShapeFrame paramShapeFrame)
  {
    super(paramShapeFrame);
  }

  @Override
  public GraphicsPath2 buildPath()
  {
    // guide values derived from the frame size and the adjust values
    double d1 = mulDiv(50000.0D, getFrame().getSize().top(), MathUtils.minDouble(getFrame().getSize().top(), getFrame().getSize().left()));
    double d2 = clamp(0.0D, getAdjustValues().getValue("adj2"), d1);
    // adj1's bound is the pinned d2, so adj2 must be pinned first.
    double d3 = clamp(0.0D, getAdjustValues().getValue("adj1"), d2);
    double d4 = mulDiv(MathUtils.minDouble(getFrame().getSize().top(), getFrame().getSize().left()), d3, 100000.0D);
    double d5 = mulDiv(MathUtils.minDouble(getFrame().getSize().top(), getFrame().getSize().left()), d2, 100000.0D);
    double d6 = addDivide(d4, d5, 4.0D);
    // d7 is built from half the top() component and d6, and is the first argument of every quadTo
    // call.
    double d7 = addSubtract(getFrame().getSize().top() / 2.0D, 0.0D, d6);
    double d8 = mulDiv(d7, 2.0D, 1.0D);
    // adj3's bound d10 needs d9, which needs d8 and d4, so adj3 is pinned after adj1 and adj2.
    double d9 = mulDiv(MathUtils.sqrt(addSubtract(mulDiv(d8, d8, 1.0D), 0.0D, mulDiv(d4, d4, 1.0D))), getFrame().getSize().left(), d8);
    double d10 = mulDiv(100000.0D, d9, MathUtils.minDouble(getFrame().getSize().top(), getFrame().getSize().left()));
    double d11 = clamp(0.0D, getAdjustValues().getValue("adj3"), d10);
    double d12 = mulDiv(MathUtils.minDouble(getFrame().getSize().top(), getFrame().getSize().left()), d11, 100000.0D);

    double d13 = addSubtract(d7, d4, 0.0D);
    double d14 = mulDiv(MathUtils.sqrt(addSubtract(mulDiv(getFrame().getSize().left(), getFrame().getSize().left(), 1.0D), 0.0D, mulDiv(d12, d12, 1.0D))), d7, getFrame().getSize().left());
    double d15 = addSubtract(d7, d14, 0.0D);
    double d16 = addSubtract(d13, d14, 0.0D);
    // d17 offsets d15 and d16 into d18 and d19, the second coordinates of the points joined to (0,
    // d21).
    double d17 = mulDiv(addSubtract(d5, 0.0D, d4), 1.0D, 2.0D);
    double d18 = addSubtract(d15, 0.0D, d17);
    double d19 = addSubtract(d16, d17, 0.0D);

    double d20 = mulDiv(d5, 1.0D, 2.0D);
    double d21 = addSubtract(getFrame().getSize().top(), 0.0D, d20);
    // d22 depends only on d12, so adj3 alone sets the first coordinate shared by the points at
    // d15, d18 and d19.
    double d22 = addSubtract(0.0D, d12, 0.0D);
    double d23 = angleFromAtan2(d12, d14);
    addSubtract(0.0D, 0.0D, d23);
    addSubtract(0.0D, d9, 0.0D);
    addDivide(d7, d13, 2.0D);

    // The angleFromAtan2 results d23 and d24 are paired into d25 and d26 and offset to d27, giving
    // the angle arguments of the first figure's curves.
    double d24 = angleFromAtan2(d9, mulDiv(d4, 1.0D, 2.0D));
    double d25 = addSubtract(d24, 0.0D, d23);
    double d26 = addSubtract(d23, d24, 0.0D);
    double d27 = addSubtract(0.0D, 0.0D, d24);

    GraphicsPath2 localGraphicsPath2 = new GraphicsPath2(getFrame());

    localGraphicsPath2.addSegment(getFrame().getSize().left(), getFrame().getSize().top(), 0, false, false);
    localGraphicsPath2.moveTo(0.0D, d21);
    localGraphicsPath2.lineTo(d22, d18);
    localGraphicsPath2.lineTo(d22, d15);
    localGraphicsPath2.quadTo(d7, getFrame().getSize().left(), d23, d25);
    localGraphicsPath2.quadTo(d7, getFrame().getSize().left(), d27, d26);
    localGraphicsPath2.lineTo(d22, d19);
    localGraphicsPath2.closeFigure();

    // The second figure uses d7, d13, the left() component and constant angles only, so adj3 does
    // not change it.
    localGraphicsPath2.addSegment(getFrame().getSize().left(), getFrame().getSize().top(), 2, false, false);
    localGraphicsPath2.moveTo(getFrame().getSize().left(), d13);
    localGraphicsPath2.quadTo(d7, getFrame().getSize().left(), 0.0D, -5400000.0D);
    localGraphicsPath2.lineTo(0.0D, 0.0D);
    localGraphicsPath2.quadTo(d7, getFrame().getSize().left(), 16200000.0D, 5400000.0D);
    localGraphicsPath2.closeFigure();

    // The third figure stays open: it repeats the second figure, then walks the first figure's
    // points in a different order, so coordinate edits must be made in both places.
    localGraphicsPath2.addSegment(getFrame().getSize().left(), getFrame().getSize().top(), 5, false, true);
    localGraphicsPath2.moveTo(getFrame().getSize().left(), d13);
    localGraphicsPath2.quadTo(d7, getFrame().getSize().left(), 0.0D, -5400000.0D);
    localGraphicsPath2.lineTo(0.0D, 0.0D);
    localGraphicsPath2.quadTo(d7, getFrame().getSize().left(), 16200000.0D, 5400000.0D);
    localGraphicsPath2.lineTo(getFrame().getSize().left(), d13);
    localGraphicsPath2.quadTo(d7, getFrame().getSize().left(), 0.0D, d23);
    localGraphicsPath2.lineTo(d22, d19);
    localGraphicsPath2.lineTo(0.0D, d21);
    localGraphicsPath2.lineTo(d22, d18);
    localGraphicsPath2.lineTo(d22, d15);
    localGraphicsPath2.quadTo(d7, getFrame().getSize().left(), d23, d25);

    localGraphicsPath2.setTransform(new Bounds(0.0D, 0.0D, getFrame().getSize().left(), getFrame().getSize().top()));
    return localGraphicsPath2;
  }

  @Override
  protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter paramAdjustValueSetter)
  {
    // buildPath pins these starting values on each call, so a default beyond its computed bound is
    // cut there.
    paramAdjustValueSetter.defineAdjustValue("adj1", 25000.0D);
    paramAdjustValueSetter.defineAdjustValue("adj2", 50000.0D);
    paramAdjustValueSetter.defineAdjustValue("adj3", 25000.0D);
  }
}
