/*
 * Copies the width and height of the first node of type 18 in the source to the first such node in
 * the target given to apply; nothing changes if either side has none.
 */
package com.belvovio.signature.internal.fields;

final class ShapeSizeSync implements Applier {
    private Iterable source;

    ShapeSizeSync(Iterable source) {
        this.source = source;
    }

    @Override
    public final void apply(BarcodeResult target) {
        DrawingShape sourceShape = findFirstShape(this.source);
        DrawingShape targetShape = findFirstShape(target);
        if (sourceShape != null && targetShape != null) {
            targetShape.setWidthValue(sourceShape.getWidth());
            targetShape.setHeightValue(sourceShape.getHeight());
        }
    }

    private static DrawingShape findFirstShape(Iterable nodes) {
        for (Node4 node : (Iterable<Node4>) nodes) {
            if (node.getNodeType() == 18) {
                return (DrawingShape) node;
            }
        }

        return null;
    }
}
