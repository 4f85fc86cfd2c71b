/*
 * Wraps one session command in one of four payload shapes and runs it: an option only, a name, a
 * user and password pair, or a sequence of strings. The constructor that is used records the shape
 * in kind, from 0 to 3. execute needs getResponse().x() to be non-null. For kinds 1 to 3, when the
 * client's ac() is true, the payload goes to a new SimpleHeader and its A() is called; in every
 * other case runWithOption hands option to a new AsyncOperationWrapper.
 */
package com.aspose.email;

class ImapCommand extends ImapSessionCommand
{

	/**
	 * Set once per constructor (0 option, 1 name, 2 user and password, 3 items) and read only by
	 * the switch in execute.
	 */
	private final int kind;
	private String name;
	private String user;
	private String password;
	private Iterable<String> items;
	/**
	 * Only the option constructors assign this, so a name, credential or items command that falls
	 * back to runWithOption passes 0.
	 */
	private int option;

	public ImapCommand(ImapSession2 session)
	{
		this(session, 0);
	}

	public ImapCommand(IConnection session, int option)
	{
		super(zbnx.a(new byte[]{}), session);
		kind = 0;
		this.option = option;
	}

	public ImapCommand(EmailClient session, int option)
	{
		super(zbnx.a(new byte[]{}), session);
		kind = 0;
		this.option = option;
	}

	public ImapCommand(ImapSession2 session, int option)
	{
		super(zbnx.a(new byte[]{}), session);
		kind = 0;
		this.option = option;
	}

	public ImapCommand(IConnection session, String name)
	{
		super(zbnx.a(new byte[]{}), session);
		kind = 1;
		this.name = name;
	}

	public ImapCommand(EmailClient session, String name)
	{
		super(zbnx.a(new byte[]{}), session);
		kind = 1;
		this.name = name;
	}

	public ImapCommand(ImapSession2 session, String name)
	{
		super(zbnx.a(new byte[]{}), session);
		kind = 1;
		this.name = name;
	}

	public ImapCommand(IConnection session, String user, String password)
	{
		super(zbnx.a(new byte[]{}), session);
		kind = 2;
		this.user = user;
		this.password = password;
	}

	public ImapCommand(EmailClient session, String user, String password)
	{
		super(zbnx.a(new byte[]{}), session);
		kind = 2;
		this.user = user;
		this.password = password;
	}

	public ImapCommand(ImapSession2 session, String user, String password)
	{
		super(zbnx.a(new byte[]{}), session);
		kind = 2;
		this.user = user;
		this.password = password;
	}

	public ImapCommand(IConnection session, Iterable<String> items)
	{
		super(zbnx.a(new byte[]{}), session);
		kind = 3;
		this.items = items;
	}

	public ImapCommand(EmailClient session, Iterable<String> items)
	{
		super(zbnx.a(new byte[]{}), session);
		kind = 3;
		this.items = items;
	}

	public ImapCommand(ImapSession2 session, Iterable<String> items)
	{
		super(zbnx.a(new byte[]{}), session);
		kind = 3;
		this.items = items;
	}

	@Override
	void execute()
	{
		// Precondition for every kind; the check runs before the switch, so nothing is started
		// when it fails.
		if (getResponse().x() == null)
		{
			throw new AsposeInvalidOperationException(zbnx.a(new byte[]{}));
		}

		switch (kind)
		{
			case 1:
				// ac() is compared with null before it is used as a condition, so a null result
				// takes the fallback instead of failing on unboxing.
				if (getImapClient().ac() != null && getImapClient().ac())
				{
					new SimpleHeader(this, name).A();
				}
				else
				{
					runWithOption();
				}

				break;
			case 2:
				if (getImapClient().ac() != null && getImapClient().ac())
				{
					new SimpleHeader(this, user, password).A();
				}
				else
				{
					runWithOption();
				}

				break;
			case 3:
				if (getImapClient().ac() != null && getImapClient().ac())
				{
					new SimpleHeader(this, items).A();
				}
				else
				{
					runWithOption();
				}

				break;
			// Kind 0, and any kind not listed, always takes the option path.
			default:
				runWithOption();
				break;
		}
	}

	public final void runWithOption()
	{
		new AsyncOperationWrapper(this, option).A();
	}
}
