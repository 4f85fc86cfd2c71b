/*
 * Lays out a field made of a chain of sibling container nodes. The constructor can seed the run's
 * offset from a frame's float property, and getX3 and getY3 can be pinned to a position that
 * TreeNode.resolvePosition derives from forcedDuration. render walks the sibling chain and hands
 * each node whose revision state is not positive to a DrawingGroup2, all between the visitor's
 * enterFieldRun and leaveFieldRun calls.
 */
package com.belvovio.signature.internal.fields;

final class FieldRun extends LayoutElement3
{
    /**
     * Zero means positions come from the base class; any other value routes getX3 and getY3
     * through TreeNode.resolvePosition.
     */
    private int forcedDuration;
    
    FieldRun(final TreeNode treeNode) throws Exception {
        super(treeNode);
        this.forcedDuration = 0;
        final ContainerNode containerNode;
        if (ShapeUtils.isFrameNode(containerNode = (ContainerNode)treeNode)) {
            // For a node of type 16 the float list comes from the node itself as an ElementBox,
            // otherwise from its parent; the offset stays unchanged when no list or no property
            // matching the part key is found.
            final ItemList2 leftFloats = (treeNode.getNode().getType() == 16) ? ((ElementBox)treeNode.getNode()).ensureLeftFloats(false) : treeNode.getParentNode().ensureLeftFloats(false);
            if (leftFloats != null) {
                final DocProperty property = leftFloats.findProperty((PartKey)((DocumentPart)containerNode.getPart()).getKey());
                if (property != null) {
                    this.setOffsetX(property.getBounds().getX());
                    this.setOffsetY(property.getBounds().getY());
                }
            }
        }
    }
    
    @Override
    final float getX3() throws Exception {
        if (this.forcedDuration == 0) {
            return super.getX3();
        }
        final long resolvePosition = TreeNode.resolvePosition(this.node, 0L, this.forcedDuration, true, false);
        // resolvePosition packs x in the low 32 bits and y in the high 32 bits, both in
        // thousandths, so low bits of 12000 give an x of 12.0.
        return (int)resolvePosition / 1000.0f;
    }
    
    @Override
    final float getY3() throws Exception {
        if (this.forcedDuration == 0) {
            return super.getY3();
        }
        final long resolvePosition = TreeNode.resolvePosition(this.node, 0L, this.forcedDuration, true, false);
        // y is read from the high 32 bits relative to the node's base y, e.g. high bits 25000 with
        // a base of 5000 give 20.0.
        return ((int)(resolvePosition >> 32) - ((ContainerNode)this.node).getBaseY()) / 1000.0f;
    }
    
    @Override
    final void render(final RunVisitor runVisitor) throws Exception {
        int revisionState;
        // A positive revision state on the first node skips the whole field, including the enter
        // and leave calls.
        if ((revisionState = getRevisionState((ContainerNode)this.node)) > 0) {
            return;
        }
        runVisitor.enterFieldRun(this);
        boolean finished = false;
        this.currentNode = (ContainerNode)this.node;
        while (!finished && this.currentNode != null) {
            // The state is re-read only while it is still zero, so the first nonzero state found
            // along the chain governs every later node.
            if (revisionState == 0) {
                revisionState = getRevisionState(this.currentNode);
            }
            if (revisionState <= 0) {
                new DrawingGroup2(this.currentNode).render(runVisitor);
            }
            // The walk ends after the node whose part reports hasNoPrevious, or earlier if the
            // sibling chain runs out.
            finished = this.currentNode.getPart().hasNoPrevious();
            this.currentNode = this.currentNode.getNextSibling();
        }
        runVisitor.leaveFieldRun(this);
    }
    
    final void setForcedDuration(final int forcedDuration) {
        this.forcedDuration = forcedDuration;
    }
}
