package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for a node that keeps its children as a linked chain with references to the
 * first and the last child of the group.
 */
abstract class LinkedNodeBase extends LayoutNode {

    private LayoutNode first;
    private LayoutNode last;


    //#region Method: replaceChild

    @Override
    void replaceChild(LayoutNode next, LayoutNode previous, LayoutNode replacement)
        throws Exception {

        // Throws NullPointerException on a null replacement before any link changes; next and
        // previous may be null.
        replacement.getParent();
        if (null != next) {
            next.getParent();
        }
        if (null != previous) {
            previous.getParent();
        }

        // By default, when no anchor is given, choose the first node in the group.
        LayoutNode _anchor = previous;
        // The anchor falls back to first only when neither neighbour is given; in an empty group
        // it stays null and no link is set here.
        if ((null == previous) && (null == next)) {
            if (null != (LayoutNode) first) {
                _anchor = (LayoutNode) first;
            }
        }

        // Modify the linked chain

        if (null != _anchor) {
            // Place after the anchor
            replacement.setNext(_anchor.getNext());
            // The replacement goes on the anchor's getNext() side; the anchor's old next neighbour
            // is relinked to it below.
            replacement.setPrevious(_anchor);
        } else {
            if (null != next) {
                // Place before the given node
                replacement.setNext(next);
                replacement.setPrevious(next.getPrevious());
            }
        }

        // Point both neighbours back at the replacement so the chain is linked in both directions.
        if (null != replacement.getPrevious()) {
            replacement.getPrevious().setNext(replacement);
        }
        if (null != replacement.getNext()) {
            replacement.getNext().setPrevious(replacement);
        }

        // Update the group's first and last references.

        if (null != (LayoutNode) first) {
            // getNext() leads from last toward first, so a node inserted on first's next side
            // becomes the new first.
            if (first.getNext() == replacement) {
                first = replacement; // The replacement is now first
            }
        } else {
            first = replacement; // Only element
        }

        if (null != (LayoutNode) last) {
            // getPrevious() leads from first toward last, so a node inserted beyond last becomes
            // the new last.
            if (last.getPrevious() == replacement) {
                last = replacement; // The replacement is now last
            }
        } else {
            last = replacement; // Only element
        }

        // The parent is set only after the chain and the first and last references are consistent.
        replacement.setParent((LayoutNode) this);

    }

    //#endregion


    //#region Method: adoptChild

    /**
     * Unlinks the given child from the chain and clears its parent.
     * When the group becomes empty, this node is removed.
     *
     * @param adoptedChild the child to be unlinked
     */
    @Override
    void adoptChild(LayoutNode adoptedChild)
        throws Exception {

        // Remove group-wise references
        if (first == adoptedChild) {
            // getPrevious() steps from first toward last, so the following node takes over as
            // first.
            first = first.getPrevious(); // May be null
        }
        if (last == adoptedChild) {
            last = last.getNext(); // May be null
        }

        // Remove linkage references
        if (null != adoptedChild.getNext()) {
            // Join the two neighbours to each other so the chain closes over the gap.
            adoptedChild.getNext().setPrevious(adoptedChild.getPrevious());
        }
        if (null != adoptedChild.getPrevious()) {
            adoptedChild.getPrevious().setNext(adoptedChild.getNext());
        }
        // Clear the detached node's links so it keeps no references into this chain.
        adoptedChild.setNext((LayoutNode) null);
        adoptedChild.setPrevious(null);

            adoptedChild.setParent((LayoutNode) null);

        // Removing the only child sets both first and last to null, and the empty group removes
        // itself.
        if (null == (LayoutNode) first) // Last child has left
        {
            remove();
        }

    }

    //#endregion


    //#region Method: findMatching

    /**
     * Collects the nodes from the given start node (the first node when null) by following
     * getPrevious() links to the end of the chain.
     *
     * @param predecessor The starting node, or null for the first node
     * @param next        Not used
     * @return The collected nodes in traversal order
     */
    @Override
    final List findMatching(LayoutNode predecessor, LayoutNode next) {

        if (null == predecessor) {
            predecessor = (LayoutNode) first;
        }
        // Throws NullPointerException when no start node is given and the group is empty.
        predecessor.getParent();

        List result = new ArrayList();

        // The start node is included, then links are followed toward last.
        for (LayoutNode node = predecessor; null != node; node = node.getPrevious()) {
            com.belvovio.signature.internal.pdf.Adapters.addItem(result, node);
        }

        return result;

    }

    //#endregion


    //#region Method: addChild

    @Override
    void addChild(LayoutNode layoutNode)
        throws Exception {

        // Throws NullPointerException when this node has no parent or the child is null.
        getParent();
        layoutNode.getParent();

        // Insert a copy of this node into the parent, next to this node
        getParent().replaceChild((LayoutNode) this, null, copyNode());

        // Collect the nodes starting at the child's predecessor
        LayoutNode predecessor = layoutNode.getPrevious();
        if (null != predecessor) {
            List matched = this.findMatching(predecessor, null);

            // Process them in reverse order
            for (int i = matched.size() - 1; i >= 0; i--) {
                // Walks from the node nearest last back to the predecessor.
                LayoutNode containerNode = (LayoutNode) matched.get(i);
                containerNode.moveChildrenTo((LinkedNodeBase) null);
            }
        }

    }

    //#endregion


    //#region Method: refresh

    @Override
    final void refresh()
        throws Exception {

        getParent();

        // Without a previous sibling there is nothing to copy from.
        if (null == getPrevious()) {
            return;
        }

        this.setLayoutInfo(getPrevious().getLayoutInfo());

        List matched = getPrevious().findMatching(null, null);

        for (int i = 0; i < matched.size(); i++) {
            LayoutNode containerNode = (LayoutNode) matched.get(i);
            ((LayoutNode) containerNode).adoptChild((LayoutNode) null);
        }

    }

    //#endregion


    //#region Method: updateLayout

    /**
     * Runs two layout passes over the nodes of the group, each starting from the last node.
     */
    @Override
    void updateLayout()
        throws Exception {

        // First pass
        for (LayoutNode node = this.last; null != node; node = node.getNext()) {
            // Both passes walk from last toward first through getNext(); the second pass starts
            // only after the first has covered every node.
            node.relayoutFromLast();
        }

        // Second pass
        for (LayoutNode node = this.last; null != node; node = node.getNext()) {
            node.relayoutFromFirst();
        }

    }

    //#endregion


    //#region Property: First

    final LayoutNode getFirst() {
        return first;
    }

    //#endregion


    //#region Property: Last

    final LayoutNode getLast() {
        return last;
    }

    //#endregion


    //#region Property: IsEmpty

    final boolean isEmpty() {
        // A group is empty when it has no first child.
        return (null == first);
    }

    //#endregion


    //#region Property: Source

    final BlockLayoutNode getSource() {

        // Throws NullPointerException on an empty group, and IllegalStateException for any node
        // type other than the two handled.
        switch (first.getNodeType2()) {
            case 4: {
                // For this type the source comes from the first child of the first node.
                LinkedNodeBase element = (ChildNode2) first;
                return ((DocumentPart) element.first).getBlockNode();
            }
            case 32:
                return ((LayoutContext2) first).getBlockNode();
            default:
                throw new IllegalStateException();
        }

    }

    //#endregion

}
