/*
 * Draws a line from a ViewElement record with a pen looked up at the low 8 bits of the object
 * index. The line's geometry is handed to drawLine as a single rectangle converted from the record
 * rather than as two points.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.PenConverter;
import com.aspose.tasks.private_.drawing2.Pen;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.geometry.RectangleConverter;
import com.aspose.tasks.private_.objects.PenRecord;
import com.aspose.tasks.private_.records.ViewElement;

public class LineSegmentHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public LineSegmentHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      ViewElement viewElement = (ViewElement)record;
      // The cast fails if the masked entry is not a PenRecord. A null entry passes through to
      // PenConverter.
      PenRecord penRecord = (PenRecord)context.getObject(viewElement.getObjectIndex() & 255);
      Pen pen = PenConverter.toPen(penRecord);
      RectangleF descRectangle = RectangleConverter.toRectangle(viewElement.getRectangle());
      context.getCanvas().drawLine(pen, descRectangle);
   }
}
