package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.StringUtils;

/**
 * A feature list: a count, then records of a 4-byte tag and a 16-bit offset. Each feature table
 * sits at the list offset plus the record offset.
 */
public class FeatureListTable extends FontTable
{
    /**
     * Record structure for internal use only
     */
    private static class FeatureRecord
    {
        public String tag;

        public int offset;

        /**
         * Initializes a new instance of the FeatureRecord class
         */
        public FeatureRecord()
        {
            tag = StringUtils.Empty;
            offset = 0;
        }
    }

    private GenericList<FeatureTable> features = new GenericList<FeatureTable>();

    /**
     * Initializes a new instance of the FeatureListTable class
     * @param offset The offset.
     */
    public FeatureListTable(long offset)
    {
        super(offset);
    }

    /**
     * Gets the feature table at the specified index.
     */
    public final FeatureTable getFeature(int index)
    { 
        return features.get_Item(index);
    }

    @Override
    public void parse(OpenTypeReader reader)
    {
        reader.seek(offset & 0xFFFFFFFFL);
        int count = reader.readUInt16();

        GenericList<FeatureRecord> array = new GenericList<FeatureRecord>(count & 0xFFFF);

        // All records are read before any feature table, because FeatureTable.parse seeks away
        // from this position.
        for (int i = 0; i < (count & 0xFFFF); ++i)
        {
            FeatureRecord fr = new FeatureRecord();
            // readString throws if fewer than four bytes remain.
            fr.tag = reader.readString(4);
            fr.offset = reader.readUInt16();
            array.addItem(fr);
        }

        this.features.setCapacity(count & 0xFFFF);
        for (int i = 0; i < (count & 0xFFFF); ++i)
            this.features.addItem(readTable(new FeatureTable((this.offset & 0xFFFFFFFFL) + (array.get_Item(i).offset & 0xFFFF) & 0xFFFFFFFFL, array.get_Item(i).tag), reader));
    }

}
