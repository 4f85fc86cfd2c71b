/*
 * Text run that adds no behaviour of its own beyond reporting itself to the visitor's
 * visitElementRun hook when rendered.
 */
package com.belvovio.signature.internal.fields;

final class ElementRun extends TextRun4
{
    ElementRun(final TreeNode treeNode) throws Exception {
        super(treeNode);
    }
    
    @Override
    final void render(final RunVisitor runVisitor) throws Exception {
        runVisitor.visitElementRun(this);
    }
}
