/*
 * Chooses a MapiPropertyWriter for a dot-separated specifier string, through one shared instance.
 * createFromSpecifier first tries the whole string as a charset. Failing that, it dispatches on
 * the first segment, either calling one of the create methods or building a handler from a number
 * parsed out of the second segment. A specifier it cannot place yields a BinaryPropertyLoader.
 */
package com.aspose.email;

import com.aspose.email.internal.b.Base642;
import com.aspose.email.internal.b.StringHelper;

class PropertyReaderFactory
{
	// instance
	private final static PropertyReaderFactory instance = new PropertyReaderFactory();
	// separator
	private final char[] separator = new char[] {'.'};
	/** get the shared factory instance
	 * 		
	 * @return the factory
	 */
	public static PropertyReaderFactory getInstance()
	{
		return instance;
	}
	
	protected PropertyReaderFactory()
	{
	}
	
	/** create parser
	 * 
	 */
	public MapiPropertyWriter createPlainReader()
	{
		return new MapiPropertyParser();
	}
	
	/** Initialize reader
	 * 		
	 */
	public MapiPropertyWriter createRawReader()
	{
		return new RecipientPropertyWriter();
	}
	
	/** Initialize reader
	 * 
	 */
	public MapiPropertyWriter createNumberReader()
	{
		return new MapiAttachmentNameWriter();
	}
	
	/**  Initialize reader
	 * 		
	 */
	public MapiPropertyWriter createNamePropertyReader()
	{
		return new MappingPropertyWriter();
	}
	
	/** Create reader
	 * 
	 */
	public MapiPropertyWriter createFromSpecifier(String string)
	{
		Preconditions.requireNonNull(string, StringDecoder.decode(new byte[] {}));
		
		String[] split = StringHelper.split(string, this.separator);
		
		// The whole specifier, not just a segment, is tried as a charset first; any result other
		// than -1 wins at once.
		long mapCharset = MessageUtils.mapCharsetToId(string);
		
		
		if (mapCharset == -1)
		{
			// A specifier without a dot, or an empty one, has nothing to dispatch on.
			if (split.length <= 1)
			{
				return new BinaryPropertyLoader();
			}
			
			// Only the third character of the first segment picks the branch, and the lower and
			// upper cases are treated alike; a null segment or one of three characters or fewer
			// falls through to the final BinaryPropertyLoader.
			if (split[0] != null && split[0].length() > 3)
			{
				switch (split[0].charAt(2))
				{
					case 'S' :
					case 's' :
					{
						if (StringHelper.compareAt(split[0], StringDecoder.decode(new byte[] {}), (short)5) == 0)
						{
							try
							{
								// Drops the first two characters of the second segment; for
								// example "abXYZ" becomes "XYZ".
								String string2 = StringHelper.substringFrom(split[1], 2);
								
								// At most eight characters are parsed, so a twelve-character
								// remainder keeps only its first eight.
								if (string2.length() > 8)
								{
									string2 = StringHelper.substring(string2, 0, 8);
								}
								
								long propertyID = Base642.parse(string2, 515);
								
								// A bit test on the parsed value chooses the writer: 0x0D and 0x0F
								// both mask to 0x0D and give a NamedPropertyWriter, while 0x1D
								// masks to 0x1D and gives a StreamPropertyHandler.
								if ((propertyID & 0x1D) == 0xD)
								{
									return new NamedPropertyWriter(propertyID);
								}
								
								return new StreamPropertyHandler(propertyID);
							}
							catch (RuntimeException ex)
							{
								return new BinaryPropertyLoader();
							}
						}
						
						// else do nothing
						break;
					}
					case 'N' :
					case 'n' :
					{
						if (StringHelper.compareAt(split[0], StringDecoder.decode(new byte[] {}), (short)5) == 0)
						{
							return createNamePropertyReader();
						}
						
						// else do nothing
						break;
					}
					case 'P' :
					case 'p' :
					{
						if (StringHelper.compareAt(split[0], StringDecoder.decode(new byte[] {}), (short)5) == 0)
						{
							return createPlainReader();
						}
						break;
						
						// else do nothing
					}
					case 'R' :
					case 'r' :
					{
						if (StringHelper.compareAt(split[0], StringDecoder.decode(new byte[] {}), (short)5) == 0)
						{
							return createRawReader();
						}
						
						// else do nothing
						break;
					}
					case 'A' :
					case 'a' :
					{
						if (StringHelper.compareAt(split[0], StringDecoder.decode(new byte[] {}), (short)5) == 0)
						{
							return createNumberReader();
						}

						// else do nothing
						break;
					}
					default :
					{						
						break;												
					}
				}
				// Reached when the letter matched no case or the segment comparison failed.
				return new BinaryPropertyLoader();
			}
			// else do nothing
		}
		else
		{
			return new StreamPropertyHandler(mapCharset);												  
		}
		
		return new BinaryPropertyLoader();		
	}
	
}
