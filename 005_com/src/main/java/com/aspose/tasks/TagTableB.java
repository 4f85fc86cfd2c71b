/*
 * Fills another StyleTable layout in the same way, with field ids starting near 188743680. Besides
 * putIndex, putCode and putSecondItems, it uses putFirstItems, which ties a field id to
 * BytePattern entries. All entries are set in the constructor.
 */
package com.aspose.tasks;

class TagTableB extends StyleTable {
    TagTableB() {
        // Positions in this main run rise from 0 to 256 with codes interleaved. Entry 188743681 is
        // placed at 176 after code 3, filling the gap between 168 and 184.
        putIndex(188743766, 0);
        putIndex(188743703, 4);
        putIndex(188743718, 8);
        putIndex(188743719, 12);
        putIndex(188743780, 16);
        putIndex(188743779, 20);
        putIndex(188743701, 24);
        putIndex(188744118, 28);
        putIndex(188744119, 32);
        putIndex(188743815, 36);
        putIndex(188743765, 40);
        putIndex(188743709, 60);
        putCode(0, 64);
        putIndex(188743708, 66);
        putIndex(188743711, 70);
        putIndex(188743707, 74);
        putCode(1, 78);
        putIndex(188743697, 80);
        putIndex(188743700, 82);
        putCode(2, 86);
        putIndex(188743715, 88);
        putIndex(188743716, 92);
        putIndex(188743721, 96);
        putIndex(188743722, 100);
        putIndex(188743723, 104);
        putIndex(188743724, 108);
        putIndex(188743698, 112);
        putIndex(188743781, 116);
        putIndex(188743705, 120);
        putIndex(188743712, 122);
        putIndex(188743713, 124);
        putIndex(188743808, 126);
        putIndex(188743880, 128);
        putIndex(188743773, 130);
        putIndex(188744049, 136);
        putIndex(188744050, 140);
        putIndex(188743717, 148);
        putIndex(188743720, 152);
        putIndex(188744082, 160);
        putIndex(188744117, 164);
        putIndex(188743680, 168);
        putIndex(188743682, 184);
        putIndex(188743684, 192);
        putIndex(188743685, 200);
        putIndex(188743688, 208);
        putIndex(188743687, 216);
        putIndex(188743690, 224);
        putIndex(188743686, 232);
        putCode(3, 256);
        putIndex(188743681, 176);
        // A second run uses small positions 3 to 13, which overlap values used above, such as 4.
        putIndex(188743844, 3);
        putIndex(188743845, 4);
        putIndex(188743848, 5);
        putIndex(188743849, 6);
        putIndex(188743850, 7);
        putCode(192, 9);
        putIndex(188743696, 10);
        putIndex(188743694, 11);
        putIndex(188743792, 12);
        putCode(35, 13);
        putIndex(188743897, 133);
        putIndex(188743695, 144);
        putIndex(188743809, 76);
        putIndex(188743912, 79);
        putCode(4, 156);
        putCode(5, 157);
        putCode(6, 163);
        // These ids map to themselves, so each value equals its key. Code 8 maps to 0, and codes 9
        // and 10 map to values near these ids.
        putIndex(188744162, 188744162);
        putIndex(188744163, 188744163);
        putIndex(188744167, 188744167);
        putCode(8, 0);
        putIndex(188744165, 188744165);
        putIndex(188744164, 188744164);
        putCode(9, 188744171);
        putCode(10, 188744172);
        putIndex(188744802, 188744802);
        putIndex(188744799, 188744799);
        // Like code 161 in TagSpecTableA, code 11 holds a large value rather than a position.
        putCode(11, 1048577000);
        putSecondItems(12, new BytePattern(0, 4));
        putSecondItems(13, new BytePattern(8, 4));
        // putFirstItems keys patterns by field id and putSecondItems keys them by code. Several
        // ids and codes given a position above also get patterns below, namely 188743696,
        // 188743694, 188743792, 188743897, 188743695, 188744799 and codes 4, 5, 6, 35 and 192.
        putFirstItems(188743699, new BytePattern(8, 64));
        putFirstItems(188743704, new BytePattern(8, 32));
        putFirstItems(188743762, new BytePattern(10, 8));
        putFirstItems(188744079, new BytePattern(10, 2));
        putFirstItems(188743789, new BytePattern(10, 128));
        putFirstItems(188743812, new BytePattern(11, 16));
        // Codes 14 and 18 share the pattern (12, 2), and codes 19 and 23 both include (10, 16).
        putSecondItems(14, new BytePattern(12, 2));
        putFirstItems(188743926, new BytePattern(12, 64));
        putSecondItems(15, new BytePattern(12, 128));
        putFirstItems(188743932, new BytePattern(13, 2));
        putFirstItems(188743933, new BytePattern(13, 4));
        putFirstItems(188743696, new BytePattern(22, 4));
        putFirstItems(188743694, new BytePattern(22, 8));
        putSecondItems(35, new BytePattern(22, 32));
        putFirstItems(188743792, new BytePattern(22, 16));
        putFirstItems(188743897, new BytePattern(12, 32), new BytePattern(42, 32));
        putFirstItems(188743695, new BytePattern(44, 1), new BytePattern(12, 16));
        // Most second values are single powers of two, but 31, 6, 24 and 10 in codes 6, 17, 33 and
        // 192 are not.
        putSecondItems(6, new BytePattern(41, 128), new BytePattern(42, 31));
        putSecondItems(16, new BytePattern(9, 32));
        putSecondItems(17, new BytePattern(11, 6));
        putSecondItems(18, new BytePattern(12, 2));
        putSecondItems(19, new BytePattern(10, 16), new BytePattern(45, 64));
        putFirstItems(188743772, new BytePattern(9, 4));
        putSecondItems(20, new BytePattern(9, 1));
        putFirstItems(188743751, new BytePattern(9, 64));
        putSecondItems(22, new BytePattern(9, 128));
        putSecondItems(4, new BytePattern(45, 16));
        putSecondItems(5, new BytePattern(45, 32));
        putSecondItems(33, new BytePattern(30, 24));
        putSecondItems(23, new BytePattern(10, 16));
        putSecondItems(192, new BytePattern(11, 8), new BytePattern(22, 10));
        putFirstItems(188744799, new BytePattern(8, 1));
    }
}
