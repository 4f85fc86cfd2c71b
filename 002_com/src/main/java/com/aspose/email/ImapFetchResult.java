/*
 * Holds one fetched item from an IMAP response: a key, an index, a count, a label, a path string
 * and a list of byte-array segments. The constructors fill the fields and the rest of the class
 * only reads them. createTokenizer feeds the path into ImapTokenEnumerator for further parsing,
 * and toString returns the label.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.system.collections.generic.List;

class ImapFetchResult
{
    private volatile String label;
    private volatile int count;
    private volatile TextEncoding encoder = TextEncoding.getDefault();
    /**
     * The no-argument constructor keeps this empty list; the other constructors replace it with
     * the list they are given.
     */
    private volatile List<byte[]> data = new List<byte[]>();
    private volatile String key;
    private volatile int index;
    private volatile String path;

    ImapFetchResult()
    {
    }

    ImapFetchResult(ImapFetchResult data)
    {
        // requireNonNull runs before any getter, so a null argument fails here. The segment list
        // is taken as it is, so both instances share one List object.
        this(ArgumentGuard.requireNonNull(data, zbnx.a(new byte[]{}))
                .getKey(), data.getIndex(), data.getCount(), data.getLabel(), data.getPath(), data.getData());
    }

    ImapFetchResult(String key, int index, int count, String label, String path, List<byte[]> segments)
    {
        this.key = key;
        this.index = index;
        this.count = count;
        this.label = label;
        this.path = path;
        data = segments;
    }

    final String getLabel()
    {
        return label;
    }

    final String getPath()
    {
        return path;
    }

    final int getCount()
    {
        return count;
    }

    final String getKey()
    {
        return key;
    }

    final int getIndex()
    {
        return index;
    }

    public final List<byte[]> getData()
    {
        return data;
    }

    final ImapTokenEnumerator createTokenizer()
    {
        return new ImapTokenEnumerator(getPath());
    }

    @Override
    public String toString()
    {
        return getLabel();
    }
}
