/*
 * Maps six codes to offsets, with 0x7B placed after 0x7C.
 */
package com.aspose.tasks;

final class SectionOffsets extends StyleTable {

	public SectionOffsets() {
		putCode(0x77, 0);
		putCode(0x78, 4);
		putCode(0x79, 8);
		putCode(0x7A, 12);
		putCode(0x7B, 18);
		putCode(0x7C, 14);
	}

}
