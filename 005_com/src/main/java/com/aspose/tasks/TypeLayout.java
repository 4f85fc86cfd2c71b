/*
 * Fills a ColorEntry, in its constructor, with offsets for the plain codes 0x37 to 0x65, 0x6D,
 * 0x72 and 0x76, and with BytePattern arrays for 0x66 to 0x6C.
 */
package com.aspose.tasks;

/// <summary>
/// Offset table: maps codes to offsets and registers the byte patterns of further codes.
/// </summary>
class TypeLayout extends ColorEntry
{
    TypeLayout()
    {
        // In listed order, the first run rises from 0 to 134, with 0x6D placed at 10 between 0x39
        // and 0x3A.
        putCode(0x37, 0);
        putCode(0x38, 4);
        putCode(0x39, 8);
        putCode(0x6D, 10);
        putCode(0x3A, 12);
        putCode(0x3B, 16);
        putCode(0x3C, 20);
        putCode(0x3D, 24);
        putCode(0x3E, 28);
        putCode(0x3F, 30);
        putCode(0x40, 34);
        putCode(0x41, 36);
        putCode(0x42, 40);
        putCode(0x43, 44);
        putCode(0x44, 54);
        putCode(0x45, 62);
        putCode(0x46, 70);
        putCode(0x47, 78);
        putCode(0x48, 86);
        putCode(0x49, 94);
        putCode(0x4A, 102);
        putCode(0x4B, 110);
        putCode(0x4C, 118);
        putCode(0x4D, 126);
        putCode(0x4E, 134);

        // The second run restarts at small values, so several offsets repeat: 0x52 and 0x38 both
        // get 4, and 0x59 and 0x3A both get 12.
        putCode(0x4F, 1);
        putCode(0x50, 2);
        putCode(0x51, 3);
        putCode(0x52, 4);
        putCode(0x53, 5);
        putCode(0x54, 6);
        putCode(0x55, 7);
        putCode(0x56, 9);
        putCode(0x57, 10);
        putCode(0x58, 11);
        putCode(0x59, 12);
        putCode(0x5A, 140);
        putCode(0x5B, 141);
        putCode(0x5C, 142);
        putCode(0x5D, 143);
        putCode(0x5E, 145);
        putCode(0x5F, 146);
        putCode(0x60, 144);
        putCode(0x61, 630);
        putCode(0x62, 631);
        putCode(0x63, 634);
        putCode(0x64, 669);
        putCode(0x65, 670);
        putCode(0x76, 8);
        putSecondItems(0x67, new BytePattern[] { new BytePattern(8, 16) });
        // 0x66 is registered with an empty pattern array rather than left out.
        putSecondItems(0x66, new BytePattern[0]);
        putSecondItems(0x68, new BytePattern[] { new BytePattern(9, 128), new BytePattern(14, 16) });
        putSecondItems(0x69, new BytePattern[] { new BytePattern(14, 32), new BytePattern(14, 16) });
        putSecondItems(0x6A, new BytePattern[] { new BytePattern(8, 32), new BytePattern(14, 128) });
        putSecondItems(0x6B, new BytePattern[] { new BytePattern(8, 64) });
        putSecondItems(0x6C, new BytePattern[] { new BytePattern(9, 64), new BytePattern(13, 128), new BytePattern(14, 47) });
        // 0x72 gets 1, the same value as 0x4F.
        putCode(0x72, 1);
    }
}
