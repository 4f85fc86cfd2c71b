/*
 * Splits an input string into leading key-value lines and a trailing free-text value. parse reads
 * lines through parseAll, and offset is advanced by each accepted line's length plus 2, a
 * two-character line break. Reading stops at the first empty line or the first line that parseLine
 * rejects; everything from offset on becomes the value, cut at the first NUL, 0x10 or U+FFFD
 * character. If any step throws, offset is reset to 0, so the whole input becomes the value, while
 * pairs appended before the failure remain in entries.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.CharClassifier;
import com.aspose.tasks.private_.decimal.StringHelper;

class KeyValueParser {
    /**
     * Filled by parseLine in input order; a duplicate key adds a second pair instead of replacing
     * the first.
     */
    private com.aspose.tasks.private_.collections2.ObjectList<NameValuePair> entries = new com.aspose.tasks.private_.collections2.ObjectList<NameValuePair>();
    private String input;
    /**
     * Character index in input where the trailing value starts; it stays 0 when no line is
     * accepted.
     */
    private int offset;
    /**
     * Null until parse has run.
     */
    private String value;

    KeyValueParser(String input) {
        this.input = input;
    }

    com.aspose.tasks.private_.collections2.ObjectList<NameValuePair> getEntries() {
        return entries;
    }

    String getValue() {
        return value;
    }

    /**
     * The catch resets offset but leaves entries as they are, and finishValue still runs on both
     * paths.
     */
    void parse() {
        try {
            parseAll();
        } catch (RuntimeException e) {
            offset = 0;
        }
        finishValue();
    }

    // states: 0 reads a nine-letter prefix, 1 checks it, 2 reads the key,
    // 3 and 4 read a quoted or plain value, 5 stores the pair
    boolean parseLine(String line) {
        com.aspose.tasks.private_.encoding.TextBuilder builder = new com.aspose.tasks.private_.encoding.TextBuilder();
        String placeholder = StringHelper.empty;
        String key = StringHelper.empty;
        int index = 0;
        int state = 0;
        char current = line.charAt(index);
        int count = 0;
        while (index < line.length()) {
            switch (state) {
                case 0:
                    // Line breaks and whitespace between prefix letters are skipped, so spaces
                    // inside the prefix do not count toward the nine letters.
                    if (current == '\r' || current == '\n') {
                        break;
                    }
                    if (CharClassifier.isLetter(current)) {
                        builder.appendChar(current);
                        if (++count == 9) {
                            // State 1 is reached while the ninth letter is current, so the
                            // character after it is read on the next pass and consumed by the
                            // check without being examined.
                            state = 1;
                        }
                        break;
                    }
                    if (CharClassifier.isWhiteSpace(current)) {
                        break;
                    }
                    return false;
                case 1:
                    if (ByteUtil.decode(new byte[]{}).equals(builder.toString())) {
                        // Clears the prefix so the builder starts the key empty.
                        builder.remove(0, builder.getLength());
                        state = 2;
                        break;
                    }
                    return false;
                case 2: {
                    if (CharClassifier.isWhiteSpace(current)) {
                        break;
                    }
                    // Keys may hold only letters and underscores; a digit or any other symbol
                    // before '=' rejects the line.
                    if (CharClassifier.isLetter(current) || current == '_') {
                        builder.appendChar(current);
                        break;
                    }
                    if (current == '=') {
                        state = 3;
                        key = builder.toString();
                        builder.remove(0, builder.getLength());
                        break;
                    }
                    return false;
                }
                case 3:
                    if (CharClassifier.isWhiteSpace(current)) {
                        break;
                    }
                    if (current == '"') {
                        // Copies everything up to the closing quote, spaces included; continue
                        // skips the index step, so state 5 runs at once and stores the pair.
                        index++;
                        current = line.charAt(index);
                        while (current != '"' && index < line.length()) {
                            builder.appendChar(current);
                            index++;
                            current = line.charAt(index);
                        }
                        state = 5;
                        continue;
                    }
                    if (CharClassifier.isLetter(current)) {
                        // Switches state without consuming the letter, so state 4 sees it again
                        // and includes it in the value.
                        state = 4;
                        continue;
                    }
                    return false;
                case 4:
                    if (CharClassifier.isLetter(current)) {
                        builder.appendChar(current);
                        index++;
                        // A plain value takes the rest of the line verbatim, including spaces,
                        // e.g. abc def stays abc def.
                        while (index < line.length()) {
                            builder.appendChar(line.charAt(index));
                            index++;
                        }
                        // Steps back one so that index stays inside the line and the loop runs
                        // state 5.
                        index--;
                        state = 5;
                        continue;
                    }
                    return false;
                case 5: {
                    NameValuePair pair = new NameValuePair();
                    pair.setKey(key);
                    pair.setValue(builder.toString());
                    entries.append(pair);
                    builder.remove(0, builder.getLength());
                    return true;
                }
                default:
                    return false;
            }
            index++;
            current = line.charAt(index);
        }
        // Reached when the line ends before a pair is complete, e.g. a prefix and a key with no
        // value.
        return false;
    }

    private void parseAll() {
        com.aspose.tasks.private_.io.LineReader reader = new com.aspose.tasks.private_.io.LineReader(this.input);
        // An empty or null line ends the loop as well as a rejected line, and the line that stops
        // it adds nothing to offset.
        for (String line = reader.readLine(); !StringHelper.isNullOrEmpty(line) && parseLine(line); line = reader.readLine()) {
            offset += line.length() + 2;
        }
    }

    private void finishValue() {
        // Example: input line1, a two-character break, then REST, with line1 accepted: offset is 5
        // + 2 = 7 and the value is REST.
        int length = input.length() - offset;
        value = StringHelper.substring(input, offset, length);
        if (!StringHelper.isNullOrEmpty(value)) {
            value = trimControlChars(value);
        }
    }

    /**
     * Returns the text before the first NUL, 0x10 or U+FFFD character, or the whole text when none
     * appears.
     */
    private String trimControlChars(String text) {
        char ch;
        int index;
        for (index = 0; index < text.length(); index++) {
            ch = text.charAt(index);
            if (ch == '\0' || ch == '\u0010' || ch == '\ufffd') {
                break;
            }
        }
        return StringHelper.substring(text, 0, index);
    }
}
