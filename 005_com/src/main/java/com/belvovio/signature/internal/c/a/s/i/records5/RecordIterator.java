/*
 * An Iterator over metafile records that also lets a caller report a failure on the current
 * record; each implementation decides whether to rethrow or skip on.
 */
package com.belvovio.signature.internal.c.a.s.i.records5;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;

import java.util.Iterator;

public interface RecordIterator extends Iterator<MetafileRecord> {
    void handleError(Exception exc) throws MetafileException;
}
