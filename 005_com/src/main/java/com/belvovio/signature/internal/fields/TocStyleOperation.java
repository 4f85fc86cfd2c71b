/*
 * Merges a table-of-contents node tree with another node through TreeMerger, then gives every run
 * in the result style identifier 85. Property merging itself is left to mergeBase, but the set of
 * ids treated as style properties is widened. A fixed group of ids always counts. Other ids count
 * when the base rule says so, or when the style with identifier 85 or the document-level style
 * sets them in a way that matches the run.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.Iterator;

final class TocStyleOperation extends TreeMerger implements NodeMerger
{
    TocStyleOperation(int flags, StyleCollection styles)
    {
        super(flags, styles);
    }

    @Override
    public final Node4 mergeNodes(Node4 tocNode,
                                     Node4 node,
                                     boolean mergeParagraphs, CloneOptions cloneOptions) throws Exception
    {
        final Node4 tocItem =
            mergeTree(tocNode, node);

        // Walks the nodes that BarcodeResult produces for the merged item; only nodes that are Run
        // instances get the style identifier set on their text box.
        Iterator  commonNodes = new BarcodeResult( tocItem,  tocItem).iterator();
        while (commonNodes.hasNext())
        {
            Node4 current =
            	(Node4) commonNodes.next();
            Run run = Adapters.safeCast(current, Run.class);
            if (run != null)
                run.getTextBox().setStyleIdentifier( 85);
        }

        return tocItem;
    }

    @Override
    protected final void mergeProperties(Run tocStyle, Run sdtStyle)
    {
        mergeBase(tocStyle, sdtStyle);
    }

    @Override
    protected final boolean isStyleProperty(int id, Object value, Run style) {
      switch(id) {
      // These ids count as style properties unconditionally, without consulting any style.
      case 60:
      case 70:
      case 140:
      case 160:
      case 250:
      case 260:
      case 500:
      case 510:
      case 520:
         return true;
      default:
         return super.isStyleProperty(id, value, style) || matchesTocStyle(this.getStyleLevel(85),
            id, style) || matchesTocStyle(this.getDocument(), id, style);
      }
   }

    private boolean matchesTocStyle(Style style, int id, Run case_) {
      // A missing style or an unset attribute never matches, and any BoolExpr value always
      // matches. Any other value matches only when it equals the same attribute in the style with
      // identifier 65 and also equals the run's effective value.
      if(style == null) {
         return false;
      } else {
         Object personResult = style.getAttribute(id, false);
         if(personResult == null) {
            return false;
         } else if(!(personResult instanceof BoolExpr)) {
            Style defaultStyle = this.getStyleLevel(65);
            Object defaultResult = defaultStyle != null?defaultStyle.getAttribute(id, true):null;
            if(personResult.equals(defaultResult)) {
               return personResult.equals(case_.getRunAttributesStore().getEffectiveValue(id));
            } else {
               return false;
            }
         } else {
            return true;
         }
      }
   }
    private Style getStyleLevel(int styleLevel) {
      // Without a document there are no styles to search, so the result is null and
      // matchesTocStyle then returns false.
      if(this.getDocument() != null) {
         return this.getDocument().getLists().findStyleByIdentifier(styleLevel, true);
      }
      return null;
   }
}
