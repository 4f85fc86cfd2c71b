/*
 * Maps compact ids to node ids using a table from index to guid, filled by put and emptied by
 * clear. map looks up the compact id's guid index and throws a not-found error if that index is
 * absent. Otherwise it pairs the guid with the converted number.
 */
package com.aspose.note.internal.loading;

import com.aspose.note.internal.ExceptionFactory;
import com.aspose.note.internal.common.GuidValue;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.records.CompactId;
import com.aspose.note.internal.revisions.IdMapper;
import com.aspose.note.internal.util.TypeHelper;
import com.aspose.note.system.collections.Generic.Dictionary;

class GlobalIdTable implements IdMapper
{
    private final Dictionary<Long, GuidValue> globalIds = new Dictionary<Long, GuidValue>();

    public void clear()
    {
        globalIds.clear();
    }

    public void put(long key, GuidValue data)
    {
        // set_Item overwrites, so reporting the same index twice keeps the later guid.
        globalIds.set_Item(key, data.copy());
    }

    @Override
    public NodeId map(CompactId identifier)
    {
        if (!globalIds.containsKey(identifier.guidIndex))
        {
            throw ExceptionFactory.notFound("Unable to retrieve index from Global Identifier Table.");
        }

        GuidValue guid = globalIds.get_Item(identifier.guidIndex).copy();

        return new NodeId(guid.copy(), TypeHelper.convert(identifier.number, 6));
    }
}
