/*
 * Handles the reply to the capability listing: after a positive status line, the following lines
 * are stored on the session as capability strings and turned into flag bits on the capability
 * info.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.LookupTable;

class CapabilityCommand extends MailCommand {

	public CapabilityCommand(ImapSession2 stream) {
		super(zbnx.a(new byte[]{}), stream);

	}


	@Override
	public void processResponse() {
		if ((getResponses() == null) || (getResponses().length < 1))
			throw new Pop3Exception("The server returned an invalid response to the CAPA command.");
		// Code 1 marks a positive status; any other code leaves both the session and the flags
		// untouched.
		if (getResponses()[0].getCode() == 1) {
			if (getResponses().length > 1) {
				String[] capabilities = new String[getResponses().length - 1];
				for (int i = 1; i < getResponses().length; i++) {
					capabilities[i - 1] = getResponses()[i].getText();
				}
				getSession().setCapabilities(capabilities);

				applyCapabilities(capabilities);
			} else {
				// With only the status line, the flags become just the 0x100000000 bit.
				getCapabilityInfo().setFlags(4294967296L);
			}
		}
	}


	private void applyCapabilities(String[] capabilities) {
		if (capabilities == null) {
			return;
		}

		// Flags are rebuilt from zero and written once at the end, so bits from an earlier call
		// are replaced.
		long flags = 0;
		getCapabilityInfo().setCapabilityFlag(false);

		for (String cap : capabilities) {
			// A null line is handled as an empty one.
			if (cap == null) cap = "";
			String[] cappart = StringHelper.split(StringHelper.trim(cap), new char[]{} , (short) 1);
			if (cappart.length > 0) {
				// Only the first word picks the case, matched upper-cased against positions 5 to 9
				// of the token table; other positions and unknown words are skipped.
				switch (capabilityTokens.indexOf(StringHelper.toUpperInvariant(cappart[0]))) {
					case 5:
						getCapabilityInfo().setCapabilityFlag(true);
						break;
					case 6:
						getCapabilityInfo().setExtensionFlag(true);
						break;
					case 7:
						flags |= 0x200000000L;
						break;
					case 8:
						flags |= 0x100000000L;
						break;
					case 9:
						// Each following token names an authentication mechanism.
						if (cappart.length > 1) {
							for (int i = 1; i < cappart.length; i++) {
								ItemFlag ief = ItemFlag.findByName(StringHelper.toUpperInvariant(cappart[i]));
								if (ief != null)
									flags |= (int) ief.getValue();
							}
						}
						break;
					default:
						break;
				}
			}
		}
		getCapabilityInfo().setFlags(flags);
	}

	/**
	 * Each entry's position selects a case in applyCapabilities, so reordering entries changes
	 * which capability sets which flag.
	 */
	private static final LookupTable capabilityTokens = new LookupTable(zbnx.a(new byte[]{}),
		zbnx.a(new byte[]{}),
		zbnx.a(new byte[]{}),
		zbnx.a(new byte[]{}),
		zbnx.a(new byte[]{}),
		zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
		zbnx.a(new byte[]{}), zbnx.a(new byte[]{}),
		zbnx.a(new byte[]{}));
}
