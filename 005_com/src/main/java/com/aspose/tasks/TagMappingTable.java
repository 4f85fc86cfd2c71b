/*
 * Fills a tag specification table with fixed entries at construction. putCode and putIndex each
 * pair a key with a number, and putSpec attaches an array of byte patterns to a code. All entries
 * are registered before the table can be used, since the constructor does all the work.
 */
package com.aspose.tasks;

class TagMappingTable extends TagSpecTableA {
    public TagMappingTable() {
        this.putCode(190, 2);
        this.putIndex(205520897, 1);
        this.putIndex(205520898, 2);
        this.putIndex(205520899, 3);
        this.putIndex(205520906, 10);
        this.putIndex(205520931, 35);
        this.putIndex(205521148, 252);
        this.putIndex(205521195, 299);
        this.putIndex(205521207, 311);
        this.putIndex(205521034, 136);
        this.putIndex(205520916, 20);
        this.putCode(155, 61);
        this.putCode(156, 68);
        this.putCode(157, 69);
        this.putCode(158, 276);
        this.putIndex(205521238, 342);
        this.putIndex(205521239, 343);
        this.putCode(159, 350);
        this.putCode(160, 351);
        // putSpec takes an array, so one code can carry several patterns.
        this.putSpec(167, new BytePattern[]{new BytePattern(9, 32)});
        this.putIndex(205521622, 726);
        this.putIndex(205521595, 699);
        this.putIndex(205521649, 753);
        this.putIndex(205521650, 754);
        this.putIndex(205521697, 801);
        this.putCode(190, 2);
        this.putCode(191, 10);
        this.putSpec(182, new BytePattern[]{new BytePattern(35, 8)});
        this.putSpec(183, new BytePattern[]{new BytePattern(35, 4)});
        this.putSpec(184, new BytePattern[]{new BytePattern(8, 32)});
        this.putSpec(185, new BytePattern[]{new BytePattern(8, 16)});
        this.putSpec(186, new BytePattern[]{new BytePattern(43, 2)});
        this.putSpec(187, new BytePattern[]{new BytePattern(43, 1)});
        // Code 180 is the only entry here whose array holds two patterns.
        this.putSpec(180, new BytePattern[]{new BytePattern(8, 67), new BytePattern(37, 14)});
        this.putSpec(181, new BytePattern[]{new BytePattern(37, 16)});
    }
}
