/*
 * Sends one command line of command name and arguments, logs a template in which the default
 * header text stands where the arguments were, and marks the command complete whether the write
 * succeeds or throws.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

class StoreFlagsCommand extends Pop3ResultOperation
{
	//--------------------------------------------------------------------------------------------------------------------------------------------
	//
	// Initializes a new instance of the StoreFlagsCommand class.
	// conn: The base connection instance.
	// flags: The command arguments.
	//
	//--------------------------------------------------------------------------------------------------------------------------------------------
	public StoreFlagsCommand(ImapSession2 conn, String flags)
	{
		super(zbnx.a(new byte[]{}), conn, flags);
	}

	//--------------------------------------------------------------------------------------------------------------------------------------------
	//
	// Prepares and sends the command to the server.
	//
	//--------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void execute()
	{
		try
		{
			ByteWriter bw = new ByteWriter();
			// Wire form is the name, a space, the arguments and the line end.
			bw.append(getCommandName()).append(' ').append(getArguments()).append(lineEnd);

			TextBuilder messageTemplate = new TextBuilder();
			// The log text carries the header text instead of the arguments, so the arguments sent
			// never reach the log.
			messageTemplate.append(getCommandName()).append(' ').append(Formatter.defaultHeaderText).append(zbnx.a(new byte[]{}));

			getSession().writeLabeled(bw.toByteArray(), messageTemplate.toString());
		}
		finally
		{
			// Completion is set even when the write throws, so execute never leaves this command
			// incomplete.
			setCompleted(true);
		}
	}
}
