/*
 * Links a layout block to its neighbouring blocks across the source tree for border handling, and
 * resolves its width and properties. findPrevBorderNode and findNextBorderNode first take the
 * source node's own neighbour. When there is none, they step into the adjacent non-empty story,
 * then map the node found to a concrete block by its node type. getNextSibling and
 * getPreviousSibling follow those chains until they meet a block with the same layout parent.
 * Width is looked up from this node, then its properties, then its parent, with Integer.MIN_VALUE
 * meaning unset at each level.
 */
package com.belvovio.signature.internal.fields;

abstract class BlockLayoutNode extends LayoutElement {
    private DocProperty properties;
    /**
     * Integer.MIN_VALUE marks that no width was set here, so getCachedWidth falls through to the
     * properties and then to the parent.
     */
    private int cachedWidth = Integer.MIN_VALUE;

    /**
     * Returns false for an unbreakable block, and for the block that is both the container's first
     * child and the first block of its page layout's first column; every other block defers to its
     * owner's blocksBreaks().
     */
    boolean isBreakBlocked(LayoutElement container) throws Exception {
        if (!this.isBreakable()) {
            return false;
        } else if (container != null && this == container.getFirstChild() && this == ((ColumnLayout)container.getPageLayout().getFirstChild()).getFirstBlock()) {
            return false;
        } else {
            return this.getOwner().blocksBreaks();
        }
    }

    final DocProperty getProperties() {
        return this.resolveProperties();
    }

    final void setProperties(DocProperty properties) {
        this.properties = properties;
    }

    /**
     * Overridable source for the properties; getProperties and getPropertiesOffset go through this
     * hook rather than the field, so a subclass can supply properties without calling
     * setProperties.
     */
    protected DocProperty resolveProperties() {
        return this.properties;
    }

    final int getPropertiesOffset() throws Exception {
        // The offset is the Y of the properties' bounds, or 0 when no properties resolve.
        return this.resolveProperties() != null ? this.resolveProperties().getBounds().getY() : 0;
    }

    /**
     * Resolves in order: this node's own width, then the properties' cached width, then the
     * parent's. For example, with no own width and properties at MIN_VALUE, a parent width of 400
     * is returned.
     */
    final int getCachedWidth() {
        if (cachedWidth != Integer.MIN_VALUE) {
            return cachedWidth;
        }
        else if (this.resolveProperties() != null && this.resolveProperties().getCachedWidth() != Integer.MIN_VALUE) {
            return this.resolveProperties().getCachedWidth();
        }
        else {
            // The parent must be a LayoutElement2 here or the cast fails.
            return ((LayoutElement2)this.getParent()).getCachedWidth();
        }
    }

    /**
     * Stores the width only on this node; the properties and parent values stay untouched and are
     * consulted only while this value is MIN_VALUE.
     */
    final void setCachedWidth(int value) {
        LayoutElement2 parentElement = (LayoutElement2)this.getParent();
        this.cachedWidth = value;
    }

    /**
     * Returns the cached previous border block when one is set; a computed result is not written
     * back into that cache.
     */
    final BlockLayoutNode findPrevBorderNode() {
        if (this.cachedPrevBorder != null) {
            return (BlockLayoutNode)this.cachedPrevBorder;
        }
        else {
            LayoutNode target = this.getPrevBorderTarget();
            if (target == null) {
                // With no direct neighbour, the search moves to the ancestor found by
                // findAncestor(2), and continues only when the owner is a StoryPartBase and that
                // ancestor is a StoryResolver.
                StoryBase2 story = (StoryBase2)this.getSourceNode().findAncestor(2);
                if (!this.isBorderCandidate(story)) {
                    target = null;
                }
                else {
                    StoryBase2 candidate;
                    // Skip empty stories.
                    for (candidate = (StoryBase2)story.getPrevious(); candidate != null && candidate.isEmpty(); candidate = (StoryBase2)candidate.getPrevious()) {
                    }

                    // The first node of the nearest earlier non-empty story becomes the target; if
                    // every earlier story is empty, the search ends with null.
                    target = candidate != null ? candidate.getFirst() : null;
                }
            }

            if (target == null) {
                return null;
            }
            else {
                // Node type 4 is handled as a DocumentPart whose first child is a RowNode, giving
                // that row's first block; types 8 and 32 give their own first child; any other
                // type yields no border block.
                switch(target.getNodeType2()) {
                case 4:
                    DocumentPart part = (DocumentPart)target;
                    return part.getFirst() == null ? null : (BlockLayoutNode)((RowNode)part.getFirst()).getFirstChild();
                case 8:
                case 32:
                    return (BlockLayoutNode)target.getFirstChild();
                default:
                    return null;
                }
            }
        }
    }

    /**
     * Mirror of findPrevBorderNode using the next neighbour, the next non-empty story's last node
     * and the last child at each level.
     */
    final BlockLayoutNode findNextBorderNode() {
        if (this.cachedNextBorder != null) {
            return (BlockLayoutNode)this.cachedNextBorder;
        }
        else {
            LayoutNode target = this.getNextBorderTarget();
            if (target == null) {
                StoryBase2 story = (StoryBase2)this.getSourceNode().findAncestor(2);
                if (!this.isBorderCandidate(story)) {
                    target = null;
                }
                else {
                    StoryBase2 candidate;
                    // Skip empty stories.
                    for (candidate = (StoryBase2)story.getNext(); candidate != null && candidate.isEmpty(); candidate = (StoryBase2)candidate.getNext()) {
                    }

                    target = candidate != null ? candidate.getLast() : null;
                }
            }

            if (target == null) {
                return null;
            }
            else {
                switch(target.getNodeType2()) {
                case 4:
                    DocumentPart part = (DocumentPart)target;
                    return part.getLast() == null ? null : (BlockLayoutNode)((RowNode)part.getLast()).getLastChild();
                case 8:
                case 32:
                    return (BlockLayoutNode)target.getLastChild();
                default:
                    return null;
                }
            }
        }
    }

    /**
     * Neighbour hooks used when looking up border blocks; subclasses can override them to start
     * from another node.
     */
    protected LayoutNode getPrevBorderTarget() {
        return this.getSourceNode().getPrevious();
    }

    protected LayoutNode getNextBorderTarget() {
        return this.getSourceNode().getNext();
    }

    private boolean isBorderCandidate(StoryBase2 story) {
        return this.getOwner() instanceof StoryPartBase && story instanceof StoryResolver;
    }

    @Override
    final TreeNode getNextSibling() {
        // Walks the chain from findPrevBorderNode, skipping blocks without a parent. A block under
        // a different parent is passed over only when that parent's element type is 256 or 512;
        // otherwise the walk stops with null.
        BlockLayoutNode target = this;

        while ((target = target.findPrevBorderNode()) != null) {
            if (target.getParent() != null) {
                if (target.getParent() != this.getParent()) {
                    if (target.getParent().getElementType() != 256 && target.getParent().getElementType() != 512) {
                        return null;
                    }

                    continue;
                }

                target.getParent();
                this.getParent();
                // The first chain block that shares this block's parent is the result.
                return target;
            }
        }

        return null;
    }

    @Override
    final TreeNode getPreviousSibling() {
        this.getSourceNode();
        BlockLayoutNode target = this;

        // Same walk as getNextSibling, but over the findNextBorderNode chain.
        while ((target = target.findNextBorderNode()) != null) {
            if (target.getParent() != null) {
                if (target.getParent() != this.getParent()) {
                    if (target.getParent().getElementType() != 256 && target.getParent().getElementType() != 512) {
                        return null;
                    }

                    continue;
                }

                target.getParent();
                this.getParent();
                return target;
            }
        }

        return null;
    }

    abstract boolean getKeepWithNext() throws Exception;
}
