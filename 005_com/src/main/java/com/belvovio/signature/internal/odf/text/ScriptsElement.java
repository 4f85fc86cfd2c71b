/*
 * Represents a scripts container with an ordered list of ScriptElement children and at most one
 * EventListenersParser. readXml reads the element's children, matching on local name, and writeXml
 * writes all scripts first, then the listeners if present. The list created by initCollections is
 * shared by readXml and writeXml. The four delegate fields carry fixed identifier strings only.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Disposable;
import java.util.Iterator;

public class ScriptsElement extends ElementBase
{
	/**
	 * Abstract Delegate subclass with no members of its own.
	 */
	public static abstract class ScriptsEntryAdder extends Delegate
	{}

	public abstract static class ScriptsEntrySetter extends Delegate
	{
	}

	private GenericList<ScriptElement> _items;

	/**
	 * Null until an event-listeners child is read; if several occur, each replaces the previous,
	 * so the last one is kept.
	 */
	private EventListenersParser _eventListeners;

	private ScriptElement.MixedContentAddDelegate _addScript;

	private ScriptElement.MixedContentSetDelegate _appendScript;

	private EventListenersParser.ListenerAddDelegate _addEventListeners;

	private EventListenersParser.ListenerSetDelegate _setEventListeners;
	private static final NameTable childNames = new NameTable("script","event-listeners");

	@Override 
	protected void readXml(XmlReader xmlReader)
	{
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		// A self-closing element leaves the script list and the listeners unchanged.
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		boolean isInitial = false;		
		// after skip() the reader already stands on the next node, so no read() is needed then
		while ((isInitial && !xmlReader.isEndOfFile()) || xmlReader.read())
		{
			isInitial = false;
			if (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(), name))
			{
				if (xmlReader.getNodeType() == 1)
				{
					// The local name is used here, so the prefix of a child does not affect
					// matching.
					switch (childNames.indexOf(xmlReader.getLocalName()))
					{
						case 0:
						{
							// Scripts are appended in document order, and duplicates are kept.
							ScriptElement scriptElement = new ScriptElement(xmlReader);
							_items.addItem(scriptElement);
							break;
						}
						case 1:
							_eventListeners = new EventListenersParser(xmlReader);
							break;
						default: 
							// Any other element is skipped without being stored.
							xmlReader.skip();
							isInitial = true;
							break;
					}
				}
			}
			else
			{
				break;
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
	}

	public ScriptsElement(XmlReader xmlReader)
	{
		readFrom(xmlReader);
	}

	public ScriptsElement()
	{
		resetState();
	}

	@Override 
	protected void initCollections()
	{
		_items = new GenericList<ScriptElement>();
	}

	@Override 
	protected void initDelegates()
	{
		_addScript = new ScriptElement.MixedContentAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.AddScriptInternal()";
			}
		};
		_appendScript = new ScriptElement.MixedContentSetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.AppendScriptInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptElementData)";
			}
		};
		_addEventListeners = new EventListenersParser.ListenerAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.AddEventListenersInternal()";
			}
		};
		_setEventListeners = new EventListenersParser.ListenerSetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
	}

	@Override 
	protected void initDefaults()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		// Written with the caller's prefix and no namespace URI.
		writer.writeStartElement(prefix, localName, null);
		Iterator<ScriptElement> iterator = _items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				iterator.next().writeXml("office",writer,"script");
			}
		}
		finally
		{
			// Disposes the iterator in the finally block, even if writing a script throws.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		// Listeners always follow the scripts, so input with event-listeners before a script is
		// written back as script, then event-listeners; a null field writes nothing.
		if (_eventListeners != null)
		{
			_eventListeners.writeXml("office",writer,"event-listeners");
		}
		writer.writeEndElement();
	}
}
