/*
 * Binary record reader whose only change is reporting block id 6.
 */
package com.aspose.tasks;

class FixedSizeRecordParser extends BinaryRecordReader {

	@Override
	protected int getBlockId() {
		return 6;
	}

}
