/*
 * Builds the offset table that TaskFieldReader uses by default: setPropertyOffset ties numeric
 * property ids to positions, and setIndexOffset ties small slot numbers to positions.
 * TaskFieldReader uses the same values both as byte offsets into a task's fixed record and as keys
 * into its variable-data dictionary, so which role an entry plays depends on which reader method
 * asks for it.
 */
package com.aspose.tasks;

class FieldOffsetTable extends PropertyOffsetTable
{
	public FieldOffsetTable()
	{
		setPropertyOffset(188743766, 0);
		setPropertyOffset(188743703, 4);
		setPropertyOffset(188743718, 8);
		setPropertyOffset(188743719, 12);
		setPropertyOffset(188743780, 16);
		setPropertyOffset(188743779, 20);
		setPropertyOffset(188743701, 24);
		setPropertyOffset(188744118, 28);
		setPropertyOffset(188744119, 32);
		setPropertyOffset(188743815, 36);
		setPropertyOffset(188743765, 40);
		// Slot 0 is read as a 16-bit value; TaskFieldReader maps it through the id lookup and also
		// tests its 0x20 bit.
		setIndexOffset(0, 44);
		setPropertyOffset(188743709, 42);
		// Slot 24 holds the format short that loadMainBlock passes to toDurationLong for its
		// non-scaled durations, and it also supplies the primary reference.
		setIndexOffset(24, 46);
		setPropertyOffset(188743708, 48);
		setPropertyOffset(188743711, 52);
		setPropertyOffset(188743697, 56);
		setPropertyOffset(188743700, 58);
		setIndexOffset(2, 62);
		setPropertyOffset(188743715, 64);
		setPropertyOffset(188743716, 68);
		setPropertyOffset(188743721, 72);
		setPropertyOffset(188743722, 76);
		setPropertyOffset(188743698, 80);
		setPropertyOffset(188743781, 102);
		setPropertyOffset(188743705, 88);
		setPropertyOffset(188743712, 90);
		setPropertyOffset(188743713, 92);
		setPropertyOffset(188743808, 94);
		setPropertyOffset(188743880, 96);
		setPropertyOffset(188743773, 98);
		setPropertyOffset(188743717, 106);
		setPropertyOffset(188743720, 110);
		setPropertyOffset(188744082, 118);
		setPropertyOffset(188744117, 122);
		setPropertyOffset(188743680, 126);
		setPropertyOffset(188743682, 134);
		setPropertyOffset(188743684, 142);
		setPropertyOffset(188743685, 150);
		setPropertyOffset(188743688, 158);
		setPropertyOffset(188743687, 166);
		setPropertyOffset(188743690, 174);
		setIndexOffset(3, 198);
		setPropertyOffset(188743681, 1);
		setPropertyOffset(188743686, 6);
		setPropertyOffset(188743707, 27);
		setIndexOffset(1, 179);
		setPropertyOffset(188743723, 43);
		setPropertyOffset(188743724, 44);
		setPropertyOffset(188743809, 91);
		setPropertyOffset(188743912, 94);
		setPropertyOffset(188743844, 164);
		setPropertyOffset(188743845, 165);
		setPropertyOffset(188743848, 168);
		setPropertyOffset(188743849, 169);
		setPropertyOffset(188743850, 170);
		setPropertyOffset(188743696, 16);
		setPropertyOffset(188743694, 14);
		setPropertyOffset(188743792, 112);
		setPropertyOffset(188743897, 215);
		setPropertyOffset(188743695, 15);
		setPropertyOffset(188743809, 203);
		setPropertyOffset(188743912, 255);
		setIndexOffset(4, 173);
		setIndexOffset(5, 174);
		// Offsets 482, 483, 484, 485 and 487, together with slots 7 to 10 (488 to 492), are the
		// first-record keys to which readNumericFields adds its per-record stride.
		setPropertyOffset(188744162, 482);
		setPropertyOffset(188744163, 483);
		setPropertyOffset(188744167, 487);
		setIndexOffset(7, 488);
		setIndexOffset(8, 489);
		setPropertyOffset(188744165, 485);
		setPropertyOffset(188744164, 484);
		setIndexOffset(9, 491);
		setIndexOffset(10, 492);
		setPropertyOffset(188744802, 1122);
		setPropertyOffset(188744799, 1119);
		setIndexOffset(11, 1048576985);
		setPropertyOffset(188744049, 369);
		setPropertyOffset(188744050, 370);
		setPropertyOffset(188744819, 1139);
		setPropertyOffset(188744820, 1140);
		setPropertyOffset(188744823, 1143);
		setPropertyOffset(188744851, 1171);
		setPropertyOffset(188744852, 1172);
		setPropertyOffset(188744856, 1176);
		setPropertyOffset(188744857, 1177);
	}
}
