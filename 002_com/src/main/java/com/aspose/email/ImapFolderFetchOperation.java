/*
 * Loads the state of one IMAP folder for the client and returns it as the operation's result. Each
 * constructor rejects a null or empty folder name and reads the client's auto-commit setting once.
 * That requires the client behind the context to be an ImapClient. execute() runs up to three
 * commands on the same operation in a fixed order: an optional defaults command, then a full or
 * plain folder-info command, then a search. The search count is written into the shared folder
 * info object that the info commands fill.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;

class ImapFolderFetchOperation extends ImapOperation {
    private final String folderName;
    private final Boolean recursive;
    private final boolean autoCommit;

    public ImapFolderFetchOperation(IConnection session, String folderName, Boolean recursive) {
        super(TextDecoder.decode(new byte[] {}), session);
        if (StringHelper.isNullOrEmpty(folderName))
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        this.folderName = folderName;
        this.recursive = recursive;

        autoCommit = ((ImapClient) getClientContext().getConnection().getClient()).getAutoCommit();
    }

    public ImapFolderFetchOperation(ImapClientContext client, String folderName, Boolean recursive) {
        super(TextDecoder.decode(new byte[] {}), client.getConnection().getClient());
        if (StringHelper.isNullOrEmpty(folderName))
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        // Only this overload passes the given context to setResponse, and it does so before the
        // fields are assigned.
        setResponse(client);

        this.folderName = folderName;
        this.recursive = recursive;

        autoCommit = ((ImapClient) getClientContext().getConnection().getClient()).getAutoCommit();
    }

    public ImapFolderFetchOperation(EmailClient client, String folderName, Boolean recursive) {
        super(TextDecoder.decode(new byte[] {}), client);
        if (StringHelper.isNullOrEmpty(folderName))
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        this.folderName = folderName;
        this.recursive = recursive;

        autoCommit = ((ImapClient) getClientContext().getConnection().getClient()).getAutoCommit();
    }

    public ImapFolderFetchOperation(ImapSession2 session, String folderName, Boolean recursive) {
        super(TextDecoder.decode(new byte[] {}), session);
        if (StringHelper.isNullOrEmpty(folderName))
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        this.folderName = folderName;
        this.recursive = recursive;

        autoCommit = ((ImapClient) getClientContext().getConnection().getClient()).getAutoCommit();
    }

    /**
     * A null recursive flag means execute() falls back to the client context's fetch-all default.
     */
    public ImapFolderFetchOperation(ImapSession2 session, String folderName) {
        this(session, folderName, null);
    }

    @Override
    void execute() {
        // The defaults command runs only when auto-commit was on at construction time and the
        // server context reports ENABLE support. Only ImapException is swallowed; any other
        // runtime exception from it still aborts the fetch.
        if (autoCommit && getClientContext().isEnableSupported()) {
            ImapFolderDefaults cmd = new ImapFolderDefaults(this);

            // a failure here is not fatal
            try {
                cmd.run();
            } catch (ImapException ignore) {
            }
        }

        // Null picks isFetchAllByDefault(), TRUE picks the full command and FALSE picks the plain
        // info command.
        boolean doFetchAll = recursive == null ? getClientContext().isFetchAllByDefault() : (recursive == true ? true : false);

        if (doFetchAll) {
            ImapFolderFullCommand cmd = new ImapFolderFullCommand(this, folderName);
            cmd.run();
        } else {
            ImapFolderInfoCommand cmd = new ImapFolderInfoCommand(this, folderName);
            cmd.run();
        }

        // The search runs after the folder command, so it works against the folder state that
        // command just set up.
        ImapSearchCommand cmd = new ImapSearchCommand(this, new BufferHolder[] { new BufferHolder(TextDecoder.decode(new byte[] {})) });
        cmd.run();

        // This overwrites any new-message count set while parsing the folder response with the
        // number of ids the search returned; for example, 4 ids gives a count of 4.
        getClientContext().getFolderInfo().setNewMessageCount(cmd.getResultIds().size());
        setResult(getClientContext().getFolderInfo());
    }
}
