/*
 * Models an element with an id attribute and at most one content child, which is an insertion,
 * deletion or format-change element. readXml stores the id and wraps each recognized child, with
 * its name, in an ElementWrapper. writeXml uses that stored name to choose the type to cast back
 * to. createContent, reached through contentDelegate, builds an empty child of the named kind and
 * refuses to build a second one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class ChangedRegionElement extends ElementBase{

	private String changeId;
	private ElementWrapper content;
	private ElementWrapper.ElementFactory contentDelegate;
	/**
	 * Indexes 0 to 2 name the content kinds and are matched against child local names. Index 3 is
	 * matched only against attribute names.
	 */
	private static final NameTable elementNames = new NameTable(
			"insertion",
            "deletion",
            "format-change", "text:id");
		
    @Override
	protected void readXml(XmlReader reader)
	{
		boolean processing = false; boolean done;
		String expectedName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		processing = false;
		do
		{
			// after skip() the reader already stands on the next node, so no read() then
			done = !(processing && !reader.isEof() || reader.read());
			done = done || reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), expectedName);
			processing = false;
			if (done)
			{
				break;
			}
			done = reader.getNodeType() == 1;
			if (done)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
				case 0:
					// Each recognized child replaces content, so if there are two children only
					// the last is kept. The single-content check in createContent does not apply
					// on this path.
					content = new ElementWrapper("insertion", new ChangeInfoElement2(reader));
					break;
                case 1:
                    content = new ElementWrapper("deletion", new ChangeInfoContent(reader));
					break;
                case 2:
                    content = new ElementWrapper("format-change", new ChangeInfo2(reader));
					break;
				default:
					processing = true;
					reader.skip();
					break;
				}
				// continue after the switch sends every case back to the top of the loop. Only the
				// skipped case sets processing, which avoids an extra read().
				continue;
			}
		}
		while (true);		
	}
       
	private void readAttributes(XmlReader reader) {
		do {
			boolean processToken = reader.moveToNextAttribute();
			if (!processToken) {
				break;
			}
			//check if attribute is ns declaration
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			
			boolean isAttribute = true;
			// Only index 3 is handled here, so an attribute named like a content kind falls to
			// default and is ignored.
			switch (elementNames.indexOf(reader.getName())) {
			case 3:
				changeId = reader.getValue();
				break;
			default:
				isAttribute = false;
				break;
			}
			
			if (!isAttribute) {
				switch (elementNames.indexOf(resolveQualifiedName(reader))) {
				case 3:
					changeId = reader.getValue();
					break;
				default:
					break;
				}
			}
		} while (true);
		// Returns the reader to the element so that readXml's isEmptyElement check and child
		// reading start from it.
		reader.moveToElement();
	}

	public ChangedRegionElement(XmlReader reader)
    {
        readFrom(reader);
    }
    public ChangedRegionElement()
    {
        resetState();
    }

    @Override
	protected void initFields()
    {
    }    

    @Override
	protected void initDelegates()
    {
            // createPosition forwards to createContent, so a caller of this delegate gets the same
            // two failures: one when content is already set, one for an unknown name.
            contentDelegate = 
                    new ElementWrapper.ElementFactory()
            {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ChangedRegionElementData.AddChangedRegionContentInternal(System.String)";
				}

				@Override
				public ElementWrapper createPosition(String s) {
					return createContent(s);
				}
            };
    }

    @Override
	protected void initCustom()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        //attribute
        writer.writeAttributeString("text:id", changeId);
        //tag
        if (content != null)
        {
			// The wrapper's name chooses the cast. A name that maps to index 3, or is not in the
			// table, writes nothing for the content.
			switch (elementNames.indexOf(content.getName()))
			{
			case 0:
				((ChangeInfoElement2)content.getValue()).writeXml("text", writer, content.getName());
				break;
			case 1:
				((ChangeInfoContent)content.getValue()).writeXml("text", writer, content.getName());
				break;
			case 2:
				((ChangeInfo2)content.getValue()).writeXml("text", writer, content.getName());
				break;
			default:
				break;
			}
        }
        writer.writeEndElement();
    }

	/**
	 * For example, createContent("deletion") on a fresh instance looks up index 1 and stores a
	 * wrapper around a new ChangeInfoContent. A second call with any name throws before the name
	 * is looked up.
	 */
	private ElementWrapper createContent(String s) {
		if (content != null)
		{
		throw new BaseException("ChangedRegionContent already is initialized.");
		}
		
		switch (elementNames.indexOf(s))
		{
		case 0:
			content = new ElementWrapper("insertion", new ChangeInfoElement2());
			break;
		case 1:
			content = new ElementWrapper("deletion", new ChangeInfoContent());
			break;
		case 2:
			content = new ElementWrapper("format-change", new ChangeInfo2());
			break;
		default:
		throw new BaseException(StringUtils.concatAll("Wrong element: ",s));
		}
		
		return content;
	}

	/**
	 * An empty Delegate subtype that adds no members of its own, like the one below.
	 */
	public abstract static class ChangedRegionContentSetter extends
			Delegate {

	}

	public abstract static class ChangedRegionContentCallback extends
			Delegate {

	}    
}
