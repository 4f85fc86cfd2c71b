/*
 * A node of type 30 whose children are section nodes, carrying the metadata of a building block.
 * Visitors reach it through accept2, which calls visitBuildingBlockStart and visitBuildingBlockEnd
 * around its children. The public setters check their string arguments through Adapters. The
 * package-level setNameIfValid and setCategoryIfValid instead keep the current value when
 * StringHelper2 rejects the input.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.Adapters;

public class BuildingBlock extends CompositeNode<Node4> {
    /**
     * The placeholder name and category remain until a value is set.
     */
    private String name = "(Empty Name)";
    private boolean hidden;
    private com.belvovio.signature.internal.pdf.SortKind sortKind = com.belvovio.signature.internal.pdf.SortKind.DEFAULT;
    private String description = "";
    private int gallery = 0;
    private String category = "(Empty Category)";
    private int behavior = 0;
    private String style = "";
    private int type = 0;
    /**
     * Not carried into clones: cloneNode sets it to null on every copy.
     */
    private SectionCollection2 styleRef;

    public BuildingBlock(StructuredTag owner) {
        super(owner);
    }

    @Override
    public int getNodeType() {
        return 30;
    }

    @Override
    public boolean accept(NodeVisitor3 visitor) throws Exception {
        return accept2(visitor);
    }

    @Override
    final int visitEnter(NodeVisitor3 visitor) throws Exception {
        return visitor.visitBuildingBlockStart(this);
    }

    @Override
    final int visitLeave(NodeVisitor3 visitor) throws Exception {
        return visitor.visitBuildingBlockEnd(this);
    }

    @Override
    final Node4 cloneNode(boolean deep, CloneOptions options) {
        BuildingBlock copy;
        (copy = (BuildingBlock)super.cloneNode(deep, options)).styleRef = null;
        return copy;
    }

    @Override
    final boolean canContain(Node4 node) {
        // Type 2 is also the type that getBodyFirst and getBodyLast cast to SectionNode2, so only
        // section nodes are accepted as children.
        if (node.getNodeType() == 2) {
            return true;
        }
        return false;
    }

    final void setNameIfValid(String name) {
        // Invalid input is dropped quietly, whereas setName goes through checkStringArgument.
        if (StringHelper2.isValid(name)) {
            this.name = name;
        }
    }

    final void setCategoryIfValid(String category) {
        if (StringHelper2.isValid(category)) {
            this.category = category;
        }
    }

    public SectionNode2 getBodyFirst() {
        // Position 0 here and -1 in getBodyLast are passed to selectNode to pick the first and the
        // last section child.
        return (SectionNode2)this.selectNode(2, 0, false);
    }

    public SectionNode2 getBodyLast() {
        return (SectionNode2)this.selectNode(2, -1, false);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        // Same field as setNameIfValid, but the argument is checked through Adapters before it is
        // stored.
        Adapters.checkStringArgument(name, "name");
        this.name = name;
    }

    final boolean isHidden() {
        return this.hidden;
    }

    final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    final com.belvovio.signature.internal.pdf.SortKind getSortKind() {
        return this.sortKind;
    }

    final void setSortKind(com.belvovio.signature.internal.pdf.SortKind sortKind) {
        this.sortKind = sortKind;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        // The description may be empty but is checked for null first; setStyle uses the same
        // check.
        Adapters.checkNotNull((Object)description, "description");
        this.description = description;
    }

    public int getGallery() {
        return this.gallery;
    }

    public void setGallery(int gallery) {
        this.gallery = gallery;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        Adapters.checkStringArgument(category, "category");
        this.category = category;
    }

    public int getBehavior() {
        return this.behavior;
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
    }

    final String getStyle() {
        return this.style;
    }

    final void setStyle(String style) {
        Adapters.checkNotNull((Object)style, "style");
        this.style = style;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
