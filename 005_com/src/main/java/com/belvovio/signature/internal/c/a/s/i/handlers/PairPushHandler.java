/*
 * Moves the drawing target's origin to the x and y of a position record. The coordinates are
 * wrapped in a new PointInt before setOrigin is called, and the record must be PositionAttributes
 * or the cast throws.
 */
package com.belvovio.signature.internal.c.a.s.i.handlers;

import com.belvovio.signature.internal.c.a.s.i.codec.PointInt;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.handlers2.Handler;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.PositionAttributes;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;

public class PairPushHandler implements Handler {
    @Override
    public void handle(MetafileRecord currentRecord, EmfRenderer renderer, Metafile metafile) throws MetafileException {
        PositionAttributes record = (PositionAttributes) currentRecord;
        renderer.getSource().setOrigin(new PointInt(record.getX(), record.getY()));
    }
}
