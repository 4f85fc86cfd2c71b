/*
 * Decides whether a class name starts with one of three blocked package prefixes.
 * isCalledFromBlockedPackage finds the stack frame two levels above itself and tests that frame's
 * class name. It prefers private Throwable methods reached by reflection and falls back to the
 * public stack trace. isBlockedType applies the same prefix test to an object's runtime class but
 * returns the opposite sense. Both share the prefix table and the byte-by-byte comparison.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.RasterImage;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.MethodAnnotation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 *
 * Allows checking the assembly of caller
 * 
 */

public class CallerChecker
{
    /**
     * The prefixes are the package names of RasterImage and MethodAnnotation plus one literal byte
     * sequence. Names are compared as getBytes() output in the platform default encoding.
     */
    private static final byte[][] blockedPackagePrefixes = new byte[][] { RasterImage.class.getPackage().getName().getBytes(),
            MethodAnnotation.class.getPackage().getName().getBytes(), new byte[] { 'c', 'o', 'm', '.', 'a', 's', 'p', 'o', 's', 'e', '.', 'm', 's', '.' } };;

    private static Method getStackTraceDepthMethod = null;
    private static Method getStackTraceElementMethod;
    static {
        try {
            // Looked up once at class load. When the running JVM lacks these private methods, both
            // stay null and every call uses getStackTrace instead.
            getStackTraceDepthMethod = Throwable.class.getDeclaredMethod("getStackTraceDepth");
            getStackTraceElementMethod = Throwable.class.getDeclaredMethod("getStackTraceElement", int.class);
        } catch (NoSuchMethodException nsmex) {
            getStackTraceDepthMethod = null;
            getStackTraceElementMethod = null;
        }
    }

    public static boolean isCalledFromBlockedPackage()
    {
        boolean fallback = true;
        StackTraceElement caller = null;
        // Frame 0 of this Throwable is this method and frame 1 its direct caller, so frame 2 is
        // the code that called that caller.
        Throwable t = new Throwable();
        try {
            if (getStackTraceDepthMethod != null) {
                getStackTraceDepthMethod.setAccessible(true);
                int stackDepth = (Integer) getStackTraceDepthMethod.invoke(t);
                // Fewer than three frames means there is no such caller, and the method reports
                // the call as blocked.
                if (stackDepth >= 3) {
                    getStackTraceElementMethod.setAccessible(true);
                    caller = (StackTraceElement) getStackTraceElementMethod.invoke(t, 2);
                    fallback = false;
                } else
                    return true;
            }
        } catch (IllegalAccessException iaex) {
            // do nothing
        } catch (InvocationTargetException itex) {
            // do nothing
        } finally {
            // Access is switched back off after each call, whether or not the reflective lookup
            // succeeded.
            if (getStackTraceDepthMethod != null) {
                getStackTraceDepthMethod.setAccessible(false);
                getStackTraceElementMethod.setAccessible(false);
            }
        }
        // fallback stays true when the reflective methods are missing or invoke threw an access or
        // invocation error. In that case the same frame 2 is taken from getStackTrace().
        if (fallback) {
            if (t.getStackTrace().length < 3)
                return true;

            caller = t.getStackTrace()[2];
        }
        String className = caller.getClassName();
        boolean res = false;
        byte[] nameBytes = className.getBytes();
        for (int i = 0; !res && i < blockedPackagePrefixes.length; i++) {
            boolean mach = true;
            byte[] prefix = blockedPackagePrefixes[i];
            // Only the first min(name length, prefix length) bytes are compared, and res ends the
            // outer loop at the first matching prefix.
            int len = nameBytes.length < prefix.length ? nameBytes.length : prefix.length;
            for (int j = 0; mach && j < len; j++) {
                mach &= nameBytes[j] == prefix[j];
            }
            res |= mach;
        }
        return res;
    }

    /**
     * Uses the same prefix match on obj's runtime class but returns true only when no prefix
     * matches; a null obj throws at getClass.
     */
    public static boolean isBlockedType(Object obj)
    {
        String name = obj.getClass().getName();
        boolean res = false;
        byte[] nameBytes = name.getBytes();
        for (int i = 0; !res && i < blockedPackagePrefixes.length; i++) {
            boolean mach = true;
            byte[] prefix = blockedPackagePrefixes[i];
            int len = nameBytes.length < prefix.length ? nameBytes.length : prefix.length;
            for (int j = 0; mach && j < len; j++) {
                mach &= nameBytes[j] == blockedPackagePrefixes[i][j];
            }
            res |= mach;
        }
        return !res;
    }
}
