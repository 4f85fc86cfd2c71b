/*
 * Text run that renders by calling the visitor's visitWordRun hook and can report whether it ends
 * a line.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class WordRun extends TextRun4
{
    WordRun(final TreeNode treeNode) throws Exception {
        super(treeNode);
    }
    
    WordRun(final TreeNode treeNode, final String s) throws Exception {
        super(treeNode, s);
    }
    
    @Override
    final void render(final RunVisitor runVisitor) throws Exception {
        runVisitor.visitWordRun(this);
    }
    
    @Override
    final boolean isLineEnd() {
        // True only for run kind 1 whose text has at least two characters and does not start with
        // a word separator, e.g. "ab" qualifies but "a" does not.
        return this.getRunData().getRunKind() == 1 && this.text.length() > 1 && !Adapters.isWordSeparator(this.text.charAt(0));
    }
}
