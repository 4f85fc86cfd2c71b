/*
 * Holds a private count that starts at zero; each VersionInfo creates one.
 */
package com.belvovio.signature.internal.c.a.cad.internal.versioninfo;

public class Counter {
    private int count = 0;

    public Counter() {
    }
}
