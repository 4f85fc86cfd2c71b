/*
 * Provides the IMAP client's calls for selecting and unselecting folders, setting quotas, sorting
 * message threads, subscribing and unsubscribing folders, undeleting messages and checking
 * credentials, each as an asynchronous begin/end pair plus a blocking form. Every full begin
 * method builds an operation object, bound to the given IConnection or to this client when the
 * connection is null, and calls start(callback, state) to get the IAsyncResult handle. The
 * matching end method passes that handle to endAsyncOperation and converts its Object result to
 * the expected type. The blocking forms feed begin, with null callback and state, straight into
 * end, and shorter overloads fill in null, false or 0 before forwarding to the fullest overload.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import java.util.List;

/**
 * The IMAP commands themselves live in the operation classes that each begin method constructs,
 * and a started operation's result comes back only through endAsyncOperation.
 */
public final class ImapClient extends EmailClient {

	/**
	 * Forwards with a null first argument, the same convention the other overloads here use for
	 * calls made without an explicit IConnection.
	 */
	public final void saveMessage(int sequenceNumber, String fileName) {
		saveMessage(null, sequenceNumber, fileName);
	}

	/**
	 * Overloads without a connection pass null for it, and those without readOnly pass a null
	 * Boolean, so every form reaches the five-argument method below.
	 */
	public final IAsyncResult beginSelectFolder(String folderName) {
		return beginSelectFolder(null, folderName, (Boolean) null, (AsyncCallback) null, (Object) null);
	}

	public final IAsyncResult beginSelectFolder(String folderName, AsyncCallback callback) {
		return beginSelectFolder(null, folderName, (Boolean) null, callback, (Object) null);
	}

	public final IAsyncResult beginSelectFolder(String folderName, AsyncCallback callback, Object state) {
		return beginSelectFolder((IConnection) null, folderName, (Boolean) null, callback, state);
	}

	public final IAsyncResult beginSelectFolder(String folderName, Boolean readOnly, AsyncCallback callback,
			Object state) {
		return beginSelectFolder((IConnection) null, folderName, readOnly, callback, state);
	}

	public final IAsyncResult beginSelectFolder(IConnection connection, String folderName) {
		return beginSelectFolder(connection, folderName, (Boolean) null, (AsyncCallback) null, (Object) null);
	}

	public final IAsyncResult beginSelectFolder(IConnection connection, String folderName, AsyncCallback callback) {
		return beginSelectFolder(connection, folderName, (Boolean) null, callback, (Object) null);
	}

	public final IAsyncResult beginSelectFolder(IConnection connection, String folderName, AsyncCallback callback,
			Object state) {
		return beginSelectFolder(connection, folderName, (Boolean) null, callback, state);
	}

	/**
	 * Rejects a null or empty folder name with an argument exception before any operation object
	 * exists, so nothing is started for bad input. A null connection binds the operation to this
	 * client; readOnly is passed on as given, null included. The returned handle is meant for
	 * endSelectFolder.
	 */
	public final IAsyncResult beginSelectFolder(IConnection connection, String folderName, Boolean readOnly,
			AsyncCallback callback, Object state) {
		if (StringHelper.isNullOrEmpty(folderName)) {
			throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
		}
		ImapFolderFetchOperation fo = (connection == null) ? new ImapFolderFetchOperation(this, folderName, readOnly)
				: new ImapFolderFetchOperation(connection, folderName, readOnly);
		return fo.start(callback, state);
	}

	/**
	 * Casts the operation's result to ImapFolderInfo; a handle whose result is some other non-null
	 * type fails here with ClassCastException.
	 */
	public final ImapFolderInfo endSelectFolder(IAsyncResult asyncResult) {
		return (ImapFolderInfo) endAsyncOperation(asyncResult);
	}

	public final void selectFolder(IConnection connection, String folderName) {
		selectFolder(connection, folderName, null);
	}

	/**
	 * The folder info from endSelectFolder is dropped, and the empty-name exception from
	 * beginSelectFolder reaches the caller directly; callers who need the info must use the
	 * begin/end pair.
	 */
	public final void selectFolder(IConnection connection, String folderName, Boolean readOnly) {
		IAsyncResult ar = this.beginSelectFolder((IConnection) connection, folderName, (Boolean) readOnly,
				(AsyncCallback) null, (Object) null);
		endSelectFolder(ar);
	}

	/**
	 * Uses the same defaults as the shortest begin overload: null connection and null readOnly.
	 */
	public final void selectFolder(String folderName) {
		selectFolder((IConnection) null, folderName, null);
	}

	public final void selectFolder(String folderName, Boolean readOnly) {
		selectFolder((IConnection) null, folderName, readOnly);
	}

	/**
	 * Quota overloads default the connection, callback and state to null.
	 */
	public final IAsyncResult beginSetQuota(String quotaRootName, String resourceName, int resourceLimit) {
		return beginSetQuota(null, quotaRootName, resourceName, resourceLimit, null, null);
	}

	public final IAsyncResult beginSetQuota(String quotaRootName, String resourceName, int resourceLimit,
			AsyncCallback callback) {
		return beginSetQuota(null, quotaRootName, resourceName, resourceLimit, callback, null);
	}

	public final IAsyncResult beginSetQuota(String quotaRootName, String resourceName, int resourceLimit,
			AsyncCallback callback, Object state) {
		return beginSetQuota(null, quotaRootName, resourceName, resourceLimit, callback, state);
	}

	public final IAsyncResult beginSetQuota(IConnection connection, String quotaRootName, String resourceName,
			int resourceLimit) {
		return beginSetQuota(connection, quotaRootName, resourceName, resourceLimit, null, null);
	}

	public final IAsyncResult beginSetQuota(IConnection connection, String quotaRootName, String resourceName,
			int resourceLimit, AsyncCallback callback) {
		return beginSetQuota(connection, quotaRootName, resourceName, resourceLimit, callback, null);
	}

	/**
	 * No argument is checked here, unlike folder selection; the root name, resource name and limit
	 * go unchanged to SetQuotaOperation, so any rejection of them is left to that operation.
	 */
	public final IAsyncResult beginSetQuota(IConnection connection, String quotaRootName, String resourceName,
			int resourceLimit, AsyncCallback callback, Object state) {
		SetQuotaOperation sqo = (connection == null)
				? new SetQuotaOperation(this, quotaRootName, resourceName, resourceLimit)
				: new SetQuotaOperation(connection, quotaRootName, resourceName, resourceLimit);
		return sqo.start(callback, state);
	}

	/**
	 * ObjectConverter.castTo turns the Object result into an ImapQuota array.
	 */
	public final ImapQuota[] endSetQuota(IAsyncResult asyncResult) {
		return ObjectConverter.castTo(endAsyncOperation(asyncResult), ImapQuota[].class);
	}

	/**
	 * Returns the quotas endSetQuota reports for this call.
	 */
	public final ImapQuota[] setQuota(IConnection connection, String quotaRootName, String resourceName,
			int resourceLimit) {
		IAsyncResult ar = beginSetQuota(connection, quotaRootName, resourceName, resourceLimit, null, null);
		return endSetQuota(ar);
	}

	public final ImapQuota[] setQuota(String quotaRootName, String resourceName, int resourceLimit) {
		return setQuota(null, quotaRootName, resourceName, resourceLimit);
	}

	/**
	 * Overloads without a connection pass null, so SearchRunner is bound to this client.
	 */
	public final IAsyncResult beginSortMessageThreads(com.aspose.email.SortConditions conditions, AsyncCallback callback,
			Object state) {
		return beginSortMessageThreads(null, conditions, callback, state);
	}

	/**
	 * A null SortConditions is rejected with a null-argument exception before SearchRunner is
	 * built; no other check is made on the conditions.
	 */
	public final IAsyncResult beginSortMessageThreads(IConnection connection,
			com.aspose.email.SortConditions conditions, AsyncCallback callback, Object state) {
		if (conditions == null) {
			throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
		}
		SearchRunner runner = (connection == null) ? new SearchRunner(this, conditions)
				: new SearchRunner(connection, conditions);
		return runner.start(callback, state);
	}

	/**
	 * Public callers get a java.util.List built by List.toJava from the internal generic list,
	 * while the package-private helpers below keep the internal list type for callers inside the
	 * package.
	 */
	public final List<MessageThreadResult> endSortMessageThreads(IAsyncResult asyncResult) {
		return com.aspose.email.system.collections.generic.List.toJava(getMessageThreadList(asyncResult));
	}

	/**
	 * Shared by the async end method and both blocking sort helpers, so the unchecked cast of
	 * endAsyncOperation's result sits in one place.
	 */
	com.aspose.email.system.collections.generic.List<MessageThreadResult> getMessageThreadList(
			IAsyncResult asyncResult) {
		return (com.aspose.email.system.collections.generic.List<MessageThreadResult>) endAsyncOperation(asyncResult);
	}

	public final List<MessageThreadResult> sortMessageThreads(com.aspose.email.SortConditions conditions) {
		return com.aspose.email.system.collections.generic.List.toJava(sortThreadsNow(conditions));
	}

	/**
	 * Runs begin with null connection, callback and state, then collects the internal list.
	 */
	com.aspose.email.system.collections.generic.List<MessageThreadResult> sortThreadsNow(
			com.aspose.email.SortConditions conditions) {
		IAsyncResult ar = beginSortMessageThreads(null, conditions, null, null);
		return getMessageThreadList(ar);
	}

	public final List<MessageThreadResult> sortMessageThreads(IConnection connection,
			com.aspose.email.SortConditions conditions) {
		return com.aspose.email.system.collections.generic.List.toJava(sortThreadsOn(connection, conditions));
	}

	/**
	 * Does the same as sortThreadsNow on the given connection; passing null here gives the same
	 * result as sortThreadsNow, because beginSortMessageThreads binds a null connection to this
	 * client.
	 */
	com.aspose.email.system.collections.generic.List<MessageThreadResult> sortThreadsOn(IConnection connection,
			com.aspose.email.SortConditions conditions) {
		IAsyncResult ar = beginSortMessageThreads(connection, conditions, null, null);
		return getMessageThreadList(ar);
	}

	/**
	 * Subscribe overloads fill the missing callback, state or connection with null before the
	 * four-argument form.
	 */
	public final IAsyncResult beginSubscribeFolder(IConnection connection, String folderName) {
		return beginSubscribeFolder(connection, folderName, null, null);
	}

	public final IAsyncResult beginSubscribeFolder(IConnection connection, String folderName, AsyncCallback callback) {
		return beginSubscribeFolder(connection, folderName, callback, null);
	}

	/**
	 * Rejects null or empty folder names, then starts a SubscribeFolderOperation on the connection
	 * or on this client.
	 */
	public final IAsyncResult beginSubscribeFolder(IConnection connection, String folderName, AsyncCallback callback,
			Object state) {
		if (StringHelper.isNullOrEmpty(folderName)) {
			throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
		}
		SubscribeFolderOperation sfo = (connection == null) ? new SubscribeFolderOperation(this, folderName)
				: new SubscribeFolderOperation(connection, folderName);
		return sfo.start(callback, state);
	}

	public final IAsyncResult beginSubscribeFolder(String folderName) {
		return beginSubscribeFolder(null, folderName, null, null);
	}

	public final IAsyncResult beginSubscribeFolder(String folderName, AsyncCallback callback) {
		return beginSubscribeFolder(null, folderName, callback, null);
	}

	public final IAsyncResult beginSubscribeFolder(String folderName, AsyncCallback callback, Object state) {
		return beginSubscribeFolder(null, folderName, callback, state);
	}

	/**
	 * The value returned by endAsyncOperation is discarded; only the begin/end pairing is kept.
	 */
	public final void endSubscribeFolder(IAsyncResult asyncResult) {
		endAsyncOperation(asyncResult);
	}

	/**
	 * Begins and ends in one call, so an empty-name exception surfaces here.
	 */
	public final void subscribeFolder(IConnection connection, String folderName) {
		IAsyncResult ar = beginSubscribeFolder(connection, folderName, null, null);
		endSubscribeFolder(ar);
	}

	public final void subscribeFolder(String folderName) {
		subscribeFolder(null, folderName);
	}

	public final IAsyncResult beginUndeleteMessage(IConnection connection, String uniqueId,
			long modificationSequence) {
		return beginUndeleteMessage(connection, uniqueId, modificationSequence, null, null);
	}

	public final IAsyncResult beginUndeleteMessage(IConnection connection, String uniqueId, long modificationSequence,
			AsyncCallback callback) {
		return beginUndeleteMessage(connection, uniqueId, modificationSequence, callback, null);
	}

	/**
	 * Builds an ImapStoreCommand from the deleted flag, the constant 1 and the modification
	 * sequence, aimed at the message named by uniqueId; the uniqueId string is not checked here.
	 */
	public final IAsyncResult beginUndeleteMessage(IConnection connection, String uniqueId, long modificationSequence,
			AsyncCallback callback, Object state) {
		ImapStoreCommand sc = (connection == null)
				? new ImapStoreCommand(this, ImapMessageFlags.getDeleted(), 1,
						modificationSequence, uniqueId)
				: new ImapStoreCommand(connection, ImapMessageFlags.getDeleted(), 1,
						modificationSequence, uniqueId);
		return sc.start(callback, state);
	}

	public final IAsyncResult beginUndeleteMessage(IConnection connection, int sequenceNumber,
			long modificationSequence) {
		return beginUndeleteMessage(connection, sequenceNumber, modificationSequence, null, null);
	}

	public final IAsyncResult beginUndeleteMessage(IConnection connection, int sequenceNumber,
			long modificationSequence, AsyncCallback callback) {
		return beginUndeleteMessage(connection, sequenceNumber, modificationSequence, callback, null);
	}

	/**
	 * Builds the same store command keyed by sequence number; Java overload resolution sends an
	 * int argument here and a String to the unique-id form.
	 */
	public final IAsyncResult beginUndeleteMessage(IConnection connection, int sequenceNumber,
			long modificationSequence, AsyncCallback callback, Object state) {
		ImapStoreCommand sc = (connection == null)
				? new ImapStoreCommand(this, ImapMessageFlags.getDeleted(), 1,
						modificationSequence, sequenceNumber)
				: new ImapStoreCommand(connection, ImapMessageFlags.getDeleted(), 1,
						modificationSequence, sequenceNumber);
		return sc.start(callback, state);
	}

	/**
	 * These overloads forward a null connection, which the full forms bind to this client.
	 */
	public final IAsyncResult beginUndeleteMessage(String uniqueId, long modificationSequence) {
		return beginUndeleteMessage(null, uniqueId, modificationSequence, null, null);
	}

	public final IAsyncResult beginUndeleteMessage(String uniqueId, long modificationSequence,
			AsyncCallback callback) {
		return beginUndeleteMessage(null, uniqueId, modificationSequence, callback, null);
	}

	public final IAsyncResult beginUndeleteMessage(String uniqueId, long modificationSequence,
			AsyncCallback callback, Object state) {
		return beginUndeleteMessage(null, uniqueId, modificationSequence, callback, state);
	}

	public final IAsyncResult beginUndeleteMessage(int sequenceNumber, long modificationSequence) {
		return beginUndeleteMessage(null, sequenceNumber, modificationSequence, null, null);
	}

	public final IAsyncResult beginUndeleteMessage(int sequenceNumber, long modificationSequence,
			AsyncCallback callback) {
		return beginUndeleteMessage(null, sequenceNumber, modificationSequence, callback, null);
	}

	public final IAsyncResult beginUndeleteMessage(int sequenceNumber, long modificationSequence,
			AsyncCallback callback, Object state) {
		return beginUndeleteMessage(null, sequenceNumber, modificationSequence, callback, state);
	}

	/**
	 * Overloads without a modification sequence pass 0 to the store command; what 0 selects is
	 * decided inside ImapStoreCommand.
	 */
	public final IAsyncResult beginUndeleteMessage(IConnection connection, String uniqueId) {
		return beginUndeleteMessage(connection, uniqueId, 0, null, null);
	}

	public final IAsyncResult beginUndeleteMessage(IConnection connection, String uniqueId, AsyncCallback callback) {
		return beginUndeleteMessage(connection, uniqueId, 0, callback, null);
	}

	public final IAsyncResult beginUndeleteMessage(IConnection connection, String uniqueId, AsyncCallback callback,
			Object state) {
		return beginUndeleteMessage(connection, uniqueId, 0, callback, state);
	}

	public final IAsyncResult beginUndeleteMessage(IConnection connection, int sequenceNumber) {
		return beginUndeleteMessage(connection, sequenceNumber, 0, null, null);
	}

	public final IAsyncResult beginUndeleteMessage(IConnection connection, int sequenceNumber, AsyncCallback callback) {
		return beginUndeleteMessage(connection, sequenceNumber, 0, callback, null);
	}

	public final IAsyncResult beginUndeleteMessage(IConnection connection, int sequenceNumber, AsyncCallback callback,
			Object state) {
		return beginUndeleteMessage(connection, sequenceNumber, 0, callback, state);
	}

	public final IAsyncResult beginUndeleteMessage(String uniqueId) {
		return beginUndeleteMessage(null, uniqueId, 0, null, null);
	}

	public final IAsyncResult beginUndeleteMessage(String uniqueId, AsyncCallback callback) {
		return beginUndeleteMessage(null, uniqueId, 0, callback, null);
	}

	public final IAsyncResult beginUndeleteMessage(String uniqueId, AsyncCallback callback, Object state) {
		return beginUndeleteMessage(null, uniqueId, 0, callback, state);
	}

	public final IAsyncResult beginUndeleteMessage(int sequenceNumber) {
		return beginUndeleteMessage(null, sequenceNumber, 0, null, null);
	}

	public final IAsyncResult beginUndeleteMessage(int sequenceNumber, AsyncCallback callback) {
		return beginUndeleteMessage(null, sequenceNumber, 0, callback, null);
	}

	public final IAsyncResult beginUndeleteMessage(int sequenceNumber, AsyncCallback callback, Object state) {
		return beginUndeleteMessage(null, sequenceNumber, 0, callback, state);
	}

	/**
	 * Discards the value returned by endAsyncOperation, as the subscribe end method does.
	 */
	public final void endUndeleteMessage(IAsyncResult asyncResult) {
		endAsyncOperation(asyncResult);
	}

	/**
	 * Blocking undelete overloads default the connection to null and the modification sequence to
	 * 0, and every one of them ends in the two three-argument forms below.
	 */
	public final void undeleteMessage(IConnection connection, int sequenceNumber) {
		undeleteMessage(connection, sequenceNumber, 0);
	}

	public final void undeleteMessage(IConnection connection, String uniqueId) {
		undeleteMessage(connection, uniqueId, 0);
	}

	public final void undeleteMessage(int sequenceNumber) {
		undeleteMessage(null, sequenceNumber, 0);
	}

	public final void undeleteMessage(String uniqueId) {
		undeleteMessage(null, uniqueId, 0);
	}

	/**
	 * Begins and ends in one call, so the method returns only after endUndeleteMessage has handled
	 * the operation.
	 */
	public final void undeleteMessage(IConnection connection, int sequenceNumber, long modificationSequence) {
		IAsyncResult ar = beginUndeleteMessage(connection, sequenceNumber, modificationSequence, null, null);
		endUndeleteMessage(ar);
	}

	public final void undeleteMessage(IConnection connection, String uniqueId, long modificationSequence) {
		IAsyncResult ar = beginUndeleteMessage(connection, uniqueId, modificationSequence, null, null);
		endUndeleteMessage(ar);
	}

	public final void undeleteMessage(int sequenceNumber, long modificationSequence) {
		undeleteMessage(null, sequenceNumber, modificationSequence);
	}

	public final void undeleteMessage(String uniqueId, long modificationSequence) {
		undeleteMessage(null, uniqueId, modificationSequence);
	}

	/**
	 * Unselect overloads that take doNotExpunge forward it as given; the missing callback and
	 * state become null.
	 */
	public final IAsyncResult beginUnselectFolder(IConnection connection, boolean doNotExpunge) {
		return beginUnselectFolder(connection, doNotExpunge, null, null);
	}

	public final IAsyncResult beginUnselectFolder(IConnection connection, boolean doNotExpunge,
			AsyncCallback callback) {
		return beginUnselectFolder(connection, doNotExpunge, callback, null);
	}

	/**
	 * Hands doNotExpunge to ImapSelectOrExpungeTask, which is bound to the connection or, for
	 * null, to this client; no other argument is checked.
	 */
	public final IAsyncResult beginUnselectFolder(IConnection connection, boolean doNotExpunge,
			AsyncCallback callback, Object state) {
		ImapSelectOrExpungeTask soet = (connection == null) ? new ImapSelectOrExpungeTask(this, doNotExpunge)
				: new ImapSelectOrExpungeTask(connection, doNotExpunge);
		return soet.start(callback, state);
	}

	public final IAsyncResult beginUnselectFolder(boolean doNotExpunge) {
		return beginUnselectFolder((IConnection) null, doNotExpunge, null, null);
	}

	public final IAsyncResult beginUnselectFolder(boolean doNotExpunge, AsyncCallback callback) {
		return beginUnselectFolder((IConnection) null, doNotExpunge, callback, null);
	}

	public final IAsyncResult beginUnselectFolder(boolean doNotExpunge, AsyncCallback callback, Object state) {
		return beginUnselectFolder((IConnection) null, doNotExpunge, callback, state);
	}

	/**
	 * Forms without the flag fix doNotExpunge at false, so by default the task is built with
	 * false.
	 */
	public final IAsyncResult beginUnselectFolder(IConnection connection) {
		return beginUnselectFolder(connection, false, null, null);
	}

	public final IAsyncResult beginUnselectFolder(IConnection connection, AsyncCallback callback) {
		return beginUnselectFolder(connection, false, callback, null);
	}

	public final IAsyncResult beginUnselectFolder(IConnection connection, AsyncCallback callback, Object state) {
		return beginUnselectFolder(connection, false, callback, state);
	}

	public final IAsyncResult beginUnselectFolder() {
		return beginUnselectFolder((IConnection) null, false, null, null);
	}

	public final IAsyncResult beginUnselectFolder(AsyncCallback callback) {
		return beginUnselectFolder((IConnection) null, false, callback, null);
	}

	public final IAsyncResult beginUnselectFolder(AsyncCallback callback, Object state) {
		return beginUnselectFolder((IConnection) null, false, callback, state);
	}

	public final void endUnselectFolder(IAsyncResult asyncResult) {
		endAsyncOperation(asyncResult);
	}

	/**
	 * Blocking unselect forms default the connection to null and doNotExpunge to false before
	 * calling the four-argument begin.
	 */
	public final void unselectFolder(IConnection connection) {
		unselectFolder(connection, false);
	}

	public final void unselectFolder() {
		unselectFolder(null, false);
	}

	public final void unselectFolder(IConnection connection, boolean doNotExpunge) {
		IAsyncResult ar = beginUnselectFolder(connection, doNotExpunge, null, null);
		endUnselectFolder(ar);
	}

	public final void unselectFolder(boolean doNotExpunge) {
		unselectFolder(null, doNotExpunge);
	}

	public final IAsyncResult beginUnsubscribeFolder(IConnection connection, String folderName) {
		return beginUnsubscribeFolder(connection, folderName, null, null);
	}

	public final IAsyncResult beginUnsubscribeFolder(IConnection connection, String folderName, AsyncCallback callback) {
		return beginUnsubscribeFolder(connection, folderName, callback, null);
	}

	/**
	 * Uses the same guard as subscribe, where a null or empty name throws before anything starts.
	 * The name then goes to an ImapCreateFolderHandler bound to the connection or to this client,
	 * and its start returns the handle for endUnsubscribeFolder.
	 */
	public final IAsyncResult beginUnsubscribeFolder(IConnection connection, String folderName, AsyncCallback callback,
			Object state) {
		if (StringHelper.isNullOrEmpty(folderName)) {
			throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
		}
		ImapCreateFolderHandler cfo = (connection == null) ? new ImapCreateFolderHandler(this, folderName)
				: new ImapCreateFolderHandler(connection, folderName);
		return cfo.start(callback, state);
	}

	public final IAsyncResult beginUnsubscribeFolder(String folderName) {
		return beginUnsubscribeFolder(null, folderName, null, null);
	}

	public final IAsyncResult beginUnsubscribeFolder(String folderName, AsyncCallback callback) {
		return beginUnsubscribeFolder(null, folderName, callback, null);
	}

	public final IAsyncResult beginUnsubscribeFolder(String folderName, AsyncCallback callback, Object state) {
		return beginUnsubscribeFolder(null, folderName, callback, state);
	}

	public final void endUnsubscribeFolder(IAsyncResult asyncResult) {
		endAsyncOperation(asyncResult);
	}

	/**
	 * Blocking unsubscribe; exceptions from the begin call propagate unchanged.
	 */
	public final void unsubscribeFolder(IConnection connection, String folderName) {
		IAsyncResult ar = beginUnsubscribeFolder(connection, folderName, null, null);
		endUnsubscribeFolder(ar);
	}

	public final void unsubscribeFolder(String folderName) {
		unsubscribeFolder(null, folderName);
	}

	public final IAsyncResult beginValidateCredentials(IConnection connection) {
		return beginValidateCredentials(connection, null, null);
	}

	public final IAsyncResult beginValidateCredentials(IConnection connection, AsyncCallback callback) {
		return beginValidateCredentials(connection, callback, null);
	}

	/**
	 * There are no arguments to check; the operation is bound to the connection, or to this client
	 * when the connection is null.
	 */
	public final IAsyncResult beginValidateCredentials(IConnection connection, AsyncCallback callback, Object state) {
		ValidateCredentialsOperation vco = (connection == null) ? new ValidateCredentialsOperation(this)
				: new ValidateCredentialsOperation(connection);
		return vco.start(callback, state);
	}

	public final IAsyncResult beginValidateCredentials() {
		return beginValidateCredentials(null, null, null);
	}

	public final IAsyncResult beginValidateCredentials(AsyncCallback callback) {
		return beginValidateCredentials(null, callback, null);
	}

	public final IAsyncResult beginValidateCredentials(AsyncCallback callback, Object state) {
		return beginValidateCredentials((IConnection) null, callback, state);
	}

	/**
	 * The operation's result is boxed; ObjectConverter.unboxTo yields a Boolean whose primitive
	 * value is returned.
	 */
	public final boolean endValidateCredentials(IAsyncResult asyncResult) {
		return ObjectConverter.unboxTo(endAsyncOperation(asyncResult), boolean.class).booleanValue();
	}

	/**
	 * Any RuntimeException from starting or ending the check, argument and connection failures
	 * included, becomes false, so callers see one outcome for a rejected login and for any other
	 * runtime failure; Errors are not caught.
	 */
	public final boolean validateCredentials(IConnection connection) {
		try {
			IAsyncResult ar = beginValidateCredentials(connection, null, null);
			return endValidateCredentials(ar);
		} catch (RuntimeException ex) {
			return false;
		}
	}

	/**
	 * Overrides the EmailClient method by running the check with a null connection, so it is bound
	 * to this client.
	 */
	@Override
	public boolean validateCredentials() {
		return validateCredentials((IConnection) null);
	}

	/**
	 * Throws an argument exception whose message is propName followed by a decoded fixed text;
	 * null and empty values are treated alike.
	 */
	private static void checkNotEmpty(String propVal, String propName) {
		if (StringHelper.isNullOrEmpty(propVal)) {
			throw new AsposeArgumentException(propName + TextDecoder.decode(new byte[] {}));
		}
	}

	/**
	 * Passes the "{0}" pattern and pname to the exception separately, so the name fills the
	 * placeholder inside the exception.
	 */
	private static void checkNotNull(Object pval, String pname) {
		if (pval == null) {
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null", pname);
		}
	}

	/**
	 * A null host is replaced by an empty string so the contains test below cannot throw. The
	 * result is true when getSupportOldServer() is set, or when the lower-cased host contains a
	 * decoded fixed marker; the flag is checked first and short-circuits the host test.
	 */
	boolean isOldServerHost() {
		String host = getHost();
		if (host == null) {
			host = "";
		}
		return getSupportOldServer()
				|| host.toLowerCase().contains(TextDecoder.decode(new byte[] {}));
	}

}
