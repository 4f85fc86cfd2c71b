/*
 * A field node that adds nothing to FieldBase; its constructor only calls super.
 */
package com.belvovio.signature.internal.fields;

public class StubNode extends FieldBase
{
    public StubNode() {
        super();
    }
}
