/*
 * Reads the first reply of a listing command into a count and a size. The reply text is tokenized,
 * its first token is skipped, and the next two tokens are parsed as longs. A reply of any type
 * other than 1 raises a Pop3Exception.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

class Pop3ListEntry extends Pop3ResultOperation {
    public Pop3ListEntry(ImapSession2 session)

    {
        super(zbnx.a(new byte[]{}), session);
    }

    private long size;

    public final long getSize() {
        return size;
    }

    private long count;

    public final long getCount() {
        return count;
    }

    @Override
    public void processResponses() {
        // Both values are reset so that a short reply leaves them at 0 rather than at an earlier
        // result.
        size = 0;
        count = 0;
        // When there are no replies, a new Pop3Response is used and its type decides the path
        // below.
        result = getReplies() != null && getReplies().length > 0 ? getReplies()[0] : new Pop3Response();

        if (getResult().getType() == 1) {
            final Pop3Tokenizer enumerator = new Pop3Tokenizer(getResult().getText());
            enumerator.hasNext();
            String[] m = new String[2];

            // The tokens are parsed only when exactly two are read. Tokens 3 and 1200 after the
            // first give count 3 and size 1200.
            if (2 == enumerator.readTokens(m.length, m)) {
                long[] counts = {count};
                NumberParser.parseLong(m[0], counts);
                count = counts[0];
                long[] sizes = {size};
                NumberParser.parseLong(m[1], sizes);
                size = sizes[0];
            }
        } else {
            // The message combines the command name and the reply text.
            throw new Pop3Exception(StringHelper
                    .format(zbnx.a(new byte[]{}), new Object[]{
                            getCommandName(), getResult().getText()}));
        }
    }
}
