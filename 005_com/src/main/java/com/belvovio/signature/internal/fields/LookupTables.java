/*
 * Holds four small integer maps, filled once in the static initializer. Lookups run in each
 * direction and return a fixed default when a number is absent.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.IntMap;

final class LookupTables
{
    private static IntMap mapForwardA;
    private static IntMap mapForwardB;
    private static IntMap mapInverseA;
    private static IntMap mapInverseB;
    
    /**
     * For example, forwardA(1) gives 0 and forwardA(2) gives 1. An unknown key gives 2, the same
     * result as key 0.
     */
    static int forwardA(final int n) {
        return LookupTables.mapForwardA.getValueOrDefault(n, 2);
    }
    
    static int forwardAInverse(final int n) {
        return LookupTables.mapForwardA.getKeyOrDefault(n, 0);
    }
    
    static int forwardB(final int n) {
        return LookupTables.mapForwardB.getValueOrDefault(n, 0);
    }
    
    /**
     * forwardB pairs each of 0, 1 and 2 with itself, so this returns its input for those and 2 for
     * anything else.
     */
    static int forwardBInverse(final int n) {
        return LookupTables.mapForwardB.getKeyOrDefault(n, 2);
    }
    
    /**
     * Unlike the other lookups, this passes no default. For example, inverseA(-8) gives 3.
     */
    static int inverseA(final int n) {
        return LookupTables.mapInverseA.getValue(n);
    }
    
    static int inverseAIndex(final int n) {
        return LookupTables.mapInverseA.getKeyOrDefault(n, -1);
    }
    
    static int inverseB(final int n) {
        return LookupTables.mapInverseB.getValue(n);
    }
    
    /**
     * For example, inverseBIndex(1) gives -4. A result of -1 is ambiguous, because the value 0
     * maps back to key -1 and an absent value also yields -1. inverseAIndex(0) has the same
     * ambiguity.
     */
    static int inverseBIndex(final int n) {
        return LookupTables.mapInverseB.getKeyOrDefault(n, -1);
    }
    
    static {
        LookupTables.mapForwardA = new IntMap();
        LookupTables.mapForwardB = new IntMap();
        LookupTables.mapInverseA = new IntMap();
        LookupTables.mapInverseB = new IntMap();
        LookupTables.mapForwardA.add(0, 2);
        LookupTables.mapForwardA.add(1, 0);
        LookupTables.mapForwardA.add(2, 1);
        LookupTables.mapForwardB.add(0, 0);
        LookupTables.mapForwardB.add(2, 2);
        LookupTables.mapForwardB.add(1, 1);
        LookupTables.mapInverseA.add(-1, 0);
        LookupTables.mapInverseA.add(0, 1);
        LookupTables.mapInverseA.add(-4, 2);
        LookupTables.mapInverseA.add(-8, 3);
        LookupTables.mapInverseA.add(-12, 4);
        LookupTables.mapInverseA.add(-16, 5);
        LookupTables.mapInverseB.add(-1, 0);
        LookupTables.mapInverseB.add(0, -1);
        LookupTables.mapInverseB.add(-4, 1);
        LookupTables.mapInverseB.add(-8, 2);
        LookupTables.mapInverseB.add(-12, 3);
        LookupTables.mapInverseB.add(-16, 4);
        LookupTables.mapInverseB.add(-20, 5);
    }
}
