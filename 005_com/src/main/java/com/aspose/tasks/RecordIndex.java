/*
 * Indexes records in two levels: first by type code, then by normalized secondary reference in a
 * sorted map, with each key holding its records in insertion order. findRange binary-searches one
 * type code's sorted keys for the first key at or after start and the last key at or before end.
 * It then returns the records under those keys whose primary reference is on or before end.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.SortedKeyValueMap;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.diagnostics.Debug;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import java.util.Iterator;

class RecordIndex
{
    public void add(CustomFieldValue record)
    {
        // Both levels are created on first use, and a repeated key just appends, so duplicates are
        // kept.
        if (!recordsByIndex.containsKey(record.getTypeCode()))
        {
            recordsByIndex.put(record.getTypeCode(), new SortedKeyValueMap<DateValue, ObjectList<CustomFieldValue>>());
        }

        if (!recordsByIndex.get(record.getTypeCode()).containsKey(record.getSecondaryRefs().normalize()))
        {
            recordsByIndex.get(record.getTypeCode()).put(record.getSecondaryRefs().normalize(),
                    new ObjectList<CustomFieldValue>());
        }

        recordsByIndex.get(record.getTypeCode()).get(record.getSecondaryRefs().normalize()).append(record);
    }


    /** 
     Finds the records of the given type code whose keys lie between start
     and end and whose primary reference is not after end.
    */
    public IObjectCollection<CustomFieldValue> findRange(int indexName, DateValue start, DateValue end)
    {
        IObjectCollection<CustomFieldValue> ranges = new ObjectList<CustomFieldValue>();

        if (DateValue.isAfter(start, end))
        {
            throw new ArgumentException2(StringDecoder.decode(new byte[] {}));
        }

        if (!recordsByIndex.containsKey(indexName))
        {
            return ranges;
        }

        SortedKeyValueMap<DateValue, ObjectList<CustomFieldValue>> valueIndex = recordsByIndex.get(indexName);

        ObjectList<DateValue> keys = new ObjectList<DateValue>(valueIndex.getKeyCollection());
        // The keys come from the sorted map in order, which the binary search needs. Both sides
        // are normalized as in add so that equal dates match.
        int startIndex = keys.findIndex(start.normalize());

        if (startIndex < 0)
        {
            // A miss is read as the complement of the insertion point, which is the first key
            // after start.
            startIndex = ~startIndex;
        }

        if (startIndex == keys.size())
        {
            return ranges;
        }

        int endIndex = keys.findIndex(end.normalize());

        if (endIndex < 0)
        {
            // On a miss, the insertion point minus one is the last key before end; -1 means every
            // key is after end.
            endIndex = ~endIndex - 1;
        }

        if (endIndex == -1)
        {
            return ranges;
        }

        Debug.assertCondition(endIndex >= startIndex, StringDecoder.decode(new byte[] {}));

        // For keys 1, 3 and 5 with start 2 and end 4, startIndex is 1 and endIndex is 1, so the
        // slice holds only key 3.
        IObjectCollection<DateValue> slice = keys.getRange(startIndex, endIndex - startIndex + 1);

		Iterator iterator = slice.newIterator();
		while (iterator.hasNext())
        {
            DateValue key = (DateValue) iterator.next();
            ObjectList<CustomFieldValue> rec = valueIndex.get(key.normalize());

			Iterator recIterator = rec.newIterator();
			while (recIterator.hasNext())
            {
                CustomFieldValue item = (CustomFieldValue) recIterator.next();
                // A record under a key inside the range is still dropped if its primary reference
                // falls after end.
                if (DateValue.isOnOrBefore(item.getPrimaryRefs(), end))
                {
                    ranges.append(item);
                }
            }
        }

        return ranges;
    }


    /** 
     Key is a type code.
     Second key is value.
     Value is list of all records with given key.
    */
    private final IDictionaryBase<Integer, SortedKeyValueMap<DateValue, ObjectList<CustomFieldValue>>> recordsByIndex =
        new HashIntMap<Integer, SortedKeyValueMap<DateValue, ObjectList<CustomFieldValue>>>();
}
