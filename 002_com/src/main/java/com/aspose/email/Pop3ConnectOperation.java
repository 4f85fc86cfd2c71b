/*
 * Opens a POP3 connection for the pool, trying one or more security modes in turn until one works.
 * Each attempt releases the old channel and opens a new one, through the proxy when one is set. It
 * reads the greeting, secures the channel where the mode requires it, and runs a capability
 * command. Authentication follows only when the pool reports pipelining enabled, and it tries
 * user/password, then the greeting-challenge method, then each allowed SASL handler. On success
 * the session and pool are marked active and the result is set to true; otherwise the reported
 * failure is rethrown.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.kz.ObjectExtensions;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.NetworkCredential;

class Pop3ConnectOperation extends Pop3Operation {
	/**
	 * Holds the last greeting text read by connectTo; authenticateWithApop takes its challenge
	 * from this text.
	 */
	private String greeting;

	public Pop3ConnectOperation(ProtocolClient session) {
		super(DiagnosticsHelper.getCaption(new byte[] {}), session);
	}

	public Pop3ConnectOperation(Pop3Operation session2) {
		super(DiagnosticsHelper.getCaption(new byte[] {}), session2);
	}

	@Override
	void execute() {
		connectWithSecurityOptions(getPop3Client().getHost(), getPop3Client().getPort());
	}

	private void connectWithSecurityOptions(String host, int port) {
		// The session and pool are marked inactive and the result false before any attempt, so a
		// run that never connects leaves them that way.
		getSession().setActive(false);
		getPop3Client().setEnabled(false);
		setResult(false);
		// Security modes to try in turn; cO is the one whose failure gets reported
		int[] sOs = new int[] {};
		int cO = getPop3Client().getBufferSize();
		// Example: a value of 256 on port 995 tries modes 2, 1 and 0 and reports only mode 2's
		// failure; on port 110 it tries 0, 1 and 2 and reports mode 0's failure. A value outside
		// the listed cases leaves the list empty, so no mode is tried.
		switch (getPop3Client().getBufferSize()) {
		case 256:
			switch (port) {
			case 110:
				cO = 0;
				sOs = new int[] { 0, 1, 2 };
				break;
			default:
				cO = 2;
				sOs = new int[] { 2, 1, 0 };
				break;
			}
			break;
		case 4:
			switch (port) {
			case 110:
				cO = 1;
				sOs = new int[] { 1, 2 };
				break;
			default:
				cO = 2;
				sOs = new int[] { 2, 1 };
				break;
			}
			break;
		case 2:
			sOs = new int[] { 2 };
			break;
		case 0:
			sOs = new int[] { 0 };
			break;
		case 1:
			sOs = new int[] { 1 };
			break;
		}

		RuntimeException ex = null;
		// The first mode that connects, and authenticates when required, ends the method. Failures
		// of the other modes are ignored.
		for (int opt : sOs) {
			try {
				getSession().releaseChannel();
				connectTo(host, port, opt);
				if (getPop3Client().isPipeliningEnabled()) {
					authenticate(host, port);
				}

				// The mode that worked is passed to the pool through applyBufferSize before the
				// session is marked active.
				getPop3Client().applyBufferSize(opt);
				getSession().setActive(true);
				getPop3Client().setEnabled(true);
				setResult(true);
				return;
			} catch (RuntimeException e) {
				getSession().releaseChannel();
				if (opt == cO) {
					ex = e;
				}
				// Once the recorded failure is an SSPIException, no further modes are tried.
				if (ObjectExtensions.isInstance(ex, SSPIException.class)) {
					break;
				}
			}
		}

		// The reported mode is always the first one tried, so ex is null here only when the list
		// was empty. In that case the method returns without an error and the result stays false.
		if (ex != null) {
			throw new AsposeException(ex.getMessage(), ex);
		}
	}

	private void connectTo(String host, int port, int securityOptions) {
		// Any previous channel is disconnected first, ignoring errors, so each attempt starts on a
		// new channel.
		if (getSession().getChannel() != null) {
			try {
				getSession().getChannel().disconnect();
			} catch (RuntimeException e) {
			}
		}
		getSession().logOutgoing(DiagnosticsHelper.getCaption(new byte[] {}));
		getSession().logOutgoing(StringExtensions.concat(new String[] { StringExtensions.padRight(StringExtensions.format(
				">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Connect to: {0}:{1} SecurityOptions.{2} ",
				new Object[] { host, port, EnumExtensions.toString(SecurityOptions.class, securityOptions) }), 150, '<'),
				DiagnosticsHelper.getCaption(new byte[] {}) }));
		getSession().logOutgoing(StringExtensions.concat(new String[] { StringExtensions.padRight(StringExtensions.format(
				">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Environment version: {0} ",
				new Object[] {}), 150, '<'), DiagnosticsHelper.getCaption(new byte[] {}) }));
		getSession().logOutgoing(StringExtensions.concat(new String[] { StringExtensions.padRight(StringExtensions.format(
				">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> OS version: {0} ",
				new Object[] { System.getProperty(DiagnosticsHelper.getCaption(new byte[] {})) }), 150, '<'),
				DiagnosticsHelper.getCaption(new byte[] {}) }));
		getSession().logOutgoing(StringExtensions.concat(new String[] { StringExtensions.padRight(StringExtensions.format(
				">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Assembly title: {0} ",
				new Object[] { HeaderNameConstants.combinedText }), 150, '<'), DiagnosticsHelper.getCaption(new byte[] {}) }));
		getSession().logOutgoing(StringExtensions.concat(new String[] { StringExtensions.padRight(StringExtensions.format(
				">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Assembly version: {0} ",
				new Object[] { "25.12" }), 150, '<'), DiagnosticsHelper.getCaption(new byte[] {}) }));
		getSession().logOutgoing(DiagnosticsHelper.getCaption(new byte[] {}));
		// Clears the cached message listing because it describes the previous connection.
		getSession().clearMessageInfos();
		HostEndpoint serverEndpoint;
		// With a proxy, the socket goes to the proxy, and setUpStream then tunnels to the real
		// host and port.
		if (getPop3Client().getProxy() != null) {
			serverEndpoint = new HostEndpoint(getPop3Client().getProxy().getAddress(), getPop3Client().getProxy().getPort());
		} else {
			serverEndpoint = new HostEndpoint(host, port);
		}

		getSession().setChannel(getSession().openChannel(serverEndpoint));

		if (getPop3Client().getProxy() != null) {
			getPop3Client().getProxy().setUpStream(getSession().getChannel().getStream(), host, port);
		}

		getSession().setDisposed(false);
		// Mode 1 reads the greeting and runs Pop3StatOperation on the plain channel before
		// securing it. Mode 2 secures the channel first and then reads the greeting over it. Mode
		// 0 reads the greeting without securing the channel.
		if (securityOptions == 1) {
			Pop3GreetingCommand greetingCommand = new Pop3GreetingCommand(this);
			greetingCommand.run();
			greeting = greetingCommand.getReply() != null ? greetingCommand.getReply().getText() : null;
			new Pop3StatOperation(this).run();
		}

		if (securityOptions == 1 || securityOptions == 2) {
			getSession().getChannel().startSecureSession(null);
		}

		if (securityOptions != 1) {
			Pop3GreetingCommand greetingCommand = new Pop3GreetingCommand(this);
			greetingCommand.run();
			greeting = greetingCommand.getReply() != null ? greetingCommand.getReply().getText() : null;
		}

		// Capabilities are queried after any security switch, so they are read over the final
		// channel.
		new CapabilityCommand(this).run();
	}

	private void authenticate(String host, int port) {
		long authFlags = getPop3Client().getAuthFlags();
		// Does nothing when the auth flags are 0. Otherwise the first method that succeeds ends
		// the search, and failure of all three throws.
		if (authFlags != 0) {
			if (authenticateWithUserPassword(host, port)) {
				return;
			}

			if (authenticateWithApop(host, port)) {
				return;
			}

			if (authenticateWithSasl(host, port)) {
				return;
			}

			throw new Pop3Exception("Authentication failed.");
		}
	}

	private boolean isMechanismAllowed(ImapAuthenticator handle) {
		long handleFlag = handle.getSettings().getFlag();
		// A handler is allowed only if its flag bit is set in both the pool's flags and its mask;
		// for example, flags 0x3 and mask 0x2 allow only a handler with bit 0x2.
		return (handleFlag & getPop3Client().getAuthFlags() & getPop3Client().getAuthMask()) > 0;
	}

	private boolean authenticateWithSasl(String host, int port) {
		for (ImapAuthenticator handle : getSession().getHandles().getValues()) {
			if (isMechanismAllowed(handle)) {
				// Credentials come from the certificate validator, keyed by host, port and
				// mechanism name. Without a validator, tryInitialize receives a null credential.
				NetworkCredential credential = getPop3Client().getCertificateValidator() == null ? null : getPop3Client()
						.getCertificateValidator().getCredential(host, port, ItemFlag.getName(handle.getSettings()));
				if (handle.tryInitialize(credential)) {
					SaslAuthCommand saslCommand = new SaslAuthCommand(this, handle);
					// Errors thrown by the command are swallowed, and success is read from its
					// reply.
					try {
						saslCommand.run();
					} catch (Throwable e) {
					}
					if (saslCommand.getReply().isSuccess()) {
						return true;
					}
				}
			}
		}

		return false;
	}

	private boolean authenticateWithUserPassword(String host, int port) {
		// This method runs only when bit 0x100000000 is set in both the flags and the mask; apop
		// below uses bit 0x200000000 the same way.
		if ((0x100000000L & getPop3Client().getAuthFlags() & getPop3Client().getAuthMask()) == 0) {
			return false;
		}

		NetworkCredential credential = getPop3Client().getCertificateValidator() == null ? null : getPop3Client()
				.getCertificateValidator().getCredential(host, port, Pop3AuthMethod.toMechanismName(Pop3AuthMethod.userPassword));
		if (credential != null) {
			try {
				// Sends the user name first, and sends the password only if that reply succeeded.
				// Any throwable counts as failure, so the next method still gets a try.
				ImapStatusCommand statusCommand = new ImapStatusCommand(this, credential.getUserName());
				statusCommand.run();
				if (!statusCommand.getReply().isSuccess()) {
					return false;
				}

				StoreFlagsCommand storeCommand = new StoreFlagsCommand(this, credential.getPassword());
				storeCommand.run();
				return storeCommand.getReply().isSuccess();
			} catch (Throwable e) {
				return false;
			}
		} else {
			return false;
		}
	}

	private boolean authenticateWithApop(String host, int port) {
		if ((0x200000000L & getPop3Client().getAuthFlags() & getPop3Client().getAuthMask()) == 0) {
			return false;
		}

		if (getPop3Client().getCertificateValidator() == null) {
			return false;
		}

		NetworkCredential credential = getPop3Client().getCertificateValidator() == null ? null : getPop3Client()
				.getCertificateValidator().getCredential(host, port, Pop3AuthMethod.toMechanismName(Pop3AuthMethod.apop));
		if (credential == null) {
			return false;
		}

		if (StringExtensions.isNullOrEmpty(greeting)) {
			return false;
		}

		// The challenge is the last space-separated token of the greeting
		String gr = StringExtensions.trim(greeting);
		// Example: a greeting of "ready <abc@host>" splits into two tokens, and the challenge
		// becomes "<abc@host>".
		String[] grs = StringExtensions.split(gr, ' ');
		String cData = null;
		if (grs != null && grs.length > 0) {
			cData = grs[grs.length - 1];
		}

		if (StringExtensions.isNullOrEmpty(cData)) {
			return false;
		}

		// Passes the user name, password and challenge to AuthCommand. As with SASL, a thrown
		// error is ignored and the reply decides success.
		AuthCommand authCommand = new AuthCommand(this, credential.getUserName(), credential.getPassword(), cData);
		try {
			authCommand.run();
		} catch (Throwable e) {
		}
		return authCommand.getReply().isSuccess();
	}
}
