/*
 * Collects HTML text in a growable char array and hands it to a BufferedStream only when flush is
 * called, which writes the used part, flushes the stream and empties the buffer so the same array
 * is reused. The buffer grows as text is appended and never shrinks. It also carries the previous,
 * current and next slide indexes set together by setSlideIndexes, and reports the current and next
 * ones through the SlideContext2 getters.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.io.file.BufferedStream;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public final class HtmlBufferWriter implements SlideContext2 {
   /**
    * Starts with room for 1024 chars; length counts the chars in use, and only that prefix is
    * written by flush or kept when the array grows.
    */
   private char[] buffer = new char[1024];
   private int length = 0;
   private BufferedStream writer;
   private final SizeF size = new SizeF();
   private int mode = 0;
   /**
    * All three indexes stay at -1 until setSlideIndexes is called.
    */
   private int previousSlideIndex = -1;
   private int slideIndex = -1;
   private int nextSlideIndex = -1;
   private static final StringIndexTable lengthUnits;

   HtmlBufferWriter(BufferedStream writer, SizeF size, int mode) {
      super();
      this.writer = writer;
      size.copyTo(this.size);
      this.mode = mode;
   }

   private HtmlBufferWriter() {
      super();
   }

   @Override
   public final void addHtml(String html) {
      this.appendChars(html, 0, html.length());
   }

   private void appendChars(String text, int start, int count) {
      // Capacity is made to fit the existing content plus the new chars before copying, so the
      // copy never runs past the array end.
      this.ensureCapacity(this.length + count);
      StringUtils.copyTo(text, start, this.buffer, this.length, count);
      this.length += text.length();
   }

   /**
    * Must only be called on an instance built with a stream; the private constructor leaves writer
    * null.
    */
   final void flush() {
      this.writer.write(this.buffer, 0, this.length);
      this.writer.flush();
      // Only the length is cleared, so the grown array is kept for the next batch of HTML.
      this.reset();
   }

   final boolean hasContent() {
      return this.length > 0;
   }

   private void ensureCapacity(int capacity) {
      if (capacity > this.buffer.length) {
         // grow in steps of 512 characters
         int remainder = capacity % 512;
         if (remainder > 0) {
            capacity += 512 - remainder;
         }

         // Example: with 1024 chars allocated and a need for 1100, the remainder is 76, so
         // capacity becomes 1100 + 436 = 1536.
         char[] grown = new char[capacity];
         SystemArray.copy(SystemArray.wrap(this.buffer), SystemArray.wrap(grown), this.length);
         this.buffer = grown;
      }

   }

   private void reset() {
      this.length = 0;
   }

   final BufferedStream getBufferWriter() {
      return this.writer;
   }

   @Override
   public final int getSlideIndex() {
      return this.slideIndex;
   }

   @Override
   public final int getNextSlideIndex() {
      return this.nextSlideIndex;
   }

   final void setSlideIndexes(int previousSlideIndex, int slideIndex, int nextSlideIndex) {
      this.previousSlideIndex = previousSlideIndex;
      this.slideIndex = slideIndex;
      this.nextSlideIndex = nextSlideIndex;
   }

   static {
      lengthUnits = new StringIndexTable(new String[]{"in", "cm", "mm", "pt", "pc", "em", "ex", "px", "%"});
   }
}
