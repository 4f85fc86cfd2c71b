/*
 * Draws an image from a brush reference, with the placement taken from a WindowElement record.
 * rectA comes from the rectangle descriptor and takes the slot that GlyphPositionHandler gives its
 * image box. rectB comes from the alternate bounds and, in the framed branch, supplies the corners
 * passed as points. When the clip index resolves to a clip region, the call switches from
 * drawImageRect to the points overload that also takes frames.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.ImageConverter;
import com.aspose.tasks.private_.converters.StyleConverter;
import com.aspose.tasks.private_.drawing2.BaseImage;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.geometry.RectangleConverter;
import com.aspose.tasks.private_.imaging.MultiFrameData;
import com.aspose.tasks.private_.objects.BrushRef;
import com.aspose.tasks.private_.objects.ClipRegion;
import com.aspose.tasks.private_.records.WindowElement;

public class QuadTextHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public QuadTextHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      WindowElement windowElement = (WindowElement)record;
      BrushRef brushRef = (BrushRef)context.getObject(windowElement.getObjectIndex() & 255);
      BaseImage image = ImageConverter.toImage(brushRef);
      // The clip index is read unmasked. A null entry leaves frames null and selects
      // drawImageRect.
      ClipRegion region = (ClipRegion)context.getObject(windowElement.getClipIndex());
      MultiFrameData frames = null;
      if (region != null) {
         frames = StyleConverter.toClipFrames(region);
      }

      int mode = windowElement.getMode();
      RectangleF rectA = RectangleConverter.toRectangle(windowElement.getRectDesc());
      RectangleF rectB = RectangleConverter.toRectangle(windowElement.getAltBounds());
      if (frames == null) {
         // In this overload rectB is passed before rectA.
         context.getCanvas().drawImageRect(image, rectB, rectA, mode);
      } else {
         // Only the points overload takes frames, so rectB becomes its top-left, top-right and
         // bottom-left corners. For example, (10,20,30,40) gives (10,20), (40,20) and (10,60).
         FloatPoint[] points = new FloatPoint[]{new FloatPoint(rectB.getLeft(), rectB.getTop()), new FloatPoint(rectB.getRight(), rectB.getTop()), new FloatPoint(rectB.getLeft(), rectB.getBottom())};
         // The mode and rectA are the same as in the unframed call, so only the frames and the
         // point form of rectB differ.
         context.getCanvas().drawImagePoints(image, points, rectA, mode, frames);
      }

   }
}
