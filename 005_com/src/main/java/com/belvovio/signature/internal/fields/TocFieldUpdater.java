package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Captures nodes from a type 13 field's range, places them near the separator, and removes them
 * again later.
 */
final class TocFieldUpdater
{
    private ArrayList styleNames = new ArrayList();
    private ArrayList movedNodes = new ArrayList();
    private TocFieldUpdater.PendingNode[] slots;
    final void addStyleName(String styleName)
    {
        Adapters.add(styleNames, (Object)styleName);
    }
    final void prepareUpdate(Field2 field)
    {
        // Cleared first so that, for any other field type, applyUpdate does nothing.
        slots = null;
        if (field.getType() != 13) return;
        slots = NodeMatcher.computeSlots(new BarcodeResult(field.getSeparate(), field.getFieldRange()), styleNames);
    }
    final void applyUpdate(Field2 field)
    {
        if (slots == null || slots.length == 0) return;
        // Make sure we have an updatable Separator
        field.ensureSeparator(false);
        // Add nodes collection, for displaying the Toc
        Paragraph2 paragraph = (Paragraph2)field.getSeparate().getAncestorByType(8);
        for (int i = slots.length - 1; i >= 0; i--)
        {
            TocFieldUpdater.PendingNode slot = slots[i];
            int depth = slot.getCount();
            Paragraph2 container = paragraph;
            // Get the container for this depth.
            Paragraph2 child1 = paragraph;
            // The depth counts paragraphs after the field's paragraph. For example, depth 2 picks
            // the second following sibling, or the last sibling if there are fewer.
            for (int j = 0; j < depth; j++)
            {
                if (child1.getNextSibling() == null) break;
                child1 = (Paragraph2)child1.getNextSibling();
            }
            container = child1;
            // Insert before the separator when the container is the field's own paragraph.
            Node4 child2 = slot.getNode();
			// Only the field's own paragraph inserts before the separator; other containers pass a
			// null reference.
			Node4 refNode = container == paragraph ? field.getSeparate() : null;

            container.insertBefore(child2, refNode);
            // Keep reference to all toc text nodes moved into the document so they can be removed later.
            Adapters.add(movedNodes, child2);
        }
    }
    final void removeMovedNodes()
    {
        Iterator iterator = movedNodes.iterator();
        while (iterator.hasNext())
        {
            Node4 node = (Node4)iterator.next();
            // Nodes that are already detached are skipped, so calling this twice is harmless.
            if (node.getParentNode() != null) node.remove();
        }
    }
    /**
     * A node paired with its paragraph offset.
     *
     */
    static final class PendingNode
    {
        private Node4 node;
        private int count;
        public PendingNode(Node4 node, int count)
        {
            this.node = node;
            this.count = count;
        }
        final Node4 getNode()
        {
            return node;
        }
        final int getCount()
        {
            return count;
        }
    }
    /**
     * Allows a range of nodes within a document to be walked.
     *
     */
    static final class NodeMatcher extends NodeTypeWalker
    {
        private ArrayList styleNames;
        private Paragraph2 rangeStart;
        private ArrayList offsets = new ArrayList();
        static TocFieldUpdater.PendingNode[] computeSlots(BarcodeResult range, ArrayList styleNames)
        {
            // Create the walk object and collect the matching nodes.
            TocFieldUpdater.NodeMatcher walk = new TocFieldUpdater.NodeMatcher(range, styleNames);
            ArrayList captures = walk.collectNodes();
            // Zip up the nodes and Offsets.
            TocFieldUpdater.PendingNode[] slots = new TocFieldUpdater.PendingNode[captures.size()];
            for (int i = 0; i < slots.length; i++)
            {
                Node4 node = (Node4)captures.get(i);
                // Offsets are added only when a node matches, so index i lines up with
                // captures.get(i).
                int offset = (Integer)walk.offsets.get(i);
                slots[i] = new TocFieldUpdater.PendingNode(node, offset);
            }
            return slots;
        }
        private NodeMatcher(BarcodeResult range, ArrayList styleNames)
        {
            // Visits node types 9 and 10, the same types TocBuilder treats as range start and end.
            super(range, new int[]{9, 10});
            this.styleNames = styleNames;
            rangeStart = (Paragraph2)range.getStartPosition().getNode().getAncestorByType(8);
        }

        @Override
        protected final boolean matchNode()
        {
            NamedVisitable style = (NamedVisitable)currentNode();
            // Require the name to be one of the collected style names.
            if (styleNames.indexOf(style.getName()) == -1) return false;
            int depth = 0;
            Node4 root = rangeStart.getParentNode();
			Node4 node = currentNode().getAncestorByType(8).getParentNode();
            // Only paragraphs that are siblings of the range's paragraph can be counted back to it.
            if (node != root) return false;

            Paragraph2 cursor = (Paragraph2)currentNode().getAncestorByType(8);
            // Counts sibling steps back to the range's paragraph. A node two paragraphs after it
            // gives 2, which applyUpdate reapplies after the field's paragraph.
            while (cursor != rangeStart)
            {
                cursor = (Paragraph2)cursor.getPreviousSibling();
                depth++;
            }
            Adapters.add(offsets, Integer.valueOf(depth));
            return true;
        }
    }
}
