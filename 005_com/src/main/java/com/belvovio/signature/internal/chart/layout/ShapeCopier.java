/*
 * Copies width, height and bevel preset between a ShapeSize and a PresetShape. Reading ignores a
 * null preset shape, and writing creates one through the factory only when the bevel type is not
 * -1.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.PresetShape;

class ShapeCopier
{
  public static void applyFromMeasure(ShapeSize shapeSize, PresetShape presetShape)
  {
    if (presetShape == null) {
      return;
    }
    shapeSize.setWidth(presetShape.getWidth());
    shapeSize.setHeight(presetShape.getHeight());
    shapeSize.setBevelType(presetShape.getPreset());
  }
  
  public static void writeToBuilder(ShapeSize shapeSize, PresetShape.Factory factory)
  {
    if (shapeSize.getBevelType() == -1) {
      return;
    }
    PresetShape presetShape = factory.create();
    presetShape.setWidth(shapeSize.getWidth());
    presetShape.setHeight(shapeSize.getHeight());
    presetShape.setPreset(shapeSize.getBevelType());
  }
}
