/*
 * Fills a shaded rectangle from an AnchorElement record. The pen at the low 8 bits of the object
 * index, the converted rectangle descriptor and the record's start and end indexes all go to
 * fillShadedRect.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.PenConverter;
import com.aspose.tasks.private_.drawing2.Pen;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.geometry.RectangleConverter;
import com.aspose.tasks.private_.objects.PenRecord;
import com.aspose.tasks.private_.records.AnchorElement;

public class ShadingHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public ShadingHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      AnchorElement anchorElement = (AnchorElement)record;
      PenRecord penRecord = (PenRecord)context.getObject(anchorElement.getObjectIndex() & 255);
      Pen pen = PenConverter.toPen(penRecord);
      RectangleF descRectangle = RectangleConverter.toRectangle(anchorElement.getRectDesc());
      // The start and end indexes are passed through as read. This handler neither compares nor
      // bounds them.
      context.getCanvas().fillShadedRect(pen, descRectangle, anchorElement.getStartIndex(), anchorElement.getEndIndex());
   }
}
