package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.c.a.i.internal.bytes.VersionInfo;

/**
 * Provides version numbers for the assembly.
 */
public final class VersionConstants {
    /**
     * Assembly version
     */
    public static final String ASSEMBLY_VERSION = VersionInfo.version;

    /**
     * File version
     */
    public static final String FILE_VERSION = VersionInfo.version;
}
