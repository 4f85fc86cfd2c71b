/*
 * Represents one OSCI attachment as a document entry whose details live in the entry's key-value
 * store. newInstance copies the attachment's reference ID, content type, length and MIME headers
 * into it, and the getters read them back. dumpPrivateAttributes adds them to the dump after the
 * inherited attributes.
 */
package de.dalrefen.vii.doctype.osci;

import de.dalrefen.ci.asn1.DumpWriter;
import de.dalrefen.vii.common.Description;
import de.dalrefen.vii.common.DescriptionLocalizableCaption;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.osci.osci12.messageparts.Attachment;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class OSCIAttachmentEntry extends OSCIDocumentEntry
{
	/**
	 * The only way to create an entry, since the constructor is private. The reference ID becomes
	 * the entry's filename and the type is marked as attachment.
	 */
	public static OSCIAttachmentEntry newInstance(final Attachment att, final OSCIDocumentEntry parent)
	{
		OSCIAttachmentEntry entry = new OSCIAttachmentEntry(parent);
		entry.put("de.dalrefen.vii.doctype.osci.type", OSCIDocumentEntry.Type.ATT);
		entry.setFilename(att.getRefID());
		entry.put("de.dalrefen.vii.doctype.osci.mimeType", att.getContentType());
		entry.put("de.dalrefen.vii.doctype.osci.length", att.getLength());
		entry.put("de.dalrefen.vii.doctype.osci.mimeHeaders", att.getMimeHeaders());
		
		return entry;
	}
	
	private OSCIAttachmentEntry(final VIIDocumentEntry parent)
	{
		super(parent);
	}
	
	@Override
	public Description getDocumentDescription()
	{
		final Description description = new DescriptionLocalizableCaption(
				"de.dalrefen.vii.doctype.OSCIAttachmentEntry", //$NON-NLS-1$
				getFilename(),
				"de.dalrefen.vii.doctype.osci.osci_messages"); //$NON-NLS-1$
		return description;
	}
	
	public long getLength()
	{
		// -1 marks a length that was never stored, and dumpPrivateAttributes uses it to skip the
		// line.
		final Long l = (Long) get("de.dalrefen.vii.doctype.osci.length"); //$NON-NLS-1$
		if (l == null)
		{
			return -1;
		}
		return l;
	}
	
	public String getMimeType()
	{
		return (String) get("de.dalrefen.vii.doctype.osci.mimeType"); //$NON-NLS-1$
	}
	
	public Map<String, String> getMimeHeader()
	{
		return (Map<String, String>) get("de.dalrefen.vii.doctype.osci.mimeHeaders"); //$NON-NLS-1$
	}
	
    @Override
    protected void dumpPrivateAttributes(DumpWriter w) throws IOException
    {
        super.dumpPrivateAttributes(w);
        
        // Each present attribute goes on a new line, e.g. a length of 1024 gives "length: 1024";
        // absent ones write nothing.
        if (getLength() != -1)
        {
            w.newLine();
            w.write("length: ");
            w.write(Long.toString(getLength()));
        }

        if (getMimeType() != null)
        {
            w.newLine();
            w.write("mime type: ");
            w.write(getMimeType());
        }
        
        Map<String, String> mimeHeader = getMimeHeader();
        if (mimeHeader != null && !mimeHeader.isEmpty())
        {
            Set<Map.Entry<String, String>> entrySet = mimeHeader.entrySet();
            // One "name: value" line per header, in the map's iteration order.
            for (Map.Entry<String, String> entry : entrySet)
            {
                w.newLine();
                w.write(entry.getKey());
                w.write(": ");
                w.write(entry.getValue());
            }
        }
    }
}
