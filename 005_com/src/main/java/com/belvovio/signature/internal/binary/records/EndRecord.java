/*
 * Binary record of type 0xfc8; nothing beyond its type is set here.
 */
package com.belvovio.signature.internal.binary.records;

public class EndRecord extends BinaryRecord {
	EndRecord() {
		super(0xfc8);
	}
}
