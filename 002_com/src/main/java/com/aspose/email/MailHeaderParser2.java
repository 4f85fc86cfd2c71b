/*
 * Checks whether a header value is a well-formed single address or address list, and returns an
 * error message instead of throwing when the format is wrong; a null result means the value
 * passed. The trimmed text goes through tokenize, which splits it into typed tokens (comments are
 * checked, then dropped). Next, extractAngleAddresses folds each "<...>" span into one
 * angle-address token. Finally, validateTokens splits the result at ',', ';' and ':' into
 * mailboxes and groups, which go down through validateMailbox, validateGlobalAddress,
 * validateLocalPart/validateDomain and the atom checks. Every check reports a problem by throwing
 * FormatException, which validateHeader alone catches; all members are static and share only the
 * two constant character sets.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.InvalidEnumArgumentException;

/*
 * Token types: 0 - plain text, 1 - quoted pair, 2 - quoted string, 3 - comment,
 * 4 - angle address, 5 - domain literal.
 */
class MailHeaderParser2 {
	/**
	 * Characters that validateAtom rejects anywhere inside an atom, so every local-part, domain
	 * and phrase word is checked against the same set.
	 */
	private static final char[] forbiddenChars = new char[] { };
	/**
	 * Set stripped from both ends of every text slice before it becomes a plain token; a slice
	 * made only of these characters becomes empty and is dropped rather than stored.
	 */
	private static final char[] trimChars = new char[] { };

	/**
	 * Returns null for one valid mailbox or group, otherwise the message; a second address after a
	 * separator is reported as a list.
	 */
	static String validateSingleAddress(String text) {
		return validateHeader(text, false);
	}

	/**
	 * Same checks, but any number of mailboxes and groups separated by ',' are accepted.
	 */
	static String validateAddressList(String text) {
		return validateHeader(text, true);
	}

	/*
	 * RFC 5322
	 * address = mailbox / group
		mailbox = name-addr / addr-spec
		name-addr = [display-name] angle-addr [CFWS]
		angle-addr = [CFWS] "<" addr-spec ">" [CFWS] / obs-angle-addr
		obs-angle-addr =  [CFWS] "<" [obs-route] addr-spec ">" [CFWS]
		group = display-name ":" [group-list] ";" [CFWS]
		name-addr = [display-name] angle-addr
		group-list = mailbox-list / CFWS / obs-group-list
		obs-group-list = 1*([CFWS] ",") [CFWS]
		mailbox-list = (mailbox *("," mailbox))
	 */
	private static String validateHeader(String text, boolean isAddressList)
	{
		// Null or empty input is a caller error and throws, while text that trims to nothing is
		// reported through the returned message below.
		if (StringHelper.isNullOrEmpty(text))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}));
		}
		String str = StringHelper.trim(text, trimChars);
		if (StringHelper.isNullOrEmpty(str))
		{
			return StringHelper.format("{0} header is empty.",
					new Object[] { StringDecoder.decode(new byte[] {}) });
		}
		try
		{
			IGenericList<ResponseData> tokens = tokenize(str);
			tokens = extractAngleAddresses(tokens);
			validateTokens(tokens, isAddressList);
			return null;
		}
		catch (FormatException x)
		{
			// Only FormatException becomes a message; the argument exceptions thrown by the
			// helpers still propagate to the caller.
			return x.getMessage();
		}
	}

	/*
		address = mailbox / group
		group	=	display-name ":" group-list-semicolon
		group-list-semicolon = [group-list] ";"
		group-list = mailbox-list
	*/
	private static void validateTokens(IGenericList<ResponseData> tokens, boolean isAddressList)
	{
		if (tokens == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		// Scan state: firstToken is the first token of the pending segment, tokStartOffset is the
		// character offset in that token just past the last consumed separator, start is the
		// position of the separator found in the current token, and lastTokenProcessed is the
		// current token. Whenever tokStartOffset is above zero, firstToken is the token that held
		// that separator.
		int tokStartOffset = 0;
		int firstToken = 0;
		int lastTokenProcessed = 0;
		int start = -1;
		char[] chars = new char[] { ',', ';', ':' };
		boolean separatorFound = false;
		// Only plain text (type 0) is searched for separators; quoted strings, quoted pairs,
		// domain literals and angle addresses are stepped over and later collected whole into the
		// segment they fall in.
		while (lastTokenProcessed < tokens.size())
		{
			if (tokens.get_Item(lastTokenProcessed).getType() != 0)
			{
				lastTokenProcessed++;
				continue;
			}
			// The search resumes just after the previous separator in the same token, so several
			// separators in one token are found in turn; after a miss start is -1, so the next
			// token is searched from position 0.
			start = StringHelper.indexOfAny(tokens.get_Item(lastTokenProcessed).getText(), chars, start + 1);
			if (start < 0)
			{
				lastTokenProcessed++;
				continue;
			}
			// Builds the segment that ends at this separator: the tail of a partly consumed first
			// token, then every whole token up to the current one.
			List<ResponseData> addr = new List<ResponseData>();
			if (firstToken < lastTokenProcessed)
			{
				if (tokStartOffset > 0)
				{
					if (tokStartOffset < tokens.get_Item(firstToken).getText().length())
					{
						String txt = StringHelper.trim(StringHelper.substring(
								tokens.get_Item(firstToken).getText(), tokStartOffset,
								tokens.get_Item(firstToken).getText().length() - tokStartOffset), trimChars);
						if (!StringHelper.isNullOrEmpty(txt))
						{
							addr.addItem(new ResponseData(0, txt));
						}
					}
					firstToken++;
				}
				for (; firstToken < lastTokenProcessed; firstToken++)
				{
					addr.addItem(tokens.get_Item(firstToken));
				}
				tokStartOffset = 0;
			}

			if (start > tokStartOffset)
			{
				String txt = StringHelper.trim(
						StringHelper.substring(tokens.get_Item(lastTokenProcessed).getText(), tokStartOffset, start - tokStartOffset),
						trimChars);
				if (!StringHelper.isNullOrEmpty(txt))
				{
					addr.addItem(new ResponseData(0, txt));
				}
			}

			// The character found decides the meaning: ',' and ';' end a mailbox, and ':' ends a
			// group display name.
			switch (tokens.get_Item(lastTokenProcessed).getText().charAt(start))
			{
				case ';':
				case ',':
					tokStartOffset = start + 1;
					// An empty segment (leading, doubled or trailing separators) is skipped with
					// continue, so it neither gets validated nor triggers the single-address stop
					// below.
					if (addr.size() < 1) continue;
					validateMailbox(addr);
					break;
				case ':':
					// The text before ':' is the group's display name and must be a phrase.
					validatePhrase(addr);
					tokStartOffset = start + 1;
					firstToken = lastTokenProcessed;
					// When ':' is the last character of its token, the scan moves straight to the
					// next token at offset 0, so that token is not re-collected as an empty tail.
					if (tokStartOffset == tokens.get_Item(lastTokenProcessed).getText().length())
					{
						tokStartOffset = 0;
						start = -1;
						lastTokenProcessed++;
						firstToken++;
					}
					// Inner scan for the group body: only ';' ends it, so commas inside are left
					// for the recursive call to split into members.
					while (lastTokenProcessed < tokens.size())
					{
						if (tokens.get_Item(lastTokenProcessed).getType() != 0)
						{
							lastTokenProcessed++;
							continue;
						}
						start = StringHelper.indexOf(tokens.get_Item(lastTokenProcessed).getText(), ";", start + 1);
						if (start < 0)
						{
							lastTokenProcessed++;
							continue;
						}
						addr = new List<ResponseData>();
						if (firstToken < lastTokenProcessed)
						{
							if (tokStartOffset > 0)
							{
								if (tokStartOffset < tokens.get_Item(firstToken).getText().length())
								{
									String txt = StringHelper.trim(
											StringHelper.substring(tokens.get_Item(firstToken).getText(), tokStartOffset,
													tokens.get_Item(firstToken).getText().length() - tokStartOffset), trimChars);
									if (!StringHelper.isNullOrEmpty(txt))
									{
										addr.addItem(new ResponseData(0, txt));
									}
								}
								firstToken++;
							}
							for (; firstToken < lastTokenProcessed; firstToken++)
							{
								addr.addItem(tokens.get_Item(firstToken));
							}
							tokStartOffset = 0;
						}

						if (start > tokStartOffset)
						{
							String txt = StringHelper.trim(
									StringHelper.substring(tokens.get_Item(lastTokenProcessed).getText(), tokStartOffset, start - tokStartOffset),
									trimChars);
							if (!StringHelper.isNullOrEmpty(txt)) addr.addItem(new ResponseData(0, txt));
						}
						// Group members are checked as an address list even in single-address
						// mode, because a group may hold several mailboxes.
						if (addr.size() > 0) {
							validateTokens(addr, true);
						}
						// Scanning goes on after the ';' in the same token, so text following the
						// group is handled by the outer loop.
						tokStartOffset = start + 1;
						separatorFound = true;
						break;
					}
					// An unterminated group is reported as a format error when the inner scan ran
					// out of tokens and the flag is still false.
					if (!separatorFound)
					{
						ResponseData group = new ResponseData(7, addr);
						throw new FormatException(
								StringHelper.format("{0} header contains group \"{1}\" that doesn't have ';' character at the end.",
										new Object[] { }));
					}
					break;
			}
			// In single-address mode the scan stops after the first mailbox or group; the flag
			// tells the tail check below that a separator was already used.
			if (!isAddressList)
			{
				separatorFound = true;
				break;
			}
		}
		List<ResponseData> addr1 = new List<ResponseData>();
		if (tokStartOffset > 0)
		{
			if (tokStartOffset < tokens.get_Item(firstToken).getText().length())
			{
				String txt = StringHelper.trim(
						StringHelper.substring(tokens.get_Item(firstToken).getText(), tokStartOffset,
								tokens.get_Item(firstToken).getText().length() - tokStartOffset), trimChars);
				if (!StringHelper.isNullOrEmpty(txt))
				{
					addr1.addItem(new ResponseData(0, txt));
				}
			}
			firstToken++;
		}
		for (; firstToken < tokens.size(); firstToken++)
		{
			addr1.addItem(tokens.get_Item(firstToken));
		}
		if (addr1.size() > 0)
		{
			if (!isAddressList && separatorFound)
			{
				throw new FormatException(
						"\"{0}\" header contains an email address list, but can contain only a single email address.");
			}
			validateMailbox(addr1);
		}
	}

	/*
		name-addr = [display-name] angle-addr / addr-spec
		angle-addr = "<" addr-spec ">"
		display-name = phrase
	*/
	private static void validateMailbox(List<ResponseData> tokens)
	{
		// Accepts name-addr with an angle address, a bare addr-spec, or a bare phrase; an empty
		// segment passes.
		if (tokens == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		if (tokens.size() < 1) return;

		// The anonymous predicate matches angle-address tokens (type 4); its invoke casts each
		// list element to ResponseData.
		int angleIndex = tokens.findIndex(new Predicate() {
			public boolean isAngleAddress(ResponseData token) {
				return token.getType() == 4;
			}

			@Override
			public boolean invoke(Object obj) {
				return isAngleAddress((ResponseData) obj);
			}
		});
		// Wrapper over the whole segment, used only through toString to quote the address in error
		// messages.
		ResponseData originalText = new ResponseData(6, tokens);
		// With no angle address, the segment is tried first as addr-spec and then as a plain
		// phrase. It fails only if both fail, and the message then carries the phrase error.
		if (angleIndex < 0)
		{
			try
			{
				validateGlobalAddress(tokens);
			}
			catch (FormatException ex)
			{
				try
				{
					validatePhrase(tokens);
				}
				catch (FormatException ex1)
				{
					throw new FormatException(StringHelper.format("{0} header contains invalid address \"{1}\": {2}",
							new Object[] { StringDecoder.decode(new byte[] {}), originalText.toString(), ex1.getMessage() }));
				}
			}
			return;
		}

		// Any non-comment token after the angle address is rejected. Comments were already dropped
		// by tokenize, so in practice nothing may follow it.
		if (tokens.findIndex(angleIndex + 1, new Predicate() {
			public boolean isNotComment(ResponseData token) {
				return token.getType() != 3;
			}

			@Override
			public boolean invoke(Object obj) {
				return isNotComment((ResponseData) obj);
			}
		}) > 0)
		{
			throw new FormatException(StringHelper.format("{0} header contains invalid address \"{1}\": {2}",
					new Object[] { StringDecoder.decode(new byte[] {}), originalText.toString(),
							"phrase can't be placed after global address." }));
		}

		// Only the tokens before the angle address are checked, as the display name; the inside of
		// the angle address was already validated in extractAngleAddresses.
		List<ResponseData> tokensToProcess = new List<ResponseData>();
		for (int t = 0; t < angleIndex; t++) tokensToProcess.addItem(tokens.get_Item(t));
		validatePhrase(tokensToProcess);
	}

	/*
		// http://tools.ietf.org/html/rfc5322
		// phrase        =  1*word / obs-phrase
		// word          =  atom / quoted-string
		// atom          =  [CFWS] 1*atext [CFWS]
		// CFWS          =  (1*([FWS] comment) [FWS]) / FWS
		// comment       =  "(" *([FWS] ccontent) [FWS] ")"
		// ccontent      =  ctext / quoted-pair / comment
		// ctext         =  %d33-39 / ; Printable US-ASCII
							 // %d42-91 /       ;  characters not including
							 // %d93-126 /      ;  "(", ")", or "\"
							 // obs-ctext
		// quoted-pair   =  ("\" text) / obs-qp
		// text          =  %d1-9 /          ; Characters excluding CR and LF
							 // %d11 /
							 // %d12 /
							 // %d14-127 /
							 // obs-text
		// quoted-string =  [CFWS]
							 // DQUOTE *([FWS] qcontent) [FWS] DQUOTE
							 // [CFWS]
		// qcontent      =  qtext / quoted-pair
		// qtext         =  %d33 /             ;  Printable US-ASCII
							 // %d35-91 /       ;  characters not including
							 // %d93-126 /      ;  "\" or the quote character
							 // obs-qtext
		// obs-qp        =  "\" (%d0-127)
		// obs-phrase    =  word *(word / "." / CFWS)
	*/
	private static void validatePhrase(List<ResponseData> tokens)
	{
		if (tokens == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		// Plain words, quoted strings and comments are allowed in a phrase. Quoted pairs, angle
		// addresses and domain literals are rejected with the whole phrase quoted in the message.
		for (ResponseData token : tokens)
		{
			switch (token.getType())
			{
				case 0:
					// Spaces between words are turned into '_' first, so a multi-word name such as
					// "John Smith" is not rejected by validateAtom's space check.
					String atom = StringHelper.replace(token.getText(), ' ', '_');
					validateAtom(atom);
					break;
				case 2:
				case 3:
					break;
				default:
					ResponseData originalText = new ResponseData(7, tokens);
					throw new FormatException(StringHelper.format("{0} address contains invalid phrase \"{1}\".",
							new Object[] { StringDecoder.decode(new byte[] {}), originalText.toString() }));
			}
		}
	}

	/**
	 * Splits header text into plain text, quoted-pair, quoted-string and domain-literal tokens at
	 * the characters in specials; comments are consumed but not stored.
	 */
	private static List<ResponseData> tokenize(String text)
	{
		if (StringHelper.isNullOrEmpty(text))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}));
		}

		List<ResponseData> tokens = new List<ResponseData>();
		// [RFC 5322]
		// atext           =   ALPHA / DIGIT / ;    Any character except controls,
						   // "!" / "#" /     ;  SP, and specials.
						   // "$" / "%" /     ;  Used for atoms
						   // "&" / "'" /
						   // "*" / "+" /
						   // "-" / "/" /
						   // "=" / "?" /
						   // "^" / "_" /
						   // "`" / "{" /
						   // "|" / "}" /
						   // "~"
		char[] specials = new char[] { };
		int index, indexPrev = 0;
		while((index = StringHelper.indexOfAny(text, specials, indexPrev)) >= 0)
		{
			// Text between the previous stop and this special character becomes a trimmed plain
			// token.
			if (index > indexPrev)
			{
				String txt = StringHelper.trim(
						StringHelper.substring(text, indexPrev, index - indexPrev),
						trimChars);
				if (!StringHelper.isNullOrEmpty(txt))
				{
					tokens.addItem(new ResponseData(0, txt));
				}
			}
			switch (text.charAt(index))
			{
				// A space only ends the current plain segment; it produces no token.
				case ' ':
					indexPrev = index + 1;
					break;
				// Enclosed parts are read by readEnclosed, which returns the index just past the
				// closing character, where scanning resumes.
				case '"':
					indexPrev = readEnclosed(text, index, 2, tokens);
					break;
				case '(':
					indexPrev = readEnclosed(text, index, 3, tokens);
					break;
				// A closing ')' or ']' met at this level has no opening partner, because
				// readEnclosed consumes every matched pair.
				case ']':
				case ')':
					throw new FormatException(StringHelper.format("{0} header contains unescaped unpaired character '{1}'.",
							new Object[] { StringDecoder.decode(new byte[] {}), Character.valueOf(text.charAt(index)) }));
				case '[':
					indexPrev = readEnclosed(text, index, 5, tokens);
					break;
				// A backslash and the next character form one quoted-pair token, and scanning
				// resumes after the escaped character. When the search stops at the backslash in
				// a\"b, the tokens become "a", the pair \" and "b".
				case '\\':
					if (index == text.length() - 1)
					{
						throw new FormatException("\"{0}\" address contains unescaped character \"\\\" at the end.");
					}
					tokens.addItem(new ResponseData(1,
							StringHelper.concat(new Object[] { "\\", Character.valueOf(text.charAt(index + 1)) })));
					indexPrev = index + 2;
					break;
			}
		}

		// Text after the last special character becomes the final plain token.
		if (indexPrev < text.length())
		{
			String txt = StringHelper.trim(
					StringHelper.substring(text, indexPrev, text.length() - indexPrev),
					trimChars);
			if (!StringHelper.isNullOrEmpty(txt))
			{
				tokens.addItem(new ResponseData(0, txt));
			}
		}

		return tokens;
	}

	// Reads a quoted string, a comment or a domain literal that starts at the given index
	// and returns the index that follows its closing character.
	// [RFC 5322]
	// comment = "(" *([FWS] ccontent) [FWS] ")"
	// ccontent = ctext / quoted-pair / comment
	// quoted-string = [CFWS]
						   // DQUOTE *([FWS] qcontent) [FWS] DQUOTE
						   // [CFWS]
	// qcontent = qtext / quoted-pair
	// quoted-pair = ("\" text) / obs-qp
	private static int readEnclosed(String text, int start, int encloseType, List<ResponseData> tokens)
	{

		// The start argument must point at the opening character; its type selects which
		// characters are searched inside.
		if (StringHelper.isNullOrEmpty(text))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}));
		}
		if (start < 0 || start >= text.length())
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}));
		}
		if (tokens == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		char[] specials;
		switch (encloseType)
		{
			case 2:
				// Inside a quoted string only the closing quote and backslash matter, so
				// parentheses and brackets there are ordinary text.
				specials = new char[] { '"', '\\' };
				break;
			case 5:
			case 3:
				specials = new char[] { };
				break;
			default:
				throw new InvalidEnumArgumentException(StringDecoder.decode(new byte[] {}));
		}
		int searchIndex = start;
		// Nesting depth: an opening '(' raises it, so nested comments must each be closed before
		// the outer one ends; the first closing character at depth one ends the part.
		int count = 1;
		start++;
		List<ResponseData> tokenList = new List<ResponseData>();
		// Every position found is at least the index after the opening character, so it is always
		// above zero; the loop ends only when the search misses.
		while((searchIndex = StringHelper.indexOfAny(text, specials, searchIndex + 1)) > 0)
		{
			// Escapes are handled before closers, so \" inside a quoted string never ends it. For
			// "a\"b" starting at 0, the tokens become "a", the pair \" and "b", and 6 is returned.
			if (text.charAt(searchIndex) == '\\')
			{
				if (searchIndex - start > 0)
				{
					String txt = StringHelper.trim(
							StringHelper.substring(text, start, searchIndex - start),
							trimChars);
					if (!StringHelper.isNullOrEmpty(txt))
					{
						tokenList.addItem(new ResponseData(0, txt));
					}
				}

				if (searchIndex == text.length() - 1)
				{
					throw new FormatException("\"{0}\" address contains unescaped character \"\\\" at the end.");
				}
				tokenList.addItem(new ResponseData(1,
						StringHelper.concat(new Object[] { "\\", Character.valueOf(text.charAt(searchIndex + 1)) })));
				start = searchIndex + 2;
				// Together with the +1 in the loop condition, this starts the next search after
				// the escaped character, so an escaped closer is skipped.
				searchIndex++;
				continue;
			}
			switch (text.charAt(searchIndex))
			{
				case '"':
				case ')':
				case ']':
					count--;
					if (count == 0)
					{
						if (searchIndex - start > 0)
						{
							String txt = StringHelper.trim(
									StringHelper.substring(text, start, searchIndex - start),
									trimChars);
							if (!StringHelper.isNullOrEmpty(txt))
							{
								tokenList.addItem(new ResponseData(0, txt));
							}
						}
						// carriage return is not allowed inside the enclosed text
						checkCarriageReturn(tokenList, encloseType);
						// Comments are checked and then discarded; a quoted string or domain
						// literal is stored as one token of that type holding its inner tokens.
						if (encloseType != 3) tokens.addItem(new ResponseData(encloseType, tokenList));
						return searchIndex + 1;
					}
					break;
				case '(':
					count++;
					break;
				// A '[' inside a bracketed part is rejected. It is only seen where the specials of
				// that enclosure type include it, so inside quotes it is plain text.
				case '[':
					throw new FormatException(
							"\"{0}\" header is invalid: character '[' can't be placed inside of square brackets.");
			}
		}
		// Reached when the text ends before depth returns to zero; the message names the first
		// searched character of this enclosure type.
		throw new FormatException(StringHelper.format("{0} header contains unescaped unpaired character '{1}'.",
				new Object[] { StringDecoder.decode(new byte[] {}), Character.valueOf(specials[0]) }));
	}

	/**
	 * Returns a new list in which every "<...>" span, even one that crosses non-plain tokens,
	 * becomes one angle-address token (type 4). All other tokens and text are copied in order;
	 * input without any '<' comes back with the same tokens.
	 */
	private static List<ResponseData> extractAngleAddresses(IGenericList<ResponseData> tokens)
	{
		if (tokens == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		// Here tokStartOffset is a token index (the first input token not yet copied), start is a
		// character position in the current token, and angleIndex holds the position of an open
		// '<' or -1.
		int lastTokenProcessed = 0, tokStartOffset = 0, angleIndex = -1, start = 0;
		char[] chars = new char[] { '<', '>' };
		List<ResponseData> replacementTokens = new List<ResponseData>();
		while (lastTokenProcessed < tokens.size())
		{
			if (tokens.get_Item(lastTokenProcessed).getType() != 0)
			{
				lastTokenProcessed++;
				continue;
			}

			if ((start < tokens.get_Item(lastTokenProcessed).getText().length()) &&
				(angleIndex = StringHelper.indexOfAny(tokens.get_Item(lastTokenProcessed).getText(),
						chars, start)) >= 0)
			{
				// A '>' found before any '<' has no opening partner.
				if (tokens.get_Item(lastTokenProcessed).getText().charAt(angleIndex) == '>')
				{
					throw new FormatException(StringHelper.format("{0} header contains unescaped unpaired character '{1}'.",
							new Object[] { StringDecoder.decode(new byte[] {}), Character.valueOf('>') }));

				}

				// Tokens before the one holding '<' are copied unchanged, and any text before '<'
				// in that token becomes a plain token.
				for (; tokStartOffset < lastTokenProcessed; tokStartOffset++)
				{
					replacementTokens.addItem(tokens.get_Item(tokStartOffset));
				}
				if (angleIndex > start)
				{
					String txt = StringHelper.trim(
							StringHelper.substring(tokens.get_Item(lastTokenProcessed).getText(), start, angleIndex - start),
							trimChars);
					if (!StringHelper.isNullOrEmpty(txt))
					{
						replacementTokens.addItem(new ResponseData(0, txt));
					}
				}
				start = angleIndex;

				// Looks for the matching '>' in this and the following plain tokens; non-plain
				// tokens in between are kept for the address.
				while (lastTokenProcessed < tokens.size())
				{
					if (tokens.get_Item(lastTokenProcessed).getType() != 0)
					{
						lastTokenProcessed++;
						continue;
					}
					start = StringHelper.indexOfAny(tokens.get_Item(lastTokenProcessed).getText(), chars, start + 1);

					if (start >= 0)
					{
						// A second '<' before any '>' is rejected, so angle addresses cannot nest.
						if (tokens.get_Item(lastTokenProcessed).getText().charAt(start) == '<')
						{
							throw new FormatException(
									"\"{0}\" address is invalid: there is no a closing angle bracket ('>') between two opening angle brackets ('<').");
						}

						List<ResponseData> addr3 = new List<ResponseData>();
						// Moves past the '<'. When the '>' lies in a later token, the address is
						// built from the tail of the '<' token, the tokens in between, and the
						// head of the closing token up to '>'.
						angleIndex++;
						if (lastTokenProcessed > tokStartOffset)
						{
							if (angleIndex == 0)
							{
								addr3.addItem(tokens.get_Item(tokStartOffset));
							}
							else
							{
								if (angleIndex < tokens.get_Item(tokStartOffset).getText().length())
								{
									String txt = StringHelper.trim(
											StringHelper.substring(tokens.get_Item(tokStartOffset).getText(),
													angleIndex, tokens.get_Item(tokStartOffset).getText().length() - angleIndex),
											trimChars);
									if (!StringHelper.isNullOrEmpty(txt))
									{
										addr3.addItem(new ResponseData(0, txt));
									}
								}
							}
							tokStartOffset++;
							for (; tokStartOffset < lastTokenProcessed; tokStartOffset++) addr3.addItem(tokens.get_Item(tokStartOffset));
							angleIndex = 0;
						}

						String txt = StringHelper.trim(
								StringHelper.substring(tokens.get_Item(lastTokenProcessed).getText(), angleIndex, start - angleIndex),
								trimChars);
						if (!StringHelper.isNullOrEmpty(txt))
						{
							addr3.addItem(new ResponseData(0, txt));
						}

						// The inside of the brackets is checked as an optional route plus
						// addr-spec before being stored as one token.
						validateRouteAddress(addr3);
						replacementTokens.addItem(new ResponseData(4, addr3));
						// The scan resumes just past '>' in the same token, because the outer loop
						// revisits it, so trailing text or further brackets there are still
						// handled.
						start++;
						angleIndex = -1;
						break;
					}
					lastTokenProcessed++;
				}
				continue;
			}
			else
			{
				// No more brackets in this token: the unconsumed rest after a previous '>' is
				// emitted, and copying restarts with the next token.
				if (start > 0 && (start < tokens.get_Item(tokStartOffset).getText().length()))
				{
					String txt = StringHelper.trim(
							StringHelper.substring(tokens.get_Item(lastTokenProcessed).getText(), start, tokens.get_Item(lastTokenProcessed).getText().length() - start),
							trimChars);
					if (!StringHelper.isNullOrEmpty(txt))
					{
						replacementTokens.addItem(new ResponseData(0, txt));
					}
					start = 0;
					tokStartOffset = lastTokenProcessed + 1;
				}
			}
			lastTokenProcessed++;
		}
		// A positive angleIndex here means the inner scan ran out of tokens after a '<' without
		// meeting '>'.
		if (angleIndex > 0)
		{
			throw new FormatException(StringHelper.format("{0} header contains unescaped unpaired character '{1}'.",
					new Object[] { StringDecoder.decode(new byte[] {}), Character.valueOf('>') }));
		}
		// Copies whatever input is left, skipping the part of the first pending token that was
		// already consumed.
		if (tokStartOffset < tokens.size())
		{
			if (start > 0)
			{
				if (start < tokens.get_Item(tokStartOffset).getText().length())
				{
					String txt = StringHelper.trim(
							StringHelper.substring(tokens.get_Item(tokStartOffset).getText(), start + 1, tokens.get_Item(tokStartOffset).getText().length() - start - 1),
							trimChars);
					if (!StringHelper.isNullOrEmpty(txt))
					{
						replacementTokens.addItem(new ResponseData(0, txt));
					}
				}
				tokStartOffset++;
			}
			for (; tokStartOffset < lastTokenProcessed; tokStartOffset++)
			{
				replacementTokens.addItem(tokens.get_Item(tokStartOffset));
			}
		}
		return replacementTokens;
	}

	/**
	 * Only plain text inside an enclosed part is scanned, so a CR written as a quoted pair is not
	 * caught here. It runs before the part is stored, so discarded comments are checked too.
	 */
	private static void checkCarriageReturn(IGenericEnumerable<ResponseData> tokens, int enclosingType)
	{
		if (tokens == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		for (ResponseData token : tokens)
		{
			if (token.getType() != 0) continue;

			for (int idx = 0; idx < token.getText().length(); ++idx)
			{
				if (token.getText().charAt(idx) == '\r')
				{
					throw new FormatException(StringHelper.format("{0} address is invalid: {1} can't contain CR char.",
							new Object[] { StringDecoder.decode(new byte[] {}), Integer.valueOf(enclosingType) }));
				}
			}
		}
	}

	private static void validateRouteAddress(List<ResponseData> tokens)
	{
		if (tokens == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		if (tokens.size() < 1) return;

		for (int i = 0; i < tokens.size(); ++i)
		{
			if (tokens.get_Item(i).getType() != 0) continue;
			int domainIndex = StringHelper.indexOf(tokens.get_Item(i).getText(), ':', 0);
			if (domainIndex > 0)
			{
				List<ResponseData> addr2 = new List<ResponseData>();
				for (int j = 0; j < i; j++)
				{
					addr2.addItem(tokens.get_Item(j));
				}
				String txt = StringHelper.trim(
						StringHelper.substring(tokens.get_Item(i).getText(), 0, domainIndex),
						trimChars);
				if (!StringHelper.isNullOrEmpty(txt))
				{
					addr2.addItem(new ResponseData(0, txt));
				}
				validateRoute(addr2);
				domainIndex++;
				List<ResponseData> addr = new List<ResponseData>();
				if (domainIndex < tokens.get_Item(i).getText().length())
				{
					txt = StringHelper.trim(
							StringHelper.substring(tokens.get_Item(i).getText(), domainIndex),
							trimChars);
					if (!StringHelper.isNullOrEmpty(txt))
					{
						addr.addItem(new ResponseData(0, txt));
					}
				}
				for (int j = i + 1; j < tokens.size(); j++)
				{
					addr.addItem(tokens.get_Item(j));
				}
				// A route with nothing after its ':' is rejected, because an addr-spec must follow
				// it.
				if (addr.size() < 1)
				{
					ResponseData originalText = new ResponseData(4, tokens);
					throw new FormatException(StringHelper.format("{0} address is invalid: a global address is expected after ':' character in {1}.",
							new Object[] { StringDecoder.decode(new byte[] {}), originalText.toString() }));
				}
				validateGlobalAddress(addr);
				return;
			}
		}
		validateGlobalAddress(tokens);
	}

	private static void validateRoute(List<ResponseData> tokens)
	{
		if (tokens == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		if (tokens.size() < 1)
		{
			throw new FormatException("At least 1 domain is expected in the route before ':' character.");
		}

		// The route must open with a plain token whose first character is '@'.
		if (!(tokens.get_Item(0).getType() == 0 && tokens.get_Item(0).getText().charAt(0) == '@'))
		{
			ResponseData originalText = new ResponseData(7, tokens);
			throw new FormatException(StringHelper.format("{0} address contains invalid route \"{1}\": domain should start with '@' character.",
					new Object[] { StringDecoder.decode(new byte[] {}), originalText.toString() }));
		}

		int start = 0;
		int tokStartOffset = 1;
		// The search starts at 1 to step over the leading '@'; each later '@' ends the domain
		// before it. For "@a@b", "a" is checked at the second '@', and "b" is checked by the tail
		// code below.
		int i = 1;
		int j = 0;
		while (j < tokens.size())
		{
			if (tokens.get_Item(j).getType() != 0)
			{
				j++;
				continue;
			}

			i = StringHelper.indexOf(tokens.get_Item(j).getText(), '@', i);
			if (i >= 0)
			{
				List<ResponseData> addr2 = new List<ResponseData>();
				if (start < j)
				{
					if (tokStartOffset > 0)
					{
						if (tokStartOffset < tokens.get_Item(start).getText().length())
						{
							String txt = StringHelper.trim(
									StringHelper.substring(tokens.get_Item(start).getText(), tokStartOffset, tokens.get_Item(start).getText().length() - tokStartOffset),
									trimChars);
							if (!StringHelper.isNullOrEmpty(txt))
							{
								addr2.addItem(new ResponseData(0, txt));
							}
						}
						start++;
					}
					for (; start < j; start++)
					{
						addr2.addItem(tokens.get_Item(start));
					}
					tokStartOffset = 0;
				}
				// The text between the previous '@' and this one in the current token becomes the
				// domain; an empty domain, as in "@@b", fails the check below.
				if (i > 0)
				{
					String txt = StringHelper.trim(
							StringHelper.substring(tokens.get_Item(j).getText(), tokStartOffset, i - tokStartOffset),
							trimChars);
					if (!StringHelper.isNullOrEmpty(txt))
					{
						addr2.addItem(new ResponseData(0, txt));
					}
				}
				if (addr2.size() < 1)
				{
					throw new FormatException("\"{0}\" address contains invalid route.");
				}
				validateDomain(addr2);
				i = i + 1;
				tokStartOffset = i;
			}
			else
			{
				j++;
			}
		}

		// The last domain runs from just after the final '@' to the end of the tokens, so a route
		// ending in '@' is rejected as empty.
		List<ResponseData> addr = new List<ResponseData>();
		if (tokStartOffset > 0)
		{
			if (tokStartOffset < tokens.get_Item(start).getText().length())
			{
				String txt = StringHelper.trim(
						StringHelper.substring(tokens.get_Item(start).getText(), tokStartOffset, tokens.get_Item(start).getText().length() - tokStartOffset),
						trimChars);
				if (!StringHelper.isNullOrEmpty(txt))
				{
					addr.addItem(new ResponseData(0, txt));
				}
			}
			start++;
		}

		for (int t = start; t < j; t++)
		{
			addr.addItem(tokens.get_Item(t));
		}

		if (addr.size() < 1)
		{
			throw new FormatException("\"{0}\" address contains invalid route.");
		}
		validateDomain(addr);
	}

	/**
	 * Splits at the first '@' found in a plain token. Everything before it is the local part and
	 * everything after it is the domain; both must be non-empty, and sub-check errors are
	 * rewrapped with the whole address quoted.
	 */
	private static void validateGlobalAddress(List<ResponseData> tokens)
	{
		if (tokens == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		if (tokens.size() < 1)
		{
			throw new FormatException("\"{0}\" address contains empty global address.");
		}

		ResponseData originalText = new ResponseData(6, tokens);
		for (int j = 0; j < tokens.size(); ++j)
		{
			if (tokens.get_Item(j).getType() == 0)
			{
				int k = StringHelper.indexOf(tokens.get_Item(j).getText(), '@', 0);
				if (k >= 0)
				{
					// Tokens before the '@' token (for example a quoted string) join the local
					// part, so [quoted string, plain "@b.c"] gives the quoted string as local part
					// and "b.c" as domain.
					List<ResponseData> addr2 = new List<ResponseData>();
					for (int i = 0; i < j; i++)
					{
						addr2.addItem(tokens.get_Item(i));
					}

					if (k > 0)
					{
						String txt = StringHelper.trim(
								StringHelper.substring(tokens.get_Item(j).getText(), 0, k),
								trimChars);
						if (!StringHelper.isNullOrEmpty(txt))
						{
							addr2.addItem(new ResponseData(0, txt));
						}
					}
					if (addr2.size() < 1)
					{
						throw new FormatException(
								StringHelper.format("{0} header contains invalid address \"{1}\": local-part is not specified",
										new Object[] { StringDecoder.decode(new byte[] {}), originalText.toString() }));
					}
					try
					{
						validateLocalPart(addr2);
					}
					catch (FormatException ex)
					{
						throw new FormatException(
							StringHelper.format("{0} header contains invalid address \"{1}\": {2}",
								new Object[] { StringDecoder.decode(new byte[] {}), originalText.toString(), ex.getMessage() }));
					}
					k = k + 1;
					addr2 = new List<ResponseData>();

					if (k < tokens.get_Item(j).getText().length())
					{
						String txt = StringHelper.substring(tokens.get_Item(j).getText(), k, tokens.get_Item(j).getText().length() - k);
						if (!StringHelper.isNullOrEmpty(txt))
						{
							addr2.addItem(new ResponseData(0, txt));
						}
					}

					for (int i = j + 1; i < tokens.size(); i++)
					{
						addr2.addItem(tokens.get_Item(i));
					}

					if (addr2.size() < 1)
					{
						throw new FormatException(
								StringHelper.format("{0} header contains invalid address \"{1}\": domain is not specified",
										new Object[] { StringDecoder.decode(new byte[] {}), originalText.toString() }));
					}
					try
					{
						validateDomain(addr2);
					}
					catch (FormatException ex)
					{
						throw new FormatException(
							StringHelper.format("{0} header contains invalid address \"{1}\": {2}",
								new Object[] { StringDecoder.decode(new byte[] {}), originalText.toString(), ex.getMessage() }));
					}
					return;
				}
			}
		}
		// Reached only when no plain token holds '@', as with a bare word or a quoted string
		// alone.
		throw new FormatException(
			StringHelper.format("{0} header contains invalid address \"{1}\": '@' character is missing.",
				new Object[] { StringDecoder.decode(new byte[] {}), originalText.toString() }));
	}

	/**
	 * Splits the domain at '.' across plain tokens and checks each label with validateSubdomain. k
	 * and l track the token and character offset where the current label starts.
	 */
	private static void validateDomain(IGenericList<ResponseData> tokens)
	{
		if (tokens == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		int k = 0, l = 0;
		int i = -1;
		int j = 0;

		while (j < tokens.size())
		{
			if (tokens.get_Item(j).getType() != 0)
			{
				j++;
				continue;
			}
			// After a miss, i is -1, so the next token is searched from 0. For "b.c", the dot at 1
			// yields label "b", and the tail code yields "c".
			i = StringHelper.indexOf(tokens.get_Item(j).getText(), '.', i + 1);
			if (i >= 0)
			{
				List<ResponseData> addr2 = new List<ResponseData>();
				if (k < j)
				{
					if (l >= 0 && l < tokens.get_Item(k).getText().length())
					{
						String txt = StringHelper.trim(
								StringHelper.substring(tokens.get_Item(k).getText(), l, tokens.get_Item(k).getText().length() - l),
								trimChars);
						if (!StringHelper.isNullOrEmpty(txt))
						{
							addr2.addItem(new ResponseData(0, txt));
						}
					}
					k++;
					l = 0;
					for (; k < j; ++k)
					{
						addr2.addItem(tokens.get_Item(k));
					}
				}
				if (i > 0)
				{
					String txt = StringHelper.trim(
							StringHelper.substring(tokens.get_Item(j).getText(), l, i - l),
							trimChars);
					if (!StringHelper.isNullOrEmpty(txt))
					{
						addr2.addItem(new ResponseData(0, txt));
					}
				}

				// An empty label is rejected. This covers a leading dot, where the dot is at 0,
				// and a doubled dot: in "a..b" the second dot gives an empty slice.
				if (addr2.size() < 1)
				{
					throw new FormatException("Subdomain is not specified.");
				}
				validateSubdomain(addr2);
				l = i + 1;

				// When the dot is the last character of its token, the scan moves to the next
				// token so the empty remainder is not searched.
				if (l == tokens.get_Item(j).getText().length())
				{
					i = -1;
					j++;
				}
				continue;
			}
			j++;
		}

		List<ResponseData> addr = new List<ResponseData>();
		if (l > 0)
		{
			if (l < tokens.get_Item(k).getText().length())
			{
				String txt = StringHelper.trim(
						StringHelper.substring(tokens.get_Item(k).getText(), l, tokens.get_Item(k).getText().length() - l),
						trimChars);
				if (!StringHelper.isNullOrEmpty(txt))
				{
					addr.addItem(new ResponseData(0, txt));
				}
			}
			k++;
		}

		for (int t = k; t < tokens.size(); t++)
		{
			addr.addItem(tokens.get_Item(t));
		}

		// The label after the final dot must be non-empty, so "a." fails here.
		if (addr.size() < 1)
		{
			throw new FormatException("Subdomain is not specified.");
		}
		validateSubdomain(addr);
	}

	private static void validateSubdomain(IGenericList<ResponseData> tokens)
	{
		if (tokens == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		// A label made of exactly one domain literal is accepted as it is; anything else must be
		// plain atoms.
		if (tokens.size() == 1 && tokens.get_Item(0).getType() == 5)
		{
			return;
		}
		validateAtomTokens(tokens);
	}

	/*
		local-part = dot-atom / quoted-string / obs-local-part
	*/
	private static void validateLocalPart(IGenericList<ResponseData> tokens)
	{
		if (tokens == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		int s = 0, t = 0;
		int j = -1;
		int i = 0;
		while (i < tokens.size())
		{
			if (tokens.get_Item(i).getType() != 0)
			{
				i++;
				continue;
			}
			j = StringHelper.indexOf(tokens.get_Item(i).getText(), '.', j + 1);
			if (j >= 0)
			{
				List<ResponseData> addr2 = new List<ResponseData>();
				if (s < i)
				{
					if (t >= 0 && t < tokens.get_Item(s).getText().length())
					{
						String txt = StringHelper.trim(
								StringHelper.substring(tokens.get_Item(s).getText(), t, tokens.get_Item(s).getText().length() - t),
								trimChars);
						if (!StringHelper.isNullOrEmpty(txt))
						{
							addr2.addItem(new ResponseData(0, txt));
						}
					}

					s++;
					t = 0;
					for (; s < i; ++s)
					{
						addr2.addItem(tokens.get_Item(s));
					}
				}

				if (j > 0)
				{
					String txt = StringHelper.trim(
							StringHelper.substring(tokens.get_Item(i).getText(), t, j - t),
							trimChars);
					if (!StringHelper.isNullOrEmpty(txt))
					{
						addr2.addItem(new ResponseData(0, txt));
					}
				}

				if (addr2.size() < 1)
				{
					throw new FormatException("local-part is invalid.");
				}
				validateLocalPartItems(addr2);
				t = j + 1;

				// A dot at the end of its token moves the scan to the next token, leaving t at the
				// token length so the tail code adds no empty text from it.
				if (t == tokens.get_Item(i).getText().length())
				{
					j = -1;
					i++;
				}
				continue;
			}
			i++;
		}

		List<ResponseData> addr = new List<ResponseData>();
		if (t > 0)
		{
			if (t < tokens.get_Item(s).getText().length())
			{
				String txt = StringHelper.trim(
						StringHelper.substring(tokens.get_Item(s).getText(), t, tokens.get_Item(s).getText().length() - t),
						trimChars);
				if (!StringHelper.isNullOrEmpty(txt))
				{
					addr.addItem(new ResponseData(0, txt));
				}
			}
			s++;
		}

		for (int idx = s; idx < tokens.size(); idx++)
		{
			addr.addItem(tokens.get_Item(idx));
		}

		// An empty piece after the last dot is rejected, so "a." is an invalid local part.
		if (addr.size() < 1)
		{
			throw new FormatException("local-part is invalid.");
		}
		validateLocalPartItems(addr);
	}

	private static void validateLocalPartItems(IGenericList<ResponseData> tokens)
	{
		if (tokens == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		// A piece that is exactly one quoted string is accepted, so "\"x y\".b" passes piece by
		// piece; mixed pieces fall through to the atom check.
		if (tokens.size() == 1 && tokens.get_Item(0).getType() == 2)
		{
			return;
		}
		validateAtomTokens(tokens);
	}

	private static void validateAtomTokens(IGenericEnumerable<ResponseData> tokens)
	{
		if (tokens == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		for (ResponseData token : tokens)
		{
			// Any non-plain token (quoted pair, quoted string, literal or angle address) is
			// rejected at this level.
			if (token.getType() != 0)
			{
				throw new FormatException(StringHelper.format("{0} character is found at inappropriate position.",
						new Object[] { }));
			}
			validateAtom(token.getText());
		}
	}

	private static void validateAtom(String atom)
	{
		// An empty atom is accepted; callers have already dropped empty slices.
		if (StringHelper.isNullOrEmpty(atom))
		{
			return;
		}

		if (StringHelper.indexOfAny(atom, forbiddenChars) >= 0)
		{
			throw new FormatException(StringHelper.format("{0} character is found at inappropriate position.",
					new Object[] { }));
		}

		// Spaces are rejected. Phrase words reach here with spaces already replaced, so only
		// addr-spec parts fail on them.
		if (StringHelper.indexOf(atom, ' ') >= 0)
		{
			throw new FormatException(StringHelper.format("{0} character is found at inappropriate position.",
					new Object[] { StringDecoder.decode(new byte[] {}) }));
		}

		for (int i = 0; i < atom.length(); i++)
		{
			// Control characters below the space (codes 0 to 31) are rejected, which includes CR,
			// LF and TAB.
			if (atom.charAt(i) < ' ')
			{
				throw new FormatException(StringHelper.format("{0} character is found at inappropriate position.",
						new Object[] { }));
			}
		}
	}
}
