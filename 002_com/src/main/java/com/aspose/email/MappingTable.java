/*
 * Reads a header and six source/target pairs from one buffer and keeps the pairs as two lookup
 * maps.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

class MappingTable {

    private final HeaderReader header;
    private final Dictionary<Long, Long> forwardMap;
    private final Dictionary<Long, Long> reverseMap;

    public MappingTable(byte[] buffer) {
        this.header = new HeaderReader(buffer);
        MapiReader reader = new MapiReader(buffer);

        this.forwardMap = new Dictionary<Long, Long>();
        // The first four pairs are keyed by source, so a lookup gives the target for a source.
        forwardMap.addItem(reader.getFirstSource(), reader.getFirstTarget());
        forwardMap.addItem(reader.getSecondSource(), reader.getSecondTarget());
        forwardMap.addItem(reader.getThirdSource(), reader.getThirdTarget());
        forwardMap.addItem(reader.getFourthSource(), reader.getFourthTarget());

        this.reverseMap = new Dictionary<Long, Long>();
        // The last two pairs are stored inverted, keyed by target and yielding the source, so
        // lookups in reverseMap go from target back to source.
        reverseMap.addItem(reader.getFifthTarget(), reader.getFifthSource());
        reverseMap.addItem(reader.getSixthTarget(), reader.getSixthSource());
    }

    //region Properties

    final HeaderReader getHeader() {
        return this.header;
    }

    /**
     * Returns the field itself, so changes made by callers affect this table.
     */
    public final Dictionary<Long, Long> getForwardMap() {
        return this.forwardMap;
    }

    public final Dictionary<Long, Long> getReverseMap() {
        return this.reverseMap;
    }

    //endregion

}
