package com.aspose.email;

class NamedRequestTask extends RequestTask {
    private final String name;

    /**
     * Initializes a new instance of the NamedRequestTask class.
     * @param connection The connection.
     * @param name The name.
     */
    public NamedRequestTask(IConnection connection, String name) {
        super(zbnx.a(new byte[]{}), connection);
        this.name = name;
    }

    /**
     * Initializes a new instance of the NamedRequestTask class.
     * @param client The email client.
     * @param name The name.
     */
    public NamedRequestTask(EmailClient client, String name) {
        super(zbnx.a(new byte[]{}), client);
        this.name = name;
    }

    /**
     * Initializes a new instance of the NamedRequestTask class.
     * @param session The session.
     * @param name The name.
     */
    public NamedRequestTask(ImapSession2 session, String name) {
        super(zbnx.a(new byte[]{}), session);
        this.name = name;
    }

    /// <inheritdoc />
    @Override
    void process() {
        new PathRequest(this, this.name).execute();
    }
}
