/*
 * Layout run whose rendering only dispatches to the visitor's tab-layout hook.
 */
package com.belvovio.signature.internal.fields;

final class TabLayout extends TextRun4
{
    TabLayout(final TreeNode g) throws Exception {
        super(g);
    }
    
    @Override
    final void render(final RunVisitor runVisitor) throws Exception {
        runVisitor.visitTabLayout(this);
    }
}
