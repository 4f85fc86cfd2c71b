package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

public final class ImapClient extends EmailClient
{
    /// <summary>
    /// Lists message information in the specified folder.
    /// </summary>
    /// <param name="folderName">Folder name to lists messages.</param>
    public final ImapMessageInfoCollection listMessages(String folderName)
    {
        return listMessages(null, folderName, 0, false, null);
    }

    /// <summary>
    /// Lists messages in the specified folder.
    /// </summary>
    /// <param name="folderName">Folder name to lists messages.</param>
    /// <param name="retrieveRecursively"> bool to list messages recursively. </param>
    public final ImapMessageInfoCollection listMessages(String folderName, boolean retrieveRecursively)
    {
        return listMessages(null, folderName, 0, retrieveRecursively, null);
    }

    /**
     * Lists messages in the specified folder.
     * @param folderName Folder name to lists messages.
     * @param retrieveRecursively bool to list messages recursively.
     * @param messageExtraFields Fields to receive along with message information.
     */
    public final ImapMessageInfoCollection listMessages(String folderName, boolean retrieveRecursively, Iterable<String> messageExtraFields)
    {
        return listMessages(null, folderName, 0, retrieveRecursively, messageExtraFields);
    }

    /// <summary>
    /// Lists message information which have been changed after the specified modification sequence number in the current folder.</summary>
    /// <param name="modificationSequence">Modification sequence number from.</param>
    public final ImapMessageInfoCollection listMessages(long modificationSequence)
    {
        return listMessages(null, null, modificationSequence, false, null);
    }

    /**
     * Lists messages in the specified folder which match the search criteria.
     * @param connection The connection for mail operations.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param maxItemsCount Maximum items to be list.
     */
    public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName, MailQuery query, int maxItemsCount) {
        return endListMessages(beginListMessages(connection, folderName, query, maxItemsCount, null, null, null));
    }

    /**
     Lists messages in the current folder which match the search criteria.
     @param connection The connection for mail operations.
     @param query The search query to be applied.
     */
    public final ImapMessageInfoCollection listMessages(IConnection connection, MailQuery query)
    {
        return listMessages(connection, (String)null, query, 0);
    }

    /**
     Lists messages in the current folder which match the search criteria.
     @param connection The connection for mail operations.
     @param query The search query to be applied.
     @param maxItemsCount Maximum items to be list.
     */
    public final ImapMessageInfoCollection listMessages(IConnection connection, MailQuery query, int maxItemsCount)
    {
        return listMessages(connection, (String)null, query, maxItemsCount);
    }

    /**
     Lists messages in the current folder which match the search criteria.
     @param query The search query to be applied.
     */
    public final ImapMessageInfoCollection listMessages(MailQuery query)
    {
        return listMessages(null, (String)null, query, 0);
    }

    /**
     Lists messages in the specified folder which match the search criteria.
     @param folderName Folder name to list messages.
     @param query The search query to be applied.
     @param maxItemsCount Maximum items to be list.
     */
    public final ImapMessageInfoCollection listMessages(String folderName, MailQuery query, int maxItemsCount)
    {
        return listMessages(null, folderName, query, maxItemsCount);
    }

    /**
     Lists messages in the current folder which match the search criteria.
     @param query The search query to be applied.
     @param maxItemsCount Maximum items to be list.
     */
    public final ImapMessageInfoCollection listMessages(MailQuery query, int maxItemsCount)
    {
        return listMessages(null, (String)null, query, maxItemsCount);
    }

    /**
     Lists message information in the selected folder/mailbox.
     @param maxItemsCount Maximum items to be list.
     @param connection The connection for mail operations.
     */
    public final ImapMessageInfoCollection listMessages(IConnection connection, int maxItemsCount)
    {
        return endListMessages(this.beginListMessages(connection, maxItemsCount, null, null));
    }

    /**
     Lists message information in the selected folder/mailbox.
     @param maxItemsCount Maximum items to be list.
     */
    public final ImapMessageInfoCollection listMessages(int maxItemsCount)
    {
        return listMessages((IConnection) null, maxItemsCount);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param page The information about pagination options.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(PageInfo page)
    {
        return beginListMessagesByPage(null, page.getItemsPerPage(), page.getPageOffset(), null, null);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param page The information about pagination options.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(PageInfo page, AsyncCallback callback)
    {
        return beginListMessagesByPage(null, page.getItemsPerPage(), page.getPageOffset(), callback, null);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param page The information about pagination options.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(PageInfo page, AsyncCallback callback, Object state)
    {
        return beginListMessagesByPage(null, page.getItemsPerPage(), page.getPageOffset(), callback, state);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param connection The connection for mail operations.
     * @param page The information about pagination options.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, PageInfo page)
    {
        return beginListMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset(), null, null);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param connection The connection for mail operations.
     * @param page The information about pagination options.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, PageInfo page, AsyncCallback callback)
    {
        return beginListMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset(), callback, null);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param connection The connection for mail operations.
     * @param page The information about pagination options.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, PageInfo page, AsyncCallback callback, Object state)
    {
        return beginListMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset(), callback, state);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param itemsPerPage The number of items per page.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage)
    {
        return beginListMessagesByPage(null, itemsPerPage, 0, null, null);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param itemsPerPage The number of items per page.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, AsyncCallback callback)
    {
        return beginListMessagesByPage(null, itemsPerPage, 0, callback, null);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param itemsPerPage The number of items per page.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, AsyncCallback callback, Object state)
    {
        return beginListMessagesByPage(null, itemsPerPage, 0, callback, state);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param itemsPerPage The number of items per page.
     * @param pageOffset The page offset.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset)
    {
        return beginListMessagesByPage(null, itemsPerPage, pageOffset, null, null);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param itemsPerPage The number of items per page.
     * @param pageOffset The page offset.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset, AsyncCallback callback)
    {
        return beginListMessagesByPage(null, itemsPerPage, pageOffset, callback, null);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param itemsPerPage The number of items per page.
     * @param pageOffset The page offset.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset, AsyncCallback callback, Object state)
    {
        return beginListMessagesByPage(null, itemsPerPage, pageOffset, callback, state);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param connection The connection for mail operations.
     * @param itemsPerPage The number of items per page.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage)
    {
        return beginListMessagesByPage(connection, itemsPerPage, 0, null, null);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param connection The connection for mail operations.
     * @param itemsPerPage The number of items per page.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, AsyncCallback callback)
    {
        return beginListMessagesByPage(connection, itemsPerPage, 0, callback, null);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param connection The connection for mail operations.
     * @param itemsPerPage The number of items per page.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, AsyncCallback callback, Object state)
    {
        return beginListMessagesByPage(connection, itemsPerPage, 0, callback, state);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param connection The connection for mail operations.
     * @param itemsPerPage The number of items per page.
     * @param pageOffset The page offset.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset)
    {
        return beginListMessagesByPage(connection, itemsPerPage, pageOffset, null, null);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param connection The connection for mail operations.
     * @param itemsPerPage The number of items per page.
     * @param pageOffset The page offset.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset, AsyncCallback callback)
    {
        return beginListMessagesByPage(connection, itemsPerPage, pageOffset, callback, null);
    }

    /**
     * Asynchronously lists messages in the mailbox by pages.
     * @param connection The connection for mail operations.
     * @param itemsPerPage The number of items per page.
     * @param pageOffset The page offset.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset, AsyncCallback callback, Object state)
    {
        ListMessagesByPageTask task;
        if (connection == null)
            task = new ListMessagesByPageTask(this, null, itemsPerPage, pageOffset, 0, null, true);
        else
            task = new ListMessagesByPageTask(connection, null, itemsPerPage, pageOffset, 0, null, true);

        return task.beginExecute(callback, state);
    }

    /**
     * Asynchronously lists messages in the specified folder by pages according to search query.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param pageInfo The information about pagination options.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo)
    {
        return beginListMessagesByPage(null, folderName, query, pageInfo, null, null);
    }

    /**
     * Asynchronously lists messages in the specified folder by pages according to search query.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param pageInfo The information about pagination options.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo, AsyncCallback callback)
    {
        return beginListMessagesByPage(null, folderName, query, pageInfo, callback, null);
    }

    /**
     * Asynchronously lists messages in the specified folder by pages according to search query.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param pageInfo The information about pagination options.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo, AsyncCallback callback, Object state)
    {
        return beginListMessagesByPage(null, folderName, query, pageInfo, callback, state);
    }

    /**
     * Asynchronously lists messages in the specified folder by pages according to search query.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param itemsPerPage The number of items per page.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, int itemsPerPage)
    {
        return beginListMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false), null, null);
    }

    /**
     * Asynchronously lists messages in the specified folder by pages according to search query.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param itemsPerPage The number of items per page.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, int itemsPerPage, AsyncCallback callback)
    {
        return beginListMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false), callback, null);
    }

    /**
     * Asynchronously lists messages in the specified folder by pages according to search query.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param itemsPerPage The number of items per page.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, int itemsPerPage, AsyncCallback callback, Object state)
    {
        return beginListMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false), callback, state);
    }

    /**
     * Asynchronously lists messages in the specified folder by pages according to search query.
     * @param connection The connection for mail operations.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param itemsPerPage The number of items per page.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, int itemsPerPage)
    {
        return beginListMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false), null, null);
    }

    /**
     * Asynchronously lists messages in the specified folder by pages according to search query.
     * @param connection The connection for mail operations.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param itemsPerPage The number of items per page.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, int itemsPerPage, AsyncCallback callback)
    {
        return beginListMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false), callback, null);
    }

    /**
     * Asynchronously lists messages in the specified folder by pages according to search query.
     * @param connection The connection for mail operations.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param itemsPerPage The number of items per page.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, int itemsPerPage, AsyncCallback callback, Object state)
    {
        return beginListMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false), callback, state);
    }

    /**
     * Asynchronously lists messages in the specified folder by pages according to search query.
     * @param connection The connection for mail operations.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param pageInfo The information about pagination options.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, PageInfo pageInfo)
    {
        return beginListMessagesByPage(connection, folderName, query, pageInfo, null, null);
    }

    /**
     * Asynchronously lists messages in the specified folder by pages according to search query.
     * @param connection The connection for mail operations.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param pageInfo The information about pagination options.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, PageInfo pageInfo, AsyncCallback callback)
    {
        return beginListMessagesByPage(connection, folderName, query, pageInfo, callback, null);
    }

    /**
     * Asynchronously lists messages in the specified folder by pages according to search query.
     * @param connection The connection for mail operations.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param pageInfo The information about pagination options.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query, PageInfo pageInfo, AsyncCallback callback, Object state)
    {
        ListMessagesByPageTask task;
        if (connection == null)
            task = new ListMessagesByPageTask(this, folderName, query, pageInfo, 0, null, true);
        else
            task = new ListMessagesByPageTask(connection, folderName, query, pageInfo, 0, null, true);

        return task.beginExecute(callback, state);
    }

    /**
     * Lists messages in the mailbox by pages.
     * @param itemsPerPage The number of items per page.
     * @param pageOffset The page offset.
     * @return ImapPageInfo object.
     */
    @Deprecated
    public final ImapPageInfo listMessagesByPage(int itemsPerPage, int pageOffset)
    {
        return listMessagesByPage(null, itemsPerPage, pageOffset);
    }

    /**
     * Lists messages in the mailbox by pages.
     * @param connection The connection for mail operations.
     * @param itemsPerPage The number of items per page.
     * @param pageOffset The page offset.
     * @return ImapPageInfo object.
     */
    @Deprecated
    public final ImapPageInfo listMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset)
    {
        return endListMessagesByPage(beginListMessagesByPage(connection, itemsPerPage, pageOffset));
    }

    /**
     * Lists messages in the mailbox by pages.
     * @param connection The connection for mail operations.
     * @param itemsPerPage The number of items per page.
     * @return ImapPageInfo object.
     */
    @Deprecated
    public final ImapPageInfo listMessagesByPage(IConnection connection, int itemsPerPage)
    {
        return listMessagesByPage(connection, itemsPerPage, 0);
    }

    /**
     * Lists messages in the mailbox by pages.
     * @param itemsPerPage The number of items per page.
     * @return ImapPageInfo object.
     */
    @Deprecated
    public final ImapPageInfo listMessagesByPage(int itemsPerPage)
    {
        return listMessagesByPage(null, itemsPerPage, 0);
    }

    /**
     * Lists messages in the mailbox by pages.
     * @param page The information about pagination options.
     * @return ImapPageInfo object.
     */
    @Deprecated
    public final ImapPageInfo listMessagesByPage(PageInfo page)
    {
        return listMessagesByPage((IConnection)null, page);
    }

    /**
     * Lists messages in the mailbox by pages.
     * @param connection The connection for mail operations.
     * @param page The information about pagination options.
     * @return ImapPageInfo object.
     */
    @Deprecated
    public final ImapPageInfo listMessagesByPage(IConnection connection, PageInfo page)
    {
        return listMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset());
    }

    /**
     * Lists messages in the specified folder by pages according to search query.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param itemsPerPage The number of items per page.
     * @return ImapPageInfo object.
     */
    @Deprecated
    public final ImapPageInfo listMessagesByPage(String folderName, MailQuery query, int itemsPerPage)
    {
        return listMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false));
    }

    /**
     * Lists messages in the specified folder by pages according to search query.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param pageInfo The information about pagination options.
     * @return ImapPageInfo object.
     */
    @Deprecated
    public final ImapPageInfo listMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo)
    {
        return listMessagesByPage(null, folderName, query, pageInfo);
    }

    /**
     * Lists messages in the specified folder by pages according to search query.
     * @param connection The connection for mail operations.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param itemsPerPage The number of items per page.
     * @return ImapPageInfo object.
     */
    @Deprecated
    public final ImapPageInfo listMessagesByPage(IConnection connection, String folderName, MailQuery query, int itemsPerPage)
    {
        return listMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false));
    }

    /**
     * Lists messages in the specified folder by pages according to search query.
     * @param connection The connection for mail operations.
     * @param folderName Folder name to list messages.
     * @param query The search query to be applied.
     * @param pageInfo The information about pagination options.
     * @return ImapPageInfo object.
     */
    @Deprecated
    public final ImapPageInfo listMessagesByPage(IConnection connection, String folderName, MailQuery query, PageInfo pageInfo)
    {
        return endListMessagesByPage(beginListMessagesByPage(connection, folderName, query, pageInfo));
    }

    /**
     * Asynchronously lists messages in the current folder by pages.
     * @param itemsPerPage The number of items per page.
     * @param pageOffset The page offset.
     * @param settings Additional page settings.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset, PageSettingsAsync settings)
    {
        ListMessagesByPageTask task;
        if (settings.getConnection() == null)
            task = new ListMessagesByPageTask(this, settings.getFolderName(), itemsPerPage, pageOffset, 0, null, settings.getAscendingSorting());
        else
            task = new ListMessagesByPageTask(settings.getConnection(), settings.getFolderName(), itemsPerPage, pageOffset, 0, null, settings.getAscendingSorting());

        task.setIgnoreExceptions(settings.getIgnoreExceptions());
        return task.beginExecute(settings.getCallback(), settings.getState());
    }

    /**
     * Asynchronously lists messages in the specified folder by pages according to search query.
     * @param query The search query to be applied.
     * @param pageInfo The information about pagination options.
     * @param settings Additional page settings.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginListMessagesByPage(MailQuery query, PageInfo pageInfo, PageSettingsAsync settings)
    {
        ListMessagesByPageTask task = (settings.getConnection() == null)
            ? new ListMessagesByPageTask(this, settings.getFolderName(), query, pageInfo, 0, null,
            settings.getAscendingSorting())
            : new ListMessagesByPageTask(settings.getConnection(), settings.getFolderName(),
            query, pageInfo, 0, null, settings.getAscendingSorting());

        task.setIgnoreExceptions(settings.getIgnoreExceptions());
        return task.beginExecute(settings.getCallback(), settings.getState());
    }

    /// <summary>
    /// Ends the asynchronous operation.
    /// </summary>
    /// <param name="asyncResult">IAsyncResult object.</param>
    /// <returns>ImapPageInfo object.</returns>
    public final ImapPageInfo endListMessagesByPage(IAsyncResult asyncResult)
    {
        return (ImapPageInfo)endAsyncOperation(asyncResult);
    }

    /// <summary>
    /// Lists messages in the current folder by pages.
    /// </summary>
    /// <param name="itemsPerPage">The number of items per page.</param>
    /// <param name="settings">Additional page settings.</param>
    /// <returns>ImapPageInfo object.</returns>
    public final ImapPageInfo listMessagesByPage(int itemsPerPage, PageSettings settings)
    {
        IAsyncResult asyncResult = beginListMessagesByPage(itemsPerPage, 0, new PageSettingsAsync(settings));

        return endListMessagesByPage(asyncResult);
    }

    /**
     * Lists messages in the current folder by pages.
     * @param itemsPerPage The number of items per page.
     * @param pageOffset The page offset.
     * @param settings Additional page settings.
     * @return ImapPageInfo object.
     */
    public final ImapPageInfo listMessagesByPage(int itemsPerPage, int pageOffset, PageSettings settings)
    {
        IAsyncResult asyncResult = beginListMessagesByPage(itemsPerPage, pageOffset, new PageSettingsAsync(settings));

        return endListMessagesByPage(asyncResult);
    }

    /**
     * Lists messages in the current folder by pages.
     * @param pageInfo The information about pagination options.
     * @param settings Additional page settings.
     * @return ImapPageInfo object.
     */
    public final ImapPageInfo listMessagesByPage(PageInfo pageInfo, PageSettings settings)
    {
        IAsyncResult asyncResult = beginListMessagesByPage(
            pageInfo.getItemsPerPage(),
            pageInfo.getPageOffset(),
            new PageSettingsAsync(settings));

        return endListMessagesByPage(asyncResult);
    }

    /**
     * Lists messages in the specified folder by pages according to search query.
     * @param query The search query to be applied.
     * @param pageInfo The information about pagination options.
     * @param settings Additional page settings.
     * @return ImapPageInfo object.
     */
    public final ImapPageInfo listMessagesByPage(MailQuery query, PageInfo pageInfo, PageSettings settings)
    {
        return endListMessagesByPage(beginListMessagesByPage(query, pageInfo, new PageSettingsAsync(settings)));
    }

    /// <summary>
    /// Moves a folder.
    /// </summary>
    /// <param name="newParentFolder">The new parent folder full path.</param>
    /// <param name="folderName">The moving folder full path, or folder name, if path is empty.</param>
    public final void moveFolder(String newParentFolder, String folderName)
    {
        this.endMoveFolder(this.beginMoveFolder(null, newParentFolder, folderName, null, null));
    }

    /**
     * Moves a folder.
     * @param connection The connection for IMAP operations.
     * @param newParentFolder The new parent folder full path.
     * @param folderName The moving folder full path, or folder name, if path is empty.
     */
    public final void moveFolder(IConnection connection, String newParentFolder, String folderName)
    {
        this.endMoveFolder(this.beginMoveFolder(connection, newParentFolder, folderName, null, null));
    }

    /**
     * Asynchronously moves folder task to the mailbox.
     * @param newParentFolder The new parent folder full path.
     * @param folderName The moving folder full path, or folder name, if path is empty.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveFolder(String newParentFolder, String folderName)
    {
        return this.beginMoveFolder(null, newParentFolder, folderName, null, null);
    }

    /**
     * Asynchronously moves folder task to the mailbox.
     * @param newParentFolder The new parent folder full path.
     * @param folderName The moving folder full path, or folder name, if path is empty.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveFolder(String newParentFolder, String folderName, AsyncCallback callback)
    {
        return this.beginMoveFolder(null, newParentFolder, folderName, callback, null);
    }

    /**
     * Asynchronously moves folder task to the mailbox.
     * @param newParentFolder The new parent folder full path.
     * @param folderName The moving folder full path, or folder name, if path is empty.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveFolder(String newParentFolder, String folderName, AsyncCallback callback, Object state)
    {
        return this.beginMoveFolder(null, newParentFolder, folderName, callback, state);
    }

    /**
     * Asynchronously moves folder task to the mailbox.
     * @param connection The connection for IMAP operations.
     * @param newParentFolder The new parent folder full path.
     * @param folderName The moving folder full path, or folder name, if path is empty.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveFolder(IConnection connection, String newParentFolder, String folderName)
    {
        return this.beginMoveFolder(connection, newParentFolder, folderName, null, null);
    }

    /**
     * Asynchronously moves folder task to the mailbox.
     * @param connection The connection for IMAP operations.
     * @param newParentFolder The new parent folder full path.
     * @param folderName The moving folder full path, or folder name, if path is empty.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveFolder(IConnection connection, String newParentFolder, String folderName, AsyncCallback callback)
    {
        return this.beginMoveFolder(connection, newParentFolder, folderName, callback, null);
    }

    /**
     * Asynchronously moves folder task to the mailbox.
     * @param connection The connection for IMAP operations.
     * @param newParentFolder The new parent folder full path.
     * @param folderName The moving folder full path, or folder name, if path is empty.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveFolder(IConnection connection, String newParentFolder, String folderName, AsyncCallback callback, Object state)
    {
        FolderSyncTask task;
        if (connection == null)
            task = new FolderSyncTask(this, newParentFolder, folderName);
        else
            task = new FolderSyncTask(connection, newParentFolder, folderName);

        return task.beginExecute(callback, state);
    }

    /**
     * Ends the asynchronous operation.
     * @param asyncResult IAsyncResult object.
     */
    public final void endMoveFolder(IAsyncResult asyncResult)
    {
        this.endAsyncOperation(asyncResult);
    }

    /// <summary>
    /// Asynchronously moves message task to the mailbox.
    /// </summary>
    /// <param name="uniqueId">The message unique ID.</param>
    /// <param name="folderName">The target folder name.</param>
    /// <returns>The <see cref="IAsyncResult"/> object.</returns>
    public final IAsyncResult beginMoveMessage(String uniqueId, String folderName)
    {
        return this.beginMoveMessage((IConnection) null, uniqueId, folderName);
    }

    /// <summary>
    /// Asynchronously moves message task to the mailbox.
    /// </summary>
    /// <param name="msgNumber">The message sequence number.</param>
    /// <param name="folderName">The target folder name.</param>
    /// <returns>The <see cref="IAsyncResult"/> object.</returns>
    public final IAsyncResult beginMoveMessage(int msgNumber, String folderName)
    {
        return this.beginMoveMessage((IConnection) null, msgNumber, folderName);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param connection The connection for mail operations on specified server.
     * @param uniqueId The message unique ID.
     * @param folderName The target folder name.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName)
    {
        return this.beginMoveMessage(connection, uniqueId, folderName, false);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param connection The connection for mail operations on specified server.
     * @param msgNumber The message sequence number.
     * @param folderName The target folder name.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(IConnection connection, int msgNumber, String folderName)
    {
        return this.beginMoveMessage(connection, msgNumber, folderName, false, null, null);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param uniqueId The message unique ID.
     * @param folderName The target folder name.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(String uniqueId, String folderName, AsyncCallback callback)
    {
        return this.beginMoveMessage((IConnection) null, uniqueId, folderName, false, callback, null);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param connection The connection for mail operations on specified server.
     * @param uniqueId The message unique ID.
     * @param folderName The target folder name.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName, AsyncCallback callback)
    {
        return this.beginMoveMessage(connection, uniqueId, folderName, false, callback, null);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param connection The connection for mail operations on specified server.
     * @param uniqueId The message unique ID.
     * @param folderName The target folder name.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName, AsyncCallback callback, Object state)
    {
        return this.beginMoveMessage(connection, uniqueId, folderName, false, callback, state);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param uniqueId The message unique ID.
     * @param folderName The target folder name.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(String uniqueId, String folderName, AsyncCallback callback, Object state)
    {
        return this.beginMoveMessage((IConnection) null, uniqueId, folderName, false, callback, state);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param connection The connection for mail operations on specified server.
     * @param msgNumber The message sequence number.
     * @param folderName The target folder name.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(IConnection connection, int msgNumber, String folderName, AsyncCallback callback)
    {
        return this.beginMoveMessage(connection, msgNumber, folderName, false, callback, null);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param connection The connection for mail operations on specified server.
     * @param msgNumber The message sequence number.
     * @param folderName The target folder name.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(IConnection connection, int msgNumber, String folderName, AsyncCallback callback, Object state)
    {
        return this.beginMoveMessage(connection, msgNumber, folderName, false, callback, state);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param msgNumber The message sequence number.
     * @param folderName The target folder name.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(int msgNumber, String folderName, AsyncCallback callback)
    {
        return this.beginMoveMessage((IConnection) null, msgNumber, folderName, false, callback, null);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param msgNumber The message sequence number.
     * @param folderName The target folder name.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(int msgNumber, String folderName, AsyncCallback callback, Object state)
    {
        return this.beginMoveMessage((IConnection) null, msgNumber, folderName, false, callback, state);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param connection IMAP connection to the target server.
     * @param uniqueId The message unique ID.
     * @param folderName The target message folder.
     * @param commitDeletions A flag indicating if deleted message should immediately be expunged from a folder.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName, boolean commitDeletions)
    {
        return this.beginMoveMessage(connection, uniqueId, folderName, commitDeletions, null, null);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param connection IMAP connection to the target server.
     * @param msgNumber The message sequence number.
     * @param folderName The target message folder.
     * @param commitDeletions A flag indicating if deleted message should immediately be expunged from a folder.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(IConnection connection, int msgNumber, String folderName, boolean commitDeletions)
    {
        return this.beginMoveMessage(connection, msgNumber, folderName, commitDeletions, null, null);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param connection The connection for mail operations on specified server.
     * @param uniqueId The message unique ID.
     * @param folderName The target folder name.
     * @param commitDeletions A flag indicating if deleted message should immediately be expunged from a folder.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return this.beginMoveMessage(connection, uniqueId, folderName, commitDeletions, callback, null);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param connection The connection for mail operations on specified server.
     * @param uniqueId The message unique ID; must not be null or empty.
     * @param folderName The target folder name; must not be null or empty.
     * @param commitDeletions A flag indicating if deleted message should immediately be expunged from a folder.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        if (StringHelper.isNullOrEmpty(uniqueId))
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(folderName))
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));

        MoveMessageTask task;
        if (connection == null)
            task = new MoveMessageTask(this, folderName, uniqueId, commitDeletions);
        else
            task = new MoveMessageTask(connection, folderName, uniqueId, commitDeletions);

        return task.beginExecute(callback, state);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param connection The connection for mail operations on specified server.
     * @param msgNumber The message sequence number.
     * @param folderName The target folder name.
     * @param commitDeletions A flag indicating if deleted message should immediately be expunged from a folder.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(IConnection connection, int msgNumber, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return this.beginMoveMessage(connection, msgNumber, folderName, commitDeletions, callback, null);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param connection The connection for mail operations on specified server.
     * @param msgNumber The message sequence number; must not be negative.
     * @param folderName The target folder name; must not be null or empty.
     * @param commitDeletions A flag indicating if deleted message should immediately be expunged from a folder.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(IConnection connection, int msgNumber, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        if (msgNumber < 0)
            throw new ArgumentOutOfRangeException(EncodedStrings.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(folderName))
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));

        MoveMessageTask task;
        if (connection == null)
            task = new MoveMessageTask(this, folderName, msgNumber, commitDeletions);
        else
            task = new MoveMessageTask(connection, folderName, msgNumber, commitDeletions);

        return task.beginExecute(callback, state);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param uniqueId The message unique ID.
     * @param folderName The target folder name.
     * @param commitDeletions A flag indicating if deleted message should immediately be expunged from a folder.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(String uniqueId, String folderName, boolean commitDeletions)
    {
        return this.beginMoveMessage(null, uniqueId, folderName, commitDeletions, null, null);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param uniqueId The message unique ID.
     * @param folderName The target folder name.
     * @param commitDeletions A flag indicating if deleted message should immediately be expunged from a folder.
     * @param callback The callback delegate.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(String uniqueId, String folderName, boolean commitDeletions, AsyncCallback callback)
    {
        return this.beginMoveMessage(null, uniqueId, folderName, commitDeletions, callback, null);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param uniqueId The message unique ID.
     * @param folderName The target folder name.
     * @param commitDeletions A flag indicating if deleted message should immediately be expunged from a folder.
     * @param callback The callback delegate.
     * @param state The state object.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(String uniqueId, String folderName, boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return this.beginMoveMessage(null, uniqueId, folderName, commitDeletions, callback, state);
    }

    /**
     * Asynchronously moves message task to the mailbox.
     * @param msgNumber The message sequence number.
     * @param folderName The target folder name.
     * @param commitDeletions A flag indicating if deleted message should immediately be expunged from a folder.
     * @return The {@code IAsyncResult} object.
     */
    public final IAsyncResult beginMoveMessage(int msgNumber, String folderName, boolean commitDeletions)
    {
        return this.beginMoveMessage(null, msgNumber, folderName, commitDeletions, null, null);
    }
}
