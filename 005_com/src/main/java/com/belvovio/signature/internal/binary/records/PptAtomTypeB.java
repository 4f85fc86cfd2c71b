/*
 * A record whose type code, 3035, is fixed by its package-private constructor.
 */
package com.belvovio.signature.internal.binary.records;

public class PptAtomTypeB extends BinaryRecord {
    PptAtomTypeB() {
        super(3035);
    }
}
