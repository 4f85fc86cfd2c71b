package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.collections.Generic.GenericList;

/**
 * A feature table: a 16-bit params value followed by the indices of the lookups it uses.
 */
public class FeatureTable extends NamedFontTable
{
    private GenericList<Integer> lookupIndices = new GenericList<Integer>();

    private int featureParams;

    /**
     * Initializes a new instance of the FeatureTable class
     * @param offset The offset.
     * @param tag The tag.
     */
    public FeatureTable(long offset, String tag)
    {
        super(offset, tag);
    }

    /**
     * Returns a list of LookupTable indices
     */
    public final Integer[] getLookupIndices()
    { 
        return lookupIndices.toArray(new Integer[0]);
    }

    /**
     * Parses the table.
     * @param reader The reader.
     */
    @Override
    public void parse(OpenTypeReader reader)
    {
        reader.seek(offset & 0xFFFFFFFFL);

        // The params value is read to advance the position to the index array, and is kept without
        // being followed.
        this.featureParams = reader.readUInt16();
        this.lookupIndices = readLongArray(reader);
    }
}
