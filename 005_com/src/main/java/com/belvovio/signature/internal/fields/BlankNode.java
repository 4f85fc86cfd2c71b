/*
 * A field node that adds nothing to FieldBase; its constructor only calls super.
 */
package com.belvovio.signature.internal.fields;

public class BlankNode extends FieldBase
{
    public BlankNode() {
        super();
    }
}
