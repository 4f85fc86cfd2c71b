package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

/**
 * State for reading one range of text. Instances come only from create, which stores sepx as
 * fileInfo, chpx as offset and wwd as dataStream.
 */
final class TextRange2
{
	/** 
	 Used to read any character data from the WordDocument stream.
	 
	*/
	BinaryReader wordStream;

	AuthorList2 fileInfo;

	/** 
	 The character offset of this text range.
	 
	*/
	int offset;

	FontCollection dataStream;

	LoadOptions2 revisions;

	/** 
	 Error handling context.
	 
	*/
	ErrorHandler context;


	private TextRange2()
	{
	}

	/** 
	 Create a new range of text for this document.
	 
	 @param doc Character reader for the word stream.
	 @param wwd The data stream.
	 @param sepx The file info.
	 @param chpx The character offset of this range.
	 @param context The error handling context.
	 @return Returns new instance of TextRange object as the result of this operation.
	*/
	static TextRange2 create(BinaryReader doc, FontCollection wwd, AuthorList2 sepx, int chpx, ErrorHandler context)
	{
		TextRange2 tr = new TextRange2();

		tr.wordStream = doc;
		tr.fileInfo = sepx;
		tr.offset = chpx;
		tr.dataStream = wwd;
		tr.context = context;

		return tr;
	}

	final boolean isRevisionsPresent()
	{
		// create never sets revisions, so this stays false until that field is assigned.
		return revisions != null && revisions.hasFieldUpdates();
	}
}
