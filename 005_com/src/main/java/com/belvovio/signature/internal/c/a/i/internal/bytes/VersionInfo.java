/*
 * Holds the version string, formatted at class load as "18.4.0".
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public class VersionInfo {
    public static final String version = String.format("%d.%d.%d", 18, 4, 0);
}
