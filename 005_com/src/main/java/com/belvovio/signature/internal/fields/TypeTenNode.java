/*
 * Structured-tag properties node that reports type 10 and nothing else.
 */
package com.belvovio.signature.internal.fields;

final class TypeTenNode extends SdtProperties {

    @Override
    final int getType() {
        return 10;
    }

}
