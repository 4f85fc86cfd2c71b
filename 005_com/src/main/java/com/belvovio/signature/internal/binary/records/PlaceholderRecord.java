package com.belvovio.signature.internal.binary.records;

/**
 * Record with fixed type 12017, constructed only within this package.
 */
public class PlaceholderRecord extends BinaryRecord{
    
    /**
    * Creates a new object of PlaceholderRecord.
    */
	PlaceholderRecord() {
		super(12017);
	}
}
