/*
 * Fills a PrintSettings object's footer, header and header-footer texts from a byte block. The
 * block starts with nine 32-bit lengths at offsets 0 to 32, followed by the strings themselves
 * from offset 36. One cursor walks the string area, so the fields must be read in the fixed order
 * of footer, header, then print fields. A field whose stored length is zero or negative is skipped
 * without moving the cursor. Footer and header strings are kept both as trimmed text and as an
 * image decoded from a hex token, when one is present.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.drawing2.BaseImage;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.decimal.LineSeparators;
import com.aspose.tasks.private_.decimal.StringHelper;

/**
 * Reader for header/footer settings.
 * 页眉页脚设置读取器.
 */

class HeaderFooterReader {
    private byte[] data;

    private PrintSettings target;

    /**
     * Start of the next string in data. load sets it to 36, and it advances by each positive
     * stored length, not by the string's real length.
     */
    private int cursor;

    public void load(byte[] data, PrintSettings settings) {
        this.data = data;
        this.cursor = 36;
        this.target = settings;
        readAllFields();
    }

    /**
     * Returns null when parseFirstForm yields a null or empty token, or when hex decoding or image
     * loading throws a RuntimeException; once the stream is created, it is disposed on both paths.
     */
    private BaseImage openResource(String input) {
        String token = TokenParser.parseFirstForm(input);
        if (!StringHelper.isNullOrEmpty(token)) {
            try {

                MemoryStream stream = new MemoryStream(ByteReader.hexToBytes(token));
                try {
                    return BaseImage.fromStream(stream, true, true);

                } finally {
                    if (stream != null) {
                        stream.dispose();
                    }
                }
            } catch (RuntimeException ignored) {
                return null;

            }
        }
        return null;
    }

    private String normalizeText(String text) {
        String parsed = TokenParser.parseSecondForm(text);
        // Only leading and trailing characters of the platform line separator are stripped; line
        // breaks inside the text remain.
        String trimmed = StringHelper.trimStartChars(parsed, StringHelper.toCharArray(LineSeparators.getNewLine()));
        trimmed = StringHelper.trimEndChars(trimmed, StringHelper.toCharArray(LineSeparators.getNewLine()));
        return trimmed;
    }

    private void readAllFields() {

        // Footer comes before header because each readFields call consumes strings at the cursor,
        // so swapping these calls would give each section the other's texts.
        readFields(target.getFooterOptions(), new int[]{0, 4, 8});
        readFields(target.getHeaderOptions(), new int[]{12, 16, 20});
        readPrintFields();

    }

    private void readFields(LabelSettings labelSettings, int[] index) {

        String description = readRawString(index[0]);
        String title = readRawString(index[1]);
        String comment = readRawString(index[2]);


        labelSettings.setDescription(normalizeText(description));
        labelSettings.setTitle(normalizeText(title));
        labelSettings.setComment(normalizeText(comment));

        // Images are built from the raw strings, not from the second-form text stored above.
        labelSettings.setDescriptionRef(openResource(description));
        labelSettings.setTitleRef(openResource(title));
        labelSettings.setCommentRef(openResource(comment));
    }

    private void readPrintFields() {


        target.getHeaderFooter().setDescription(readDecodedString(24));
        target.getHeaderFooter().setTitle(readDecodedString(28));
        target.getHeaderFooter().setComment(readDecodedString(32));
    }

    private String readDecodedString(int offset) {

        int p = ByteReader.readInt32At(data, offset);

        String res = null;

        // For example, a length of 12 at offset 24 reads a C string at the cursor and then moves
        // the cursor 12 bytes on, whatever the string's own length.
        if (p > 0) {
            res = TokenParser.parseSecondForm(ByteReader.readCString(data, cursor));
            cursor += p;
        }

        return res;
    }

    private String readRawString(int offset) {

        int p = ByteReader.readInt32At(data, offset);
        String res = null;
        if (p > 0) {
            res = ByteReader.readCString(data, cursor);
            cursor += p;
        }
        return res;

    }
}
