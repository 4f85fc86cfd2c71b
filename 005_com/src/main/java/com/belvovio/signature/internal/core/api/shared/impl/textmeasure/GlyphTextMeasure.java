/*
 * Measures text from font glyph advances, precomputing running totals of per-character advances so
 * a range's advance is one subtraction and line breaking is a linear scan. Each character uses the
 * end font if it maps the character, else the start font, else a fallback advance.
 */
package com.belvovio.signature.internal.core.api.shared.impl.textmeasure;

import com.belvovio.signature.internal.font.cff.CharGlyph;
import com.belvovio.signature.internal.font.cff.FontInfo;
import com.belvovio.signature.internal.font.cff.GlyphMap;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.font.FontHelper;

public class GlyphTextMeasure implements TextMeasure {

   private final String text;
   private final MeasuredRun startRun;
   private final MeasuredRun endRun;
   private final float[] advances;

   public GlyphTextMeasure(String text, FontSpec startFont, FontSpec endFont) {
      this.text = text;
      this.startRun = new MeasuredRun(startFont);
      // Both runs must be set before the loop below, because measureChar reads them.
      this.endRun = endFont != null ? new MeasuredRun(endFont) : null;
      // advances[i] holds the total advance of the first i characters
      this.advances = new float[text.length() + 1];
      float advance = 0.0f;
      for (int i = 0; i < text.length(); i++) {
         advance += measureChar(text.charAt(i));
         advances[i + 1] = advance;
      }
   }

   @Override
   public float getAdvance(int fromIndex, int toIndex) {
      // Indices must lie in 0 to the text length; for "ab" with advances 5 and 7 the table is [0,
      // 5, 12] and range 1 to 2 gives 7.
      return advances[toIndex] - advances[fromIndex];
   }

   @Override
   public int getBreakIndex(int fromIndex, float width) {
      int n = text.length();
      for (int i = fromIndex; i < n; i++) {
         float advance = advances[i + 1] - advances[fromIndex];
         if (advance > width) {
            return i;
         }
      }
      return n;
   }

   private float measureChar(char ch) {
      // Tabs and characters Java treats as ignorable in identifiers take no space.
      if (ch == '\t'
          || Character.isIdentifierIgnorable(ch)) {
         return 0.0f;
      }
      CharGlyph glyph;
      if (endRun != null
          && endRun.font != null
          && (glyph = endRun.font.getGlyph(ch)) != null) {
         return computeAdvance(endRun.fontSize, endRun.unitsPerEm, glyph);
      } else if (startRun.font != null
                 && (glyph = startRun.font.getGlyph(ch)) != null) {
         return computeAdvance(startRun.fontSize, startRun.unitsPerEm, glyph);
      } else {
         // With no glyph in either font, the end run's fallback advance is used whenever an end
         // font was given.
         return endRun != null ? endRun.offset : startRun.offset;
      }
   }

   private float computeAdvance(float fontSize, float unitsPerEm, CharGlyph glyph) {
      return FontHelper.scaleValue(fontSize, unitsPerEm, glyph.getAdvance());
   }

   private class MeasuredRun {

      private final float fontSize;
      private final float unitsPerEm;
      private final GlyphMap font;
      private final float offset;

      public MeasuredRun(FontSpec fontSpec) {
         fontSize = fontSpec.getFont().getSize2D();
         FontInfo fontInfo = fontSpec.getFamily().getFontInfo(fontSpec.getStyle());
         unitsPerEm = fontInfo.getUnitsPerEm();
         font = fontInfo.getEncoding();
         // The font's fallback glyph, scaled like any other glyph.
         offset = computeAdvance(fontSize, unitsPerEm, font.getFallback());
      }

   }

}
