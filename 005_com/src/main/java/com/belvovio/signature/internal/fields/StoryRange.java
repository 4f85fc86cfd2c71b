/*
 * Holds the first and last layout items and the story type code of a story range. setRange, which
 * the constructor also uses, replaces all three and clears the cached story, so no story stays
 * cached from an earlier range.
 */
package com.belvovio.signature.internal.fields;

final class StoryRange {
   StoryBase story;
   private LayoutItem startNode;
   private int storyType;
   private LayoutItem endNode;

   StoryRange(LayoutItem first, int storyType, LayoutItem last) {
      this.setRange(first, storyType, last);
   }

   final void setRange(LayoutItem first, int storyType, LayoutItem last) {
      this.startNode = first;
      this.storyType = storyType;
      this.endNode = last;
      this.story = null;
   }

   final LayoutItem getStartNode() {
      return this.startNode;
   }

   final int getStoryType() {
      return this.storyType;
   }

   final LayoutItem getEndNode() {
      return this.endNode;
   }
}
