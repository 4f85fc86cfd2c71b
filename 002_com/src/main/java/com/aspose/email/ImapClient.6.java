package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;

public final class ImapClient extends EmailClient {
    final ImapSession getSession() {
        return session;
    }

    /**
     *  Gets folder hierarchy delimiter.
     */
    public final String getDelimiter()
    {
        return getSession().getDelimiter();
    }

    /**
     *  Sets folder hierarchy delimiter.
     */
    public final void setDelimiter(String value)
    {
        getSession().setDelimiter(value);
    }

    public final void copyMessages(int startSequence, int endSequence, String folderName)
    {
        this.endCopyMessages(this.beginCopyMessages(null, startSequence, endSequence, folderName, null, null));
    }

    public final void copyMessages(IConnection connection, String startUid, String endUid, String folderName)
    {
        this.endCopyMessages(this.beginCopyMessages(connection, startUid, endUid, folderName, null, null));
    }

    public final void copyMessages(String startUid, String endUid, String folderName)
    {
        this.endCopyMessages(this.beginCopyMessages(null, startUid, endUid, folderName, null, null));
    }

    /**
     *  Copies the messages.
     * 
     *  @param sequenceSet Sequence numbers of messages.
     *  @param folderName Name of the target folder.
     *  @param commitDeletions Not used by this overload.
     */
    public final void copyMessagesBySequences(Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions)
    {
        this.endCopyMessages(this.beginCopyMessagesBySequences(null, sequenceSet, folderName, null, null));
    }

    /**
     *  Copies the messages.
     * 
     *  @param connection Connection instance
     *  @param sequenceSet Sequence numbers of messages.
     *  @param folderName Name of the target folder.
     */
    public final void copyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String folderName)
    {
        this.endCopyMessages(this.beginCopyMessagesBySequences(connection, sequenceSet, folderName, null, null));
    }

    /**
     *  Copies the messages.
     * 
     *  @param sequenceSet Sequence numbers of messages.
     *  @param folderName Name of the target folder.
     */
    public final void copyMessagesBySequences(Iterable<Integer> sequenceSet, String folderName)
    {
        this.endCopyMessages(this.beginCopyMessagesBySequences(null, sequenceSet, folderName, null, null));
    }

    /**
     *  Copies the messages.
     * 
     *  @param connection Connection instance
     *  @param uidSet UIDs of messages.
     *  @param folderName Name of the target folder.
     */
    public final void copyMessagesByUids(IConnection connection, Iterable<String> uidSet, String folderName)
    {
        this.endCopyMessages(this.beginCopyMessagesByUids(connection, uidSet, folderName, null, null));
    }

    /**
     *  Copies the messages.
     * 
     *  @param uidSet UIDs of messages.
     *  @param folderName Name of the target folder.
     */
    public final void copyMessagesByUids(Iterable<String> uidSet, String folderName)
    {
        this.endCopyMessages(this.beginCopyMessagesByUids(null, uidSet, folderName, null, null));
    }

    public final void copyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, String folderName)
    {
        this.endCopyMessages(this.beginCopyMessages(connection, messageInfoSet, folderName, null, null));
    }

    public final void copyMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName)
    {
        this.endCopyMessages(this.beginCopyMessages(null, messageInfoSet, folderName, null, null));
    }

    /**
     *  Creates the folder.
     * 
     *  @param folderName Name of the folder.
     *  @return  IAsyncResult.
     */
    public final IAsyncResult beginCreateFolder(IConnection connection, String folderName)
    {
        return beginCreateFolder(connection, folderName, null, null);
    }

    /**
     *  Creates the folder.
     * 
     *  @param folderName Name of the folder.
     *  @param callback Asynchronous callback object.
     *  @return  IAsyncResult.
     */
    public final IAsyncResult beginCreateFolder(IConnection connection, String folderName, AsyncCallback callback)
    {
        return beginCreateFolder(connection, folderName, callback, null);
    }

    /**
     *  Creates the folder.
     * 
     *  @param folderName Name of the folder.
     *  @param callback Asynchronous callback object.
     *  @param state User object.
     *  @return  IAsyncResult.
     */
    public final IAsyncResult beginCreateFolder(IConnection connection, String folderName, AsyncCallback callback, Object state)
    {
        if (StringHelper.isNullOrEmpty(folderName))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] { }));
        }

        return ((connection != null) ? new NamedRequestTask( connection, folderName) : new NamedRequestTask(this, folderName)).begin(callback, state);
    }

    /**
     *  Creates the folder.
     * 
     *  @param folderName Name of the folder.
     *  @return  IAsyncResult.
     */
    public final IAsyncResult beginCreateFolder(String folderName)
    {
        return beginCreateFolder(null, folderName, null, null);
    }

    /**
     *  Creates the folder.
     * 
     *  @param folderName Name of the folder.
     *  @param callback Asynchronous callback object.
     *  @return  IAsyncResult.
     */
    public final IAsyncResult beginCreateFolder(String folderName, AsyncCallback callback)
    {
        return beginCreateFolder(null, folderName, callback, null);
    }

    /**
     *  Creates the folder.
     * 
     *  @param folderName Name of the folder.
     *  @param callback Asynchronous callback object.
     *  @param state User object.
     *  @return  IAsyncResult.
     */
    public final IAsyncResult beginCreateFolder(String folderName, AsyncCallback callback, Object state)
    {
        return beginCreateFolder(null, folderName, callback, state);
    }

    /**
     *  Ends the create folder.
     * 
     *  @param asyncResult The async result.
     */
    public final void endCreateFolder(IAsyncResult asyncResult)
    {
        endAsyncOperation(asyncResult);
    }

    /**
     *  Creates the folder.
     * 
     *  @param folderName Name of the folder.
     */
    public final void createFolder(IConnection connection, String folderName)
    {
        this.endCreateFolder(this.beginCreateFolder(connection, folderName, null, null));
    }

    /**
     *  Creates the folder.
     * 
     *  @param folderName Name of the folder.
     */
    public final void createFolder(String folderName)
    {
        this.createFolder(null, folderName);
    }

    private boolean autoCommit = true;

    /**
     *  Gets a value indicating whether auto-commit mode is enabled. Default is True.
     */
    public final boolean getAutoCommit()
    {
        return autoCommit;
    }

    /**
     *  Sets a value indicating whether auto-commit mode is enabled. Default is True.
     */
    public final void setAutoCommit(boolean value)
    {
        autoCommit = value;
    }

    private boolean supportOldServer = false;

    /**
     *  Gets the indicator whether to support old imap servers.
     */
    public final boolean getSupportOldServer()
    {
        return supportOldServer;
    }

    /**
     *  Sets the indicator whether to support old imap servers.
     */
    public final void setSupportOldServer(boolean value)
    {
        supportOldServer = value;
    }

    /**
     *  Gets a value indicating whether selected folder is read-only.
     */
    public final boolean getReadOnly()
    {
        return getSession().getFolderState().isReadOnly();
    }

    /**
     *  Sets a value indicating whether selected folder is read-only.
     */
    public final void setReadOnly(boolean value)
    {
        getSession().getFolderState().setReadOnly(value);
    }

    /**
     *  Gets a value indicating whether GM Ext1 supported.
     */
    public final boolean getGmExt1Supported()
    {
        return getSession().getGmExt1Supported()!=null && getSession().getGmExt1Supported();
    }

    /**
     *  Sets a value indicating whether GM Ext1 supported.
     */
    public final void setGmExt1Supported(boolean value)
    {
        getSession().setGmExt1Supported((Boolean.valueOf(value)));
    }

    /**
     *  Gets the thread algorithms.
     */
    public final String[] getThreadAlgorithms()
    {
        return getSession().getThreadAlgorithms();
    }

    /**
     *  Gets a value indicating whether THREAD is supported.
     */
    public final boolean getThreadSupported()
    {
        return getSession().getThreadSupported()!=null && getSession().getThreadSupported();
    }

    /**
     *  Sets a value indicating whether THREAD is supported.
     */
    public final void setThreadSupported(boolean value)
    {
        getSession().setThreadSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether SORT command is supported.
     */
    public final boolean getSortSupported()
    {
        return getSession().getSortSupported()!=null && getSession().getSortSupported();
    }

    /**
     *  Sets a value indicating whether SORT command is supported.
     */
    public final void setSortSupported(boolean value)
    {
        getSession().setSortSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether QUOTA is supported.
     */
    public final boolean getQuotaSupported()
    {
        return getSession().getQuotaSupported()!=null && getSession().getQuotaSupported();
    }

    /**
     *  Sets a value indicating whether QUOTA is supported.
     */
    public final void setQuotaSupported(boolean value)
    {
        getSession().setQuotaSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether LIST-EXTENDED is supported.
     */
    public final boolean getExtendedListSupported()
    {
        return getSession().getExtendedListSupported()!=null && getSession().getExtendedListSupported();
    }

    /**
     *  Sets a value indicating whether LIST-EXTENDED is supported.
     */
    public final void setExtendedListSupported(boolean value)
    {
        getSession().setExtendedListSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether SPECIAL-USE is supported.
     */
    public final boolean getSpecialUseSupported()
    {
        return getSession().getSpecialUseSupported()!=null && getSession().getSpecialUseSupported();
    }

    /**
     *  Sets a value indicating whether SPECIAL-USE supported.
     */
    public final void setSpecialUseSupported(boolean value)
    {
        getSession().setSpecialUseSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether ID is supported.
     */
    public final boolean getIdSupported()
    {
        return getSession().getIdSupported()!=null && getSession().getIdSupported();
    }

    /**
     *  Sets a value indicating whether ID is supported.
     */
    public final void setIdSupported(boolean value)
    {
        getSession().setIdSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether NAMESPACE is supported.
     */
    public final boolean getNamespaceSupported()
    {
        return getSession().getNamespaceSupported()!=null && getSession().getNamespaceSupported();
    }

    /**
     *  Sets a value indicating whether NAMESPACE is supported.
     */
    public final void setNamespaceSupported(boolean value)
    {
        getSession().setNamespaceSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether UNSELECT is supported.
     */
    public final boolean getUnselectSupported()
    {
        return getSession().getUnselectSupported()!=null && getSession().getUnselectSupported();
    }

    /**
     *  Sets a value indicating whether UNSELECT is supported.
     */
    public final void setUnselectSupported(boolean value)
    {
        getSession().setUnselectSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether SASL-IR is supported.
     */
    public final boolean getSaslIrSupported()
    {
        return getSession().getSaslIrSupported()!=null && getSession().getSaslIrSupported();
    }

    /**
     *  Sets a value indicating whether SASL-IR is supported.
     */
    public final void setSaslIrSupported(boolean value)
    {
        getSession().setSaslIrSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether MOVE is supported.
     */
    public final boolean getMoveSupported()
    {
        return getSession().getMoveSupported()!=null && getSession().getMoveSupported();
    }

    /**
     *  Sets a value indicating whether MOVE is supported.
     */
    public final void setMoveSupported(boolean value)
    {
        getSession().setMoveSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether CONDSTORE is supported.
     */
    public final boolean getCondstoreSupported()
    {
        return getSession().getCondstoreSupported()!=null && getSession().getCondstoreSupported();
    }

    /**
     *  Sets a value indicating whether CONDSTORE is supported.
     */
    public final void setCondstoreSupported(boolean value)
    {
        getSession().setCondstoreSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether QRESYNC is supported.
     */
    public final boolean getQresyncSupported()
    {
        return getSession().getQresyncSupported()!=null && getSession().getQresyncSupported();
    }

    /**
     *  Sets a value indicating whether QRESYNC is supported.
     */
    public final void setQresyncSupported(boolean value)
    {
        getSession().setQresyncSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether ANNOTATE is supported.
     */
    public final boolean getAnnotateSupported()
    {
        return getSession().getAnnotateSupported()!=null && getSession().getAnnotateSupported();
    }

    /**
     *  Sets a value indicating whether ANNOTATE is supported.
     */
    public final void setAnnotateSupported(boolean value)
    {
        getSession().setAnnotateSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether UIDPLUS is supported.
     */
    public final boolean getUidPlusSupported()
    {
        return getSession().getUidPlusSupported()!=null && getSession().getUidPlusSupported();
    }

    /**
     *  Sets a value indicating whether UIDPLUS is supported.
     */
    public final void setUidPlusSupported(boolean value)
    {
        getSession().setUidPlusSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether ENABLE is supported.
     */
    public final boolean getEnableSupported()
    {
        return getSession().getEnableSupported()!=null && getSession().getEnableSupported();
    }

    /**
     *  Sets a value indicating whether ENABLE is supported.
     */
    public final void setEnableSupported(boolean value)
    {
        getSession().setEnableSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether CHILDREN is supported.
     */
    public final boolean getChildrenSupported()
    {
        return getSession().getChildrenSupported()!=null && getSession().getChildrenSupported();
    }

    /**
     *  Sets a value indicating whether CHILDREN is supported.
     */
    public final void setChildrenSupported(boolean value)
    {
        getSession().setChildrenSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether ESEARCH is supported.
     */
    public final boolean getESearchSupported()
    {
        return getSession().getESearchSupported()!=null && getSession().getESearchSupported();
    }

    /**
     *  Sets a value indicating whether ESEARCH is supported.
     */
    public final void setESearchSupported(boolean value)
    {
        getSession().setESearchSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets a value indicating whether COMPRESS is supported.
     */
    public final boolean getCompressSupported()
    {
        return getSession().getCompressSupported()!=null && getSession().getCompressSupported();
    }

    /**
     *  Sets a value indicating whether COMPRESS is supported.
     */
    public final void setCompressSupported(boolean value)
    {
        getSession().setCompressSupported((Boolean.valueOf(value)));
    }

    /**
     *  Gets the compression supported by the server.
     */
    public final int getServerSupportedCompression()
    {
        return getSession().getServerSupportedCompression();
    }

    /**
     *  Gets a value indicating whether ID is to be sent automatically after authentication.
     */
    public final boolean getExchangeIdAutomatically()
    {
        return getSession().getExchangeIdAutomatically();
    }

    /**
     *  Sets a value indicating whether ID is to be sent automatically after authentication.
     */
    public final void setExchangeIdAutomatically(boolean value)
    {
        getSession().setExchangeIdAutomatically(value);
    }

    /**
     *  Gets the client identification info.
     */
    public final ImapIdentificationInfo getClientIdentificationInfo()
    {
        return getSession().getClientIdentificationInfo();
    }

    /**
     *  Sets the client identification info.
     */
    public final void setClientIdentificationInfo(ImapIdentificationInfo value)
    {
        getSession().setClientIdentificationInfo(value);
    }

    /**
     *  Gets the available information on the imap server
     */
    public final ImapIdentificationInfo getServerIdentificationInfo()
    {
        return getSession().getServerIdentificationInfo();
    }

    /**
     *  Gets the available information on currently selected mailbox
     */
    public final ImapMailboxInfo getMailboxInfo()
    {
        return getSession().getMailboxInfo();
    }

    private ImapSession session;

    private static final String protocolName = TextDecoder.decode(new byte[] { });

    /**
     * Constructor.
     */
    public ImapClient()
    {
        super(protocolName);
    }

    /**
     *  Initializes a new instance of the class.
     * 
     */
    public ImapClient(String host)
    {
        super(protocolName, host, 143);
    }

    /**
     * Initializes a new instance of the class.
     */
    public ImapClient(String host, short securityOptions)
    {
        super(protocolName, host, 143, securityOptions);
    }

    /**
     * Initializes a new instance of the class.
     */
    public ImapClient(String host, int port)
    {
        super(protocolName, host, port);
    }

    /**
     * Initializes a new instance of the class.
     */
    public ImapClient(String host, int port, int securityOptions)
    {
        super(protocolName, host, port, securityOptions);
    }

    /**
     *  Initializes a new instance of the class.
     * 
     */
    public ImapClient(String host, String username, String password)
    {
        super(protocolName, host, 143, username, password);
    }

    public ImapClient(String host, String username, String password, int securityOptions)
    {
        super(protocolName, host, 143, username, password, securityOptions);
    }

    /**
     *  Initializes a new instance of the class.
     * 
     */
    public ImapClient(String host, int port, String username, String password)
    {
        super(protocolName, host, port, username, password);
    }

    /**
     * Initializes a new instance of the class.
     */
    public ImapClient(String host, int port, String username, String password, int securityOptions)
    {
        super(protocolName, host, port, username, password, securityOptions);
    }

    /**
     *  Initializes a new instance of the class.
     * 
     */
    public ImapClient(String host, String username, String authInfo, boolean useOAuth)
    {
        super(protocolName, host, 143, username, authInfo, useOAuth);
    }

    /**
     *  Initializes a new instance of the class.
     * 
     */
    public ImapClient(String host, String username, String authInfo, boolean useOAuth, int securityOptions)
    {
        super(protocolName, host, 143, username, authInfo, useOAuth, securityOptions);
    }

    /**
     *  Initializes a new instance of the class.
     * 
     */
    public ImapClient(String host, int port, String username, String authInfo, boolean useOAuth)
    {
        super(protocolName, host, port, username, authInfo, useOAuth);
    }

    /**
     *  Initializes a new instance of the class.
     * 
     */
    public ImapClient(String host, int port, String username, String authInfo, boolean useOAuth, int securityOptions)
    {
        super(protocolName, host, port, username, authInfo, useOAuth, securityOptions);
    }
    
    /**
     *  Initializes a new instance of the class.
     * 
     */
    public ImapClient(String host, String username, ITokenProvider tokenProvider)
    {
        super(protocolName, host, 143, username, tokenProvider);
    }

    /**
     *  Initializes a new instance of the class.
     * 
     */
    public ImapClient(String host, String username, ITokenProvider tokenProvider, int securityOptions)
    {
        super(protocolName, host, 143, username, tokenProvider, securityOptions);
    }

    /**
     *  Initializes a new instance of the class.
     * 
     */
    public ImapClient(String host, int port, String username, ITokenProvider tokenProvider)
    {
        super(protocolName, host, port, username, tokenProvider);
    }

    /**
     *  Initializes a new instance of the class.
     * 
     */
    public ImapClient(String host, int port, String username, ITokenProvider tokenProvider, int securityOptions)
    {
        super(protocolName, host, port, username, tokenProvider, securityOptions);
    }

    @Override
    void initialize()
    {
        session = new ImapSession(this);
    }

    @Override
    ConnectionManager getInternalClient()
    {
        return session;
    }

    @Override
    public int getDefaultPort()
    {
        return 143;
    }

    public static String getDefaultFolder()
    {
        return ImapSession.getDefaultFolder();
    }

    public static void setDefaultFolder(String value)
    {
        ImapSession.setDefaultFolder(value);
    }

    /**
     *  Gets current folder.
     * 
     */
    public final ImapFolderInfo getCurrentFolder()
    {
        return getSession().getFolderState().getCurrentFolder();
    }

    /**
     *  Sets current folder.
     * 
     */
    public final void setCurrentFolder(ImapFolderInfo value)
    {
        getSession().getFolderState().setCurrentFolder(value);
    }

    public final long getAllowedAuthentication()
    {
        return getSession().getAllowedAuthentication();
    }

    /**
     *  Gets or sets list of the allowed authentication options.
     */
    public final void setAllowedAuthentication(long value)
    {
        getSession().setAllowedAuthentication(value);
    }

    public final String getCredentialsEncoding()
    {
        return getSession().getCredentialsEncoding();
    }

    public final void setCredentialsEncoding(String value)
    {
        getSession().setCredentialsEncoding(value);
    }

    public final long getSupportedAuthentication()
    {
        return getSession().getSupportedAuthentication();
    }

    @Override
    void handleNotification(Object sender, ConnectionRemovedEvent event)
    {
        ImapClientContext context = (ImapClientContext)event.getContext();
        if (this.getAutoCommit() && context.getPendingChanges() != null)
        {
            new ImapSelectOrExpungeTask(context, false).runTask();
        }
    }

    @Override
    public void dispose()
    {
        stopMonitoring();
        super.dispose();
    }

    /**
     *  Deletes the folder.
     * 
     *  @param folderName Name of the folder.
     *  @return  IAsyncResult.
     */
    public final IAsyncResult beginDeleteFolder(IConnection connection, String folderName)
    {
        return beginDeleteFolder(connection, folderName, null, null);
    }

    /**
     *  Deletes the folder.
     * 
     *  @param folderName Name of the folder.
     *  @param callback Asynchronous callback object.
     *  @return  IAsyncResult.
     */
    public final IAsyncResult beginDeleteFolder(IConnection connection, String folderName, AsyncCallback callback)
    {
        return beginDeleteFolder(connection, folderName, callback, null);
    }

    /**
     *  Deletes the folder.
     * 
     *  @param folderName Name of the folder.
     *  @param callback Asynchronous callback object.
     *  @param state User object.
     *  @return  IAsyncResult.
     */
    public final IAsyncResult beginDeleteFolder(IConnection connection, String folderName, AsyncCallback callback, Object state)
    {
        if (StringHelper.isNullOrEmpty(folderName))
        {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] { }));
        }

        return ((connection != null) ? new ImapExamineFolderCommand( connection, folderName) : new ImapExamineFolderCommand( this, folderName)).begin(callback, state);
    }

    /**
     *  Deletes the folder.
     * 
     *  @param folderName Name of the folder.
     *  @return  IAsyncResult.
     */
    public final IAsyncResult beginDeleteFolder(String folderName)
    {
        return beginDeleteFolder(null, folderName, null, null);
    }

    /**
     *  Deletes the folder.
     * 
     *  @param folderName Name of the folder.
     *  @param callback Asynchronous callback object.
     *  @return  IAsyncResult.
     */
    public final IAsyncResult beginDeleteFolder(String folderName, AsyncCallback callback)
    {
        return beginDeleteFolder(null, folderName, callback, null);
    }

    /**
     *  Deletes the folder.
     * 
     *  @param folderName Name of the folder.
     *  @param callback Asynchronous callback object.
     *  @param state User object.
     *  @return  IAsyncResult.
     */
    public final IAsyncResult beginDeleteFolder(String folderName, AsyncCallback callback, Object state)
    {
        return beginDeleteFolder(null, folderName, callback, state);
    }

    /**
     *  Ends the delete folder.
     * 
     *  @param asyncResult The async result.
     */
    public final void endDeleteFolder(IAsyncResult asyncResult)
    {
        endAsyncOperation(asyncResult);
    }

    /**
     *  Deletes the folder.
     * 
     *  @param folderName Name of the folder.
     */
    public final void deleteFolder(IConnection connection, String folderName)
    {
        this.endDeleteFolder(this.beginDeleteFolder(connection, folderName, null, null));
    }

    /**
     *  Deletes the folder.
     * 
     *  @param folderName Name of the folder.
     */
    public final void deleteFolder(String folderName)
    {
        this.deleteFolder(null, folderName);
    }

    public final IAsyncResult beginDeleteMessage(String uniqueId, boolean commitNow)
    {
        return this.beginDeleteMessage((IConnection)null, uniqueId, 0L, (boolean)commitNow, (AsyncCallback)null, (Object)null);
    }

    public final IAsyncResult beginDeleteMessage(String uniqueId, boolean commitNow, AsyncCallback callback)
    {
        return this.beginDeleteMessage((IConnection)null, uniqueId, 0L, (boolean)commitNow, (AsyncCallback)callback, (Object)null);
    }

    public final IAsyncResult beginDeleteMessage(String uniqueId, boolean commitNow, AsyncCallback callback, Object state)
    {
        return this.beginDeleteMessage((IConnection)null, uniqueId, 0L, (boolean)commitNow, (AsyncCallback)callback, (Object)state);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, boolean commitNow)
    {
        return this.beginDeleteMessage(connection, uniqueId, 0L, (boolean)commitNow, (AsyncCallback)null, (Object)null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, boolean commitNow, AsyncCallback callback)
    {
        return this.beginDeleteMessage(connection, uniqueId, 0L, (boolean)commitNow, (AsyncCallback)callback, (Object)null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, boolean commitNow, AsyncCallback callback, Object state)
    {
        return this.beginDeleteMessage(connection, uniqueId, 0L, (boolean)commitNow, (AsyncCallback)callback, (Object)state);
    }

    public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence, boolean commitNow)
    {
        return this.beginDeleteMessage((IConnection)null, uniqueId, modificationSequence, (boolean)commitNow, (AsyncCallback)null, (Object)null);
    }

    public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence, boolean commitNow, AsyncCallback callback)
    {
        return this.beginDeleteMessage((IConnection)null, uniqueId, modificationSequence, (boolean)commitNow, (AsyncCallback)callback, (Object)null);
    }

    public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence, boolean commitNow, AsyncCallback callback, Object state)
    {
        return this.beginDeleteMessage((IConnection)null, uniqueId, modificationSequence, (boolean)commitNow, (AsyncCallback)callback, (Object)state);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence, boolean commitNow)
    {
        return this.beginDeleteMessage(connection, uniqueId, modificationSequence, (boolean)commitNow, (AsyncCallback)null, (Object)null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence, boolean commitNow, AsyncCallback callback)
    {
        return this.beginDeleteMessage(connection, uniqueId, modificationSequence, (boolean)commitNow, (AsyncCallback)callback, (Object)null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence, boolean commitNow, AsyncCallback callback, Object state)
    {
        return ((connection == null) ? new ImapDeleteMessagesCommand(this, uniqueId, modificationSequence, commitNow) : new ImapDeleteMessagesCommand(connection, uniqueId, modificationSequence, commitNow)).begin(callback, state);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence)
    {
        return this.beginDeleteMessage(connection, uniqueId, modificationSequence, null, null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence, AsyncCallback callback)
    {
        return this.beginDeleteMessage(connection, uniqueId, modificationSequence, (AsyncCallback)callback, (Object)null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence, AsyncCallback callback, Object state)
    {
        return this.beginDeleteMessage(connection, uniqueId, modificationSequence, (boolean)false, (AsyncCallback)callback, (Object)state);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, long modificationSequence)
    {
        return this.beginDeleteMessage(connection, sequenceNumber, modificationSequence, null, null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, long modificationSequence, AsyncCallback callback)
    {
        return this.beginDeleteMessage(connection, sequenceNumber, modificationSequence, callback, null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, long modificationSequence, AsyncCallback callback, Object state)
    {
        return ((connection == null) ? new ImapDeleteMessagesCommand(this, sequenceNumber, modificationSequence, false) : new ImapDeleteMessagesCommand(connection,sequenceNumber, modificationSequence, false)).begin(callback, state);
    }

    public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence)
    {
        return this.beginDeleteMessage(uniqueId, modificationSequence, null, null);
    }

    public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence, AsyncCallback callback)
    {
        return this.beginDeleteMessage(uniqueId, modificationSequence, callback, null);
    }

    public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence, AsyncCallback callback, Object state)
    {
        return this.beginDeleteMessage((IConnection)null, uniqueId, modificationSequence, (AsyncCallback)callback, (Object)state);
    }

    public final IAsyncResult beginDeleteMessage(int sequenceNumber, long modificationSequence)
    {
        return this.beginDeleteMessage(sequenceNumber, modificationSequence, null, null);
    }

    public final IAsyncResult beginDeleteMessage(int sequenceNumber, long modificationSequence, AsyncCallback callback)
    {
        return this.beginDeleteMessage(sequenceNumber, modificationSequence, callback, null);
    }

    public final IAsyncResult beginDeleteMessage(int sequenceNumber, long modificationSequence, AsyncCallback callback, Object state)
    {
        return this.beginDeleteMessage((IConnection)null, sequenceNumber, modificationSequence, (AsyncCallback)callback, (Object)state);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId)
    {
        return this.beginDeleteMessage(connection, uniqueId, null, null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, AsyncCallback callback)
    {
        return this.beginDeleteMessage(connection, uniqueId, callback, null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, AsyncCallback callback, Object state)
    {
        return this.beginDeleteMessage(connection, uniqueId, 0L, (AsyncCallback)callback, (Object)state);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber)
    {
        return this.beginDeleteMessage(connection, sequenceNumber, null, null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, AsyncCallback callback)
    {
        return this.beginDeleteMessage(connection, sequenceNumber, callback, null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, AsyncCallback callback, Object state)
    {
        return this.beginDeleteMessage(connection, sequenceNumber, 0L, (AsyncCallback)callback, (Object)state);
    }

    public final IAsyncResult beginDeleteMessage(String uniqueId)
    {
        return this.beginDeleteMessage((IConnection)null, uniqueId, null, null);
    }

    public final IAsyncResult beginDeleteMessage(String uniqueId, AsyncCallback callback)
    {
        return this.beginDeleteMessage((IConnection)null, uniqueId, callback, null);
    }

    public final IAsyncResult beginDeleteMessage(String uniqueId, AsyncCallback callback, Object state)
    {
        return this.beginDeleteMessage((IConnection)null, uniqueId, callback, state);
    }

    public final IAsyncResult beginDeleteMessage(int sequenceNumber)
    {
        return this.beginDeleteMessage((IConnection)null, sequenceNumber, null, null);
    }

    public final IAsyncResult beginDeleteMessage(int sequenceNumber, AsyncCallback callback)
    {
        return this.beginDeleteMessage((IConnection)null, sequenceNumber, callback, null);
    }

    /**
     *  Begins deleting a message from mailbox.
     * 
     *  @param sequenceNumber Sequence number of the message to delete.
     *  @param callback Asynchronous callback object.
     *  @param state User object.
     *  @return  IAsyncResult.
     */
    public final IAsyncResult beginDeleteMessage(int sequenceNumber, AsyncCallback callback, Object state)
    {
        return this.beginDeleteMessage((IConnection)null, sequenceNumber, (AsyncCallback)callback, (Object)state);
    }

    /**
     *  Ends deleting a message from mailbox.
     * 
     *  @param asyncResult The async result.
     */
    public final void endDeleteMessage(IAsyncResult asyncResult)
    {
        endAsyncOperation(asyncResult);
    }

    /**
     *  Deletes message from mailbox.
     * 
     *  @param connection The connection.
     *  @param sequenceNumber Sequence number of the message to delete.
     */
    public final void deleteMessage(IConnection connection, int sequenceNumber)
    {
        this.endDeleteMessage(this.beginDeleteMessage(connection, sequenceNumber, (AsyncCallback)null, (Object)null));
    }

    /**
     *  Deletes message from mailbox.
     * 
     *  @param connection The connection.
     *  @param uniqueId Unique Id of the message to delete.
     */
    public final void deleteMessage(IConnection connection, String uniqueId)
    {
        this.endDeleteMessage(this.beginDeleteMessage(connection, uniqueId, (AsyncCallback)null, (Object)null));
    }

    /**
     *  Deletes message from mailbox.
     * 
     *  @param sequenceNumber Sequence number of the message to delete.
     */
    public final void deleteMessage(int sequenceNumber)
    {
        this.endDeleteMessage(this.beginDeleteMessage(sequenceNumber, (AsyncCallback)null, (Object)null));
    }

    /**
     *  Deletes message from mailbox.
     * 
     *  @param uniqueId Unique Id of the message to delete.
     */
    public final void deleteMessage(String uniqueId)
    {
        this.endDeleteMessage(this.beginDeleteMessage(uniqueId, (AsyncCallback)null, (Object)null));
    }

    /**
     *  Deletes message from mailbox.
     * 
     *  @param connection The connection.
     *  @param sequenceNumber Sequence number of the message to delete.
     *  @param modificationSequence Modification sequence of the message to delete.
     */
    public final void deleteMessage(IConnection connection, int sequenceNumber, long modificationSequence)
    {
        this.endDeleteMessage(this.beginDeleteMessage(connection, sequenceNumber, modificationSequence));
    }

}
