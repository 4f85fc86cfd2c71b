package com.aspose.email;

/** 
 This class processes metafiles that are embedded in OLE containers.
 
*/
class MetafileOleReader extends OleDocumentReader
{
	/** 
	 Gets the document format.
	*/
	@Override
	public OleDocumentFormat getFormat()
	{
		return OleDocumentFormat.getPictureMetafile();
	}
}
