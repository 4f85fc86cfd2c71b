/*
 * Structured-tag properties node that reports type 0 and nothing else.
 */
package com.belvovio.signature.internal.fields;

final class TypeZeroNode extends SdtProperties {

    TypeZeroNode() {
    }

    @Override
    final int getType() {
        return 0;
    }

}
