/*
 * Fills an arc described by an AngleElement record. The brush is either a solid brush from a
 * literal ARGB color or one converted from the indexed brush record. The points are converted with
 * the record's count, and the filled flag and fill rule go with them to fillArc.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.BrushConverter;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing2.BaseBrush;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.drawing2.SolidBrush;
import com.aspose.tasks.private_.geometry.PointConverter;
import com.aspose.tasks.private_.objects.BrushRecord;
import com.aspose.tasks.private_.records.AngleElement;

public class ArcFillHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public ArcFillHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      AngleElement angleElement = (AngleElement)record;
      BaseBrush brush = null;
      if (angleElement.isColorLiteral()) {
         brush = new SolidBrush(Argb.fromArgb(angleElement.getColorOrIndex()));
      } else {
         BrushRecord brushRecord = (BrushRecord)context.getObject(angleElement.getColorOrIndex());
         brush = BrushConverter.toBrush(brushRecord);
      }

      // The boolean filled flag is passed to the canvas as 1 or 0.
      int outline = angleElement.isFilled() ? 1 : 0;
      // The third argument is fixed at true here, where ClipPathHandler passes the record's
      // isRelative() value.
      FloatPoint[] points = PointConverter.toPoints(angleElement.getPointsSource(), angleElement.getCount(), true);
      context.getCanvas().fillArc(brush, points, outline, angleElement.getFillRule());
   }
}
