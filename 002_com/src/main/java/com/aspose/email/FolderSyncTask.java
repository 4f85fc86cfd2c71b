/*
 * Mirrors one IMAP folder and its subtree under a local node path. execute lists the folder's
 * children and fetches the folder under the computed path. It then recurses into each child with
 * that path as parent. Finally it fetches the folder by its server name, lists its messages,
 * fetches them by unique id and examines the folder.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.system.collections.generic.List;

class FolderSyncTask extends ImapTask {
    private final String parentPath;
    private final String folderName;

    public FolderSyncTask(IConnection connection, String nodePath, String mailbox) {
        super(zbnx.a(new byte[]{}), connection);
        parentPath = nodePath;
        folderName = mailbox;
    }

    public FolderSyncTask(EmailClient owner, String nodePath, String mailbox) {
        super(zbnx.a(new byte[]{}), owner);
        parentPath = nodePath;
        folderName = mailbox;
    }

    public FolderSyncTask(ImapSession2 imapSession, String nodePath, String mailbox) {
        super(zbnx.a(new byte[]{}), imapSession);
        parentPath = nodePath;
        folderName = mailbox;
    }

    @Override
    void execute() {
        FolderListCommand listCommand = new FolderListCommand(this, null, folderName, false, 0, 0);
        listCommand.executeSync();
        ImapFolderInfoCollection folders = (ImapFolderInfoCollection) listCommand.getResult();
        String delimiter = ((ImapSession) getResponse().getSession()).getDelimiter();
        // The last token after splitting on the session delimiter is the leaf name; with parent
        // path "Backup", delimiter "/" and leaf "Work" the node path becomes "Backup/Work", and an
        // empty parent path leaves just "Work".
        String[] mailboxTokens = StringHelper.split(folderName, new String[]{delimiter}, 1);
        String nodeName = mailboxTokens[mailboxTokens.length - 1];
        String nodePath = StringHelper.isNullOrEmpty(parentPath) ? nodeName : StringHelper.concat(new String[]{parentPath, delimiter, nodeName});
        // A RuntimeException from this fetch does not abort the sync; a NamedRequestTask for the
        // same path runs instead.
        try {
            new ImapFolderFetchOperation(this, nodePath).executeSync();
        } catch (RuntimeException rtex) {
            new NamedRequestTask(this, nodePath).executeSync();
        }
        if (folders != null) {
            for (ImapFolderInfo folder : folders) {
                // Children receive this node path as their parent, so their paths nest one level
                // deeper.
                new FolderSyncTask(this, nodePath, folder.getName()).executeSync();
            }
        }
        new ImapFolderFetchOperation(this, folderName).executeSync();

        ImapMessageListCommand messageListCommand = new ImapMessageListCommand(this, folderName, 0L, false, null, true);
        messageListCommand.executeSync();
        ImapMessageInfoCollection messages = (ImapMessageInfoCollection) messageListCommand.getResult();
        // A fetch runs only for a non-empty message list, and the messages are addressed by unique
        // id.
        if (messages.size() > 0) {
            List<String> uniqueIds = new List<>();
            for (ImapMessageInfo message : messages) {
                uniqueIds.addItem(message.getUniqueId());
            }
            new MessageFetchTask(this, nodePath, uniqueIds, true, true).executeSync();
        }
        new ImapExamineFolderCommand(this, folderName).executeSync();
    }
}
