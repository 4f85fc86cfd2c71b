package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.common.api.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * A text data in the Text Engine format.
 */
public class TextCharacter {
    private char character;

    /**
     * Gets the character corresponding to the text data.
     *
     * @return the character.
     */
    public char getChar() {
        return this.character;
    }

    /**
     * Sets the character corresponding to the text data.
     *
     * @param value The character.
     */
    public void setChar(char value) {
        this.character = value;
    }

    /**
     * Saves the text character.
     *
     * @param streamContainer The stream container to store data.
     */
    public void save(OffsetStream streamContainer, int padding) {
        // A null stream is rejected before any byte is written.
        if (streamContainer == null) {
            throw new ArgumentNullException("streamContainer");
        }

        // the full 16-bit character is written
        streamContainer.write(BigEndianConverter.shortToBytes((short) this.getChar()));
        // Each character takes 4 bytes, matching the 4 per line in TextEngineData.getLength. For
        // example, 'A' (0x41) gives 00 41 00 01, and U+0141 gives 01 41 00 01.
        streamContainer.write(new byte[]{0x00, 0x01});
    }
}
