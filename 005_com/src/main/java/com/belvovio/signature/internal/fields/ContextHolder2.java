package com.belvovio.signature.internal.fields;

/**
 * Holds shared reading context. Instances come only from create, which stores each argument as
 * given, with fldEval kept in dataStream.
 */
final class ContextHolder2
{
	AuthorList2 fileInfo;

	ThemeOverride tableInfo;

	FontCollection dataStream;

	/** 
	 Error handling context.
	 
	*/
	ErrorHandler context;


	private ContextHolder2()
	{
	}

	/** 
	 Creates a new context holder.
	 
	 @param fldEval The data stream.
	 @param fileInfo The file info.
	 @param tableInfo The table info.
	 @param context The error handling context.
	 @return The new holder.
	*/
	static ContextHolder2 create(FontCollection fldEval, AuthorList2 fileInfo, ThemeOverride tableInfo, ErrorHandler context)
	{
		ContextHolder2 holder = new ContextHolder2();

		holder.fileInfo = fileInfo;
		holder.dataStream = fldEval;
		holder.tableInfo = tableInfo;
		holder.context = context;

		return holder;
	}
}
