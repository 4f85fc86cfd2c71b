/*
 * Lists the messages of an IMAP folder, or of a folder and its subfolders, and stores them as the
 * command's result. Which fields the constructor set decides the path execute takes. The first
 * three paths run a single fetch on an explicit range, number list, UID list or batch and return
 * at once. The general path gathers folders, then lists them either one by one on this connection
 * with listMessages or over pooled connections with listMessagesParallel, sorts by sequence number
 * and reselects the folder that was selected on entry. When a MailQuery is given,
 * buildSearchConditions turns its XML form into search pieces for ImapSearchCommand, and
 * matchesQuery checks each fetched message against the same tree.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.DateFormatProvider;
import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.internal.lang.BooleanHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.text.EncodingRaw;
import com.aspose.email.ReaderContext;
import com.aspose.email.internal.threading.WaitEvent;
import com.aspose.email.internal.threading.WorkCallback;
import com.aspose.email.internal.threading.WorkQueue;
import com.aspose.email.MailQueryBase;
import com.aspose.email.internal.xml.XmlAttributeNode;
import com.aspose.email.internal.xml.XmlQueryDocument;
import com.aspose.email.internal.xml.XmlStreamWriter;
import com.aspose.email.system.Array;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.Comparison;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;

class ImapMessageListCommand extends ImapCommandBase {
    /**
     * Folder to list. When it is null or only whitespace, execute uses the already selected
     * folder, else the server root when recursive is set, else the inbox.
     */
    protected String folderName = null;
    protected MailQuery query = null;
    /**
     * Cap on the number of messages gathered. In the general path any value below 1 becomes
     * Long.MAX_VALUE, which also makes a recursive listing eligible for the parallel path.
     */
    protected long maxMessages = 0;
    /**
     * Passed unchanged as the third argument of every ImapFetchCommand built here. The uidSet and
     * sequenceNumber constructors store their maxMessages argument in this field.
     */
    protected long startOffset = 0;
    /**
     * When set, the subfolders returned by ImapListCommand join the listing, and a folder resolved
     * from no name falls back to the server root.
     */
    protected boolean recursive = false;
    protected Iterable<String> itemNames = null;
    /**
     * A value above zero selects the range fetch path in execute. That path returns before the
     * sorting and the reselection of the entry folder.
     */
    protected long sequenceNumber = 0;
    /**
     * Non-null selects the same early path as sequenceNumber, but sequenceNumber is checked first
     * when both are set.
     */
    protected String uidSet = null;
    /**
     * Direction for the final sort and for the UID sort of search results. It also decides whether
     * listMessages reads windows from the lowest or the highest sequence numbers.
     */
    protected boolean ascending = true;
    /**
     * Used only when it yields at least one item; an empty iterable falls through to the later
     * paths in execute.
     */
    protected Iterable<String> uidList = null;
    /**
     * Takes priority over uidList when both hold items.
     */
    protected Iterable<Integer> sequenceNumbers = null;
    /**
     * Boxed so that null means no batching. A value routes execute to the batch path, which
     * fetches 1..min(maxMessages, total) in batches of this size.
     */
    protected Integer batchSize = null;

    /**
     * Query listing with no stated limit: maxMessages stays 0, and execute later turns that into
     * no limit.
     */
    public ImapMessageListCommand(IConnection connection, String imapFolder, MailQuery query, long start, boolean recursive, Iterable<String> fetchItems, boolean ascending) {
        super(TextDecoder.decode(new byte[] {}), connection);
        this.folderName = imapFolder;
        this.query = query;
        this.recursive = recursive;
        this.startOffset = start;
        this.itemNames = fetchItems;
        this.ascending = ascending;
    }

    public ImapMessageListCommand(IConnection connection, String imapFolder, MailQuery query, long maxMessages, long start, Iterable<String> fetchItems, boolean ascending) {
        super(TextDecoder.decode(new byte[] {}), connection);
        this.folderName = imapFolder;
        this.query = query;
        this.maxMessages = maxMessages;
        this.startOffset = start;
        this.itemNames = fetchItems;
        this.ascending = ascending;
    }

    public ImapMessageListCommand(EmailClient client, String imapFolder, MailQuery query, long maxMessages, long start, Iterable<String> fetchItems, boolean ascending) {
        super(TextDecoder.decode(new byte[] {}), client);
        this.folderName = imapFolder;
        this.query = query;
        this.maxMessages = maxMessages;
        this.startOffset = start;
        this.itemNames = fetchItems;
        this.ascending = ascending;
    }

    public ImapMessageListCommand(IConnection connection, String imapFolder, long start, boolean recursive, Iterable<String> fetchItems, boolean ascending) {
        super(TextDecoder.decode(new byte[] {}), connection);
        this.folderName = imapFolder;
        this.startOffset = start;
        this.recursive = recursive;
        this.itemNames = fetchItems;
        this.ascending = ascending;
    }

    public ImapMessageListCommand(EmailClient client, String imapFolder, long start, boolean recursive, Iterable<String> fetchItems, boolean ascending) {
        super(TextDecoder.decode(new byte[] {}), client);
        this.folderName = imapFolder;
        this.startOffset = start;
        this.recursive = recursive;
        this.itemNames = fetchItems;
        this.ascending = ascending;
    }

    public ImapMessageListCommand(ImapSession2 session, String imapFolder, long start, boolean recursive, Iterable<String> fetchItems, boolean ascending) {
        super(TextDecoder.decode(new byte[] {}), session);
        this.folderName = imapFolder;
        this.startOffset = start;
        this.recursive = recursive;
        this.itemNames = fetchItems;
        this.ascending = ascending;
    }

    /**
     * The maxMessages argument goes into startOffset, not maxMessages, so the fetch receives it as
     * its offset argument.
     */
    public ImapMessageListCommand(IConnection connection, String uidSet, long maxMessages, Iterable<String> fetchItems, boolean ascending) {
        super(TextDecoder.decode(new byte[] {}), connection);
        this.startOffset = maxMessages;
        this.uidSet = uidSet;
        this.itemNames = fetchItems;
        this.ascending = ascending;
    }

    public ImapMessageListCommand(EmailClient client, String uidSet, long maxMessages, Iterable<String> fetchItems, boolean ascending) {
        super(TextDecoder.decode(new byte[] {}), client);
        this.startOffset = maxMessages;
        this.uidSet = uidSet;
        this.itemNames = fetchItems;
        this.ascending = ascending;
    }

    /**
     * The isUid flag is not stored; a non-empty uidList alone selects the UID list path.
     */
    public ImapMessageListCommand(IConnection connection, String imapFolder, Iterable<String> uidList, boolean isUid) {
        super(TextDecoder.decode(new byte[] {}), connection);
        this.folderName = imapFolder;
        this.uidList = uidList;
    }

    public ImapMessageListCommand(EmailClient client, String imapFolder, Iterable<String> uidList, boolean isUid) {
        super(TextDecoder.decode(new byte[] {}), client);
        this.folderName = imapFolder;
        this.uidList = uidList;
    }

    public ImapMessageListCommand(IConnection connection, int sequenceNumber, long maxMessages, Iterable<String> fetchItems, boolean ascending) {
        super(TextDecoder.decode(new byte[] {}), connection);
        this.startOffset = maxMessages;
        this.sequenceNumber = sequenceNumber;
        this.itemNames = fetchItems;
        this.ascending = ascending;
    }

    public ImapMessageListCommand(EmailClient client, int sequenceNumber, long maxMessages, Iterable<String> fetchItems, boolean ascending) {
        super(TextDecoder.decode(new byte[] {}), client);
        this.startOffset = maxMessages;
        this.sequenceNumber = sequenceNumber;
        this.itemNames = fetchItems;
        this.ascending = ascending;
    }

    /**
     * The trailing int is not stored; only the folder and the number list are kept.
     */
    public ImapMessageListCommand(IConnection connection, String imapFolder, Iterable<Integer> sequenceNumbers, int sequenceNumber) {
        super(TextDecoder.decode(new byte[] {}), connection);
        this.folderName = imapFolder;
        this.sequenceNumbers = sequenceNumbers;
    }

    public ImapMessageListCommand(EmailClient client, String imapFolder, Iterable<Integer> sequenceNumbers, int sequenceNumber) {
        super(TextDecoder.decode(new byte[] {}), client);
        this.folderName = imapFolder;
        this.sequenceNumbers = sequenceNumbers;
    }

    /**
     * Sets batchSize, which sends execute to the batch path; the folder is resolved the same way
     * as for the other constructors.
     */
    public ImapMessageListCommand(IConnection connection, String imapFolder, int batchSize, int maxMessages) {
        super(TextDecoder.decode(new byte[] {}), connection);
        this.folderName = imapFolder;
        this.batchSize = batchSize;
        this.maxMessages = maxMessages;
    }

    public ImapMessageListCommand(EmailClient client, String imapFolder, int batchSize, int maxMessages) {
        super(TextDecoder.decode(new byte[] {}), client);
        this.folderName = imapFolder;
        this.batchSize = batchSize;
        this.maxMessages = maxMessages;
    }

    /**
     * Tries four paths in fixed order, chosen by the fields that are set: sequenceNumber or
     * uidSet, then a non-empty number list or UID list, then batchSize, then the general listing.
     * The first three paths each select the target folder if needed, run one ImapFetchCommand and
     * set its messages unsorted. Only the general path sorts its result and restores the folder
     * selected on entry.
     */
    @Override
    void execute() {
        // Starts empty so that an unknown mode with errors suppressed still sets an empty result.
        List<ImapMessageInfo> messageList = new List<ImapMessageInfo>();

        ImapClientContext context = this.getResponse();

        String imapFolder = this.folderName != null ? this.folderName : "";

        // A blank name leaves folderInfo null, so the fallbacks below choose the folder.
        ImapFolderInfo folderInfo = "".equals(StringHelper.trim(imapFolder)) ? null
                : new ImapFolderInfo(this.folderName);
        // Captured before any selection runs, because the fetch operations below change the
        // context's selected folder. The end of the general path uses it to reselect that folder.
        ImapFolderInfo currentFolder = context.getSelectedFolder();
        if (folderInfo == null) {
            if (context.getSelectedFolder() == null) {
                if (recursive) {
                    // The root is marked unselectable, so listMessages skips it and lists only the
                    // subfolders that ImapListCommand adds.
                    folderInfo = new ImapFolderInfo(context.getServerInfo().getRootFolderName());
                    folderInfo.setSelectable(false);
                } else {
                    folderInfo = new ImapFolderInfo(ImapFolderInfo.IN_BOX);
                }
            } else {
                folderInfo = context.getSelectedFolder();
            }
        }

        if (this.sequenceNumber > 0 || this.uidSet != null) {
            // The folder is selected only when nothing is selected or the names differ under
            // comparison mode 3. This avoids a second selection of the folder that is already
            // open.
            if (context.getSelectedFolder() == null || !StringHelper.equalsWithComparison(folderInfo.getName(), context.getSelectedFolder().getName(), (short) 3)) {
                new ImapFolderFetchOperation(this, folderInfo.getName()).run();
            }

            // sequenceNumber wins when both it and uidSet are set.
            ImapFetchCommand fetchCommand = this.sequenceNumber > 0
                    ? new ImapFetchCommand(this, this.sequenceNumber, this.startOffset, this.itemNames)
                    : new ImapFetchCommand(this, this.uidSet, this.startOffset, this.itemNames);
            fetchCommand.setSuppressErrors(this.isErrorSuppressed());
            fetchCommand.run();
            // Returning here skips the sorting and the reselection of the folder that was selected
            // on entry.
            this.setResult(fetchCommand.getMessages());
            return;

        } else if ((this.sequenceNumbers != null && hasItems(this.sequenceNumbers))
                || (this.uidList != null && hasItems(this.uidList))) {
            // Reached only with a non-empty sequence-number list or UID list; empty lists fall
            // through to the batch and general paths. The folder is selected under the same rule
            // as the path above.
            if (context.getSelectedFolder() == null || !StringHelper.equalsWithComparison(folderInfo.getName(), context.getSelectedFolder().getName(), (short) 3)) {
                new ImapFolderFetchOperation(this, folderInfo.getName()).run();
            }

            // The number list is preferred when both lists hold items.
            ImapFetchCommand fetchCommand = this.sequenceNumbers != null
                    && hasItems(this.sequenceNumbers)
                            ? new ImapFetchCommand(this, this.sequenceNumbers, this.startOffset, this.itemNames, 1)
                            : new ImapFetchCommand(this, this.uidList, this.startOffset, this.itemNames, true);

            fetchCommand.setSuppressErrors(this.isErrorSuppressed());
            fetchCommand.run();
            this.setResult(fetchCommand.getMessages());
            return;
        } else if (this.batchSize != null) {

            // When the folder is already selected, FolderCommand2 supplies its information, cast
            // to ImapFolderInfo, without selecting again. Otherwise the selection updates the
            // context, and the context's selected folder gives the message count.
            ImapFolderInfo imapFolderToFetch = null;
            if (context.getSelectedFolder() != null && StringHelper.equalsWithComparison(folderInfo.getName(), context.getSelectedFolder().getName(), (short) 3)) {
                imapFolderToFetch = ObjectConverter.castAs(new FolderCommand2(this, folderInfo.getName()).run().getResult(),
                        ImapFolderInfo.class);
            } else {
                new ImapFolderFetchOperation(this, folderInfo.getName()).run();
                imapFolderToFetch = context.getSelectedFolder();
            }

            long start = 1;
            // Example: maxMessages 50 in a folder of 30 messages gives the range 1..30.
            // maxMessages is not normalized yet on this path, so 0 gives an end of 0.
            long end = this.maxMessages < imapFolderToFetch.getTotalMessageCount() ? this.maxMessages : imapFolderToFetch.getTotalMessageCount();

            ImapFetchCommand fetchCommand = new ImapFetchCommand(this, start, end, this.startOffset, this.batchSize.intValue());
            fetchCommand.setSuppressErrors(this.isErrorSuppressed());
            fetchCommand.run();
            this.setResult(fetchCommand.getMessages());
            return;
        }

        // Subfolders are added after the collection is built from the resolved folder.
        ImapFolderInfoCollection folders = new ImapFolderInfoCollection(folderInfo);
        if (this.recursive) {
            // Asks for the subfolders of the resolved folder with the recursive flag set; each
            // returned folder is listed like the first one.
            ImapListCommand listCommand = new ImapListCommand(this, null, folderInfo.getName(), true);
            listCommand.run();
            folders.addRange(listCommand.getFolders());
        }

        // Normalizing here lets listMessages compare counts against the limit without treating
        // zero specially.
        if (this.maxMessages < 1) {
            this.maxMessages = Long.MAX_VALUE;
        }

        if (this.sequenceNumber <= 0 && this.uidSet == null) {
            // Mode 0 lists in parallel only when there is no limit and subfolders are included;
            // the parallel children are built without a limit. Mode 1 always lists on this
            // connection. listMessagesParallel sets mode 1 on its child commands, so they never
            // fan out again.
            switch (this.getMode()) {
                case 0:
                    if (this.maxMessages >= Long.MAX_VALUE && this.recursive) {
                        messageList = listMessagesParallel(folders);
                    } else {
                        messageList = listMessages(context, folders);
                    }
                    break;
                case 1:
                    messageList = listMessages(context, folders);
                    break;
                default:
                    // With errors suppressed, an unknown mode leaves messageList empty and execute
                    // goes on to sort and set it.
                    if (!this.isErrorSuppressed()) {
                        throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", this.getMode());
                    }
            }
        }

        // Orders the merged list by sequence number. Equal numbers compare as 0, and that includes
        // messages from different folders that share a number. Example: 7, 3, 5 becomes 3, 5, 7
        // when ascending and 7, 5, 3 when descending.
        messageList.sort(new Comparison() {
            public int compare(ImapMessageInfo x, ImapMessageInfo y) {
                if (x.getSequenceNumber() == y.getSequenceNumber()) {
                    return 0;
                }
                if (ascending) {
                    return x.getSequenceNumber() > y.getSequenceNumber() ? 1 : -1;
                } else {
                    return x.getSequenceNumber() < y.getSequenceNumber() ? 1 : -1;
                }
            }

            @Override
            public int invoke(Object p1, Object p2) {
                return compare((ImapMessageInfo) p1, (ImapMessageInfo) p2);
            }
        });

        // Reselects the folder that was selected on entry, when it was selectable and is no longer
        // the selected one, so the connection is left as the caller had it.
        if (currentFolder != null && currentFolder.getName() != null && currentFolder.getSelectable()) {
            if (context.getSelectedFolder() == null || context.getSelectedFolder().getName() == null
                    || !StringHelper.equalsWithComparison(currentFolder.getName(), context.getSelectedFolder().getName(), (short) 3)) {
                new ImapFolderFetchOperation(this, currentFolder.getName()).run();
            }
        }

        // The list is wrapped into an ImapMessageInfoCollection, which is the result type that
        // listMessagesParallel casts child results to.
        this.setResult(ImapMessageInfoCollection.to_ImapMessageInfoCollection(messageList));
    }

    // Lists every folder on its own pooled connection and joins the results.
    final List<ImapMessageInfo> listMessagesParallel(final ImapFolderInfoCollection folders) {
        // Filled only after every child command has finished, so a return on timeout yields an
        // empty list.
        final List<ImapMessageInfo> messages = new List<ImapMessageInfo>();

        // Keyed by context id; the background task in the finally block releases every context
        // stored here.
        final Dictionary<Integer, ImapClientContext> connectionPool = new Dictionary<Integer, ImapClientContext>();
        // Example: 5 folders with a maximum of 3 connections acquire 3 contexts. The other folders
        // wait until a context is returned.
        int connectionCount = folders.size() < this.getImapClient().getMaxConnections() ? folders.size()
                : this.getImapClient().getMaxConnections();
        final List<Integer> connectionPoolIndexes = new List<Integer>();

        final WaitEvent signal = new WaitEvent(false);
        List<IAsyncResult> asyncResults = new List<IAsyncResult>();
        try {
            for (int i = 0; i < connectionCount; i++) {
                final ImapClientContext state = ObjectConverter.castAs(this.getImapClient().acquireContext(false, null), ImapClientContext.class);
                connectionPool.addItem(state.getId(), state);
                // Ids also serve as the free list. The dispatch loop uses 0 to mean that no id was
                // free, so it relies on acquired contexts having non-zero ids.
                connectionPoolIndexes.addItem(state.getId());
            }

            for (ImapFolderInfo folder : folders) {
                int connectionIndex = 0;

                // Takes the first free id under the list's lock. When none is free, it waits for a
                // completion callback to signal, up to the command's timeout.
                while (connectionIndex == 0) {
                    synchronized (connectionPoolIndexes) {
                        if (connectionPoolIndexes.size() > 0) {
                            connectionIndex = connectionPoolIndexes.get_Item(0);
                            connectionPoolIndexes.removeAt(0);
                        }
                    }
                    if (connectionIndex == 0) {
                        // Reset before waiting so that an earlier signal does not end this wait at
                        // once. The callback sets the signal under the same lock after it returns
                        // its id.
                        signal.reset();
                        if (!signal.waitOne(this.getTimeout())) {
                            if (this.isErrorSuppressed()) {
                                // With errors suppressed, a timeout ends the listing quietly, and
                                // the finally block still releases the pooled contexts.
                                return messages;
                            }
                            throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.",
                                    this.getOperationName(), this.getTimeoutValue());
                        }
                    }
                }

                ImapClientContext connectionState = connectionPool.get_Item(connectionIndex);

                // Each child lists one folder, not recursively, on its own connection, with no
                // message limit and with this command's offset, items and direction.
                ImapMessageListCommand fetchCommand = null;
                if (this.query != null) {
                    fetchCommand = new ImapMessageListCommand(connectionState.getConnection(), folder.getName(),
                            this.query, this.startOffset, false, this.itemNames, this.ascending);
                } else {
                    fetchCommand = new ImapMessageListCommand(connectionState.getConnection(), folder.getName(),
                            this.startOffset, false, this.itemNames, this.ascending);
                }

                fetchCommand.setTimeout(this.getTimeout());
                fetchCommand.setErrorSuppressed(this.isErrorSuppressed());
                // Mode 1 keeps the child on its single connection, so it cannot start another
                // parallel listing.
                fetchCommand.setMode(1);
                // The connection id is passed as the async state. The callback puts it back on the
                // free list and wakes a dispatcher that is waiting.
                asyncResults.addItem(fetchCommand.beginExecute(new AsyncCallback() {
                    @Override
                    public void invoke(IAsyncResult ar) {
                        int index = ObjectConverter.unbox(ar.getAsyncState(), int.class).intValue();
                        synchronized (connectionPoolIndexes) {
                            connectionPoolIndexes.addItem(index);
                            signal.set();
                        }
                    }
                }, connectionIndex));
            }

            // Waits for each child in dispatch order and merges its messages. The cast requires
            // the async result to be the child command itself.
            for (IAsyncResult result : asyncResults) {
                ImapMessageListCommand command = (ImapMessageListCommand) result;
                command.endExecute();
                messages.addRange((ImapMessageInfoCollection) command.getResult());
            }
            return messages;
        } finally {
            // Pooled connections are released in the background.
            WorkQueue.enqueue(new WorkCallback() {
                @Override
                public void invoke(Object state) {
                    signal.close();
                    for (ImapClientContext connection : connectionPool.getValues()) {
                        try {
                            // Each release is tried on its own and its exceptions are dropped, so
                            // one failing release does not stop the others.
                            ImapMessageListCommand.this.getImapClient().releaseContexts(new int[] {connection.getId()});
                        } catch (RuntimeException e) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Walks the folders in order and gathers messages until the combined count reaches
     * maxMessages. Each selectable folder is refreshed or selected. Then it is either searched
     * with the query, with the matching UIDs fetched, or read in sequence-number windows that
     * follow the ascending flag.
     */
    final List<ImapMessageInfo> listMessages(ImapClientContext state, ImapFolderInfoCollection folders) {
        List<ImapMessageInfo> messages = new List<ImapMessageInfo>();
        for (ImapFolderInfo folder : folders) {
            // The count covers all folders, so later folders are skipped once earlier ones reach
            // the limit.
            if (messages.size() >= this.maxMessages) {
                break;
            }

            ImapFolderInfo curFolder = folder;
            // Skips the unselectable root that a recursive listing adds, and any folder whose
            // selection failed.
            if (!curFolder.getSelectable()) {
                continue;
            }

            // A folder that is already selected gets a status query for its current counts instead
            // of a new selection.
            if (state.getSelectedFolder() != null && StringHelper.equalsWithComparison(curFolder.getName(),
                    state.getSelectedFolder() == null ? "" : state.getSelectedFolder().getName(), (short) 3)) {
                FolderStatusCommand folderCommand = new FolderStatusCommand(this,
                        state.getSelectedFolder().getName());
                folderCommand.run();
                curFolder = folderCommand.getFolderInfo();
            } else {
                try {
                    new ImapFolderFetchOperation(this, curFolder.getName()).run();
                } catch (AsposeException e) {
                    // A folder that cannot be selected is marked unselectable and skipped, and the
                    // listing goes on with the next folder.
                    curFolder.setSelectable(false);
                    continue;
                }
            }

            if (this.query != null) {
                // The query becomes search pieces, and the server returns the UIDs that match
                // them.
                BufferHolder[] conditions = buildSearchConditions(this.query);
                ImapSearchCommand searchCommand = new ImapSearchCommand(this, conditions);
                searchCommand.run();
                List<Long> uids = searchCommand.getUids();
                // Sorting before truncation decides which UIDs are kept: ascending keeps the
                // lowest, descending the highest.
                uids.sort(new Comparison() {
                    public int compare(Long x, Long y) {
                        if (x.equals(y)) {
                            return 0;
                        }
                        if (ascending) {
                            return x.longValue() > y.longValue() ? 1 : -1;
                        } else {
                            return x.longValue() < y.longValue() ? 1 : -1;
                        }
                    }

                    @Override
                    public int invoke(Object p1, Object p2) {
                        return compare((Long) p1, (Long) p2);
                    }
                });
                if (uids.size() == 0) {
                    continue;
                }

                // Example: 10 matching UIDs with maxMessages 3 keep the first 3 after sorting.
                if (this.maxMessages > 0 && uids.size() > this.maxMessages) {
                    Long[] tmpUid = new Long[(int) this.maxMessages];
                    uids.copyTo(0, tmpUid, 0, (int) this.maxMessages);
                    uids.clear();
                    uids.addRange(Array.toGenericList(Array.boxing(tmpUid)));
                }

                ImapFetchCommand fetchCommand = new ImapFetchCommand(this, uids, this.startOffset, this.itemNames, 1);
                fetchCommand.setSuppressErrors(this.isErrorSuppressed());
                fetchCommand.run();

                ImapMessageInfoCollection tmpMessages = new ImapMessageInfoCollection();
                for (ImapMessageInfo message : fetchCommand.getMessages()) {
                    // Each fetched message is checked against the same query, and only messages
                    // that match are added.
                    if (this.matchesQuery(message, this.query)) {
                        messages.addItem(message);
                    }
                }
            } else {
                if (this.ascending) {
                    long start = 1;
                    // Example: 100 messages with maxMessages 10 give the first window 1..10. With
                    // no limit, the window covers the whole folder.
                    long end = this.maxMessages < curFolder.getTotalMessageCount() ? this.maxMessages : curFolder.getTotalMessageCount();

                    ImapFetchCommand fetchCommand = new ImapFetchCommand(this, start, end, this.startOffset, this.itemNames);
                    fetchCommand.setSuppressErrors(this.isErrorSuppressed());
                    fetchCommand.run();

                    messages.addRange(fetchCommand.getMessages());

                    // Tops up when a window returned fewer messages than needed. Example: 8 came
                    // back from 1..10, so 2 are needed and the next window is 11..13, capped at
                    // the folder total. The loop stops when start meets end or end reaches the
                    // total.
                    while (messages.size() < this.maxMessages) {
                        long messageNeeded = this.maxMessages - messages.size();
                        start = end + 1;
                        end = start + messageNeeded;
                        if (end > curFolder.getTotalMessageCount()) {
                            end = curFolder.getTotalMessageCount();
                        }
                        if (start >= end) {
                            break;
                        }

                        // A failed top-up fetch is ignored. The next window starts after it, so
                        // the loop still moves toward the total.
                        try {
                            fetchCommand = new ImapFetchCommand(this, start, end, this.startOffset, this.itemNames);
                            fetchCommand.setSuppressErrors(this.isErrorSuppressed());
                            fetchCommand.run();
                            messages.addRange(fetchCommand.getMessages());

                            if (end == curFolder.getTotalMessageCount()) {
                                break;
                            }
                        } catch (RuntimeException e) {
                        }
                    }
                } else {
                    long start, end;
                    // Windows move down from the newest sequence number. Example: 100 messages
                    // with maxMessages 10 give 91..100.
                    start = end = curFolder.getTotalMessageCount();
                    start = start - this.maxMessages + 1;
                    ImapFetchCommand fetchCommand = new ImapFetchCommand(this, start, end, this.startOffset, this.itemNames);
                    fetchCommand.setSuppressErrors(this.isErrorSuppressed());
                    fetchCommand.run();

                    messages.addRange(fetchCommand.getMessages());

                    // Computed once after the first fetch and reused as the size of every later
                    // window.
                    long messageNeeded = this.maxMessages - messages.size();

                    while (messages.size() < this.maxMessages) {
                        // Example: needing 2 after 91..100 gives the window 88..90, with start
                        // clamped at 1. The loop ends once start is 1 or start meets end.
                        end = start - 1;
                        start = end - messageNeeded;
                        if (start < 1) {
                            start = 1;
                        }
                        if (start >= end) {
                            break;
                        }

                        try {
                            fetchCommand = new ImapFetchCommand(this, start, end, this.startOffset, this.itemNames);
                            fetchCommand.setSuppressErrors(this.isErrorSuppressed());
                            fetchCommand.run();
                            messages.addRange(fetchCommand.getMessages());

                            if (start == 1) {
                                break;
                            }
                        } catch (RuntimeException e) {
                        }
                    }
                }
            }
        }

        return messages;
    }

    /**
     * Turns the query into pieces for ImapSearchCommand. The query is written as XML under a root
     * element and parsed back, and the root's attributes may choose a text encoding.
     * appendQueryNode then walks the query node. Text goes into BufferHolder entries, while
     * encoded values become separate EncodedBytes entries with a fresh BufferHolder after them.
     */
    final BufferHolder[] buildSearchConditions(MailQuery query) {
        BufferHolder[] searchConditions = null;

        String query_template = StringHelper.format(TextDecoder.decode(new byte[] {}),
                new Object[] {TextConstants.ROOT_ELEMENT, TextConstants.QUERY_ELEMENT});

        XmlQueryDocument docNavigator = new XmlQueryDocument();
        MemoryStream stream = new MemoryStream();
        try {
            XmlStreamWriter writer = XmlStreamWriter.create(stream);
            writer.writeStartElement(TextConstants.ROOT_ELEMENT);
            query.writeXml(writer);
            writer.writeEndElement();
            writer.flush();

            // Rewinds the stream so the document loads from the start of what the writer flushed.
            stream.seek(0L, 0);
            docNavigator.load(stream);
            writer.close();
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }

        List<BufferHolder> commands = new List<BufferHolder>();
        EncodingRaw encoding = null;

        // Only the attribute that maps to code 0 matters here; it supplies the encoding passed to
        // every leaf. Other root attributes are ignored.
        for (XmlAttributeNode navigator : (Iterable<XmlAttributeNode>) docNavigator.getDocumentElement().getAttributes()) {
            String key = StringHelper.toUpper(navigator.getName());
            switch (operatorTable.lookup(key)) {
                case 0:
                    encoding = EncodingHelper.getEncoding(navigator.getValue());
                    break;
                default:
                    break;
            }
        }

        appendQueryNode(docNavigator.selectSingleNode(query_template), commands, encoding);
        ReaderContext buffer = commands.get_Item(commands.size() - 1).getBuilder();
        // Drops the trailing space left by the last leaf or group, so the final text piece ends on
        // its last condition.
        while (buffer.length() != 0 && buffer.charAt(buffer.length() - 1) == ' ') {
            buffer.remove(buffer.length() - 1, 1);
        }

        searchConditions = (BufferHolder[]) commands.toArray(new BufferHolder[0]);

        return searchConditions;
    }

    /**
     * Appends one node of the query tree, recursively. A node with a group operator wraps its
     * children in parentheses, a node with a field becomes one condition followed by a space, and
     * a node with neither adds nothing. Example: a group holding leaves A and B produces "(A B) ".
     */
    private void appendQueryNode(MailQueryBase query, List<BufferHolder> commands,
            EncodingRaw encoding) {
        if (query == null) {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (query.getAttributes() != null) {
            if (query.getAttributes().getNamedItem(TextConstants.GROUP_OPERATOR) != null) {
                String op = null;
                BufferHolder buffer = null;
                // A group may be the first node written, so it creates the first buffer itself.
                if (commands.size() == 0) {
                    buffer = new BufferHolder();
                    commands.addItem(buffer);
                }
                buffer = commands.get_Item(commands.size() - 1);
                op = query.getAttributes().getNamedItem(TextConstants.GROUP_OPERATOR).getValue();

                buffer.getBuilder().append("(");

                if (TextConstants.DEFAULT_GROUP_OPERATOR.equals(op)) {
                    Iterator iterator = query.getChildNodes().iterator();
                    while (iterator.hasNext()) {
                        appendQueryNode((MailQueryBase) iterator.next(), commands, encoding);
                    }
                }

                // Fetched again because the child leaves may have added EncodedBytes and new
                // BufferHolder entries, and the following text belongs in the last entry.
                buffer = commands.get_Item(commands.size() - 1);
                if ("".equals(op)) {
                    buffer.getBuilder().append(TextDecoder.decode(new byte[] {}));
                    Iterator iterator = query.getChildNodes().iterator();
                    while (iterator.hasNext()) {
                        appendQueryNode((MailQueryBase) iterator.next(), commands, encoding);
                    }
                }

                buffer = commands.get_Item(commands.size() - 1);
                ReaderContext buffer2 = buffer.getBuilder();
                // Removes the space after the last child, so the group closes as "(A B)" rather
                // than "(A B )".
                while (buffer2.length() != 0 && buffer2.charAt(buffer2.length() - 1) == ' ') {
                    buffer2.remove(buffer2.length() - 1, 1);
                }

                buffer2.append(") ");
            } else if (query.getAttributes().getNamedItem(TextConstants.FIELD) != null) {
                MailQueryBase node = query;
                appendLeafCondition(node, commands, encoding);

                if (commands.size() > 0) {
                    BufferHolder buffertmp = commands.get_Item(commands.size() - 1);
                    buffertmp.getBuilder().append(" ");
                }
            }
        }
    }

    /**
     * Reads the field, operator and value attributes, each of which is required, and picks the
     * buffer to write into. It then formats one condition by the field's lookup code. Unknown
     * fields and unsupported operators throw AsposeNotSupportedException.
     */
    private void appendLeafCondition(MailQueryBase node, List<BufferHolder> commands,
            EncodingRaw encoding) {
        String field = null;
        String value = null;
        String matchOperator = null;
        BufferHolder buffer = null;

        if (node == null) {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (node.getAttributes() != null) {
            if (node.getAttributes().getNamedItem(TextConstants.FIELD) == null) {
                throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
            } else {
                field = node.getAttributes().getNamedItem(TextConstants.FIELD).getValue();
            }
            if (node.getAttributes().getNamedItem(TextConstants.OPERATOR) == null) {
                throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
            } else {
                matchOperator = node.getAttributes().getNamedItem(TextConstants.OPERATOR).getValue();
            }
            if (node.getAttributes().getNamedItem(TextConstants.VALUE) == null) {
                throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
            } else {
                value = node.getAttributes().getNamedItem(TextConstants.VALUE).getValue();
            }
        } else {
            // A node without attributes writes nothing and adds no buffer.
            return;
        }

        if (commands.size() > 0) {
            buffer = commands.get_Item(commands.size() - 1);
            // Text after an encoded literal goes into a new BufferHolder, because the EncodedBytes
            // entry carries only bytes.
            if (ObjectConverter.isInstance(buffer, EncodedBytes.class)) {
                buffer = new BufferHolder();
                commands.addItem(buffer);
            }
        } else {
            buffer = new BufferHolder();
            commands.addItem(buffer);
        }

        if (StringHelper.isNullOrEmpty(field) || StringHelper.isNullOrEmpty(matchOperator)) {
            return;
        }

        switch (operatorTable.lookup(field)) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Cases 1 to 7 are the fields that matchesLeaf compares as text. When an encoding
                // is set, the value's bytes are computed first for the literal form.
                byte[] buf = null;
                if (encoding != null) {
                    buffer.setEncoding(encoding);
                    if (buffer.getEncoding() != null)
                        buf = buffer.getEncoding().getBytes(value);
                }

                switch (operatorTable.lookup(matchOperator)) {
                    case 24:
                        if (buffer.getEncoding() != null) {
                            Guard.requireNonNull(buf, TextDecoder.decode(new byte[] {}));
                            // The text piece holds the upper-cased field and the byte count, and
                            // the bytes follow as the next entry. Example: a value that encodes to
                            // 12 bytes writes 12 into the text and adds a 12-byte EncodedBytes.
                            buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}), new Object[]{StringHelper.toUpper(field), buf.length});
                            commands.addItem(new EncodedBytes(buf, buffer.getEncoding()));
                        } else {
                            buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}),
                                    new Object[]{StringHelper.toUpper(field), value});
                        }
                        break;
                    case 25:
                        if (buffer.getEncoding() != null) {
                            Guard.requireNonNull(buf, TextDecoder.decode(new byte[] {}));
                            // Same literal form as above, with the NOT keyword passed as an extra
                            // argument.
                            buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}), ProtocolStrings.NOT_KEYWORD, StringHelper.toUpper(field), buf.length);
                            commands.addItem(new EncodedBytes(buf, buffer.getEncoding()));
                        } else {
                            buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}), new Object[]{StringHelper.toUpper(field), value, ProtocolStrings.NOT_KEYWORD});
                        }
                        break;
                    default:
                        throw new AsposeNotSupportedException(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[]{matchOperator}));
                }
                break;
            case 15:
            case 16:
            case 17:
                // Only "=" writes anything. The value picks between the bare upper-cased field and
                // the form with the NOT keyword, and any other operator leaves this node empty.
                if ("=".equals(matchOperator)) {
                    buffer.getBuilder().append(TextDecoder.decode(new byte[] {}).equals(value)
                            ? StringHelper.toUpper(field)
                            : StringHelper.format(TextDecoder.decode(new byte[] {}),
                                    new Object[] {StringHelper.toUpper(field), ProtocolStrings.NOT_KEYWORD}));
                }
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                // As above, only "=" writes; the value picks one of two patterns, each given the
                // upper-cased field.
                if ("=".equals(matchOperator)) {
                    buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}).equals(value)
                            ? TextDecoder.decode(new byte[] {})
                            : TextDecoder.decode(new byte[] {}), new Object[] {StringHelper.toUpper(field)});
                }
                break;
            case 18:
                // The pattern depends on whether the operator is "="; the upper-cased field and
                // the value fill it.
                buffer.getBuilder().appendFormat("=".equals(matchOperator) ? TextDecoder.decode(new byte[] {})
                        : TextDecoder.decode(new byte[] {}), new Object[]{StringHelper.toUpper(field), value});
                break;
            case 19:
                // This field names the buffer instead of adding search text.
                buffer.setName(value);
                break;
            case 20:
            case 21:
                // The field is written as given, without upper-casing.
                buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}), new Object[]{field, value});
                break;
            case 22:
                // Size conditions use the operator codes that compareDate also uses. Code 28,
                // strict less-than there, writes the SMALLER keyword, and code 31, strict
                // greater-than, writes the LARGER keyword.
                switch (operatorTable.lookup(matchOperator)) {
                    case 28:
                        buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}), new Object[]{value, ProtocolStrings.SMALLER_KEYWORD});
                        break;
                    case 31:
                        buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}), new Object[]{value, ProtocolStrings.LARGER_KEYWORD});
                        break;
                    default:
                        throw new AsposeNotSupportedException(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[]{matchOperator}));
                }
                break;
            case 8:
            case 9:
                // true when the value carries no time part
                boolean left_bornd_open = value.length() <= 12;

                // Parsed with the invariant format provider, so the value is read the same way
                // under any locale.
                DateTime spanbegin = DateTime.parse(value, DateFormatProvider.getInvariant()).Clone();
                String begindate = spanbegin.toString(TextDecoder.decode(new byte[] {}),
                        InvariantCulture.getCulture(TextDecoder.decode(new byte[] {})));

                // Each operator is mapped onto a single date below, and the field chooses between
                // the plain keywords and the SENT ones.
                switch (operatorTable.lookup(matchOperator)) {
                    case 26:
                        buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}),
                                new Object[] {begindate, TextDecoder.decode(new byte[] {}).equals(field)
                                ? ""
                                : ProtocolStrings.SENT_PREFIX});
                        break;
                    case 27:
                        // Not-equal writes a condition only for a date without a time part.
                        if (left_bornd_open) {
                            buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}),
                                    begindate, ProtocolStrings.NOT_KEYWORD,
                                    TextDecoder.decode(new byte[] {}).equals(field)
                                    ? ""
                                    : ProtocolStrings.SENT_PREFIX);
                        }
                        break;
                    case 28:
                        // With a time part, strict less-than is widened to before the next day.
                        if (!left_bornd_open) {
                            begindate = spanbegin
                                    .addDays(1)
                                    .toString(TextDecoder.decode(new byte[] {}),
                                            InvariantCulture.getCulture(TextDecoder.decode(new byte[] {})));
                        }
                        buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}),
                                new Object[] {begindate, TextDecoder.decode(new byte[] {}).equals(field)
                                ? ProtocolStrings.BEFORE_KEYWORD
                                : ProtocolStrings.SENT_BEFORE_KEYWORD});
                        break;
                    case 29:
                        // Less-or-equal becomes before the next day. Example: on or before the 5th
                        // is written as before the 6th.
                        spanbegin = spanbegin.addDays(1).Clone();
                        begindate = spanbegin.toString(TextDecoder.decode(new byte[] {}),
                                InvariantCulture.getCulture(TextDecoder.decode(new byte[] {})));

                        buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}),
                                new Object[] {begindate, TextDecoder.decode(new byte[] {}).equals(field)
                                ? ProtocolStrings.BEFORE_KEYWORD
                                : ProtocolStrings.SENT_BEFORE_KEYWORD});
                        break;
                    case 30:
                        buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}), new Object[] {begindate, TextDecoder.decode(new byte[] {}).equals(field)
                                ? ProtocolStrings.SINCE_KEYWORD
                                : ProtocolStrings.SENT_SINCE_KEYWORD});
                        break;
                    case 31:
                        // For a date without a time part, strict greater-than becomes since the
                        // next day. Example: after the 5th is written as since the 6th. With a
                        // time part, the date itself is used.
                        if (left_bornd_open) {
                            begindate = spanbegin
                                    .addDays(1)
                                    .toString(TextDecoder.decode(new byte[] {}),
                                            InvariantCulture.getCulture(TextDecoder.decode(new byte[] {})));
                        }
                        buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}),
                                new Object[] {begindate, TextDecoder.decode(new byte[] {}).equals(field)
                                ? ProtocolStrings.SINCE_KEYWORD
                                : ProtocolStrings.SENT_SINCE_KEYWORD});
                        break;
                    default:
                        throw new AsposeNotSupportedException(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[]{matchOperator}));
                }
                break;
            case 23:
                // The value is used as the format pattern with no arguments, so its text goes
                // straight into the buffer.
                buffer.getBuilder().appendFormat(value, new Object[0]);
                break;
            default:
                if (StringHelper
                        .startsWith(field, TextDecoder.decode(new byte[] {}))
                        && "=".equals(matchOperator)) {
                    // Header conditions take the second colon-separated piece of the field as the
                    // header name and write it with the value and the HEADER keyword.
                    buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}), StringHelper.split(field, ':')[1], value, ProtocolStrings.HEADER_KEYWORD);
                } else if (StringHelper.startsWithComparison(field, "", EncodingHelper.getDefaultComparison())
                        && "=".equals(matchOperator)) {
                    buffer.getBuilder().appendFormat(TextDecoder.decode(new byte[] {}), new Object[] {field, value});
                } else {
                    throw new AsposeNotSupportedException(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[]{field}));
                }
        }
    }

    /**
     * Rebuilds the query's XML tree on every call, in the same way as buildSearchConditions, and
     * evaluates it against one message. listMessages calls it once for each fetched message.
     */
    protected final boolean matchesQuery(ImapMessageInfo message, MailQuery query) {
        if (message == null) {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        String query_template = StringHelper.format(TextDecoder.decode(new byte[] {}),
                new Object[] {TextConstants.ROOT_ELEMENT, TextConstants.QUERY_ELEMENT});

        XmlQueryDocument docNavigator = new XmlQueryDocument();
        MemoryStream stream = new MemoryStream();
        try {
            XmlStreamWriter writer = XmlStreamWriter.create(stream);
            writer.writeStartElement(TextConstants.ROOT_ELEMENT);
            query.writeXml(writer);
            writer.writeEndElement();
            writer.flush();

            stream.seek(0L, 0);
            docNavigator.load(stream);
            writer.close();
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }

        return this.matchesNode(message, docNavigator.selectSingleNode(query_template));
    }

    private boolean matchesNode(ImapMessageInfo message, MailQueryBase query) {
        boolean result = false;
        if (message == null) {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (query == null) {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (query.getAttributes() != null) {
            if (query.getAttributes().getNamedItem(TextConstants.GROUP_OPERATOR) != null) {
                String op = query.getAttributes().getNamedItem(TextConstants.GROUP_OPERATOR).getValue();
                // Code 33 makes the group true as soon as one child matches. Code 32 stops at the
                // first child that fails, so the group is true only when every child matched. A
                // group with no children, or with any other operator, yields false. Example:
                // children false, true, false give true under 33 and false under 32.
                switch (operatorTable.lookup(op)) {
                    case 33: {
                        Iterator iterator = query.getChildNodes().iterator();
                        while (iterator.hasNext()) {
                            result = this.matchesNode(message, (MailQueryBase) iterator.next());
                            if (result) {
                                break;
                            }
                        }
                        break;
                    }
                    case 32: {
                        Iterator iterator = query.getChildNodes().iterator();
                        while (iterator.hasNext()) {
                            result = this.matchesNode(message, (MailQueryBase) iterator.next());
                            if (!result) {
                                break;
                            }
                        }
                        break;
                    }
                }
            } else if (query.getAttributes().getNamedItem(TextConstants.FIELD) != null) {
                result = this.matchesLeaf(message, query);
            }
        }

        return result;

    }

    /**
     * Evaluates one field condition against a fetched message. The To, From, CC and Subject fields
     * are compared as strings and the two date fields through compareDate. Any other field counts
     * as a match when the condition is case sensitive and throws otherwise.
     */
    private boolean matchesLeaf(ImapMessageInfo message, MailQueryBase query) {
        boolean result = false;
        boolean isCaseSensisitive = true;
        String field = null;
        String value = null;
        String matchOperator = null;

        if (message == null) {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (query == null) {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        if (query.getAttributes() != null) {
            if (query.getAttributes().getNamedItem(TextConstants.CASE_SENSITIVE) != null) {
                // tryParse writes through a one-element array, so the default of true is placed
                // there first.
                boolean[] parsed = {isCaseSensisitive};
                BooleanHelper.tryParse(
                        query.getAttributes().getNamedItem(TextConstants.CASE_SENSITIVE).getValue(), parsed);
                isCaseSensisitive = parsed[0];
            }

            if (query.getAttributes().getNamedItem(TextConstants.FIELD) == null) {
                throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
            } else {
                field = query.getAttributes().getNamedItem(TextConstants.FIELD).getValue();
            }
            if (query.getAttributes().getNamedItem(TextConstants.OPERATOR) == null) {
                throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
            } else {
                matchOperator = query.getAttributes().getNamedItem(TextConstants.OPERATOR).getValue();
            }
            if (query.getAttributes().getNamedItem(TextConstants.VALUE) == null) {
                throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
            } else {
                value = query.getAttributes().getNamedItem(TextConstants.VALUE).getValue();
            }
        } else {
            return false;
        }
        if (StringHelper.isNullOrEmpty(field) || StringHelper.isNullOrEmpty(matchOperator)) {
            return false;
        }
        switch (operatorTable.lookup(field)) {
            case 1:
                // Address fields are compared through their toString form.
                result = this.compareText(message.getTo().toString(), matchOperator, value,
                        isCaseSensisitive);
                break;
            case 6:
                result = this.compareText(message.getFrom().toString(), matchOperator, value,
                        isCaseSensisitive);
                break;
            case 5:
                result = this.compareText(message.getCC().toString(), matchOperator, value,
                        isCaseSensisitive);
                break;
            case 7:
                result = this.compareText(message.getSubject(), matchOperator, value, isCaseSensisitive);
                break;
            case 8:
            case 9:
                // Uses the same length test as the search builder: values longer than 12
                // characters are compared to the minute.
                boolean containstime = value.length() > 12;
                DateTime spanbegin = DateTime.parse(value, DateFormatProvider.getInvariant()).Clone();
                // The field picks the internal date or the sent date of the message.
                DateTime msgDate = (TextDecoder.decode(new byte[] {}).equals(field)
                        ? message.internalDateTime()
                        : message.sentDateTime()).Clone();
                result = this.compareDate(msgDate.Clone(), matchOperator, spanbegin.Clone(), containstime);
                break;
            default:
                if (isCaseSensisitive) {
                    result = true;
                } else {
                    throw new AsposeNotSupportedException(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[]{field}));
                }
        }
        return result;
    }

    /**
     * Compares one message field with the query value by operator code. A null field counts as an
     * empty string, except for the two emptiness codes, which test it directly. Case-insensitive
     * matching uses comparison 4 for containment and equalsDefault for equality.
     */
    private boolean compareText(String actual, String matchThis, String param, boolean isCaseSensisitive) {
        boolean result = false;
        switch (operatorTable.lookup(matchThis)) {
            // True when the value occurs anywhere in the field. Example: a field of "Weekly
            // report" with the value "report" matches.
            case 24:
                String lhs = actual == null ? "" : actual;
                String rhs = actual == null ? "" : actual;
                result = isCaseSensisitive
                        ? StringHelper.indexOf(lhs, param, EncodingHelper.getDefaultComparison()) != -1
                        : StringHelper.indexOf(rhs, param, (short) 4) != -1;
                break;
            case 26:
                lhs = actual == null ? "" : actual;
                rhs = actual == null ? "" : actual;
                result = isCaseSensisitive ? StringHelper.equalsWithComparison(lhs, param, EncodingHelper.getDefaultComparison())
                        : StringHelper.equalsDefault(rhs, param);
                break;
            case 27:
                lhs = actual == null ? "" : actual;
                rhs = actual == null ? "" : actual;
                result = isCaseSensisitive ? !StringHelper.equalsWithComparison(lhs, param, EncodingHelper.getDefaultComparison())
                        : !StringHelper.equalsDefault(rhs, param);
                break;
            // Codes 34 and 35 ignore the value and test only whether the field is null or empty.
            case 34:
                result = StringHelper.isNullOrEmpty(actual);
                break;
            case 35:
                result = !StringHelper.isNullOrEmpty(actual);
                break;
            case 25:
                lhs = actual == null ? "" : actual;
                rhs = actual == null ? "" : actual;
                result = isCaseSensisitive
                        ? StringHelper.indexOf(lhs, param, EncodingHelper.getDefaultComparison()) == -1
                        : StringHelper.indexOf(rhs, param, (short) 4) == -1;
                break;
            default:
                throw new AsposeNotSupportedException(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[]{matchThis}));

        }
        return result;
    }

    /**
     * Brings both dates to the same precision, then applies the operator. Without a time part only
     * the dates are compared; with one, the seconds are dropped. Example: 10:15:42 and 10:15:07 on
     * the same day are equal when a time was given.
     */
    private boolean compareDate(DateTime actual, String matchThis, DateTime param, boolean hasTimespan) {
        if (!hasTimespan) {
            actual = actual.getDate().Clone();
            param = param.getDate().Clone();
        } else {
            actual = new DateTime(actual.getYear(), actual.getMonth(), actual.getDay(), actual.getHour(), actual.getMinute(), 0);
            param = new DateTime(param.getYear(), param.getMonth(), param.getDay(), param.getHour(), param.getMinute(), 0);
        }
        if (StringHelper.isNullOrEmpty(matchThis)) {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }
        // An empty operator has already thrown, so only the six comparison codes get through; any
        // other code throws AsposeNotSupportedException.
        switch (operatorTable.lookup(matchThis)) {
            case 26:
                return DateTime.op_Equality(actual, param);
            case 27:
                return DateTime.op_Inequality(actual, param);
            case 30:
                return DateTime.op_GreaterThanOrEqual(actual, param);
            case 29:
                return DateTime.op_LessThanOrEqual(actual, param);
            case 28:
                return DateTime.op_LessThan(actual, param);
            case 31:
                return DateTime.op_GreaterThan(actual, param);
            default:
                throw new AsposeNotSupportedException(StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[]{matchThis}));
        }
    }

    /**
     * Shared by every switch in this class to turn field names, operators and group operators into
     * integer codes. The six comparison strings sit at positions 26 to 31, counting from zero.
     * These are the codes that compareDate maps to equal, not equal, less, less-or-equal,
     * greater-or-equal and greater.
     */
    private static final LookupTable operatorTable = new LookupTable(TextDecoder.decode(new byte[] {}), "",
            TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), "",
            TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
            "=", "!=", "<", "<=", ">=", ">",
            TextDecoder.decode(new byte[] {}),
            "",
            TextDecoder.decode(new byte[] {}),
            TextDecoder.decode(new byte[] {}));
}
