/*
 * Holds a track-changes element: a flag from its text:track-changes attribute and the list of
 * changed-region children in document order. readXml reads the attribute through readAttributes,
 * then builds a ChangedRegionElement from each changed-region child and skips any other child
 * element. writeXml writes the flag only when it is false, since true is the default. It then
 * writes each region back under the text namespace id as changed-region.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.core.port.lib.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.port.lib.impl.util.NameTable;
import com.belvovio.signature.internal.core.port.lib.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.port.lib.ms.System.Disposable;
import com.belvovio.signature.internal.core.port.lib.ms.System.StringUtils;
import com.belvovio.signature.internal.core.port.lib.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.port.lib.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.port.lib.ms.System.Xml.XmlWriter;

/**
 * Track-changes data
 */
public class TrackChangesData extends ElementBase
{

	/**
	 * Delegate type
	 */
	public abstract static class TrackChangesBaseA extends com.belvovio.signature.internal.core.port.lib.ms.System.Delegate
	{
	}

	/**
	 * Delegate type
	 */
	public abstract static class TrackChangesBaseB extends com.belvovio.signature.internal.core.port.lib.ms.System.Delegate
	{
	}

	/**
	 * Value of the text:track-changes attribute
	 */
	private boolean trackChanges;

	/**
	 * Filled by readXml in document order and created only in resetFields, which must have run
	 * before readXml or writeXml uses the list.
	 */
	private GenericList<ChangedRegionElement> changedRegions;

	/**
	 * Names of recognized child elements and attributes
	 */
	private static final NameTable changedRegionNames = new NameTable("changed-region", "text:track-changes");

	/**
	 * Reads XML track-changes
	 *
	 * @param xmlReader
	 *            XML reader
	 */
	@Override
	protected void readXml(XmlReader xmlReader)
	{
		String expectedName = xmlReader.getLocalName();
		readAttributes(xmlReader);

		if (xmlReader.isEmptyElement())
		{
			return;
		}

		boolean isDirecltyAdvanced = false;

		while ((isDirecltyAdvanced && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), expectedName)))
		{
			isDirecltyAdvanced = false;

			if (xmlReader.getNodeType() == 1)
			{
				// Matched by local name, so index 0 picks up changed-region elements; index 1 is
				// an attribute name and only reaches the default branch here.
				switch (changedRegionNames.indexOf(xmlReader.getLocalName()))
				{
					case 0:
						// The child is parsed from the reader at its start tag; the advance flag
						// stays false, so read() is called for the next node once the child is
						// built.
						ChangedRegionElement changedRegion = new ChangedRegionElement(xmlReader);
						changedRegions.addItem(changedRegion);
						break;

					default:
						xmlReader.skip();
						isDirecltyAdvanced = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean recognized = true;

			// Only index 1 is an attribute; an attribute named changed-region falls to the default
			// branch and then matches no case in the fallback either.
			switch (changedRegionNames.indexOf(xmlReader.getName()))
			{
				case 1:
					// Parsed with XmlConvert.toBoolean; a later duplicate attribute replaces the
					// earlier value.
					this.trackChanges = XmlConvert.toBoolean(xmlReader.getValue());
					break;

				default:
					recognized = false;
					break;

			}
			if (!recognized)
			{
				switch (changedRegionNames.indexOf(resolveQualifiedName(xmlReader)))
				{
					case 1:
						this.trackChanges = XmlConvert.toBoolean(xmlReader.getValue());
						break;

				}
			}
		}
		// Returns the reader to the element before readXml checks whether it is empty.
		xmlReader.moveToElement();
	}

	/**
	 * Initializes a new instance of the {@link TrackChangesData} class from an xml reader
	 *
	 * @param reader
	 *            An xml reader
	 */
	public TrackChangesData(XmlReader reader)
	{
		this.readFrom(reader);
	}

	public TrackChangesData()
	{
		this.resetState();
	}

	/**
	 * Resets data to initial state
	 */
	@Override
	protected void resetFields()
	{
		// True is the default, so an absent attribute means tracking is on; the fresh list drops
		// any regions from an earlier read.
		this.trackChanges = true;
		this.changedRegions = new GenericList<ChangedRegionElement>();
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate only overrides getDelegateId, which returns a fixed identifier string.
		this.addRegionDelegate = new ChangedRegionElement.ChangedRegionContentCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData.AddChangedRegionInternal()";
			}
		};

		this.appendRegionDelegate = new ChangedRegionElement.ChangedRegionContentSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData.AppendChangedRegionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ChangedRegionElementData)";
			}
		};
	}

	@Override
	protected void completeReset()
	{
	}

	/**
	 * Delegate for adding a changed region
	 */
	private ChangedRegionElement.ChangedRegionContentCallback addRegionDelegate;

	/**
	 * Delegate for appending a changed region
	 */
	private ChangedRegionElement.ChangedRegionContentSetter appendRegionDelegate;

	@Override
	public void writeXml(final String namespaceId, XmlWriter xmlWriter, String name)
	{
		xmlWriter.writeStartElement(namespaceId, name, null);
		// Only false is written because true is the reset default; a document with
		// text:track-changes set to true is written back without the attribute, and that still
		// reads back as true.
		if (!trackChanges)
		{
			xmlWriter.writeAttributeString("text:track-changes", this.trackChanges ? "true" : "false");
		}

		// Regions are written in list order, which matches the order they were read.
		Iterator<ChangedRegionElement> en = changedRegions.getIterator();
		try
		{
			while (en.hasNext())
			{
				ChangedRegionElement changedRegion = en.next();
				changedRegion.writeXml("text", xmlWriter, "changed-region");
			}
		}
		finally
		{
			// Runs in finally so an iterator that needs disposal is released even when writing a
			// region throws.
			if (TypeHelper.isInstanceOf(en, Disposable.class))
			{
				((Disposable) en).dispose();
			}
		}
		xmlWriter.writeEndElement();
	}
}
