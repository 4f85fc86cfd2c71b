/*
 * Record of header type 1006 that hands its static child-type table to the base class. It offers
 * typed lookups of single children by record type through findChildByType.
 */
package com.belvovio.signature.internal.binary.records;

public class PowerPointDocumentInfo extends PersistentSlideBase {

	/**
	 * The base class reads this table through getChildTypes; the order of the entries is kept as
	 * given.
	 */
	private static final int[] CHILD_TYPES = { 1007, Integer.MAX_VALUE, 1017,
			Integer.MAX_VALUE, 4057, Integer.MAX_VALUE, 14100,
			Integer.MAX_VALUE, 1036, Integer.MAX_VALUE, 2032, 0x0001, 4026,
			0x0003, 5000, Integer.MAX_VALUE, 1038, Integer.MAX_VALUE, 1039,
			Integer.MAX_VALUE, 1053, Integer.MAX_VALUE, 14100,
			Integer.MAX_VALUE, 11021, Integer.MAX_VALUE, 11019,
			Integer.MAX_VALUE, 1058, Integer.MAX_VALUE };

    boolean enabled = true;

    public PowerPointDocumentInfo()
    {
        this.getHeader().setType(1006);
    }

	@Override
	protected int[] getChildTypes() {
		return CHILD_TYPES;
	}

	public final PersistentEntry getFirstEntry(){
		return (PersistentEntry)this.findChildByType(14100);
	}
	public final TimedRecord getUserEditEntry(){
		// 0x422 is record type 1058, which also appears in the child-type table; the cast throws
		// if the child found is not a TimedRecord.
		return (TimedRecord)this.findChildByType(0x422);
	}
	public final PersistentEntry getLastEntry(){
		return (PersistentEntry)this.findChildByType(14100);
	}	
    
}
