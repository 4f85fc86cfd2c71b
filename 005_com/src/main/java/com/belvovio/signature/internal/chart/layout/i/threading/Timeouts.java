/*
 * Holds INFINITE, the -1 value that means no time limit.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

public class Timeouts
{
    public static int INFINITE;
    
    static {
        Timeouts.INFINITE = -1;
    }
}
