/*
 * Removes the nodes of a range and can then join what is left on either side of the cut. Each
 * static entry point builds a BarcodeResult and hands it, with a join mode that defaults to 1, to
 * a new remover whose execute runs the TreeWalker2 traversal. During that traversal the three
 * hooks record nodes in two lists, and nothing is detached until the traversal has returned.
 * applyJoinMode then works on the recorded composites, and copyHeaderFooters carries headers and
 * footers between type-2 nodes. removeNodes is a separate helper that deletes a run of siblings
 * directly.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class BookmarkRangeRemover extends TreeWalker2 {
    /**
     * Filled by onLeaf and onLeaveComposite, then removed by execute in the order the nodes were
     * recorded.
     */
    private ArrayList nodesToRemove = new ArrayList();
    /**
     * Every composite that onEnterComposite saw, including ones later removed; the join loops skip
     * those by checking for a null parent.
     */
    private ArrayList compositeNodes = new ArrayList();
    /**
     * Accepted values are 0, 1 and 2. The value is checked only in applyJoinMode, so any other
     * value throws after the removal has already taken place.
     */
    private int joinMode;

    BookmarkRangeRemover(BarcodeResult range, int joinMode) {
        super(range);
        // Column ranges are rejected here, before any traversal or removal starts.
        if (range.isColumnRange()) {
            throw new IllegalArgumentException("Table column bookmark range removal is not supported.\r\nParameter name: range");
        }

        this.joinMode = joinMode;
    }

    /**
     * Removes startNode and each later sibling up to, but not including, endNode. A null endNode
     * removes everything from startNode to the end of its parent's children. A non-null endNode
     * must share startNode's parent.
     */
    static void removeNodes(Node3 startNode, Node3 endNode) {
        if (endNode != null && endNode.getParentNode() != startNode.getParentNode()) {
            throw new IllegalArgumentException("Start and end nodes must have the same parent.");
        }

        Node3 nextNode;
        for (Node3 curNode = startNode; curNode != endNode; curNode = nextNode) {
            // The next sibling is read before remove is called, so the loop does not rely on the
            // links of a node that has just been detached.
            nextNode = curNode.getNextSibling();
            curNode.remove();
        }
    }

    static void removeRange(Node3 startNode, Node3 endNode) throws Exception {
        // Both ends are included, and join mode 1 is used through removeBounded.
        removeBounded(startNode, true, endNode, true);
    }

    static void removeBounded(Node3 startNode, boolean includeStart, Node3 endNode, boolean includeEnd) throws Exception {
        removeBoundedWithMode(startNode, includeStart, endNode, includeEnd, 1);
    }

    static void removeBoundedWithMode(Node3 startNode, boolean includeStart, Node3 endNode, boolean includeEnd, int joinMode) throws Exception {
        removeRangeWithMode(new BarcodeResult(startNode, includeStart, endNode, includeEnd), joinMode);
    }

    /**
     * The constructor throws for column ranges before execute runs.
     */
    static void removeRangeWithMode(BarcodeResult range, int joinMode) throws Exception {
        BookmarkRangeRemover helper;
        (helper = new BookmarkRangeRemover(range, joinMode)).execute();
    }

    final void execute() throws Exception {
        // Only collects nodes; removal waits until the walk is over, so the tree is not changed
        // while it is being traversed.
        traverse();
        BookmarkRangeRemover self = this;
        Iterator iterator = nodesToRemove.iterator();

        while (iterator.hasNext()) {
            Node3 node;
            (node = (Node3) iterator.next()).remove();
        }

        // The join runs after removal, so the previous siblings it looks at are the nodes that
        // survived.
        applyJoinMode(joinMode);
    }

    // Mode 1 moves the content of each partly removed composite into its previous sibling,
    // mode 2 moves the previous sibling's content into the composite.
    final void applyJoinMode(int mode) {
        switch (mode) {
            case 0:
                return;
            case 1: {
                BookmarkRangeRemover self = this;
                Iterator iterator = compositeNodes.iterator();

                while (iterator.hasNext()) {
                    CompositeNode composite;
                    Node3 previous;
                    // A composite is joined only if it is still attached, has a previous sibling,
                    // and that sibling's node type is neither 5 nor 28.
                    if ((composite = (CompositeNode) iterator.next()).getParentNode() != null && (previous = composite.getPreviousSibling()) != null && previous.getNodeType() != 5 && previous.getNodeType() != 28) {
                        Node3 insertAfter;
                        // For a composite sibling, content goes after its last child. For a leaf
                        // sibling, content goes into the leaf's parent right after the leaf, so
                        // leaf L under parent P receives the copies as siblings following L.
                        if (previous.isComposite()) {
                            insertAfter = ((CompositeNode) previous).getLastChild();
                        } else {
                            insertAfter = previous;
                            previous = previous.getParentNode();
                        }

                        // Type-2 nodes are joined through their bodies rather than their direct
                        // children.
                        if (composite.getNodeType() == 2) {
                            NodeCursor previousSection = (NodeCursor) previous;
                            NodeCursor section;
                            NodeContainer body = (section = (NodeCursor) composite).getBody();
                            NodeContainer previousBody;
                            (previousBody = previousSection.getBody()).insertRangeCopy(body.getFirstChild(), (Node3) null, previousBody.getLastChild());
                            // Headers and footers of the node being dropped pass to the node that
                            // follows it, but only where copyHeaderFooters allows.
                            if (section.getNextSibling() != null) {
                                copyHeaderFooters(section, (NodeCursor) section.getNextSibling());
                            }
                        } else {
                            ((CompositeNode) previous).insertRangeCopy(composite.getFirstChild(), (Node3) null, insertAfter);
                        }

                        // The composite is removed only after its content has been copied out.
                        composite.remove();
                    }
                }

                return;
            }
            case 2: {
                BookmarkRangeRemover self = this;
                Iterator iterator = compositeNodes.iterator();

                while (iterator.hasNext()) {
                    CompositeNode composite;
                    // Unlike mode 1, the previous sibling must itself be composite, because its
                    // children are moved into this composite.
                    if ((composite = (CompositeNode) iterator.next()).getParentNode() != null && composite.getPreviousSibling() != null && composite.getPreviousSibling().isComposite()) {
                        // A non-composite previous sibling is not joined, so the composite and its
                        // parent are kept.
                        CompositeNode previous = (CompositeNode) composite.getPreviousSibling();
                        if (composite.getNodeType() == 2) {
                            NodeCursor previousSection = (NodeCursor) previous;
                            NodeCursor section = (NodeCursor) composite;
                            NodeContainer previousBody = previousSection.getBody();
                            NodeContainer body = section.getBody();
                            // Moves, rather than copies, the previous body's children in front of
                            // this body's first child, so the previous content comes first.
                            body.insertRange(previousBody.getFirstChild(), (Node3) null, body.getFirstChild());
                            // Here the previous node's headers and footers go to the surviving
                            // node, which keeps its own unless they are missing or linked.
                            copyHeaderFooters(previousSection, section);
                        } else {
                            composite.insertRange(previous.getFirstChild(), (Node3) null, composite.getFirstChild());
                        }

                        // The previous node is removed once its children have been moved out.
                        previous.remove();
                    }
                }

                return;
            }
            default:
                throw new IllegalArgumentException("Parameter name: joinMode");
        }
    }

    // Copies the source's headers and footers where the target has none of that type or only a linked one.
    private static void copyHeaderFooters(NodeCursor source, NodeCursor target) {
        // Iterates over an array taken before the loop, so the additions made to the target during
        // the loop do not affect the iteration.
        HeaderFooter[] sourceItems = source.getColumnLayout().toArray();
        HeaderFooter[] itemsCopy = sourceItems;
        HeaderFooter[] items = sourceItems;

        for (int i = 0, length = sourceItems.length; i < length; i++) {
            HeaderFooter sourceItem = items[i];

            HeaderFooter existing;
            // Each header/footer type is looked up in the target separately. A linked target entry
            // is removed before the source item is added, so the target ends with one entry of
            // that type.
            if ((existing = target.getColumnLayout().findByType(sourceItem.getHeaderFooterType())) == null || existing.isLinkedToPrevious()) {
                if (existing != null) {
                    existing.remove();
                }

                target.getColumnLayout().add(sourceItem);
            }
        }
    }

    @Override
    protected final void onLeaveComposite() {
        // Records the composite for removal in execute.
        Adapters.add(nodesToRemove, getCurrentNode());
    }

    @Override
    protected final void onEnterComposite() {
        // Records every entered composite as a candidate for applyJoinMode.
        Adapters.add(compositeNodes, getCurrentNode());
    }

    @Override
    protected final void onLeaf() {
        // Records the leaf for removal in execute.
        Adapters.add(nodesToRemove, getCurrentNode());
    }
}
