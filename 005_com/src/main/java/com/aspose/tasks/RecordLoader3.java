package com.aspose.tasks;

import java.util.Iterator;

/// <summary>
/// Record processor that builds entries for the codes registered in CodeIdMap.
/// </summary>
class RecordLoader3 extends RecordProcessor
{
    /// <summary>
    /// Builds an entry for every registered code present in the values and adds it to the source.
    /// </summary>
    @Override
    protected void loadValues(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, byte[]> values)
    {
        CodeIdMap codeIds = CodeIdMap.getInstance();
        // Iteration runs over the registered codes, not over values. Keys in values without a
        // CodeIdMap entry are therefore skipped, and entries are added in map iteration order.
        for (Iterator iterator = codeIds.getCodeKeys().getIterator(); iterator.hasNext();)
        {
            int traceId = ((Integer) iterator.next());
            if (values.containsKey(traceId))
            {
                // traceId comes from getCodeKeys, so lookupCode always finds it.
                int code = codeIds.lookupCode(traceId);
                CellEntry record = buildRecord(CodeTable.getInstance().mapReverse(code), values.get(Integer.valueOf(traceId)));
                source.getEntries().add(record);
            }
        }
    }

    /**
     * Resolves the entry's source from its name parsed as an integer.
     */
    @Override
    protected void applyRecord(CellEntry record)
    {
        // The entry name must parse as an integer page id for findById.
        record.setSource(source.getOwner().getPaginator().findById(com.aspose.tasks.private_.decimal.IntParser.parse(record.getName())));
    }
}
