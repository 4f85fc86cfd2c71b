/*
 * Writes indented text dumps into a caller-owned TextBuilder and keeps no state of its own.
 * writeBlock writes a begin label, lets a callback write the body one level deeper, then writes an
 * end label at the original level. writeValue, writeFlag and writeNumber format a name with its
 * value and all pass the result through writeTag, which pads by two characters per indent level.
 * Each method can emit an optional prefix constant first, and the overloads without withPrefix set
 * it to true.
 */
package com.aspose.email;

import com.aspose.email.internal.core.IntFormatter;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Action;

class ValueWriter
{
    public final void writeBlock(TextBuilder result, int indent, String beginLabel,
                                 String endLabel, Action<Integer> writeInner)
    {
        this.writeBlock(result, indent, true, beginLabel, endLabel, writeInner);
    }

    public final void writeBlock(TextBuilder result, int indent, boolean withPrefix,
                                 String beginLabel, String endLabel, Action<Integer> writeInner)
    {
        if (withPrefix)
        {
            result.append(zbnx.a(new byte[]{}));
        }

        // Each nesting level widens the padded label by two characters.
        final int indentationLength = 2 * indent;
        // The field width is the label length plus the indentation. At indent 2 a 5-character
        // label is formatted with width 9, four more than the label itself.
        result.appendFormat(StringHelper.concat(new String[] {zbnx.a(new byte[]{}), IntFormatter.format(indentationLength + beginLabel.length()), zbnx.a(new byte[]{})}), new Object[] {beginLabel});

        // The callback receives the next level, so anything it writes with that indent gets two
        // more characters of width than these labels. The end label reuses this call's indent so
        // it lines up with the begin label.
        writeInner.invoke(indent + 1);

        result.appendFormat(StringHelper.concat(new String[] {zbnx.a(new byte[]{}), IntFormatter.format(indentationLength + endLabel.length()), "}"}), new Object[] {endLabel});
    }

    public final void writeTag(TextBuilder result, int indent, boolean withPrefix, String label)
    {
        if (withPrefix)
        {
            result.append(zbnx.a(new byte[]{}));
        }

        // Uses the same width rule as writeBlock, so tags at one indent line up with block labels
        // at that indent.
        result.appendFormat(StringHelper.concat(new String[] {zbnx.a(new byte[]{}), IntFormatter.format(2 * indent + label.length()), "}"}), new Object[] {label});
    }

    public final void writeValue(TextBuilder result, int indent, String name, String text)
    {
        this.writeValue(result, indent, true, name, text);
    }

    public final void writeValue(TextBuilder result, int indent, boolean withPrefix, String name, String inputText)
    {
        String text;
        // A null text is not escaped; it is written with a separate format that takes only the
        // name.
        if (inputText == null)
        {
            text = StringHelper.format(zbnx.a(new byte[]{}), new Object[] {name});
        }
        else
        {
            // Special characters are replaced by escape sequences.
            TextBuilder sb = new TextBuilder();
            // Double quote, backslash, tab, newline, carriage return and form feed are each
            // replaced by their own constant, and every other character is copied unchanged.
            for (int i = 0; i < inputText.length(); i++)
            {
                char c = inputText.charAt(i);
                switch (c)
                {
                    case '"':
                    {
                        sb.append(zbnx.a(new byte[]{}));
                        break;
                    }
                    case '\\':
                    {
                        sb.append(zbnx.a(new byte[]{}));
                        break;
                    }
                    case '\t':
                    {
                        sb.append(zbnx.a(new byte[]{}));
                        break;
                    }
                    case '\n':
                    {
                        sb.append(zbnx.a(new byte[]{}));
                        break;
                    }
                    case '\r':
                    {
                        sb.append(zbnx.a(new byte[]{}));
                        break;
                    }
                    case '\f':
                    {
                        sb.append(zbnx.a(new byte[]{}));
                        break;
                    }

                    default:
                    {
                        sb.append(c);
                        break;
                    }
                }
            }

            // The name and the escaped text fill the format, and the result goes through writeTag
            // for indentation.
            text = StringHelper.format(zbnx.a(new byte[]{}), new Object[] {name, sb});
        }

        this.writeTag(result, indent, withPrefix, text);
    }

    public final void writeFlag(TextBuilder result, int indent, String name, boolean value)
    {
        this.writeFlag(result, indent, true, name, value);
    }

    public final void writeFlag(TextBuilder result, int indent, boolean withPrefix, String name, boolean value)
    {
        // The name and the boxed boolean fill a format and pass through writeTag, the same path
        // writeNumber uses for ints.
        this.writeTag(result, indent, withPrefix, StringHelper.format(zbnx.a(new byte[]{}), new Object[] {name, Boolean.valueOf(value)}));
    }

    public final void writeNumber(TextBuilder result, int indent, String name, int value)
    {
        this.writeNumber(result, indent, true, name, value);
    }

    public final void writeNumber(TextBuilder result, int indent, boolean withPrefix, String name, int value)
    {
        this.writeTag(result, indent, withPrefix, StringHelper.format(zbnx.a(new byte[]{}), new Object[] {name, Integer.valueOf(value)}));
    }
}
