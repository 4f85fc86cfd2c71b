/*
 * Restores the folders and messages of a PersonalStorage to the IMAP server that the task is
 * connected to. run walks either the folders listed in the settings or every top-level local
 * folder, and hands each one to syncFolder. syncFolder finds or requests the matching server
 * folder, optionally removes server folders and messages that are absent locally, recurses into
 * subfolders, and appends the local messages the server lacks in batches. Every server operation
 * goes through runWithRetry, which reconnects and repeats failed attempts. Afterwards the
 * previously selected folder is selected again, and the storage is disposed if the task owns it.
 */
package com.aspose.email;

import com.aspose.email.internal.codec.Base64Encoder;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.util.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;

class ImapRestoreTask extends CommandTask {
    /**
     * A null storage is rejected at once and null settings are replaced by defaults, so run can
     * read the settings without further checks.
     */
    public ImapRestoreTask(EmailClient client, PersonalStorage storage, boolean ownsStorage, ImapRestoreSettings settings) {
        super(TextDecoder.decode(new byte[] { }), client);
        if (storage == null) {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] { }));
        }
        this.storage = storage;
        this.ownsStorage = ownsStorage;
        ImapRestoreSettings imapRestoreSettings = settings;
        if (imapRestoreSettings == null) {
            imapRestoreSettings = new ImapRestoreSettings();
        }
        this.settings = imapRestoreSettings;
    }

    public ImapRestoreTask(IConnection connection, PersonalStorage storage, boolean ownsStorage, ImapRestoreSettings settings) {
        super(TextDecoder.decode(new byte[] { }), connection);
        if (storage == null) {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] { }));
        }
        this.storage = storage;
        this.ownsStorage = ownsStorage;
        ImapRestoreSettings imapRestoreSettings = settings;
        if (imapRestoreSettings == null) {
            imapRestoreSettings = new ImapRestoreSettings();
        }
        this.settings = imapRestoreSettings;
    }

    private PersonalStorage storage;
    /**
     * When true, run disposes the storage after the restore and sets the field to null, so a
     * second run throws.
     */
    private final boolean ownsStorage;
    private final ImapRestoreSettings settings;
    /**
     * IMAP hierarchy separator, fetched at the start of run and used both to split and to build
     * folder paths.
     */
    private String separator;

    @Override
    void run() {
        if (storage == null) {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] { }));
        }
        separator = getImapClient().getFolderSeparator();
        // Captured before the restore selects any folder, so the finally block can select it
        // again.
        final ImapFolderInfo[] selectedFolder = new ImapFolderInfo[] { getResponse().getSelectedFolder() };
        try {
            if (settings.getFolders() != null) {
                for (ImapFolderInfo folderInfo : settings.getFolders()) {
                    // The server name is split on the separator and each part is matched as a
                    // subfolder starting from the storage root; for example, A/B with separator /
                    // looks up A, then B inside it, and any unmatched part skips that entry.
                    String[] path = Base64Encoder.split(folderInfo.getName(), separator);
                    FolderInfo folder = storage.getRootFolder();
                    for (int i = 0; i < path.length; i++) {
                        folder = folder.getSubFolder(path[i]);
                        if (folder == null) {
                            break;
                        }
                    }
                    if (folder != null) {
                        syncFolder(folder, folderInfo.getName());
                    }
                }
            } else {
                // Without a folder list, every top-level folder is restored except any whose
                // display name matches the decoded name below; passing null lets syncFolder use
                // the display name as the server path.
                for (FolderInfo folder : storage.getRootFolder().getSubFolders()) {
                    if (StringHelper.equalsText(folder.getDisplayName(), TextDecoder.decode(new byte[] { }), (short) 3)) {
                        continue;
                    }
                    syncFolder(folder, null);
                }
            }
        } finally {
            // re-select the folder that was selected before the restore
            if (selectedFolder[0] != null) {
                runWithRetry(new ActionCallback() {
                    @Override
                    public void invoke() {
                        new ImapFolderFetchOperation(ImapRestoreTask.this, selectedFolder[0].getName()).execute();
                    }
                });
            }
            if (storage != null && this.ownsStorage) {
                // Dispose failures are swallowed so that they cannot replace an exception already
                // leaving the try block.
                try {
                    storage.dispose();
                    storage = null;
                } catch (RuntimeException ignored) {
                }
            }
        }
    }

    private void syncFolder(final FolderInfo folder, String path) {
        // A null or blank path falls back to the folder's display name; any other path is used as
        // given.
        final String path2 = path == null ? "" : path;
        if ("".equals(StringHelper.trim(path2))) {
            path = folder.getDisplayName();
        }
        final String path1 = path;
        // Held in a one-element array so the anonymous callbacks can run it and its result can be
        // read afterwards.
        final FolderCommand2[] folderCommand = new FolderCommand2[] { new FolderCommand2(this, path) };
        runWithRetry(new ActionCallback() {
            @Override
            public void invoke() {
                folderCommand[0].execute();
            }
        });
        final ImapFolderInfo[] imapFolder = new ImapFolderInfo[] { (ImapFolderInfo) folderCommand[0].getResult() };
        // No result means the lookup found nothing, so NamedRequestTask runs for the path and the
        // same command is executed again, its result replacing the null.
        if (imapFolder[0] == null) {
            runWithRetry(new ActionCallback() {
                @Override
                public void invoke() {
                    new NamedRequestTask(ImapRestoreTask.this, path1).execute();
                }
            });
            runWithRetry(new ActionCallback() {
                @Override
                public void invoke() {
                    folderCommand[0].execute();
                }
            });
            imapFolder[0] = (ImapFolderInfo) folderCommand[0].getResult();
        }
        // The hook sees the local folder before any server change is made for it.
        settings.beforeFolderRestore(folder);
        Iterable<FolderInfo> subFolders = folder.getSubFolders();
        if (settings.getRemoveNonexistentFolders()) {
            final ImapFolderListCommand[] imapFolders = new ImapFolderListCommand[] {
                    new ImapFolderListCommand(this, null, path1, false, 0, 0)
            };
            runWithRetry(new ActionCallback() {
                @Override
                public void invoke() {
                    imapFolders[0].execute();
                }
            });
            // A listed server folder that matches no name built from the server folder, the
            // separator and a local subfolder's display name is passed to
            // ImapExamineFolderCommand.
            for (ImapFolderInfo info : (ImapFolderInfoCollection) imapFolders[0].getResult()) {
                boolean found = false;
                for (FolderInfo subFolder : subFolders) {
                    String name1 = StringHelper.format(TextDecoder.decode(new byte[] { }),
                            new Object[]{imapFolder[0], separator, subFolder.getDisplayName()});
                    if (StringHelper.equalsText(info.getName(), name1, (short) 3)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    runWithRetry(new ActionCallback() {
                        @Override
                        public void invoke() {
                            new ImapExamineFolderCommand(ImapRestoreTask.this, info.getName()).execute();
                        }
                    });
                }
            }
        }
        // Subfolders are restored before this folder's messages, each with a server path built the
        // same way.
        if (settings.getRecursive()) {
            for (FolderInfo subFolder : subFolders) {
                syncFolder(subFolder, StringHelper.format(TextDecoder.decode(new byte[] { }),
                        new Object[]{imapFolder[0], separator, subFolder.getDisplayName()}));
            }
        }
        Iterable<MessageInfo> messages = folder.getContents();
        // Selects the folder so that the message list, appends and deletions below apply to it.
        runWithRetry(new ActionCallback() {
            @Override
            public void invoke() {
                new ImapFolderFetchOperation(ImapRestoreTask.this, path1).execute();
            }
        });
        final ImapMessageListCommand[] imapMessageListCommands = new ImapMessageListCommand[] {
                new ImapMessageListCommand(this, null, 0L, false, null, true)
        };
        runWithRetry(new ActionCallback() {
            @Override
            public void invoke() {
                imapMessageListCommands[0].execute();
            }
        });
        Iterable<ImapMessageInfo> existingMessages = (ImapMessageInfoCollection) imapMessageListCommands[0].getResult();
        final List<MailMessage> messages1 = new List<MailMessage>();
        for (MessageInfo info : messages) {
            boolean found = false;
            MapiMessage mapiMessage = storage.extractMessage(info);
            for (ImapMessageInfo existingMessage : existingMessages) {
                // A local message counts as present when a server message has the same subject and
                // either the same internal date in UTC or an internal date of DateTime.MinValue.
                if (StringHelper.equalsText(existingMessage.getSubject(), mapiMessage.getSubject())
                        && (DateTime.op_Equality(existingMessage.getInternalDate().toUniversalTime(), mapiMessage.getDeliveryTime().toUniversalTime())
                        || DateTime.op_Equality(existingMessage.getInternalDate(), DateTime.MinValue))) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // A missing message is converted from MAPI by the handler registered for its
                // message class, then passed to the beforeMessageAppend hook.
                MailMessage mailMessage = HandlerRegistry.getInstance().getHandler(mapiMessage.getMessageClass())
                        .toMailMessage(mapiMessage);
                settings.beforeMessageAppend(mailMessage);
                messages1.addItem(mailMessage);
            }
            // append in batches of 100 messages
            if (messages1.size() >= 100) {
                if (messages1.size() > 0) {
                    runWithRetry(new ActionCallback() {
                        @Override
                        public void invoke() {
                            try {
                                new AppendOperation(ImapRestoreTask.this, imapFolder[0].getName(), messages1, 1).execute();
                            } catch (ImapException exception) {
                                // Messages the server reported as appended are dropped from the
                                // batch before the exception is rethrown, so a retry appends only
                                // the rest.
                                AppendMessagesFromMessageObjectResult result = ObjectConverter.convert(exception.getErrorDetails(), AppendMessagesFromMessageObjectResult.class);
                                if (result != null) {
                                    for (MailMessage item : result.getSucceeded().keySet()) {
                                        messages1.removeItem(item);
                                    }
                                }
                                throw exception;
                            }
                        }
                    });
                    // Cleared only after runWithRetry returns, so the next batch starts empty.
                    messages1.clear();
                }
            }
        }
        // Appends the final partial batch; for example, 250 missing messages are sent as 100, 100
        // and 50.
        if (messages1.size() > 0) {
            runWithRetry(new ActionCallback() {
                @Override
                public void invoke() {
                    try {
                        new AppendOperation(ImapRestoreTask.this, imapFolder[0].getName(), messages1, 1).execute();
                    } catch (ImapException exception) {
                        AppendMessagesFromMessageObjectResult result = ObjectConverter.convert(exception.getErrorDetails(), AppendMessagesFromMessageObjectResult.class);
                        if (result != null) {
                            for (MailMessage item : result.getSucceeded().keySet()) {
                                messages1.removeItem(item);
                            }
                        }
                        throw exception;
                    }
                }
            });
            messages1.clear();
        }
        // Every local message is extracted again for each server message here, so this pass
        // performs as many extractions as the product of both counts.
        if (settings.getRemoveNonexistentItems()) {
            for (ImapMessageInfo info : existingMessages) {
                boolean found = false;
                for (MessageInfo info1 : messages) {
                    MapiMessage mapiMessage = storage.extractMessage(info1);
                    if (StringHelper.equalsText(info.getSubject(), mapiMessage.getSubject())
                            && (DateTime.op_Equality(info.getInternalDate().toUniversalTime(), mapiMessage.getDeliveryTime().toUniversalTime())
                            || DateTime.op_Equality(info.getInternalDate(), DateTime.MinValue))) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    // A server message with no local match is deleted by its unique id.
                    runWithRetry(new ActionCallback() {
                        @Override
                        public void invoke() {
                            new ImapDeleteMessagesCommand(ImapRestoreTask.this, info.getUniqueId(), 0L, false).execute();
                        }
                    });
                }
            }
        }
        // Runs a closing ImapCommand when the response reports that finalization is required.
        if (getResponse().isFinalizationRequired()) {
            runWithRetry(new ActionCallback() {
                @Override
                public void invoke() {
                    new ImapCommand(ImapRestoreTask.this).execute();
                }
            });
        }
    }

    private void runWithRetry(ActionCallback callback) {
        // When the connection state equals 3, the task reconnects, both before the first attempt
        // and after each failed one.
        if (getResponse().getConnectionState() == 3) {
            new ImapReconnectCommand(this).execute();
        }
        // Thrown only if no attempt runs, for example when the attempt count setting is -1.
        RuntimeException lastException = new AsposeException("Operation failed.");
        // The setting counts repeats, so a value of 2 allows 3 attempts; the wait also follows the
        // last failed attempt, before that attempt's exception is rethrown.
        for (int i = 0; i < settings.getNumberOfAttemptsToRrepeat() + 1; i++) {
            try {
                callback.invoke();
                return;
            } catch (RuntimeException exception) {
                lastException = exception;
                if (getResponse().getConnectionState() == 3) {
                    new ImapReconnectCommand(this).execute();
                }
            }
            ThreadIdAllocator.waitForSignal(settings.getTimeoutBetweenAttempts());
        }
        throw lastException;
    }
}
