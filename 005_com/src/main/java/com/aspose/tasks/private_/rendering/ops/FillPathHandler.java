/*
 * Fills a path from a SizeElement record, using a pen from the object table at the low 8 bits of
 * the object index. The points are converted with the record's count and a fixed true flag. The
 * record's rule and a fixed 0 go with them to fillPath.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.PenConverter;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.drawing2.Pen;
import com.aspose.tasks.private_.geometry.PointConverter;
import com.aspose.tasks.private_.objects.PenRecord;
import com.aspose.tasks.private_.records.SizeElement;

public class FillPathHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public FillPathHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      SizeElement sizeElement = (SizeElement)record;
      PenRecord penRecord = (PenRecord)context.getObject(sizeElement.getObjectIndex() & 255);
      Pen pen = PenConverter.toPen(penRecord);
      FloatPoint[] points = PointConverter.toPoints(sizeElement.getPoints(), sizeElement.getCount(), true);
      // The last argument is always 0 here, and nothing in the record controls it.
      context.getCanvas().fillPath(pen, points, sizeElement.getRule(), 0);
   }
}
