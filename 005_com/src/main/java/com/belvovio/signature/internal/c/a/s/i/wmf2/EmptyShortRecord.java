/*
 * Defines the short-valued record numbered 0x0107, which keeps all of its inherited behaviour.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf2;

public final class EmptyShortRecord extends ShortRecordBase {
    @Override
    public int getRecordNumber() {
        return 0x0107;
    }

}
