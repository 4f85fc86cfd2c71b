/*
 * Fills a StyleTable with one record layout. putIndex ties long field ids to positions, putCode
 * ties small codes to values, and putSecondItems ties codes to one or more BytePattern entries.
 * MetadataWriter installs this table in initCodec and reads code 161 from it when collecting
 * schedule entries. Every entry is set once, in the constructor.
 */
package com.aspose.tasks;

class TagSpecTableA extends StyleTable {
    /**
     * Five patterns share the first value 35, and their second values are successive powers of two
     * from 2 to 32. setTagSpecs replaces the whole array.
     */
    private BytePattern[] tagSpecs = { new BytePattern(35, 2), new BytePattern(35, 4),
            new BytePattern(35, 8), new BytePattern(35, 16), new BytePattern(35, 32) };

    TagSpecTableA() {
        // The first run uses positions 0 to 180, which step by 8 from 28 onward. Later puts reuse
        // positions such as 4 and 124, so a position alone does not identify a field.
        putIndex(205520923, 0);
        putIndex(205520896, 4);
        putCode(152, 8);
        putCode(153, 10);
        putIndex(205520915, 12);
        putIndex(205521168, 14);
        putCode(154, 16);
        putIndex(205520953, 20);
        putIndex(205520954, 24);
        putIndex(205520902, 28);
        putIndex(205520903, 36);
        putIndex(205520900, 44);
        putIndex(205520909, 52);
        putIndex(205520910, 60);
        putIndex(205520911, 68);
        putIndex(205520912, 76);
        putIndex(205520914, 84);
        putIndex(205520918, 92);
        putIndex(205520934, 100);
        putIndex(205520935, 108);
        putIndex(205520936, 116);
        putIndex(205520922, 124);
        putIndex(205520907, 132);
        putIndex(205520908, 140);
        putIndex(205520913, 148);
        putIndex(205520917, 156);
        putIndex(205520943, 164);
        putIndex(205520944, 172);
        putIndex(205520945, 180);
        // A second run uses small positions 1 to 9, then a few above 120.
        putIndex(205520897, 1);
        putIndex(205520898, 3);
        putIndex(205520899, 4);
        putIndex(205520906, 5);
        putIndex(205520931, 6);
        putIndex(205521148, 7);
        putIndex(205521195, 8);
        putIndex(205521207, 9);
        putIndex(205521034, 123);
        putIndex(205520916, 124);
        putCode(155, 135);
        putCode(156, 140);
        putCode(157, 141);
        putCode(158, 142);
        putIndex(205521238, 144);
        putIndex(205521239, 145);
        putCode(159, 146);
        putCode(160, 147);
        // Code 161 holds a large value rather than a small position. MetadataWriter passes it to
        // readEntries along with the block table.
        putCode(161, 1048578000);
        putCode(190, 1);
        putSecondItems(162, new BytePattern(0, 4));
        putSecondItems(163, new BytePattern(13, 8));
        putSecondItems(164, new BytePattern(13, 32));
        putSecondItems(165, new BytePattern(9, 2));
        putSecondItems(166, new BytePattern(9, 160));
        putSecondItems(167, new BytePattern(8, 32));
        putSecondItems(168, new BytePattern(9, 16));
        // Codes 169 and 170 each take two patterns. The codes are not entered in numeric order:
        // 170 to 173 come after 179.
        putSecondItems(169, new BytePattern(9, 4), new BytePattern(33, 64));
        putSecondItems(174, new BytePattern(14, 8));
        putSecondItems(175, new BytePattern(13, 128));
        putSecondItems(176, new BytePattern(13, 64));
        putSecondItems(177, new BytePattern(14, 1));
        putSecondItems(178, new BytePattern(14, 2));
        putSecondItems(179, new BytePattern(14, 4));
        putSecondItems(170, new BytePattern(9, 8), new BytePattern(33, 32));
        putSecondItems(171, new BytePattern(35, 64));
        putSecondItems(172, new BytePattern(35, 128));
        putSecondItems(173, new BytePattern(36, 1));
        putCode(191, 4);
    }

    void setTagSpecs(BytePattern[] value) {
        this.tagSpecs = value;
    }
}
