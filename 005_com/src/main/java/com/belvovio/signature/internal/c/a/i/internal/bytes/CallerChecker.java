/*
 * Decides whether a caller or an object belongs to one of three package prefixes by comparing
 * class-name bytes against a shared prefix table. The static initializer looks up two non-public
 * Throwable methods by reflection once. isCalledFromInternal uses those methods when they were
 * found and otherwise falls back to the public stack trace. isExternalObject applies the same
 * comparison to an object's runtime class instead of a stack frame.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.vendor.graphics.drawing.Raster;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.Marker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CallerChecker {
    private static final byte[][] packagePrefixes;
    /**
     * Both lookups are cleared together on NoSuchMethodException, so either both are usable or
     * neither is, and the null state selects the getStackTrace() path.
     */
    private static Method getStackTraceDepthMethod = null;
    private static Method getStackTraceElementMethod = null;

    static {
        try {
            getStackTraceDepthMethod = Throwable.class.getDeclaredMethod("getStackTraceDepth");
            getStackTraceElementMethod = Throwable.class.getDeclaredMethod("getStackTraceElement", new Class[]{Integer.TYPE});
        } catch (NoSuchMethodException e) {
            getStackTraceDepthMethod = null;
            getStackTraceElementMethod = null;
        }
        // The first two prefixes come from the package names of Raster and Marker, so they follow
        // those classes. getBytes() uses the platform default charset on both sides of the
        // comparison.
        final byte[][] pPrefixes = {
                Raster.class.getPackage().getName().getBytes(),
                Marker.class.getPackage().getName().getBytes(),
                {99, 111, 109, 46, 97, 115, 112, 111, 115, 101, 46, 109, 115, 46}
        };
        packagePrefixes = pPrefixes;
    }

    public static boolean isCalledFromInternal() {
        // In this Throwable's trace, index 0 is this method, 1 is its caller and 2 is the caller's
        // caller, which is the frame that gets checked.
        final Throwable throwable = new Throwable();
        StackTraceElement stackTraceElement = null;
        boolean usingStackTrace = true;
        // Prefer the non-public Throwable accessors when available; otherwise fall back to getStackTrace().
        if (getStackTraceDepthMethod != null) {
            try {
                getStackTraceDepthMethod.setAccessible(true);
                final int sDepth = ((Integer) getStackTraceDepthMethod.invoke(throwable)).intValue();
                // A stack with fewer than three frames has no frame to check and is treated as
                // internal.
                if (sDepth < 3) {
                    return true;
                }
                getStackTraceElementMethod.setAccessible(true);
                stackTraceElement = (StackTraceElement) getStackTraceElementMethod.invoke(throwable, new Object[]{2});
                // Cleared only after both reflective calls succeed. An access or invocation
                // failure leaves it true, so the public trace is used instead.
                usingStackTrace = false;
            } catch (final IllegalAccessException e) {
            } catch (final InvocationTargetException e2) {
            } finally {
                // Accessibility is reset on every exit, including the early return for shallow
                // stacks.
                getStackTraceDepthMethod.setAccessible(false);
                getStackTraceElementMethod.setAccessible(false);
            }
        }
        if (usingStackTrace) {
            final StackTraceElement[] sTrace = throwable.getStackTrace();
            if (sTrace.length < 3) {
                return true;
            }
            stackTraceElement = sTrace[2];
        }
        final String callerName = stackTraceElement.getClassName();
        boolean res = false;
        final byte[] callerBytes = callerName.getBytes();
        int i = 0;
        // Compares the caller's class name with each prefix over the shorter of the two lengths.
        while (!res && i < CallerChecker.packagePrefixes.length) {
            boolean match = true;
            final byte[] pBytes = CallerChecker.packagePrefixes[i];
            final int count = (callerBytes.length < pBytes.length) ? callerBytes.length : pBytes.length;
            int j = 0;
            while (match && j < count) {
                match &= callerBytes[j] == pBytes[j];
                ++j;
            }
            // Once any prefix matches, res ends the outer loop.
            res |= match;
            ++i;
        }
        return res;
    }

    /**
     * Returns true only when the class name matches none of the prefixes, using the same
     * shorter-length comparison. A null obj throws NullPointerException at getClass().
     */
    public static boolean isExternalObject(final Object obj) {
        final String name = obj.getClass().getName();
        int i = 0;
        boolean res = false;
        final byte[] objectBytes = name.getBytes();
        while (!res && i < CallerChecker.packagePrefixes.length) {
            boolean match = true;
            final byte[] pBytes = CallerChecker.packagePrefixes[i];
            final int count = (objectBytes.length < pBytes.length) ? objectBytes.length : pBytes.length;
            int j = 0;
            while (match && j < count) {
                match &= objectBytes[j] == pBytes[j];
                ++j;
            }
            res |= match;
            ++i;
        }
        return !res;
    }
}
