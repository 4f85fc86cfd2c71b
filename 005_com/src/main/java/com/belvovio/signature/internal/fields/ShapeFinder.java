/*
 * Walks a node tree looking for a node with a given id. findShape is the only creator and always
 * passes true, so only ProtectedRange items are matched and the first match, or null, is returned.
 * A matching visit stores the item and returns 2 to the traversal; every other visit returns 0.
 * With wantTopLevel false, IdentifiedNode items would be matched instead and stored in foundShape.
 */
package com.belvovio.signature.internal.fields;

final class ShapeFinder extends NodeVisitor3 {
    private int targetId;
    private boolean wantTopLevel;
    private ProtectedRange foundItem;
    private IdentifiedNode foundShape;

    private ShapeFinder(final int shapeId, final boolean searchTopLevel) {
        this.targetId = shapeId;
        this.wantTopLevel = searchTopLevel;
    }

    static ProtectedRange findShape(final Node4 root, final int shapeId) throws Exception {
        final ShapeFinder visitor = new ShapeFinder(shapeId, true);
        root.accept(visitor);
        return visitor.foundItem;
    }

    @Override
    public final int visitProtectedRange(final ProtectedRange item) {
        if (this.wantTopLevel && this.targetId == item.getId()) {
            this.foundItem = item;
            return 2;
        }
        return 0;
    }

    @Override
    public final int visitIdentifiedNode(final IdentifiedNode item) {
        if (!this.wantTopLevel && this.targetId == item.getId()) {
            this.foundShape = item;
            return 2;
        }
        return 0;
    }
}
