/*
 * Builds a 16-byte record from fixed default bytes, then sets bytes 2-3 from either a level or a
 * constant. Unlike the other records it extends BiffRecord and sets its type and length through
 * setters.
 */
package com.belvovio.signature.internal.biff.records;

class DefaultPropertiesRecord extends BiffRecord {
    DefaultPropertiesRecord(int level) {
        initDefaults();
        applyLevel(level);
        // Overrides the 0x4 that initDefaults wrote, so only the leveled constructor yields 0x3 at
        // byte 13.
        data[13] = 0x3;
    }

    /**
     * Must run first in each constructor, because it allocates data.
     */
    private void initDefaults() {
        setType(2057);
        setLength(16);
        data = new byte[16];
        data[1] = 0x6;
        data[4] = 0x7c;
        data[5] = 0x20;
        data[6] = (byte) 205;
        data[7] = 0x7;
        data[8] = (byte) 201;
        data[9] = (byte) 192;
        data[12] = 0x6;
        data[13] = 0x4;
    }

    DefaultPropertiesRecord() {
        initDefaults();
        data[2] = 0x5;
        data[3] = 0;
    }

    private void applyLevel(int level) {
        // Levels 1, 5 and any unlisted value give 0x10; level 2 gives 0x20 and level 3 gives 0x40.
        switch (level) {
            case 1:
            case 5:
                data[2] = 0x10;
                data[3] = 0;
                break;
            case 2:
                data[2] = 0x20;
                data[3] = 0;
                break;
            case 3:
                data[2] = 0x40;
                data[3] = 0;
                break;
            default:
                data[2] = 0x10;
                data[3] = 0;
        }
    }
}
