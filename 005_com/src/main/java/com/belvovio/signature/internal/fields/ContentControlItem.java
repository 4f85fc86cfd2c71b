/*
 * Wraps a structured document tag as a zero-length layout item with a nesting level and a link to
 * a previous item of the same class. The tag type maps to a control category, where 255 means
 * unrecognized, and that category drives isChecked and isRecognized. advanceIndex compares this
 * item's counter with its predecessor's, so previous must be set before it is called.
 */
package com.belvovio.signature.internal.fields;

class ContentControlItem extends FormFieldProps {
   private int index;
   private ContentControlItem previous;
   private int controlLevel;
   private StructuredDocumentTag sdtNode;

   ContentControlItem(StructuredDocumentTag sdtNode) {
      super(0);
      this.sdtNode = sdtNode;
   }

   @Override
   final int getLength() {
      return 0;
   }

   @Override
   final boolean isZeroLength() {
      return true;
   }

   @Override
   final LayoutItem copyItem() throws Exception {
      // The copy keeps the tag and level but starts with index 0 and no previous link.
      ContentControlItem copy = new ContentControlItem(this.sdtNode);
      copy.controlLevel = this.controlLevel;
      this.insertCopy(copy);
      return copy;
   }

   @Override
   final LayoutItem getPreviousItem() {
      return this.previous;
   }

   @Override
   final void setPreviousItem(LayoutItem prev) {
      this.previous = (ContentControlItem)prev;
   }

   final void setLevel(int level) {
      this.controlLevel = level;
   }

   @Override
   final int getControlLevel() {
      return this.controlLevel;
   }

   @Override
   final int getControlType() {
      // Tag types 4 and 5 give 2, types 11 and 12 give 0, and type 13 gives 1; every other type,
      // including 6 to 10, gives 255.
      switch (this.sdtNode.getSdtType()) {
         case 4:
         case 5:
            return 2;
         case 6:
         case 7:
         case 8:
         case 9:
         case 10:
         default:
            return 255;
         case 11:
         case 12:
            return 0;
         case 13:
            return 1;
      }
   }

   @Override
   final boolean isChecked() throws Exception {
      // The content is cast to StrokeState only for category 1, so other content types never reach
      // the cast.
      return this.getControlType() == 1 && ((StrokeState)this.sdtNode.getContentType()).getChecked();
   }

   final boolean isRecognized() throws Exception {
      return this.getControlType() != 255;
   }

   final StructuredDocumentTag getSdtNode() {
      return this.sdtNode;
   }

   final boolean advanceIndex() {
      // At level 2 the predecessor advances only when this index is strictly greater, and at level
      // 3 also when the two are equal; any other level advances this item's own index. For
      // example, level 2 with both indexes at 3 returns false and sets this index to 4.
      boolean result = this.controlLevel == 2 && this.index > this.previous.index || this.controlLevel == 3 && this.index >= this.previous.index;
      if (result) {
         ++this.previous.index;
      } else {
         ++this.index;
      }

      return result;
   }
}
