/*
 * Layout run whose rendering only dispatches to the visitor's run-layout hook.
 */
package com.belvovio.signature.internal.fields;

final class RunLayout extends TextRun4
{
    public RunLayout(final TreeNode g) throws Exception {
        super(g);
    }
    
    @Override
    final void render(final RunVisitor runVisitor) throws Exception {
        runVisitor.visitRunLayout(this);
    }
}
