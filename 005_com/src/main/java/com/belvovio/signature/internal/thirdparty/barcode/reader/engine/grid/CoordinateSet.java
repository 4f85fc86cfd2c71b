/*
 * A Region form carrying two integer lists, xs and ys, with no behaviour of its own.
 */
package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.grid;

import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.lists.IntList;

public class CoordinateSet implements Region {
    public IntList xs;
    public IntList ys;

}
