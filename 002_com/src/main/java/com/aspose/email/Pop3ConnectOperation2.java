/*
 * Builds an operation from a protocol client, a connection, an email client or a parent operation,
 * and its execute runs a Pop3LoginOperation with this operation as context. The protocol-client
 * form uses the session owner as context and also records the client.
 */
package com.aspose.email;

class Pop3ConnectOperation2 extends Pop3Operation
{
    public Pop3ConnectOperation2(ProtocolClient client)
    {
        super(zbnx.a(new byte[]{}), client.getSession().getOwner());
        setProtocolClient(client);
    }

    public Pop3ConnectOperation2(IConnection connection)
    {
        super(zbnx.a(new byte[]{}), connection);
    }

    public Pop3ConnectOperation2(EmailClient client)
    {
        super(zbnx.a(new byte[]{}), client);
    }

    public Pop3ConnectOperation2(Pop3Operation command)
    {
        super(zbnx.a(new byte[]{}), command);
    }

    @Override
    void execute()
    {
        new Pop3LoginOperation(this).run();
    }
}
