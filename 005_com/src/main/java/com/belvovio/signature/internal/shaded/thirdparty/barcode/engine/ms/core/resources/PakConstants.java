/*
 * Holds the ASCII signature that both PakArchive readers require first.
 */
package com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.ms.core.resources;

/**
 * PAK format constants
 */
public class PakConstants {
    public final static String SIGNATURE = "PAK";
}
