/*
 * Parses a single formatting command at the start of tokens[0], where the character at index 1
 * selects the command, and applies it to the parser's current run. Letter commands toggle bold,
 * italic, strikeout, superscript, subscript and the two underline styles; a quoted name sets the
 * font, K sets a color and leading digits set the size. Afterwards the consumed characters are cut
 * from tokens[0], the parser is switched back to its text state and 1 is returned.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.platform.system.IntegerParser;

class HeaderFooterCommandParser extends FieldCodeState
{
    public HeaderFooterCommandParser(FieldCodeParser parser)
    {
        context = parser;
    }

    @Override
	public int execute( String[] tokens)
	{
		int start;
        // i starts on the command character and ends on the last character the command consumed,
        // because the substring at the end drops everything through i.
        int i = 1;

        switch (tokens[0].charAt(i))
        {
            // B, I, S, X and Y flip their boolean. U and E toggle underline values 1 and 2, so E
            // on a single-underlined run switches it to double rather than clearing it.
            case 'B':
                if (context.currentRun.isBold())
                {
                    context.currentRun.setBold(false);
                }
                else
                {
                    context.currentRun.setBold(true);
                }
                break;
            case 'I':
                if (context.currentRun.isItalic())
                {
                    context.currentRun.setItalic(false);
                }
                else
                {
                    context.currentRun.setItalic(true);
                }
                break;
            case 'E': // double underline
                if (context.currentRun.getUnderline() == 2)
                {
                    context.currentRun.setUnderline(0);
                }
                else
                {
                    context.currentRun.setUnderline(2);
                }
                break;
            case 'X': // superscript
                if (context.currentRun.isSuperscript())
                {
                    context.currentRun.setSuperscript(false);
                }
                else
                {
                    context.currentRun.setSuperscript(true);
                }
                break;
            case 'Y': // subscript
                if (context.currentRun.isSubscript())
                {
                    context.currentRun.setSubscript(false);
                }
                else
                {
                    context.currentRun.setSubscript(true);
                }
                break;
            case 'S':
                if (context.currentRun.isStrikeout())
                {
                    context.currentRun.setStrikeout(false);
                }
                else
                {
                    context.currentRun.setStrikeout(true);
                }
                break;
            case 'U':
                if (context.currentRun.getUnderline() == 1)
                {
                    context.currentRun.setUnderline(0);
                }
                else
                {
                    context.currentRun.setUnderline(1);
                }
                break;
            // The font name runs up to the closing quote. For &"Arial"rest, start is 2, i stops at
            // 7 on the quote, the name is "Arial" and tokens[0] becomes "rest".
            case '"':
            {
                i++;
                start = i;
                while (i < tokens[0].length() && tokens[0].charAt(i) != '"') i++;

                if (i - start >= 0)
                {
                    String fontName = tokens[0].substring(start, start + (i - start));
                    context.applyFieldCode(fontName);
                }

                break;
            }
            case 'K':
                // K must be followed by six characters, otherwise FillException with code 6 is
                // thrown; for example "&K" plus six characters is 8 long, and 7 < 8 passes.
                if (i + 6 >= tokens[0].length())
                {
                    throw new FillException(6, "Invalid font color of the page header/footer");
                }

                try
                {
                    // A sign at index i + 3 selects the transform form, a two-digit index followed
                    // by four characters read as a percentage and divided by 100: &K05+050 takes
                    // its index from "05" and its tint ratio from "+050". Without a sign, the six
                    // characters are read as red, green and blue pairs.
                    if (tokens[0].charAt(i + 3) == '+' || tokens[0].charAt(i + 3) == '-')
                    {
                        // transforms color
                        int index = IntegerParser.parse(tokens[0].substring(i + 1, i + 1 + 2));
                        double ratio = IntegerParser.parse(tokens[0].substring(i + 3, i + 3 + 4)) / 100.0F;

                        // apply transformation
                        TextBody tb = new TextBody(false);
                        tb.setColorValue(4, index);
                        tb.setTint(ratio);

                        context.currentRun.setColorTransform(tb);
                    }
                    else
                    {
                        // parses string into the hex representation of RGB color
                        int r = IntegerParser.parse(tokens[0].substring(i + 1, i + 1 + 2), 515);
                        int g = IntegerParser.parse(tokens[0].substring(i + 3, i + 3 + 2), 515);
                        int b = IntegerParser.parse(tokens[0].substring(i + 5, i + 5 + 2), 515);
                        context.currentRun.setColor(ColorUtil.fromRgb(r, g, b));
                    }
                }
                catch (Exception ffe)
                {
                    context.currentRun.setColor(ColorUtil.fromRgb(0, 0, 0));
                }

                i += 6;
                break;
            // Any other character begins a size. The command character and the digits after it are
            // parsed, and i-- leaves i on the last digit: "&12abc" sets size 12 and leaves "abc".
            default:
                start = i;
                i++;
                while (i < tokens[0].length() && Character.isDigit(tokens[0].charAt(i))) i++;
                context.currentRun.setSize(IntegerParser.parse(tokens[0].substring(start, start + (i - start))));
                i--;
                break;
        }

        tokens[0] = tokens[0].substring(i + 1);
        context.currentState = context.textState;
        return 1;
    }
}
