/*
 * Lazily created single instance that picks a record writer for a Variant by the runtime type of
 * its value.
 */
package com.belvovio.signature.internal.biff.records;

class RecordFactory extends RecordBase
{
    private RecordFactory()
    {
    }

    static RecordFactory getInstance()
    {
        if (null == instance)
        {
            // The second null check inside the lock keeps a thread that waited for the lock from
            // replacing an instance another thread just created.
            synchronized (lock)
            {
                if (null == instance) instance = new RecordFactory();
            }
        }

        return instance;
    }

    RecordBase create(Variant item) throws Exception
    {
        RecordBase writer = null;

        // instanceof is false for null, so a null value falls through to the null branch; types
        // not listed, such as Float or Short, get ObjectRecordWriter.
        if (item.value instanceof Double || item.value instanceof Integer || item.value instanceof Long)
            writer = new NumberRecordWriter(item);
        else if (item.value instanceof String)
            writer = new StylePaneFilter(item);
        else if (item.value instanceof Boolean)
            writer = new BoolRecordWriter(item);
        else if (item.value instanceof DateTime)
            writer = new FillRecordWriter(item);
        else if (item.value == null)
            writer = new NullRecordWriter(item);
        else
            writer = new ObjectRecordWriter(item);

        return writer;
    }

    private static RecordFactory instance = null;
    private static Object lock = new Object();
}
