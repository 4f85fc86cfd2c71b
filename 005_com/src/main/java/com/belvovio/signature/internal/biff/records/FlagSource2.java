/*
 * Declares a flag set that is queried per index or read whole as an int.
 */
package com.belvovio.signature.internal.biff.records;

interface FlagSource2 {
    boolean isSet(int index);

    int getFlags();
}
