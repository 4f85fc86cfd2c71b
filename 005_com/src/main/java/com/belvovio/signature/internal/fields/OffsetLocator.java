/*
 * Maps a layout range back to a source node and a character offset inside that node. When the
 * range's chain link differs from the previous call's, locate() rebuilds two tables: character
 * offsets of the chain's layout items, and a flat list of source nodes with their lengths,
 * gathered by NodeWalker. It then takes the end offset of the range's first mapped item and scans
 * the cumulative node lengths to find the node that holds it. Callers read the result through
 * getFoundNode and getOffset after locate, and the tables are reused while the link stays the
 * same.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.FontRunList;
import com.belvovio.signature.internal.pdf.IndexMap;
import java.util.ArrayList;

final class OffsetLocator
{
    /**
     * Offsets of the layout items in the linked chain, counted in characters from its first item.
     */
    private IndexMap offsetMap;

    private ArrayList textNodes;

    private FontRunList nodeLengths;

    private Node4 foundNode;
    private int foundOffset;
    private Paragraph2 sourceModel;
    private ContainerBox currentRange;

    final void locate(ContainerBox linkRange, Paragraph2 source)
    {
        linkRange.prepare();

        // The first call always rebuilds. Later calls rebuild only when the new range's link
        // differs from the previous range's link.
        boolean sourceChanged = true;

        if (this.currentRange != null)
        {
            sourceChanged = 
                this.currentRange.getLink() != linkRange.getLink();
        }

        // The same range object as last time leaves the earlier foundNode and foundOffset in
        // place.
        if (this.currentRange == linkRange)
        {
            return;
        }

        this.currentRange = linkRange;
        this.sourceModel = source;

        if (sourceChanged)
        {

            this.offsetMap = new IndexMap();
            int offset = 0;

            // Offsets accumulate item lengths, so items of lengths 3, 5 and 2 get offsets 0, 3 and
            // 8. The loop stops at the first item whose link differs from the range's link.
            for (LayoutItem item = ((LayoutItemChain)linkRange.getLink()).getFirstItem();
                 item != null && item.getLink() == currentRange.getLink();
                 item = (LayoutItem)item.next)
            {
                offsetMap.add(item, offset);
                offset += item.getLength();
            }


            this.textNodes = new ArrayList();
            this.nodeLengths = new FontRunList();

            NodeWalker walker = new NodeWalker(this.sourceModel);

            while (walker.moveToNextNode())
            {
                Node4 node = walker.getCurrentNode();

                RowContainer rowContainer;
                ShapeBase shape;
                
                // A node is skipped when it casts to RowContainer and either its operand 130 is
                // true or it also casts to a hidden ShapeBase.
                if ((rowContainer = Adapters.cast(node, RowContainer.class)) != null
                    && (((BoolExpr)ShapeUtils.getOperand(rowContainer, 130)).toBool()
                    || (shape = Adapters.cast(node, ShapeBase.class)) != null
                    && shape.getHidden()))
                {
                    continue;
                }
                
                int nodeLength;

                switch (node.getNodeType())
                {
                    // These types count as one character as a whole, and their descendants are not
                    // walked.
                    case 17:
                    case 18:
                    case 33:
                        walker.skipChildren();

                        nodeLength = 1;
                        break;
                    case 20:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                        nodeLength = 1;
                        break;
                    // Type 21 contributes its full text length.
                    case 21:
                        nodeLength = node.getTextLength();
                        break;
                    // Meeting any of these types inside the walked paragraph is treated as an
                    // invalid state and throws.
                    case 36:
                    case 7:
                    case 8:
                    case 5:
                    case 6:
                    case 2:
                    case 3:
                    case 4:
                    case 0:
                    case 1:
                        throw new IllegalStateException();
                    // Every other type contributes nothing and is left out of both lists.
                    default:
                        continue;
                }

                // Only nonzero lengths are stored, which keeps textNodes and nodeLengths aligned
                // index by index.
                if (nodeLength > 0)
                {
                    Adapters.add(textNodes, node);
                    nodeLengths.add(nodeLength);
                }
            }

        }

        // minOffset becomes the end offset of the range's first item found in the map, and stays 0
        // if no item is found.
        int minOffset = 0;
        LayoutItem item = (LayoutItem)linkRange.getFirstItem();
        while (item != null)
        {
            int offset = offsetMap.get(item);
            if (!IndexMap.isMissing(offset))
            {
                minOffset = offset + item.getLength();
                break;
            }
            item = (LayoutItem)item.getNext();
        }

        // If no node reaches minOffset, the result stays a null node with offset 0.
        foundNode = null;
        foundOffset = 0;

        int offset2 = 0;
        int size = textNodes.size();
        
        // For node lengths 4 and 6 with minOffset 7: 0+4<7 moves offset2 to 4, then 4+6>=7 selects
        // the second node with offset 3.
        for (int i = 0; i < size; i++)
        {
            int len = nodeLengths.get(i);

            if (offset2 + len < minOffset)
            {
                offset2 += len;
            }
            else
            {
                foundNode = (Node4)textNodes.get(i);

                foundOffset = minOffset - offset2;

                // An offset landing exactly on the node's end is reported as -1. For example,
                // lengths 4 and 6 with minOffset 4 select the first node with -1.
                if (foundOffset == len)
                {
                    foundOffset = -1;
                }

                break;
            }
        }

    }

    final Node4 getFoundNode()
    {
        return foundNode;
    }

    final int getOffset()
    {
        return foundOffset;
    }


    /**
     * Walks the nodes of a paragraph, skipping field codes and keeping field results.
     */
    static final class NodeWalker
    {
        private Paragraph2 paragraph;
        /**
         * Stack of field states with one entry per open field above a base 0. State 0 emits every
         * node, 1 emits only type-25 nodes, and 2 emits nothing. Because the base entry is never
         * popped, peek always has an entry to read.
         */
        private FontRunList stack = new FontRunList(new int[]{0});

        public NodeWalker(Paragraph2 root)
        {

            this.paragraph = root;
            this.navigator = new NodeCursor(root);
        }

        public final boolean moveToNextNode()
        {
            while (navigator.moveNext(paragraph, true, true, false, false, false))
            {
                int state;
                switch (navigator.getNode().getNodeType())
                {
                    // Type 22 pushes 1 when the enclosing state is 0 and pushes 2 otherwise, so
                    // anything opened inside a suppressed region stays suppressed.
                    case 22: 
                        state = peek();
                        int v = state == 0 ? 1 : 2;
                        stack.add(v);
                        break;

                    // Type 23 is judged by the entry below the top. A top entry of 1 is then reset
                    // to 0, so the nodes that follow are emitted.
                    case 23:
                        state = stack.get(stack.getCount() - 2);
                        peek();

                        if (peek() == 1)
                        {
                            stack.set(stack.getCount() - 1, 0);
                        }
                        
                        break;

                    // Type 24 pops the top entry and is judged by the popped value. At base level
                    // nothing is popped, and the state is 0.
                    case 24: 
                        int r = 0;
                        if (stack.getCount() > 1)
                        {
                            r = peek();
                            stack.removeAt(stack.getCount() - 1);
                        }
                        state = r;
                        break;

                    default:
                        state = peek();
                        break;
                }

                switch (state)
                {
                    case 0:
                        return true;

                    // State 1 lets through only type-25 nodes. Every other node is passed over and
                    // the loop moves on.
                    case 1:
                        if (navigator.getNode().getNodeType() == 25)
                        {
                            return true;
                        }
                        break;

                    case 2:
                        break;
                }
            }

            // Reached only when the cursor has no more nodes.
            return false;
        }

        public final Node4 getCurrentNode()
        {
            return navigator.getNode();
        }

        /**
         * locate calls this for types 17, 18 and 33, which are counted as a single character.
         */
        public final void skipChildren()
        {
            navigator.moveToEnd();
        }
        
        private NodeCursor navigator;
        
        private int peek()
        {
            return stack.get(stack.getCount() - 1);
        }
    }
}
