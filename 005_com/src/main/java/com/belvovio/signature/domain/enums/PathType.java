/*
 * Integer constants naming the kinds of path, starting from Undefined at zero, held in a class
 * that only carries values.
 */
package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Enumerates path types.
 */
@Public
public final class PathType extends EnumBase {
    /**
     * Undefined.
     */
    public static final int Undefined = 0;

    /**
     * Local.
     */
    public static final int LocalPath = 1;

    /**
     * Network.
     */
    public static final int NetworkPath = 2;

    /**
     * Local folder.
     */
    public static final int LocalFolder = 3;

    /**
     * Private so that no instance is ever created and only the constants are used.
     */
    private PathType() {
    }
}
