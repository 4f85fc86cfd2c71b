/*
 * Reads the A-to-B variant of the parent's layout. It differs only in the signature it accepts and
 * in clearing _inputMatrix.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

class LutAtoBTag extends LutBtoATag {
    public LutAtoBTag() {
        _inputMatrix = false;
    }

    @Override
    protected void verifyTagSignature() {
        if (_sig != 1832993312) {
            throw new InvalidTagException();
        }
    }

}
