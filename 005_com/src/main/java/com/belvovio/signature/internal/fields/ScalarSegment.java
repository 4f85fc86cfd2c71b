/*
 * Building block properties variant that reports type code 7.
 */
package com.belvovio.signature.internal.fields;

final class ScalarSegment extends BuildingBlockProperties {
    @Override
    final int getType() {
        return 7;
    }
}
