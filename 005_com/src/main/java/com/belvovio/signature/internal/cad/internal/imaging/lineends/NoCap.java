/*
 * Cap that does nothing in any step; the factory returns it for types with no decoration.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

public class NoCap implements CapPainter {
    @Override
    public void computeShape() {

    }

    @Override
    public void applyEndpoints() {

    }

    @Override
    public void drawBody() {

    }
}
