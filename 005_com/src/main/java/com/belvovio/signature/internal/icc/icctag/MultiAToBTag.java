/*
 * Reuses the MultiBToATag reader with inputMatrix cleared, which swaps the curve-array sizes, and
 * accepts only the signature TagFactory labels 'mAB '.
 */
package com.belvovio.signature.internal.icc.icctag;

import com.belvovio.signature.internal.icc.iccexception.IccInvalidTagException;

class MultiAToBTag extends MultiBToATag {

    public MultiAToBTag()

    {
        inputMatrix = false;
    }

    protected void verifyTagSignature() {
        if (sig != 1832993312) {
            throw new IccInvalidTagException();
        }
    }

}
