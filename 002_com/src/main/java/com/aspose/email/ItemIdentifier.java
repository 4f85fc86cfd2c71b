/*
 * Holds the parts of an item identifier (type, store id, path, folder, index and suffix) and turns
 * them into two string forms. toString joins the present parts with colons, for reading.
 * toEncodedString writes a header of the type, the field lengths and the index, then the fields
 * back to back, and encodes the result with BinaryEncoder. parse undoes that, using the lengths to
 * cut fields out of the tail, so field text may itself hold colons. setPath unwraps a path that
 * starts with a decoded prefix and records this in pathEncoded, so getEncodedPath can wrap it
 * again.
 */
package com.aspose.email;

import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;

class ItemIdentifier
{
    private String storeId;
    private int type;
    private String folder;
    private String path;
    private String suffix;
    /**
     * True when setPath stripped the wrapper, telling getEncodedPath to restore it.
     */
    private boolean pathEncoded;
    private int index = 0;

    public ItemIdentifier(int type, String storeId, String path, String folder, int index, String suffix)
    {
        this.type = type;
        this.storeId = storeId;
        setPath(path);
        this.folder = folder;
        this.index = index;
        this.suffix = suffix;
    }

    public final String getStoreId()
    {
        return storeId;
    }

    public String getSuffix()
    {
        return suffix;
    }

    public int getIndex()
    {
        return index;
    }

    public final int getType()
    {
        return this.type;
    }

    public final String getEncodedPath()
    {
        if (getPath() == null) return null;

        return (this.pathEncoded) ? StringHelper.concat(new String[] { TextDecoder.decode(new byte[] {}), getPath(), "\"" }) : getPath();
    }

    final void setPath(String value)
    {
        // Null and blank values both end with path null and pathEncoded false.
        String path = (value == null) ? "" : value;
        if (StringHelper.trim(path).length() > 0)
        {
            if (StringHelper.startsWith(value, TextDecoder.decode(new byte[] {})))
            {
                // Drops the first four characters, then the last one; a 10-character value leaves
                // a 5-character path.
                path = StringHelper.remove(value, 0, 4);
                this.path = StringHelper.remove(path, (int)((path.length()) - (1)), 1);
                this.pathEncoded = true;
            }
            else
            {
                this.path = value;
                this.pathEncoded = false;
            }
        }
        else
        {
            this.path = null;
            this.pathEncoded = false;
        }
    }

    public final String getPath()
    {
        return this.path;
    }

    public final String getFolder()
    {
        return this.folder;
    }

    @Override
    public String toString()
    {
        TextBuilder textBuilder = new TextBuilder();
        textBuilder.appendInt(getType());

        if (!StringHelper.isNullOrEmpty(getStoreId()))
        {
            textBuilder.append(":").append(getStoreId());
        }
        if (!StringHelper.isNullOrEmpty(getEncodedPath()))
        {
            textBuilder.append(":").append(getEncodedPath());
        }
        if (!StringHelper.isNullOrEmpty(getFolder()))
        {
            textBuilder.append(":").append(getFolder());
        }
        if (getIndex() != 0)
        {
            textBuilder.append(":").appendInt(getIndex());
        }
        // The suffix is shown only with a nonzero index, matching toEncodedString, which writes
        // suffix length 0 when the index is 0.
        if ((getIndex() != 0) && (!StringHelper.isNullOrEmpty(getSuffix())))
        {
            textBuilder.append(":").append(getSuffix());
        }

        return textBuilder.toString();
    }

    public final String toEncodedString()
    {        
        TextBuilder textBuilder = new TextBuilder();
        // Example: type 2, store id "abc", no path, folder "f", index 0 gives "2:3:0:1:0:0:abcf"
        // before encoding.
        textBuilder.appendInt(getType()).append(":").appendInt((StringHelper.isNullOrEmpty(getStoreId()))? 0 : getStoreId().length()).append(":").appendInt((StringHelper.isNullOrEmpty(getEncodedPath())) ? 0 : getEncodedPath().length())
                .append(":").appendInt((StringHelper.isNullOrEmpty(getFolder())) ? 0 : getFolder().length()).append(":").appendInt(getIndex()).append(":");
        textBuilder.appendInt((getIndex() == 0) || (StringHelper.isNullOrEmpty(getSuffix()))? 0 : getSuffix().length());

        textBuilder.append(":").append(StringHelper.isNullOrEmpty(getStoreId())? "" : getStoreId()).append(StringHelper.isNullOrEmpty(getEncodedPath())? "" : getEncodedPath())
            .append(StringHelper.isNullOrEmpty(getFolder()) ? "" : getFolder()).append((getIndex() == 0) || (StringHelper.isNullOrEmpty(getSuffix()))? "" : getSuffix());

        String value = textBuilder.toString();
        // parse decodes with the same TextEncoding.getDefault(), so both ends must run with the
        // same default encoding.
        return BinaryEncoder.encode(TextEncoding.getDefault().getBytes(value));
    }

    public static ItemIdentifier parse(String data)
    {
        String lf = (data == null) ? "" : data;
        // Null or whitespace-only input returns null instead of throwing.
        if (((String)"").equals(StringHelper.trim(lf))) return null;

        byte[] bytes = BinaryEncoder.decode(data);
        String text = TextEncoding.getDefault().getString(bytes);
        String[] parts = StringHelper.split(text, ':');
        if ((parts.length)< 6) throw new AsposeInvalidDataException("Invalid data structure: '{0}'", data);

        // the header holds the type, the lengths of the text fields and the index
        int type = BinaryEncoder.parseInt(parts[0]);
        int storeIdLength = BinaryEncoder.parseInt(parts[1]);
        int pathLength = BinaryEncoder.parseInt(parts[2]);
        int folderLength = BinaryEncoder.parseInt(parts[3]);
        int index = BinaryEncoder.parseInt(parts[4]);
        int suffixLength = BinaryEncoder.parseInt(parts[5]);

        // Six header parts plus six colons; for "2:3:0:1:0:0:abcf" the offset is 12, so storeId is
        // "abc" and folder, at offset 15 with length 1, is "f".
        int offset = (parts[0].length()) + (parts[1].length()) + (parts[2].length()) + (parts[3].length()) + (parts[4].length()) + (parts[5].length()) + (6);
        String storeId = StringHelper.substring(text, offset, storeIdLength);
        String path = StringHelper.substring(text, offset + (storeIdLength), pathLength);
        String folder = StringHelper.substring(text, offset + (storeIdLength) + (pathLength), folderLength);
        String suffix = StringHelper.substring(text, offset + (storeIdLength) + (pathLength) + (folderLength), suffixLength);

        // The path goes back through setPath, so a wrapped path from getEncodedPath is unwrapped
        // again; missing store id or folder come back as empty strings, not null.
        return new ItemIdentifier(type, storeId, path, folder, index, suffix);
    }

    /**
     * Just calls parse, so it returns and throws exactly what parse does.
     */
    public static ItemIdentifier parseLenient(String id)
    {
        return parse(id);
    }

    public static String serialize(ItemIdentifier identifier)
    {
        return (identifier == null) ? null : identifier.toEncodedString();
    }
}
