/*
 * Draws an image mapped onto destination points from an XrefElement record. The image comes from a
 * brush reference at the low 8 bits of the object index, the box from the record's rectangle
 * source, and the points from its point source. When the clip index resolves to a clip region, the
 * region is converted to multi-frame data and the overload that takes frames is used. Otherwise
 * the plain overload runs.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.ImageConverter;
import com.aspose.tasks.private_.converters.StyleConverter;
import com.aspose.tasks.private_.drawing2.BaseImage;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.geometry.PointConverter;
import com.aspose.tasks.private_.geometry.RectangleConverter;
import com.aspose.tasks.private_.imaging.MultiFrameData;
import com.aspose.tasks.private_.objects.BrushRef;
import com.aspose.tasks.private_.objects.ClipRegion;
import com.aspose.tasks.private_.records.XrefElement;

public class GlyphPositionHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public GlyphPositionHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      XrefElement xrefElement = (XrefElement)record;
      BrushRef brushRef = (BrushRef)context.getObject(xrefElement.getObjectIndex() & 255);
      BaseImage image = ImageConverter.toImage(brushRef);
      // the flag is read but has no effect
      if (xrefElement.isFlagged()) {
      }

      // Unlike the other lookups, the clip index is used unmasked. A null entry means no frames.
      ClipRegion region = (ClipRegion)context.getObject(xrefElement.getClipIndex());
      MultiFrameData frames = null;
      if (region != null) {
         frames = StyleConverter.toClipFrames(region);
      }

      int mode = xrefElement.getMode();
      RectangleF imageBox = RectangleConverter.toRectangle(xrefElement.getRectSource());
      // The third conversion argument is fixed at false here.
      FloatPoint[] points = PointConverter.toPoints(xrefElement.getPointsSource(), xrefElement.getCount(), false);
      if (frames == null) {
         context.getCanvas().drawImagePoints(image, points, imageBox, mode);
      } else {
         context.getCanvas().drawImagePoints(image, points, imageBox, mode, frames);
      }

   }
}
