/*
 * Fills a RecordOffsetTable in its constructor with two kinds of data. One is offsets for field
 * codes and plain codes; the other is BytePattern arrays for further field codes and plain keys.
 * ProtocolHeaderReader installs it through setLayout and reads offsets back with getFieldOffset;
 * for example, getFieldOffset(188743709) yields 84, where readDateFields reads an int32 duration.
 */
package com.aspose.tasks;

/// <summary>
/// Offset table for a binary record.
/// Maps field codes to byte offsets and registers the flag patterns of the record.
/// </summary>
class ProtocolLayout extends RecordOffsetTable
{
    public ProtocolLayout()
    {
        putFieldCode(188743766, 4);
        putFieldCode(188743703, 0);
        // 188743680, 188743682 and 188743684 sit 8 bytes apart, at 8, 16 and 24. readDateFields
        // reads a scaled duration at each of these three.
        putFieldCode(188743680, 8);
        putFieldCode(188743682, 16);
        putFieldCode(188743684, 24);
        putFieldCode(188743685, 32);
        putFieldCode(188743687, 40);
        putFieldCode(188743688, 48);
        putFieldCode(188743690, 56);
        
        // From 64 on, the spacing narrows to 2 or 4 bytes. 188743708, 188743709 and 188743711, at
        // 80, 84 and 88, are the three int32 durations readDateFields reads.
        putFieldCode(188743697, 64);
        putFieldCode(188743698, 66);
        putFieldCode(188743700, 70);
        putFieldCode(188743701, 74);
        putFieldCode(188743705, 78);
        putFieldCode(188743708, 80);
        putFieldCode(188743709, 84);
        putFieldCode(188743711, 88);
        putFieldCode(188743712, 92);
        putFieldCode(188743713, 94);
        putFieldCode(188743715, 96);
        putFieldCode(188743716, 100);
        putFieldCode(188743717, 104);
        putFieldCode(188743718, 108);
        putFieldCode(188743719, 112);
        putFieldCode(188743720, 116);
        putFieldCode(188743721, 120);
        putFieldCode(188743722, 124);
        putFieldCode(188743773, 128);
        
        putFieldCode(188743779, 132);
        putFieldCode(188743780, 136);
        
        putFieldCode(188743808, 140);
        putFieldCode(188743815, 142);
        
        // Plain codes 2, 0, 25 and 3 go through putCode instead of putFieldCode and are keyed by
        // the small number itself.
        putCode(2, 162);
        putCode(0, 164);
        
        putFieldCode(188743880, 166);
        putFieldCode(188743765, 172);
        putCode(25, 174);
        
        putFieldCode(188744082, 178);
        putFieldCode(188744117, 182);
        putFieldCode(188744118, 186);
        
        putFieldCode(188744119, 190);
        putCode(3, 194);
        
        // This gives 188743781 offset 132, the same offset 188743779 got above, so both codes
        // resolve to one position.
        putFieldCode(188743781, 132);
        
        // =====================================================================
        // Flag patterns
        // =====================================================================
        
        putFieldItems(188743699, new BytePattern[] { new BytePattern(9, 64), });
        // Every pattern array is keyed either by a field code, through putFieldItems, or by a
        // small number, through putSecondItems. Most arrays hold one BytePattern, but those for
        // 188743695, 188743897, 33, 188744851 and 192 each hold two.
        putFieldItems(188743704, new BytePattern[] { new BytePattern(10, 2), });
        putFieldItems(188743751, new BytePattern[] { new BytePattern(12, 2), });
        putFieldItems(188743762, new BytePattern[] { new BytePattern(12, 4), });
        putFieldItems(188744079, new BytePattern[] { new BytePattern(17, 32), });
        putSecondItems(19, new BytePattern[] { new BytePattern(17, 4), });
        putSecondItems(34, new BytePattern[] { new BytePattern(18, 32), });
        putFieldItems(188743789, new BytePattern[] { new BytePattern(12, 128), });
        putSecondItems(23, new BytePattern[] { new BytePattern(18, 32), });
        putSecondItems(21, new BytePattern[] { new BytePattern(12, 8), });
        putSecondItems(4, new BytePattern[] { new BytePattern(20, 2), });
        putSecondItems(5, new BytePattern[] { new BytePattern(20, 4), });
        putFieldItems(188743926, new BytePattern[] { new BytePattern(15, 128), });
        // In most entries here the second argument is a single power of two; 7 is not, since it
        // spans three bits. The 31 for key 6 and the 65 and 255 for key 192 likewise have several
        // bits set.
        putFieldItems(188743772, new BytePattern[] { new BytePattern(16, 7), });
        putSecondItems(15, new BytePattern[] { new BytePattern(16, 16), });
        putFieldItems(188743812, new BytePattern[] { new BytePattern(13, 8), });
        putSecondItems(14, new BytePattern[] { new BytePattern(15, 2), });
        putFieldItems(188743932, new BytePattern[] { new BytePattern(16, 2), });
        putFieldItems(188743933, new BytePattern[] { new BytePattern(16, 4), });
        putFieldItems(188743695, new BytePattern[] { new BytePattern(44, 18), new BytePattern(14, 16), });
        putFieldItems(188743696, new BytePattern[] { new BytePattern(20, 32), });
        putFieldItems(188743792, new BytePattern[] { new BytePattern(20, 64), });
        putSecondItems(35, new BytePattern[] { new BytePattern(20, 128), });
        putFieldItems(188743897, new BytePattern[] { new BytePattern(15, 32), new BytePattern(44, 4), });
        putSecondItems(6, new BytePattern[] { new BytePattern(21, 31), });
        putSecondItems(16, new BytePattern[] { new BytePattern(0, 0), });
        putSecondItems(17, new BytePattern[] { new BytePattern(14, 128), });
        putSecondItems(18, new BytePattern[] { new BytePattern(0, 0), });
        putSecondItems(22, new BytePattern[] { new BytePattern(9, 48), });
        putFieldItems(188744049, new BytePattern[] { new BytePattern(39, 32), });
        putFieldItems(188744050, new BytePattern[] { new BytePattern(39, 64), });
        putSecondItems(33, new BytePattern[] { new BytePattern(13, 2), new BytePattern(28, 24), });
        putFieldItems(188744959, new BytePattern[] { new BytePattern(8, 64), });
        putFieldItems(188744960, new BytePattern[] { new BytePattern(8, 128), });
        putFieldItems(188745012, new BytePattern[] { new BytePattern(9, 32), });
        putSecondItems(20, new BytePattern[] { new BytePattern(9, 16), });
        // 188744965 to 188744967 take the consecutive powers of two 2, 4 and 8, with first
        // argument 87, the highest first argument in the table.
        putFieldItems(188744965, new BytePattern[] { new BytePattern(87, 2), });
        putFieldItems(188744966, new BytePattern[] { new BytePattern(87, 4), });
        putFieldItems(188744967, new BytePattern[] { new BytePattern(87, 8), });
        putFieldItems(188744851, new BytePattern[] { new BytePattern(75, 128), new BytePattern(77, 4), });
        putFieldItems(188744852, new BytePattern[] { new BytePattern(77, 8), });
        putFieldItems(188744799, new BytePattern[] { new BytePattern(75, 64), });
        
        putSecondItems(192, new BytePattern[] { new BytePattern(15, 65), new BytePattern(19, 255), });
    }
}
