/*
 * Adds no members; it uses only the copied point from WmfColorBase.
 */
package com.belvovio.signature.internal.fileformats.wmf.objects;

public class ColorRecord extends WmfColorBase {
}
