/*
 * Cell format reader whose offsets come from a new SectionOffsets on each call.
 */
package com.aspose.tasks;

class SectionTableProvider extends CellFormatReader {

	@Override
	StyleTable createOffsets() {
		return new SectionOffsets();
	}
}
