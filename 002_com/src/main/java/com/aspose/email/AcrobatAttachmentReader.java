package com.aspose.email;

import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.io.Stream;

/** 
 This class processes Adobe Acrobat documents that are embedded in OLE containers.
 
*/
class AcrobatAttachmentReader extends OleDocumentReader
{
	/** 
	 Reads data of the document.
	 
	 @param entry The document attachment entry.
	 @param attachments The attachment list of the message.
	 @param ps The property storage for the acrobat document.
	*/
	@Override
	public byte[] readProperties(AttachmentEntry entry, AttachmentList attachments, PropertyStorage ps)
	{
		super.setContent(readContent(entry, attachments, ps));

		for (AttachmentEntry e : attachments)
		{
			if (StringHelper.compare(e.getName(), zbnx.a(new byte[]{}), true, InvariantCulture.get()) == 0)
			{
				byte[] args1 = new byte[(int) e.getSize()];

				Stream str = ps.getStream(e.getName());
				str.seek(0L, 0);
				str.read(args1, 0, (int) e.getSize());

				return args1;
			}
		}

		return null;
	}

	/** 
	 Gets the document format.
	*/
	@Override
	public OleDocumentFormat getFormat()
	{
		return OleDocumentFormat.getAdobeAcrobatDocument();
	}
}
