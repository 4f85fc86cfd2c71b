package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Indicates the document status for journal entries.<br><br>
 
  It is recommended to use the values of this enumeration for operations with the <code>DocumentStatus</code> property
 to make your program easier for understanding and reading.
*/
public final class MapiJournalDocumentStatus extends Enum
{
	static
	{
		Enum.register(new Enum.FlaggedEnum(MapiJournalDocumentStatus.class, Integer.class) {
			{
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
				addConstant(StringDecoder.decode(new byte[]{}), 1L);
				addConstant(StringDecoder.decode(new byte[]{}), 2L);
				addConstant(StringDecoder.decode(new byte[]{}), 4L);
				addConstant(StringDecoder.decode(new byte[]{}), 8L);
			}
		});
	}

	/** 
	 No document List document action.
	*/
	public static final int None = 0;
	/** 
	 List document was printed.
	*/
	public static final int Printed = 0x0001;
	/** 
	 List document was saved or modified.
	*/
	public static final int Saved = 0x0002;
	/** 
	 List document was routed.
	*/
	public static final int Routed = 0x0004;
	/** 
	 List document was posted.
	*/
	public static final int Posted = 0x0008;

	private MapiJournalDocumentStatus() {};	
	
}
