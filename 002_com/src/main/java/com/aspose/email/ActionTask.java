/*
 * Task that, when run, executes a SessionCommand with itself as the session, built over either a
 * connection or a client.
 */
package com.aspose.email;

class ActionTask extends CommandTask {
    public ActionTask(IConnection connection) {
        super(TextDecoder.decode(new byte[] { }), connection);
    }

    public ActionTask(EmailClient client) {
        super(TextDecoder.decode(new byte[] { }), client);
    }

    @Override
    void run() {
        new SessionCommand(this).execute();
    }
}
