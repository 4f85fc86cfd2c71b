package com.aspose.email;

class PathRequest extends ImapSelectFolderCommand {

    /**
     * Initializes a new instance of the PathRequest class.
     *
     * @param owner The owner.
     * @param name  The folder name.
     */
    public PathRequest(ImapSession2 owner, String name) {
        super(zbnx.a(new byte[]{}), owner, FolderNameCodec.encodeFolderName(name));
    }
}
