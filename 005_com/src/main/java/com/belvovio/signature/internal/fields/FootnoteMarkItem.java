/*
 * A one-character layout item for a note reference mark, with type code 9217 and kind 1024. The
 * constructor classifies the mark from its nearest InlineStoryNode ancestor. getText uses that
 * class to choose between a single space and the text of the story resolved from the layout
 * context's section.
 */
package com.belvovio.signature.internal.fields;

class FootnoteMarkItem extends NodeItem {
   private int footnoteKind;
   private Node3 sourceNode;

   FootnoteMarkItem(Node3 sourceNode) {
      super(9217);
      this.sourceNode = sourceNode;
      Node3 footnoteNode = sourceNode.getAncestor(InlineStoryNode.class);
      if (footnoteNode != null) {
         // Node type 19 gives class 4, and type 20 gives 2 or 3 depending on the footnote type;
         // any other type, or no ancestor, leaves class 0.
         switch (footnoteNode.getNodeType()) {
            case 19:
               this.footnoteKind = 4;
               break;
            case 20:
               this.footnoteKind = ((Footnote)footnoteNode).getFootnoteType() == 0 ? 2 : 3;
         }
      }

   }

   @Override
   final int getSubKind() {
      return this.footnoteKind;
   }

   @Override
   final int getLength() {
      return 1;
   }

   @Override
   final String getText() throws Exception {
      // Only classes 2 and 3 read story text; all other items, and items not yet in a layout
      // context, yield one space, which matches getLength of 1.
      if (this.footnoteKind != 2 && this.footnoteKind != 3) {
         return " ";
      } else if (this.getLayoutContext() != null) {
         StoryResolver resolver;
         return (resolver = (StoryResolver)this.getLayoutContext().getSection()).getStory().getText();
      } else {
         return " ";
      }
   }

   @Override
   final LayoutItem copyItem() throws Exception {
      FootnoteMarkItem copy = new FootnoteMarkItem(this.sourceNode);
      this.insertCopy(copy);
      return copy;
   }

   @Override
   final int getKind() {
      return 1024;
   }
}
