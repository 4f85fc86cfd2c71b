/*
 * Declares the IMAP response status codes as int constants and registers them once with the
 * library's Enum registry as a flagged enum. Apart from NotDefined, each constant is a distinct
 * power of two, so one int can carry several codes at once; for example Ok | Capability gives 1 +
 * 128 = 129. The class holds only constants and cannot be instantiated.
 */
package com.aspose.email;

/**
	<p>Provides flags info for ImapCommandInfo objects (relying to what information they contain.For example, infoUidValidity represents IMAP command response that contains UIDValidity information.
  </p>
*/
public final class ImapStatusCode extends com.aspose.email.system.Enum
{
	/// Not defined (non IMAP server response)
	public static final int NotDefined = 0;
	/// Command OK
	public static final int Ok = 1;
	/// Command NO
	public static final int No = 2;
	/// Command BAD
	public static final int Bad = 4;
	/// Preauth
	public static final int Preauth = 8;
	/// Bye
	public static final int Bye = 16;
	/// Alert
	public static final int Alert = 32;
	/// BADCHARSET
	public static final int BadCharset = 64;
	/// Capability
	public static final int Capability = 128;
	/// Parse
	public static final int Parse = 256;
	/// PERMANENTFLAGS
	public static final int PermanentFlags = 512;
	/// READONLY
	public static final int ReadOnly = 1024;
	/// READWRITE
	public static final int ReadWrite = 2048;
	/// TRYCREATE
	public static final int TryCreate = 4096;
	/// UIDNEXT
	public static final int UIDNext = 8192;
	/// UIDVALIDITY
	public static final int UIDValidity = 16384;
	/// UNSEEN
	public static final int Unseen = 32768;
	/// Unsolicited
	public static final int Unsolicited = 65536;
	/**
	 * Runs once, when the class is initialized. Reading a constant such as Ok does not by itself
	 * trigger this block, because static final int fields with literal initializers are
	 * compile-time constants that are inlined where they are used.
	 */
	static
	{
		// Registered as FlaggedEnum rather than SimpleEnum, so a value may be the bitwise OR of
		// several constants.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(ImapStatusCode.class, Integer.class)
		{ 
			{
				// NotDefined is 0 and owns no bit, so it is the same value as a combination
				// holding no flags.
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.NotDefined);
				addConstant("", ImapStatusCode.Ok);
				addConstant("", ImapStatusCode.No);
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.Bad);
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.Preauth);
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.Bye);
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.Alert);
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.BadCharset);
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.Capability);
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.Parse);
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.PermanentFlags);
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.ReadOnly);
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.ReadWrite);
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.TryCreate);
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.UIDNext);
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.UIDValidity);
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.Unseen);
				// Unsolicited is bit 16; OR-ing every nonzero constant yields 131071.
				addConstant(TextDecoder.decode(new byte[]{}), ImapStatusCode.Unsolicited);
			}
		});	
	
	}

	private ImapStatusCode() {}
}
