/*
 * Structured-tag properties node that reports type 3 and nothing else.
 */
package com.belvovio.signature.internal.fields;

final class TypeThreeNode extends SdtProperties {

    @Override
    final int getType() {
        return 3;
    }

}
