package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.slides.ms.System.IDisposable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 * sldLst is an ordered list of sld entries, written in list order.
 */
public class OutlineViewSlideList extends ElementBase {
	@Override
	protected void initDefaults() {
		// Both readXml and createSld append to this list, so it must exist before either runs.
		slides = new GenericList<OutlineViewSlide>();
	}

	/**
	 * <p>Initializes properties adders/setters/creaters.</p>
	 */
	@Override
	protected void initDelegates() {
		sldAdder = new OutlineViewSlide.SldAdder()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewSlideListElementData.AddSldInternal()";
			}

			@Override
			public OutlineViewSlide create() {
				// The qualified this reaches the enclosing list's createSld from the anonymous
				// class.
				return OutlineViewSlideList.this.createSld();
			}
		};
		sldAppender = new OutlineViewSlide.SldAppender()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewSlideListElementData.AppendSldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewSlideEntryElementData)";
			}
		};
	}

	/**
	 * <p>Initializes all properties.</p>
	 */
	@Override
	protected void initRequiredElements() {
	}

	/**
	 * <p>Serializes content XML to specified XML writer with given name.</p>
	 * 
	 * @param writer XML output writer.
	 * @param name XML tag name.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		// Start node.
		writer.writeStartElement(prefix, name, null);

		// Child elements.
		Iterator iterator = slides.getIterator();
		// The finally block disposes the iterator even if writing a slide throws.
		try
		{
			while (iterator.hasNext())
			{
				((OutlineViewSlide) iterator.next()).writeXml("p", writer, "sld");
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		// End node.
		writer.writeEndElement();
	}

	/**
	 * <p>Gets sld element adder.</p>
	 * 
	 * @return Element adder.
	 */
	public final OutlineViewSlide.SldAdder getSldAdder()
	{
		return sldAdder;
	}

	/**
	 * <p>Adds sld element to internal collection.</p>
	 * 
	 * @return Collection item.
	 */
	private OutlineViewSlide createSld()
	{
		// Unlike the single-child creators elsewhere, this can be called repeatedly; each call
		// appends one more empty entry.
		OutlineViewSlide res_post = new OutlineViewSlide();

		slides.addItem(res_post);

		return res_post;
	}

	/**
	 * <p>Gets slides element.</p>
	 * 
	 * @return Slides element.
	 */
	public final OutlineViewSlide[] getSlides()
	{
		return slides.toArray(new OutlineViewSlide[0]);
	}

	private GenericList<OutlineViewSlide> slides;

	public OutlineViewSlideList(XmlReader reader) {
		readFrom(reader);
	}

	public OutlineViewSlideList() {
		resetState();
	}

	/**
	 * <p>Sld element adder.</p>
	 */
	private OutlineViewSlide.SldAdder sldAdder;
	/**
	 * <p>Sld element appender.</p>
	 */
	private OutlineViewSlide.SldAppender sldAppender;

	@Override
	protected void readXml(XmlReader reader)
	{
		String endName = reader.getName();
		parseAttributes(reader);

		if (reader.isEmptyElement())
		{
			// End current element.
			return;
		}

		// Node type 15 is an end element, 1 is an element.
		boolean subtreeChecked = false;
		while ((subtreeChecked && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.equalsNullSafe(reader.getName(), endName)))
		{
			subtreeChecked = false;
			if (reader.getNodeType() == 1)
			{
				switch (childNames.indexOf(reader.getName()))
				{
				// sld children are appended in document order, and duplicates are kept.
				case 0:
				{
					// -- sld
					OutlineViewSlide sld = new OutlineViewSlide(reader);
					slides.addItem(sld);
				}
				break;

				default:
					reader.skip();
					subtreeChecked = true;
					break;
				}
			}
		}
	}

	/**
	 * <p>Parses xml element attributes.</p>
	 * 
	 * @param reader Xml reader.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}

	/**
	 * "sld" at index 0 is the only child readXml recognises.
	 */
	private static final NameTable childNames = new NameTable("sld");

	/**
	 * <p>Slide list element setter.</p>
	 */
	public abstract static class SlideListSetter extends Delegate {
		public abstract void apply(OutlineViewSlideList slideList);
	}

	/**
	 * <p>Slide list element adder.</p>
	 */
	public abstract static class SlideListAdderBase extends Delegate {
	}
}
