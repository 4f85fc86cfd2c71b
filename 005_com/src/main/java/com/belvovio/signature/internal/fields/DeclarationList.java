/*
 * Wraps an untyped ArrayList of Declaration objects kept in insertion order. addAll appends each
 * item of another list one by one without removing duplicates, and iteration uses the backing
 * list's iterator directly.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;
import com.belvovio.signature.internal.pdf.Adapters;

final class DeclarationList implements Iterable<Declaration>
{
    private ArrayList items;
    
    DeclarationList() {
        this.items = new ArrayList();
    }
    
    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
    
     final void add(final Declaration declaration) {
        Adapters.addItem(this.items, declaration);
    }
    
     final void addAll(final DeclarationList values) {
        for (final Declaration declaration : values) {
            Adapters.addItem(this.items, declaration);
        }
    }
}
