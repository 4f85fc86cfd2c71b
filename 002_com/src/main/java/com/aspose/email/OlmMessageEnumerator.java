/*
 * Walks the messages of one folder in an OLM archive as a single-pass enumerator, with an optional
 * MailQuery filter and an optional limit. loadNextEntry moves the archive reader to the next
 * folder item, reads its data and parses it into a property table. advance then builds one
 * OlmMessageInfo for each child of that table and resolves the message's attachment keys to
 * archive entries. hasNext does all the advancing, while getCurrent and next only return the
 * message built last, so each element needs one hasNext call before next. Failures are reported to
 * the archive's callback when one is set and are rethrown otherwise.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.MailQueryBase;
import com.aspose.email.internal.xml.QueryTreeBuilder;
import com.aspose.email.internal.xml.QueryXmlWriter;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.MemoryStream;

class OlmMessageEnumerator implements IGenericEnumerable<OlmMessageInfo>, IGenericEnumerator {
    /**
     * entryIndex is the child position within propertyTable, and a limit of -1 means no cap.
     * returnedCount counts every entry that advance consumes, including entries that failed.
     */
    private int entryIndex = 0, startIndex = 0, limit = -1, returnedCount = 0;
    private OlmEntry currentEntry;
    private OlmMessageInfo current;
    private MailQuery query = null;
    private MailQueryBase queryFilter;
    private final OlmArchiveReader source;
    private OlmFolder folder;
    private byte[] messageData;
    private HtmlNode propertyTable;

    private OlmMessageEnumerator(OlmArchiveReader source) {
        this.source = source;

        byte[][] payload0 = {null};
        int res0 = PayloadReader.readPayload(this.source.getRootNode(), payload0);
        byte[] payload = payload0[0];
        // restricted mode caps the enumeration at 50 messages
        if (res0 == 1 || (res0 == 0 && LicenseVerifier.checkLicense() == 0)) {
            this.limit = 50;
        }
    }

    public OlmMessageEnumerator(OlmArchiveReader source, OlmFolder folder) {
        this(source);
        this.folder = folder;
    }

    public OlmMessageEnumerator(OlmArchiveReader source, OlmFolder folder, int startIndex, int limit) {
        this(source);
        this.folder = folder;
        this.startIndex = startIndex;
        // The caller's limit is used only when the base constructor has not already set the
        // 50-message cap, so the cap overrides any caller value, larger or smaller.
        if (this.limit == -1) {
            this.limit = limit;
        }
    }

    public OlmMessageEnumerator(OlmArchiveReader source, OlmFolder folder, MailQuery query) {
        this(source);
        this.folder = folder;
        this.query = query;

        if (query != null) {
            // The template is formatted with the same root and node names used for the XML below,
            // and parseFilter applies it to the tree the builder loads.
            String queryTemplateStr = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{TextConstants.queryRootName, TextConstants.queryNodeName});
            QueryTreeBuilder builder = new QueryTreeBuilder();

            MemoryStream filterXmlStream = new MemoryStream();
            try {
                QueryXmlWriter w = QueryXmlWriter.Create(filterXmlStream);

                // The query is written as XML inside the root element, flushed, rewound and loaded
                // into the builder before the writer is closed. The memory stream is disposed in
                // the finally block even if writing fails.
                w.writeStartElement(TextConstants.queryRootName);
                query.writeXml(w);
                w.writeEndElement();

                w.flush();
                filterXmlStream.seek(0L, 0);
                builder.load(filterXmlStream);
                w.close();
            } finally {
                if (filterXmlStream != null) {
                    filterXmlStream.dispose();
                }
            }
            queryFilter = builder.parseFilter(queryTemplateStr);
        }
    }

    @Override
    public final void dispose() {

    }

    @Override
    public final boolean hasNext() {
        // Every call moves forward. With a filter, non-matching messages are skipped, but they
        // still count toward the limit.
        if (queryFilter == null) {
            return advance();
        }
        while (advance()) {
            if (current.matchesFilter(queryFilter)) {
                return true;
            }
        }
        return false;
    }

    private boolean advance() {
        // Stays on the current property table while it has children left, and only then loads the
        // next folder item.
        while (this.propertyTable != null && this.propertyTable.getChildren().size() > this.entryIndex || this.loadNextEntry()) {
            try {
                this.current = new OlmMessageInfo(this.currentEntry, this.entryIndex, this.propertyTable, this.messageData);
            } catch (RuntimeException ex) {
                // Without a callback the failure propagates. With one, the failure is reported
                // under the table's name and the entry is skipped but still counted, so failed
                // entries also use up the limit.
                if (this.source.getCallback() == null) {
                    throw ex;
                }

                this.source.getCallback().report(this.source.buildError(1, ex), propertyTable.getName());
                entryIndex++;
                returnedCount++;
                continue;
            }

            if (this.current.hasAttachments()) {
                // Each attachment key that findEntry resolves is replaced by its archive entry;
                // keys it cannot resolve keep their current value.
                for (String k : new List<String>(this.current.getAttachments().getKeys())) {
                    OlmEntry atEntry = this.source.findEntry(k);
                    if (atEntry != null) {
                        this.current.getAttachments().set_Item(k, atEntry);
                    }
                }
            }

            entryIndex++;
            returnedCount++;
            if (this.limit == -1) {
                return true;
            }

            // With limit 50, the 50th message makes returnedCount 50 and returns true. The 51st
            // makes it 51 and returns false, which ends the walk even though current already holds
            // that 51st message.
            return this.returnedCount <= this.limit;
        }

        return false;
    }

    /**
     * Resets entryIndex to 0, then moves the archive forward until a folder item yields a property
     * table with at least one child. Returns false when the folder has no more items.
     */
    private boolean loadNextEntry() {
        // loop as long as there are folder items to advance through
        entryIndex = 0;

        while (this.source.advanceToFolderItem(this.folder, this.startIndex)) {
            BinaryResultException result = null;
            // A record that is not an OlmEntry leaves result null. The try block turns that into
            // an InvalidOperationException, so it goes through the same report-or-rethrow
            // handling.
            if (ObjectConverter.isInstanceOf(this.source.getCurrentRecord(), OlmEntry.class)) {
                this.currentEntry = (OlmEntry) this.source.getCurrentRecord();
                result = this.source.readEntryAt(this.currentEntry.getStartTicks(), 1);
            }

            if (result == null || result.error == null) {
                try {
                    if (result != null) {
                        this.messageData = result.getData();
                        propertyTable = (new HtmlParser(messageData)).parse();

                        // A table that is null or has no children is passed over, and the loop
                        // tries the next folder item.
                        if (propertyTable != null && propertyTable.getChildren().size() > 0) {
                            return true;
                        }
                    } else {
                        throw new InvalidOperationException();
                    }
                } catch (RuntimeException ex) {
                    if (this.source.getCallback() == null) {
                        throw ex;
                    }

                    this.source.getCallback().report(this.source.buildError(1, ex), result == null ? null : result.getErrorDetails());
                }
            } else {
                // A read error carried in the result is passed to the callback, and the loop moves
                // on to the next folder item.
                this.source.getCallback().report(result.error, result.getErrorDetails());
            }
        }

        return false;
    }

    @Override
    public final void reset() {
        // Restarting is not supported, so walking the folder again needs a new enumerator.
        throw new NotImplementedException();
    }

    public final OlmMessageInfo getCurrent() {
        return this.current;
    }

    @Override
    public final IGenericEnumerator<OlmMessageInfo> iterator() {
        // Returns this same object, so every iteration shares one position.
        return this;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        // Returns the message built by the last hasNext call, without advancing.
        return this.getCurrent();
    }
}
