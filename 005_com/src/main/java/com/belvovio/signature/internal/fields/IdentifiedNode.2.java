/*
 * Document node of type 12 that carries an integer id and finds its owner by passing its owner
 * container and that id to ShapeFinder. It accepts visitors through visitIdentifiedNode. The
 * deprecated internal id accessors read and write the same id, while the parent id always reads as
 * -1 and setting it has no effect.
 */
package com.belvovio.signature.internal.fields;

public final class IdentifiedNode extends Node4 implements HierarchyNode {
    private int id;

    /**
     * With this constructor the id stays 0 until setId is called.
     */
    IdentifiedNode(DrawingDocument doc) {
        super(doc);
    }

    IdentifiedNode(DrawingDocument doc, int id) {
        super(doc);
        this.id = id;
    }

    // ******************************************************
    // * Properties

    /**
     * Looks up the owner of this node by its id.
     */
    public final ProtectedRange getOwner() throws Exception {
        return ShapeFinder.findShape(getOwnerContainer(), getId());
    }

    // * Properties
    // ******************************************************

    @Override
    public final boolean accept(NodeVisitor3 visitor) throws Exception {
        return visitorActionToBool(visitor.visitIdentifiedNode(this));
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @Override
    public final int getNodeType() {
        return 12;
    }

    @Override
    @Deprecated
    public final int getIdInternal() {
        return getId();
    }

    @Override
    @Deprecated
    public final void setIdInternal(int value) {
        this.id = value;
    }

    @Override
    @Deprecated
    public final int getParentIdInternal() {
        return -1;
    }

    @Override
    @Deprecated
    public final void setParentIdInternal(int value) {
    }
}
