/*
 * Holds three java.awt.Shape values per entry; any field left unset stays null.
 */
package com.belvovio.signature.internal.thirdparty.barcode.engine.impl.shapes;

import java.awt.Shape;

public class ShapeTriple
{
    public Shape outlineShape;
    public Shape clipShape;
    public Shape boundsShape;
}
