package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.crypto.BooleanValues;
import com.belvovio.signature.internal.crypto.CharObjectMap;
import com.belvovio.signature.internal.crypto.ObjectStack;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.crypto.TextEncoding;

final class RtfWriter
{
    private RtfOutput output;

    private boolean newlineOnBreak;

    private boolean afterControlWord;

    private long lineLength;

    // The top entry tells whether line breaking is suppressed while writing.
    private ObjectStack groupStack = new ObjectStack<Object>();

    private static CharObjectMap specialChars = new CharObjectMap();

    private static char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private TextEncoding encoding;

    static
    {
        CharEntry[] specials;
        CharEntry[] table = specials = new CharEntry[] { new CharEntry('\\', "\\\\", false), new CharEntry('{', "\\{", false), new CharEntry('}', "\\}", false), new CharEntry('\u000b', "\\line", true), new CharEntry('\u000e', "\\column", true), new CharEntry('\f', "\\page", true), new CharEntry('\t', "\\tab", true), new CharEntry('\u2005', "\\qmspace", true), new CharEntry('\u00a0', "\\~", false), new CharEntry('\u001f', "\\-", false), new CharEntry('\u001e', "\\_", false), new CharEntry('\u0005', "\\chatn", true), new CharEntry('\u0002', "\\chftn", true), new CharEntry('\u0003', "\\chftnsep", true), new CharEntry('\u0004', "\\chftnsepc", true), new CharEntry('\0', "\\chpgn", true) };
        for (int i = 0; i < 16; i++)
        {
            CharEntry entry = table[i];
            specialChars.put(entry.getChar(), entry);
        }
    }

    RtfWriter(RtfOutput output, boolean newlineOnBreak)
    {
        this.output = output;
        this.newlineOnBreak = newlineOnBreak;
        groupStack.push(BooleanValues.FALSE);
        
        encoding = TextEncoding.fromCodePage(1252);
    }

    final void setEncoding(TextEncoding encoding)
    {
        this.encoding = encoding;
    }

    final void writeNewline() throws Exception
    {
        newline(newlineOnBreak);
    }

    final void writeDoubleNewline() throws Exception
    {
        writeNewline();
        writeNewline();
    }

    final void writeSpace() throws Exception
    {
        writeRawChar(' ');
        afterControlWord = false;
    }

    final void writeSemicolon() throws Exception
    {
        writeRawChar(';');
        breakLineIfLong();
        afterControlWord = false;
    }

    private void breakLineIfLong() throws Exception
    {
        if (lineLength >= 256L)
        {
            newline(true);
        }
    }

    final void openGroup() throws Exception
    {
        breakLineIfLong();
        writeRawChar('{');
        afterControlWord = false;
    }

    final void closeGroup() throws Exception
    {
        writeRawChar('}');
        afterControlWord = false;
    }

    final void writeControlWord(String word) throws Exception
    {
        if (!StringHelper2.hasText(word))
        {
            return;
        }
        writeRaw(word);
        afterControlWord = true;
    }

    final void writeControlWord(String word, int value) throws Exception
    {
        groupStack.push(BooleanValues.TRUE);
        writeRaw(word);
        write(value);
        groupStack.pop();
        afterControlWord = true;
    }

    final void writeControlWordIfChanged(String word, int value, int previous) throws Exception
    {
        writeControlWordIfDiffers(word, value, previous, false);
    }

    final void writeControlWordIfDiffers(String word, int value, int previous, boolean skipZero) throws Exception
    {
        if (value == previous)
        {
            return;
        }
        if (skipZero && value == 0)
        {
            return;
        }
        writeControlWord(word, value);
    }

    final void writeControlWordText(String word, String text) throws Exception
    {
        groupStack.push(BooleanValues.TRUE);
        writeRaw(word);
        writeRaw(text);
        groupStack.pop();
        afterControlWord = true;
    }

    final void writeControlWordAuto(String name, String valueName, PreferredWidth width) throws Exception
    {
        if (!width.isAuto())
        {
            writeControlWord(name, width.getRawValue());
        }
        int type;
        writeControlWord(valueName, type = width.getType());
    }

    final void writeFlag(String word, boolean enabled) throws Exception
    {
        if (enabled)
        {
            writeControlWord(word);
        }
    }

    final void writeToggle(String word, boolean enabled) throws Exception
    {
        groupStack.push(BooleanValues.TRUE);
        writeRaw(word);
        if (!enabled)
        {
            writeRawChar('0');
        }
        groupStack.pop();
        afterControlWord = true;
    }

    final void writeBooleanWord(String word, boolean enabled) throws Exception
    {
        writeControlWordText(word, enabled ? "1" : "0");
    }

    final void openControlGroup(String word) throws Exception
    {
        openGroup();
        writeControlWord(word);
    }

    final void endGroup() throws Exception
    {
        closeGroup();
    }

    final void writeGroupText(String group, String text, int flags) throws Exception
    {
        if (!StringHelper2.hasText(text))
        {
            return;
        }
        groupStack.push(BooleanValues.TRUE);
        openControlGroup(group);
        writeEscaped(text, flags);
        closeGroup();
        groupStack.pop();
    }

    final void writeGroup(String name, String text) throws Exception
    {
        writeGroupText(name, text, 0);
    }

    final void writeControlGroupInt(String word, int value) throws Exception
    {
        groupStack.push(BooleanValues.TRUE);
        openControlGroup(word);
        writeSpace();
        write(value);
        RtfWriter writer = this;
        closeGroup();
        groupStack.pop();
    }

    final void writeGroupWithSemicolon(String word, String text) throws Exception
    {
        if (!StringHelper2.hasText(text))
        {
            return;
        }
        groupStack.push(BooleanValues.TRUE);
        openControlGroup(word);
        String copy = text;
        RtfWriter writer = this;
        writeEscaped(copy, 0);
        writeSemicolon();
        RtfWriter writer1 = this;
        closeGroup();
        groupStack.pop();
    }

    final void write(int value) throws Exception
    {
        if (value == 0)
        {
            writeRawChar('0');
            return;
        }
        if (value == Integer.MIN_VALUE)
        {
            writeRaw("-2147483648");
            return;
        }
        if (value < 0)
        {
            writeRawChar('-');
            value = -value;
        }
        writeDigits(value);
    }

    private void writeDigits(int value) throws Exception
    {
        if (value != 0)
        {
            writeDigits(value / 10);
            writeRawChar((char)(48 + value % 10));
        }
    }

    final void write(String text) throws Exception
    {
        flushPendingSpace();
        writeRaw(text);
    }

    final void writeText(String text) throws Exception
    {
        writeEscaped(text, 0);
    }

    final void writeEscaped(String text, int flags) throws Exception
    {
        flushPendingSpace();
        boolean keepColon = (4 & flags) == 4 ? true : false;
        boolean hexNonAscii = (2 & flags) == 2 ? true : false;
        if (keepColon)
        {
            String converted;
            text = (converted = FieldTextUtil.normalize(text)).replace("\\:", Character.toString((char)57345));
        }
        groupStack.push(BooleanValues.TRUE);
        for (int index = 0; index < text.length(); index++)
        {
            char ch;
            CharEntry entry = !Character.isLetterOrDigit(ch = text.charAt(index)) ? (CharEntry)specialChars.get(ch) : null;
            if (keepColon && ch == '\ue001')
            {
                writeChar('\\');
                writeChar(':');
            }
            else if (entry != null)
            {
                int flagBits = flags;
                CharEntry found = entry;
                RtfWriter writer = this;
        
                boolean rawHex;
                if ((rawHex = (1 & flagBits) == 1 ? true : false) != false)
                {
                    writer.writeHexChar(found.getChar());
                }
                else
                {
                    writer.write(found.getFontName());
                    if (found.isSymbolFont())
                    {
                        writer.writeSpace();
                    }
                }
            }
            else if (hexNonAscii)
            {
                char c = ch;
                RtfWriter writer = this;
                if (c > '\u0100')
                {
                    byte[] bytes = writer.encoding.getBytes(Character.toString(c));
                    writer.flushPendingSpace();
                    for (int j = 0; j < bytes.length; j++)
                    {
                        writer.writeRaw("\\'");
                        writer.writeHexByte(bytes[j]);
                    }
                }
                else
                {
                    writer.writeChar(c);
                }
            }
            else
            {
                writeChar(ch);
            }
        }
        groupStack.pop();
    }

    private void writeChar(char c) throws Exception
    {
        flushPendingSpace();
        if (c < ' ')
        {
            writeHexChar(c);
            return;
        }
        if (c < '\u0080')
        {
            writeRawChar(c);
            return;
        }
        if (c < '\u0100' && encoding.isSingleByte())
        {
            writeHexChar(c);
            return;
        }
        writeControlWord("\\u", (short)c);
        writeSpace();
    }

    final void writeHexChar(char c) throws Exception
    {
        flushPendingSpace();
        writeRaw("\\'");
        writeHexByte((byte)c);
    }

    final void writeRawBytes(byte[] bytes) throws Exception
    {
        flushPendingSpace();
        for (int i = 0; i < bytes.length; i++)
        {
            writeHexByte(bytes[i]);
        }
    }

    final void writeBinary(byte[] bytes, int offset, int count) throws Exception
    {
        newline(true);
        int min = Math.min(bytes.length, offset + count);
        for (int index = offset; index < min; index++)
        {
            writeHexByte(bytes[index]);
            breakLineIfLong();
        }
    }

    final void writeShort(short value) throws Exception
    {
        flushPendingSpace();
        writeHexByte((byte)value);
        writeHexByte((byte)(value >> 8));
    }

    final void writeInt(int value) throws Exception
    {
        flushPendingSpace();
        writeHexByte((byte)value);
        writeHexByte((byte)(value >> 8));
        writeHexByte((byte)(value >> 16));
        writeHexByte((byte)(value >>> 24));
    }

    private void writeHexByte(byte b) throws Exception
    {
        writeRawChar(hexDigits[(b & 0xFF) >>> 4 & 0xF]);
        writeRawChar(hexDigits[b & 0xFF & 0xF]);
    }

    private void flushPendingSpace() throws Exception
    {
        if (afterControlWord)
        {
            writeSpace();
            afterControlWord = false;
        }
    }

    final void flush() throws Exception
    {
        output.flush();
    }

    private void newline(boolean enabled) throws Exception
    {
        if (enabled)
        {
            lineLength = 0L;
            writeRaw("\r\n");
        }
    }

    private void writeRaw(String text) throws Exception
    {
        lineLength += (long) text.length();
        RtfWriter writer = this;
        if (!BooleanValues.isTrue(groupStack.peek()))
        {
            breakLineIfLong();
        }
        output.write(text);
    }

    private void writeRawChar(char c) throws Exception
    {
        output.write(c);
        lineLength += 1L;
    }

    final RtfOutput getOutput()
    {
        return output;
    }

    final void setOutput(RtfOutput output)
    {
        this.output = output;
        lineLength = 0L;
    }
}
