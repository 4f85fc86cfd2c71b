/*
 * One metafile record: its number and type, writing itself into a byte buffer at a position, and
 * replay through a renderer.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.MetafileRenderer;

public interface MetafileRecord {

    int getRecordNumber();

    int getRecordType();

    int write(byte[] buffer, int pos) ;

    void render(MetafileRenderer renderer, Metafile metafile, int zRecordIndex) throws MetafileException;
}
