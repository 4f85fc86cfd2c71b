package com.aspose.note;

import com.aspose.note.internal.PageOutput;

/**
 * Overrides the page limit so that the first `limit` calls return baseId + 1 and every later call
 * returns 0; the call counter lives in the instance and is never reset.
 */
class IdSequence extends PageBuilder2
{
    private final int limit;
    private final int baseId;
    private int count;

    public IdSequence(ModelFactory modelFactory, PageOutput idReader, Document document, int limit, int baseId)
    {
        super(modelFactory, idReader, document);
        this.limit = limit;
        this.baseId = baseId;
    }

    @Override
    protected int getPageLimit()
    {
        this.count++;
        return this.count <= this.limit ? this.baseId + 1 : 0;
    }
}
