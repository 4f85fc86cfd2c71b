/*
 * Records how a list is numbered: kind 0 means nothing set, 1 an ImageData numbering, 2 a name.
 * The numbering and name setters also switch kind, so whichever ran last decides it while the
 * other field keeps its old value. startAt begins at 1.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class ListNumbering implements Cloneable {
    private int kind;
    private ImageData numbering;
    private String name;
    private int startAt;
    
    ListNumbering() {
        this.kind = 0;
        this.startAt = 1;
    }
    
    /**
     * Only numbering needs duplicating; name is an immutable String and kind and startAt are
     * primitives copied by the clone.
     */
    final ListNumbering copy() {
        final ListNumbering listNumbering = (ListNumbering)this.memberwiseClone();
        if (this.numbering != null) {
            listNumbering.numbering = this.numbering.duplicate();
        }
        return listNumbering;
    }
    
    public final boolean hasKind() {
        return this.kind != 0;
    }
    
    public final boolean isNumbered() {
        return this.kind == 1;
    }
    
    public final boolean isNamed() {
        return this.kind == 2;
    }
    
    public final int getKind() {
        return this.kind;
    }
    
    /**
     * Accepts any int; isNumbered and isNamed recognise only 1 and 2, while hasKind is true for
     * every nonzero value.
     */
    public final void setKind(final int kind) {
        this.kind = kind;
    }
    
    public final ImageData getNumbering() {
        return this.numbering;
    }
    
    public final void setNumbering(final ImageData numbering) {
        // A null numbering leaves both the field and kind untouched.
        if (numbering == null) {
            return;
        }
        this.numbering = numbering;
        this.kind = 1;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final void setName(final String name) {
        // Names that StringHelper2.hasText rejects leave both name and kind untouched.
        if (!StringHelper2.hasText(name)) {
            return;
        }
        this.name = name;
        this.kind = 2;
    }
    
    public final int getStartAt() {
        return this.startAt;
    }
    
    public final void setStartAt(final int startAt) {
        this.startAt = startAt;
    }
    
    private Object memberwiseClone() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
