/*
 * Emits the document-level records of the output: one tagged block holding an XML descriptor, then
 * two more tagged blocks that carry the descriptor's resource bytes and bind the allocated
 * document id to the name DocumentDescriptor. The XML is built in memory from the shared
 * RenderContext in this order: locale bundles from the settings, a config section of params, the
 * annotations tree, then one page element per page writer with its hyperlinks. Each block is
 * framed by a LengthMarker, so every markStart must be closed by markEnd before the next block
 * begins. RenderContext.finish calls writeDocument right after writing the default font.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.common.XmlTextWriter;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.curves.ShapeStyle;
import com.belvovio.signature.internal.c.a.s.ms.System.BooleanConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Convert;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.ShortHexFormatter;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.util.Iterator;

/**
 Descriptor of SWF document.
 */
public class DescriptorWriter extends WriterContext
{
	/**
	 Initializes a new instance of the
	 {@link DescriptorWriter} class.
	 
	 @param context Renderer context. 
	 */
	public DescriptorWriter(RenderContext context)
	{
		super(context);
	}

	/**
	 Writes document.
	 */
	public final void writeDocument()
	{
		// allocateId pre-increments a counter that starts at 300, so the first id handed out in a
		// context is 301; the same id is passed on to writeDocumentDescriptor so both parts refer
		// to one document.
		short docId = getContext().allocateId();
		// Everything written until markEnd forms one block, and markEnd supplies its tag, so the
		// id, the zero int and the XML bytes all fall under tag 87.
		LengthMarker marker = new LengthMarker(getContext());
		marker.markStart();
		getWriter().writeShort(docId);
		getWriter().writeInt(0);
		getWriter().writeBytes(buildDescriptorXml());
		marker.markEnd(87);
		// Runs only after markEnd has closed the first block, because it writes two blocks of its
		// own with the same writer.
		writeDocumentDescriptor(docId);
	}

	/**
	 Builds SWF document's XML descriptor.
	 
	 @return Bytes of SWF document's XML descriptor.
	 */
	private byte[] buildDescriptorXml()
	{
		// The XML is collected in a memory stream so it can be passed to writeBytes as one
		// complete array.
		com.belvovio.signature.internal.io.file.MemoryStream documentStream = new com.belvovio.signature.internal.io.file.MemoryStream();
		try
		{
			com.belvovio.signature.internal.c.a.s.i.encoding.TextEncoder encoder = new com.belvovio.signature.internal.c.a.s.i.encoding.TextEncoder(false);
			// Each writeValue in this method opens an element that a later endLine closes; keeping
			// these pairs balanced is what gives the output its nesting.
			com.belvovio.signature.internal.c.a.s.i.common.XmlTextWriter xmlWriter = new com.belvovio.signature.internal.c.a.s.i.common.XmlTextWriter(documentStream, encoder, false);
			xmlWriter.writeStartValue("document");
			xmlWriter.writeValue("locales");
			xmlWriter.writeValue("locale");
			xmlWriter.writeEncodedAttribute("name", "en_US");
			// The font attribute is the default font's full name with "_AW" appended;
			// getDefaultFont returns null until RenderContext.initDefaultFont has run, and this
			// call would then fail.
			xmlWriter.writeEncodedAttribute("font", StringUtils.concatAll(getContext().getDefaultFont().getFullName(), "_AW"));
			// Five bundles come from five settings dictionaries; writeBundle skips items with null
			// or empty text, so a bundle element can be written with no items.
			writeBundle(xmlWriter, "topPane", getContext().getSettings().getToolbarItems());
			writeBundle(xmlWriter, "leftPane", getContext().getSettings().getPanelItems());
			writeBundle(xmlWriter, "bottomPane", getContext().getSettings().getSearchItems());
			writeBundle(xmlWriter, "readModePane", getContext().getSettings().getExitItems());
			writeBundle(xmlWriter, "dialogs", getContext().getSettings().getExtraItems());
			// These two endLine calls pair with the locale and locales openings above, so config,
			// annotations and pages sit directly under document.
			xmlWriter.endLine();
			xmlWriter.endLine();
			writeConfig(xmlWriter);
			getContext().getAnnotations().writeTo(xmlWriter);
			for (int pageIndex = 0; pageIndex < getContext().getPages().size(); pageIndex++)
			{
				SwfPageWriter page = getContext().getPages().get_Item(pageIndex);
				xmlWriter.writeValue("page");
				xmlWriter.writeEncodedAttribute("width", Int32Helper.intToString(page.getPageWidth()));
				xmlWriter.writeEncodedAttribute("height", Int32Helper.intToString(page.getPageHeight()));
				// Each entry maps a Short key to a ShapeStyle; the key, formatted as hex, becomes
				// the hyperlink id.
				Iterator it = page.getImageRefs().getEntryIterator();
				try
				{
					while (it.hasNext())
					{
						DictionaryEntry lnk = (DictionaryEntry) it.next();
						ShapeStyle style = (ShapeStyle) lnk.getValue();
						// Only textual styles with non-null text get a link id, taken after the
						// last '#': "intro#sec2" gives "sec2". Every other style gets an empty id,
						// which the next check never reads because isTextual is false there.
						String linkId = style.isTextual() && style.getText() != null ? StringUtils.substringAfterLast(style.getText(), '#') : StringUtils.EMPTY;
						// A local link whose id has no entry in the hyperlink targets is dropped
						// entirely rather than written with an empty body.
						if (style.isTextual() && !getContext().getHyperlinkTargets().containsKey(linkId))
							continue;
						xmlWriter.writeValue("hyperlink");
						xmlWriter.writeEncodedAttribute("id", ShortHexFormatter.format((Short) lnk.getKey()));
						xmlWriter.writeEncodedAttribute("islocal", BooleanConvert.toString(style.isTextual()));
						// Local links get the mapped target string as their body; other links get
						// the style's raw text.
						xmlWriter.getWriter().writeText(style.isTextual() ? ((String) getContext().getHyperlinkTargets().get_Item(linkId)).toString() : style.getText());
						xmlWriter.endLine();
					}
				}
				finally
				{
					// The iterator is disposed in finally so it is released even if a cast or a
					// write throws.
					if (TypeHelper.isInstanceOf(it, Disposable.class))
					{
						((Disposable)it).dispose();
					}
				}

				// Closes the page element opened at the top of this iteration.
				xmlWriter.endLine();
			}

			xmlWriter.writeNewLine();
			// The bytes must be read here, before the finally block disposes the stream.
			return CodecUtils.readAllBytes(documentStream);
		}
		finally
		{
			if (documentStream != null)
			{
				documentStream.dispose();
			}
		}
	}

	/**
	 Writes global config items.
	 
	 @param xmlWriter XML writer. 
	 */
	private void writeConfig(XmlTextWriter xmlWriter)
	{
		xmlWriter.writeValue("config");
		// Each boolean setting is written as its text form, always with allowOverride true.
		writeParam(xmlWriter, "showFullScreen", BooleanConvert.toString(getContext().getSettings().isShowNavigation()), true);
		writeParam(xmlWriter, "showPageStepper", BooleanConvert.toString(getContext().getSettings().isEnableSelection()), true);
		writeParam(xmlWriter, "showSearch", BooleanConvert.toString(getContext().getSettings().isEnableDrag()), true);
		writeParam(xmlWriter, "showTopPane", BooleanConvert.toString(getContext().getSettings().isEnablePageScroll()), true);
		writeParam(xmlWriter, "showBottomPane", BooleanConvert.toString(getContext().getSettings().isEnableReadMode()), true);
		writeParam(xmlWriter, "showLeftPane", BooleanConvert.toString(getContext().getSettings().isShowPageDrag()), true);
		writeParam(xmlWriter, "startOpenLeftPane", BooleanConvert.toString(getContext().getSettings().isFullScreen()), true);
		writeParam(xmlWriter, "allowReadMode", BooleanConvert.toString(getContext().getSettings().isEnableZoom()), true);
		writeParam(xmlWriter, "enableContextMenu", BooleanConvert.toString(getContext().getSettings().isEnableScrolling()), true);
		// The two int settings are written as decimal strings.
		writeParam(xmlWriter, "controlFlags", Int32Helper.intToString(getContext().getSettings().getPageMode()), true);
		writeParam(xmlWriter, "leftPaneTabs", Int32Helper.intToString(getContext().getSettings().getRotation()), true);
		// This param is optional: it is written as Base64 only when the byte array is non-null,
		// and it is the only param with allowOverride false.
		if (getContext().getSettings().getFontData() != null)
		{
			writeParam(xmlWriter, "logoImage", Convert.toBase64String(getContext().getSettings().getFontData()), false);
		}

		// The link param is skipped when the string is null or empty.
		if (CodecUtils.isNotNullOrEmpty(getContext().getSettings().getFontFamily()))
		{
			writeParam(xmlWriter, "logoLink", getContext().getSettings().getFontFamily(), true);
		}

		xmlWriter.endLine();
	}

	/**
	 Writes params.
	 
	 @param xmlWriter XML writer.
	 @param paramName Name of param.
	 @param paramValue Value of param.
	 @param allowOverride If set to <c>true</c>, allows override parameter value.
	 */
	private static void writeParam(XmlTextWriter xmlWriter, String paramName, String paramValue, boolean allowOverride)
	{
		// Produces a param element with name and allowOverride attributes and the value as element
		// text; the trailing endLine closes it.
		xmlWriter.writeValue("param");
		xmlWriter.writeEncodedAttribute("name", paramName);
		xmlWriter.writeEncodedAttribute("allowOverride", BooleanConvert.toString(allowOverride));
		xmlWriter.getWriter().writeText(paramValue);
		xmlWriter.endLine();
	}

	/**
	 Writes bundle.
	 
	 @param xmlWriter XML writer.
	 @param bundleName Name of bundle.
	 @param items Dictionary of items.
	 */
	private static void writeBundle(XmlTextWriter xmlWriter, String bundleName, Dictionary2<String, String> items)
	{
		xmlWriter.writeValue("bundle");
		xmlWriter.writeEncodedAttribute("name", bundleName);
		Iterator it = items.getEntryIterator();
		try
		{
			while (it.hasNext())
			{
				DictionaryEntry item = (DictionaryEntry) it.next();
				String key = (String) item.getKey();
				String itemValue = (String) item.getValue();
				// Items with empty text are skipped, but the bundle element itself is always
				// opened and closed.
				if (CodecUtils.isNotNullOrEmpty(itemValue))
				{
					xmlWriter.writeValue("item");
					xmlWriter.writeEncodedAttribute("id", key);
					xmlWriter.writeEncodedAttribute("tip", itemValue);
					xmlWriter.endLine();
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(it, Disposable.class))
			{
				((Disposable)it).dispose();
			}
		}

		xmlWriter.endLine();
	}

	/**
	 Writes document descriptor.
	 
	 @param docId Document ID.
	 */
	private void writeDocumentDescriptor(short docId)
	{
		// The same name is written into both blocks below, so the two agree on it.
		String name = "DocumentDescriptor";
		// One marker is reused: calling markStart after the first markEnd begins a fresh block, so
		// tag 82 and tag 76 are written back to back.
		LengthMarker marker = new LengthMarker(getContext());
		marker.markStart();
		getWriter().writeInt(1);
		getWriter().writeString(name);
		getWriter().writeBytes(SwfResources.getDescriptorAbcData());
		marker.markEnd(82);
		marker.markStart();
		// The leading 1 precedes a single id and name pair; docId is the id that the XML block was
		// written under.
		getWriter().writeShort(1);
		getWriter().writeShort(docId);
		getWriter().writeString(name);
		marker.markEnd(76);
	}
}
