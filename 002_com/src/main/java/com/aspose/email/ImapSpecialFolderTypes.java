package com.aspose.email;

/**
	<p>Contains values for special types of IMAP folders.</p>
*/
public final class ImapSpecialFolderTypes extends com.aspose.email.system.Enum
{
	/// Notes that the IMAP folder does not have a special type
	public static final int NotSpecified = 0;
	/// Notes that the IMAP server is exposing the All special-use attribute for
	/// this folder, indicating that this is a folder that contains all messages for the account. This is usually a
	/// top-level folder on the server.
	public static final int All = 1;
	/// Notes that the IMAP server is exposing the Archive special-use attribute for
	/// this folder, indicating that this is the user's archive folder.
	public static final int Archive = 2;
	/// Notes that the IMAP server is exposing the Drafts special-use attribute for
	/// this folder, indicating that this is the user's draft messages folder
	public static final int Drafts = 3;
	/// Notes that the IMAP server is exposing the Flagged special-use attribute for
	/// this folder, indicating that this folder holds messages that have special significance. This is sometimes exposed
	/// as the user's "Starred" folder, but otherwise is not often implemented.
	public static final int Flagged = 4;
	/// Notes that the IMAP server is exposing the Junk special-use attribute for
	/// this folder, indicating that this is the user's spam folder
	public static final int Junk = 5;
	/// Notes that the IMAP server is exposing the Sent special-use attribute for
	/// this folder, indicating that this is the user's sent messages folder.
	public static final int Sent = 6;
	/// Notes that the IMAP server is exposing the Trash special-use attribute for
	/// this folder, indicating that this is the user's deleted messages folder.
	public static final int Trash = 7;
	/// Notes that the IMAP server has placed the Google-specific "\Important" attribute on the folder
	/// indicating that it is the user's default folder for important messages.
	public static final int Important = 8;
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ImapSpecialFolderTypes.class, Integer.class)
		{ 
			{
				addConstant(TextDecoder.decode(new byte[]{}), ImapSpecialFolderTypes.NotSpecified);
				addConstant(TextDecoder.decode(new byte[]{}), ImapSpecialFolderTypes.All);
				addConstant(TextDecoder.decode(new byte[]{}), ImapSpecialFolderTypes.Archive);
				addConstant(TextDecoder.decode(new byte[]{}), ImapSpecialFolderTypes.Drafts);
				addConstant(TextDecoder.decode(new byte[]{}), ImapSpecialFolderTypes.Flagged);
				addConstant(TextDecoder.decode(new byte[]{}), ImapSpecialFolderTypes.Junk);
				addConstant(TextDecoder.decode(new byte[]{}), ImapSpecialFolderTypes.Sent);
				addConstant(TextDecoder.decode(new byte[]{}), ImapSpecialFolderTypes.Trash);
				addConstant(TextDecoder.decode(new byte[]{}), ImapSpecialFolderTypes.Important);
			}
		});	
	
	}

	private ImapSpecialFolderTypes() {}
}
