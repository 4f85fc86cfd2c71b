package com.aspose.email;

import com.aspose.email.internal.lang.ArrayCopy;
import com.aspose.email.system.Array;
import com.aspose.email.system.io.Stream;

class LineBodyReader extends LineReader {
    public LineBodyReader(Stream stream) {
        super(stream);
    }

    @Override
    protected byte[] readHeaderValue() {
        // if the stream is at end, null is returned
        if (isAtEnd()) {
            return null;
        }

        // if current token starts with colon, it is discarded.
        if ((int) current == (int) ':') {
            advance();
        }

        // store the starting position of token
        tokenStart = position;
        int dropCount = 0;
        accumulator = null;

        while ((true)) {
            // check for CR or LF
            if (((int) current == (int) '\r') || ((int) current == (int) '\n')) {
                //get the number of new line chars
                dropCount = skipNewlines();

                //the token ends here unless the next line is a continuation line (space, tab or '>')
                if (isAtEnd() || ((int) current != (int) ' ' && (int) current != (int) '\t' && (int) current != (int) '>'))
                    break;

                //a continuation line keeps its line break
                dropCount = 0;
            }

            //if the stream reaches the end break from the loop
            if (isAtEnd()) {
                break;
            }
            //else read the next byte from the stream
            advance();
        }

        //if the token was accumulated, add the remaining bytes without the dropped line break
        if (accumulator != null && position - dropCount > tokenStart) {
            accumulator.write(buffer, tokenStart, position - tokenStart - dropCount);
        }
        //if we need to omit last byte(s) than set the accumulator length to the sub length of the current one
        else {
            int accLength = (position - tokenStart);
            int len = dropCount - accLength;

            if (len > 0 && accumulator != null && accumulator.getLength() >= len) {
                accumulator.setLength(accumulator.getLength() - len);
            }
        }

        byte[] output = null;

        if (accumulator != null) {
            output = accumulator.toArray();
            accumulator.close();
        } else if (position - dropCount >= tokenStart && buffer != null) {
            output = new byte[position - dropCount - tokenStart];
            ArrayCopy.copy(Array.boxing(buffer), tokenStart, Array.boxing(output), 0, output.length);
        } else {
            output = new byte[0];
        }

        return output;
    }
}
