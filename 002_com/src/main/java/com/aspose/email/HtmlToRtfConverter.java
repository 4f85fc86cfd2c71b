/*
 * Turns an HTML string into RTF text. The input is escaped first, then split by the nested
 * HtmlTokenizer into tag, entity and text tokens, and each token becomes an RTF fragment appended
 * to one builder. Tag tokens pass through appendTagLine, which updates shared formatting state
 * that later text tokens read: indent, font size, spacing, list counter, mode flags and the
 * open-tag stack. So the output for a token depends on every token before it. Attributes can grow
 * the font and color tables during the loop, so those tables are rendered last and inserted at the
 * front. Nothing resets this state between convert calls.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.af.RegexMatch;
import com.aspose.email.internal.b.ByteParser;
import com.aspose.email.internal.b.CharClassifier;
import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.LineSeparator;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.b.ValueConverter;
import com.aspose.email.internal.d.ValueStack;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.m.InvariantCulture;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.Struct;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

/**
 HTML to RTF converter.
*/
class HtmlToRtfConverter
{
	/**
	 * Shared matcher built from a fixed pattern with option value 0. matchesPattern tests the body
	 * of tags that contain '@' against it, and the result decides whether readTag takes the tag up
	 * to the first '>' as one token.
	 */
	private static final Base64Encoder pattern = new Base64Encoder(TextDecoder.decode(new byte[] {  }), 0);
	
	
	/**
	 * Format templates shared by the tag, text and entity paths. textFormat is filled with the tab
	 * indent and then the token. The constructor fills the fontFormat and colorFormat placeholders
	 * while building tagFormats, which leaves the textFormat slots for convertElement to fill.
	 */
	private static final String closeTagFormat = TextDecoder.decode(new byte[] {  });
	private static final String openTagFormat = TextDecoder.decode(new byte[] {  });
	private static final String endFormat = TextDecoder.decode(new byte[] {  });
	private static final String textFormat = TextDecoder.decode(new byte[] {  });
	private static final String fontFormat = TextDecoder.decode(new byte[] {  });
	private static final String colorFormat = TextDecoder.decode(new byte[] {  });
	private static final String escapeFormat = TextDecoder.decode(new byte[] {  });
	
	
	/**
	 * Indent per tag key. lookupIndent applies it when called with block set, which happens
	 * through applyTagSettings before a tag's tab indent is computed.
	 */
	private final Dictionary<String, Integer> blockIndents;
	
	
	/**
	 * Indent per tag key, applied after each tag line is converted. It therefore overrides the
	 * block value for the text that follows, but not for the tag just written.
	 */
	private final Dictionary<String, Integer> inlineIndents;
	
	
	/**
	 * Font size per tag key. lookupFontSize tries an exact key, then the cache, then the first key
	 * the tag starts with, and falls back to 240.
	 */
	private final Dictionary<String, Integer> fontSizes;
	
	
	/**
	 * Paragraph spacing per tag key, read into spaceAfter. A tag with no exact or prefix match
	 * resets spacing to 0.
	 */
	private final Dictionary<String, Integer> paragraphSpacings;
	
	
	/**
	 * Output template per tag key, filled by convertElement with the tab indent and the tag token.
	 */
	private final Dictionary<String, String> tagFormats;
	
	
	/**
	 * Entity text mapped to its replacement text. convertEntity checks this map before any
	 * pattern-based handling.
	 */
	private final Dictionary<String, String> escapes;
	/**
	 * Color alias map built with StringKeyComparer. parseColor swaps a matching color value for
	 * its mapped value before the named-color search, and a mapping to an empty string makes
	 * parseColor return null.
	 */
	public final Dictionary<String, String> charMap;
	
	
	
	/**
	 * Current indent, one of the three terms summed into the tab indent: indent 2, fontSize 16 and
	 * spaceAfter 4 give 22. lookupIndent leaves it unchanged when no key matches.
	 */
	private int indent = 0;
	
	
	/**
	 * Current font size, starting at 16. It is replaced on every tag that goes through convertTag,
	 * because applyTagSettings always sets it.
	 */
	private int fontSize = 16;
	
	
	/**
	 * Spacing for the current tag. appendLineBreaks keeps only bit 4 of it, so 4 and 12 both give
	 * 4, while 8 and 0 give 0.
	 */
	private int spaceAfter = 0;
	
	
	/**
	 * Next number for a numbered list item. -1 means no numbered list is open, and convert numbers
	 * a list item only when this is above 0.
	 */
	private int listCounter = -1;
	
	
	
	/**
	 * Set by updateListState when a list-item directive is seen. Cleared once convert has numbered
	 * the next text token, so each item gets one number.
	 */
	private boolean listItemPending ;
	
	
	
	
	/**
	 * Fonts in table order. Entry 0 is added by the constructor and findFontIndex appends unknown
	 * names, so a font's list index is the number appendAttribute writes and the one
	 * buildFontTable prints beside it.
	 */
	private final List<ScaledName> fontTable;
	
	
	/**
	 * Colors in table order, starting with one entry whose components are all zero. findColorIndex
	 * appends unseen colors, and its returned index is what appendAttribute writes.
	 */
	private final List<NamedColor> colorTable;
	
	
	
	
	/**
	 * Tokens of the tags opened so far. convertTag pushes opening tags and removes the matching
	 * entry when a closing tag arrives.
	 */
	private final ValueStack<String> tagStack;
	
	
	/**
	 * Font name being searched. findFontIndex must set it before findIndex runs, because the
	 * predicate reads it through matchesFontName.
	 */
	private String currentFontName;
	
	
	/**
	 * Color being searched. findColorIndex sets it before the table search, since matchesColor
	 * compares table entries against it.
	 */
	private NamedColor currentColor;
	
	
	
	/**
	 * Re-decided on each tag line that does not start with a certain prefix. While set, text
	 * tokens have their line breaks rewritten instead of being appended as they are.
	 */
	private boolean inPre;
	
	
	/**
	 * Set by appendTagLine for two tag prefixes. Cleared after the first text token that contains
	 * a given sequence, or at once when the builder already ends in CR LF.
	 */
	private boolean inCenter;
	
	
	
	/**
	 * While set, each text token is written through appendTextLine as its own line.
	 */
	private boolean inBulletItem;
	
	
	
	/**
	 * Set by one tag prefix and cleared by another. While set, text tokens containing a given
	 * sequence get a replacement pass, and it stays set across any number of them.
	 */
	private boolean inHidden;
	
	
	/**
	 * Count of start tokens handled by convertStartTag and not yet closed. A closing token emits
	 * its closing text only while this is above 0.
	 */
	private int hiddenDepth;
	
	/** 
	 Constructor for RTF converter from HTML.
	*/
	HtmlToRtfConverter()
	{
		charMap = new Dictionary<String, String>(StringKeyComparer.getInstance());
		charMap.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		
		tagStack = new ValueStack<String>();
		
		fontTable = new List<ScaledName>();
		// Font 0 is added here and the list only grows, so fontTable.size() - 1 in convertTag
		// never goes negative.
		fontTable.addItem(new ScaledName(TextDecoder.decode(new byte[] {  }), 10.0f));
		
		colorTable = new List<NamedColor>();
		// Color 0 has all-zero components and stays first in the rendered color table.
		colorTable.addItem(new NamedColor(TextDecoder.decode(new byte[] {  }), (byte)0, (byte)0, (byte)0));
		
		blockIndents = new Dictionary<String, Integer>();
		blockIndents.addItem(TextDecoder.decode(new byte[] {  }), 3);
		blockIndents.addItem(TextDecoder.decode(new byte[] {  }), 2);
		blockIndents.addItem(TextDecoder.decode(new byte[] {  }), 3);
		
		inlineIndents = new Dictionary<String, Integer>();
		inlineIndents.addItem(TextDecoder.decode(new byte[] {  }), 0);
		inlineIndents.addItem(TextDecoder.decode(new byte[] {  }), 1);
		inlineIndents.addItem(TextDecoder.decode(new byte[] {  }), 2);
		inlineIndents.addItem(TextDecoder.decode(new byte[] {  }), 2);
		
		fontSizes = new Dictionary<String, Integer>();
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 48);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 48);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 32);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 32);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 16);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 16);
		fontSizes.addItem("", 64);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 64);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 64);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 64);
		fontSizes.addItem("", 64);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 64);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 64);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 64);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 80);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 80);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 80);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 80);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 80);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 80);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 80);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 80);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 80);
		fontSizes.addItem("", 80);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 80);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 80);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 96);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 96);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 96);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 96);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 96);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 96);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 96);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 96);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 112);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 144);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 144);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 144);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 144);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 128);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 128);
		fontSizes.addItem(TextDecoder.decode(new byte[] {  }), 128);
		
		paragraphSpacings = new Dictionary<String, Integer>();
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 4);
		// The closing-tag prefix gets spacing 8, the one value in this table with bit 4 clear, so
		// while it is in effect appendLineBreaks adds nothing extra to each line.
		paragraphSpacings.addItem("</", 8);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 4);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 4);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 4);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 12);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 4);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 12);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 4);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 12);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 4);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 12);
		paragraphSpacings.addItem("", 4);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 12);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 4);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 12);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 4);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 12);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 4);
		paragraphSpacings.addItem(TextDecoder.decode(new byte[] {  }), 12);
		
		tagFormats = new Dictionary<String, String>();
		// The fontFormat placeholders are filled once here, with an empty value or a fixed one, so
		// at conversion time only the remaining placeholders get the indent and token.
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), textFormat + StringHelper.format(fontFormat, StringHelper.EMPTY) );
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), textFormat + StringHelper.format(fontFormat, StringHelper.EMPTY) );
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), openTagFormat + textFormat + endFormat + closeTagFormat );
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), StringHelper.format(colorFormat, TextDecoder.decode(new byte[] {  })) + LineSeparator.get() + textFormat + StringHelper.format(colorFormat, StringHelper.EMPTY) );
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), textFormat + StringHelper.format(fontFormat, StringHelper.EMPTY) );
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), textFormat + StringHelper.format(colorFormat, StringHelper.EMPTY) );
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), textFormat + StringHelper.format(fontFormat, TextDecoder.decode(new byte[] {  })) );
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), textFormat + StringHelper.format(fontFormat, TextDecoder.decode(new byte[] {  })) );
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), textFormat + StringHelper.format(colorFormat, StringHelper.EMPTY) );
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), textFormat + StringHelper.format(fontFormat, TextDecoder.decode(new byte[] {  })) );
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), textFormat + StringHelper.format(colorFormat, StringHelper.EMPTY) );
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), textFormat + StringHelper.format(fontFormat, TextDecoder.decode(new byte[] {  })) );
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), textFormat + StringHelper.format(fontFormat, TextDecoder.decode(new byte[] {  })) );
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), textFormat + StringHelper.format(colorFormat, StringHelper.EMPTY) );
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), textFormat + StringHelper.format(fontFormat, StringHelper.EMPTY) + closeTagFormat );
		tagFormats.addItem(TextDecoder.decode(new byte[] {  }), openTagFormat + TextDecoder.decode(new byte[] {  }) + textFormat + StringHelper.format(colorFormat, StringHelper.EMPTY) );
		
		escapes = new Dictionary<String, String>();
		// A few replacements are literal quote, angle-bracket and ampersand characters.
		// convertEntity passes both the entity and its replacement to escapeFormat.
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }),"\"");
		escapes.addItem(TextDecoder.decode(new byte[] {  }),"<");
		escapes.addItem(TextDecoder.decode(new byte[] {  }),">");
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }),"&");
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		escapes.addItem(TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
	}
	
	/** 
	 Converts HTML to RTF.
	 
	 @param html The HTML.
	 @return RTF.
	*/
	public final String convert(String html)
	{
		ArgumentGuard.requireNonNull(html, TextDecoder.decode(new byte[] {  }));
		
		// escapeText runs on the whole string first. Backslashes, braces and non-ASCII characters
		// are therefore rewritten inside tags and text alike, and tokens are cut from the escaped
		// text.
		HtmlTokenizer tokenizer = new HtmlTokenizer(HtmlToRtfConverter.escapeText(html));
		
		TextBuilder builder = new TextBuilder(html.length());
		// Each hasNext call reads exactly one token and sets the values that getToken, isComment
		// and isEntity report for it.
		while (tokenizer.hasNext())
		{
			String token = tokenizer.getToken();
			// The comment flag is set for ordinary tags longer than one character and for comment
			// blocks, so this branch handles tags.
			if (tokenizer.isComment())
			{
				appendTagLine(token, builder);
				continue;
			}
			
			if (tokenizer.isEntity())
			{
				builder.append(convertEntity(token));
				continue;
			}
			
			int tabs = 0;
			int newlines = 0;
			// Single-element arrays act as out parameters for countWhitespaceRuns.
			int[] tabRef = { tabs };
			int[] newlinesRef = { newlines };
			
			// Only whitespace holding at least one tab or newline counts. "\n\n\t" gives 2
			// newlines and 1 tab and becomes line breaks, while a run of spaces gives 0 and 0 and
			// falls through to the text branches.
			boolean whitespaces = countWhitespaceRuns(token, tabRef, newlinesRef) && (tabRef[0] > 0 || newlinesRef[0] > 0);
			tabs = tabRef[0];
			newlines = newlinesRef[0];
			
			if (whitespaces)
			{
				appendLineBreaks(newlines, builder, tabs);
				continue;
			}
			
			// Only the first text token after a list-item directive is numbered. With listCounter
			// 1 it is formatted with 1, the counter becomes 2 for the next item, and the pending
			// flag is cleared.
			if (listCounter > 0 && listItemPending)
			{
				builder.appendFormat(TextDecoder.decode(new byte[] {  }), listCounter, token);
				listCounter++;
				listItemPending = false;
				continue;
			}
			
			if (inPre)
			{
				// Inside pre text the token is rewritten one of two ways, depending on whether it
				// contains a given sequence. In the other case every "\n" gets a fixed prefix
				// inserted before it.
				builder.append(StringHelper.containsText(token, TextDecoder.decode(new byte[] {  })) ? StringHelper.replace(token, TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }) + TextDecoder.decode(new byte[] {  })) : StringHelper.replace(token,"\n", TextDecoder.decode(new byte[] {  }) + "\n"));
				continue;
			}
			
			if (inBulletItem)
			{
				appendTextLine(builder, token);
				continue;
			}
			
			// Only the first matching token after a centering tag is treated this way. Clearing
			// inCenter sends later tokens to the default path.
			if (inCenter && StringHelper.containsText(token, TextDecoder.decode(new byte[] {  })))
			{
				builder.append(StringHelper.replace(Base64Encoder.replace(token, TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  })), TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  })));
				inCenter = false;
				continue;
			}
			
			// Unlike the centering case, inHidden is not cleared here; only a later tag line
			// clears it.
			if (inHidden && StringHelper.containsText(token, TextDecoder.decode(new byte[] {  })))
			{
				builder.append(StringHelper.replace(Base64Encoder.replace(token, TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  })), TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  })));
				continue;
			}
			
			// Default path: a replacement is applied, then a suffix is appended when the result
			// contains a given sequence.
			String escapedToken = Base64Encoder.replace(token, TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
			builder.append(escapedToken);
			if (StringHelper.contains(escapedToken, TextDecoder.decode(new byte[] {  })))
			{
				builder.append(TextDecoder.decode(new byte[] {  }));
			}
		}
		
		// The tables are built only after the loop, because attributes met during it can add fonts
		// and colors. The header goes in at offset 0 and the closing brace at the end.
		builder.insert(0, buildFontTable() + buildColorTable() + TextDecoder.decode(new byte[] {  }));
		builder.append("}");
		
		return builder.toString();
	}
	
	/** 
	 Determines whether a string is plain text or html.
	 
	 @param content The content, can be plain text or html.
	*/
	public static boolean isPlainText(String content)
	{
		ArgumentGuard.requireNonNull(content, TextDecoder.decode(new byte[] {  }));
		
		// Tokenizes the raw content without escapeText and returns false at the first token
		// flagged as a tag or comment. An empty string returns true, because hasNext is false at
		// once.
		HtmlTokenizer tokenizer = new HtmlTokenizer(content);
		while (tokenizer.hasNext())
		{
			if (tokenizer.isComment())
			{
				return false;
			}
		}
		
		return true;
	}
	
	private void appendTextLine(TextBuilder builder, String token) 
	{
		// With indent 0, fontSize 16 and spaceAfter 4 the value written is 20. The line opens with
		// a line separator and a fixed prefix and closes with '}'.
		int tabIndent = indent + fontSize + spaceAfter;
		
		builder.append(LineSeparator.get());
		builder.append(TextDecoder.decode(new byte[] {  }));
		builder.appendInt(tabIndent);
		builder.append(' ');
		builder.append(StringHelper.replace(token, TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  })));
		builder.append('}');
	}
	
	private void appendLineBreaks(int newlines, TextBuilder builder, int tabs)
	{
		// Example: indent 2, spaceAfter 12 and 2 newlines give two lines, each carrying 2 + (12 &
		// 4) = 6.
		int smallFont = spaceAfter & 4;
		for (int i = 0; i < newlines; i++)
		{
			builder.append(LineSeparator.get());
			builder.append(TextDecoder.decode(new byte[] {  }));
			builder.appendInt(indent + smallFont);
			builder.append(TextDecoder.decode(new byte[] {  }));
		}
		
		// All tabs of the run share one extra line indented by indent + 240. It holds one tab
		// sequence per tab and is closed by " }".
		if (tabs > 0)
		{
			builder.append(LineSeparator.get());
			builder.append(TextDecoder.decode(new byte[] {  }));
			builder.appendInt(indent + 240);
			
			for (int j = 0; j < tabs; j++)
			{
				builder.append(TextDecoder.decode(new byte[] {  }));
			}
			
			builder.append(" }");
		}
	}
	
	private void appendTagLine(String token, TextBuilder builder) 
	{
		if (!inCenter)
		{
			// The start-of-centering check runs only while inCenter is clear, comparing the token
			// with mode 5 against two prefixes.
			inCenter = StringHelper.startsWith(token, TextDecoder.decode(new byte[] {  }), (short)5) || StringHelper.startsWith(token, TextDecoder.decode(new byte[] {  }), (short)5);
			// If the builder already ends in CR LF, that CR becomes a space and inCenter is
			// dropped, so centering applies only when the tag does not follow a line break. The
			// length check keeps charAt from reading before index 0.
			if (inCenter && builder.length() > 1 && builder.charAt(builder.length() - 2) == '\r' && builder.charAt(builder.length() - 1) == '\n')
			{
				builder.setCharAt(builder.length() - 2, ' ');
				inCenter = false;
			}
		}
		
		// The trimmed directive drives list state and the lookups, while the full token is what
		// gets written.
		String directive = StringHelper.trimDirective(token);
		updateListState(directive);
		
		String singleLineToken;
		// Tokens with this prefix enter hidden mode and have their line breaks mapped to a fixed
		// string. All other tokens have line breaks flattened to spaces, and one prefix among them
		// ends hidden mode.
		if (StringHelper.startsWith(token, TextDecoder.decode(new byte[] {  }), (short)5))
		{
			singleLineToken = StringHelper.replace(token, LineSeparator.get(), TextDecoder.decode(new byte[] {  }));
			inHidden = true;
		}
		else
		{
			singleLineToken = StringHelper.replace(token, LineSeparator.get(),  " ");
			if (StringHelper.startsWith(singleLineToken, TextDecoder.decode(new byte[] {  }), (short)5))
			{
				inHidden = false;
			}
		}
		
		// Every tag line without this prefix re-decides inPre and inBulletItem. Any such tag after
		// a pre or bullet tag therefore ends that mode.
		if (!StringHelper.startsWith(singleLineToken, TextDecoder.decode(new byte[] {  }), (short)5))
		{
			inPre = StringHelper.startsWith(singleLineToken, TextDecoder.decode(new byte[] {  }), (short)5);
			inBulletItem = StringHelper.startsWith(singleLineToken, TextDecoder.decode(new byte[] {  }), (short)5);
		}
		
		// Two prefixes go to convertStartTag, which handles attributes and hiddenDepth. Everything
		// else goes through convertTag and the tag stack.
		if (StringHelper.startsWith(singleLineToken, TextDecoder.decode(new byte[] {  }), (short)5) || StringHelper.startsWith(singleLineToken, TextDecoder.decode(new byte[] {  }), (short)5))
		{
			builder.append(convertStartTag(singleLineToken));
		}
		else
		{
			builder.append(convertTag(singleLineToken, directive));
		}
		
		// The inline indent is applied after the tag is written, so it shapes the following text
		// but not this tag's own tab indent.
		lookupIndent(directive, false);
	}
	
	private boolean countWhitespaceRuns(String token, int[] tabs, int[] newlines) 
	{
		// Counts reset on entry. The method returns false at the first character other than tab,
		// newline, CR or space, leaving partial counts that convert ignores. An empty token
		// returns true with both counts at 0.
		tabs[0] = 0;
		newlines[0] = 0;
		for (int i = 0; i < token.length(); i++)
		{
			char ch = token.charAt(i);
			switch (ch)
			{
				case'\t':
					tabs[0] = tabs[0] + 1;
					break;
				case'\n':
					newlines[0] = newlines[0] + 1;
					break;
				case'\r':
				case' ':
					break;
				default :
					return false;
			}
		}
		
		return true;
	}
	
	private void applyTagSettings(String tag) 
	{
		// Indent, font size and spacing all come from the same tag name, and all three must be set
		// before convertTag adds them into the tab indent.
		lookupIndent(tag, true);
		lookupFontSize(tag);
		lookupSpacing(tag);
	}
	
	private void lookupIndent(String tag, boolean block) 
	{
		Dictionary<String, Integer> indents = block ? blockIndents : inlineIndents;
		// An exact key wins. Otherwise the first key in the dictionary's enumeration that the tag
		// starts with (mode 4) is used, and no match leaves indent as it was.
		if (indents.containsKey(tag))
		{
			indent = indents.get_Item(tag);
		}
		else
		{
			for (String item : indents.getKeys())
			{
				if (StringHelper.startsWith(tag, item, (short)4))
				{
					indent = indents.get_Item(item);
					break;
				}
			}
		}
	}
	
	/**
	 * Holds up to 20 font sizes found by prefix search or by the 240 fallback, so a repeated
	 * unknown tag skips the key scan. Exact keys never reach it.
	 */
	private final BoundedCache<String, Integer> integerCache = new BoundedCache<String, Integer>(20);
	
	private void lookupFontSize(String tag) 
	{
		if (fontSizes.containsKey(tag))
		{
			fontSize = fontSizes.get_Item(tag);
		}
		else
		{
			// Check cache
			Integer cachedSize = integerCache.get(tag);
			if (cachedSize != null)
			{
				fontSize = cachedSize;
			}
			else
			{
				for (String size : fontSizes.getKeys())
				{
					if (StringHelper.startsWith(tag, size, (short)4))
					{
						fontSize = fontSizes.get_Item(size);
						integerCache.put(tag, fontSize);
						return;
					}
				}
				
				// No key matched. An unlisted tag gets 240 and that result is cached, so the next
				// lookup for the same tag returns 240 from the cache.
				fontSize = 240;
				integerCache.put(tag, fontSize); // Add to cache
			}
		}
	}
	
	private void lookupSpacing(String tag) 
	{
		if (paragraphSpacings.containsKey(tag))
		{
			spaceAfter = paragraphSpacings.get_Item(tag);
		}
		else
		{
			for (String spacing : paragraphSpacings.getKeys())
			{
				if (StringHelper.startsWith(tag, spacing, (short)4))
				{
					spaceAfter = paragraphSpacings.get_Item(spacing);
					return;
				}
			}
			
			// Unlike indent, spacing is reset to 0 when nothing matches.
			spaceAfter = 0;
		}
	}
	
	private String convertTag(String token, String tag) 
	{
		// The tag name ends at the first space
		int spaceIndex = StringHelper.indexOf(tag, ' ');
		// spaceIndex > 0 cuts the name at the first space. A tag with no space, or one starting
		// with a space, is used whole.
		applyTagSettings(spaceIndex > 0 ? StringHelper.substring(tag, 0, spaceIndex) : tag);
		
		// Example: indent 3, fontSize 32 and spaceAfter 12 give a tab indent of 47.
		int tabIndent = indent + fontSize + spaceAfter;
		
		// charAt(1) assumes a token of at least two characters, as the ordinary tag tokens routed
		// here are.
		if ((token.charAt(1) == '!' || token.charAt(1) == 'I') && (StringHelper.startsWith(token, TextDecoder.decode(new byte[] {  }), (short)4) || StringHelper.startsWith(tag, TextDecoder.decode(new byte[] {  }), (short)4)))
		{
			return StringHelper.format(textFormat, tabIndent, token);
		}
		
		if (StringHelper.equalsIgnoreCase(tag, TextDecoder.decode(new byte[] {  })))
		{
			// This tag returns its template unfilled plus a closing brace, without touching the
			// stack.
			return tagFormats.get_Item(TextDecoder.decode(new byte[] {  })) + "}";
		}
		
		// A closing tag is recognised by a '/' as its second character. A self-closing '/>' tag is
		// written as plain text and never pushed.
		boolean closeTag = token.charAt(1) == '/';
		if (!closeTag && StringHelper.endsWith(token,"/>", (short)4))
		{
			return StringHelper.format(textFormat, tabIndent, token);
		}
		
		String prevTag = tagStack.size() > 0 ? tagStack.peek() : StringHelper.EMPTY;
		if (closeTag && tagStack.size() != 0)
		{
			// Fast path: the top entry names this tag according to matchesTagName, so it is
			// popped.
			if (!StringHelper.isNullOrEmpty(prevTag) && matchesTagName(prevTag, tag))
			{
				prevTag = tagStack.pop();
			}
			else if (!StringHelper.isNullOrEmpty(prevTag))
			{
				// Otherwise entries are moved to helperStack until one whose stripped name equals
				// the trimmed token. That entry is dropped and the rest return in their old order.
				// Example: with a, b, c (c on top), a closing tag for a leaves b, c. With no match
				// the stack is unchanged and prevTag is empty.
				ValueStack<String> helperStack = new ValueStack<String>();
				
				while (tagStack.size() > 0)
				{
					String tagName = StringHelper.stripChars(tagStack.peek(), new char[] {  });
					if (StringHelper.equalsIgnoreCase(tagName, StringHelper.trimChars(token, new char[] {  })))
					{
						prevTag = tagStack.pop();
						break;
					}
					else
					{
						prevTag = StringHelper.EMPTY;
						helperStack.push(tagStack.pop());
					}
				}
				
				while (helperStack.size() > 0)
				{
					String o = helperStack.pop();
					tagStack.push(o);
				}
			}
		}
		else
		{
			// Opening tags are pushed here, and so is a closing tag met while the stack is empty.
			// prevTag is then the token itself.
			tagStack.push(token);
			prevTag = tagStack.peek();
		}
		
		if (TextDecoder.decode(new byte[] {  }).equals(tag) || StringHelper.startsWith(tag, TextDecoder.decode(new byte[] {  }), (short)4))
		{
			// The font text uses the table size and the scale of the last font entry.
			String fontText = StringHelper.format(TextDecoder.decode(new byte[] {  }), fontTable.size(), fontTable.get_Item(fontTable.size() - 1).getScale());
			
			return StringHelper.format(TextDecoder.decode(new byte[] {  }), fontText);
		}
		else if (StringHelper.startsWith(tag, TextDecoder.decode(new byte[] {  }), (short)4))
		{
			return StringHelper.format(closeTagFormat + textFormat + endFormat, tabIndent, token);
		}
		else if (!StringHelper.isNullOrEmpty(prevTag))
		{
			return convertElement(token, tag, tabIndent);
		}
		else
		{
			return StringHelper.format(textFormat, tabIndent, token);
		}
	}
	
	private static boolean matchesPattern(String input)
	{
		// Null input gives false without reaching the matcher.
		if (input == null)
		{
			return false;
		}
		return pattern.matches(input);
	}
	
	/**
	 * Value key pairing a tag with a tab indent for tagCache. hashCode mixes both fields, and
	 * copy, clone and Clone each return a new key with the same fields.
	 */
	private static class TagCacheKey extends Struct
	{
		private String text;
		private int index;
	
	
		public TagCacheKey()
		{
		}
	
		public TagCacheKey(String text, int index)
		{
			this.text = text;
			this.index = index;
		}
	
		/**
		 * Returns the hash code for this instance.
		 *
		 * @return The hash code for this instance.
		 */
		@Override
		public int hashCode()
		{
			// Example: text null and index 22 give 0 * 397 ^ 22 = 22, because multiplication binds
			// tighter than ^.
			return (text != null ? text.hashCode() : 0) * 397 ^ index;
		}
	
		/**
		 * Returns the text of this instance.
		 *
		 * @return The text.
		 */
		@Override
		public String toString()
		{
			return text;
		}
	
		/**
		 * Copies the TagCacheKey to the target TagCacheKey.
		 *
		 * @param target The target TagCacheKey.
		 */
		public void copyTo(TagCacheKey target)
		{
			target.text = this.text;
			target.index = this.index;
		}
	
		/**
		 * Makes a deep copy of the TagCacheKey instance.
		 *
		 * @return A deep copy of the TagCacheKey instance.
		 */
		public TagCacheKey copy()
		{
			TagCacheKey result = new TagCacheKey();
			copyTo(result);
			return result;
		}
		
		/**
		 * Creates a new object that is a copy of the current instance.
		 *
		 * @return A new object that is a copy of this instance.
		 */
		@Override
		public Object clone()
		{
			return copy();
		}
	
		@Override
		public Object Clone()
		{
			return copy();
		}
	
		@Override
		public void CloneTo(Object target)
		{
			copyTo((TagCacheKey)target);
		}
	}
	
	/**
	 * Holds up to 100 rendered tag strings keyed by tag and tab indent.
	 */
	private final BoundedCache<TagCacheKey, String> tagCache = new BoundedCache<TagCacheKey, String>(100);
	
	private String convertElement(String token, String tag, int tabIndent) 
	{
		// The key holds the tag and tab indent but not the token. A later token with the same pair
		// therefore gets the string built from the earlier token.
		TagCacheKey key = new TagCacheKey(tag, tabIndent);
		String result;
		
		// Check tag cache
		result = tagCache.get(key.copy());
		if (result != null)
		{
			return result;
		}
		
		// Lookup order is exact key, then the first prefix key, then plain textFormat. Each path
		// stores its result in the cache before returning.
		if (tagFormats.containsKey(tag))
		{
			result = StringHelper.format(tagFormats.get_Item(tag), ObjectConverter.formatInt(tabIndent), token);
			tagCache.put(key.copy(), result);
			return result;
		}
		
		for (String format : tagFormats.getKeys())
		{
			if (StringHelper.startsWith(tag, format, (short)4))
			{
				result = StringHelper.format(tagFormats.get_Item(format), ObjectConverter.formatInt(tabIndent), token);
				tagCache.put(key.copy(), result);
				return result;
			}
		}
		
		result = StringHelper.format(textFormat, ObjectConverter.formatInt(tabIndent), token);
		tagCache.put(key.copy(), result);
		return result;
	}
	
	private String convertEntity(String entity) 
	{
		if (escapes.containsKey(entity))
		{
			// Known entities become escapeFormat filled with the entity and its mapped text.
			return StringHelper.format(escapeFormat, entity, escapes.get_Item(entity));
		}
		if (Base64Encoder.matches(entity, TextDecoder.decode(new byte[] {  })))
		{
			int[] intRef = { 0 };
			// StringHelper.substring takes a start and a length here, so the parsed part drops
			// three leading characters and the last one. For a 10-character entity that is
			// characters 3 to 8. The number is parsed with style 515 under the invariant culture.
			boolean success = IntFormatter.tryParse(StringHelper.substring(entity, 3, entity.length() - 4), 515, InvariantCulture.getInstance(), intRef);
			int num = intRef[0];
			if (success)
			{
				// On success the value minus 65536 is written, so 65600 gives 64. A failed parse
				// falls through to the next pattern.
				return StringHelper.format(escapeFormat, entity, ObjectConverter.formatInt(num - 65536));
			}
		}
		
		// A new matcher is built on each call. A match longer than two characters is written with
		// "&#" removed; a shorter match is written together with the entity stripped of "&#".
		RegexMatch matchResult = new Base64Encoder(TextDecoder.decode(new byte[] {  })).match(entity);
		if (matchResult.isSuccess())
		{
			if (matchResult.getValue().length() > 2)
			{
				return StringHelper.format(escapeFormat, entity, StringHelper.replace(matchResult.getValue(),"&#", StringHelper.EMPTY));
			}
			else
			{
				return StringHelper.format(escapeFormat, entity, matchResult.getValue(), StringHelper.replace(entity,"&#", StringHelper.EMPTY));
			}
		}
		
		// No rule matched, so escapeFormat gets only the entity.
		return StringHelper.format(escapeFormat, entity);
	}
	
	private static String escapeText(String text) 
	{
		if (text == null)
		{
			return null;
		}
		
		// Capacity is twice the input length, because the escapes make the output longer.
		TextBuilder sb = new TextBuilder(text.length() * 2);
		
		for (int i = 0; i < text.length(); i++)
		{
			char ch = text.charAt(i);
			switch (ch)
			{
				case'<':
					// A known sequence after '<' is skipped
					
					if (ByteArrayUtils.startsWithAt(text, i + 1, TextDecoder.decode(new byte[] {  })))
					{
						i += TextDecoder.decode(new byte[] {  }).length();
					}
					else
					{
						sb.append('<');
					}
					break;
				case'&':
					// A known sequence after '&' is skipped
					
					if (ByteArrayUtils.startsWithAt(text, i + 1, TextDecoder.decode(new byte[] {  })))
					{
						i += TextDecoder.decode(new byte[] {  }).length();
						
					}
					else
					{
						sb.append('&');
					}
					break;
				// Backslash and braces are replaced because RTF treats them as control characters.
				case'\\':
					sb.append(TextDecoder.decode(new byte[] {  }));
					break;
				case'{':
					sb.append(TextDecoder.decode(new byte[] {  }));
					break;
				case'}':
					sb.append(TextDecoder.decode(new byte[] {  }));
					break;
				default :
					// Characters from 128 up become a fixed prefix, their decimal code and " ?".
					// For example, char 233 is written as the prefix, "233" and " ?". Each UTF-16
					// unit is handled on its own, so a surrogate pair yields two such entries.
					if (ch < 128)
					{
						sb.append(ch);
					}
					else
					{
						sb.append(TextDecoder.decode(new byte[] {  }));
						sb.appendInt(ValueConverter.toInt32(Character.valueOf(ch)));
						sb.append(" ?");
					}
					break;
			}
		}
		
		return sb.toString();
	}
	
	private String convertStartTag(String token) 
	{
		if (StringHelper.startsWith(token,"</", (short)4))
		{
			// A closing token emits a fixed closing string only while hiddenDepth is above 0, and
			// nothing otherwise, so the depth never drops below 0.
			if (hiddenDepth > 0)
			{
				hiddenDepth--;
				return TextDecoder.decode(new byte[] {  });
			}
			
			return StringHelper.EMPTY;
		}
		
		TextBuilder topformat = new TextBuilder(TextDecoder.decode(new byte[] {  }));
		// The text after a fixed prefix is split into attribute pieces. Each piece is split once
		// more into name and value, and only pieces with exactly two parts are used.
		String part = StringHelper.substringFrom(token, TextDecoder.decode(new byte[] {  }).length());
		String[] tokens = StringHelper.split(part, new String[] { TextDecoder.decode(new byte[] {  }) }, 1);
		for (String tok : tokens)
		{
			String[] slice = StringHelper.split(tok, new char[] {  }, (short)1);
			if (slice.length == 2)
			{
				// Before appendAttribute sees the value, it loses a fixed sequence and any
				// surrounding spaces, quotes, '>' and line breaks.
				appendAttribute(StringHelper.trimChars(slice[0], new char[] {  }), StringHelper.trimChars(StringHelper.replace(slice[1], TextDecoder.decode(new byte[] {  }), StringHelper.EMPTY), ' ', '"', '>', '\n','\r'), topformat);
			}
		}
		
		topformat.append(TextDecoder.decode(new byte[] {  }));
		
		// Each start token raises hiddenDepth by one, balanced by one decrement per closing token.
		hiddenDepth++;
		return LineSeparator.get() + topformat.toString();
	}
	
	private void appendAttribute(String type, String paramName, TextBuilder builder) 
	{
		String sizeName;
		
		// Positions 0, 1 and 2 of tagIds select the font, color and size attributes; other names
		// are ignored.
		switch (tagIds.indexOf(type))
		{
			case 0:
				int faceTableId = -1;
				try
				{
					faceTableId = findFontIndex(paramName);
				}
				catch (Throwable e)
				{
					// Any failure in the font lookup leads to a retry with a fixed fallback name.
					faceTableId = findFontIndex(TextDecoder.decode(new byte[] {  }));
				}
				
				// A negative index, which findFontIndex returns for an empty name, writes nothing.
				if (faceTableId >= 0)
				{
					builder.appendFormat(TextDecoder.decode(new byte[] {  }), ObjectConverter.formatInt(faceTableId));
				}
				break;
			case 1:
				int colorTableId = findColorIndex(paramName);
				if (colorTableId >= 0)
				{
					builder.appendFormat(TextDecoder.decode(new byte[] {  }), ObjectConverter.formatInt(colorTableId));
				}
				break;
			case 2:
				sizeName = getFontSizeCode(paramName);
				if (!StringHelper.isNullOrEmpty(sizeName))
				{
					builder.appendFormat(TextDecoder.decode(new byte[] {  }), sizeName);
				}
				break;
			default :
				break;
	
		}
	}
	
	private String getFontSizeCode(String paramName) 
	{
		// Positions 3 to 5 of tagIds hold the literals "2", "3" and "4", and cases 3 to 5 give
		// "20", "24" and "28". Any other value returns null, which appendAttribute skips.
		switch (tagIds.indexOf(paramName))
		{
			case 3:
				return "20";
			case 4:
				return "24";
			case 5:
				return "28";
			default :
				return null;
		}
	}
	
	private int findFontIndex(String paramName) 
	{
		if (StringHelper.isNullOrEmpty(paramName))
			return -1;
		
		// Only the part before the first comma is kept, so "A, B" searches for "A". It must be
		// stored before findIndex, because the predicate reads the field.
		currentFontName = StringHelper.split(paramName, ',')[0];
		
		int idx = fontTable.findIndex(new Predicate()
				{
				public boolean matches(ScaledName f)
				{
					return matchesFontName(f);
				}
		
				@Override
				public boolean invoke(Object arg0)
				{
					return matches((ScaledName)arg0);
				}			}			);
		
		// An unseen name is appended with scale 10.0f and gets the last index. With one font
		// already present, the new font gets index 1.
		if (idx < 0)
		{
			fontTable.addItem(new ScaledName(currentFontName, 10.0f));
			idx = fontTable.size() - 1;
		}
		return idx;
	}
	
	private boolean matchesFontName(ScaledName f) 
	{
		return StringHelper.equalsInvariant(f.getName(), currentFontName);
	}
	
	private int findColorIndex(String paramName) 
	{
		// The parsed color becomes currentColor, which the predicate compares through
		// compareColor. An unparsable value returns -1; a new color is appended and its index
		// returned.
		currentColor = parseColor(paramName);
		if (currentColor != null)
		{
			int idx = colorTable.findIndex(new Predicate()
					{
					public boolean matches(NamedColor c)
					{
						return matchesColor(c);
					}
	
					@Override
					public boolean invoke(Object arg0)
					{
						return matches((NamedColor)arg0);
					}				}				);
			
			if (idx < 0)
			{
				colorTable.addItem(currentColor);
				idx = colorTable.size() - 1;
			}
			return idx;
		}
		else
		{
			return -1;
		}
	}
	
	private boolean matchesColor(NamedColor c) 
	{
		return currentColor.compareColor(c) == 0;
	}
	
	private NamedColor parseColor(String color) 
	{
		if (StringHelper.isNullOrEmpty(color))
		{
			return null;
		}
		if (charMap.containsKey(color))
		{
			color = charMap.get_Item(color);
			if (StringHelper.isNullOrEmpty(color))
			{
				return null;
			}
		}
		
		// Named colors match case-insensitively, with both names lowercased by the invariant
		// helper before comparing.
		for (NamedColor c : NamedColor.getColors())
		{
			if (StringHelper.isNullOrEmpty(color))
				break;
			if (StringHelper.isNullOrEmpty(c.getName()))
				continue;
			if (StringHelper.equalsInvariant(StringHelper.toLowerInvariant(c.getName()), StringHelper.toLowerInvariant(color)))
			{
				return c;
			}
		}
		
		//Decimal color components
		if (Base64Encoder.matchesWithOptions(color, TextDecoder.decode(new byte[] {  }), 66))
		{
			// Exactly three captured components with the flag clear are required. Each is parsed
			// as a byte; otherwise the method goes on to return null.
			StateHolder rgbFormats = MhtmlSaver.saveAsMht(new Base64Encoder(TextDecoder.decode(new byte[] {  }), 66), new ValueIndexPair(color));
			if (!rgbFormats.getFlag() && rgbFormats.getState().size() == 3)
			{
				byte red = ByteParser.parse(rgbFormats.getState().get(0).getValue());
				byte green = ByteParser.parse(rgbFormats.getState().get(1).getValue());
				byte blue = ByteParser.parse(rgbFormats.getState().get(2).getValue());
				return new NamedColor(red, green, blue);
			}
		}
		else if (Base64Encoder.matches(StringHelper.stripChars(color, new char[] {  }), TextDecoder.decode(new byte[] {  })))
		{
			//Hex color codes
			StateHolder hexFormats = MhtmlSaver.saveAsMht(new Base64Encoder(TextDecoder.decode(new byte[] {  }), 66), new ValueIndexPair(color));
			if (!hexFormats.getFlag() && hexFormats.getState().size() == 3)
			{
				// Same three-part check, but each component is parsed through ByteParser.parse
				// with argument 512.
				byte red = ByteParser.parse(hexFormats.getState().get(0).getValue(), 512);
				byte green = ByteParser.parse(hexFormats.getState().get(1).getValue(), 512);
				byte blue = ByteParser.parse(hexFormats.getState().get(2).getValue(), 512);
				return new NamedColor(red, green, blue);
			}
		}
		
		return null;
	}
	
	private static boolean matchesTagName(String caseTag, String tag) 
	{
		// Both strings are compared from index 1, past the first character, after trailing '>' and
		// '/' are trimmed from tag, with case folded. It stops when either string runs out and
		// returns true, so it is a prefix test: "<ab>" against "<a>" compares only 'a' and
		// matches.
		int iCase = 1;
		int iTag = 1;
		int iEnd = tag.length() - 1;
		while (iEnd > 0 && (tag.charAt(iEnd) == '>' || tag.charAt(iEnd) == '/'))
		{
			iEnd--;
		}
		
		while (iCase < caseTag.length() && iTag <= iEnd)
		{
			int cCase = CharClassifier.foldCase(caseTag.charAt(iCase));
			int cTag = CharClassifier.foldCase(tag.charAt(iTag));
			if (cCase != cTag)
			{
				return false;
			}
			iCase++;
			iTag++;
		}
		
		return true;
	}
	
	private String buildFontTable()
	{
		TextBuilder builder = new TextBuilder();
		builder.appendRaw(TextDecoder.decode(new byte[] {  }));
		// One entry per font, giving its index, family and name, with entries separated by line
		// separators. Index order matches the numbers handed out by findFontIndex.
		for (int i = 0; i < fontTable.size(); i++)
		{
			builder.append(StringHelper.format(TextDecoder.decode(new byte[] {  }), ObjectConverter.formatInt(i), getFontFamily(fontTable.get_Item(i).getName()), fontTable.get_Item(i).getName()));
			if (i < fontTable.size() - 1)
			{
				builder.append(LineSeparator.get());
			}
		}
		builder.appendRaw("}");
		return builder.toString();
	}
	
	private static String getFontFamily(String fontName)
	{
		// Positions 6 to 11 of tagIds are font names. Positions 7, 8 and 9 share one family
		// string, and any other name gets the default.
		switch (tagIds.indexOf(fontName))
		{
			case 6:
				return TextDecoder.decode(new byte[] {  });
			case 7:
			case 8:
			case 9:
				return TextDecoder.decode(new byte[] {  });
			case 10:
				return TextDecoder.decode(new byte[] {  });
			case 11:
				return TextDecoder.decode(new byte[] {  });
			default :
				return TextDecoder.decode(new byte[] {  });
		}
	}
	
	private String buildColorTable() 
	{
		TextBuilder builder = new TextBuilder(TextDecoder.decode(new byte[] {  }));
		// One entry per color in table order with its three byte components, so positions match
		// the results of findColorIndex.
		for (NamedColor nc : colorTable)
		{
			builder.append(StringHelper.format(TextDecoder.decode(new byte[] {  }), ObjectConverter.formatByte(nc.getRed()), ObjectConverter.formatByte(nc.getGreen()), ObjectConverter.formatByte(nc.getBlue())));
		}
		builder.append("}");
		return builder.toString();
	}
	
	private void updateListState(String directive)
	{
		// The three checks are independent and run in order. A directive matching a later prefix
		// overrides the counter set by an earlier one.
		if (StringHelper.startsWith(directive, TextDecoder.decode(new byte[] {  }), (short)4))
		{
			listItemPending = true;
		}
		if (StringHelper.startsWith(directive, TextDecoder.decode(new byte[] {  }), (short)4))
		{
			listCounter = 1;
		}
		if (StringHelper.startsWith(directive, TextDecoder.decode(new byte[] {  }), (short)4))
		{
			listCounter = -1;
		}
	}
	
	/**
	 * Cursor over the escaped input that yields one token per hasNext call. The last token and its
	 * flags stay in fields until the next call, and some reads consult the previous token's
	 * values.
	 */
	private static class HtmlTokenizer
	{
		private final String input;
		private int position;
		private boolean isCommentToken;
		private boolean isEntityToken;
		
		private String token;
		/**
		 * Position of the next '&' at or after the scan start, or -1 once none is left, after
		 * which it stays -1. It starts at 0, so the first text read computes it.
		 */
		private int ampersandIndex;
	
	
		public HtmlTokenizer(String input)
		{
			this.input = input;
			position = 0;
		}
	
		public final String getToken()
		{
			return token;
		}
	
		public final boolean isComment()
		{
			return isCommentToken;
		}
	
		public final boolean isEntity()
		{
			return isEntityToken;
		}
	
		public final boolean hasNext()
		{
			// Every read returns true, so hasNext is false only at the end of the input.
			if (position >= input.length())
			{
				return false;
			}
			
			switch((input.charAt(position)))
	
			{
				case'<':
					return readTag();
				case'&':
					return readEntity();
				default:
					return readText();
			}
		}
	
		private boolean readText() 
		{
			int startPosition = position;
			// skipWhitespace moves position, but startPosition is kept, so leading whitespace
			// stays in the token.
			skipWhitespace();
			
			// When the previous token is one of two given strings, the text runs raw up to the
			// next of two terminator strings, or to the end, and is then decoded.
			if (TextDecoder.decode(new byte[] {  }).equals(token) || TextDecoder.decode(new byte[] {  }).equals(token))
			{
				int commentTag = StringHelper.indexOf(input, TextDecoder.decode(new byte[] {  }), startPosition);
				if (commentTag < 0)
				{
					commentTag = StringHelper.indexOf(input, TextDecoder.decode(new byte[] {  }), startPosition);
				}
				
				if (commentTag >= 0)
				{
					position = commentTag;
				}
				else
				{
					position = input.length();
				}
				
				token = decodeText(StringHelper.substring(input, startPosition, (position - startPosition)));
			}
			else
			{
				int nextTagPosition = StringHelper.indexOf(input, '<', startPosition);
				// The cached '&' position is refreshed only once the scan has reached or passed
				// it.
				if (ampersandIndex >= 0 && ampersandIndex <= startPosition)
				{
					ampersandIndex = StringHelper.indexOf(input, '&', startPosition);
				}
				
				if (ampersandIndex >= 0 && ampersandIndex < nextTagPosition)
				{
					// This choice reads the flags and token left by the previous read, before they
					// are reset below.
					position = isComment() && !isEntity() && TextDecoder.decode(new byte[] {  }).equals(token) ? (nextTagPosition >= 0 ? nextTagPosition : input.length()) : ampersandIndex;
				}
				else if (nextTagPosition >= 0)
				{
					position = nextTagPosition;
				}
				else
				{
					position = input.length();
				}
				
				token = StringHelper.substring(input, startPosition, (position - startPosition));
			}
			
			isCommentToken = false;
			isEntityToken = false;
			return true;
		}
	
		private boolean readEntity() 
		{
			int startPosition = position;
			// A '&' followed by a space becomes a one-character token that is not flagged as an
			// entity.
			if (input.length() > position + 1 && input.charAt(position + 1) == ' ')
			{
				advance(1);
				token = StringHelper.substring(input, startPosition, (position - startPosition));
				isCommentToken = false;
				isEntityToken = false;
			}
			else
			{
				// Otherwise the token runs through the next ';'. With no ';', indexOf gives -1 and
				// advance moves to the end, so the token is the rest of the input.
				position = StringHelper.indexOf(input, ';', position);
				advance(1);
				token = StringHelper.substring(input, startPosition, (position - startPosition));
				isCommentToken = false;
				isEntityToken = true;
			}
			
			return true;
		}
	
		private boolean readTag() 
		{
			int startPosition = position;
			
			// A tag containing '@' is first matched up to the nearest '>'
			
			int endTag = StringHelper.indexOf(input, '>', position);
			// A tag with '@' before its first '>', whose body matches pattern, is taken up to and
			// including that '>' as an unflagged token.
			if (containsAt(input, position, endTag >= 0 ? endTag : input.length()) && matchesPattern(endTag == -1 ? StringHelper.substringFrom(input, startPosition + 1) : StringHelper.substring(input, startPosition + 1, endTag - startPosition - 1)))
			{
				position = endTag;
				advance(1);
				token = StringHelper.substring(input, startPosition, (position - startPosition));
				isCommentToken = false;
				return true;
			}
			else
			{
				advance(1);
				char ch = charAhead(0);
				// A quote right after '<' makes the token run up to and past a fixed terminator
				// string.
				if (ch == '"')
				{
					String endTagString = TextDecoder.decode(new byte[] {  });
					position = StringHelper.indexOf(input, endTagString, position, (short)4);
					advance(endTagString.length());
					token = StringHelper.substring(input, startPosition, (position - startPosition));
					isCommentToken = false;
					return true;
					
				}
				// A comment block runs past its terminator, is decoded and rewritten, and is
				// flagged as a comment.
				if (ch == '!' && charAhead(1) == '-' && charAhead(2) == '-')
				{
					String endTagString = TextDecoder.decode(new byte[] {  });
					position = StringHelper.indexOf(input, endTagString, position, (short)4);
					advance(endTagString.length());
					token = StringHelper.substring(input, startPosition, (position - startPosition));
					
					token = decodeText(token);
					token = StringHelper.replace(token, TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
					isCommentToken = true;
					return true;
				}
				
				// Ordinary tag: it runs through the next '>', or to the end when there is none,
				// since advance turns -1 into the input length.
				position = endTag;
				advance(1);
			}
			
			token = StringHelper.substring(input, startPosition, (position - startPosition));
			// A lone "<" at the end of input has length 1 and stays unflagged, so convert treats
			// it as text.
			isCommentToken = token.length() > 1;
			isEntityToken = false;
			
			return true;
		}
	
		private String decodeText(String input) 
		{
			return Base64Encoder.replace(input, TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }));
		}
	
		private boolean containsAt(String input, int offset, int endTag) 
		{
			// Scans the range from offset up to endTag, excluding endTag, for '@'. endTag is the
			// input length when no '>' exists.
			for (int i = offset; i < endTag; i++)
			{
				if (input.charAt(i) == '@')
					return true;
			}
			
			return false;
		}
	
		private char charAhead(int steps) 
		{
			// Returns char 0 past the end, so look-ahead near the tail of the input cannot throw.
			int newPosition = position + steps;
			if (newPosition < input.length())
			{
				return input.charAt(newPosition);
			}
			
			return 0;
		}
	
		private void advance(int steps) 
		{
			int newPosition = position + steps;
			// A position of -1, left by a failed indexOf, or a step past the end clamps to the
			// input length, which ends the hasNext loop.
			if (position == -1 || newPosition > input.length())
			{
				position = input.length();
			}
			else
			{
				position = newPosition;
			}
		}
	
		private void skipWhitespace()
		{
			int len = input.length();
			while (position < len && CharClassifier.isWhitespace(input.charAt(position)))
			{
				position++;
			}
		}
	}
	
	/**
	 * Positions 0 to 2 are attribute names for appendAttribute, 3 to 5 the size literals for
	 * getFontSizeCode, and 6 to 11 font names for getFontFamily. Reordering the list shifts every
	 * case label that depends on it.
	 */
	private final static LookupTable tagIds = new LookupTable(
TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }), "2", "3", "4"
, TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[]
{  }), TextDecoder.decode(new byte[] {  }), TextDecoder.decode(new byte[] {  })
);
}
