/*
 * Turns header/footer text containing '&' codes into a list of runs, each with a type, a font and
 * optional text. parse returns null for null or empty input and otherwise hands the characters to
 * parseRuns. parseRuns scans left to right: plain text becomes type-0 runs, field codes become
 * runs without text, and font codes change a FontInfo that later runs share. applyFontSpec handles
 * the quoted font form.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.ArrayList;
import com.belvovio.signature.internal.spreadsheet.biff.records.shared.system.collections.ListHelper;
import com.belvovio.signature.internal.spreadsheet.biff.records.shared.system.TextHelper;
import com.belvovio.signature.internal.spreadsheet.biff.records.shared.system.NumberParser;

public class FormattedTextRun
{
	private int type;
	FontInfo font;
	private String text;

	public int getType()
	{
		return type;
	}

	public FontInfo getFont()
	{
		return font;
	}

	public String getText()
	{
		return text;
	}

	FormattedTextRun(int type, FontInfo font, String text)
	{
		this.type = type;
		this.font = font;
		this.text = text;
	}

	static ArrayList parse(RenderContext2 renderContext, String source)
	{
		if (TextHelper.isNullOrEmpty(source))
		{
			return null;
		}
		return parseRuns(renderContext, source.toCharArray(), 0);
	}

	// splits header/footer text at its '&' codes into text, field and font runs
	static ArrayList parseRuns(RenderContext2 renderContext, char[] source, int index)
	{
		FontInfo font = null;
		int beginIndex = index;
		// code is 1 for a recognized letter and 0 otherwise; endIndex is 1 while font codes follow
		// one another with no text or field between them.
		int code = 0;
		int endIndex = 0;
		int i = index;
		ArrayList runs = new ArrayList();
		boolean newFont = false;
		for (i = index; i < source.length; i++)
		{
			newFont = false;
			if (source[i] != '&')
			{
				endIndex = 0;
				continue;
			}
			if (i + 1 >= source.length)
			{
				continue;
			}
			// In every branch i moves onto the code letter; '&&' and field letters leave the font
			// alone, while the font letters set newFont.
			switch (source[i + 1])
			{
				case '&':
				case 'A':
				case 'D':
				case 'F':
				case 'G':
				case 'N':
				case 'P':
				case 'T':
				case 'Z':
				{
					i++;
					endIndex = 0;
					code = 1;
					newFont = false;
					break;
				}
				case '"':
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
				case 'B':
				case 'E':
				case 'I':
				case 'K':
				case 'S':
				case 'U':
				case 'X':
				case 'Y':
				{
					newFont = true;
					code = 1;
					i++;
					break;
				}
				default:
				{
					endIndex = 0;
					code = 0;
					newFont = false;
					i++;
					break;
				}			
			}
			// For an unknown letter, when text comes before it, that text is flushed and
			// beginIndex moves past the two code characters.
			if (code == 0)
			{
				if (i - 1 > beginIndex)
				{
					ListHelper.add(runs, new FormattedTextRun(0, font, new String(source, beginIndex, i - 1 - beginIndex)));
					i++;
					beginIndex = i;
				}
			}
			else
			{
				if (i - 1 > beginIndex)
				{
					ListHelper.add(runs, new FormattedTextRun(0, font, new String(source, beginIndex, i - 1 - beginIndex)));
				}
				if (newFont)
				{
					// font codes that follow each other directly share one font
					if (font == null)
					{
						font = new FontInfo(renderContext.getDocument(), null, false);
						font.copy(renderContext.getDocument().getDefaultFont(), null);
					}
					else if (endIndex == 0)
					{
						font = new FontInfo(renderContext.getDocument(), null, false);
						font.copy(renderContext.getDocument().getDefaultFont(), null);
					}
					endIndex = 1;
				}
				// Field letters add runs typed P 1, N 2, D 3, T 4, A 5, F 6, Z 7, G 8; their font
				// is null if no font code came before them.
				switch (source[i])
				{
					case '"':
					{
						i++;
						beginIndex = i;
						// Without a closing quote, the rest of the source becomes the font spec
						// and i ends at source.length.
						for (; i < source.length && source[i] != '"'; i++);
						if (i - beginIndex >= 0)
						{
							applyFontSpec(font, new String(source, beginIndex, i - beginIndex));
						}
						break;
					}
					case '&':
					{
						break;
					}
					case 'A':
					{
						ListHelper.add(runs, new FormattedTextRun(5, font, null));
						break;
					}
					case 'B':
					{
						font.setBold(true);
						break;
					}
					case 'D':
					{
						ListHelper.add(runs, new FormattedTextRun(3, font, null));
						break;
					}
					case 'E':
					{
						font.setUnderline(2);
						break;
					}
					case 'F':
					{
						ListHelper.add(runs, new FormattedTextRun(6, font, null));
						break;
					}
					case 'G':
					{
						ListHelper.add(runs, new FormattedTextRun(8, font, null));
						break;
					}
					case 'I':
					{
						font.setItalic(true);
						break;
					}
					case 'K':
					{
						if (i + 6 >= source.length)
						{
							throw new FillException(6, "Invalid font color of the page header/footer");
						}
						// six hex digits: red, green and blue
						try
						{
							Color fill = Color.fromRgb(NumberParser.parse(new String(source, i + 1, 2), 515), NumberParser.parse(new String(source, i + 3, 2), 515), NumberParser.parse(new String(source, i + 5, 2), 515));
							font.setColor(fill);
						}
						catch (Exception e)
						{
						}
						// The six digits are skipped even when parsing failed, because the catch
						// leaves the color unchanged.
						i += 6;
						break;
					}
					case 'N':
					{
						ListHelper.add(runs, new FormattedTextRun(2, font, null));
						break;
					}
					case 'P':
					{
						ListHelper.add(runs, new FormattedTextRun(1, font, null));
						break;
					}
					case 'S':
					{
						font.setStrikeout(true);
						break;
					}
					case 'T':
					{
						ListHelper.add(runs, new FormattedTextRun(4, font, null));
						break;
					}
					case 'U':
					{
						font.setUnderline(1);
						break;
					}
					case 'X':
					{
						font.setSuperscript(true);
						break;
					}
					case 'Y':
					{
						font.setSubscript(true);
						break;
					}
					case 'Z':
					{
						ListHelper.add(runs, new FormattedTextRun(7, font, null));
						break;
					}
					default:
					{
						// a font size given in digits
						beginIndex = i;
						i++;
						for (; i < source.length && Character.isDigit(source[i]); i++);
						font.setSize(NumberParser.parse(new String(source, beginIndex, i - beginIndex)));
						// Steps back onto the last digit so that the loop's increment lands on the
						// first character after the size.
						i--;
						break;
					}
				
				}
				// After '&&', i still sits on the second '&', so that '&' becomes the first
				// character of the next text run; otherwise text resumes after the consumed code.
				if (i >= source.length || source[i] != '&')
				{
					beginIndex = i + 1;
				}
				else
				{
					beginIndex = i;
				}
			}
		}

		// Flushes trailing text; the beginIndex check covers an unterminated quote. Example:
		// &"Arial"&12Hi yields one run, Hi, whose font is named Arial and has size 12.
		if (i > beginIndex && beginIndex < source.length)
		{
			ListHelper.add(runs, new FormattedTextRun(0, font, new String(source, beginIndex, i - beginIndex)));
		}

		return runs;
	}

	// "name" or "name,style words"
	private static void applyFontSpec(FontInfo font, String spec)
	{
		// Each space-separated word after the first comma goes to FontSpecHelper in order.
		int comma = spec.indexOf(',');
		if (comma == -1)
		{
			font.setName(spec, false, 0);
		}
		else
		{
			font.setName(spec.substring(0, 0 + comma), false, 0);
			String[] extraFormatting = TextHelper.split(spec.substring(comma + 1), ' ');
			for (int i = 0; i < extraFormatting.length; i++)
			{
				FontSpecHelper.apply(font, extraFormatting[i]);
			}
		}
	}

}
