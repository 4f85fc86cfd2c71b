/*
 * Holds one e-mail address as a whole string, its user and host parts, and a display name in both
 * plain and MIME encoded-word form. The public constructor rejects null or empty input, parses the
 * raw string in parseAddressString, then normalizeDisplayName strips quotes, trims and fills
 * encodedDisplayName using the chosen charset. Getters fill displayName from encodedDisplayName,
 * and address from user and host, on first use. formatAddress, toString and toEncodedString
 * rebuild text forms. hashCode caches the lowercased toString hash; the constructors, setGroup and
 * setEncoding reset it, and equals compares only hash codes.
 */
package com.aspose.email;

import com.aspose.email.exceptions.ArgumentException2;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.InvalidFormatException;
import com.aspose.email.internal.encoding.BorderSource2;
import com.aspose.email.internal.encoding.FallbackEncoding;
import com.aspose.email.internal.encoding.TextBuilder;
import com.aspose.email.internal.text2.ObjectHelper;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.internal.runtime.NodeContainer;

/**
 * The representation of an e-mail address.
 * <p>
 * The object contains the user name, host name and display name of an address.
 */
public class MailAddress {
	/**
	 * A string representing the display name.
	 */
	private String displayName;

	/**
	 * Charset for encoding the display name; null until supplied, or until normalizeDisplayName or
	 * setEncoding falls back to the default charset.
	 */
	private BorderSource2 encoding;

	/**
	 * Encoded-word form of the display name; whether it is empty decides if formatAddress and
	 * toEncodedString emit a display-name part at all.
	 */
	private String encodedDisplayName;

	/**
	 * A string representing the e-mail address.
	 */
	private String address;

	/**
	 * A string representing the user name.
	 */
	private String user;

	/**
	 * A string representing the host name.
	 */
	private String host;

    /**
     * A string representing the group name.
     */
	private String group;

	private boolean valid = true;

	/**
	 * Null means the next hashCode call recomputes and stores the value.
	 */
	private Integer hashCodeCache;

	private final SettingsHolder settings = new SettingsHolder();

	private final ThreadSafeMap cache = new ThreadSafeMap();


	private static final NodeContainer DEFAULT_OPTIONS =
			new NodeContainer(StringDecryptor.decrypt(new byte[]{}), StringDecryptor.decrypt(new byte[]{}),
							StringDecryptor.decrypt(new byte[]{}),
					StringDecryptor.decrypt(new byte[]{}));

	/**
	 * Initializes a new instance of the {@link MailAddress} class using the specified e-mail address and display name.
	 *
	 * @param address A string containing an e-mail address.
	 * @param displayName A string containing a display name.
	 */
	public MailAddress(String address, String displayName) {
		// Passing a null encoding lets normalizeDisplayName keep a plain-text name unencoded, or
		// pick the default charset otherwise.
		this(address, displayName, (BorderSource2) null);
		this.hashCodeCache = null;
	}

	/**
	 * An explicit displayName wins over one found inside the address string, because
	 * parseAddressString fills displayName only while it is still null.
	 */
	MailAddress(String address, String displayName, BorderSource2 encoding) {
		if (address == null) {
			throw new ArgumentNullException2(StringDecryptor.decrypt(new byte[]{}));
		}

		// Only the exact empty string is rejected here; a blank string goes on to the format
		// checks.
		if (StringUtil.equals(address, StringUtil.Empty)) {
			throw new ArgumentException2(StringUtil.format("The parameter '{0}' cannot be an empty string.",
					new Object[]{}), StringDecryptor.decrypt(new byte[]{}));
		}

		this.encoding = encoding;
		this.displayName = displayName;
		init(address);
		this.hashCodeCache = null;
	}

	/**
	 * Builds from already split header pieces: name becomes the address, decoded first if it
	 * parses as an encoded word, and the second argument is the encoded display name. Nothing is
	 * validated on this path.
	 */
	MailAddress(String name, String address, long encoding) {
		if (MimeWordCodec.parseEncodedWord(name) != null) {
			this.address = MimeWordCodec.decodeWords(name);
		} else {
			this.address = name;
		}

		this.encodedDisplayName = address;
		// Encoding is read from the display-name word itself, so it stays null when that text is
		// not an encoded word.
		this.encoding = MimeWordCodec.parseEncodedWord(address);
		this.displayName = MimeWordCodec.decodeWords(address);
		splitUserHost(this.address);
		this.hashCodeCache = null;
	}

	/**
	 * Gets the display name.
	 *
	 * @return A string containing the display name.
	 */
	public String getDisplayName() {
		// Caches the decoded name, or an empty string when there is no encoded form, so later
		// calls skip decoding.
		if (displayName == null) {
			displayName = !StringUtil.isNullOrEmpty(encodedDisplayName)
					? MimeWordCodec.decodeWords(encodedDisplayName)
					: StringUtil.Empty;
		}

		return displayName;
	}

	/**
	 * Gets the user name.
	 *
	 * @return A string containing the user name.
	 */
	public String getUser() {
		return user;
	}

	/**
	 * Gets the host name.
	 *
	 * @return A string containing the host name.
	 */
	public String getHost() {
		return host;
	}

	/**
	 * Gets the e-mail address.
	 *
	 * @return A string containing the e-mail address.
	 */
	public String getAddress() {
		// Stays null when user or host is missing, because buildAddress then returns without
		// setting anything.
		if (address == null) {
			buildAddress();
		}
		return address;
	}

    /**
     * Set the group name.
     * @param group Group name.
     */
    void setGroup(String group)
    {
        this.group = group;
        this.hashCodeCache = null;
    }

	/**
	 * With an encoded display name, the result is the display name between two copies of delim,
	 * then a fixed prefix, the address and '>'; without one, only the bare address is returned.
	 */
	String formatAddress(String delim) {
		if (!StringUtil.isNullOrEmpty(encodedDisplayName)) {
			TextBuilder sb = new TextBuilder();
			sb.append(delim);
			sb.append(getDisplayName());
			sb.append(delim);
			if (!StringUtil.isNullOrEmpty(getAddress())) {
				sb.append(StringDecryptor.decrypt(new byte[]{}));
				sb.append(getAddress());
				sb.appendChar('>');
			}
			return sb.toString();
		} else {
			return getAddress();
		}
	}

	@Override
	public String toString() {
		return formatAddress(StringDecryptor.decrypt(new byte[]{}));
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		if (ObjectHelper.sameReference(this, obj)) {
			return true;
		}

		// Any object whose hash code matches counts as equal, so addresses differing only in
		// letter case compare equal.
		return hashCode() == obj.hashCode();
	}

	@Override
	public int hashCode() {
		if (this.hashCodeCache == null) {
			this.hashCodeCache = toString().toLowerCase().hashCode();
		}
		return this.hashCodeCache;
	}

	void setEncoding(BorderSource2 value) {
		// Only a display name that is not plain text is re-encoded; any RuntimeException while
		// normalizing leaves a FallbackEncoding in place.
		if (displayName != null && !MimeWordCodec.isPlainText(displayName, false)) {
			try {
				encoding = value;
				normalizeDisplayName();

				if (encoding == null) {
					encoding = InternalBridge.fromString(MimeWordCodec.defaultCharset);
				}
			} catch (RuntimeException exception) {
				encoding = new FallbackEncoding();
			}
		}

		// Reset unconditionally, since the encoded display name may have changed.
		hashCodeCache = null;
	}

	/**
	 * This is for implicit internal processing.
	 */
	String toEncodedString() {
		String str;
		if (!StringUtil.isNullOrEmpty(encodedDisplayName)) {
			TextBuilder sb = new TextBuilder();
			// If the stored encoded name cannot be encoded as a local part, it is regenerated from
			// displayName with the current encoding and tried once more; a second failure
			// propagates.
			try {
				MailAddressParser.encodeLocalPart(encodedDisplayName, sb);
			} catch (RuntimeException e) {
				sb = new TextBuilder();
				this.encodedDisplayName = MimeWordCodec.encodeWordsIfNeeded(this.displayName,
						encoding, MimeWordCodec.isSpecialEncoding(encoding));
				MailAddressParser.encodeLocalPart(encodedDisplayName, sb);
			}

			sb.replaceAll(StringDecryptor.decrypt(new byte[]{}), StringDecryptor.decrypt(new byte[]{}));

			// Tests the raw field, so an address not yet built from user and host is left out
			// here.
			if (!StringUtil.isNullOrEmpty(address)) {
				sb.append(StringDecryptor.decrypt(new byte[]{}));
				sb.append(getAddress());
				sb.appendChar('>');
			}

			str = sb.toString();
		} else {
			str = getAddress();
		}

		// When the address holds characters that isValidUtf8Char accepts, the whole result is
		// replaced: display name and address are combined, encoded as words if needed, and then
		// encoded as one local part.
		if (!StringUtil.isNullOrEmpty(address) && hasSpecialChars(address)) {
			TextBuilder sb = new TextBuilder();

			String strDisplayName = StringUtil.isNullOrEmpty(getDisplayName())
					? getAddress()
					: StringUtil.format(StringDecryptor.decrypt(new byte[]{}), new Object[]{getDisplayName(),
							getAddress()});

			strDisplayName = MimeWordCodec.encodeWordsIfNeeded(strDisplayName, encoding,
					MimeWordCodec.isSpecialEncoding(encoding));

			MailAddressParser.encodeLocalPart(strDisplayName, sb);

			str = sb.toString();
		}

		return str;
	}

	/**
	 * Parsing must run first so that a display name taken from the string is present when it is
	 * normalized.
	 */
	private void init(String rfc822Address) {
		parseAddressString(rfc822Address);
		normalizeDisplayName();
	}

	private void normalizeDisplayName() {
		if (!StringUtil.isNullOrEmpty(displayName)) {
			// Drops one enclosing pair of double quotes, then trims, so "\"Bob\"" ends up as Bob.
			if (displayName.length() > 1 && displayName.charAt(0) == '"' &&
					displayName.charAt(displayName.length() - 1) == '"') {
				displayName = StringUtil.substring(displayName, 1, displayName.length() - 2);
			}

			displayName = StringUtil.trim(displayName);
		}

		if (!StringUtil.isNullOrEmpty(displayName)) {
			// Plain text with no charset set is kept as-is; otherwise the default charset is
			// ensured and the name is encoded as words where needed.
			if (MimeWordCodec.isPlainText(displayName, false) && encoding == null) {
				encodedDisplayName = displayName;
			} else {
				if (encoding == null) {
					encoding = InternalBridge.fromString(MimeWordCodec.defaultCharset);
				}

				encodedDisplayName = MimeWordCodec.encodeWordsIfNeeded(displayName, encoding,
						MimeWordCodec.isSpecialEncoding(encoding));
			}
		}
	}

	/**
	 * Returns true at the first character isValidUtf8Char accepts; an empty value gives false.
	 */
	private boolean hasSpecialChars(String value) {
		for (int i = 0; i < value.length(); i++) {
			if (MailAddressParser.isValidUtf8Char(value.charAt(i))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Splits at the first '@'; without one, user and host keep their previous values.
	 */
	private void splitUserHost(String address) {
		if (address == null) {
			return;
		}

		int atIndex = StringUtil.indexOfChar(address, '@');
		if (atIndex > -1) {
			user = StringUtil.substring(address, 0, atIndex);
			host = StringUtil.substringFrom(address, atIndex + 1);
		}
	}

	private void parseAddressString(String rfc822Address) {
		String dispName = null;
		int index = StringUtil.indexOfChar(rfc822Address, '<');
		if (index >= 0) {
			if (index > 0) {
				dispName = StringUtil.substring(rfc822Address, 0, index - 1);
			}

			rfc822Address = StringUtil.substringFrom(rfc822Address, index);
		} else if (StringUtil.startsWith(rfc822Address, StringDecryptor.decrypt(new byte[]{}))) {

			// The quoted name counts only when a space follows the closing quote; the rest of the
			// string after that space becomes the address text.
			int i = StringUtil.indexOfCharStartingAt(rfc822Address, '"', 1);

			if (i < rfc822Address.length() - 1 && rfc822Address.charAt(i + 1) == ' ') {
				dispName = StringUtil.substring(rfc822Address, 1, i - 1);
				rfc822Address = StringUtil.substringFrom(rfc822Address, i + 2);
			}
		}

		if (this.displayName == null) {
			this.displayName = dispName;
		}

		validateQuotes(this.displayName);

		// Any of these fixed prefix, suffix or substring tests, including a required substring
		// being absent, rejects the input before the address parser runs.
		if (StringUtil.startsWith(rfc822Address, StringDecryptor.decrypt(new byte[]{})) ||
				StringUtil.endsWith(rfc822Address, StringDecryptor.decrypt(new byte[]{})) ||
				StringUtil.containsString(rfc822Address, StringDecryptor.decrypt(new byte[]{})) ||
				!StringUtil.containsString(rfc822Address, StringDecryptor.decrypt(new byte[]{})) ||
				StringUtil.containsString(rfc822Address, StringDecryptor.decrypt(new byte[]{}))) {
			throw new InvalidFormatException(
					"The specified string is not in the form required for an e-mail address.");
		}

		// One-element arrays serve as in/out arguments: parseAddressPair advances the index and
		// may replace the encoded display name.
		int[] idx = new int[]{0};
		String[] disp = new String[]{encodedDisplayName};

		address = MailAddressParser.parseAddressPair(rfc822Address, idx, disp);
		int pos = idx[0];
		encodedDisplayName = disp[0];
		this.splitUserHost(this.address);
	}

	/**
	 * A backslash followed by a backslash or quote is skipped as an escape pair; any other
	 * backslash or quote that is neither first nor last in the trimmed name throws, so a"b is
	 * rejected while "ab" passes.
	 */
	private void validateQuotes(String displayName) {
		if (StringUtil.isNullOrEmpty(displayName)) {
			return;
		}

		displayName = StringUtil.trim(displayName);

		int i = 0;
		while (i < displayName.length()) {
			if (displayName.charAt(i) == '\\') {
				if (displayName.charAt(++i) == '\\' || displayName.charAt(i) == '"') {
					i++;
					continue;
				}
			}

			if ((displayName.charAt(i) == '\\' || displayName.charAt(i) == '"') && i > 0 && i < displayName.length() - 1) {
				throw new InvalidFormatException(
						"The specified string is not in the form required for an e-mail address.");
			}

			i++;
		}
	}

	/**
	 * Rebuilds the address as encoded local part, '@' and encoded domain; with user or host
	 * missing, address stays null.
	 */
	private void buildAddress() {
		if (user == null || host == null) {
			return;
		}

		TextBuilder sb = new TextBuilder();
		MailAddressParser.encodeLocalPart(getUser(), sb);
		sb.appendChar('@');
		MailAddressParser.encodeDomainLiteral(getHost(), sb);
		address = sb.toString();
	}

	/**
	 * Leaves every field at its default, so the getters return null until fields are set within
	 * the package.
	 */
	MailAddress() {

	}
}
