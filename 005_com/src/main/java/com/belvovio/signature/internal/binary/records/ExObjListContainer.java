/*
 * A BinaryRecord fixed to type 4011, constructible only within this package.
 */
package com.belvovio.signature.internal.binary.records;

public class ExObjListContainer extends BinaryRecord {

    ExObjListContainer() {
        super(4011);
    }
}
