/*
 * Text run that adds no behaviour of its own beyond reporting itself to the visitor's
 * visitShapeRun hook when rendered.
 */
package com.belvovio.signature.internal.fields;

final class ShapeRun extends TextRun4
{
    ShapeRun(final TreeNode treeNode) throws Exception {
        super(treeNode);
    }
    
    @Override
    final void render(final RunVisitor runVisitor) throws Exception {
        runVisitor.visitShapeRun(this);
    }
}
