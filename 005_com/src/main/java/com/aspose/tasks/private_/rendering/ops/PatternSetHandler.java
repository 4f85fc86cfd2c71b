/*
 * Sets a pattern on the canvas from a ZoneElement record by pairing a pen with a path shape. The
 * pen index is a long narrowed to int. The image record holding the path is found at the low 8
 * bits of the object index. Both are converted before setPattern is called.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.PathConverter;
import com.aspose.tasks.private_.converters.PenConverter;
import com.aspose.tasks.private_.drawing2.Pen;
import com.aspose.tasks.private_.gradient.PathShape;
import com.aspose.tasks.private_.objects.ImageRecord;
import com.aspose.tasks.private_.objects.PenRecord;
import com.aspose.tasks.private_.records.ZoneElement;

public class PatternSetHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public PatternSetHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      ZoneElement zoneElement = (ZoneElement)record;
      // intValue keeps the low 32 bits of the long, so an index beyond the int range wraps.
      PenRecord penRecord = (PenRecord)context.getObject((new Long(zoneElement.getPenIndex())).intValue());
      ImageRecord imageRecord = (ImageRecord)context.getObject(zoneElement.getObjectIndex() & 255);
      Pen pen = PenConverter.toPen(penRecord);
      PathShape path = PathConverter.toPathShape(imageRecord);
      context.getCanvas().setPattern(pen, path);
   }
}
