/*
 * Reads and writes a list of sheet child elements, each built as a Sheet from the shared reader
 * and kept in document order. writeXml emits them back as ssml sheet elements in the same order.
 * Outside code can append sheets through the factory delegate returned by getAddSheetDelegate,
 * which forwards to createSheet, and can read them out with getSheets.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class Sheets extends ElementBase
{
	@Override
	protected void readXml(XmlReader reader)
	{
		boolean isEmpty = false;
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After a skipped child the reader already stands on the next node, so no read is needed
		while ((isEmpty && !reader.isEof()) || reader.read())
		{
			isEmpty = false;
			// The walk ends at a type 15 node whose local name matches this element; any child
			// other than sheet is skipped and left out of the output.
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
				return;
			if (reader.getNodeType() == 1)
			{
				switch(SHEET_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// Repeated sheet elements are all kept, in the order they appear.
						Sheet sheet = new Sheet(reader);
						sheets.addItem(sheet);
						continue;
					}
					default:
						reader.skip();
						isEmpty = true;
						continue;
				}
			}
		}
	}

	
	/**
	 * No attributes are read, so any on this element are lost on rewrite.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	
	public Sheets(XmlReader reader)
	{
		load(reader);
	}

	public Sheets()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// Created here and used without null checks by readXml, writeXml, createSheet and
		// getSheets.
		sheets = new GenericList<Sheet>();
	}

	@Override
	protected void initDelegates()
	{
		// createSheet on this delegate forwards to the private createSheet, so outside code can
		// add an empty sheet that writeXml will then emit.
		addSheetDelegate = new Sheet.SheetFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetsElementData.AddSheetInternal()";
			}

			@Override
			public Sheet createSheet()
			{
				return Sheets.this.createSheet();
			}
		};
		appendSheetDelegate = new Sheet.SheetReader()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetsElementData.AppendSheetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetElementData)";
			}
		};
	}

	@Override
	protected void afterInit()
	{
	}

	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String nodeName)
	{
		writer.writeStartElement(prefix, nodeName, null);
		Iterator<Sheet> it0 = sheets.getIterator();
		try
		{
			while (it0.hasNext())
			{
				Sheet item = it0.next();
				item.writeXml("ssml", writer, "sheet");
			}
		}
		finally
		{
			// Disposes the iterator only when it implements Disposable, also after a failing
			// write.
			if (TypeHelper.isInstanceOf(it0, Disposable.class))
				((Disposable)it0).dispose();
		}
		writer.writeEndElement();
	}

	
	private static final NameTable SHEET_NAMES = new NameTable("sheet");

	private GenericList<Sheet> sheets;

	private Sheet.SheetFactory addSheetDelegate;

	private Sheet.SheetReader appendSheetDelegate;

	public final Sheet.SheetFactory getAddSheetDelegate()
	{
		return this.addSheetDelegate;
	}

	/**
	 * The new Sheet comes from the no-argument constructor and is appended at the end, so it is
	 * written after every sheet already in the list.
	 */
	private Sheet createSheet()
	{
		Sheet sheet = new Sheet();
		sheets.addItem(sheet);
		return sheet;
	}

	/**
	 * Returns the sheets as an array in list order.
	 */
	public final Sheet[] getSheets()
	{
		return sheets.toArray(new Sheet[] { });
	}

}
