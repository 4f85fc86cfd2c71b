/*
 * Reports whether the session is available after trying Pop3ConnectOperation2. A runtime failure
 * in that attempt is swallowed, so the caller gets the availability value instead of an exception.
 */
package com.aspose.email;

class Pop3SupportCheck extends Pop3Operation
{
    public Pop3SupportCheck(IConnection connection)
    {
        super(zbnx.a(new byte[]{}), connection);
    }

    public Pop3SupportCheck(EmailClient client)
    {
        super(zbnx.a(new byte[]{}), client);
    }

    @Override
    void execute()
    {
        try
        {
            new Pop3ConnectOperation2(this).run();
        }
        catch (RuntimeException e)
        {
        }
        setOperationResult(getSession().isAvailable());
    }
}
