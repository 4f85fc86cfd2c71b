/*
 * Flags record of type 0xbf whose flags default to zero when none are given.
 */
package com.belvovio.signature.internal.binary.records;

public class ConfigRecord extends FlagsRecordBase {
	public ConfigRecord(long flags) {
		super(0xbf, flags);
	}

	public ConfigRecord() {
		super(0xbf, 0L);
	}
}
