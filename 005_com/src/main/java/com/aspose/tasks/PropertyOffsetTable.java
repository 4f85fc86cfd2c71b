/*
 * Fills a TagTableB with three kinds of entry: small codes mapped to offsets, 0xb4-prefixed index
 * ids mapped to offsets, and ids mapped to BytePattern lists. ChartSeriesLoader installs this
 * table and does its lookups through getCodeValue and getIndexValue. Many index ids end in their
 * own offset, such as 0xb4001e2 mapping to 0x1e2. Others do not, such as 0xb400001 mapping to 0xb0
 * and 0xb4000d9 mapping to 0xd7.
 */
package com.aspose.tasks;

class PropertyOffsetTable extends TagTableB {
    /**
     * Constructor.
     */
    PropertyOffsetTable() {
        this.putCode(0, 58);
        // These eight ids map to offsets spaced 8 bytes apart, from 0xb0 to 0xe8, which matches
        // the 8-byte doubles and percents read there.
        this.putIndex(0xb400001, 0xb0);
        this.putIndex(0xb400002, 0xb8);
        this.putIndex(0xb400004, 0xc0);
        this.putIndex(0xb400005, 0xc8);
        this.putIndex(0xb400008, 0xd0);
        this.putIndex(0xb400007, 0xd8);
        this.putIndex(0xb40000a, 0xe0);
        this.putIndex(0xb400006, 0xe8);
        this.putCode(3, 0x100);
        this.putIndex(0xb4000a4, 0xa4);
        this.putIndex(0xb4000a5, 0xa5);
        this.putIndex(0xb4000a8, 0xa8);
        this.putIndex(0xb4000a9, 0xa9);
        this.putIndex(0xb4000aa, 0xaa);
        this.putIndex(0xb400010, 0x10);
        this.putIndex(0xb40000e, 0xe);
        this.putIndex(0xb400070, 0x70);
        this.putIndex(0xb4000d9, 0xd7);
        this.putIndex(0xb40000f, 0xf);
        this.putIndex(0xb4000e8, 0x4f);
        this.putCode(4, 0xad);
        this.putCode(5, 0xae);
        this.putCode(6, 0xa3);
        this.putCode(0x23, 0x18d);
        // These record keys are bases: ChartSeriesLoader adds section offsets from 0 to 106, so
        // 0x1e2 ranges from 482 to 588.
        this.putIndex(0xb4001e2, 0x1e2);
        this.putIndex(0xb4001e3, 0x1e3);
        this.putIndex(0xb4001e7, 0x1e7);
        this.putCode(8, 0x1e9);
        this.putIndex(0xb4001e5, 0x1e5);
        this.putIndex(0xb4001e4, 0x1e4);
        this.putCode(9, 0x1eb);
        this.putCode(0xa, 0x1ec);
        this.putIndex(0xb40045f, 0x45f);
        this.putIndex(0xb400462, 0x462);
        this.putCode(0x18, 0x40);
        this.putIndex(0xb40018c, 0x40);
        this.putCode(0x19, 0x9c);
        this.putIndex(0xb400477, 0);
        this.putCode(0x1a, 0x10);
        this.putCode(0x20, 0x18);
        this.putIndex(0xb40001a, 0x1ca);
        this.putIndex(0xb4000e8, 0xff);
        this.putCode(0xc0, 0xf2);
        this.putIndex(0xb400081, 0xcb);
        this.putCode(0x7, 0x1e8);
        this.putIndex(0xb400473, 0x473);
        this.putIndex(0xb400474, 0x474);
        this.putIndex(0xb400493, 0x493);
        this.putIndex(0xb400494, 0x494);
        this.putIndex(0xb400498, 0x498);
        this.putIndex(0xb400499, 0x499);
        // Each id maps to a list of BytePattern objects; 0xb400493 and 0xb40048d each take two
        // patterns.
        this.putFirstItems(
                0xb400493,
                new BytePattern[]{new BytePattern(0x4a, 0x80), new BytePattern(0x4a, 4)}
        );
        this.putFirstItems(
                0xb400494,
                new BytePattern[]{new BytePattern(0x4b, 1)}
        );
        this.putFirstItems(
                0xb40048d,
                new BytePattern[]{new BytePattern(4, 0x20), new BytePattern(4, 0x80)}
        );
        this.putFirstItems(
                0xb40045f,
                new BytePattern[]{new BytePattern(0x4a, 1)}
        );
    }
}
