/*
 * IMAP command carrying two folder names; each is encoded by FolderNameCodec, then inserted into a
 * decoded argument template, folder first and name second.
 */
package com.aspose.email;

import com.aspose.email.internal.util.StringHelper;

class FolderCommand extends ImapResponseCommand {
    private final String folder, name;

    public FolderCommand(ImapSession2 session, String folder, String name) {
        super(TextDecoder.decode(new byte[] { }), session);

        this.folder = folder;
        this.name = name;
    }

    @Override
    public String getArguments() {
        return StringHelper.format(TextDecoder.decode(new byte[] { }),
                new Object[] { FolderNameCodec.encodeFolderName(folder), FolderNameCodec.encodeFolderName(name) });
    }
}
