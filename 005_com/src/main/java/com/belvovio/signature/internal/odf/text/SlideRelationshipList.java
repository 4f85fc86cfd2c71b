/*
 * Holds an ordered list of SlideRelationshipEntry children, one for each sld element. readXml
 * appends an entry for each sld child in document order and skips other children. The slideFactory
 * delegate appends a new empty entry through addSlide. writeXml writes every entry back as a p:sld
 * element in list order. The list is created in initDefaults, and readXml, addSlide and writeXml
 * all use that same list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.slides.pptx.xmlutil.NameTable;
import com.belvovio.signature.internal.common.api.slides.pptx.xmlutil.Operators;

import java.util.Iterator;

public class SlideRelationshipList extends ElementBase {

	public SlideRelationshipList(XmlReader reader) {

		readFrom(reader);
	}

	public SlideRelationshipList() {

		resetState();
	}

	@Override
	protected void initDefaults() {

		slides = new GenericList<SlideRelationshipEntry>();
	}

	@Override
	protected void initDelegates() {

		// slideFactory's create() calls addSlide, so every call appends one more entry.
		// slideSetter overrides only getDelegateId.
		slideFactory = new SlideRelationshipEntry.SlideRelationshipEntryCreator() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideRelationshipListElementData.AddSldInternal()";
			}

			@Override
			public SlideRelationshipEntry create() {
				return addSlide();
			}
		};
		slideSetter = new SlideRelationshipEntry.SlideRelationshipEntryBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideRelationshipListElementData.AppendSldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideRelationshipListEntryElementData)";
			}
		};
	}

	@Override
	protected void finishInit() {

	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {

		// An empty list writes only the start and end of this element.
		writer.writeStartElement(prefix, localName, null);
		Iterator iterator = slides.createIterator();
		// The finally block disposes the iterator when it implements Disposable, even if an
		// entry's writeXml throws.
		try {
			while (iterator.hasNext())
				((SlideRelationshipEntry) iterator.next()).writeXml("p", writer, "sld");
		} finally {
			if (Operators.is(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}

		writer.writeEndElement();
	}

	private SlideRelationshipEntry.SlideRelationshipEntryCreator slideFactory;

	public final SlideRelationshipEntry.SlideRelationshipEntryCreator getSlideFactory() {
		return slideFactory;
	}

	private SlideRelationshipEntry.SlideRelationshipEntryBase slideSetter;

	/**
	 * There is no duplicate check here: each call appends another empty entry, so two calls
	 * produce two sld elements on write.
	 */
	private SlideRelationshipEntry addSlide() {
		SlideRelationshipEntry obj = new SlideRelationshipEntry();
		slides.addItem(obj);
		return obj;

	}

	private GenericList<SlideRelationshipEntry> slides;

	public final SlideRelationshipEntry[] getSlides() {
		// Returns the entries as an array in list order.
		return slides.toArray(new SlideRelationshipEntry[0]);
	}

	@Override
	protected void readXml(XmlReader reader){
		final String elementName = reader.getName();
		readAttributes(reader);
		
		if (reader.isEmptyElement())
			return;
		
		boolean skipRead = false;
		while ((skipRead && !reader.isSkipped()) || reader.read()) {
			// 15: end of this element
			if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), elementName))
				break;
			
			skipRead = false;
			// 1: child element
			if (reader.getNodeType() == 1)
			{
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 0:
						{
								// Each sld child is read by its own SlideRelationshipEntry
								// constructor and appended, so three sld children become three
								// entries in the same order.
								final SlideRelationshipEntry obj = new SlideRelationshipEntry(reader);
								slides.addItem(obj); }
						break;

					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader) {
	}

	private static final NameTable attributeNames;

	static {
		// sld is the only child name recognised; readXml looks each child up here, and any other
		// name is skipped.
		attributeNames = new NameTable(new String[] {"sld" });
	}


}
