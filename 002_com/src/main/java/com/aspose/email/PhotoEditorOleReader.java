package com.aspose.email;

/** 
 This class processes Microsoft Photo Editor images that are embedded in OLE containers.
 
*/
class PhotoEditorOleReader extends OleDocumentReader
{
	/** 
	 Gets the document format.
	*/
	@Override
	public OleDocumentFormat getFormat()
	{
		return OleDocumentFormat.getMicrosoftPhotoEditor();
	}
}
