/*
 * Converts between the transition speed names "slow", "med" and "fast" and integer codes using one
 * lookup table. fromName gives 0 for any other name, and toName looks a code up with nameAt.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TransitionSpeed
{
    private static final StringIndexTable SPEED_NAMES;
    
    static {
        SPEED_NAMES = new StringIndexTable(1, new String[] { "slow", "med", "fast" });
    }
    
    public static int fromName(final String name) {
        return TransitionSpeed.SPEED_NAMES.containsName(name) ? TransitionSpeed.SPEED_NAMES.indexOf(name) : 0;
    }
    
    public static String toName(final int value) {
        return TransitionSpeed.SPEED_NAMES.nameAt(value);
    }
}
