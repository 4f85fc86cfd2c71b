/*
 * SDT properties variant whose only behaviour is reporting type 1.
 */
package com.belvovio.signature.internal.fields;

final class ValueSegment extends SdtProperties {
    @Override
    final int getType() {
        return 1;
    }
}
