/*
 * Makes isIncluded() false, so save stores these parts compressed.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public abstract class PartTypeBase extends MediaRelBase {
    @Override
    public boolean isIncluded() {
        return false;
    }
}
