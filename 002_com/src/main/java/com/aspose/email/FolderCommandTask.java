/*
 * Task that holds two folder names and, when run, issues a FolderCommand with itself as the
 * session and the names in the same order.
 */
package com.aspose.email;

class FolderCommandTask extends CommandTask {
    private final String folder, name;

    public FolderCommandTask(IConnection connection, String folder, String name) {
        super(TextDecoder.decode(new byte[] { }), connection);
        this.folder = folder;
        this.name = name;
    }

    public FolderCommandTask(EmailClient client, String folder, String name) {
        super(TextDecoder.decode(new byte[] { }), client);
        this.folder = folder;
        this.name = name;
    }

    @Override
    void run() {
        new FolderCommand(this, folder, name).execute();
    }
}
