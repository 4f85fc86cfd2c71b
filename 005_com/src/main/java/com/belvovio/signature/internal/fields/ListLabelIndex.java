/*
 * Maps paragraphs and other nodes to a pair of frame-based indexes packed into one int, the first
 * in the low 16 bits and the last in the high 16 bits, and hands out the low word. attach binds a
 * document and registers this index on its layout document, and register fills a node-to-layout
 * map that the computation reads. The first getNodeIndex call runs the steps in fixed order:
 * paragraphs with usable layouts get values, the rest borrow from later nodes, single-frame
 * paragraphs pass their value to their contents, spanning paragraphs are split frame by frame, and
 * composites take the range of their children. Results stay cached until clear or attach.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ObjectIntMap;

/**
 * Computes the indexes of list labels in a document.
 */
public class ListLabelIndex {
    private Document2 document;
    /**
     * Node-to-layout map filled by register and emptied by clear; collectCandidates and
     * assignFromOverflow read it.
     */
    private HashMap layoutMap;
    /**
     * Null means not yet computed; each value packs the first index in the low 16 bits and the
     * last in the high 16 bits.
     */
    private ObjectIntMap labelCounts; //     Cache for computed indexes.
    /**
     * Parallel snapshot of labelCounts' keys and values, made by buildArrays.
     */
    private Object[] nodes;
    private int[] values;

    /**
     * Creates a new instance of the ListLabelIndex class.
     *
     * @param document - list items in this document will be enumerated.
     */
    public ListLabelIndex(Document2 document) {
        attach(document);
    }

    /**
     * Returns an index of a list label.
     *
     * @param listItemParagraph - The paragraph containing the label to find the index of.
     */
    public int getNodeIndex(Node4 listItemParagraph) throws Exception {
        ensureComputed();
        int index;
        // Example: a cached 0x00030001 (first 1, last 3) returns 1; a node with no entry after
        // computation returns 0.
        if (ObjectIntMap.isMissing(index = labelCounts.get(listItemParagraph))) {
            return 0;
        } else {
            return index & 65535;
        }
    }

    public void clear() {
        layoutMap = new HashMap();
        labelCounts = null;
    }

    /**
     * Binds this instance to the document.
     */
    public void attach(Document2 document) {
        // Unbinds the index currently held by the old document and by the new one before taking
        // the new one.
        detachDocument(this.document);
        detachDocument(document);
        this.document = document;
        if (this.document != null) {
            // Sets the reverse link; an existing page layout is cleared, and clear then empties
            // the layout map and the cached indexes.
            this.document.getLayoutDocument().attach(this);
            if (this.document.hasPageLayout()) {
                this.document.clearPageLayout();
            }
        }
        clear();
    }

    /**
     * Removes the reverse reference from a document to the index.
     */
    private static void detachDocument(Document2 doc) {
        if (doc == null || doc.getLayoutDocument().getIndex() == null) {
            return;
        }
        // Clears the other index's document field as well, so once its cache is cleared,
        // ensureComputed on that index throws until it is reattached.
        doc.getLayoutDocument().getIndex().document = null;
        doc.getLayoutDocument().attach(null);
    }

    /**
     * Computes indexes of all list labels and stores them in labelCounts.
     */
    private void ensureComputed() throws Exception {
        if (labelCounts != null) {
            return;
        }
        if (document == null) {
            throw new IllegalStateException("This instance is not attached to a document.");
        }
        // Builds the page layout only when none exists yet.
        if (document.findPageLayout(false) == null) {
            document.updatePageLayout();
        }
        // Order matters: buildArrays snapshots what collectCandidates stored, collectOverflow
        // works from that snapshot, assignFromOverflow handles only what collectOverflow set
        // aside, and computeIndex then walks from the document root to fill every composite still
        // without a value.
        labelCounts = new ObjectIntMap();
        collectCandidates();
        buildArrays();
        ObjectIntMap overflow = collectOverflow();
        assignFromOverflow(overflow);
        computeIndex(document);
    }

    /**
     * Finds all paragraphs with list labels and filters out labels with known values.
     */
    private void collectCandidates() {
        ArrayList questionableParagraphs = new ArrayList();
        // Walks every type 8 node; those under a type 4 ancestor are skipped, matching register,
        // which never maps such nodes.
        Iterator paragraphCollection = document.createIterator(8, true).iterator();
        while (paragraphCollection.hasNext()) {
            Paragraph2 paragraph;
            if ((paragraph = (Paragraph2) paragraphCollection.next()).getAncestorByType(4) != null) {
                continue;
            }
            LayoutItem paragraphLayout = (LayoutItem) getLayout(paragraph);
            // A layout counts only when it exists, is not placed, and its page's container has a
            // frame.
            boolean layoutIsCacheable = paragraphLayout != null && !paragraphLayout.isPlaced();
            FrameBase frame = layoutIsCacheable ? paragraphLayout.getLayoutPage().getContainer().getFrame() : null;
            if (layoutIsCacheable && frame != null) {
                // Example: container frame index 0 and paragraph frame index 2 give low word 1 and
                // high word 3, stored as 0x00030001; the +1 keeps each stored index at 1 or more.
                int labelsFrame = frame.getIndex() + 1;
                int catchedSection = paragraphLayout.getFrame().getIndex() + 1;
                labelCounts.set(paragraph, (catchedSection << 16) | labelsFrame);
                continue;
            }
            Adapters.add(questionableParagraphs, paragraph);
        }
        // Remaining paragraphs, in iteration order, search forward in their owner container for
        // the first node with a value and take its high word for both halves; setting the cursor
        // to null marks a hit, and with no hit they get 1 and 1.
        for (Paragraph2 currentParagraph : (ArrayList<Paragraph2>) questionableParagraphs) {
            NodeCursor paragraphCursor;
            (paragraphCursor = new NodeCursor(currentParagraph)).moveToStart();
            while (paragraphCursor.moveNext(currentParagraph.getOwnerContainer(), false, true, false, false, false)) {
                int numLabCount;
                if (!ObjectIntMap.isMissing(numLabCount = labelCounts.get(paragraphCursor.getNode()))) {
                    labelCounts.set(currentParagraph, (getHighWord(numLabCount) << 16) | getHighWord(numLabCount));
                    paragraphCursor = null;
                    break;
                }
            }
            if (paragraphCursor != null) {
                labelCounts.set(currentParagraph, (1 << 16) | 1);
            }
        }
    }

    /**
     * Copies the entries of labelCounts into two arrays.
     */
    private void buildArrays() {
        // collectOverflow adds entries to labelCounts while it loops, so it walks these fixed
        // arrays instead of the map.
        nodes = new Object[labelCounts.getCount()];
        values = new int[labelCounts.getCount()];
        ObjectIntMap.Enumerator labelEnumerator = labelCounts.getEnumerator();
        int paragraphIndex = 0;
        while (labelEnumerator.moveNext()) {
            nodes[paragraphIndex] = labelEnumerator.getKey();
            values[paragraphIndex] = labelEnumerator.getValue();
            paragraphIndex++;
        }
    }

    /**
     * Collects all paragraphs where list labels are spread across multiple frames.
     */
    private ObjectIntMap collectOverflow() {
        ObjectIntMap overflow = new ObjectIntMap();
        for (int intervalIndex = 0; intervalIndex < nodes.length; intervalIndex++) {
            Object paragraphObject = nodes[intervalIndex];
            int currentLabCount = values[intervalIndex];
            Paragraph2 currentParagraph = (Paragraph2) paragraphObject;
            currentParagraph.getParentNode();
            int labelCount = currentLabCount & 65535;
            int lastLabCount = getHighWord(currentLabCount);
            NodeCursor paragraphCursor = new NodeCursor(currentParagraph);
            // Equal halves mean the paragraph lies in one frame: every node inside it without a
            // value gets the same pair, and on a node that already has one the cursor moves to
            // that node's end.
            if (labelCount == lastLabCount) {
                while (paragraphCursor.moveNext(currentParagraph, true, true, true, false, false)) {
                    if (labelCounts.containsKey(paragraphCursor.getNode())) {
                        if (paragraphCursor.getNode() instanceof Paragraph2) {
                            paragraphCursor.getNode().getAncestorByType(8);
                        }
                        paragraphCursor.moveToEnd();
                        continue;
                    }
                    labelCounts.set(paragraphCursor.getNode(), labelCount | (lastLabCount << 16));
                }
                continue;
            }
            // Differing halves mean the paragraph spans frames, so assignFromOverflow splits it.
            overflow.add(paragraphObject, currentLabCount);
        }
        return overflow;
    }

    /**
     * Computes index for list labels with multiple value opportunities in the given map.
     */
    private void assignFromOverflow(ObjectIntMap splitList) {
        // For each spanning paragraph, passes run from the last index down to the first, moving to
        // the parent frame after each pass; the cursor is shared across passes, so each pass
        // continues where the previous one stopped.
        ObjectIntMap.Enumerator splitListEnumerator = splitList.getEnumerator();
        while (splitListEnumerator.moveNext()) {
            splitListEnumerator.getKey();
            Paragraph2 overflowParagraph = (Paragraph2) splitListEnumerator.getKey();
            int labelFirstIndex = splitListEnumerator.getValue() & 65535;
            int labelLastIndex = getHighWord(splitListEnumerator.getValue());
            NodeCursor paragraphCursor;
            (paragraphCursor = new NodeCursor(overflowParagraph)).moveToEnd();
            OffsetLocator nodeFinder = new OffsetLocator();
            ColorProperty2 firstFragmentLayout = (ColorProperty2) getLayout(overflowParagraph);
            ContainerBox tighterContainerBox = (ContainerBox) firstFragmentLayout.getContainerBox();
            FrameBase tightestFrame = tighterContainerBox.getFrame();
            while (labelLastIndex >= labelFirstIndex) {
                // Skip the boxes of the same level that lie in the current frame.
                while (tighterContainerBox != null && tighterContainerBox.getLevel() == firstFragmentLayout.getLevel() && tighterContainerBox.getFrame() == tightestFrame) {
                    tighterContainerBox = tighterContainerBox.getNextBox();
                }
                // A next box on another level leaves this pass with no target node.
                if (tighterContainerBox != null && tighterContainerBox.getLevel() != firstFragmentLayout.getLevel()) {
                    tighterContainerBox = null;
                }
                Node4 tighterParagraph = null;
                int tighterLabCount = 0;
                if (tighterContainerBox != null) {
                    // The locator yields a node in the paragraph and an offset for that box.
                    nodeFinder.locate(tighterContainerBox, overflowParagraph);
                    tighterParagraph = nodeFinder.getFoundNode();
                    tighterLabCount = nodeFinder.getOffset();
                }
                while (paragraphCursor.moveNext(overflowParagraph, false, true, false, false, false)) {
                    // Each node passed gets the current index in both halves; at the located node
                    // the low word drops by one, and the high word too when the offset is 0 or
                    // less. Example: index 3 stores 0x00030003, then 0x00030002, and with offset
                    // 0, 0x00020002.
                    labelCounts.set(paragraphCursor.getNode(), labelLastIndex | (labelLastIndex << 16));
                    if (paragraphCursor.getNode() != tighterParagraph) {
                        continue;
                    }
                    if (tighterContainerBox != null) {
                        labelCounts.set(paragraphCursor.getNode(), labelCounts.get(paragraphCursor.getNode()) - 1);
                        if (tighterLabCount <= 0) {
                            labelCounts.set(paragraphCursor.getNode(), labelCounts.get(paragraphCursor.getNode()) - (1 << 16));
                        }
                    }
                    // Without a located node the cursor runs to the paragraph's end in this pass.
                    break;
                }
                labelLastIndex--;
                tightestFrame = (FrameBase) tightestFrame.parentFrame;
            }
        }
    }

    /**
     * Computes index for the specified node and caches it in labelCounts.
     *
     * @return - The computed index.
     */
    private int computeIndex(Node4 node) {
        int paddingIndex;
        if (!ObjectIntMap.isMissing(paddingIndex = labelCounts.get(node))) {
            return paddingIndex;
        }
        // Composite: the low word is the minimum of the children's low words and the high word the
        // maximum of their high words, skipping type 4 children. Example: children 0x00020001 and
        // 0x00030002 give 0x00030001, which is stored.
        if (((CompositeNode) node).hasChildNodes()) {
            // These starting values of 65535 and 0 remain when every child is of type 4.
            paddingIndex = 65535;
            int truncFlag = 0;
            for (Node4 iteratorNode = ((CompositeNode) node).getFirstChild(); iteratorNode != null; iteratorNode = iteratorNode.getNextSibling()) {
                if (iteratorNode.getNodeType() == 4) {
                    continue;
                }
                int childIndex = computeIndex(iteratorNode);
                int firstIndex;
                if ((firstIndex = childIndex & 65535) < paddingIndex) {
                    paddingIndex = firstIndex;
                }
                if (getHighWord(childIndex) > truncFlag) {
                    truncFlag = getHighWord(childIndex);
                }
            }
            paddingIndex |= (truncFlag & 65535) << 16;
            labelCounts.set(node, paddingIndex);
        } else {
            // A leaf defaults to 1 and 1 and takes the value of the nearest later node that has one.
            // Only the composite branch stores its result.
            paddingIndex = (1 << 16) | 1;
            for (NodeCursor paragraphCursor = new NodeCursor(node); paragraphCursor.moveNext(node.getOwnerContainer(), false, true, false, false, false); ) {
                int numLabCount;
                if (!ObjectIntMap.isMissing(numLabCount = labelCounts.get(paragraphCursor.getNode()))) {
                    paddingIndex = numLabCount;
                    break;
                }
            }
        }
        return paddingIndex;
    }

    /**
     * Associates a container with a layout item.
     */
    final void register(Node4 node, LayoutItem layout) {
        // Nodes under a type 4 ancestor are never mapped, so getLayout returns null for them.
        if (node.getAncestorByType(4) != null) {
            return;
        }
        layoutMap.put(node, layout);
    }

    /**
     * Gets a layout item by a container.
     */
    private TreeNode getLayout(Node4 node) {
        return (TreeNode) layoutMap.get(node);
    }

    private static int getHighWord(int number) {
        // Widening to long and masking keeps the result in 0 to 65535 even when the sign bit is
        // set; 0x00030001 gives 3.
        return (int) (((long) number) >> 16) & 65535;
    }
}
