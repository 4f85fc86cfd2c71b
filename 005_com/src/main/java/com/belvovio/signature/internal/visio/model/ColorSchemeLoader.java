/*
 * Parses a color table from the stream buffer and adds each color to the target Colors as a
 * ColorEntry whose IX is its position in the table.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.drawing.Color;

@SuppressWarnings("ConstantConditions")
class ColorSchemeLoader extends StreamElementParser {
    public ColorSchemeLoader(Colors sourceColors, DataStream stream) throws Exception {
        super(sourceColors.getElement(), stream);
        target = sourceColors;
    }

    // Layout: two skipped bytes, a 16-bit entry count, then one 32-bit color per entry.
    @SuppressWarnings("RedundantCast")
    @Override
    protected void parseContent() throws Exception {
        final int START_OFFSET = 2;
        int position = START_OFFSET;
        byte[] data = getStream().getBuffer().getBytes();
        // A buffer under four bytes has no count field, so nothing is added.
        if (data.length < 4)
            return;

        short entryCount = BinaryReader.readInt16(data, position);
        position += 2;

        // Stops at the stated count or when fewer than four bytes remain, and a negative count
        // adds nothing; e.g. 10 bytes with count 5 yield only the color at bytes 4 to 7.
        for (int i = 0; i < entryCount && position <= data.length - 4; i++) {
            int color = BinaryReader.readInt32(data, position);
            position += 4;
            ColorEntry colorEntry = new ColorEntry();
            colorEntry.setIX(i);
            colorEntry.setColor(Color.fromArgb(color));
            target.indexOf(colorEntry);
        }
    }

    private Colors target;
}
