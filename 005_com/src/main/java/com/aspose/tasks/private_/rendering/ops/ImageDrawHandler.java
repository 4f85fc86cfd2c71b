/*
 * Fills one rectangle from an AxisElement record. The brush is a solid brush when the record holds
 * a literal ARGB color. Otherwise it is converted from the brush record at the same color-or-index
 * value. The record's rectangle descriptor becomes the area given to fillRectangle.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.BrushConverter;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing2.BaseBrush;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.drawing2.SolidBrush;
import com.aspose.tasks.private_.geometry.RectangleConverter;
import com.aspose.tasks.private_.objects.BrushRecord;
import com.aspose.tasks.private_.records.AxisElement;

public class ImageDrawHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public ImageDrawHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      AxisElement axisElement = (AxisElement)record;
      BaseBrush brush = null;
      // The literal flag decides how getColorOrIndex is read: as an ARGB value or as a table
      // index.
      if (axisElement.isColorLiteral()) {
         brush = new SolidBrush(Argb.fromArgb(axisElement.getColorOrIndex()));
      } else {
         BrushRecord brushRecord = (BrushRecord)context.getObject(axisElement.getColorOrIndex());
         brush = BrushConverter.toBrush(brushRecord);
      }

      RectangleF descRectangle = RectangleConverter.toRectangle(axisElement.getRectDesc());
      context.getCanvas().fillRectangle(brush, descRectangle);
   }
}
