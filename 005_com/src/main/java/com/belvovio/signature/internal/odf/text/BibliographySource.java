/*
 * Reads and writes an element that holds an optional index title template and an ordered list of
 * bibliography entry templates. readXml walks the child nodes until it reaches the matching end
 * node. For each recognized child it builds an IndexTitleTemplate or an IndexEntrySource from the
 * reader, and it skips everything else. writeXml emits the title template first and then every
 * entry in list order, so output order is fixed whatever order the input had. The entry list is
 * created in initFields and must exist before readXml adds to it.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class BibliographySource extends ElementBase{
	private IndexTitleTemplate indexTitleTemplate;
	/**
	 * Entries keep the order in which readXml met them, and repeated entry templates are all kept.
	 */
	private GenericList<IndexEntrySource> bibliographyEntries;
	
	/**
	 * The four delegates below only report an identifier through getDelegateId. They override
	 * nothing else here, so they hold no parsing or building logic of their own.
	 */
	private IndexTitleTemplate.IndexTitleFactory addIndexTitleTemplateDelegate;
	private IndexTitleTemplate.IndexTitleSetter setIndexTitleTemplateDelegate;
	private IndexEntrySource.IndexEntryHandler addBibliographyEntryDelegate;
	private IndexEntrySource.IndexEntryBase appendBibliographyEntryDelegate;

	/**
	 * Both entries are compared with reader.getLocalName() in readXml, so they are local names
	 * without a prefix.
	 */
	private static final NameTable elementNames = new NameTable(
			"index-title-template",
			"bibliography-entry-template");
		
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
			// The loop ends when read() returns false at the end of input, or on a node of type 15
			// that carries this element's own local name.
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
					// A second index-title-template replaces the first, so only the last one read
					// is kept and written.
					indexTitleTemplate = new IndexTitleTemplate(reader);
					// The loop continues without setting processing, so the next pass calls read()
					// to move past the node where the child constructor stopped.
					continue;
				case 1:
					{
							IndexEntrySource item = new IndexEntrySource(reader);
							bibliographyEntries.addItem(item);
					}
						
					continue;
				default:
					// Unknown children and all their content are passed over by skip(), and
					// processing stops the next pass from reading one node too far.
					processing = true;
					reader.skip();
					continue;
				}
			}
		}
		while (true);		
	}
       
	/**
	 * This element's attributes are ignored; the reader is left where it stands.
	 */
	private void readAttributes(XmlReader reader) {
	}

    public BibliographySource(XmlReader reader)
    {
        readFrom(reader);
    }
    public BibliographySource()
    {
        resetState();
    }

    @Override
	protected void initFields()
    {
        // readXml adds entries straight into this list, so an instance whose initFields has not
        // run cannot take in an entry template.
        bibliographyEntries = new GenericList<IndexEntrySource>();
    }    

    @Override
	protected void initDelegates()
    {
        addIndexTitleTemplateDelegate = 
                new IndexTitleTemplate.IndexTitleFactory()
        {

			@Override
			public String getDelegateId() {
				// bind method to delegate
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographySourceElementData.AddIndexTitleTemplateInternal()";
			}
        };
        setIndexTitleTemplateDelegate = 
                new IndexTitleTemplate.IndexTitleSetter ()
        {

			@Override
			public String getDelegateId() {
				// bind method to delegate
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographySourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
			}
        };
        addBibliographyEntryDelegate = 
                new IndexEntrySource.IndexEntryHandler ()
        {

			@Override
			public String getDelegateId() {
				// bind method to delegate
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographySourceElementData.AddBibliographyEntryTemplateInternal()";
			}
        };
        appendBibliographyEntryDelegate = 
                new IndexEntrySource.IndexEntryBase()
        {

			@Override
			public String getDelegateId() {
				// bind method to delegate
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographySourceElementData.AppendBibliographyEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographyEntryTemplateElementData)";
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
        // Children are always written with the text prefix and fixed local names, whatever prefix
        // was passed for this element.
        if (indexTitleTemplate != null)
            indexTitleTemplate.writeXml("text", writer, "index-title-template");
        //foreach
		Iterator enumerator = bibliographyEntries.getIterator();
		try
        {
                while (enumerator.hasNext())
                {
                    IndexEntrySource item = (IndexEntrySource)enumerator.next();
                    item.writeXml("text", writer, "bibliography-entry-template");
                }
        }
        finally
        {
            // The iterator is disposed in finally when it implements Disposable, so disposal also
            // happens if an entry's writeXml throws.
            boolean isDisposable = TypeHelper.isInstanceOf(enumerator, Disposable.class);
			if (isDisposable)
            {
            	((Disposable)enumerator).dispose();
            }
        }
        writer.writeEndElement();
    }
}
