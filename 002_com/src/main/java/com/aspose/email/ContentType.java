/*
 * Holds a Content-Type header value as a media type, a subtype and a parameter dictionary, plus a
 * cached text form. The public constructor cleans the input and hands it to parse, which reads the
 * type and subtype tokens with AddressParser.readToken and passes the rest to the dictionary's
 * parseParameters. The setters either mark the object dirty or change the tracking dictionary.
 * toString rebuilds the cached text only when none exists or needsRebuild reports a change, then
 * clears both change flags. equals and hashCode both work from toString, so they always see the
 * rebuilt text.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;

/**
 * 
 * Represents the value of the Content-Type header field.
 */
public class ContentType {
    /**
     * Parse replaces this with a new dictionary; its modified flag feeds needsRebuild.
     */
    TrackingStringDictionary parameters;
    private static final String defaultValue = StringDecoder.decode(new byte[] {});
    private String mediaType;
    private String subType;
    private boolean dirty;
    /**
     * Cached header text: parse sets it to the cleaned input, and toString replaces it with the
     * rebuilt form.
     */
    private String rawValue;
    private boolean nameEncoded;
    /**
     * Only the package constructor sets this; copy leaves it false.
     */
    private boolean createdManually;

    public ContentType() {
        this(defaultValue);
    }
    public ContentType(String contentType) {
        if (contentType == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        // Removing CR, LF and tab before trimming turns a folded header into one line, e.g.
        // "text/plain;\r\n\tcharset=x" becomes "text/plain;charset=x".
        contentType = StringHelper.trim(StringHelper.replace(StringHelper.replace(StringHelper.replace(contentType, "\r", StringHelper.EMPTY), "\n", StringHelper.EMPTY), "\t", StringHelper.EMPTY));
        if (StringHelper.endsWith(contentType, ";"))
            contentType = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { contentType });
        // Set before parsing so the first toString rebuilds the text instead of returning the
        // cleaned input as it is.
        dirty = true;
        parse(contentType);
        // When the type, subtype and one parameter value all match fixed values, that parameter is
        // removed from the dictionary.
        if (StringDecoder.decode(new byte[] {}).equals(mediaType) && StringDecoder.decode(new byte[] {}).equals(subType) && parameters != null && StringDecoder.decode(new byte[] {}).equals(parameters.get_Item(StringDecoder.decode(new byte[] {}))))
            parameters.remove(StringDecoder.decode(new byte[] {}));
        // If no subtype was parsed, the lowercased media type is looked up in typeMap: indexes 0
        // and 1 get fixed subtypes, and any other type keeps the empty subtype.
        if (StringHelper.isNullOrEmpty(subType)) {
            String mediaType = this.mediaType;
            if (mediaType == null) {
                mediaType = "";
            }
            switch (typeMap.indexOf(StringHelper.toLowerInvariant(mediaType))) {
                case 0:
                    subType = StringDecoder.decode(new byte[] {});
                    break;

                case 1:
                    subType = StringDecoder.decode(new byte[] {});
                    break;

            }
        }
    }

    /**
     * Full parsing happens first; the flag is recorded afterwards.
     */
    ContentType(String contentType, boolean createdManually) {
        this(contentType);
        this.createdManually = createdManually;
    }

    public final String getBoundary() {
        return getParameters().get_Item(StringDecoder.decode(new byte[] {}));
    }

    /**
     * A null or empty value removes the parameter rather than storing an empty value; setCharSet
     * works the same way.
     */
    public final void setBoundary(String value) {
        if (StringHelper.isNullOrEmpty(value)) 
            getParameters().remove(StringDecoder.decode(new byte[] {}));
        else 
            getParameters().set_Item(StringDecoder.decode(new byte[] {}), value);
    }

    public final String getCharSet() {
        return getParameters().get_Item(StringDecoder.decode(new byte[] {}));
    }

    public final void setCharSet(String value) {
        if (StringHelper.isNullOrEmpty(value)) 
            getParameters().remove(StringDecoder.decode(new byte[] {}));
        else 
            getParameters().set_Item(StringDecoder.decode(new byte[] {}), value);
    }

    public final String getMediaType() {
        return StringHelper.concat(new String[] { mediaType, "/", subType });
    }

    public final void setMediaType(String value) {
        if (value == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        if (StringHelper.areEqual(value, StringHelper.EMPTY))
            throw new ArgumentException("This property cannot be set to an empty string.", StringDecoder.decode(new byte[] {}));
        // A one-element array serves as an in/out cursor, and readToken advances it past the token
        // it reads.
        int[] i = new int[] { 0 };
        mediaType = AddressParser.readToken(value, i, null);
        int index = i[0];
        // The type token must be non-empty and followed at once by '/'; index++ steps past the
        // slash, so for "text/html" the type is "text" and index goes from 4 to 5.
        if (mediaType.length() == 0 || index >= value.length() || value.charAt(index++) != '/')
            throw new FormatException("The specified media type is invalid.");
        i[0] = index;
        subType = AddressParser.readToken(value, i, null);
        index = i[0];
        // The subtype must be non-empty and must reach the end of the value; any character left
        // after it makes the value invalid.
        if (subType.length() == 0 || index < value.length())
            throw new FormatException("The specified media type is invalid.");
        // Clearing nameEncoded together with setting dirty makes the next toString rebuild.
        dirty = true;
        nameEncoded = false;
    }

    public final String getName() {
        // Falls back to ParameterHelper.getMatchingValues over the dictionary when the direct
        // parameter is absent; an encoded-word result is decoded before it is returned.
        String name = getParameters().get_Item(StringDecoder.decode(new byte[] {}));
        if (name == null)
            name = ParameterHelper.getMatchingValues(StringDecoder.decode(new byte[] {}), getParameters());
        String nameValue = name;
        if (EncodedWordHelper.isEncodedWord(nameValue))
            return EncodedWordHelper.decodeWords(nameValue);
        return nameValue;
    }

    public final void setName(String value) {
        // Text that is valid as a header is stored as is; any other text is stored as encoded
        // words, using the encoding from EncodingHelper for EncodedWordHelper.emptyString.
        if (StringHelper.isNullOrEmpty(value))
            getParameters().remove(StringDecoder.decode(new byte[] {}));
        else if (EncodedWordHelper.isValidHeaderText(value, true))
            getParameters().set_Item(StringDecoder.decode(new byte[] {}), value);
        else {
            TextEncoding encoding = EncodingHelper.getEncoding(EncodedWordHelper.emptyString);
            getParameters().set_Item(StringDecoder.decode(new byte[] {}), EncodedWordHelper.encodeWords(value, encoding, EncodedWordHelper.isUnicodeEncoding(encoding)));
        }
    }

    public final TrackingStringDictionary getParameters() {
        // The dictionary is created lazily only when neither a dictionary nor cached text exists.
        if (parameters == null && rawValue == null)
            parameters = new TrackingStringDictionary();
        return parameters;
    }

    final boolean needsRebuild() {
        // The text is stale if a setter marked it dirty or a parameter changed since the last
        // parse or rebuild.
        return dirty || (parameters != null && parameters.isModified());
    }

    final boolean isCreatedManually() {
        return createdManually;
    }

    public String toString() {
        if (rawValue == null || needsRebuild()) {
            TextBuilder textBuilder = new TextBuilder();
            textBuilder.append(mediaType);
            textBuilder.append('/');
            textBuilder.append(subType);
            // Each parameter is appended as "; key=value" in the dictionary's key order.
            for (String key : getParameters().keyList()) {
                textBuilder.append("; ");
                textBuilder.append(key);
                textBuilder.append('=');
                try {
                    String value = parameters.get_Item(key);
                    // Values that are valid header text are quoted by
                    // AddressParser.appendQuotedString; other values, such as encoded words, are
                    // appended raw.
                    if (EncodedWordHelper.isValidHeaderText(value, true))
                        AddressParser.appendQuotedString(value, textBuilder);
                    else
                        textBuilder.append(value);
                } catch (FormatException defaultValue) {
                }
            }
            // Caching the text and clearing both flags makes later calls return the same string
            // without rebuilding.
            rawValue = textBuilder.toString();
            dirty = false;
            parameters.setModified(false);
            nameEncoded = false;
        }
        return rawValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        // Compares the rendered text of both objects with StringHelper.compare mode 5, so the
        // other object is judged only by its toString.
        return StringHelper.compare(this.toString(), obj.toString(), (short) 5) == 0;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    final ContentType copy() {
        // The no-argument constructor parses the default value and gives the copy its own
        // dictionary; parameters are then copied key by key, so the two objects do not share one.
        ContentType contentType = new ContentType();
        contentType.mediaType = mediaType;
        contentType.subType = subType;
        contentType.rawValue = rawValue;
        contentType.dirty = dirty;
        contentType.nameEncoded = nameEncoded;
        for (String key : parameters.keyList())
            contentType.parameters.set_Item(key, parameters.get_Item(key));
        return contentType;
    }

    private void parse(String rawValue) {
        int index = 0;
        boolean expected = false;
        // Each parse starts from a fresh dictionary, which drops any earlier parameters.
        parameters = new TrackingStringDictionary();
        try {
            this.rawValue = rawValue;
            int[] i = new int[] { index };
            mediaType = AddressParser.readToken(rawValue, i, null);
            index = i[0];
            subType = null;
            // The subtype becomes empty when the type is missing, the input ends, the next
            // character is ';' or it is not '/'. Because of short-circuiting, index moves only
            // past a real slash. For "text;a=b", index stays at 4 and parameters are parsed from
            // there.
            if (StringHelper.isNullOrEmpty(mediaType) || index >= rawValue.length() || rawValue.charAt(index) == ';' || rawValue.charAt(index++) != '/')
                subType = StringHelper.EMPTY;
            if (subType == null) {
                i[0] = index;
                subType = AddressParser.readToken(rawValue, i, null);
                index = i[0];
                // A slash followed by no subtype token sets expected, so no parameters are parsed.
                if (StringHelper.isNullOrEmpty(subType))
                    expected = true;
            }
            if (!expected)
                parameters.parseParameters(rawValue, index);
            // Parsed parameters are not counted as a change, so needsRebuild depends only on dirty
            // after parsing.
            parameters.setModified(false);
        } catch (FormatException defaultValue) {
        }
    }

    /**
     * Two entries, matched against the lowercased media type by indexes 0 and 1 in the
     * constructor.
     */
    private static final LookupTable typeMap = new LookupTable(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
}
