/*
 * Checks only that the first argument, reported as "uri", is non-null, and stores none of the four
 * arguments. copy returns a shallow clone; a clone failure is rethrown unchecked as
 * IllegalStateException.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class ElementName implements Cloneable
{
    ElementName(final String s, final String text0, final String text1, final String text2) {
        Adapters.checkArgumentNotNull(s, "uri");
    }
    
    final ElementName copy() {
        return (ElementName)this.memberwiseClone();
    }
    
    private Object memberwiseClone() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException((Throwable)ex);
        }
    }
}
