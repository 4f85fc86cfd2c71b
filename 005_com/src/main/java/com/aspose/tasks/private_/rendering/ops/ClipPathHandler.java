/*
 * Applies a clip path from a YieldElement record. A pen from the object table and a point list
 * converted with the record's count and relative flag are passed to clipPath.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.PenConverter;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.drawing2.Pen;
import com.aspose.tasks.private_.geometry.PointConverter;
import com.aspose.tasks.private_.objects.PenRecord;
import com.aspose.tasks.private_.records.YieldElement;

public class ClipPathHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public ClipPathHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      YieldElement yieldElement = (YieldElement)record;
      // Only the low 8 bits of the object index select the entry. It must be a PenRecord or null
      // for the cast to succeed.
      PenRecord penRecord = (PenRecord)context.getObject(yieldElement.getObjectIndex() & 255);
      Pen pen = PenConverter.toPen(penRecord);
      FloatPoint[] points = PointConverter.toPoints(yieldElement.getPoints(), yieldElement.getCount(), yieldElement.isRelative());
      context.getCanvas().clipPath(pen, points);
   }
}
