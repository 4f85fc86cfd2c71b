/*
 * Serializes a WindowInfo into a record of type 397: window edges, tab ratio, active sheet, a
 * 16-byte identifier, merge interval, packed option bits, then the name. Position and size become
 * left/right and top/bottom edge pairs, and every display option folds into one 32-bit flag word.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.util.convert.ByteConverter;

class WindowInfoRecord extends RecordBase {
    WindowInfoRecord(WindowInfo windowInfo) throws Exception {
        // The fields take 46 bytes: six 4-byte ints, 16 identifier bytes, a 2-byte interval and 4
        // flag bytes. The name starts at offset 46, and the buffer adds 4 more bytes plus 2 per
        // name char.
        this.data = new byte[50 + windowInfo.name.length() * 2];
        this.recordType = 397;
        int pos = 0;

        System.arraycopy(ByteConverter.getBytes(windowInfo.left), 0, this.data, pos, 4);
        pos += 4;
        // Stored as the right edge: left 100 and width 500 write 600; top and height combine the
        // same way below.
        System.arraycopy(ByteConverter.getBytes(windowInfo.width + windowInfo.left), 0, this.data, pos, 4);
        pos += 4;

        System.arraycopy(ByteConverter.getBytes(windowInfo.top), 0, this.data, pos, 4);
        pos += 4;
        System.arraycopy(ByteConverter.getBytes(windowInfo.height + windowInfo.top), 0, this.data, pos, 4);
        pos += 4;

        System.arraycopy(ByteConverter.getBytes(windowInfo.tabRatio), 0, this.data, pos, 4);
        pos += 4;
        System.arraycopy(ByteConverter.getBytes(windowInfo.activeSheetIndex), 0, this.data, pos, 4);
        pos += 4;

        // Exactly 16 bytes are copied, so an array shorter than 16 from toByteArray makes
        // arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(windowInfo.guid.toByteArray(), 0, this.data, pos, 16);
        pos += 4 * 4;

        System.arraycopy(ByteConverter.getBytes(windowInfo.mergeInterval), 0, this.data, pos, 2);
        pos += 2;

        // Pack the view options into a single bit field
        int num1 = (0
                | ((windowInfo.isMinimized()) ? 1 : 0)
                | ((windowInfo.isHorizontalScrollVisible()) ? 2 : 0)
                | ((windowInfo.isVerticalScrollVisible()) ? 4 : 0)
                | ((windowInfo.isSheetTabsVisible()) ? 8 : 0)
                | ((windowInfo.isMaximized()) ? 16 : 0)
                | ((windowInfo.isFormulaBarVisible()) ? 32 : 0)
                | ((windowInfo.isStatusBarVisible()) ? 64 : 0));

        // Comment mode 2 adds no bit, 1 adds 128, and any other value adds 256. Object mode below
        // follows the same pattern: 0 adds nothing, 2 adds 512, anything else adds 1024.
        if (windowInfo.getCommentDisplayMode() == 2)
            num1 |= 0;
        else if (windowInfo.getCommentDisplayMode() == 1)
            num1 |= 128;
        else
            num1 |= 256;

        if (windowInfo.getObjectDisplayMode() == 0)
            num1 |= 0;
        else if (windowInfo.getObjectDisplayMode() == 2)
            num1 |= 512;
        else
            num1 |= 1024;

        num1 = (num1
                | (windowInfo.isPrintSettingsIncluded() ? 2048 : 0)
                | (windowInfo.isHiddenRowsColumnsIncluded() ? 4096 : 0)
                | (windowInfo.isAutoUpdate() ? 8192 : 0)
                | (windowInfo.isAllChangesMerged() ? 16384 : 0)
                | (windowInfo.isOnlySync() ? 32768 : 0));

        // Personal view sets 65536, above the low 16 bits. Example: minimized, status bar, comment
        // mode 1 and object mode 0 give 1|64|128 = 193.
        int num2 = 0 | num1 | (windowInfo.isPersonalView() ? 65536 : 0);
        System.arraycopy(ByteConverter.getBytes(num2), 0, this.data, pos, 4);
        pos += 4;

        RecordHelper.writeString(this.data, pos, windowInfo.name);
    }
}
