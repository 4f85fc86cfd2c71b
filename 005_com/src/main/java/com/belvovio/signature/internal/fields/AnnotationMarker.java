package com.belvovio.signature.internal.fields;

/**
 * Marker node that reports node type 14. Its accept passes the node to the visitor's
 * visitMarkerStart and returns that action converted by visitorActionToBool.
 */
final class AnnotationMarker extends IdentifiedNode
{
    AnnotationMarker(final DrawingDocument styles, final int n, final int n2) {
        super(styles, n, n2);
    }
    
    @Override
    public final boolean accept(final DocumentVisitor visitor) throws Exception {
        return visitorActionToBool(visitor.visitMarkerStart(this));
    }
    
    @Override
    public final int getNodeType() {
        return 14;
    }
}
