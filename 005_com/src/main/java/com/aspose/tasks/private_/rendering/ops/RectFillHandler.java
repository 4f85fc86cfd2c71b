/*
 * Fills a rectangle with start and end caps from an ArrowElement record. The brush is a solid
 * brush from a literal ARGB color or a converted indexed brush record. The record's rectangle data
 * is converted and then split into x, y, width and height for the fillRectangle overload that also
 * takes the record's two cap values.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.BrushConverter;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing2.BaseBrush;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.drawing2.SolidBrush;
import com.aspose.tasks.private_.geometry.RectangleConverter;
import com.aspose.tasks.private_.objects.BrushRecord;
import com.aspose.tasks.private_.records.ArrowElement;

public class RectFillHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public RectFillHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      ArrowElement arrowElement = (ArrowElement)record;
      BaseBrush rectBrush = null;
      if (arrowElement.isColorLiteral()) {
         rectBrush = new SolidBrush(Argb.fromArgb(arrowElement.getColorOrIndex()));
      } else {
         BrushRecord brushRecord = (BrushRecord)context.getObject(arrowElement.getColorOrIndex());
         rectBrush = BrushConverter.toBrush(brushRecord);
      }

      RectangleF rectDescriptor = RectangleConverter.toRectangle(arrowElement.getRectData());
      // Passing the four components selects the overload that accepts caps. ImageDrawHandler calls
      // the rectangle form without them.
      context.getCanvas().fillRectangle(rectBrush, rectDescriptor.getX(), rectDescriptor.getY(), rectDescriptor.getWidth(), rectDescriptor.getHeight(), arrowElement.getStartCap(), arrowElement.getEndCap());
   }
}
