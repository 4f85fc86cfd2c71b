/*
 * Holds one table style element: a class identifier and a style name taken from the styleId and
 * styleName attributes, plus fifteen optional child slots (one TableBackground, thirteen
 * TablePartStyle parts and one extension list). readXml first reads the attributes through
 * readAttributes, then walks the children, builds each known one from the same reader and skips
 * anything else. writeXml emits the attributes and every non-null slot in a fixed order. To build
 * a style in code, initDelegates wires factory objects whose create calls the matching private
 * create method, and each of those refuses to fill a slot twice.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.office.slides.pptx.xml.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

public class TableStyle2 extends ElementBase {
	public static abstract class StyleSetterBase extends Delegate {
	}

	/**
	 * Delegate subtype whose single abstract method, create, yields a TableStyle2.
	 */
	public static abstract class StyleAdderBase extends Delegate {
		public abstract TableStyle2 create();
	}

	/**
	 * Created at construction so initAttributeDefaults and setClassIdentifier always have an
	 * object to copy into; writeXml calls copy on it, so it must not become null. readAttributes
	 * replaces the object rather than copying into it, so a reference taken from
	 * getClassIdentifier before reading will not see the parsed value.
	 */
	private ClassIdentifier classId = new ClassIdentifier();
	/**
	 * Set from the styleName attribute or setStyleName and written back as is;
	 * initAttributeDefaults gives it no value.
	 */
	private String styleName;
	/**
	 * Every child slot from here to extList is null until it is read from XML or created through
	 * its factory, and writeXml leaves out any slot that is still null.
	 */
	private TableBackground tableBackground;
	private TablePartStyle wholeTable;
	private TablePartStyle band1H;
	private TablePartStyle band2H;
	private TablePartStyle band1V;
	private TablePartStyle band2V;
	private TablePartStyle lastCol;
	private TablePartStyle firstCol;
	private TablePartStyle lastRow;
	private TablePartStyle seCell;
	private TablePartStyle swCell;
	private TablePartStyle firstRow;
	private TablePartStyle neCell;
	private TablePartStyle nwCell;
	private OfficeArtExtensionList extList;
	/**
	 * One factory and one setter per child slot, all built in initDelegates; each factory's create
	 * fills only its own slot.
	 */
	private TableBackground.Factory tableBackgroundFactory;
	private TableBackground.Setter tableBackgroundSetter;
	private TablePartStyle.Factory wholeTableFactory;
	private TablePartStyle.Setter wholeTableSetter;
	private TablePartStyle.Factory band1HFactory;
	private TablePartStyle.Setter band1HSetter;
	private TablePartStyle.Factory band2HFactory;
	private TablePartStyle.Setter band2HSetter;
	private TablePartStyle.Factory band1VFactory;
	private TablePartStyle.Setter band1VSetter;
	private TablePartStyle.Factory band2VFactory;
	private TablePartStyle.Setter band2VSetter;
	private TablePartStyle.Factory lastColFactory;
	private TablePartStyle.Setter lastColSetter;
	private TablePartStyle.Factory firstColFactory;
	private TablePartStyle.Setter firstColSetter;
	private TablePartStyle.Factory lastRowFactory;
	private TablePartStyle.Setter lastRowSetter;
	private TablePartStyle.Factory seCellFactory;
	private TablePartStyle.Setter seCellSetter;
	private TablePartStyle.Factory swCellFactory;
	private TablePartStyle.Setter swCellSetter;
	private TablePartStyle.Factory firstRowFactory;
	private TablePartStyle.Setter firstRowSetter;
	private TablePartStyle.Factory neCellFactory;
	private TablePartStyle.Setter neCellSetter;
	private TablePartStyle.Factory nwCellFactory;
	private TablePartStyle.Setter nwCellSetter;
	/**
	 * The extension list slot is reached through CameraStateBase delegate types although the field
	 * is an OfficeArtExtensionList, so setExtLst casts what it receives.
	 */
	private CameraStateBase.Creator extLstFactory;
	private CameraStateBase.Setter extLstSetter;

	@Override
	protected void readXml(XmlReader reader) {
		// Saved so the loop can recognise this element's own closing tag and stop there.
		String elementName = reader.getLocalName();
		// Attributes are read first; readAttributes ends with moveToElement, so the isEmptyElement
		// check below sees the element and not its last attribute.
		readAttributes(reader);
		// A self-closing element has no children and no end node, so reading on would run into the
		// following siblings.
		if (reader.isEmptyElement())
			return;

		// Set after an unknown child is skipped, because skip already leaves the reader on the
		// next node; calling read() again would pass over that node unseen.
		boolean unknownList = false;

		// After a skip the loop re-enters without read() unless the reader hit end of file; in
		// every other pass read() advances, and a false result ends the loop.
		while ((unknownList && !reader.isEof()) || reader.read()) {
			// 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
				break;

			// Cleared on each pass so only the pass directly after a skip avoids read(); text,
			// whitespace and any end tag other than this element's fall through here and are
			// passed by the next read.
			unknownList = false;
			// 1: element
			if (reader.getNodeType() == 1) {
				// Indexes 0 to 14 follow the child order of the name table; each known child is
				// built by its own constructor from this reader, and a repeated child silently
				// replaces the earlier one, unlike the factories, which throw.
				switch (NAME_TABLE.indexOf(reader.getLocalName())) {
				case 0:
					// continue with unknownList false, so the next pass calls read() to move past
					// this child.
					tableBackground = new TableBackground(reader);
					continue;
				case 1:
					wholeTable = new TablePartStyle(reader);
					continue;
				case 2:
					band1H = new TablePartStyle(reader);
					continue;
				case 3:
					band2H = new TablePartStyle(reader);
					continue;
				case 4:
					band1V = new TablePartStyle(reader);
					continue;
				case 5:
					band2V = new TablePartStyle(reader);
					continue;
				case 6:
					lastCol = new TablePartStyle(reader);
					continue;
				case 7:
					firstCol = new TablePartStyle(reader);
					continue;
				case 8:
					lastRow = new TablePartStyle(reader);
					continue;
				case 9:
					seCell = new TablePartStyle(reader);
					continue;
				case 10:
					swCell = new TablePartStyle(reader);
					continue;
				case 11:
					firstRow = new TablePartStyle(reader);
					continue;
				case 12:
					neCell = new TablePartStyle(reader);
					continue;
				case 13:
					nwCell = new TablePartStyle(reader);
					continue;
				case 14:
					extList = new OfficeArtExtensionList(reader);
					continue;

				default:
					// An element not in the name table (index -1 or an attribute index) is skipped
					// with its whole subtree, and the loop then starts on the node skip left
					// behind.
					reader.skip();
					unknownList = true;
					continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		// Visits every attribute of the current element; any name that matches neither styleId nor
		// styleName is ignored.
		while (reader.moveToNextAttribute()) {
			// Namespace declarations with the xmlns prefix carry no style data and are passed
			// over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			// Stays true only when the name as written matched, so the second lookup runs just for
			// unmatched names.
			boolean flag = true;
			switch (NAME_TABLE.indexOf(reader.getName())) {
			case 15:
				this.classId = new ClassIdentifier(reader.getValue());
				break;

			case 16:
				this.styleName = reader.getValue();
				break;

			default:
				flag = false;
				break;
			}

			if (flag)
				continue;

			// Second try with the name that resolveQualifiedName returns for this attribute; it
			// sets the same two fields and ignores anything else.
			switch (NAME_TABLE.indexOf(resolveQualifiedName(reader))) {
			case 15:
				this.classId = new ClassIdentifier(reader.getValue());
				break;

			case 16:
				this.styleName = reader.getValue();
				break;
			}
		}

		// Returns the reader from the last attribute to the element itself, which readXml needs
		// for isEmptyElement and for reading the children.
		reader.moveToElement();
	}

	/**
	 * Builds the style from the element the reader is positioned on, through the inherited
	 * readFrom.
	 */
	public TableStyle2(XmlReader reader) {
		readFrom(reader);
	}

	/**
	 * Builds an empty style through the inherited resetState; every child slot starts null.
	 */
	public TableStyle2() {
		resetState();
	}

	/**
	 * Also keeps the object that getClassIdentifier has already handed out, since only its
	 * contents change.
	 */
	@Override
	protected void initAttributeDefaults() {
		// The default identifier is copied in, not shared.
		ClassIdentifier.EMPTY.copyTo(this.classId);
	}

	/**
	 * Builds one factory and one setter per slot; each factory's create routes to the matching
	 * private create method. Of the setters, extLstSetter is the one that overrides apply here,
	 * passing its argument to setExtLst.
	 */
	@Override
	protected void initDelegates() {
		tableBackgroundFactory = new TableBackground.Factory() {
			@Override
			public String getDelegateId() {
				// Each delegate returns a fixed identifier string from getDelegateId; nothing in
				// this class reads or parses it.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddTblBgInternal()";
			}

			@Override
			public TableBackground create() {
				return createTableBackground();
			}
		};
		tableBackgroundSetter = new TableBackground.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetTblBgInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableBackgroundStyleElementData)";
			}
		};
		wholeTableFactory = new TablePartStyle.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddWholeTblInternal()";
			}

			@Override
			public TablePartStyle create() {
				return createWholeTable();
			}
		};
		wholeTableSetter = new TablePartStyle.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetWholeTblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
			}
		};
		band1HFactory = new TablePartStyle.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand1HInternal()";
			}

			@Override
			public TablePartStyle create() {
				return createBand1H();
			}
		};
		band1HSetter = new TablePartStyle.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetBand1HInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
			}
		};
		band2HFactory = new TablePartStyle.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand2HInternal()";
			}

			@Override
			public TablePartStyle create() {
				return createBand2H();
			}
		};
		band2HSetter = new TablePartStyle.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetBand2HInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
			}
		};
		band1VFactory = new TablePartStyle.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand1VInternal()";
			}

			@Override
			public TablePartStyle create() {
				return createBand1V();
			}
		};
		band1VSetter = new TablePartStyle.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetBand1VInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
			}
		};
		band2VFactory = new TablePartStyle.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddBand2VInternal()";
			}

			@Override
			public TablePartStyle create() {
				return createBand2V();
			}
		};
		band2VSetter = new TablePartStyle.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetBand2VInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
			}
		};
		lastColFactory = new TablePartStyle.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddLastColInternal()";
			}

			@Override
			public TablePartStyle create() {
				return createLastCol();
			}
		};
		lastColSetter = new TablePartStyle.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetLastColInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
			}
		};
		firstColFactory = new TablePartStyle.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddFirstColInternal()";
			}

			@Override
			public TablePartStyle create() {
				return createFirstCol();
			}
		};
		firstColSetter = new TablePartStyle.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetFirstColInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
			}
		};
		lastRowFactory = new TablePartStyle.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddLastRowInternal()";
			}

			@Override
			public TablePartStyle create() {
				return createLastRow();
			}
		};
		lastRowSetter = new TablePartStyle.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetLastRowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
			}
		};
		seCellFactory = new TablePartStyle.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddSeCellInternal()";
			}

			@Override
			public TablePartStyle create() {
				return createSeCell();
			}
		};
		seCellSetter = new TablePartStyle.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetSeCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
			}
		};
		swCellFactory = new TablePartStyle.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddSwCellInternal()";
			}

			@Override
			public TablePartStyle create() {
				return createSwCell();
			}
		};
		swCellSetter = new TablePartStyle.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetSwCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
			}
		};
		firstRowFactory = new TablePartStyle.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddFirstRowInternal()";
			}

			@Override
			public TablePartStyle create() {
				return createFirstRow();
			}
		};
		firstRowSetter = new TablePartStyle.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetFirstRowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
			}
		};
		neCellFactory = new TablePartStyle.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddNeCellInternal()";
			}

			@Override
			public TablePartStyle create() {
				return createNeCell();
			}
		};
		neCellSetter = new TablePartStyle.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetNeCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
			}
		};
		nwCellFactory = new TablePartStyle.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddNwCellInternal()";
			}

			@Override
			public TablePartStyle create() {
				return createNwCell();
			}
		};
		nwCellSetter = new TablePartStyle.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetNwCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData)";
			}
		};
		extLstFactory = new CameraStateBase.Creator() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.AddExtLstInternal()";
			}

			@Override
			public CameraStateBase create() {
				return createExtLst();
			}
		};
		extLstSetter = new CameraStateBase.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			// Hands the object straight to setExtLst, which replaces any list already stored
			// without the one-only check that createExtLst makes.
			@Override
			public void apply(CameraStateBase obj) {
				setExtLst(obj);
			}
		};
	}

	/**
	 * Has no body: no child slot receives a default element here, so each stays null until read or
	 * created.
	 */
	@Override
	protected void initElementDefaults() {

	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		// Passing null as the namespace leaves the namespace for this element up to the writer and
		// the given prefix.
		writer.writeStartElement(prefix, localName, null);
		// Writes a copy of the identifier, converted to text, uppercased and wrapped in braces; a
		// converted value of ab12 would come out as {AB12}.
		writer.writeAttributeString("styleId", StringUtils.concat("{", StringUtils.toUpper(XmlConvert.toString(this.classId.copy())), "}"));
		writer.writeAttributeString("styleName", this.styleName);
		// Children are always written with prefix a, whatever prefix this element used, and in
		// fixed order: tblBg, wholeTbl, band1H, band2H, band1V, band2V, lastCol, firstCol,
		// lastRow, seCell, swCell, firstRow, neCell, nwCell, extLst. That order holds even when
		// the input had them in another order.
		if (this.tableBackground != null) {
			this.tableBackground.writeXml("a", writer, "tblBg");
		}
		if (this.wholeTable != null) {
			this.wholeTable.writeXml("a", writer, "wholeTbl");
		}
		if (this.band1H != null) {
			this.band1H.writeXml("a", writer, "band1H");
		}
		if (this.band2H != null) {
			this.band2H.writeXml("a", writer, "band2H");
		}
		if (this.band1V != null) {
			this.band1V.writeXml("a", writer, "band1V");
		}
		if (this.band2V != null) {
			this.band2V.writeXml("a", writer, "band2V");
		}
		if (this.lastCol != null) {
			this.lastCol.writeXml("a", writer, "lastCol");
		}
		if (this.firstCol != null) {
			this.firstCol.writeXml("a", writer, "firstCol");
		}
		if (this.lastRow != null) {
			this.lastRow.writeXml("a", writer, "lastRow");
		}
		if (this.seCell != null) {
			this.seCell.writeXml("a", writer, "seCell");
		}
		if (this.swCell != null) {
			this.swCell.writeXml("a", writer, "swCell");
		}
		if (this.firstRow != null) {
			this.firstRow.writeXml("a", writer, "firstRow");
		}
		if (this.neCell != null) {
			this.neCell.writeXml("a", writer, "neCell");
		}
		if (this.nwCell != null) {
			this.nwCell.writeXml("a", writer, "nwCell");
		}
		if (this.extList != null) {
			this.extList.writeXml("a", writer, "extLst");
		}

		// Closes the element opened above, so the output is balanced whichever slots were empty.
		writer.writeEndElement();
	}

	/**
	 * Exposes the factory so a caller can create the background in place; a second create throws.
	 */
	public final TableBackground.Factory getTableBackgroundFactory() {
		return tableBackgroundFactory;
	}

	/**
	 * Shares its pattern with every create method below: throw BaseException if the slot is
	 * filled, otherwise store a new empty object and return it for the caller to fill. For
	 * example, calling getBand1HFactory().create() twice throws on the second call with "Only one
	 * <band1H> element can be added."
	 */
	private TableBackground createTableBackground() {
		if (this.tableBackground != null)
			throw new BaseException("Only one <tblBg> element can be added.");
		this.tableBackground = new TableBackground();
		return this.tableBackground;
	}

	public final TablePartStyle.Factory getWholeTableFactory() {
		return wholeTableFactory;
	}

	/**
	 * Guarded the same way; a wholeTbl read from XML also counts, so creating one after reading it
	 * throws.
	 */
	private TablePartStyle createWholeTable() {
		if (this.wholeTable != null)
			throw new BaseException("Only one <wholeTbl> element can be added.");
		this.wholeTable = new TablePartStyle();
		return this.wholeTable;
	}

	public final TablePartStyle.Factory getBand1HFactory() {
		return band1HFactory;
	}

	private TablePartStyle createBand1H() {
		if (this.band1H != null)
			throw new BaseException("Only one <band1H> element can be added.");
		this.band1H = new TablePartStyle();
		return this.band1H;
	}

	public final TablePartStyle.Factory getBand2HFactory() {
		return band2HFactory;
	}

	private TablePartStyle createBand2H() {
		if (this.band2H != null)
			throw new BaseException("Only one <band2H> element can be added.");
		this.band2H = new TablePartStyle();
		return this.band2H;
	}

	public final TablePartStyle.Factory getBand1VFactory() {
		return band1VFactory;
	}

	private TablePartStyle createBand1V() {
		if (this.band1V != null)
			throw new BaseException("Only one <band1V> element can be added.");
		this.band1V = new TablePartStyle();
		return this.band1V;
	}

	public final TablePartStyle.Factory getBand2VFactory() {
		return band2VFactory;
	}

	private TablePartStyle createBand2V() {
		if (this.band2V != null)
			throw new BaseException("Only one <band2V> element can be added.");
		this.band2V = new TablePartStyle();
		return this.band2V;
	}

	public final TablePartStyle.Factory getLastColFactory() {
		return lastColFactory;
	}

	private TablePartStyle createLastCol() {
		if (this.lastCol != null)
			throw new BaseException("Only one <lastCol> element can be added.");
		this.lastCol = new TablePartStyle();
		return this.lastCol;
	}

	public final TablePartStyle.Factory getFirstColFactory() {
		return firstColFactory;
	}

	private TablePartStyle createFirstCol() {
		if (this.firstCol != null)
			throw new BaseException("Only one <firstCol> element can be added.");
		this.firstCol = new TablePartStyle();
		return this.firstCol;
	}

	public final TablePartStyle.Factory getLastRowFactory() {
		return lastRowFactory;
	}

	private TablePartStyle createLastRow() {
		if (this.lastRow != null)
			throw new BaseException("Only one <lastRow> element can be added.");
		this.lastRow = new TablePartStyle();
		return this.lastRow;
	}

	public final TablePartStyle.Factory getSeCellFactory() {
		return seCellFactory;
	}

	private TablePartStyle createSeCell() {
		if (this.seCell != null)
			throw new BaseException("Only one <seCell> element can be added.");
		this.seCell = new TablePartStyle();
		return this.seCell;
	}

	public final TablePartStyle.Factory getSwCellFactory() {
		return swCellFactory;
	}

	private TablePartStyle createSwCell() {
		if (this.swCell != null)
			throw new BaseException("Only one <swCell> element can be added.");
		this.swCell = new TablePartStyle();
		return this.swCell;
	}

	public final TablePartStyle.Factory getFirstRowFactory() {
		return firstRowFactory;
	}

	private TablePartStyle createFirstRow() {
		if (this.firstRow != null)
			throw new BaseException("Only one <firstRow> element can be added.");
		this.firstRow = new TablePartStyle();
		return this.firstRow;
	}

	public final TablePartStyle.Factory getNeCellFactory() {
		return neCellFactory;
	}

	private TablePartStyle createNeCell() {
		if (this.neCell != null)
			throw new BaseException("Only one <neCell> element can be added.");
		this.neCell = new TablePartStyle();
		return this.neCell;
	}

	public final TablePartStyle.Factory getNwCellFactory() {
		return nwCellFactory;
	}

	private TablePartStyle createNwCell() {
		if (this.nwCell != null)
			throw new BaseException("Only one <nwCell> element can be added.");
		this.nwCell = new TablePartStyle();
		return this.nwCell;
	}

	/**
	 * The setter is exposed for the extension list, and setting through it skips the duplicate
	 * check that createExtLst applies.
	 */
	public final CameraStateBase.Setter getExtLstSetter() {
		return extLstSetter;
	}

	/**
	 * Returned as CameraStateBase, but the stored object is always an OfficeArtExtensionList,
	 * which setExtLst relies on when it casts.
	 */
	private CameraStateBase createExtLst() {
		if (this.extList != null)
			throw new BaseException("Only one <extLst> element can be added.");
		this.extList = new OfficeArtExtensionList();
		return this.extList;
	}

	/**
	 * Any CameraStateBase that is not an OfficeArtExtensionList fails the cast with
	 * ClassCastException; null passes and clears the slot.
	 */
	private void setExtLst(CameraStateBase obj) {
		this.extList = (OfficeArtExtensionList) obj;
	}

	/**
	 * Returns the live object, so changes made through setClassIdentifier or initAttributeDefaults
	 * show through it, but a later readAttributes does not.
	 */
	public final ClassIdentifier getClassIdentifier() {
		return this.classId;
	}

	/**
	 * Copies value into the existing identifier instead of keeping the argument, so later changes
	 * to value do not leak in; value must be non-null.
	 */
	public final void setClassIdentifier(ClassIdentifier value) {
		value.copyTo(this.classId);
	}

	public final String getStyleName() {
		return this.styleName;
	}

	/**
	 * Any string, null included, is stored as is and later written as the styleName attribute.
	 */
	public final void setStyleName(String value) {
		this.styleName = value;
	}

	/**
	 * Like the part getters below, returns the stored child itself or null when the slot was never
	 * filled.
	 */
	public final TableBackground getTableBackground() {
		return this.tableBackground;
	}

	public final TablePartStyle getWholeTable() {
		return this.wholeTable;
	}

	public final TablePartStyle getBand1H() {
		return this.band1H;
	}

	public final TablePartStyle getBand2H() {
		return this.band2H;
	}

	public final TablePartStyle getBand1V() {
		return this.band1V;
	}

	public final TablePartStyle getBand2V() {
		return this.band2V;
	}

	public final TablePartStyle getLastCol() {
		return this.lastCol;
	}

	public final TablePartStyle getFirstCol() {
		return this.firstCol;
	}

	public final TablePartStyle getLastRow() {
		return this.lastRow;
	}

	public final TablePartStyle getSeCell() {
		return this.seCell;
	}

	public final TablePartStyle getSwCell() {
		return this.swCell;
	}

	public final TablePartStyle getFirstRow() {
		return this.firstRow;
	}

	public final TablePartStyle getNeCell() {
		return this.neCell;
	}

	public final TablePartStyle getNwCell() {
		return this.nwCell;
	}

	/**
	 * Typed as CameraStateBase to match the extension list delegates, although the object held is
	 * an OfficeArtExtensionList.
	 */
	public final CameraStateBase getExtList() {
		return this.extList;
	}

	// Indexes 0-14 are child elements, 15-16 are attributes.
	private static final NameTable NAME_TABLE = new NameTable("tblBg", "wholeTbl", "band1H", "band2H", "band1V",
			"band2V", "lastCol", "firstCol", "lastRow", "seCell", "swCell", "firstRow", "neCell", "nwCell", "extLst",
			"styleId", "styleName");

}
