/*
 * Pairs a Matrix given at construction with a PointChain set later; relations stays null until
 * setRelations is called, so getRelations can return null.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Matrix;

final class FormatHolder
{
    private Matrix part;
    private PointChain relations;
    
    FormatHolder(final Matrix part) {
        this.part = part;
    }
    
    final Matrix getPart() {
        return this.part;
    }
    
    final PointChain getRelations() {
        return this.relations;
    }
    
    final void setRelations(final PointChain relations) {
        this.relations = relations;
    }
}
