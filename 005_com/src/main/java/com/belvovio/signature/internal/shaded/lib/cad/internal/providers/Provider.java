/*
 * Declares a provider contract tying together the archive and model types: it reports a count,
 * looks up an index by string, loads through a BlockProcessor and an ArchiveReader, and applies
 * itself to an array of Document2.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.providers;

import com.belvovio.signature.internal.shaded.lib.cad.internal.archive.ArchiveReader;
import com.belvovio.signature.internal.shaded.lib.cad.internal.archive.BlockProcessor;
import com.belvovio.signature.internal.shaded.lib.cad.internal.model.Document2;

public interface Provider
{
    int getCount();

    int indexOf(String typemap);

    void load(BlockProcessor processor, ArchiveReader reader);

    boolean apply(Document2[] traceCallbacks);
}
