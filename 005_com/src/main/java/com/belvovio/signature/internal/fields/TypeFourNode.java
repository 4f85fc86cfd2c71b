/*
 * Properties node with a deep-copied item collection, reporting type 4.
 */
package com.belvovio.signature.internal.fields;

final class TypeFourNode extends PropertiesNode {

    @Override
    final int getType() {
        return 4;
    }

}
