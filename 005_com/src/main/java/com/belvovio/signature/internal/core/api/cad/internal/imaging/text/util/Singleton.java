/*
 * Holds one shared instance, created at class load; the private constructor prevents creating any
 * other.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.Marker;

@Marker
public class Singleton
{
    public static final Singleton INSTANCE = new Singleton();

    private Singleton() {}
}
