package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.runtime.DateTimeValue;

/**
 * Annotation node that reports node type 13 and passes all its constructor values unchanged to
 * AnnotationBase. Its accept dispatches to visitAnnotationStart and converts the returned visitor
 * action to a boolean through visitorActionToBool.
 */
final class AnnotationNode extends AnnotationBase
{
    AnnotationNode(final DrawingDocument styles, final int n, final String s, final String s2, final DateTimeValue date, final int n2) {
        super(styles, n, s, s2, date, n2);
    }
    
    @Override
    public final int getNodeType() {
        return 13;
    }
    
    @Override
    public final boolean accept(final DocumentVisitor visitor) throws Exception {
        return visitorActionToBool(visitor.visitAnnotationStart(this));
    }
}
