/*
 * A record whose type code, 3036, is fixed by its package-private constructor.
 */
package com.belvovio.signature.internal.binary.records;

public class PptAtomTypeA extends BinaryRecord {
    PptAtomTypeA() {
        super(3036);
    }
}
