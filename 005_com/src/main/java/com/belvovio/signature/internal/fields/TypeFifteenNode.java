/*
 * Structured-tag properties node that reports type 15 and nothing else.
 */
package com.belvovio.signature.internal.fields;

final class TypeFifteenNode extends SdtProperties {

    @Override
    final int getType() {
        return 15;
    }

}
