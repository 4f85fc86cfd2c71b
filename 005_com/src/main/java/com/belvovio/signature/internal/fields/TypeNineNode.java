/*
 * Structured-tag properties node that reports type 9 and nothing else.
 */
package com.belvovio.signature.internal.fields;

final class TypeNineNode extends SdtProperties {

    @Override
    final int getType() {
        return 9;
    }

}
