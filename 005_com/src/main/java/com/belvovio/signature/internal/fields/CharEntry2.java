/*
 * Holds one character with its run formatting, which is either given directly or taken on first
 * request from a layout holder and then cached.
 */
package com.belvovio.signature.internal.fields;

final class CharEntry2 {
   private char ch;
   private LayoutHolder styleSource;
   private RunProperties2 style;

   CharEntry2(char ch, LayoutHolder styleSource) {
      this(ch);
      this.styleSource = styleSource;
   }

   CharEntry2(char ch, RunProperties2 style) {
      this(ch);
      this.style = style;
   }

   private CharEntry2(char ch) {
      this.ch = ch;
   }

   final char getChar() {
      return this.ch;
   }

   final RunProperties2 getStyle() throws Exception {
      // Resolved lazily and kept, so later calls return the same object; with no source, a new
      // empty RunProperties2 is created once.
      if (this.style == null) {
         this.style = this.styleSource != null ? this.styleSource.getLayoutNode() : new RunProperties2();
      }

      return this.style;
   }
}
