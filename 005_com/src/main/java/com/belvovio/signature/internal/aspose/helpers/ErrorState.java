/*
 * Static status codes shared by ShuffleState, ChecksumContext, ChecksumCalculator and
 * SignatureVerifier. Every check in the JVM writes the same unsynchronized fields, and clear
 * restores the start values.
 */
package com.belvovio.signature.internal.aspose.helpers;

public class ErrorState {

    private static int stateCode;
    private static boolean ready;
    private static int errorCode;
    public static void clear()
    {
        // 48 is the start value; ShuffleState.process moves it to 255, and ChecksumContext.finish
        // then moves 255 to 128.
        ErrorState.stateCode = 48;
        ErrorState.ready = true;
        ErrorState.errorCode = 0;
    }

    static
    {
        ErrorState.clear();
    }

    static int getErrorCode()
    {
        return ErrorState.errorCode;
    }
    static void setErrorCode(int val)
    {
        ErrorState.errorCode = val;
    }
    static int getStateCode()
    {
        return ErrorState.stateCode;
    }
    static void setStateCode(int val)
    {
        ErrorState.stateCode = val;
    }
    static void setReady(boolean val)
    {
        ErrorState.ready = val;
    }
}
