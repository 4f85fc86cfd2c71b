/*
 * Keeps a tree of layout nodes, one per field, with a NodeUpdater container at the root that is
 * found by walking parent links. createChild builds each node: the container's listeners may swap
 * the field or choose the update step, and a locked field gets no node. In a pass, resetChildren
 * clears each child's state. appendChild then matches children to incoming sources through the
 * lastAdded cursor and marks them pending, and assignState gives pending children a state. finish
 * locks children still pending and detaches those with no state. Style and flag bits rise through
 * outer parents, and beginCanvas shares one open canvas per node.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Disposable;

final class LayoutNode2 extends TreeNode2<LayoutNode2>
{
    private Field2 element;
    private int areaKind;
    private boolean detached;
    private boolean fixed;
    /**
     * Open canvas shared by every handle that beginCanvas returns; null while none is open.
     */
    private BigDecimal2 canvas;
    /**
     * Null after resetChildren, then pendingMarker once adopted, then a TextElement2 from
     * assignState or a LockHandle from finish. A null state at finish detaches the node.
     */
    private Object state;

    /**
     * True if the element's type is a block type, or if a child with the flag has been propagated
     * into this node.
     */
    private boolean hasStyle;
    /**
     * Area 0 adds value 2 and area 1 adds value 1. Every outer parent of the node also receives
     * value 2.
     */
    private int areaFlags = 0;
    private int flags = 0;

    private boolean measured;
    private boolean arranged;
    private boolean pinned;
    private int order;
    private int extraSize;

    /**
     * Cursor for appendChild: the child matched or created most recently in the current pass.
     * finish clears it.
     */
    private LayoutNode2 lastAdded;
    private boolean dirty;

    /**
     * Appends the node as the last child of the container, since reference is null and isNext is
     * true. A locked field yields null.
     */
    static LayoutNode2 create(Field2 field, NodeUpdater context) throws Exception
    {
        LayoutNode2 node = createChild(field, false, context, null, true);

        if (node != null)
            node.dirty = true;

        return node;
    }

    private static LayoutNode2 createChild(Field2 node, boolean fixed, TreeNode2 owner, LayoutNode2 reference, boolean isNext) throws Exception
    {
        NodeUpdater context = LayoutNode2.findContainer(owner);
        // True when the owner is a layout node rather than the container itself.
        boolean nested = LayoutNode2.hasParent(owner);
        UpdateStep action;

        if ((action = context.getListeners().findStep(node, nested)) != null)
        {
            // The step found may replace the field with its own node.
            node = action.getNode();
        }
        else
        {
            action = UpdateStep.Default;
        }

        // A locked field gets no node and the tree is left unchanged.
        if (node.isLocked())
        {
            return null;
        }

        LayoutNode2 result = new LayoutNode2(node, fixed, action);
        // Insertion must come before addFlags, because addFlags looks at parents through
        // hasGrandparent.
        LayoutNode2.insertChild(owner, reference, result, isNext);
        result.addFlags(action.getPass());

        // Nodes from a step of kind 2 are never attached to their field.
        if (!result.detached)
        {
            result.element.attach(result);
        }

        return result;
    }

    /**
     * Climbs to the top node. That node must be a NodeUpdater, or the cast throws
     * ClassCastException.
     */
    private static NodeUpdater findContainer(TreeNode2 root)
    {
        TreeNode2 result = root;

        while (LayoutNode2.hasParent(result))
        {
            result = result.getParent();
        }

        return (NodeUpdater)result;
    }

    private static boolean hasParent(TreeNode2 root)
    {
        return root.getParent() != null;
    }

    private LayoutNode2(Field2 area, boolean fixed, UpdateStep action)
    {
        this.element = area;
        this.fixed = fixed;

        // Kinds 0 and 1 become the area kind. Kind 2 marks the node detached and leaves the area
        // kind at 0, and any other kind throws.
        switch(action.getKind())
        {
            case 0:
                this.areaKind = 0;
                break;
            case 1:
                this.areaKind = 1;
                break;
            case 2:
                this.detached = true;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Starts a pass. Each child loses its state, so finish will detach it unless it is adopted or
     * added again, and only fixed children stay dirty.
     */
    final void resetChildren()
    {
        this.updateStyleFlag();

        if (this.hasChildren())
        {
            for(TreeNode2 child : this)
            {
                LayoutNode2 part = (LayoutNode2)child;
                part.state = null;
                part.dirty = part.fixed;
            }
        }
    }

    private void updateStyleFlag()
    {
        this.hasStyle = NodeTypes.isBlockType(this.element.getType());
    }

    final void appendChild(BinaryDataNode source, FieldResultNode result, SeparatorNode separate) throws Exception
    {
        separate.hasSeparator();
        boolean completed = false;

        if (this.hasChildren())
        {
            NodeUpdater context = LayoutNode2.findContainer(this.getParent());

            // While the container is applying an update, no matching is done and a new node is
            // always created.
            if (!context.isApplyingUpdate())
            {
                // Example: children A, B and C, lastAdded A, B built from source and separable, C
                // fixed. Skip passes A, Find adopts B, and Complete adopts C. The phase ends at
                // Complete, so no node is created.
                int phase = this.lastAdded == null ? AddPhase.Find : AddPhase.Skip;
                boolean stopped = false;

                // Skip up to the last added node, adopt the node of this source, then any fixed nodes after it.
                for(LayoutNode2 node : this)
                {
                    switch (phase)
                    {
                    case AddPhase.Skip:
                        if (node == this.lastAdded)
                        {
                            phase = AddPhase.Find;
                        }
                        continue;
                    case AddPhase.Find:
                        if (node.element.getDocument12() == source)
                        {
                            this.setLastAdded(node);

                            // A match that is not separable stops at once, and the fixed nodes
                            // after it are not adopted.
                            if (!NodeTypes.isSeparable(node.element.getType()))
                            {
                                stopped = true;
                                break;
                            }

                            phase = AddPhase.Complete;
                        }
                        continue;
                    case AddPhase.Complete:
                        if (!node.fixed)
                        {
                            stopped = true;
                            break;
                        }

                        this.setLastAdded(node);
                        continue;
                    default:
                        throw new IllegalArgumentException();
                    }

                    break;
                }

                completed = stopped || phase == AddPhase.Complete;
            }
        }

        if (!completed)
        {
            // No child matched, so a new field is built and placed after lastAdded. With no
            // lastAdded, reference is null and isNext is false, so insertChild puts it before the
            // first child.
            Field2 field = ShapeUtils.createField(source, result, separate);
            boolean has = this.lastAdded != null;
            LayoutNode2 node = LayoutNode2.createChild(field, false, this, this.lastAdded, has);
            if (node != null)
                this.setLastAdded(node);
        }
    }

    /**
     * Marks the child pending. A pinned parent also marks it dirty, and its style bubbles into
     * this node.
     */
    private void setLastAdded(LayoutNode2 node)
    {
        node.state = LayoutNode2.pendingMarker;
        if (this.pinned)
            node.dirty = true;

        this.propagateStyle(node);
        this.lastAdded = node;
    }

    private void propagateStyle(LayoutNode2 root)
    {
        if (root.hasStyle)
        {
            this.hasStyle = true;
        }
    }

    /**
     * Only children still marked pending take the given state. Children that already hold a state
     * keep it.
     */
    final void assignState(TextElement2 state)
    {
        if (!this.hasChildren()) return;

        for (LayoutNode2 child : this)
        {
            if (child.state == LayoutNode2.pendingMarker)
            {
                child.state = state;
            }
        }
    }

    final void finish()
    {
        this.lastAdded = null;

        if (this.hasChildren())
        {
            // The LockHandle wraps this node's element, not the branch's. Detaching inside the
            // loop is allowed because detach leaves the branch's own sibling links, which the
            // iterator follows.
            for(LayoutNode2 branch : this)
            {
                if (branch.state == LayoutNode2.pendingMarker)
                {
                    branch.state = new LockHandle(this.element);
                }

                if (branch.state == null)
                {
                    LayoutNode2.detach(branch);
                }
            }
        }

        NodeUpdater context = LayoutNode2.findContainer(this.getParent());

        if (!context.isApplyingUpdate())
        {
            // Each outer parent recomputes hasStyle from its own type and then adds in every
            // child's, up to the node just below the container.
            LayoutNode2 parent = this.getOuterParent();

            while (parent != null)
            {
                parent.updateStyleFlag();
                
                if (parent.hasChildren())
                {
                    for(LayoutNode2 branch : parent)
                    {
                        parent.propagateStyle(branch);
                    }
                }

                parent = parent.getOuterParent();
            }
        }
    }

    /**
     * Places a fixed node right after this one in the same parent. The new node shares this node's
     * state, is marked dirty, and bubbles its style up the outer parents. A locked field yields
     * null.
     */
    final LayoutNode2 insertSibling(Field2 node) throws Exception
    {
        LayoutNode2 element = LayoutNode2.createChild(node, true, this.getParent(), this, true);

        if (element == null)
        {
            return null;
        }

        element.state = this.state;
        element.dirty = true;
        LayoutNode2 current = element;
        LayoutNode2 parent = element.getOuterParent();

        while (parent != null)
        {
            parent.propagateStyle(current);
            current = parent;
            parent = parent.getOuterParent();
        }

        return element;
    }

    final void measure() throws Exception
    {
        int resultType = this.element.getResultType();

        // Keeps the larger value: area kind 0 with result type 1 becomes 1, while area kind 1 with
        // result type 0 stays 1.
        if (this.areaKind < resultType)
        {
            this.areaKind = resultType;
        }

        this.measured = true;
    }

    final void markArranged()
    {
        this.arranged = true;
    }

    /**
     * An area other than 0 or 1 throws before any bits change.
     */
    final void addAreaFlags(int area)
    {
        switch (area)
        {
        case 0:
            this.areaFlags |= 2;
            break;
        case 1:
            this.areaFlags |= 1;
            break;
        default:
            throw new IllegalArgumentException("Parameter name: area");
        }

        LayoutNode2 parent = this.getOuterParent();

        while (parent != null)
        {
            parent.areaFlags |= 2;
            parent = parent.getOuterParent();
        }
    }

    final void addFlags(int value)
    {
        this.flags |= value;

        // Bit 4 only has an effect below the top level. It is passed, without bit 4 and with bit 1
        // added, to the outermost node of the flagged run.
        if ((value & 4) != 0 && this.hasGrandparent())
        {
            this.flags |= value & 2;
            // Example: value 6 gives flag 3. If the run's top node had flags 1, bit 2 is dropped
            // again and it ends at 1. If it had 0 or already had 2, it ends with bit 2 set.
            int flag = (value ^ 4) | 1;
            LayoutNode2 last = this.findLastInRun();
            int modified = last.flags;
            boolean dirty = (flag & 2) != 0 && ((modified & 2) == 2 || modified == 0);
            last.flags |= flag;

            if (!dirty)
            {
                last.flags &= ~2;
            }
        }
    }

    /**
     * Walks from the nearest outer parent up to the node just below the container, and clears and
     * then rebuilds each parent's element state. This node's own element is not touched.
     */
    final void flushChildren()
    {
        LayoutNode2 current = this;

        while (current.hasGrandparent())
        {
            LayoutNode2 parent = current.getOuterParent();
            parent.element.clearState();
            parent.element.rebuildState();
            current = parent;
        }
    }

    /**
     * Climbs while each parent is flagged and returns the outermost node of that unbroken chain,
     * or this node when its parent is not flagged.
     */
    private LayoutNode2 findLastInRun()
    {
        LayoutNode2 current = this;
        LayoutNode2 parent = this.getOuterParent();

        while (parent != null)
        {
            if (parent.isFlagged())
            {
                current = parent;
                parent = parent.getOuterParent();
            }
            else
            {
                break;
            }
        }

        return current;
    }

    final void resetFlags()
    {
        this.flags = 0;
    }

    /**
     * Opens the canvas only once. Later calls reuse it, and disposing any handle closes it for all
     * of them, so the next call opens a new one.
     */
    final Disposable beginCanvas() throws Exception
    {
        if (this.canvas == null)
        {
            this.canvas = new BigDecimal2(this.element.getRangeFor(1), NodeTypes.canvasFor(this.element));
            this.canvas.open();
        }

        return new CanvasHandle(this);
    }

    final void endCanvas()
    {
        if (this.canvas != null)
        {
            this.canvas.close(NodeTypes.canvasKeyFor(this.element));
            this.canvas = null;
        }
    }

    final Field2 getElement()
    {
        return this.element;
    }

    final boolean isDetached()
    {
        return this.detached;
    }

    final boolean isFixed()
    {
        return this.fixed;
    }

    final int getAreaKind()
    {
        return this.areaKind;
    }

    /**
     * False for direct children of the container, which therefore have no outer parent.
     */
    final boolean hasGrandparent()
    {
        return this.getParent() != null && LayoutNode2.hasParent(this.getParent());
    }

    final LayoutNode2 getOuterParent()
    {
        return this.hasGrandparent() ? (LayoutNode2)this.getParent() : null;
    }

    final boolean isFirstInRun()
    {
        return this == this.findLastInRun() && this.isFlagged();
    }

    /**
     * Nonzero flags decide first. After that, a weight of 0 means not flagged, and otherwise the
     * node is flagged unless it is auto-sized.
     */
    private boolean isFlagged()
    {
        if (this.flags != 0)
        {
            return true;
        }

        if (NodeTypes.getWeight(this.element.getType()) == 0)
        {
            return false;
        }

        return !this.isAutoSized();
    }

    final boolean isAutoSized()
    {
        return this.hasStyle && this.element.hasHyperlink() && !LayoutNode2.findContainer(this.getParent()).usesLayoutSource();
    }

    final NodeUpdater getContainer()
    {
        return LayoutNode2.findContainer(this.getParent());
    }

    final boolean isPinned()
    {
        return this.pinned;
    }

    final void setPinned(boolean value)
    {
        this.pinned = value;
    }

    /**
     * Casts the state. After finish, children that were still pending hold a LockHandle, which is
     * Finishable.
     */
    final Finishable getTag()
    {
        return (Finishable)this.state;
    }

    final int getAreaFlags()
    {
        return this.areaFlags;
    }

    final int getFlags()
    {
        return this.flags;
    }

    final int getOrder()
    {
        return this.order;
    }

    final void setOrder(int value)
    {
        this.order = value;
    }

    final int getExtraSize()
    {
        return this.extraSize;
    }

    final void setExtraSize(int value)
    {
        this.extraSize = value;
    }

    final boolean isDirty()
    {
        return this.dirty;
    }

    final boolean isMeasured()
    {
        return this.measured;
    }

    final boolean isArranged()
    {
        return this.arranged;
    }

    /**
     * Sentinel compared by identity to mark children adopted in the current pass.
     */
    private static Object pendingMarker = new Object();

    private static class AddPhase
    {
        public static final int Skip = 0;
        public static final int Find = 1;
        public static final int Complete = 2;
    }

    static final class CanvasHandle implements Disposable
    {
        private LayoutNode2 owner;

        public CanvasHandle(LayoutNode2 ownerValue)
        {
            this.owner = ownerValue;
        }

        @Override
        public final void dispose()
        {
            this.owner.endCanvas();
        }
    }

    /**
     * Placed by finish on children that no assignState claimed. Finishing the handle clears the
     * state of the wrapped element.
     */
    static final class LockHandle implements Finishable
    {
        private Field2 element;

        LockHandle(Field2 element)
        {
            this.element = element;
        }

        @Override
        public final void finish()
        {
            this.element.clearState();
        }
    }
}
