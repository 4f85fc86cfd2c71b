/*
 * Holds the start and end positions of a field. They come from a page-range bookmark when the
 * entry resolves one; otherwise the start comes from the document's page-layout range and the end
 * is left open as -1. A position of -1 from a bookmark, or as the fallback start, is rejected with
 * an unsupported exception.
 */
package com.belvovio.signature.internal.fields;

final class FieldRange {
   private int startIndex;
   private int endIndex;
   private TocEntry3 fieldStart;
   private IndexEntry context;

   static FieldRange create(IndexEntry entry, TocEntry3 fieldStart) throws Exception {
      entry.checkValidEntry(fieldStart);
      int start = 0;
      int end = -1;
      BookmarkProps bookmark;
      if ((bookmark = entry.resolvePageRangeBookmark(fieldStart)) != null) {
         checkIndex(start = SpaceRun.getPosition(bookmark));
         checkIndex(end = SpaceRun.getPosition(bookmark.getNextProps()));
      } else {
         IndexEntry entryCopy = entry;
         SpaceRun range;
         // When findRange returns null the start falls back to 0, so in this branch only a found
         // range whose position is -1 raises the exception.
         checkIndex(start = (range = entry.getDocument12().getMainDocument().getPageLayout().findRange(entry.getDocument12())) != null ? SpaceRun.getPosition(range) : 0);
         end = -1;
      }

      return new FieldRange(start, end, fieldStart, entry);
   }

   private static void checkIndex(int index) {
      if (index == -1) {
         throw IndexEntry.createUnsupportedException();
      }
   }

   private FieldRange(int startIndex, int endIndex, TocEntry3 fieldStart, IndexEntry context) {
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.fieldStart = fieldStart;
      this.context = context;
   }

   final int getStartIndex() {
      return this.startIndex;
   }

   final int getEndIndex() {
      return this.endIndex;
   }

   /**
    * The end is -1 only in the no-bookmark branch, because the bookmark branch rejects -1, so this
    * tells the two branches apart.
    */
   final boolean hasEnd() {
      return this.endIndex != -1;
   }

   /**
    * True when both positions match, for example a bookmark whose start and next props sit at the
    * same position. A start of 0 with an open end of -1 is not empty.
    */
   final boolean isEmpty() {
      return this.startIndex == this.endIndex;
   }

   final TocEntry3 getFieldStart() {
      return this.fieldStart;
   }

   final IndexEntry getContext() {
      return this.context;
   }
}
