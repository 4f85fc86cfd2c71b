package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.drawing.shapes.dotnet.System.MathUtils;

public class PathPresetOne extends PresetGeometry
{
  public PathPresetOne(ShapeFrame paramShapeFrame)
  {
    super(paramShapeFrame);
  }

  @Override
  public GraphicsPath2 buildPath()
  {
    // guide values derived from the frame size and the adjust values
    double d1 = mulDiv(50000.0D, getFrame().getSize().left(), MathUtils.minDouble(getFrame().getSize().top(), getFrame().getSize().left()));
    double d2 = clamp(0.0D, getAdjustValues().getValue("adj2"), d1);
    // adj1 is bounded by the pinned d2, so reading adj1 before adj2 is pinned would bound it by
    // the wrong value.
    double d3 = clamp(0.0D, getAdjustValues().getValue("adj1"), d2);
    double d4 = mulDiv(MathUtils.minDouble(getFrame().getSize().top(), getFrame().getSize().left()), d3, 100000.0D);
    double d5 = mulDiv(MathUtils.minDouble(getFrame().getSize().top(), getFrame().getSize().left()), d2, 100000.0D);
    double d6 = addDivide(d4, d5, 4.0D);
    // d7 comes from half the left() component and d6, and is the second argument of every quadTo
    // call in this method.
    double d7 = addSubtract(getFrame().getSize().left() / 2.0D, 0.0D, d6);
    double d8 = mulDiv(d7, 2.0D, 1.0D);
    // d9 needs d8 and d4, and d10 turns it into adj3's bound, so adj3 is pinned only after adj1
    // and adj2.
    double d9 = mulDiv(MathUtils.sqrt(addSubtract(mulDiv(d8, d8, 1.0D), 0.0D, mulDiv(d4, d4, 1.0D))), getFrame().getSize().top(), d8);
    double d10 = mulDiv(100000.0D, d9, MathUtils.minDouble(getFrame().getSize().top(), getFrame().getSize().left()));
    double d31 = clamp(0.0D, getAdjustValues().getValue("adj3"), d10);
    double d11 = mulDiv(MathUtils.minDouble(getFrame().getSize().top(), getFrame().getSize().left()), d31, 100000.0D);

    double d12 = addSubtract(d7, d4, 0.0D);
    double d13 = mulDiv(MathUtils.sqrt(addSubtract(mulDiv(getFrame().getSize().top(), getFrame().getSize().top(), 1.0D), 0.0D, mulDiv(d11, d11, 1.0D))), d7, getFrame().getSize().top());
    double d14 = addSubtract(d7, d13, 0.0D);
    double d15 = addSubtract(d12, d13, 0.0D);
    // d16 comes from d5 and d4, and d17 and d18 offset d14 and d15 by it, making the points either
    // side of (d20, top()).
    double d16 = mulDiv(addSubtract(d5, 0.0D, d4), 1.0D, 2.0D);
    double d17 = addSubtract(d14, 0.0D, d16);
    double d18 = addSubtract(d15, d16, 0.0D);

    double d19 = mulDiv(d5, 1.0D, 2.0D);
    double d20 = addSubtract(getFrame().getSize().left(), 0.0D, d19);
    // d21 is built from top() and d11 and is the shared second coordinate of the points at d14,
    // d17 and d18, so adj3 moves those points together.
    double d21 = addSubtract(getFrame().getSize().top(), 0.0D, d11);
    double d22 = angleFromAtan2(d11, d13);
    double d23 = addSubtract(0.0D, 0.0D, d22);

    // d24 and d25 locate the start point of the second and third figures and are built from d9, d7
    // and d12.
    double d24 = addSubtract(getFrame().getSize().top(), 0.0D, d9);
    double d25 = addDivide(d7, d12, 2.0D);
    double d26 = angleFromAtan2(d9, mulDiv(d4, 1.0D, 2.0D));
    // These angle guides offset the angleFromAtan2 results d22 and d26 from constants and feed the
    // last two arguments of the quadTo calls.
    double d27 = addSubtract(16200000.0D, d22, 0.0D);
    double d28 = addSubtract(16200000.0D, 0.0D, d26);
    double d29 = addSubtract(d26, 0.0D, 5400000.0D);
    double d30 = addSubtract(5400000.0D, d26, 0.0D);

    GraphicsPath2 localGraphicsPath2 = new GraphicsPath2(getFrame());

    localGraphicsPath2.addSegment(getFrame().getSize().left(), getFrame().getSize().top(), 0, false, false);
    localGraphicsPath2.moveTo(d20, getFrame().getSize().top());
    localGraphicsPath2.lineTo(d17, d21);
    localGraphicsPath2.lineTo(d14, d21);
    localGraphicsPath2.quadTo(getFrame().getSize().top(), d7, d27, d23);
    localGraphicsPath2.lineTo(d12, 0.0D);
    localGraphicsPath2.quadTo(getFrame().getSize().top(), d7, 16200000.0D, d22);
    localGraphicsPath2.lineTo(d18, d21);
    localGraphicsPath2.closeFigure();

    // The second figure depends only on d24, d25 and the angle guides from d26, so adj3 does not
    // reach it.
    localGraphicsPath2.addSegment(getFrame().getSize().left(), getFrame().getSize().top(), 2, false, false);
    localGraphicsPath2.moveTo(d25, d24);
    localGraphicsPath2.quadTo(getFrame().getSize().top(), d7, d28, d29);
    localGraphicsPath2.lineTo(0.0D, getFrame().getSize().top());
    localGraphicsPath2.quadTo(getFrame().getSize().top(), d7, 10800000.0D, d30);
    localGraphicsPath2.closeFigure();

    // The third figure is left open: it retraces the second figure's first curve, then runs
    // through the first figure's points, so coordinate changes there must be repeated here.
    localGraphicsPath2.addSegment(getFrame().getSize().left(), getFrame().getSize().top(), 5, false, true);
    localGraphicsPath2.moveTo(d25, d24);
    localGraphicsPath2.quadTo(getFrame().getSize().top(), d7, d28, d29);
    localGraphicsPath2.lineTo(0.0D, getFrame().getSize().top());
    localGraphicsPath2.quadTo(getFrame().getSize().top(), d7, 10800000.0D, 5400000.0D);
    localGraphicsPath2.lineTo(d12, 0.0D);
    localGraphicsPath2.quadTo(getFrame().getSize().top(), d7, 16200000.0D, d22);
    localGraphicsPath2.lineTo(d18, d21);
    localGraphicsPath2.lineTo(d20, getFrame().getSize().top());
    localGraphicsPath2.lineTo(d17, d21);
    localGraphicsPath2.lineTo(d14, d21);
    localGraphicsPath2.quadTo(getFrame().getSize().top(), d7, d27, d23);

    localGraphicsPath2.setTransform(new Bounds(0.0D, 0.0D, getFrame().getSize().left(), getFrame().getSize().top()));
    return localGraphicsPath2;
  }

  /**
   * buildPath pins adj1 to [0, pinned adj2] and adj2 to [0, d1].
   */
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
