package com.aspose.email;

/** 
 Exception that records the position range where an error was found.
 
*/
class PositionedParseException extends AsposeException
{
	/** 
	 Start position of the error.
	 
	*/
	private final int start;

	/** 
	 End position of the error.
	 
	*/
	private final int end;

	/** 
	 Creates a new exception with the specified message and positions.
	 
	 @param message The error message.
	 @param start The start position of the error.
	 @param end The end position of the error.
	*/
	public PositionedParseException(String message, int start, int end)
	{
		super(message);
		this.start = start;
		this.end = end;
	}
	private int code;


		/** 
	 Creates a new exception with the specified message, positions and error code.
	 
	 @param message The error message.
	 @param start The start position of the error.
	 @param end The end position of the error.
	 @param code The error code.
	*/
	public PositionedParseException(String message, int start, int end, int code)
	{
		super(message);
		this.start = start;
		this.end = end;
		this.code = code;
	}

}
