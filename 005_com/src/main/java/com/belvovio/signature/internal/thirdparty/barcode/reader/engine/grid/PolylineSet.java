/*
 * A Region form holding two lists of PolylineModel, a main one and an alternate one.
 */
package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.grid;

import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.collections.ObjectList;
import com.belvovio.signature.internal.c.a.b.i.linetrace.PolylineModel;

public class PolylineSet implements Region {
    public ObjectList<PolylineModel> polylines;
    public ObjectList<PolylineModel> alternatePolylines;
}
