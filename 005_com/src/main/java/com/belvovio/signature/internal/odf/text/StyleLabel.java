/*
 * Models a named style label with six optional color-list children and an optional extension list.
 * readXml takes the name attribute, then builds a ColorsElement for each recognized color-list
 * child and an OfficeArtExtensionList for extLst, skipping any other child; a repeated child
 * replaces the one read earlier. writeXml emits the name followed by whichever children are
 * non-null, in a fixed order whatever order they were read in. The extension-list delegates let
 * callers create or replace that list through createExtensionList and setExtensionList.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.vendor.slides.ms.System.Xml.XmlWriter;

public class StyleLabel extends ShapeElementBase {
	/**
	 * Read from the name attribute, index 7 in fieldIndex; stays null when the attribute is
	 * absent.
	 */
	private java.lang.String name;
	/**
	 * Each color-list field stays null unless its child element is read, and null fields are left
	 * out on writing.
	 */
	private ColorsElement fillColorList;
	private ColorsElement lineColorList;
	private ColorsElement effectColorList;
	private ColorsElement txLineColorList;
	private ColorsElement txFillColorList;
	private ColorsElement txEffectColorList;
	private OfficeArtExtensionList extensionList;
	/**
	 * Each adder/setter pair is created in initializeDelegates, and the color-list ones override
	 * only getDelegateId.
	 */
	private ColorsElement.ColorAdder fillColorListAdder;
	private ColorsElement.ColorAppender fillColorListSetter;
	private ColorsElement.ColorAdder lineColorListAdder;
	private ColorsElement.ColorAppender lineColorListSetter;
	private ColorsElement.ColorAdder effectColorListAdder;
	private ColorsElement.ColorAppender effectColorListSetter;
	private ColorsElement.ColorAdder txLineColorListAdder;
	private ColorsElement.ColorAppender txLineColorListSetter;
	private ColorsElement.ColorAdder txFillColorListAdder;
	private ColorsElement.ColorAppender txFillColorListSetter;
	private ColorsElement.ColorAdder txEffectColorListAdder;
	private ColorsElement.ColorAppender txEffectColorListSetter;
	/**
	 * Unlike the color-list pairs, these two delegates also route create and apply to
	 * createExtensionList and setExtensionList.
	 */
	private ExtensionListBase.Creator extensionListAdder;
	private ExtensionListBase.Setter extensionListSetter;
	/**
	 * Shared by element and attribute lookups: indices 0 to 6 are child element names and 7 is the
	 * name attribute.
	 */
	private static final NameTable fieldIndex;
	
	@Override
	protected void readXml(XmlReader reader) {
		java.lang.String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// set after skip(), which already moves the reader to the next node
		boolean isProcessed = false;
		while (isProcessed && !reader.isEof() || reader.read()) {
			isProcessed = false;
			if (reader.getNodeType() == 15 && StringUtils.areEqual(reader.getLocalName(), elementName)) {
				break;
			}
			if (reader.getNodeType() == 1) {
				// The case numbers follow the name order in fieldIndex, so changing that list
				// requires renumbering the cases here and in readAttributes.
				switch (fieldIndex.getIndex(reader.getLocalName())) {
				case 0: {
					// Assigning a new ColorsElement drops any earlier one, so if fillClrLst
					// appears twice only the second is kept.
					this.fillColorList = new ColorsElement(reader);
					break;
				}
				case 1: {
					this.lineColorList = new ColorsElement(reader);
					break;
				}
				case 2: {
					this.effectColorList = new ColorsElement(reader);
					break;
				}
				case 3: {
					this.txLineColorList = new ColorsElement(reader);
					break;
				}
				case 4: {
					this.txFillColorList = new ColorsElement(reader);
					break;
				}
				case 5: {
					this.txEffectColorList = new ColorsElement(reader);
					break;
				}
				case 6: {
					// Parsing assigns the field directly rather than through createExtensionList,
					// so that method's one-only check does not run for an extLst read here.
					this.extensionList = new OfficeArtExtensionList(reader);
					break;
				}
				default: {
					reader.skip();
					isProcessed = true;
					break;
				}
				}
			}
		}
	}
	
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean isProcessed = true;
			// Only index 7, name, is an attribute; the element names at 0 to 6 fall to default
			// here because the switch has no cases for them.
			switch (fieldIndex.getIndex(reader.getName())) {
			case 7: {
				this.name = reader.getValue();
				break;
			}
			default: {
				isProcessed = false;
				break;
			}
			}
			if (isProcessed) {
				continue;
			}
			// Retried with resolveQualifiedName's result when the written name is not name; other
			// attributes are ignored.
			switch (fieldIndex.getIndex(resolveQualifiedName(reader))) {
			case 7: {
				this.name = reader.getValue();
				break;
			}
			}
		}
		// Moves back from the attributes to the element so readXml's isEmptyElement check refers
		// to the element itself.
		reader.moveToElement();
	}
	
	public StyleLabel(XmlReader reader) {
		readFrom(reader);
	}
	
	public StyleLabel() {
		resetState();
	}
	
	@Override
	protected void initializeFields() {
	}
	
	@Override
	protected void initializeDelegates() {
		// Each anonymous delegate returns a fixed identifier string that names the operation it
		// stands for.
		this.fillColorListAdder = new ColorsElement.ColorAdder() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddFillClrLstInternal()";
			}
		};
		this.fillColorListSetter = new ColorsElement.ColorAppender() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetFillClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
			}
		};
		this.lineColorListAdder = new ColorsElement.ColorAdder() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddLinClrLstInternal()";
			}
		};
		this.lineColorListSetter = new ColorsElement.ColorAppender() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetLinClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
			}
		};
		this.effectColorListAdder = new ColorsElement.ColorAdder() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddEffectClrLstInternal()";
			}
		};
		this.effectColorListSetter = new ColorsElement.ColorAppender() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetEffectClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
			}
		};
		this.txLineColorListAdder = new ColorsElement.ColorAdder() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddTxLinClrLstInternal()";
			}
		};
		this.txLineColorListSetter = new ColorsElement.ColorAppender() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetTxLinClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
			}
		};
		this.txFillColorListAdder = new ColorsElement.ColorAdder() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddTxFillClrLstInternal()";
			}
		};
		this.txFillColorListSetter = new ColorsElement.ColorAppender() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetTxFillClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
			}
		};
		this.txEffectColorListAdder = new ColorsElement.ColorAdder() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddTxEffectClrLstInternal()";
			}
		};
		this.txEffectColorListSetter = new ColorsElement.ColorAppender() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetTxEffectClrLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData)";
			}
		};
		this.extensionListAdder = new ExtensionListBase.Creator() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.AddExtLstInternal()";
			}
			
			@Override
			public ExtensionListBase create() {
				// Calls through the outer instance, so the created list becomes this label's
				// extensionList.
				return StyleLabel.this.createExtensionList();
			}
		};
		this.extensionListSetter = new ExtensionListBase.Setter() {
			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTStyleLabelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			
			@Override
			public void apply(ExtensionListBase extensionList) {
				// Replaces this label's extension list through setExtensionList; a null argument
				// clears it.
				StyleLabel.this.setExtensionList(extensionList);
			}
		};
	}
	
	@Override
	protected void completeInitialization() {
	}
	
	@Override
	public void writeXml(java.lang.String prefix, XmlWriter writer, java.lang.String localName) {
		writer.writeStartElement(prefix, localName, null);
		// The attribute is written before any child, as an XmlWriter accepts attributes only
		// directly after the start element.
		writer.writeAttributeString("name", this.name);
		// Children go out in this fixed order regardless of the order they were read, each with
		// the dgm prefix rather than the caller's prefix.
		if (this.fillColorList != null) {
			this.fillColorList.writeXml("dgm", writer, "fillClrLst");
		}
		if (this.lineColorList != null) {
			this.lineColorList.writeXml("dgm", writer, "linClrLst");
		}
		if (this.effectColorList != null) {
			this.effectColorList.writeXml("dgm", writer, "effectClrLst");
		}
		if (this.txLineColorList != null) {
			this.txLineColorList.writeXml("dgm", writer, "txLinClrLst");
		}
		if (this.txFillColorList != null) {
			this.txFillColorList.writeXml("dgm", writer, "txFillClrLst");
		}
		if (this.txEffectColorList != null) {
			this.txEffectColorList.writeXml("dgm", writer, "txEffectClrLst");
		}
		if (this.extensionList != null) {
			this.extensionList.writeXml("dgm", writer, "extLst");
		}
		writer.writeEndElement();
	}
	
	/**
	 * Throws BaseException when an extension list already exists, e.g. one read from extLst;
	 * otherwise creates an empty OfficeArtExtensionList, stores it and returns the same instance
	 * so the caller fills it in place.
	 */
	private ExtensionListBase createExtensionList() {
		if (this.extensionList != null) {
			throw new BaseException("Only one <extLst> element can be added.");
		}
		this.extensionList = new OfficeArtExtensionList();
		return this.extensionList;
	}
	
	/**
	 * The cast requires an OfficeArtExtensionList or null; any other ExtensionListBase subtype
	 * throws ClassCastException. Unlike createExtensionList it replaces an existing list.
	 */
	private void setExtensionList(ExtensionListBase extensionList) {
		this.extensionList = (OfficeArtExtensionList)extensionList;
	}
	
	/**
	 * Getters exist only for the name and the fill, line and text-fill lists; they return the
	 * stored objects, or null when unset.
	 */
	public final java.lang.String getName() {
		return this.name;
	}
	
	public final ColorsElement getFillColorList() {
		return this.fillColorList;
	}
	
	public final ColorsElement getLineColorList() {
		return this.lineColorList;
	}
	
	public final ColorsElement getTxFillColorList() {
		return this.txFillColorList;
	}
	
	static {
		// Element names come first and the attribute name last; positions must stay in step with
		// the case numbers in readXml and readAttributes.
		fieldIndex = new NameTable("fillClrLst", "linClrLst", "effectClrLst", "txLinClrLst", "txFillClrLst", "txEffectClrLst", "extLst", "name");
	}
	
	public abstract static class Adder extends Delegate {
	}
	
	public abstract static class Setter extends Delegate {
	}
}
