/*
 * A TextRange between two positions that also carries the automatic flag of its reference.
 */
package com.belvovio.signature.internal.fields;

final class FootnoteRange extends TextRange
{
    boolean automatic;
    
    FootnoteRange(final int n, final int n2, final boolean automatic) {
        super(n, n2);
        this.automatic = automatic;
    }
}
