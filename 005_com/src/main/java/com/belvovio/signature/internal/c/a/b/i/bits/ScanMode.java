/*
 * Five public static ints with starting values 3, 3, 5, 1 and 2, which any code can reassign.
 */
package com.belvovio.signature.internal.c.a.b.i.bits;

public class ScanMode {
    public static int firstCode = 3;
    public static int secondCode = 3;
    public static int thirdCode = 5;
    public static int fourthCode = 1;
    public static int fifthCode = 2;
}
