/*
 * Fills a polygon from a ShapeElement record. The brush is either a solid brush wrapping a literal
 * ARGB color or one converted from the indexed brush record. The vertices are converted from the
 * record's coordinates with its count before fillPolygon draws them.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.BrushConverter;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing2.BaseBrush;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.drawing2.SolidBrush;
import com.aspose.tasks.private_.geometry.PointConverter;
import com.aspose.tasks.private_.objects.BrushRecord;
import com.aspose.tasks.private_.records.ShapeElement;

public class PolygonHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public PolygonHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      ShapeElement shapeElement = (ShapeElement)record;
      BaseBrush rectBrush = null;
      if (shapeElement.isColorLiteral()) {
         rectBrush = new SolidBrush(Argb.fromArgb(shapeElement.getColorOrIndex()));
      } else {
         BrushRecord brushRecord = (BrushRecord)context.getObject(shapeElement.getColorOrIndex());
         rectBrush = BrushConverter.toBrush(brushRecord);
      }

      // The third conversion argument is false here, where ArcFillHandler and FillPathHandler pass
      // true.
      FloatPoint[] polygon = PointConverter.toPoints(shapeElement.getCoords(), shapeElement.getCount(), false);
      context.getCanvas().fillPolygon(rectBrush, polygon);
   }
}
