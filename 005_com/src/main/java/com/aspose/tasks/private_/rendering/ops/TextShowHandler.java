/*
 * Draws a run of glyphs at positions given by a UnitElement record. process resolves the font and
 * brush, swaps in the record's transform if it has one, computes a vertical shift from the font's
 * glyph metrics and converts the glyph positions. It then either draws strings through the canvas
 * or fills each glyph's outline built with an AWT glyph vector. Flag value 1 picks between those
 * two paths. Flag value 4 makes either path place the run from the first position.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.converters.BrushConverter;
import com.aspose.tasks.private_.converters.StyleConverter;
import com.aspose.tasks.private_.imaging2.PointData;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.drawing2.FontFace;
import com.aspose.tasks.private_.drawing2.FontMetrics;
import com.aspose.tasks.private_.drawing2.GlyphMetrics;
import com.aspose.tasks.private_.drawing2.RectangleF;
import com.aspose.tasks.private_.drawing2.SolidBrush;
import com.aspose.tasks.private_.drawing2.TextFormat;
import com.aspose.tasks.private_.geometry.PointConverter;
import com.aspose.tasks.private_.gradient.AffineMatrix;
import com.aspose.tasks.private_.gradient.PathShape;
import com.aspose.tasks.private_.objects.BrushRecord;
import com.aspose.tasks.private_.records.UnitElement;

import java.awt.Shape;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.nio.charset.StandardCharsets;

public class TextShowHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public TextShowHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      UnitElement unitElement = (UnitElement)record;
      // Flag value 2 goes to toFont in the same slot that AnnotatedTextHandler fills with its
      // vertical flag.
      boolean outline = (unitElement.getFlags() & 2) != 0;
      com.aspose.tasks.private_.objects.FontStyle fontStyle = (com.aspose.tasks.private_.objects.FontStyle)context.getObject(unitElement.getObjectIndex() & 255);
      FontFace font = StyleConverter.toFont(fontStyle, outline);
      com.aspose.tasks.private_.drawing2.BaseBrush brush = null;
      if (unitElement.isColorLiteral()) {
         brush = new SolidBrush(Argb.fromArgb(unitElement.getColor()));
      } else {
         BrushRecord brushRecord = (BrushRecord)context.getObject(unitElement.getColor());
         brush = BrushConverter.toBrush(brushRecord);
      }

      AffineMatrix savedTransform = null;
      // The current matrix is captured before the record's transform replaces it, so it can be put
      // back after drawing. A null transform leaves the canvas as it is and skips the restore.
      if (unitElement.getTransform() != null) {
         savedTransform = context.getCanvas().getTransformState().getMatrix();
         context.getCanvas().setTransform(StyleConverter.toMatrix(unitElement.getTransform()));
      }

      FontMetrics metrics = font.getMetrics();
      int glyphIndex = font.getGlyphIndex();
      // Scales the glyph's advance from font units to the font size. An advance of 1800 in 2048
      // units at size 12 gives 1800 * 12 / 2048 = 10.546875.
      float yAxisShift = metrics.getGlyphAdvance(glyphIndex) * font.getSize() / metrics.getGlyphUnits(glyphIndex);
      PointData[] points = unitElement.getGlyphPoints();
      FloatPoint[] glyphPoints = PointConverter.toPointsFromData(points, 0, points.length, false, false);
      String text = unitElement.getText();
      if ((unitElement.getFlags() & 1) != 0) {
         this.strokeText(context, unitElement, font, brush, text, glyphPoints, yAxisShift);
      } else {
         this.fillTextOutlines(context, unitElement, font, brush, text, glyphPoints, yAxisShift);
      }

      if (savedTransform != null) {
         context.getCanvas().restoreTransform(savedTransform);
      }
   }

   /**
    * Every origin is raised by yAxisShift. In per-glyph mode each box is as wide as the gap to the
    * next glyph's x, so the recorded positions set the spacing. There must be at least
    * getGlyphCount points and characters.
    */
   private void strokeText(com.aspose.tasks.private_.context.RenderTarget target, UnitElement record, FontFace font, com.aspose.tasks.private_.drawing2.BaseBrush brush, String text, FloatPoint[] glyphPoints, float yAxisShift) {
      if ((record.getFlags() & 4) != 0) {
         FloatPoint origin = new FloatPoint(glyphPoints[0].getX(), glyphPoints[0].getY());
         origin.setY(origin.getY() - yAxisShift);
         target.getCanvas().drawString(text, font, brush, origin);
      } else {
         TextFormat tf = new TextFormat();
         tf.setAlignment(1);
         // Holds how much wider the previous glyph's measured advance was than the width it was
         // given.
         float kern = 0.0F;

         for(int i = 0; i < record.getGlyphCount(); ++i) {
            FloatPoint origin = new FloatPoint(glyphPoints[i].getX(), glyphPoints[i].getY() - yAxisShift);
            String subText = text.substring(i, i + 1);
            GlyphMetrics gm = target.getCanvas().measureGlyph(subText, font, origin, tf);
            float originAdvance = gm.getAdvance();
            // A lone glyph is nudged left by a fifth of its advance, so x 50 with an advance of 10
            // becomes 48. Middle glyphs take their width from the next glyph's x. The last glyph
            // uses its measured advance minus the carried kern.
            if (record.getGlyphCount() == 1) {
               origin.setX(origin.getX() - 0.2F * originAdvance);
            } else if (i < record.getGlyphCount() - 1) {
               originAdvance = glyphPoints[i + 1].getX() - origin.getX();
            } else {
               originAdvance -= kern;
            }

            // For glyphs at x 0, 10 and 21, each measuring 9, the widths are 10 and 11 with kern
            // -1 then -2. The last width is then 9 - (-2) = 11.
            kern = gm.getAdvance() - originAdvance;
            RectangleF bounds = new RectangleF(origin.getX(), origin.getY(), originAdvance, gm.getHeight());
            target.getCanvas().drawString(subText, font, brush, bounds, tf);
         }
      }

   }

   /**
    * Fills glyph outlines as paths instead of drawing strings, using the font render context of
    * the target's Graphics2D. No vertical shift is subtracted on this path. Each glyph count index
    * must be below the text length, because the vector holds one glyph per character.
    */
   private void fillTextOutlines(com.aspose.tasks.private_.context.RenderTarget target, UnitElement record, com.aspose.tasks.private_.drawing2.FontFace fontFace, com.aspose.tasks.private_.drawing2.BaseBrush brush, String text, com.aspose.tasks.private_.drawing2.FloatPoint[] glyphPoints, float heightEM) {
      int[] glyphCodes = this.toGlyphCodes(text);
      // Given an int array, createGlyphVector treats the values as glyph codes, not characters, so
      // each byte value picks a glyph of the font directly.
      GlyphVector vector = com.aspose.tasks.private_.drawing2.FontFace.toAwtFont(fontFace).createGlyphVector(target.getGraphics2D().getFontRenderContext(), glyphCodes);
      if ((record.getFlags() & 4) != 0) {
         // With flag value 4, every outline is translated by the first point only, so the spacing
         // comes from the positions the glyph vector assigns.
         FloatPoint baslinePos = new FloatPoint(glyphPoints[0].getX(), glyphPoints[0].getY());

         for(int k = 0; k < record.getGlyphCount(); ++k) {
            Shape outl = vector.getGlyphOutline(k);
            AffineTransform af = AffineTransform.getTranslateInstance((double)baslinePos.getX(), (double)baslinePos.getY());
            Shape dst = af.createTransformedShape(outl);
            com.aspose.tasks.private_.gradient.PathShape path = PathShape.fromShape(dst);
            target.getCanvas().fillShape(brush, path);
         }
      } else {
         for(int k = 0; k < record.getGlyphCount(); ++k) {
            // Each glyph is translated by its own recorded point.
            FloatPoint baslinePos = new FloatPoint(glyphPoints[k].getX(), glyphPoints[k].getY());
            Shape outl = vector.getGlyphOutline(k);
            AffineTransform af = AffineTransform.getTranslateInstance((double)baslinePos.getX(), (double)baslinePos.getY());
            Shape dst = af.createTransformedShape(outl);
            com.aspose.tasks.private_.gradient.PathShape path = PathShape.fromShape(dst);
            target.getCanvas().fillShape(brush, path);
         }
      }

   }

   /**
    * Encodes the text as ISO-8859-1, which gives one byte per character on every platform. The
    * first text.length() bytes are read.
    */
   private int[] toGlyphCodes(String text) {
      // Characters outside ISO-8859-1 become the charset's replacement byte, as String.getBytes
      // does for unmappable input.
      byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
      int[] codes = new int[text.length()];

      for(int i = 0; i < text.length(); ++i) {
         // Masking with 255 turns the signed byte into 0 to 255, so a byte of -23 gives 233.
         codes[i] = bytes[i] & 255;
      }

      return codes;
   }
}
