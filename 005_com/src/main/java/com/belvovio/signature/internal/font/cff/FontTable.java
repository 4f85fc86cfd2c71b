/*
 * Empty common base type shared by the parsed font table classes.
 */
package com.belvovio.signature.internal.font.cff;

public abstract class FontTable {
}
