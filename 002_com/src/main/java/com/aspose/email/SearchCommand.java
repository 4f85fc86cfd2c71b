/*
 * Builds a sort request by hand and writes it in one piece, then collects the matching message
 * positions. send writes the following in order: the tag, an optional prefix for UIDs, the command
 * name, and a parenthesized list of sort keys. The keys to sort by come first, followed by
 * reverse-only keys with a prefix. After the list come the charset and the search criteria.
 * processResponses turns each number on matching data lines into a MessageThreadResult, held
 * either as a unique id or as a message number according to the same UID setting.
 */
package com.aspose.email;

import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.List;

class SearchCommand extends ImapResponseCommand {
    /**
     * Throws AsposeNotSupportedException unless the session reports the sort extension; a null
     * report counts as unsupported. Null conditions are replaced by a default SortConditions.
     */
    public SearchCommand(ImapSession2 session2, SortConditions conditions)

    {
        super(zbnx.a(new byte[]{}), session2);

        if (getMailboxSession().isSortSupported() != null && getMailboxSession().isSortSupported()) {
            if (conditions == null) {
                conditions = new SortConditions();
            }

            this.conditions = conditions;
        } else {
            throw new AsposeNotSupportedException(
                    "'{0}' extension is not supported by server.",
                    ImapExtensionNames.SORT);
        }
    }

    @Override
    public void send() {
        final ByteWriter bw = new ByteWriter();

        bw.appendString(getTag());
        bw.append(' ');
        // When UIDs are requested, a prefix goes before the command name. processResponses then
        // stores each result as a unique id instead of a number.
        if (conditions.getUseUId()) {
            bw.appendString(zbnx.a(new byte[]{}));
        }

        bw.appendString(getCommandName());

        bw.append(' ');
        bw.append('(');

        int count = 0;
        // Each SortingKey value is tested as a bit against getSortBy. Matching keys are written
        // upper-cased, in enum order.
        for (int item : ObjectConverter
                .castTo(com.aspose.email.system.Enum.getValues(ObjectConverter.typeOf(SortingKey.class)), int[].class)) {
            if ((item & conditions.getSortBy()) > 0) {
                // count is shared by both loops, so only the very first key in the whole list has
                // no leading space.
                if (count++ > 0) {
                    bw.append(' ');
                }

                bw.appendString(
                        StringHelper.toUpperInvariant(EnumExtensions.toString(SortingKey.class, item)));
            }
        }

        for (int item : ObjectConverter
                .castTo(com.aspose.email.system.Enum.getValues(ObjectConverter.typeOf(SortingKey.class)), int[].class)) {
            // Keys set in getReverseBy but not in getSortBy get a prefix. A key set in both
            // appears only once, from the first loop, without the prefix.
            if ((item & conditions.getReverseBy()) > 0 && (
                    (item & conditions.getSortBy())) == 0) {
                if (count++ > 0) {
                    bw.append(' ');
                }

                bw.appendString(zbnx.a(new byte[]{}))
                        .appendString(StringHelper
                                .toUpperInvariant(EnumExtensions.toString(SortingKey.class, item)));
            }
        }

        bw.appendString(") ");

        // A null or blank charset falls back to the charset name of the session's default
        // encoding.
        String charset = conditions.getCharset() != null ? conditions.getCharset() : "";
        bw.appendString(StringHelper.trim(charset).length() > 0
                ? conditions.getCharset()
                : getMailboxSession().getDefaultEncoding().getCharsetName()).append(' ');

        String criteria = "";
        String text = conditions.getText() != null ? conditions.getText() : "";
        // The text criterion is added only when the text is not blank after trimming.
        if (StringHelper.trim(text).length() > 0) {
            criteria += StringHelper.format(zbnx.a(new byte[]{}), new Object[]{conditions.getText()});
        }

        if (conditions.getSince() != null) {
            // The since date is formatted with the invariant culture so the request does not
            // depend on the machine's locale.
            criteria += StringHelper.concat(new String[]{zbnx.a(new byte[]{}),
                    conditions.getSinceInternal().toString(zbnx.a(new byte[]{}),
                            com.aspose.email.internal.m.CultureInfo.getInvariantCulture())});
        }

        criteria = criteria != null ? criteria : "";
        // When no criterion was added, a fixed default criterion is written, so the request always
        // ends with one.
        if (StringHelper.trim(criteria).length() == 0) {
            criteria = zbnx.a(new byte[]{});
        }

        bw.appendString(StringHelper.trim(criteria));

        // The whole command is built in memory, written with a single transport call, and only
        // then marked as sent.
        bw.appendString(terminator);
        getTransport().write(bw.toByteArray());

        setSent(true);
    }

    private final SortConditions conditions;

    @Override
    public void processResponses() {
        super.processResponses();
        // Cleared on each run, so the results reflect only the latest responses.
        results.clear();
        for (ImapFetchResult response : getResponses()) {
            if (response.getIndex() == 1
                    && StringHelper.startsWith(response.getPath(),
                    zbnx.a(new byte[]{}))) {
                // The line is split on spaces (char 32), and tokens from index 2 on are positions.
                // Tokens A, B, 4 and 7 give two results, for 4 and 7.
                String[] tokens = StringHelper.split(response.getPath(), (char) 32);
                String item = null;
                for (int index = 2; index < tokens.length; index++) {
                    item = tokens[index];
                    item = item != null ? item : "";
                    String position = StringHelper.trim(item);

                    MessageThreadResult mtr = new MessageThreadResult();
                    mtr.setUseUId(conditions.getUseUId());

                    // Unique ids are kept as trimmed text, and message numbers are parsed to int.
                    if (mtr.getUseUId()) {
                        mtr.setUniqueId(position);
                    } else {
                        mtr.setMessageId(IntFormatter.parse(position));
                    }

                    results.addItem(mtr);
                }
            }
        }
    }

    /**
     * Owned by the command and returned directly, so callers hold the same list that the next
     * processResponses clears.
     */
    private final List<MessageThreadResult> results = new List<MessageThreadResult>();

    public final List<MessageThreadResult> getResults() {
        return results;
    }
}
