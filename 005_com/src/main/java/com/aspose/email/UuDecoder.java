/*
 * Decodes line-based text in which each char carries six bits, working incrementally. Each decode
 * call gathers input bytes into lineBuffer up to a newline (10), lets processLine classify the
 * line, and turns data lines into bytes, four chars to three. Between calls it keeps the state
 * number, the position inside the current data line, and a decoded group of up to three bytes that
 * didn't fit. Output can therefore be supplied in pieces of any size, and the cursor reports input
 * consumed, output produced and end of stream.
 */
package com.aspose.email;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.internal.math.Math;
import com.aspose.email.internal.operators.Operators;
import com.aspose.email.internal.text.Encoding;

class UuDecoder extends BaseTransform implements Cloneable
{

    @Override
    final BaseTransform copy() throws CloneNotSupportedException {
        UuDecoder dup = Operators.cast(super.clone(), UuDecoder.class);

        dup.groupBuffer = Operators.cast(ArrayBase.unwrap((ArrayBase)ArrayBase.wrapVector(groupBuffer).deepClone()), byte[].class);
        dup.lineBuffer = Operators.cast(ArrayBase.unwrap((ArrayBase)ArrayBase.wrapVector(lineBuffer).deepClone()), byte[].class);

        if (fileName != null)
            dup.fileName = Operators.cast(ArrayBase.unwrap((ArrayBase)ArrayBase.wrapVector(fileName).deepClone()), byte[].class);

        return dup;
    }

    @Override
    final void decode(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset, int outputLength, boolean finish, DecodeCursor cursor)
    {
        validateArguments(input, inputOffset, inputLength, output, outputOffset, outputLength);

        // State 0 means a fresh start, after reset or a finished stream. This step clears the
        // per-line counters but keeps fileName, which only reset clears.
        if (state == 0)
        {
            inDataBlock = false;
            lineLength = 0;
            decodedRemaining = 0;
            groupLength = 0;
            state = 1;
        }

        // Holds the end index of the input, compared with inputOffset to detect that input is used
        // up.
        int inputRemaining = inputLength + inputOffset;

        cursor.setPosition(inputOffset);
        cursor.setLength(outputOffset);

        // Bytes left in groupBuffer from the previous call go out first; a decodeBytes of 3 takes
        // both branches, 2 then 1.
        if (0 != groupLength)
        {
            int decodeBytes = Math.min(outputLength, groupLength);

            if (0 != (decodeBytes & 2))
            {
                output[outputOffset++] = groupBuffer[groupIndex++];
                output[outputOffset++] = groupBuffer[groupIndex++];
            }

            if (0 != (decodeBytes & 1))
                output[outputOffset++] = groupBuffer[groupIndex++];

            outputLength -= decodeBytes;
            groupLength -= decodeBytes;

            if (0 != groupLength)
            {
                cursor.setPosition(0);
                cursor.setLength(decodeBytes);
                cursor.setEndOfStream(false);
                return;
            }

            groupIndex = 0;
        }

        int chunks;
        byte[] b64buf = new byte[4];

        for (; ; )
        {
            if (inDataBlock)
            {
                // Whole groups are limited by output room and line bytes left: outputLength 10 and
                // decodedRemaining 7 give min(3, 2) = 2 groups, 6 bytes.
                chunks = Math.min(outputLength/3, decodedRemaining/3);

                for (int i=0; i<chunks; i++)
                {
                    b64buf[0] = decodeChar(lineBuffer[lineIndex]);
                    b64buf[1] = decodeChar(lineBuffer[lineIndex + 1]);
                    b64buf[2] = decodeChar(lineBuffer[lineIndex + 2]);
                    b64buf[3] = decodeChar(lineBuffer[lineIndex + 3]);

                    // Four 6-bit values a, b, c, d pack into a<<2|b>>4, b<<4|c>>2 and c<<6|d; the
                    // byte casts drop bits shifted above 8.
                    output[outputOffset] = (byte) (((b64buf[0] & 255) << 2) | ((b64buf[1] & 255) >> 4));
                    output[outputOffset + 1] = (byte) (((b64buf[1] & 255) << 4) | ((b64buf[2] & 255) >> 2));
                    output[outputOffset + 2] = (byte) (((b64buf[2] & 255) << 6) | (b64buf[3] & 255));

                    lineIndex += 4;
                    outputOffset += 3;
                }

                decodedRemaining -= chunks * 3;
                outputLength -= chunks * 3;

                groupLength = 0;

                // Covers the line's last group when fewer than 3 bytes remain, or any group when
                // the output has room for fewer than 3. The group is decoded into groupBuffer,
                // groupLength keeps only the bytes the line really carries, and what doesn't fit
                // waits for the next call.
                if (0 < outputLength && 0 < decodedRemaining)
                {
                    b64buf[0] = decodeChar(lineBuffer[lineIndex]);
                    b64buf[1] = decodeChar(lineBuffer[lineIndex + 1]);
                    b64buf[2] = decodeChar(lineBuffer[lineIndex + 2]);
                    b64buf[3] = decodeChar(lineBuffer[lineIndex + 3]);

                    groupLength = Math.min(decodedRemaining, 3);
                    groupIndex = 0;

                    groupBuffer[0] = (byte) (((b64buf[0] & 255) << 2) | ((b64buf[1] & 255) >> 4));
                    groupBuffer[1] = (byte) (((b64buf[1] & 255) << 4) | ((b64buf[2] & 255) >> 2));
                    groupBuffer[2] = (byte) (((b64buf[2] & 255) << 6) | (b64buf[3] & 255));

                    decodedRemaining -= groupLength;

                    lineIndex += 4;

                    int decodeBytes = Math.min(outputLength, groupLength);

                    if (0 != (decodeBytes & 2))
                    {
                        output[outputOffset++] = groupBuffer[groupIndex++];
                        output[outputOffset++] = groupBuffer[groupIndex++];
                    }

                    if (0 != (decodeBytes & 1))
                        output[outputOffset++] = groupBuffer[groupIndex++];

                    outputLength -= decodeBytes;
                    groupLength -= decodeBytes;
                }

                if (0 == decodedRemaining)
                {
                    lineIndex = 0;
                    lineLength = 0;
                    inDataBlock = false;
                }

                if (0 == outputLength)
                    break;
            }

            // Used-up input ends the loop, except when finish is set and a partial line is
            // buffered. Then a made-up newline is fed so that an unterminated last line still gets
            // processed.
            if (inputRemaining == inputOffset && (!finish || 0 == lineLength))
               break;

            b64buf[0] = (byte)(inputRemaining != inputOffset ? input[inputOffset++] : 10);

            if (10 == b64buf[0])
            {
                if (!processLine() && 0 != decodedRemaining)
                    throw new BinHexException(StringDecryptor.decrypt(new byte[]{}));

                if (0 != decodedRemaining)
                {
                    inDataBlock = true;
                    continue;
                }

                lineLength = 0;
            }
            else
            {
                if (lineLength == lineBuffer.length)
                    throw new BinHexException(StringDecryptor.decrypt(new byte[]{}));

                lineBuffer[lineLength++] = b64buf[0];
            }
        }

        cursor.setPosition(inputOffset - cursor.getPosition());
        cursor.setLength(outputOffset - cursor.getLength());
        // With finish set, the stream ends only once no group bytes are pending and no data line
        // is mid-decode. That resets state, so the next call starts over.
        cursor.setEndOfStream((inputRemaining == inputOffset) && (!finish || (0 == groupLength && !inDataBlock)));

        if (finish && cursor.isEndOfStream())
            state = 0;
    }

    @Override
    final void reset()
    {
        this.state = 0;
        this.fileName = null;
    }

    UuDecoder()
    {
        groupBuffer = new byte[3];
        lineBuffer = new byte[130];
    }

    private int decodedRemaining;
    private boolean inDataBlock;

    /**
     * Holds one decoded 3-byte group whose bytes didn't all fit the output; groupIndex is the next
     * to emit and groupLength how many remain.
     */
    private byte[] groupBuffer;
    private int groupIndex, groupLength;

    private byte[] lineBuffer;
    private int lineIndex, lineLength;

    private static final byte[] endMarker = Encoding.getASCII().getBytes(StringDecryptor.decrypt(new byte[]{}));

    private byte[] fileName;

    private static final byte[] beginMarker = Encoding.getASCII().getBytes(StringDecryptor.decrypt(new byte[]{}));

    // 0 = not started, 1 = looking for the begin line, 2 = reading data lines, 3 = data finished
    private int state;

    /**
     * Both '`' and space give 0; otherwise 32 is subtracted and the low 6 bits kept, so 'M' (77)
     * gives 45.
     */
    private static byte decodeChar(byte c)
    {
        return (c == '`') ? (byte)0 : (byte)((((c & 0xFF) - 32) & 0x3F));
    }

    /**
     * Returns false only for a nonblank line that is neither a data line nor endMarker; every
     * other line is accepted or ignored. decodedRemaining is nonzero afterwards only for data
     * lines.
     */
    private boolean processLine()
    {
        decodedRemaining = 0;

        int origLen = lineLength;

        while (lineLength > 0 && isWhitespace(lineBuffer[lineLength - 1]))
            --lineLength;

        if (lineLength == 0)
            return true;

        // In state 1, a line without beginMarker is not skipped: it falls through and is parsed as
        // a data line.
        if (state == 1)
        {
            if (startsWith(lineBuffer, 0, beginMarker, lineLength))
            {
                // skip the six-byte keyword, whitespace and the octal mode; the rest is the file name
                int i = lineLength - 6;
                int offset;

                // Throughout, i equals lineLength - offset, so after the last loop it is the file
                // name's length.
                for (offset = 6; i != 0 && isWhitespace(lineBuffer[offset]); ++offset, --i)
                    ;

                // The mode must start with an ASCII digit 0–7 (48–55); otherwise the line is
                // ignored.
                if (i == 0 || (lineBuffer[offset] & 255) < 48 || (lineBuffer[offset] & 255) > 55)
                    return true;

                do
                    ++offset;
                while (--i != 0 && (lineBuffer[offset] & 255) >= 48 && (lineBuffer[offset] & 255) <= 55);

                if (i == 0 || !isWhitespace(lineBuffer[offset]))
                    return true;

                do
                    ++offset;
                while (--i != 0 && isWhitespace(lineBuffer[offset]));

                if (i <= 128)
                {
                    fileName = new byte[i];
                    copyBytes(lineBuffer, offset, fileName, 0, i);
                }

                return true;
            }
        }
        else if (state == 3)
        {
            return true;
        }
        else if (startsWith(lineBuffer, 0, beginMarker, lineLength))
        {
            return true;
        }

        // The first char gives the decoded byte count. A last group of 1 or 2 bytes needs 2 or 3
        // chars (linePadding) and lacks paddingSize = 2 or 1 to reach 4. So a count of 45 needs
        // 15*4 + 0 + 1 = 61 chars, and a count of 4 needs 4 + 2 + 1 = 7.
        int encodedCount = decodeChar(lineBuffer[0]) & 0xFF;
        int paddingSize = 0;

        int linePadding = encodedCount % 3;
        if (linePadding != 0)
        {
            linePadding += 1;
            paddingSize = 4 - linePadding;
        }

        int endPadPos = (encodedCount/3)*4 + linePadding + 1;

        dataLine:
        {
            int newLineLength;
            // If trimming cut into the encoded chars but the untrimmed line was long enough, the
            // trimmed whitespace is taken back as data.
            if (lineLength >= endPadPos)
                newLineLength = endPadPos;
            else if (origLen >= endPadPos)
                newLineLength = lineLength = endPadPos;
            else
                break dataLine;

            // Accepted lengths are the minimal one or the fully padded one, each optionally with
            // one extra trailing char, which is dropped; any other length means this is not a data
            // line.
            if (newLineLength == lineLength || newLineLength + paddingSize == lineLength)
            {
                // line length already fits the encoded count
            }
            else if (newLineLength + 1 == lineLength || newLineLength + paddingSize + 1 == lineLength)
                --lineLength;
            else
                break dataLine;

            decodedRemaining = encodedCount;

            // Missing pad chars are written as spaces, which decode to 0, so the last group's four
            // reads stay on line data.
            if (paddingSize != 0 && newLineLength == lineLength)
            {
                lineBuffer[newLineLength] = 0x20;
                if (paddingSize > 1)
                    lineBuffer[newLineLength + 1] = 0x20;
                lineLength += paddingSize;
            }

            // Excludes the count char; lineIndex 1 starts just after it, and a count of 0 ends the
            // data with state 3.
            --lineLength;

            lineIndex = 1;
            state = decodedRemaining == 0 ? 3 : 2;

            return true;
        }

        if (startsWith(lineBuffer, 0, endMarker, lineLength))
        {
            state = 3;
            return true;
        }

        return false;
    }

    public String getFileName()
    {
        return fileName != null ? Encoding.getASCII().getString(fileName) : StringDecryptor.decrypt(new byte[0]);
    }

}
