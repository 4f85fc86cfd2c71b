/*
 * Task that runs a FormatCommand with its stored name, label and count and exposes the command's
 * quotas as its result; it can be bound to either a connection or an email client.
 */
package com.aspose.email;

/// <hide/>
class FormatCommandTask extends ConnectionTask
{
    private final String name;

    private final String label;

    private final int count;

    public FormatCommandTask(IConnection connection, String name, String label, int count)
    {
        super(StringDecoder.decode(new byte[] {}), connection);
        this.name = name;
        this.label = label;
        this.count = count;
    }

    public FormatCommandTask(EmailClient client, String name, String label, int count)
    {
        super(StringDecoder.decode(new byte[] {}), client);
        this.name = name;
        this.label = label;
        this.count = count;
    }

    @Override
    void run()
    {
        // The task itself is passed as the session, and getQuotas is read only after execute
        // returns.
        FormatCommand command = new FormatCommand(this, this.name, this.label, this.count);
        command.execute();

        setResult(command.getQuotas());
    }
}
