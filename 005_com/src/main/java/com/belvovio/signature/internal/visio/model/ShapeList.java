/*
 * Ordered collection of shapes with its own path node named Shapes. Adding a shape reparents the
 * shape and then fills in its links from its ancestors. Lookups scan the items in order and return
 * the first match, or null.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.common.util.CastHelper;
import com.belvovio.signature.internal.visio.model.common.util.collections.ListHelper;

public class ShapeList
        extends ObjectCollection {
    private PathNode listNode;

    ShapeList(PathNode parent) {
        this.listNode = new ShapeListNode(this, parent);
    }

    PathNode getNode() {
        return this.listNode;
    }

    String getListName() {
        return "Shapes";
    }

    /**
     * The reparent must come first, because attachShapeRefs walks upward from the shape's new
     * parent; in the other order the shape would take links from its old ancestors.
     */
    public int addShape(Shape2 shape) {
        shape.getNode().setParent(getNode());
        attachShapeRefs(shape);
        return ListHelper.add(getItems(), shape);
    }

    public Shape2 getShape(int shapeIdx) {
        return (Shape2) getItems().get(shapeIdx);
    }

    /**
     * Matches only when both the geometry reference id equals geomID and the next shape's id
     * equals nextID. If either link is null, the shape never matches.
     */
    Shape2 findShapeByRefs(long geomID, long nextID) {
        Shape2 result = null;

        for (Object objShape : getItems()) {
            Shape2 shape = (Shape2) objShape;
            if (((shape.getGeomRef() == null) || (shape.getGeomRef().getID() != geomID)) ||

                    ((shape.getNextShape() == null) || (shape.getNextShape().getID() != nextID))) {
                continue;
            }
            result = shape;
            break;
        }
        return result;
    }

    /**
     * Searches depth first. A type-0 shape is skipped and its own shapes are searched instead. Any
     * other shape matches when its next shape's id, not its own id, equals shapeId.
     */
    Shape2 findShapeById(long shapeId) {
        Shape2 result = null;
        for (Object obj : getItems()) {
            Shape2 shape = (Shape2) obj;
            if (shape.getType() == 0) {
                result = shape.getShapes().findShapeById(shapeId);
                if (result != null) {
                    break;
                }
                continue;
            }

            if ((shape.getNextShape() == null) || (shape.getNextShape().getID() != shapeId)) {
                continue;
            }
            result = shape;
            break;
        }

        return result;
    }

    /**
     * Walks from the parent node up to the root. Only the nearest ShapeNode sets the parent shape,
     * and only once. The document and page links are overwritten at every match, so the match
     * nearest the root wins.
     */
    private void attachShapeRefs(Shape2 shape) {
        PathNode parent = shape.getNode().getParent();
        while (parent != null) {
            if ((parent instanceof Shape2.ShapeNode) && ((shape.getParentShape() == null))) {
                shape.setParentShape(CastHelper.cast(parent, Shape2.ShapeNode.class).getOwner());
            }

            if (parent instanceof VisioDocument.RootContext) {
                shape.setFillRef(CastHelper.cast(parent, VisioDocument.RootContext.class).getOwner());
            }

            if (parent instanceof Page.PageNode) {
                shape.setLineRef(CastHelper.cast(parent, Page.PageNode.class).getPage());
            }

            parent = parent.getParent();
        }
    }

    class ShapeListNode extends PathNode {
        private ShapeList owner;

        ShapeListNode(ShapeList owner, PathNode parent) {
            super(owner.getListName(), parent);
            this.owner = owner;
        }
    }

}
