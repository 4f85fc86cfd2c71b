/*
 * Record 42 draws the ellipse inscribed in the inherited bounds rectangle. It always fills the
 * ellipse, then strokes the outline only when the renderer has a fill paint.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes2;

import java.awt.geom.Ellipse2D;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.records.BoundsRecord;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public final class EllipseRecord extends BoundsRecord {
    @Override
    public int getRecordNumber() {
        return 42;
    }

    @Override
    protected void processRecord(EmfRenderer renderer, Metafile metafile, int size) throws MetafileException {
        // Bounds (0, 0, 40, 20) give an ellipse 40 wide and 20 tall, centred at (20, 10).
        Ellipse2D.Float ellipse = new Ellipse2D.Float(bounds.x, bounds.y, bounds.width, bounds.height);
        renderer.fillShape(ellipse);

        if (renderer.hasFillPaint())
            renderer.drawShape(ellipse);
    }
}
