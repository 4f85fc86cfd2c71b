/*
 * Draws a record's text into a rectangle on the render context's canvas. process casts the record
 * to ArcElement and looks up three entries in the context's object table: an optional outline
 * record, a font style, and a brush record unless the color is a literal ARGB value. The outline
 * record, when present, yields both the text format and a distance by which applyOutlineOffset
 * moves the rectangle in place. computeOffset scales that distance from the font and the canvas,
 * and drawString then reads the moved rectangle.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.BrushConverter;
import com.aspose.tasks.private_.converters.StyleConverter;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing2.BaseBrush;
import com.aspose.tasks.private_.drawing2.FontFace;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.drawing2.SolidBrush;
import com.aspose.tasks.private_.drawing2.TextFormat;
import com.aspose.tasks.private_.geometry.RectangleConverter;
import com.aspose.tasks.private_.objects.BrushRecord;
import com.aspose.tasks.private_.objects.FontStyle;
import com.aspose.tasks.private_.objects.OutlineRecord;
import com.aspose.tasks.private_.records.ArcElement;
import com.aspose.tasks.private_.text.TextMetrics;

public class AnnotatedTextHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   private static int counter = 0;

   public AnnotatedTextHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      ArcElement arcElement = (ArcElement)record;
      OutlineRecord outlineRecord = (OutlineRecord)context.getObject(arcElement.getOutlineIndex());
      TextFormat textFormat = null;
      if (outlineRecord != null) {
         textFormat = StyleConverter.toFormat(outlineRecord);
      }

      // Flag value 2 of the format marks vertical text. With no outline record there is no format,
      // so the text is horizontal. The same boolean later decides whether the offset moves y or x.
      boolean vertical = textFormat != null && (textFormat.getFlags() & 2) != 0;
      // Only the low 8 bits of the object index are used, so an index of 0x1FF reads entry 255.
      FontStyle fontStyle = (FontStyle)context.getObject(arcElement.getObjectIndex() & 255);
      FontFace font = StyleConverter.toFont(fontStyle, vertical);
      BaseBrush brush = null;
      // A literal color is wrapped as a solid brush directly. Otherwise getColorOrIndex is the
      // object-table index of a brush record.
      if (arcElement.isColorLiteral()) {
         brush = new SolidBrush(Argb.fromArgb(arcElement.getColorOrIndex()));
      } else {
         BrushRecord brushRecord = (BrushRecord)context.getObject(arcElement.getColorOrIndex());
         brush = BrushConverter.toBrush(brushRecord);
      }

      RectangleF rect = RectangleConverter.toRectangle(arcElement.getRectData());
      String text = arcElement.getText();
      // The rectangle is changed in place, so this must run before drawString reads it.
      if (outlineRecord != null) {
         this.applyOutlineOffset(context.getCanvas(), font, vertical, outlineRecord, textFormat, rect);
      }

      if (textFormat != null) {
         context.getCanvas().drawString(text, font, brush, rect, textFormat);
      } else {
         context.getCanvas().drawString(text, font, brush, rect);
      }

   }

   /**
    * Adds the offset to y for vertical text and to x otherwise, mutating textBounds rather than
    * returning a copy.
    */
   private void applyOutlineOffset(com.aspose.tasks.private_.drawing2.Graphics graphics, FontFace font, boolean vertical, OutlineRecord outlineRecord, TextFormat textFormat, RectangleF textBounds) {
      float offset = this.computeOffset(graphics, font, textFormat, outlineRecord.getWidth());
      if (vertical) {
         textBounds.setY(textBounds.getY() + offset);
      } else {
         textBounds.setX(textBounds.getX() + offset);
      }

   }

   /**
    * Scales the canvas's measured font unit by how far the annotation width lies above the
    * threshold. A width of 0.5 gives a factor of 0.33333333, so a measured unit of 12 gives an
    * offset of 4. Widths below the threshold give negative offsets, which move the text left or
    * up.
    */
   private float computeOffset(com.aspose.tasks.private_.drawing2.Graphics graphics, FontFace font, TextFormat textFormat, float annotationWidth) {
      float THRESHOLD = 0.16666667F;
      float factor = annotationWidth - THRESHOLD;
      // A width exactly equal to the threshold returns 0 without measuring the font.
      return factor == 0.0F ? 0.0F : TextMetrics.measureUnit(font.getSize(), font.getStyle(), graphics) * factor;
   }
}
