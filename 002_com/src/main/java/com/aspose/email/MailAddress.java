package com.aspose.email;

import com.aspose.email.internal.ae.DefaultTextEncoding;
import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.ObjectHelper;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;

import java.nio.charset.Charset;

/**
 * Stores e-mail addresses that are used to construct an e-mail message. The {@link MailAddress} type describes
 * the contents of an e-mail address. It can be used in conjunction with {@link MailAddressCollection} and
 * related API elements to build complex e-mails.
 */
public class MailAddress implements IMailAddress {
    /** Stores the decoded display name for the e-mail address. */
    private String displayName;
    /** Encoding used for the display name. */
    private TextEncoding displayNameEncoding;
    /** Stores the encoded display name for the e-mail address. */
    private String encodedDisplayName;
    /** Stores the e-mail address. */
    private String address;
    /**
     * Stores the user name. Computed from the e-mail address. Null, if the user name wasn't
     * extracted from the e-mail address.
     */
    private String user;
    /**
     * Stores the host name. Computed from the e-mail address. Null, if the host name wasn't
     * extracted from the e-mail address.
     */
    private String host;
    /** Stores the AddressString value before any transformation. */
    private String originalAddressString;
    /** Stores the X500 version of the address. This may not be used for all MailAddress instances. */
    private String x500Address;
    /**
     * Whether the OriginalAddressType of the X500 version of the address should be set to "X500".
     */
    private boolean x500OriginalAddressType = false;
    
    /** Whether the address is enabled. */
    private boolean enabled = true;
    
    /** Cached hash code. */
    private Integer hashCodeCache;

    /** Holds the attributes of the e-mail address. */
    private final ContentParameters attributes = new ContentParameters();

    /** Object identifier of the address. */
    private final ObjectIdentifier objectId = new ObjectIdentifier();
    
    /**
     * Initializes a new instance of the MailAddress class using the specified e-mail address.
     * 
     * @param address
     *            The e-mail address.
     * @param ignoreSmtpCheck
     *            Whether to skip address validation.
     */
    public MailAddress(String address, boolean ignoreSmtpCheck) {
        this(address, StringHelper.emptyString, ignoreSmtpCheck);
        originalAddressString = address;
        hashCodeCache = null;
    }

    /**
     * Initializes a new instance of the MailAddress class using the specified e-mail address
     * and specified display name
     * 
     * @param address
     *            The e-mail address.
     * @param displayName
     *            The display name.
     * @param ignoreSmtpCheck
     *            Whether to skip address validation.
     */
    public MailAddress(String address, String displayName, boolean ignoreSmtpCheck) {
        this(address, displayName, (TextEncoding) null, ignoreSmtpCheck);
        hashCodeCache = null;
    }
    
    
    /** Initializes a new instance with specified display name and its encoding */
    public MailAddress(String address, String displayName, Charset displayNameEncoding)
    {
        this(address, displayName, TextEncoding.fromCharset(displayNameEncoding));
        hashCodeCache = null;
    }
    
    MailAddress(String address, String displayName, TextEncoding encoding) {
        this(address, displayName, encoding, false);
        hashCodeCache = null;
    }

    /** Initializes a new instance with specified display name and its encoding */
    public MailAddress(String address, String displayName, Charset displayNameEncoding, boolean ignoreSmtpCheck)
    {
        this(address, displayName, TextEncoding.fromCharset(displayNameEncoding), ignoreSmtpCheck);
        hashCodeCache = null;
    }
    
    MailAddress(String address, String displayName, TextEncoding encoding, boolean ignoreSmtpCheck) {
        // Set encoding and store the display name.
        displayNameEncoding = encoding;
        this.displayName = displayName;
        if (ignoreSmtpCheck) {
            if (address == null) {
                address = StringHelper.emptyString;
            }
            parseAddressLine(address, ignoreSmtpCheck);
            normalizeDisplayName();
        } else {
            if (address == null) {
                throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
            }
            if (StringHelper.areEqual(address, StringHelper.emptyString)) {
                throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[0]), StringDecoder.decode(new byte[]{}));
            }
            // Parse address
            parseAndNormalize(address);
        }
        hashCodeCache = null;
    }
    
    /** Initializes a new instance that uses auto-normalization with the specified e-mail address. */
    public MailAddress(String address) {
        this(address, null, (TextEncoding) null);
        originalAddressString = address;
        hashCodeCache = null;
    }

    /** Initializes a new instance with specified display name */
    public MailAddress(String address, String displayName)
    {
        this(address, displayName, (TextEncoding) null);
        hashCodeCache = null;
    }

    /**
     * Internal constructor taking an already encoded display name.
     * 
     * @param address
     *            The e-mail address, possibly encoded.
     * @param encodedDisplayName
     *            The encoded display name.
     */
    MailAddress(String address, String encodedDisplayName, int bogusParam) {
        if (EncodedWordCodec.parseEncodedWordCharset(address) == null) {
            this.address = address;
        } else {
            this.address = EncodedWordCodec.decodeWords(address);
        }
        this.encodedDisplayName = encodedDisplayName;
        this.displayNameEncoding = EncodedWordCodec.parseEncodedWordCharset(encodedDisplayName);
        // Extract the display name, if it has been provided.
        this.displayName = EncodedWordCodec.decodeWords(encodedDisplayName);
        // Extract the host and user information.
        splitAddress(this.address);
        hashCodeCache = null;
    }
    
    MailAddress() {
    }

    @Override
    public final String getDisplayName() {
        if (displayName == null) {
            displayName = !StringHelper.isNullOrEmpty(encodedDisplayName) ? EncodedWordCodec.decodeWords(encodedDisplayName) : StringHelper.emptyString;
        }
        return displayName;
    }

    @Override
    public final void setDisplayName(String value) {
        encodedDisplayName = null;
        displayName = value;
        normalizeDisplayName();
        originalAddressString = null;
        hashCodeCache = null;
    }

    /** Stores the user name. Computed from the e-mail address. */
    public final String getUser() {
        return user;
    }

    /** Stores the host name. Computed from the e-mail address. */
    public final String getHost() {
        return host;
    }

    /** Stores the e-mail address. */
    @Override
    public final String getAddress() {
        if (address == null) {
            buildAddress();
        }
        return address;
    }

    /** Sets the e-mail address. */
    @Override
    public final void setAddress(String value) {
        Preconditions.requireNonNull(value, StringDecoder.decode(new byte[]{}));
        address = value;
        user = host = null;
        parseAndNormalize(value);
        originalAddressString = null;
        hashCodeCache = null;
    }

    /** Stores the AddressString value before any transformation. */
    public final String getOriginalAddressString() {
        if (originalAddressString == null) {
            return getAddress();
        } else {
            return originalAddressString;
        }
    }

    public final void setOriginalAddressString(String value) {
        originalAddressString = value;
        hashCodeCache = null;
    }

    /** Stores the X500 version of the address. This may not be used for all MailAddress instances. */
    public final String getX500Address() {
        return x500Address;
    }

    final void setX500Address(String x500Address) {
        this.x500Address = x500Address;
    }

    /**
     * Whether the OriginalAddressType of the X500 version of the address should be set to "X500".
     */
    public final boolean isX500OriginalAddressType() {
        return x500OriginalAddressType;
    }

    final void setX500OriginalAddressType(boolean value) {
        this.x500OriginalAddressType = value;
    }

    /** Holds the number of e-mail addresses. */
    public final int getCount() {
        return 1;
    }

    /** Formats the address part, enclosed in angle brackets. */
    final String formatAddressPart() {
        TextBuilder builder = new TextBuilder();
        if (!StringHelper.startsWith(address, "<")) {
            builder.append(" <");
        } else {
            builder.append(" ");
        }
        builder.append(getAddress());
        if (!StringHelper.endsWith(address, ">")) {
            builder.append('>');
        }
        return builder.toString();
    }

    /** Return collection element at specified index. */
    public final MailAddress get_Item(int i) {
        return this;
    }

    /** Gets or sets the e-mail address's participation status. */
    public final int getParticipationStatus() {
        HeaderField participationStatus = attributes.addItem(HeaderField.participationStatus);

        if (participationStatus == null) {
            return 0;
        }

        return (StringHelper.isNullOrEmpty(participationStatus.getValue()) ? 0 : toStatusCode((ProtocolKind)participationStatus));
    }

    public final void setParticipationStatus(int value) {
        attributes.removeItem(HeaderField.participationStatus);
        attributes.addItem(toStatusField(value));
    }

    /** Holds the attributes of the e-mail address. */
    final ContentParameters getAttributes() {
        return attributes;
    }

    /** Gets the object identifier of the address. */
    public final ObjectIdentifier getId() {
        return objectId;
    }

    /** Whether the address is enabled. */
    final boolean isEnabled() {
        return enabled;
    }

    final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static MailAddress to_MailAddress(String address) {
        if (StringHelper.isNullOrEmpty(address)) {
            return null;
        }

        return new MailAddress(address);
    }

    public static MailAddress to_MailAddress(MailAddressCollection addresses) {
        if (addresses == null || addresses.size() < 1) {
            return null;
        }

        return addresses.get_Item(0).copy();
    }

    /** Formats the e-mail address to string, result depends on parameter passed. */
    final String formatDisplay(String displayStringDelimiter) {
        if (!StringHelper.isNullOrEmpty(encodedDisplayName)) {
            TextBuilder builder = new TextBuilder();
            builder.append(displayStringDelimiter);
            builder.append(getDisplayName());
            builder.append(displayStringDelimiter);
            if (!StringHelper.isNullOrEmpty(getAddress())) {
                if (!StringHelper.startsWith(address, "<")) {
                    builder.append(" <");
                } else {
                    builder.append(" ");
                }
                builder.append(getAddress());
                if (!StringHelper.endsWith(address, ">")) {
                    builder.append('>');
                }
            }
            return builder.toString();
        } else if (StringHelper.isNullOrEmpty(getAddress()) && !StringHelper.isNullOrEmpty(getOriginalAddressString()) && !StringHelper.startsWith(getOriginalAddressString(), "")) {
            return getOriginalAddressString();
        } else {
            return getAddress();
        }
    }

    /** Formats the e-mail address to string. */
    @Override
    public String toString() {
        return formatDisplay("\"");
    }

    /** Formats the e-mail address to string using X500 address format. */
    public String toX500String() {
        String displayStringDelimiter = "\"";

        if (!StringHelper.isNullOrEmpty(encodedDisplayName)) {
            TextBuilder builder = new TextBuilder();
            builder.append(displayStringDelimiter);
            builder.append(getDisplayName());
            builder.append(displayStringDelimiter);
            if (!StringHelper.isNullOrEmpty(getX500Address())) {
                if (!StringHelper.startsWith(address, "<")) {
                    builder.append(" <");
                } else {
                    builder.append(" ");
                }
                builder.append(getX500Address());
                if (!StringHelper.endsWith(address, ">")) {
                    builder.append('>');
                }
            }
            return builder.toString();
        } else {
            return getX500Address();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        return hashCode() == obj.hashCode();
    }

    @Override
    public int hashCode() {
        if (hashCodeCache == null) {
            hashCodeCache = toString().toLowerCase().hashCode();
        }
        return hashCodeCache;
    }

    /** Create a MailAddress from specified e-mail address. */
    static MailAddress createWithoutEncoding(String address, String displayName, boolean processEncoding) {
        if (StringHelper.isNullOrEmpty(address)) {
            address = StringHelper.emptyString;
        }
        // Return parsed mail address.
        MailAddress mailAddress = new MailAddress();
        mailAddress.displayNameEncoding = null;
        mailAddress.displayName = displayName;
        // Parse string.
        if (address.length() > 0) {
            try {
                mailAddress.parseAndNormalize(address);
            } catch (RuntimeException ex) {
                // Keep the address as is and extract the host and user information.
                mailAddress.address = address;
                mailAddress.splitAddress(address);
                mailAddress.normalizeDisplayName();
            }
        } else {
            // Extract the host and user information.
            mailAddress.address = address;
            mailAddress.splitAddress(address);
            mailAddress.normalizeDisplayName();
        }
        return mailAddress;
    }

    /** Create a MailAddress from specified e-mail address. */
    static MailAddress createFromAddress(String address) {
        return createWithEncoding(address, null, null);
    }

    /** Create a MailAddress from specified e-mail address and display name. */
    static MailAddress createWithName(String address, String displayName) {
        return createWithEncoding(address, displayName, null);
    }

    /**
     * Create a MailAddress from specified e-mail address, display name, and charset.
     */
    static MailAddress createWithEncoding(String address, String displayName, TextEncoding encoding) {
        if (StringHelper.isNullOrEmpty(address)) {
            address = StringHelper.emptyString;
        }
        // Return parsed mail address.
        MailAddress mailAddress = new MailAddress();
        // Save user encoding (if any).
        mailAddress.displayNameEncoding = encoding;
        // Set display name directly (auto encoding).
        mailAddress.displayName = displayName;
        // Parse string.
        if (address.length() > 0) {
            try {
                mailAddress.parseAndNormalize(address);
            } catch (RuntimeException ex) {
                // Keep the address as is and extract the host and user information.
                mailAddress.address = address;
                mailAddress.splitAddress(address);
                mailAddress.normalizeDisplayName();
            }
        } else {
            // Extract the host and user information.
            mailAddress.address = address;
            mailAddress.splitAddress(address);
            mailAddress.normalizeDisplayName();
        }
        return mailAddress;
    }

    /** Creates a Copy of the current mail address. */
    final MailAddress copy() {
        MailAddress mailAddress = new MailAddress();
        mailAddress.displayName = this.displayName;
        mailAddress.displayNameEncoding = this.displayNameEncoding;
        mailAddress.encodedDisplayName = this.encodedDisplayName;
        mailAddress.address = this.address;
        mailAddress.user = this.user;
        mailAddress.host = this.host;
        mailAddress.setEnabled(isEnabled());
        mailAddress.setOriginalAddressString(getOriginalAddressString());
        return mailAddress;
    }

    /** Apply specified charset to MailAddress (internal). */
    final void applyEncoding(TextEncoding encoding) {
        // re-encode display name.
        if (displayName != null && !EncodedWordCodec.isValidHeaderText(displayName, false)) {
            try {
                displayNameEncoding = encoding;
                normalizeDisplayName();
                if (displayNameEncoding == null) {
                    displayNameEncoding = EncodingHelper.getEncoding(EncodedWordCodec.defaultCharset);
                }
            } catch (RuntimeException ex) {
                // Fall back to the default encoding.
                displayNameEncoding = new DefaultTextEncoding();
            }
        }
        hashCodeCache = null;
    }


    /**
     * Gets the e-mail address's representation as encoded string (when containing
     * non-ascii characters).
     */
    final String toEncodedString() {
        String encodedString;
        // format display name.
        if (!StringHelper.isNullOrEmpty(encodedDisplayName)) {
            TextBuilder builder = new TextBuilder();
            if (!StringHelper.isNullOrEmpty(getDisplayName()) && EncodedWordCodec.isValidHeaderText(getDisplayName(), false)) {
                // The display name is valid header text; format it directly.
                builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{getDisplayName()});
            } else {
                try {
                    AddressParser.appendEscaped(encodedDisplayName, builder);
                } catch (RuntimeException ex) {
                    // reset the builder and re-encode the display name.
                    builder = new TextBuilder();
                    encodedDisplayName = EncodedWordCodec.encodeIfNonAscii(displayName, displayNameEncoding, EncodedWordCodec.isUnicodeEncoding(displayNameEncoding));
                    AddressParser.appendEscaped(encodedDisplayName, builder);
                }
                builder.enclose(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            }
            // add the address.
            if (!StringHelper.isNullOrEmpty(address)) {
                if (!StringHelper.startsWith(address, "<")) {
                    builder.append(" <");
                } else {
                    builder.append(" ");
                }
                builder.append(getAddress());
                if (!StringHelper.endsWith(address, ">")) {
                    builder.append('>');
                }
            }
            encodedString = builder.toString();
        } else {
            encodedString = getAddress();
        }
        // header auto-encoding.
        if (!StringHelper.isNullOrEmpty(address) && containsNonAscii(address)) {
            TextBuilder encodedBuilder = new TextBuilder();
            AddressParser.appendEscaped(EncodedWordCodec.encodeIfNonAscii((StringHelper.isNullOrEmpty(getDisplayName())) ? (getAddress()) : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{getDisplayName(), getAddress()}), displayNameEncoding, EncodedWordCodec.isUnicodeEncoding(displayNameEncoding)), encodedBuilder);
            encodedString = encodedBuilder.toString();
        }
        return encodedString;
    }

    /** Parses the specified string and normalizes it. */
    private void parseAndNormalize(String s) {
        // parse the e-mail address.
        parseAddressLine(s, false);
        // normalize the display name, if present.
        normalizeDisplayName();
    }

    /** Normalizes the display name, if present. */
    private void normalizeDisplayName() {
        // strip surrounding quotes and whitespace.
        if (!StringHelper.isNullOrEmpty(displayName)) {
            if (displayName.length() > 1 && displayName.charAt(0) == '\"' && displayName.charAt(displayName.length() - 1) == '\"') {
                displayName = StringHelper.substring(displayName, 1, displayName.length() - 2);
            }
            displayName = StringHelper.trim(displayName);
        }
        // re-set the encoded display name.
        if (!StringHelper.isNullOrEmpty(displayName)) {
            if (EncodedWordCodec.isValidHeaderText(displayName, false) && displayNameEncoding == null) {
                encodedDisplayName = displayName;
            } else {
                if (displayNameEncoding == null) {
                    displayNameEncoding = EncodingHelper.getEncoding(EncodedWordCodec.defaultCharset);
                }
                encodedDisplayName = EncodedWordCodec
                        .encodeIfNonAscii(displayName, displayNameEncoding, EncodedWordCodec.isUnicodeEncoding(displayNameEncoding));
            }
        }
    }

    /** Checks specified string for non-ascii characters. */
    private boolean containsNonAscii(String s) {
        for (int i = 0; i < s.length(); ++i) {
            if (AddressParser.isNonAscii(s.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Splits the specified address into parts. */
    private void splitAddress(String s) {
        if (s == null) {
            return;
        }
        // Check for the left user delimiter.
        int pos = StringHelper.indexOf(s, '@');
        if (pos > -1) {
            user = StringHelper.substring(s, 0, pos);
            host = StringHelper.substring(s, pos + 1);
        }
    }

    /** Parses the address string to determine the e-mail address and display name. */
    private void parseAddressLine(String addr, boolean ignoreSmtpCheck) {
        // initialize.
        int pos = 0;
        String displayName = null;
        pos = StringHelper.indexOf(addr, '<');
        if (pos >= 0) {
            if (pos > 0) {
                // A display name has been provided.
                displayName = StringHelper.substring(addr, 0, pos - 1);
            }
            // Keep the address part starting at the '<' character.
            addr = StringHelper.substring(addr, pos);
        } else if (StringHelper.startsWith(addr, "\"")) {
            // double quoted part is the displayName.
            pos = StringHelper.indexOf(addr, '"', 1);
            // check if dq is followed by space or extra address.
            if (pos < addr.length() - 1 && addr.charAt(pos + 1) == ' ') {
                // strip quotes.
                displayName = StringHelper.substring(addr, 1, pos - 1);
                // Move past the closing quote and the space.
                addr = StringHelper.substring(addr, pos + 2);
            }
        }
        // re-set the display name.
        if (StringHelper.isNullOrEmpty(this.displayName)) {
            this.displayName = displayName;
        }
        // Attempt to parse the e-mail address.
        if (!ignoreSmtpCheck) {
            // validate quotes in displayname.
            validateQuotes(this.displayName);
            // Reject leading, trailing or double dots and a missing at-sign.
            if (StringHelper.startsWith(addr, ".") || // check if starts with dot
                    StringHelper.endsWith(addr, ".") || // check if ends with dot
                    StringHelper.contains(addr, "..") || // check if contains double dot
                    !StringHelper.contains(addr, "@")) // ensure at-sign exists.
            {
                throw new FormatException("The specified string is not in the form required for an e-mail address.");
            }
            // parse the address.
            int[] positionRef = new int[] { 0 };
            String[] encodedNameRef = new String[] { encodedDisplayName };
            this.address = AddressParser.parseAddress(addr, positionRef, encodedNameRef);
            pos = positionRef[0];
            encodedDisplayName = encodedNameRef[0];
        } else {
            // skip validation, just store in the address.
            this.address = addr;
        }
        // Extract the host and user information.
        splitAddress(this.address);
    }

    /** Validate quotes in display name. */
    private void validateQuotes(String str) {
        if (StringHelper.isNullOrEmpty(str)) {
            return;
        }
        str = StringHelper.trim(str);
        for (int pos = 0; pos < str.length(); pos++) {
            // check if contains neutralized chars.
            if (str.charAt(pos) == '\\') {
                pos++; // increment the position.
                if (str.charAt(pos) == '\\' || str.charAt(pos) == '"') {
                    // it's fine.
                    continue;
                }
            }
            // check if contains unneutralized chars.
            if (str.charAt(pos) == '\\' || str.charAt(pos) == '\"') {
                // check if valid position (not at start or end).
                if (pos > 0 && pos < str.length() - 1) {
                    // check if this is pattern of end-quote before @ sign.
                    if (pos < str.length() - 1 && str.charAt(0) == '"' && str.charAt(pos) == '"' && str.charAt(pos + 1) == '@') {
                        // This pattern is allowed.
                        continue;
                    }
                    // invalid quote.
                    throw new FormatException("The specified string is not in the form required for an e-mail address.");
                }
            }
        }
    }

    /** Builds the e-mail address from the parts. */
    private void buildAddress() {
        if (user == null || host == null) {
            return;
        }
        TextBuilder builder = new TextBuilder();
        AddressParser.appendEscaped(getUser(), builder);
        builder.append('@');
        AddressParser.appendDomain(getHost(), builder);
        address = builder.toString();
    }

    /** Maps a participation status value to its status code. */
    private static int toStatusCode(ProtocolKind value) {
        switch (participationMapper.indexOf(value.getValue())) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 0;
        }
    }

    /** Maps a status code to its participation status value. */
    private static HeaderField toStatusField(int value) {
        switch (value) {
            case 1:
                return ProtocolKind.second;
            case 2:
                return ProtocolKind.third;
            case 3:
                return ProtocolKind.fourth;
            case 4:
                return ProtocolKind.fifth;
            default:
                return ProtocolKind.first;
        }
    }

    /** Maps participation status values to their indices. */
    private static final LookupTable participationMapper = new LookupTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
}
