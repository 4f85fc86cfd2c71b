/*
 * Container record of type 4109 whose getters look up child records by type or by instance, and
 * whose child type table getChildTypes returns.
 */
package com.belvovio.signature.internal.binary.records;

public class NodeContainer extends EscherContainer {
    NodeContainer() {
        getHeader().setRecordType(4109);
    }

    public final FlagRecord getFirstProperty() {
        return (FlagRecord) this.findChildByType(4100);
    }

    public final CStringRecord getDefaultProperty() {
        return this.findAtomByInstance((short) 0);
    }


    /**
     * Read in pairs, these entries match the getters' lookups: type 4100 with Integer.MAX_VALUE,
     * and type 4026 with instance 0.
     */
    private static final int[] propertyIds = new int[]{4100, Integer.MAX_VALUE, 4026, 0};


    @Override
    protected int[] getChildTypes() {
        return NodeContainer.propertyIds;
    }
}
