/*
 * Adds IMAP operations to the client, each in asynchronous begin/end form with a blocking wrapper:
 * fetching messages by sequence number or UID, folder info, message threads, namespaces, quotas,
 * client identification, folder listing and folder monitoring. Every overload funnels into one
 * full begin method, which builds a command or task object and calls beginExecute with the
 * caller's callback and state. That command is bound either to this client or to the supplied
 * IConnection. The matching end method passes the handle to endAsyncOperation and casts the result
 * to the operation's type. Monitoring keeps two lock-guarded dictionaries of paired tasks keyed by
 * normalized folder name, so a start must register both tasks before they run, and a stop must
 * remove both.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.CastHelper;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentException;
import java.util.List;

/**
 * Within this class body, a null IConnection means "use this client itself". Each full begin
 * overload tests it to choose between the command constructor taking the client and the one taking
 * the connection.
 */
public final class ImapClient extends EmailClient {

    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers) {
        return beginFetchMessagesBySequences((IConnection) null, sequenceNumbers, null, null);
    }

    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers, AsyncCallback callback) {
        return beginFetchMessagesBySequences((IConnection) null, sequenceNumbers, callback, null);
    }

    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers, AsyncCallback callback, Object state) {
        return beginFetchMessagesBySequences((IConnection) null, sequenceNumbers, callback, state);
    }

    public final IAsyncResult beginFetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers) {
        return beginFetchMessagesBySequences(connection, sequenceNumbers, null, null);
    }

    public final IAsyncResult beginFetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers, AsyncCallback callback) {
        return beginFetchMessagesBySequences(connection, sequenceNumbers, callback, null);
    }

    /**
     * Sequence numbers reach ParallelFetchTask together with the int 1, while the UID path below
     * passes the boolean true, so overload resolution alone picks the task constructor. The task
     * is built and started in one expression, and no validation of the sequence collection happens
     * here.
     */
    public final IAsyncResult beginFetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers, AsyncCallback callback, Object state) {
        return (connection == null) ? new ParallelFetchTask(this, sequenceNumbers, 1).beginExecute(callback, state) : new ParallelFetchTask(connection, sequenceNumbers, 1).beginExecute(callback, state);
    }

    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids) {
        return beginFetchMessagesByUids(null, uids, null, null);
    }

    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids, AsyncCallback callback) {
        return beginFetchMessagesByUids(null, uids, callback, null);
    }

    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids, AsyncCallback callback, Object state) {
        return beginFetchMessagesByUids(null, uids, callback, state);
    }

    public final IAsyncResult beginFetchMessagesByUids(IConnection connection, Iterable<String> uids) {
        return beginFetchMessagesByUids(connection, uids, null, null);
    }

    public final IAsyncResult beginFetchMessagesByUids(IConnection connection, Iterable<String> uids, AsyncCallback callback) {
        return beginFetchMessagesByUids(connection, uids, callback, null);
    }

    /**
     * UID counterpart of the sequence fetch. It takes the same connection-or-client branch, but
     * selects the ParallelFetchTask constructor with a trailing boolean.
     */
    public final IAsyncResult beginFetchMessagesByUids(IConnection connection, Iterable<String> uids, AsyncCallback callback, Object state) {
        return (connection == null) ? new ParallelFetchTask(this, uids, true).beginExecute(callback, state) : new ParallelFetchTask(connection, uids, true).beginExecute(callback, state);
    }

    /**
     * Serves both the sequence and the UID fetches, since both begin paths return handles whose
     * result is a message iterable. The cast is unchecked: a handle from an unrelated begin call
     * fails here, or at first use of the result, rather than in the begin call.
     */
    public final Iterable<MailMessage> endFetchMessages(IAsyncResult asyncResult) {
        return (Iterable<MailMessage>) endAsyncOperation(asyncResult);
    }

    /**
     * Each synchronous fetch is simply begin with no callback or state, handed straight to
     * endFetchMessages. Its behaviour therefore matches the asynchronous path exactly, including
     * the choice between client and connection.
     */
    public final Iterable<MailMessage> fetchMessagesBySequences(Iterable<Integer> sequenceNumbers) {
        return this.endFetchMessages(beginFetchMessagesBySequences((IConnection) null, sequenceNumbers, null, null));
    }

    public final Iterable<MailMessage> fetchMessagesByUids(Iterable<String> uids) {
        return this.endFetchMessages(beginFetchMessagesByUids((IConnection) null, uids, null, null));
    }

    public final Iterable<MailMessage> fetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers) {
        return this.endFetchMessages(beginFetchMessagesBySequences(connection, sequenceNumbers, null, null));
    }

    public final Iterable<MailMessage> fetchMessagesByUids(IConnection connection, Iterable<String> uids) {
        return this.endFetchMessages(beginFetchMessagesByUids(connection, uids, null, null));
    }

    public final IAsyncResult beginGetFolderInfo(IConnection connection, String folderName) {
        return beginGetFolderInfo(connection, folderName, null, null);
    }

    public final IAsyncResult beginGetFolderInfo(IConnection connection, String folderName, AsyncCallback callback) {
        return beginGetFolderInfo(connection, folderName, callback, null);
    }

    /**
     * The folder name is rejected when null, empty or only whitespace, before any command object
     * exists, so no operation is started for a bad name. The overloads without a connection route
     * through this method and so get the same check.
     */
    public final IAsyncResult beginGetFolderInfo(IConnection connection, String folderName, AsyncCallback callback, Object state) {
        if (StringHelper.isNullOrWhiteSpace(folderName)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        return (connection == null) ? new FolderCommand2(this, folderName).beginExecute(callback, state) : new FolderCommand2(connection, folderName).beginExecute(callback, state);
    }

    public final IAsyncResult beginGetFolderInfo(String folderName) {
        return beginGetFolderInfo(null, folderName, null, null);
    }

    public final IAsyncResult beginGetFolderInfo(String folderName, AsyncCallback callback) {
        return beginGetFolderInfo(null, folderName, callback, null);
    }

    public final IAsyncResult beginGetFolderInfo(String folderName, AsyncCallback callback, Object state) {
        return beginGetFolderInfo(null, folderName, callback, state);
    }

    /**
     * Returns whatever the folder command produced, cast to ImapFolderInfo. A handle from a
     * different begin method fails at the cast.
     */
    public final ImapFolderInfo endGetFolderInfo(IAsyncResult asyncResult) {
        return (ImapFolderInfo) endAsyncOperation(asyncResult);
    }

    public final ImapFolderInfo getFolderInfo(IConnection connection, String folderName) {
        return endGetFolderInfo(beginGetFolderInfo(connection, folderName, null, null));
    }

    public final ImapFolderInfo getFolderInfo(String folderName) {
        return getFolderInfo(null, folderName);
    }

    public final IAsyncResult beginGetMessageThreads(BaseSearchConditions conditions, AsyncCallback callback, Object state) {
        return beginGetMessageThreads(null, conditions, callback, state);
    }

    /**
     * Null search conditions throw at once, and nothing else about them is checked here. The other
     * begin overload and both synchronous fetchers all end up in this method.
     */
    public final IAsyncResult beginGetMessageThreads(IConnection connection, BaseSearchConditions conditions, AsyncCallback callback, Object state) {
        if (conditions == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        return (connection == null ? new ThreadSearchOperation(this, conditions) : new ThreadSearchOperation(connection, conditions)).beginExecute(callback, state);
    }

    /**
     * The public result is a java.util.List converted from the library's own generic list. The
     * package-private variants keep the internal list type for callers inside the package, which
     * avoids the conversion.
     */
    public final List<MessageThreadResult> endGetMessageThreads(IAsyncResult asyncResult) {
        return com.aspose.email.system.collections.generic.List.toJava(endGetMessageThreadList(asyncResult));
    }

    /**
     * The raw cast to the internal list is unchecked. The element type is trusted to be
     * MessageThreadResult because the thread search operation produced it.
     */
    com.aspose.email.system.collections.generic.List<MessageThreadResult> endGetMessageThreadList(IAsyncResult result) {
        return (com.aspose.email.system.collections.generic.List) endAsyncOperation(result);
    }

    public final List<MessageThreadResult> getMessageThreads(BaseSearchConditions conditions) {
        return com.aspose.email.system.collections.generic.List.toJava(fetchMessageThreadList(conditions));
    }

    com.aspose.email.system.collections.generic.List<MessageThreadResult> fetchMessageThreadList(BaseSearchConditions conditions) {
        return endGetMessageThreadList(beginGetMessageThreads(null, conditions, null, null));
    }

    public final List<MessageThreadResult> getMessageThreads(IConnection connection, BaseSearchConditions conditions) {
        return com.aspose.email.system.collections.generic.List.toJava(fetchMessageThreadList(connection, conditions));
    }

    com.aspose.email.system.collections.generic.List<MessageThreadResult> fetchMessageThreadList(IConnection connection, BaseSearchConditions conditions) {
        return endGetMessageThreadList(beginGetMessageThreads(connection, conditions, null, null));
    }

    public final IAsyncResult beginGetNamespaces() {
        return beginGetNamespaces(null, null, null);
    }

    public final IAsyncResult beginGetNamespaces(AsyncCallback callback) {
        return beginGetNamespaces(null, callback, null);
    }

    public final IAsyncResult beginGetNamespaces(AsyncCallback callback, Object state) {
        return beginGetNamespaces(null, callback, state);
    }

    public final IAsyncResult beginGetNamespaces(IConnection connection) {
        return beginGetNamespaces(connection, null, null);
    }

    public final IAsyncResult beginGetNamespaces(IConnection connection, AsyncCallback callback) {
        return beginGetNamespaces(connection, callback, null);
    }

    /**
     * The namespace command needs no arguments beyond the client or connection it is bound to.
     */
    public final IAsyncResult beginGetNamespaces(IConnection connection, AsyncCallback callback, Object state) {
        return (connection == null) ? new ImapNamespaceCommand(this).beginExecute(callback, state) : new ImapNamespaceCommand(connection).beginExecute(callback, state);
    }

    /**
     * CastHelper.castTo converts the untyped async result into an ImapNamespace array, since a
     * plain generic cast cannot name the array type.
     */
    public final ImapNamespace[] endGetNamespaces(IAsyncResult asyncResult) {
        return CastHelper.castTo(endAsyncOperation(asyncResult), ImapNamespace[].class);
    }

    public final ImapNamespace[] getNamespaces() {
        return getNamespaces(null);
    }

    public final ImapNamespace[] getNamespaces(IConnection connection) {
        return endGetNamespaces(beginGetNamespaces(connection, null, null));
    }

    public final IAsyncResult beginGetQuota(String quotaRootName) {
        return beginGetQuota(null, quotaRootName, null, null);
    }

    public final IAsyncResult beginGetQuota(String quotaRootName, AsyncCallback callback) {
        return beginGetQuota(null, quotaRootName, callback, null);
    }

    public final IAsyncResult beginGetQuota(String quotaRootName, AsyncCallback callback, Object state) {
        return beginGetQuota(null, quotaRootName, callback, state);
    }

    public final IAsyncResult beginGetQuota(IConnection connection, String quotaRootName) {
        return beginGetQuota(connection, quotaRootName, null, null);
    }

    public final IAsyncResult beginGetQuota(IConnection connection, String quotaRootName, AsyncCallback callback) {
        return beginGetQuota(connection, quotaRootName, callback, null);
    }

    /**
     * The quota root name is forwarded unchecked, unlike the folder name in beginGetFolderInfo, so
     * a null or blank name reaches ImapQuotaListCommand as given.
     */
    public final IAsyncResult beginGetQuota(IConnection connection, String quotaRootName, AsyncCallback callback, Object state) {
        return (connection == null) ? new ImapQuotaListCommand(this, quotaRootName).beginExecute(callback, state) : new ImapQuotaListCommand(connection, quotaRootName).beginExecute(callback, state);
    }

    /**
     * Uses the same array-cast pattern as endGetNamespaces, with ImapQuota as the element type.
     */
    public final ImapQuota[] endGetQuota(IAsyncResult asyncResult) {
        return CastHelper.castTo(endAsyncOperation(asyncResult), ImapQuota[].class);
    }

    public final ImapQuota[] getQuota(IConnection connection, String quotaRootName) {
        return endGetQuota(beginGetQuota(connection, quotaRootName, null, null));
    }

    public final ImapQuota[] getQuota(String quotaRootName) {
        return getQuota(null, quotaRootName);
    }

    public final IAsyncResult beginGetQuotaRoot(String mailboxName) {
        return beginGetQuotaRoot(null, mailboxName, null, null);
    }

    public final IAsyncResult beginGetQuotaRoot(String mailboxName, AsyncCallback callback) {
        return beginGetQuotaRoot(null, mailboxName, callback, null);
    }

    public final IAsyncResult beginGetQuotaRoot(String mailboxName, AsyncCallback callback, Object state) {
        return beginGetQuotaRoot(null, mailboxName, callback, state);
    }

    public final IAsyncResult beginGetQuotaRoot(IConnection connection, String mailboxName) {
        return beginGetQuotaRoot(connection, mailboxName, null, null);
    }

    public final IAsyncResult beginGetQuotaRoot(IConnection connection, String mailboxName, AsyncCallback callback) {
        return beginGetQuotaRoot(connection, mailboxName, callback, null);
    }

    /**
     * The mailbox name is passed to ImapQuotaRootListCommand without any null or blank check. The
     * result is read back by endGetQuotaRoot.
     */
    public final IAsyncResult beginGetQuotaRoot(IConnection connection, String mailboxName, AsyncCallback callback, Object state) {
        return (connection == null) ? new ImapQuotaRootListCommand(this, mailboxName).beginExecute(callback, state) : new ImapQuotaRootListCommand(connection, mailboxName).beginExecute(callback, state);
    }

    public final ImapQuotaRoot[] endGetQuotaRoot(IAsyncResult asyncResult) {
        return CastHelper.castTo(endAsyncOperation(asyncResult), ImapQuotaRoot[].class);
    }

    public final ImapQuotaRoot[] getQuotaRoot(IConnection connection, String mailboxName) {
        return endGetQuotaRoot(beginGetQuotaRoot(connection, mailboxName, null, null));
    }

    public final ImapQuotaRoot[] getQuotaRoot(String mailboxName) {
        return getQuotaRoot(null, mailboxName);
    }

    /**
     * Holds one ImapMonitorTask per monitored folder, keyed by the normalized folder name. Entries
     * are added and removed only while holding monitorLock, and always together with the entry of
     * the same key in idleMonitors.
     */
    private final Dictionary<String, ImapMonitorTask> monitors = new Dictionary<String, ImapMonitorTask>();
    /**
     * Holds the ImapIdleTask paired with each monitor task under the same normalized key. The stop
     * methods rely on both dictionaries having identical key sets.
     */
    private final Dictionary<String, ImapIdleTask> idleMonitors = new Dictionary<String, ImapIdleTask>();
    /**
     * Serializes registration and removal across both dictionaries, so a start and a stop for the
     * same folder cannot interleave halfway through updating them.
     */
    private final Object monitorLock = new Object();

    /**
     * Monitors a folder whose name comes from StringDecoder rather than from the caller, with no
     * saved state.
     */
    public final void startMonitoring(ImapMonitoringEventHandler callback, ImapMonitoringErrorEventHandler errorCallback) {
        startFolderMonitoring(StringDecoder.decode(new byte[]{}), callback, errorCallback, null);
    }

    public final void startMonitoring(ImapMonitoringEventHandler callback, ImapMonitoringErrorEventHandler errorCallback, String folderName) {
        startFolderMonitoring(folderName, callback, errorCallback, null);
    }

    /**
     * The folder name is passed as null, so resolveFolderName takes it from the saved state. The
     * state itself is null-checked here, before any other validation runs.
     */
    public final void resumeMonitoring(ImapMonitoringEventHandler callback, ImapMonitoringErrorEventHandler errorCallback, IImapMonitoringState monitoringState) {
        checkNotNull(monitoringState, StringDecoder.decode(new byte[]{}));
        startFolderMonitoring(null, callback, errorCallback, monitoringState);
    }

    /**
     * A blank or null folder name throws. A folder that is not being monitored is silently
     * ignored, because nothing happens unless the key is present.
     */
    public final void stopMonitoring(String folderName) {
        if (StringHelper.isNullOrWhiteSpace(folderName)) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified", StringDecoder.decode(new byte[]{}));
        }

        synchronized (monitorLock) {
            // Normalizing gives the same key that startFolderMonitoring stored, so spellings that
            // StringHelper.normalize maps together stop the same entry.
            String key = StringHelper.normalize(folderName);
            if (monitors.containsKey(key)) {
                ImapMonitorTask idleMonitor = monitors.get_Item(key);
                // Each entry is removed from its dictionary before its task is stopped and its
                // context disposed. A later lookup under the lock therefore never sees a task that
                // is being shut down.
                monitors.removeItemByKey(key);
                idleMonitor.stop();
                idleMonitor.getClientContext().dispose();

                // The idle task is fetched with no containsKey check, which relies on the rule
                // that both dictionaries always share keys.
                ImapIdleTask folderMonitor = idleMonitors.get_Item(key);
                idleMonitors.removeItemByKey(key);
                folderMonitor.stop();
                folderMonitor.getClientContext().dispose();
            }
        }
    }

    /**
     * Copies every task out and clears both dictionaries first, then stops each task from the
     * copies. The loops thus never walk a dictionary while it is being changed, and afterwards no
     * folder counts as monitored.
     */
    public final void stopMonitoring() {
        synchronized (monitorLock) {
            ImapMonitorTask[] monitorTasks = new ImapMonitorTask[monitors.size()];
            monitors.getValues().copyToTArray(monitorTasks, 0);
            monitors.clear();

            ImapIdleTask[] idleTasks = new ImapIdleTask[idleMonitors.size()];
            idleMonitors.getValues().copyToTArray(idleTasks, 0);
            idleMonitors.clear();

            // Both task types are iterated as ImapSession2, so each must be assignable to it.
            // Their owned resource is reached through getResource rather than getClientContext.
            for (ImapSession2 session : monitorTasks) {
                session.stop();
                session.getResource().dispose();
            }

            for (ImapSession2 session : idleTasks) {
                session.stop();
                session.getResource().dispose();
            }
        }
    }

    /**
     * Supplies the first argument to createContext for every monitoring context. It is only read
     * and incremented under monitorLock, so each context gets a distinct value, and every start
     * uses two of them.
     */
    private int requestCounter = 1073741823;

    /**
     * Validation runs in a fixed order: folder name resolution, then the event handler, the error
     * handler, and the state's concrete type. The first failure throws before the lock is taken or
     * any context is created.
     */
    private void startFolderMonitoring(String folderName, ImapMonitoringEventHandler handler, ImapMonitoringErrorEventHandler errorCallback, IImapMonitoringState state) {
        String resolvedFolderName = resolveFolderName(folderName, state);
        checkNotNull(handler, StringDecoder.decode(new byte[]{}));
        checkNotNull(errorCallback, StringDecoder.decode(new byte[]{}));

        ImapMonitoringState monitoringState = null;
        if (state != null) {
            // Only the concrete ImapMonitoringState can be resumed, because the previously seen
            // messages are read from it later. Any other IImapMonitoringState implementation is
            // rejected.
            if (state instanceof ImapMonitoringState) {
                monitoringState = (ImapMonitoringState) state;
            } else {
                throw new ArgumentException(StringHelper.format("Wrong parameter: {0}", new Object[]{}), StringDecoder.decode(new byte[]{}));
            }
        }

        String key = StringHelper.normalize(resolvedFolderName);

        ImapMonitorTask idleMonitor;
        ImapIdleTask folderMonitor;

        synchronized (monitorLock) {
            // Starting a folder that already has a monitor throws ImapException instead of
            // replacing the running pair.
            if (monitors.containsKey(key)) {
                throw new ImapException("Previous operation is still in progress.");
            }

            // stops monitoring of the folder before passing the error on
            ImapMonitoringErrorEventHandler errorCallback2 = new ImapMonitoringErrorEventHandler() {
                @Override
                public void invoke(Object sender, ImapMonitoringErrorEventArgs args) {
                    ImapClient.this.stopMonitoring(args.getFolderName());
                    errorCallback.invoke(sender, args);
                }
            };

            // Each monitor gets its own client context from the session. When the state is given,
            // it is seeded with the state's messages, so resumed monitoring begins from what was
            // seen before.
            idleMonitor = new ImapMonitorTask((ImapClientContext) getSession().createContext(requestCounter++, null), resolvedFolderName, handler, errorCallback2, monitoringState == null ? null : monitoringState.getMessages());

            // The idle task shares the monitor's idle command, and this is what links the two
            // tasks of a pair. Each still gets a separate context, with the next counter value.
            folderMonitor = new ImapIdleTask((ImapClientContext) getSession().createContext(requestCounter++, null), idleMonitor.getIdleCommand());

            // Both tasks are registered before the lock is released. A second start for the same
            // folder is rejected even though neither task has started yet.
            monitors.addItem(key, idleMonitor);
            idleMonitors.addItem(key, folderMonitor);
        }

        // The tasks are started only after the lock is released, so their start-up never runs
        // while holding monitorLock.
        idleMonitor.start();
        folderMonitor.start();
    }

    /**
     * Resolves the folder name as follows. If both an explicit name and a state name are given,
     * they must be exactly equal, with case counting. If only one is present, it is used. For
     * example, "INBOX" with a state folder of "INBOX" gives "INBOX", null with a state folder of
     * "Sent" gives "Sent", and "INBOX" against "Sent" throws ArgumentException.
     */
    private static String resolveFolderName(String folderName, IImapMonitoringState monitoringState) {
        if (folderName != null && monitoringState != null && monitoringState.getFolderName() != null) {
            if (!folderName.equals(monitoringState.getFolderName())) {
                throw new ArgumentException(StringHelper.format("Wrong parameter: {0}", new Object[]{}));
            }
        }

        // When neither source supplies a name, the empty default is what reaches checkNotEmpty.
        String resolvedFolderName = "";
        if (folderName != null) {
            resolvedFolderName = folderName;
        } else if (monitoringState != null && monitoringState.getFolderName() != null) {
            resolvedFolderName = monitoringState.getFolderName();
        }

        // The check runs on the resolved value only, so a non-empty state name makes up for a null
        // explicit name.
        checkNotEmpty(resolvedFolderName, StringDecoder.decode(new byte[]{}));
        return resolvedFolderName;
    }

    public final IAsyncResult beginIntroduceClient() {
        return beginIntroduceClient((IConnection) null, (ImapIdentificationInfo) null, null, null);
    }

    public final IAsyncResult beginIntroduceClient(AsyncCallback callback) {
        return beginIntroduceClient((IConnection) null, (ImapIdentificationInfo) null, callback, null);
    }

    public final IAsyncResult beginIntroduceClient(AsyncCallback callback, Object state) {
        return beginIntroduceClient((IConnection) null, (ImapIdentificationInfo) null, callback, state);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection) {
        return beginIntroduceClient(connection, (ImapIdentificationInfo) null, null, null);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection, AsyncCallback callback) {
        return beginIntroduceClient(connection, (ImapIdentificationInfo) null, callback, null);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection, AsyncCallback callback, Object state) {
        return beginIntroduceClient(connection, (ImapIdentificationInfo) null, callback, state);
    }

    public final IAsyncResult beginIntroduceClient(ImapIdentificationInfo clientIdentificationInfo) {
        return beginIntroduceClient((IConnection) null, clientIdentificationInfo, null, null);
    }

    public final IAsyncResult beginIntroduceClient(ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback) {
        return beginIntroduceClient((IConnection) null, clientIdentificationInfo, callback, null);
    }

    public final IAsyncResult beginIntroduceClient(ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback, Object state) {
        return beginIntroduceClient((IConnection) null, clientIdentificationInfo, callback, state);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo) {
        return beginIntroduceClient(connection, clientIdentificationInfo, null, null);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback) {
        return beginIntroduceClient(connection, clientIdentificationInfo, callback, null);
    }

    /**
     * A null ImapIdentificationInfo is allowed and goes to ImapIdentifyCommand unchanged. Every
     * overload without an info argument passes null this way.
     */
    public final IAsyncResult beginIntroduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback, Object state) {
        return (connection == null) ? new ImapIdentifyCommand(this, clientIdentificationInfo).beginExecute(callback, state) : new ImapIdentifyCommand(connection, clientIdentificationInfo).beginExecute(callback, state);
    }

    /**
     * The result is cast to ImapIdentificationInfo, the same type the caller may have sent.
     */
    public final ImapIdentificationInfo endIntroduceClient(IAsyncResult asyncResult) {
        return (ImapIdentificationInfo) endAsyncOperation(asyncResult);
    }

    public final ImapIdentificationInfo introduceClient() {
        return introduceClient((IConnection) null, (ImapIdentificationInfo) null);
    }

    public final ImapIdentificationInfo introduceClient(IConnection connection) {
        return introduceClient(connection, (ImapIdentificationInfo) null);
    }

    public final ImapIdentificationInfo introduceClient(ImapIdentificationInfo clientIdentificationInfo) {
        return introduceClient((IConnection) null, clientIdentificationInfo);
    }

    /**
     * Every synchronous introduceClient overload ends here, passing begin's handle straight to
     * endIntroduceClient with no callback.
     */
    public final ImapIdentificationInfo introduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo) {
        return endIntroduceClient(beginIntroduceClient(connection, clientIdentificationInfo, null, null));
    }

    public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, int options, int returnOptions) {
        return beginListFolders(connection, parentFolder, loadFullInfo, options, returnOptions, null, null);
    }

    public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, int options, int returnOptions, AsyncCallback callback) {
        return beginListFolders(connection, parentFolder, loadFullInfo, options, returnOptions, callback, null);
    }

    /**
     * The second constructor argument is always null on this path, and the options and
     * returnOptions ints are forwarded without any range check.
     */
    public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, int options, int returnOptions, AsyncCallback callback, Object state) {
        return (connection == null) ? new ImapListFoldersCommand(this, null, parentFolder, loadFullInfo, options, returnOptions).beginExecute(callback, state) : new ImapListFoldersCommand(connection, null, parentFolder, loadFullInfo, options, returnOptions).beginExecute(callback, state);
    }

    public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo, int options, int returnOptions) {
        return beginListFolders((IConnection) null, parentFolder, loadFullInfo, options, returnOptions, null, null);
    }

    public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo, int options, int returnOptions, AsyncCallback callback) {
        return beginListFolders((IConnection) null, parentFolder, loadFullInfo, options, returnOptions, callback, null);
    }

    public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo, int options, int returnOptions, AsyncCallback callback, Object state) {
        return beginListFolders((IConnection) null, parentFolder, loadFullInfo, options, returnOptions, callback, state);
    }

    /**
     * With only a connection given, the listing uses a null parent folder, false for loadFullInfo,
     * and zero for both option ints.
     */
    public final IAsyncResult beginListFolders(IConnection connection) {
        return beginListFolders(connection, (String) null, false, 0, 0, null, null);
    }

    public final IAsyncResult beginListFolders(IConnection connection, AsyncCallback callback) {
        return beginListFolders(connection, (String) null, false, 0, 0, callback, null);
    }

    public final IAsyncResult beginListFolders(IConnection connection, AsyncCallback callback, Object state) {
        return beginListFolders(connection, (String) null, false, 0, 0, callback, state);
    }

}
