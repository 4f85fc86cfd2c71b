/*
 * Marker interface with no members, implemented by CoordinateSet and PolylineSet.
 */
package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.grid;

public interface Region {
}
