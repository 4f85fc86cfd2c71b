/*
 * Sets a dash array on the canvas from an AbsoluteElement record. The pen comes from the
 * object-table entry at the low 8 bits of the object index. The record's rectangle descriptors are
 * converted into the rectangle array passed with it.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.PenConverter;
import com.aspose.tasks.private_.drawing2.Pen;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.geometry.RectangleConverter;
import com.aspose.tasks.private_.objects.PenRecord;
import com.aspose.tasks.private_.records.AbsoluteElement;

public class DashArrayHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public DashArrayHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      AbsoluteElement absoluteElement = (AbsoluteElement)record;
      // The mask keeps only the low byte, so indices above 255 wrap into the range 0 to 255.
      PenRecord penRecord = (PenRecord)context.getObject(absoluteElement.getObjectIndex() & 255);
      Pen pen = PenConverter.toPen(penRecord);
      RectangleF[] dashes = RectangleConverter.toRectangles(absoluteElement.getRectDescs());
      context.getCanvas().setDashArray(pen, dashes);
   }
}
