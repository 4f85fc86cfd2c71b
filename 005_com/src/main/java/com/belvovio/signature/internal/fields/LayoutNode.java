/*
 * Abstract base for layout-tree nodes, holding doubly linked sibling pointers, a cached owning
 * story, layout info and a dirty flag. The base child accessors return null and their setters do
 * nothing, so only subclasses that override them hold children. linkNode and unlinkChild keep
 * sibling pointers and the first/last ends consistent, and set or clear each child's listener,
 * which acts as its parent. Moving a node detaches its children from their elements, hands this
 * node to a destination, then rebuilds an element for each child through createBox. Ancestor
 * queries walk getListener() upward and test node-type values.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.engine.document.fields.support.CharsetConstant;

import java.util.ArrayList;
import java.util.List;

abstract class LayoutNode extends ChannelBase {
    private StoryBase storyInfo;
    private CachedHashObject layoutInfo;
    /**
     * Exposed as isConnected/setActive; clearDirty resets it and propagates the reset upward.
     */
    private boolean dirty;
    private LayoutNode previous;
    private LayoutNode next;

    @Override
    final boolean isConnected() {
        return this.dirty;
    }

    @Override
    final void setActive(boolean value) {
        this.dirty = value;
    }

    /**
     * The first ancestor whose type has bit 1 set, including this node, is cached on the first
     * call and reused afterwards.
     */
    @Override
    StoryBase getOwner() {
        if (this.storyInfo == null) {
            this.storyInfo = (StoryBase) findAncestor(1);
        }

        return this.storyInfo;
    }

    abstract int getNodeType2();

    TreeNode getFirstChild() {
        return null;
    }

    void setFirstChild(TreeNode value) {
    }

    TreeNode getLastChild() {
        return null;
    }

    void setLastChild(TreeNode value) {
    }

    final CachedHashObject getLayoutInfo() {
        return layoutInfo;
    }

    /**
     * The identity check keeps updateLayout from running for an unchanged value; the base
     * updateLayout throws, so subclasses that store layout info must override it.
     */
    void setLayoutInfo(CachedHashObject value) throws Exception {
        if (this.layoutInfo == value) {
            return;
        }

        this.layoutInfo = value;
        updateLayout();
    }

    boolean hasNoChildren() {
        if (null == getFirstChild()) {
            return true;
        }

        return false;
    }

    LayoutNode copyNode() throws Exception {
        throw new IllegalStateException();
    }

    /**
     * A null destination defaults to the parent's previous sibling. Children are collected before
     * anything is detached, removed from their elements in forward order, then given new boxes
     * after this node is handed to the destination with its first child as reference.
     */
    void moveChildrenTo(LinkedNodeBase destNode) throws Exception {
        getListener();

        if (destNode == null) {
            destNode = (LinkedNodeBase) getListener().previous;
        }

        getListener();

        List nodeList = collectChildren(null, null);

        for (int i = 0; i < nodeList.size(); i++) {
            ((TreeNode) nodeList.get(i)).getElement().removeChild((TreeNode) nodeList.get(i), true);
        }

        getListener().adoptChild(this);
        destNode.replaceChild(null, destNode.getFirst(), this);

        for (int i = 0; i < nodeList.size(); i++) {
            LayoutElement parentBox = createBox((TreeNode) nodeList.get(i));
            parentBox.appendChild((TreeNode) nodeList.get(i));
        }
    }

    /**
     * Mirrors moveChildrenTo: the destination defaults to the parent's next sibling, children are
     * detached in reverse order, and the destination's last child is the reference.
     */
    void moveChildrenToEnd(LinkedNodeBase destNode) throws Exception {
        getListener();

        if (destNode == null) {
            destNode = (LinkedNodeBase) getListener().next;
        }

        getListener();

        List nodeList = collectChildren(null, null);
        for (int i = nodeList.size() - 1; i >= 0; i--) {
            ((TreeNode) nodeList.get(i)).getElement().removeChild((TreeNode) nodeList.get(i), true);
        }

        getListener().adoptChild(this);
        destNode.replaceChild(destNode.getLast(), null, this);

        for (int i = 0; i < nodeList.size(); i++) {
            LayoutElement parentBox = createBox((TreeNode) nodeList.get(i));
            parentBox.appendChild((TreeNode) nodeList.get(i));
        }
    }

    void refresh() throws Exception {
        throw new IllegalStateException();
    }

    void addChild(LayoutNode node) throws Exception {
        throw new IllegalStateException();
    }

    /**
     * Special case: a type-32 node under a type-16 parent, followed by a type-4 sibling and
     * preceded by a leading LayoutHelper with exactly one child. If that helper's non-empty
     * container holds a single ImageBox of span type 21577, the container is switched to mode 3
     * before the node is detached.
     */
    void remove() throws Exception {
        LayoutHelper icast;
        if (this.getNodeType2() == 32 && (icast = (LayoutHelper) this).getListener() != null && icast.getListener().getNodeType2() == 16) {
            LayoutNode nextNode = ((LayoutNode) icast).next;
            if (nextNode != null && nextNode.getNodeType2() == 4) {
                LayoutNode previousNode = ((LayoutNode) icast).previous;
                if (previousNode != null && previousNode.hasNoPrevious() && previousNode instanceof LayoutHelper) {
                    LayoutHelper previousBox = (LayoutHelper) previousNode;
                    if (!previousBox.hasNoChildren() && previousBox.getFirstChild() == previousBox.getLastChild()) {
                        ContainerBox container = previousBox.getContainerBox();
                        if (container != null && container.getListener() != null && !container.isEmpty()) {
                            if ((ImageBox) container.getFirstChild() == (ImageBox) container.getLastChild() && ((ImageBox) container.getFirstChild()).getSpanType() == 21577) {
                                container.setMode(3);
                            }
                        }
                    }
                }
            }
        }

        if (null != getListener()) {
            getListener().adoptChild(this);
        }
    }

    // Remove a node link from its parent
    void unlinkChild(TreeNode child) throws Exception {
        child.getListener();

        // Neighbours are bridged first, and the ends move only if the child was an end, so
        // removing the only child leaves both first and last null.
        if (child.next != null) {
            child.next.previous = child.previous;
        }

        if (child.previous != null) {
            child.previous.next = child.next;
        }

        if (child == getFirstChild()) {
            setFirstChild(child.next);
        }

        if (child == getLastChild()) {
            setLastChild(child.previous);
        }

        // Clearing the listener stops collectChildren and the content searches from counting the
        // child here; its own next and previous still point at the old neighbours.
        child.setListener((LayoutNode) null);
    }

    /**
     * Starting at start or the first child, this collects siblings owned by this node, skips nodes
     * with no listener and stops at the first node owned by another parent. For example, A(this),
     * B(null), C(this), D(other) gives [A, C].
     */
    List collectChildren(TreeNode start, TreeNode end) {
        if (start == null) {
            start = getFirstChild();
        }

        List nodeList = new ArrayList();

        for (TreeNode node = start; node != null; node = node.next) {
            if (this == node.getListener()) {
                Adapters.addItem(nodeList, node);
                if (node == null) {
                    break;
                }
            } else if (null != node.getListener()) {
                break;
            }
        }

        return nodeList;
    }

    // Insert node before or after specified reference node
    void insertNode(TreeNode referenceNode, TreeNode refNodeRef, TreeNode node, boolean addChild) throws Exception {
        node.getListener();

        // The ends are passed in mutable holders because linkNode may move either of them; the
        // results are written back afterwards.
        TreeNode first = getFirstChild();
        TreeNode last = getLastChild();

        CharsetConstant<TreeNode> firstRef = new CharsetConstant<TreeNode>(first);
        CharsetConstant<TreeNode> lastRef = new CharsetConstant<TreeNode>(last);

        linkNode(referenceNode, refNodeRef, node, firstRef, lastRef);

        first = firstRef.get();
        last = lastRef.get();

        setFirstChild(first);
        setLastChild(last);

        // A node with no element gets one only on request, built by createBox, which throws in the
        // base class.
        if (node.getElement() == null && addChild) {
            LayoutElement parentBox = createBox(node);
            parentBox.appendChild(node);

            node.getElement();
        }
    }

    LayoutElement createBox(TreeNode node) throws Exception {
        throw new IllegalStateException();
    }

    /**
     * Returns early when already clean, so propagation stops at the first clean ancestor; a root
     * node without a listener clears its connection instead.
     */
    void clearDirty() {
        if (!dirty) {
            return;
        }

        dirty = false;

        if (null != getListener()) {
            getListener().clearDirty();
        } else {
            getConnection().clearDirty();
        }
    }

    void updateLayout() throws Exception {
        throw new IllegalStateException();
    }

    /**
     * Nothing happens when the last child is missing or has no element; otherwise the walk goes
     * backward, detaching each child from its element.
     */
    void relayoutFromLast() throws Exception {
        if (null == getLastChild() || null == getLastChild().getElement()) {
            return;
        }

        for (TreeNode j = getLastChild(); j != null; j = j.previous) {
            j.getElement().removeChild(j, true);
        }
    }

    /**
     * Walks from the last child backward, giving each child a new box.
     */
    void relayoutFromFirst() throws Exception {
        getListener();

        for (TreeNode j = getLastChild(); j != null; j = j.previous) {
            j.getElement();
            LayoutElement parent = createBox(j);
            parent.appendChild(j);
        }
    }

    void replaceChild(LayoutNode oldNode, LayoutNode refNode, LayoutNode newNode) throws Exception {
    }

    void adoptChild(LayoutNode value) throws Exception {
    }

    List findMatching(LayoutNode node, LayoutNode condition) {
        return null;
    }

    final LayoutNode getPrevious() {
        return this.previous;
    }

    final void setPrevious(LayoutNode value) {
        this.previous = value;
    }

    final LayoutNode getNext() {
        return this.next;
    }

    final void setNext(LayoutNode value) {
        this.next = value;
    }

    final boolean hasNoPrevious() {
        getListener();
        if (null == previous) {
            return true;
        }

        return false;
    }

    final boolean hasNoNext() {
        getListener();
        if (null == next) {
            return true;
        }

        return false;
    }

    // Add a node link to specified parent
    final void linkNode(TreeNode anchor1, TreeNode anchor2, TreeNode node, CharsetConstant<TreeNode> first, CharsetConstant<TreeNode> last) {
        // An anchor2 inserts the node before it; otherwise an anchor1 inserts it after that node.
        // With neither anchor, the node's pointers are left as they are and it only becomes an end
        // of an empty list.
        if (anchor2 != null) {
            node.next = anchor2;
            node.previous = anchor2.previous;
            node.next.previous = node;

            if (node.previous != null) {
                node.previous.next = node;
            }
        } else if (anchor1 != null) {
            node.previous = anchor1;
            node.next = anchor1.next;
            node.previous.next = node;

            if (node.next != null) {
                node.next.previous = node;
            }
        }

        // An end moves to the node when the list was empty or the node now sits beyond the old
        // end. For example, in [A] with anchor2 A, A.previous is node, so first becomes node and
        // last stays A.
        if (null == first.get() || first.get().previous == node) {
            first.set(node);
        }

        if (null == last.get() || last.get().next == node) {
            last.set(node);
        }

        node.setListener(this);
    }

    final RootSettings getRootSettings() {
        return this.getConnection().getRootHolder().getRootSettings();
    }

    final void setRootState(int p) {
        this.getConnection().getRootHolder().setRootState(p);
    }

    final void resetRootState() {
        this.getConnection().getRootHolder().resetRootState();
    }

    /**
     * The test is a bitwise AND, so the search starts with this node and a mask may combine
     * several types; it returns null when no ancestor matches.
     */
    final LayoutNode findAncestor(int nodeType) {
        for (LayoutNode ancestor = this; ancestor != null; ancestor = ancestor.getListener()) {
            if ((ancestor.getNodeType2() & nodeType) != 0) {
                return ancestor;
            }
        }

        return null;
    }

    /**
     * Counts type-4 nodes from this node upward and stops at the first type-2 node. For example, 4
     * → 8 → 4 → 2 gives 2.
     */
    final int countAncestorsOfType() {
        int result = 0;
        for (LayoutNode ancestor = this; ancestor != null; ancestor = ancestor.getListener()) {
            if (ancestor.getNodeType2() == 2) {
                break;
            }

            if (ancestor.getNodeType2() == 4) {
                result++;
            }
        }

        return result;
    }

    /**
     * Scans forward from child, only while nodes still belong to this parent, and returns the
     * first one that has an element.
     */
    final TreeNode findFirstContent(TreeNode child) {
        child.getListener();

        for (TreeNode node = child; node != null && this == node.getListener(); node = node.next) {
            if (null != node.getElement()) {
                return node;
            }
        }

        return null;
    }

    /**
     * Same scan as findFirstContent, run backward through previous links.
     */
    final TreeNode findLastContent(TreeNode child) {
        child.getListener();

        for (TreeNode node = child; node != null && this == node.getListener(); node = node.previous) {
            if (null != node.getElement()) {
                return node;
            }
        }

        return null;
    }

    final StoryBase2 getSection() {
        return (StoryBase2) this.findAncestor(2);
    }

    /**
     * Applies only to a type-8 node whose grandparent is type 2 or a type-32 node whose parent is
     * type 2. A type-8 node with no previous sibling falls back to its parent's previous sibling,
     * and a type-4 predecessor yields its first child.
     */
    final LayoutNode getPrecedingContainer() {
        boolean appliesToHeaderAndFooter = this.getNodeType2() == 8 && getListener().getListener().getNodeType2() == 2 || this.getNodeType2() == 32 && this.getListener().getNodeType2() == 2;
        if (!appliesToHeaderAndFooter) {
            return null;
        }

        LayoutNode prevNode = this.previous;
        if (prevNode == null && this.getNodeType2() == 8) {
            prevNode = this.getListener().previous;
        }

        if (prevNode == null) {
            return null;
        }

        switch (prevNode.getNodeType2()) {
            case 4:
                return (DocumentPart) ((ChildNode2) prevNode).getFirst();
            case 8:
            case 32:
                return prevNode;
            default:
                throw new IllegalStateException("Unexpected layout type.");
        }
    }
}
