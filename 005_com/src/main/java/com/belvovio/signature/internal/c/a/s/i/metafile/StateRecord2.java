/*
 * Adds nothing to ObjectRecord except stamping type code 16427 in the no-argument constructor.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

public class StateRecord2
    extends ObjectRecord {
    public StateRecord2() {
        super();
        setType((short) 16427);
    }

    public StateRecord2(MetafileRecord source) {
        super(source);
    }
}
