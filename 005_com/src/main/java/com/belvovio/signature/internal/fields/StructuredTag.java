package com.belvovio.signature.internal.fields;

import java.util.Iterator;

/**
 * Composite node (type 29) whose children are nodes of type 30 that can be
 * looked up by gallery, category and name.
 */
public class StructuredTag extends DrawingDocument<BuildingBlock> {
    /**
     * Document2 object that owns this node.
     */
    private Document2 owner;

    /**
     * Returns the node type of this node.
     */
    @Override
    public int getNodeType() {
        return 29;
    }

    /**
     * Delegates to the owning document; null when there is no owner.
     */
    @Override
    final FontSubstitutionResolver getLayoutOptions() {
        if (owner == null) {
            return null;
        }
        return owner.getMacroHandler();
    }

    /**
     * Always null for this node.
     */
    @Override
    final ThemeOverride getSectionsRoot() {
        return null;
    }

    /**
     * Does nothing for this node.
     */
    @Override
    final void beginLayout() {
    }

    /**
     * Does nothing for this node.
     */
    @Override
    final void endLayout() {
    }

    /**
     * Never reports pending layout work, in line with the empty beginLayout and endLayout above.
     */
    @Override
    final boolean hasPendingLayout() {
        return false;
    }

    /**
     * Created lazily by getProperties and reset to null on clones.
     */
    private PropertyCollection properties;

    /**
     * Gets the collection of child items of this node, created on first use.
     */
    public PropertyCollection getProperties() {
        if (properties == null) {
            properties = new PropertyCollection(this);
        }
        return properties;
    }

    /**
     * Accepts a visitor.
     *
     * @param visitor The visitor that will visit the nodes.
     * @return True if all nodes were visited; false is visiting was ended
     * by the visitor before all nodes were visited.
     */
    @Override
    public boolean accept(NodeVisitor3 visitor)
            throws Exception {
        return accept2(visitor);
    }

    /**
     * Allows the visitor to visit this node.
     * Do not call this method directly.
     */
    @Override
    final int visitEnter(NodeVisitor3 visitor)
            throws Exception {
        return visitor.visitStructuredTagStart(this);
    }

    /**
     * Allows the visitor to visit this node.
     * Do not call this method directly.
     */
    @Override
    final int visitLeave(NodeVisitor3 visitor)
            throws Exception {
        return visitor.visitStructuredTagEnd(this);
    }

    /**
     * Only nodes of type 30 may be added as children; every other node type is rejected.
     */
    @Override
    final boolean canContain(Node4 child) {
        if (child.getNodeType() == 30) {
            return true;
        }
        return false;
    }

    @Override
    final Node4 cloneNode(boolean copyChildren, CloneOptions options) {
        StructuredTag cloned = (StructuredTag) super.cloneNode(copyChildren, options);

        // The collection was created for the source node, so the clone drops it and getProperties
        // builds one bound to the clone on first use.
        cloned.properties = null;
        // A clone starts detached, so getLayoutOptions returns null until setOwner is called on
        // it.
        cloned.owner = null;

        return cloned;
    }

    /**
     * Searches for the specified child item.
     *
     * @param gallery  The gallery to search for.
     * @param category The category name to search for. Can be null to match any category.
     * @param name     The name to search for.
     * @return The item if found, null otherwise.
     */
    public BuildingBlock findProperty(int gallery, String category, String name) {
        // Linear scan in child order, so if several children match, the earliest one is returned.
        // A null category matches any category, but gallery and name must always match.
        for (Iterator<BuildingBlock> iter = iterator(); iter.hasNext(); ) {
            BuildingBlock buildingBlock = iter.next();

            if (buildingBlock.getGallery() == gallery &&
                    (category == null || com.belvovio.signature.internal.pdf.StringHelper.equals(buildingBlock.getCategory(), category)) &&
                    com.belvovio.signature.internal.pdf.StringHelper.equals(buildingBlock.getName(), name)) {
                return buildingBlock;
            }
        }

        return null;
    }

    final Document2 getOwner() {
        return owner;
    }

    /**
     * Setting null detaches the node, and getLayoutOptions then returns null.
     */
    final void setOwner(Document2 value) {
        owner = value;
    }
}
