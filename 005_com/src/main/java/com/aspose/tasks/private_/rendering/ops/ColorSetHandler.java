/*
 * Fills a path shape taken from an image record, using a brush built from a literal ARGB color or
 * from an indexed brush record. The image record is looked up by the low 8 bits of the record's
 * object index. When that entry is null nothing is drawn, even though the brush has already been
 * resolved.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.BrushConverter;
import com.aspose.tasks.private_.converters.PathConverter;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing2.BaseBrush;
import com.aspose.tasks.private_.drawing2.SolidBrush;
import com.aspose.tasks.private_.gradient.PathShape;
import com.aspose.tasks.private_.objects.BrushRecord;
import com.aspose.tasks.private_.objects.ImageRecord;
import com.aspose.tasks.private_.records.AreaElement;

public class ColorSetHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public ColorSetHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      AreaElement areaElement = (AreaElement)record;
      Object first = null;
      Object second = null;
      BaseBrush brush = null;
      if (areaElement.isColorLiteral()) {
         brush = new SolidBrush(Argb.fromArgb(areaElement.getColorOrIndex()));
      } else {
         BrushRecord brushRecord = (BrushRecord)context.getObject(areaElement.getColorOrIndex());
         brush = BrushConverter.toBrush(brushRecord);
      }

      ImageRecord imageRecord = (ImageRecord)context.getObject(areaElement.getObjectIndex() & 255);
      // A missing image record is passed over without raising an error.
      if (imageRecord != null) {
         PathShape path = PathConverter.toPathShape(imageRecord);
         // Mode 1 is set on every converted shape before filling, whatever the image record held.
         path.setMode(1);
         context.getCanvas().fillShape(brush, path);
      }
   }
}
