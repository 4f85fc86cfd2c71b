/*
 * Holds at most one sound action child in soundChild, wrapped in a NamedChoice: either stSnd
 * stored as a SoundElement or endSnd stored as a BlankElement. readXml fills that slot from XML,
 * and the creator delegate fills it through createChild. writeXml writes the stored child, if
 * there is one, inside this element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.components.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.components.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

/**
 * 
 * Transition sound action holding either a stSnd or an endSnd child.
 * 
 */
public class SoundActionElement extends ElementBase
{
	/**
	 * Child Node Name Table
	 * 
	 */
	private static final NameTable CHILD_NAMES = new NameTable("stSnd", "endSnd");

	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getName();

		parseAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean move = false;

		// reader.skip() has already moved to the next node, so move stops the loop from calling
		// hasNextNode and passing over it.
		while ((move && !reader.isEof()) || reader.hasNextNode())
		{
			move = false;

			// 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elementName))
			{
				break;
			}

			// 1: element
			if (reader.getNodeType() != 1)
			{
				continue;
			}

			// Each recognized child replaces soundChild, so with stSnd followed by endSnd only
			// endSnd is kept. Unlike createChild, this path does not throw when the slot is
			// already filled.
			switch (SoundActionElement.CHILD_NAMES.indexOf(reader.getLocalName()))
			{

				case 0: {
					SoundElement stSnd = new SoundElement(reader);
						soundChild = new NamedChoice("stSnd", stSnd);

					break;
				}

				case 1: {
					BlankElement endSnd = new BlankElement(reader);
						soundChild = new NamedChoice("endSnd", endSnd);

					break;
				}

				default:
					reader.skip();
					move = true;
					break;
			}
		}
	}

	/**
	 * No attributes are read for this element, and writeXml writes none.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}

	/**
	 * Deserialization constructor
	 * 
	 * @param reader
	 *            - XML reader
	 * 
	 */
	public SoundActionElement(XmlReader reader)
	{
		this.readFrom(reader);
	}

	/**
	 * Default Constructor
	 * 
	 */
	public SoundActionElement()
	{
		this.resetState();
	}

	@Override
	protected void initDefaults()
	{

	}

	@Override
	protected void initDelegates()
	{

		this.delegate = new NamedChoice.CreatorDelegate()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TransitionSoundActionElementData.AddActionInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String creatorType)
			{
				return SoundActionElement.this.createChild(creatorType);
			}
		};
	}

	@Override
	protected void initContent()
	{

	}

	/**
	 * The stSnd or endSnd child, if any.
	 * 
	 */
	private NamedChoice soundChild;

	@Override
	public void writeXml(String nsPrefix, XmlWriter writer, String nodeName)
	{

		writer.writeStartElement(nsPrefix, nodeName, null);
		// A null soundChild, as after the default constructor, gives an empty element with no
		// child.
		if (soundChild != null)
		{
			switch (SoundActionElement.CHILD_NAMES.indexOf(soundChild.getName()))
			{

				// The child is written with prefix p and its stored name as tag, regardless of the
				// nsPrefix passed in.
				case 0:
					((SoundElement)soundChild.getValue()).writeXml("p", writer,soundChild.getName());
					break;

				case 1:
					((BlankElement)soundChild.getValue()).writeXml("p", writer,soundChild.getName());
					break;

				default:
					break;
			}

		}

		writer.writeEndElement();
	}

	private NamedChoice.CreatorDelegate delegate;

	public final NamedChoice.CreatorDelegate getDelegate()
	{
		return delegate;
	}

	private NamedChoice createChild(String creatorType)
	{
		// The slot takes one value. After createChild("stSnd"), a call with "endSnd" throws
		// BaseException and the stSnd child stays.
		if (soundChild != null)
		{
			throw new BaseException("Action already is initialized.");
		}

		switch (SoundActionElement.CHILD_NAMES.indexOf(creatorType))
		{

			case 0: {
				this.soundChild = new NamedChoice("stSnd", new SoundElement());
				break;
			}

			case 1: {
				this.soundChild = new NamedChoice("endSnd", new BlankElement());
				break;
			}

			// An unknown name throws and leaves soundChild unchanged; for example, "snd" gives
			// "Wrong element: snd".
			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", creatorType));
		}

		return this.soundChild;
	}

	public final NamedChoice getSoundChild()
	{
		return this.soundChild;
	}

	public abstract static class SoundActionElementBase extends Delegate
	{
	}

	public abstract static class SoundActionElementFactory extends Delegate
	{
		public abstract SoundActionElement createElement();
	}
}
