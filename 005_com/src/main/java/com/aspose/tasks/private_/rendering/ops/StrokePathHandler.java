/*
 * Strokes a path from a TableElement record. The pen comes from the object-table entry at the low
 * 8 bits of the object index, and the points are converted from the record's coordinates. The
 * record's rule, limit and flags go with them to strokePath.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.PenConverter;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.drawing2.Pen;
import com.aspose.tasks.private_.geometry.PointConverter;
import com.aspose.tasks.private_.objects.PenRecord;
import com.aspose.tasks.private_.records.TableElement;

public class StrokePathHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public StrokePathHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      TableElement tableElement = (TableElement)record;
      PenRecord penRecord = (PenRecord)context.getObject(tableElement.getObjectIndex() & 255);
      Pen pen = PenConverter.toPen(penRecord);
      // This overload is called without a count, unlike the other handlers, and with both flags
      // false.
      FloatPoint[] points = PointConverter.toPoints(tableElement.getCoords(), false, false);
      context.getCanvas().strokePath(pen, points, tableElement.getRule(), tableElement.getLimit(), tableElement.getFlags());
   }
}
