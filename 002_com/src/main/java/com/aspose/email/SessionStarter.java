/*
 * Operation whose initialize marks itself closing, runs a connection worker over itself, closes
 * the session socket and then runs a new connect operation built from itself.
 */
package com.aspose.email;

class SessionStarter extends Pop3Operation {
	
	public SessionStarter(IConnection conn) {
		super(zbnx.a(new byte[]{}), conn);

	}

	public SessionStarter(ProtocolClient session) {
		super(zbnx.a(new byte[]{}), session);

	}

	public SessionStarter(EmailClient parent) {
		super(zbnx.a(new byte[]{}), parent);

	}

    public SessionStarter(Pop3Operation parent) {
		super(zbnx.a(new byte[]{}), parent);

	}

	
    @Override
    void initialize() {
        final SessionStarter o = this;
        getSession();
        setClosing(true);
        new ConnectionWorker(o).run();
        try {
            // Close failures are ignored so the connect step still runs.
            getSession().getSocket().close();
        }
        catch (RuntimeException ex) { }
        
        Pop3ConnectOperation op = new Pop3ConnectOperation(o);
        op.run();

    }
}
