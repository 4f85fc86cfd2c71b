/*
 * Fills several rectangles with one brush from a TextElement record. The brush comes from a
 * literal ARGB color or from the brush record at the color-or-index value. The record's point data
 * is converted into the rectangle array that fillRectangles draws in a single call.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.BrushConverter;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing2.BaseBrush;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.drawing2.SolidBrush;
import com.aspose.tasks.private_.geometry.RectangleConverter;
import com.aspose.tasks.private_.objects.BrushRecord;
import com.aspose.tasks.private_.records.TextElement;

public class RectanglesFillHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public RectanglesFillHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      TextElement textElement = (TextElement)record;
      BaseBrush rectsBrush = null;
      if (textElement.isColorLiteral()) {
         rectsBrush = new SolidBrush(Argb.fromArgb(textElement.getColorOrIndex()));
      } else {
         BrushRecord brushRecord = (BrushRecord)context.getObject(textElement.getColorOrIndex());
         rectsBrush = BrushConverter.toBrush(brushRecord);
      }

      // Every rectangle shares the one brush, so this record cannot give the rectangles different
      // colors.
      RectangleF[] rects = RectangleConverter.toRectangles(textElement.getPoints());
      context.getCanvas().fillRectangles(rectsBrush, rects);
   }
}
