/*
 * Passes every span and run visit straight to a wrapped visitor, doing nothing when that visitor
 * is null; finish is empty, so the wrapped visitor's own finish is never reached through this
 * wrapper.
 */
package com.belvovio.signature.internal.fields;

final class DelegatingBorderVisitor extends NodeVisitor {
    private NodeVisitor target;

    DelegatingBorderVisitor(NodeVisitor target) {
        super();
        this.target = target;
    }

    @Override
    final void visitSpan(Paragraph2 paragraph, CellPaddings paddings) throws Exception {
        if (this.target != null) {
            this.target.visitSpan(paragraph, paddings);
        }
    }

    @Override
    final void visitRun(Table table, CellPaddings paddings) throws Exception {
        if (this.target != null) {
            this.target.visitRun(table, paddings);
        }
    }

    @Override
    final void finish() {
    }
}
