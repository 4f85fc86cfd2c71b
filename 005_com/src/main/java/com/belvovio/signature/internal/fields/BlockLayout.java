/*
 * Layout run whose rendering only dispatches to the visitor's block-layout hook.
 */
package com.belvovio.signature.internal.fields;

final class BlockLayout extends TextRun4
{
    BlockLayout(final TreeNode g) throws Exception {
        super(g);
    }
    
    @Override
    final void render(final RunVisitor runVisitor) throws Exception {
        runVisitor.visitBlockLayout(this);
    }
}
