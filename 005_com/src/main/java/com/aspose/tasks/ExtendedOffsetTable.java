/*
 * Fills a field-id-to-offset layout that ResourceAssignmentReader installs as its index table.
 * There, each value looked up from it is used as a key into the variable-data dictionary rather
 * than as a byte position; for example, field 65 leads to entry 146 and field 66 to entry 147.
 */
package com.aspose.tasks;

class ExtendedOffsetTable extends TypeLayout
{
	public ExtendedOffsetTable()
	{
		setFieldOffset(55, 0);
		setFieldOffset(56, 4);
		setFieldOffset(57, 8);
		setFieldOffset(58, 12);
		setFieldOffset(59, 16);
		setFieldOffset(60, 20);
		setFieldOffset(61, 24);
		setFieldOffset(62, 28);
		setFieldOffset(63, 30);
		setFieldOffset(64, 34);
		setFieldOffset(67, 36);
		setFieldOffset(68, 46);
		setFieldOffset(69, 54);
		setFieldOffset(70, 62);
		setFieldOffset(71, 70);
		setFieldOffset(71, 70);
		setFieldOffset(72, 78);
		setFieldOffset(73, 94);
		setFieldOffset(74, 86);
		setFieldOffset(75, 94);
		setFieldOffset(76, 102);
		setFieldOffset(79, 6);
		setFieldOffset(80, 7);
		setFieldOffset(81, 8);
		setFieldOffset(82, 9);
		setFieldOffset(83, 10);
		setFieldOffset(84, 71);
		setFieldOffset(85, 12);
		setFieldOffset(86, 14);
		setFieldOffset(87, 15);
		setFieldOffset(88, 52);
		setFieldOffset(89, 53);
		setFieldOffset(73, 16);
		setFieldOffset(77, 32);
		setFieldOffset(65, 146);
		setFieldOffset(66, 147);
		setFieldOffset(96, 267);
		setFieldOffset(90, 295);
		setFieldOffset(91, 296);
		setFieldOffset(92, 289);
		setFieldOffset(93, 290);
		setFieldOffset(94, 291);
		setFieldOffset(95, 292);
		setFieldOffset(96, 297);
		setFieldOffset(97, 630);
		setFieldOffset(98, 631);
		setFieldOffset(99, 634);
		setFieldOffset(100, 669);
		setFieldOffset(101, 670);
	}
}
