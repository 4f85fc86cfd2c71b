/*
 * Holds the children of a presentation body and converts them between XML and objects. Most child
 * kinds are kept in one optional field each. Header, footer and date-time declarations share one
 * ordered list, and pages are kept in another. readXml dispatches each child start element by its
 * local name through presentationElementNames to the matching type's reader constructor. writeXml
 * writes the stored children back in a fixed order, giving each kind the namespace prefix it
 * needs. Empty pages and declarations can also be created through createPage and createAndAddDecl,
 * which the page and declaration delegate objects forward to.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * Presentation element holding declarations, pages, settings and table data.
 */
public class PresentationElement extends ElementBase {
	/**
	 * Single-valued children: each stays null until its element is read, and writeXml writes only
	 * the non-null ones. If an element of the same name appears a second time, the later one
	 * replaces the earlier.
	 */
	private VariableDecls variableDecls;
	private SequenceDecls sequenceDecls;
	private UserFieldDecls userFieldDecls;
	private DdeConnectionDecls ddeConnectionDecls;
	private XlinkReference alphabeticalIndexAutoMarkFile;
	private CalculationSettings calculationSettings;
	private ContentValidations contentValidations;
	private LabelRanges labelRanges;
	/**
	 * Header, footer and date-time declarations in the order they arrive. Each is wrapped in a
	 * NamedChoice whose name is the element name, and writeXml uses that name again to choose the
	 * cast.
	 */
	private GenericList<NamedChoice> headerFooterItems;
	/**
	 * Pages in the order they were read or created; writeXml writes each one as draw:page.
	 */
	private GenericList<PageElements> pages;
	private PresentationSettings settings;
	private NamedExpressions namedExpressions;
	private DatabaseRanges databaseRanges;
	private DataPilotTables dataPilotTables;
	private TableDataPilot consolidation;
	private DdeLinks ddeLinks;

	/*   Delegates  */
	private VariableDecls.VariableDeclsAdder variableDeclsAdder;
	/**
	 * This field and the delegate fields around it are set in initDelegates, and each one reports
	 * a fixed identifier through getDelegateId. Most adder/setter pairs carry nothing else here.
	 * presentationDeclAdder and pageAdder also create children, through createAndAddDecl and
	 * createPage.
	 */
	private VariableDecls.VariableDeclsAppender variableDeclsSetter;
	private SequenceDecls.SequenceDeclsAdder sequenceDeclsAdder;
	private SequenceDecls.SequenceDeclsAppender sequenceDeclsSetter;
	private UserFieldDecls.UserFieldDeclsAdder userFieldDeclsAdder;
	private UserFieldDecls.UserFieldDeclsAppender userFieldDeclsSetter;
	private DdeConnectionDecls.DdeConnectionDeclsAdder ddeConnectionDeclsAdder;
	private DdeConnectionDecls.DdeConnectionDeclsSetter ddeConnectionDeclsSetter;
	private XlinkReference.AddAlphabeticalIndexDelegate alphabeticalIndexAdder;
	private XlinkReference.AlphabeticalIndexAutoMarkFileSetter alphabeticalIndexSetter;
	private CalculationSettings.AddNullDateDelegate calculationSettingsAdder;
	private CalculationSettings.SetNullDateDelegate calculationSettingsSetter;
	private ContentValidations.AddValidationDelegate contentValidationsAdder;
	private ContentValidations.AppendValidationDelegate contentValidationsSetter;
	private LabelRanges.LabelRangeAddDelegate labelRangesAdder;
	private LabelRanges.LabelRangeAppendDelegate labelRangesSetter;
	/**
	 * Its createPosition creates an empty declaration of the named kind and appends it to
	 * headerFooterItems.
	 */
	private NamedChoice.CreatorDelegate presentationDeclAdder;
	/**
	 * Its create appends a new empty page to pages; getPageAdder hands this delegate out.
	 */
	private PageElements.PageElementsCreator pageAdder;
	private PageElements.PageElementsUpdater pageSetter;
	private PresentationSettings.ShowHandler settingsAdder;
	private PresentationSettings.AppendHandler settingsSetter;
	private NamedExpressions.AddDelegate namedExpressionsAdder;
	private NamedExpressions.SetDelegate namedExpressionsSetter;
	private DatabaseRanges.AddRangeDelegate databaseRangesAdder;
	private DatabaseRanges.AppendRangeDelegate databaseRangesSetter;
	private DataPilotTables.AddTablesDelegate dataPilotTablesAdder;
	private DataPilotTables.AppendTablesDelegate dataPilotTablesSetter;
	private TableDataPilot.AddDelegate consolidationAdder;
	private TableDataPilot.AppendDelegate consolidationSetter;
	private DdeLinks.AddDdeLinkDelegate ddeLinksAdder;
	private DdeLinks.AppendDdeLinkDelegate ddeLinksSetter;

	/**
	 * Positions matter. readXml and writeXml switch on indexes 0 to 17 in this order, and
	 * createAndAddDecl relies on indexes 8, 9 and 10 being the three declaration names. Inserting
	 * or reordering entries therefore changes which child each case handles.
	 */
	private static final NameTable presentationElementNames = new NameTable(
			"variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls",
			"alphabetical-index-auto-mark-file", "calculation-settings", "content-validations", "label-ranges",
			"header-decl", "footer-decl", "date-time-decl", "page", "settings", "named-expressions", "database-ranges",
			"data-pilot-tables", "consolidation", "dde-links");

	@Override
	protected void readXml(XmlReader reader) {
		// The qualified name is saved so the loop can recognise this element's own end tag.
		String startName = reader.getName();
		skipAttributes(reader);
		// An empty element produces no end-element node, so without this return the loop would
		// keep reading past it.
		if (reader.isEmptyElement())
			return;
		// Set only after skipElement, so the loop condition can continue without calling read
		// while the reader is not still skipping.
		boolean wasRead = false;
		// node type 15 is an end element, 1 a start element
		while ((wasRead && !reader.isSkipping() || reader.read())
				&& (reader.getNodeType() != 15
				|| !StringUtils.equalsNullSafe(reader.getName(), startName))) {
			// Reset on every pass so that, after a recognised child, the next condition test calls
			// reader.read() to move on.
			wasRead = false;
			// Only start elements are dispatched; text, comments and end tags fall through and the
			// loop reads on. Matching uses the local name, so a draw:page element gives index 11
			// and is appended to pages whatever its prefix is.
			if (reader.getNodeType() == 1)
				switch (presentationElementNames.indexOf(reader.getLocalName())) {
					case 0:
						variableDecls = new VariableDecls(reader);
						break;
					case 1:
						sequenceDecls = new SequenceDecls(reader);
						break;
					case 2:
						userFieldDecls = new UserFieldDecls(reader);
						break;
					case 3:
						ddeConnectionDecls = new DdeConnectionDecls(reader);
						break;
					case 4:
						// The alphabetical-index-auto-mark-file child is held as an XlinkReference
						// and written back with the text prefix.
						alphabeticalIndexAutoMarkFile = new XlinkReference(reader);
						break;
					case 5:
						// Children at indexes 5 to 7 and 13 to 17 are table-namespace data and are
						// written with the table prefix.
						calculationSettings = new CalculationSettings(reader);
						break;
					case 6:
						contentValidations = new ContentValidations(reader);
						break;
					case 7:
						labelRanges = new LabelRanges(reader);
						break;
					// The three declaration kinds keep their relative order because they are
					// appended to one list as they appear. Each is tagged with the literal name
					// that writeXml later uses to write it.
					case 8: {
						HeaderDecl headerDecl = new HeaderDecl(reader);
						headerFooterItems.addItem(new NamedChoice("header-decl", headerDecl));
						break;
					}
					case 9: {
						FooterDecl footerDecl = new FooterDecl(reader);
						headerFooterItems.addItem(new NamedChoice("footer-decl", footerDecl));
						break;
					}
					case 10: {
						DateTimeDecl dateTimeDecl = new DateTimeDecl(reader);
						headerFooterItems.addItem(new NamedChoice("date-time-decl", dateTimeDecl));
						break;
					}
					case 11: {
						// Pages accumulate: each page start element adds one more entry to the
						// list.
						PageElements page = new PageElements(reader);
						pages.addItem(page);
						break;
					}
					case 12:
						// settings is a single field like the first eight children, but writeXml
						// writes it after all the pages.
						settings = new PresentationSettings(reader);
						break;
					case 13:
						namedExpressions = new NamedExpressions(reader);
						break;
					case 14:
						databaseRanges = new DatabaseRanges(reader);
						break;
					case 15:
						dataPilotTables = new DataPilotTables(reader);
						break;
					case 16:
						consolidation = new TableDataPilot(reader);
						break;
					case 17:
						ddeLinks = new DdeLinks(reader);
						break;
					// Unknown children are skipped whole. Setting wasRead makes the next condition
					// test examine the node where skipElement stopped instead of calling read,
					// unless the reader reports it is still skipping.
					default:
						reader.skipElement();
						wasRead = true;
				}
		}
	}

	/**
	 * The body is empty, so no attributes of the presentation element are stored or checked, and
	 * writeXml writes none.
	 */
	private void skipAttributes(XmlReader reader) {
	}

	/**
	 * Parsing runs through the inherited readFrom. The reader must be positioned on this element's
	 * start tag, because readXml takes that tag's name as the end marker.
	 */
	public PresentationElement(XmlReader reader) {
		readFrom(reader);
	}

	/**
	 * Creates an empty element through the inherited resetState, ready for building content with
	 * the page and declaration creators.
	 */
	public PresentationElement() {
		resetState();
	}

	@Override
	protected void initCollections() {
		// Both lists are created here. readXml, writeXml, createPage and createAndAddDecl use them
		// without null checks, so they must exist before any of those methods runs.
		headerFooterItems = new GenericList<>();
		pages = new GenericList<>();
	}

	@Override
	protected void initDelegates() {
        // Each anonymous delegate below only returns a constant identifier string from
        // getDelegateId, unless it also overrides a creation method.
        variableDeclsAdder = new VariableDecls.VariableDeclsAdder()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddVariableDeclsInternal()";
            }
        };
        variableDeclsSetter = new VariableDecls.VariableDeclsAppender()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        sequenceDeclsAdder = new SequenceDecls.SequenceDeclsAdder()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddSequenceDeclsInternal()";
            }
        };
        sequenceDeclsSetter = new SequenceDecls.SequenceDeclsAppender()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        userFieldDeclsAdder = new UserFieldDecls.UserFieldDeclsAdder()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddUserFieldDeclsInternal()";
            }
        };
        userFieldDeclsSetter = new UserFieldDecls.UserFieldDeclsAppender()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        // The setter here is a DdeConnectionDeclsSetter rather than an appender type, but like the
        // others it only supplies an identifier.
        ddeConnectionDeclsAdder = new DdeConnectionDecls.DdeConnectionDeclsAdder()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        ddeConnectionDeclsSetter = new DdeConnectionDecls.DdeConnectionDeclsSetter()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        alphabeticalIndexAdder = new XlinkReference.AddAlphabeticalIndexDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        alphabeticalIndexSetter = new XlinkReference.AlphabeticalIndexAutoMarkFileSetter()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        calculationSettingsAdder = new CalculationSettings.AddNullDateDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddCalculationSettingsInternal()";
            }
        };
        calculationSettingsSetter = new CalculationSettings.SetNullDateDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetCalculationSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData)";
            }
        };
        contentValidationsAdder = new ContentValidations.AddValidationDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddContentValidationsInternal()";
            }
        };
        contentValidationsSetter = new ContentValidations.AppendValidationDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetContentValidationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData)";
            }
        };
        labelRangesAdder = new LabelRanges.LabelRangeAddDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddLabelRangesInternal()";
            }
        };
        labelRangesSetter = new LabelRanges.LabelRangeAppendDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetLabelRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData)";
            }
        };
        // Besides its identifier, this delegate forwards createPosition to createAndAddDecl, so
        // asking it for any name other than the three declaration names throws BaseException.
        presentationDeclAdder = new NamedChoice.CreatorDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddPresentationDeclsInternal(System.String)";
            }

			@Override
            public NamedChoice createPosition(String name)
            {
                return PresentationElement.this.createAndAddDecl(name);
            }
        };
        // create forwards to createPage, which appends the new empty page to pages before
        // returning it.
        pageAdder = new PageElements.PageElementsCreator()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddPageInternal()";
            }

			@Override
            public PageElements create()
            {
                return PresentationElement.this.createPage();
            }
        };
        pageSetter = new PageElements.PageElementsUpdater()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AppendPageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData)";
            }
        };
        settingsAdder = new PresentationSettings.ShowHandler()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddSettingsInternal()";
            }
        };
        settingsSetter = new PresentationSettings.AppendHandler()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SettingsElementData)";
            }
        };
        namedExpressionsAdder = new NamedExpressions.AddDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddNamedExpressionsInternal()";
            }
        };
        namedExpressionsSetter = new NamedExpressions.SetDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetNamedExpressionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData)";
            }
        };
        databaseRangesAdder = new DatabaseRanges.AddRangeDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDatabaseRangesInternal()";
            }
        };
        databaseRangesSetter = new DatabaseRanges.AppendRangeDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDatabaseRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData)";
            }
        };
        dataPilotTablesAdder = new DataPilotTables.AddTablesDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDataPilotTablesInternal()";
            }
        };
        dataPilotTablesSetter = new DataPilotTables.AppendTablesDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDataPilotTablesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData)";
            }
        };
        consolidationAdder = new TableDataPilot.AddDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddConsolidationInternal()";
            }
        };
        consolidationSetter = new TableDataPilot.AppendDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetConsolidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ConsolidationElementData)";
            }
        };
        ddeLinksAdder = new DdeLinks.AddDdeLinkDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.AddDdeLinksInternal()";
            }
        };
        // This is the last adder/setter pair. initDefaults below sets nothing, so any child not
        // read from XML remains null.
        ddeLinksSetter = new DdeLinks.AppendDdeLinkDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_PresentationElementData.SetDdeLinksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData)";
            }
        };
    }
	/**
	 * There are no defaults: every single-valued child stays null until it is read, and writeXml
	 * then leaves it out.
	 */
	@Override
	protected void initDefaults() {
	}

	/**
	 * Children are written in the fixed order of the name table, not the order they were read. For
	 * example, a document listing settings before a page is written with the page first and
	 * settings after it.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name) {
		// The caller supplies this element's prefix and name. The children use fixed prefixes:
		// text for the first five declaration blocks, table for spreadsheet-style data,
		// presentation for declarations and settings, and draw for pages.
		writer.writeStartElement(prefix, name, null);
		if (variableDecls != null)
			variableDecls.writeXml("text", writer, "variable-decls");
		if (sequenceDecls != null)
			sequenceDecls.writeXml("text", writer, "sequence-decls");
		if (userFieldDecls != null)
			userFieldDecls.writeXml("text", writer, "user-field-decls");
		if (ddeConnectionDecls != null)
			ddeConnectionDecls.writeXml("text", writer, "dde-connection-decls");
		if (alphabeticalIndexAutoMarkFile != null)
			alphabeticalIndexAutoMarkFile.writeXml("text", writer, "alphabetical-index-auto-mark-file");
		if (calculationSettings != null)
			calculationSettings.writeXml("table", writer, "calculation-settings");
		if (contentValidations != null)
			contentValidations.writeXml("table", writer, "content-validations");
		if (labelRanges != null)
			labelRanges.writeXml("table", writer, "label-ranges");
		Iterator<NamedChoice> iterator = headerFooterItems.iterator();
		try {
			while (iterator.hasNext()) {
				NamedChoice item = iterator.next();
				// The stored name selects the cast and the element name to write. An entry with
				// any name other than indexes 8, 9 or 10 matches no case and is written as
				// nothing.
				switch (presentationElementNames.indexOf(item.getName())) {
					case 8: ((HeaderDecl) item.getValue())
							.writeXml("presentation", writer, item.getName());
						break;
					case 9: ((FooterDecl) item.getValue())
							.writeXml("presentation", writer, item.getName());
						break;
					case 10: ((DateTimeDecl) item.getValue())
							.writeXml("presentation", writer, item.getName());
						break;
				}
			}
		} finally {
			// Releases the iterator only if it implements Disposable, and does so even when
			// writing an item throws.
			if (TypeHelper.isInstance(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}
		// Pages are written after all declarations and before settings, each under the name page.
		Iterator<PageElements> iterator2 = pages.iterator();
		try {
			while (iterator2.hasNext()) {
				PageElements item = iterator2.next();
				item.writeXml("draw", writer, "page");
			}
		} finally {
			if (TypeHelper.isInstance(iterator2, Disposable.class))
				((Disposable) iterator2).dispose();
		}
		if (settings != null)
			settings.writeXml("presentation", writer, "settings");
		if (namedExpressions != null)
			namedExpressions.writeXml("table", writer, "named-expressions");
		if (databaseRanges != null)
			databaseRanges.writeXml("table", writer, "database-ranges");
		if (dataPilotTables != null)
			dataPilotTables.writeXml("table", writer, "data-pilot-tables");
		if (consolidation != null)
			consolidation.writeXml("table", writer, "consolidation");
		if (ddeLinks != null)
			ddeLinks.writeXml("table", writer, "dde-links");
		// Closes the element opened by writeStartElement at the top of this method.
		writer.writeEndElement();
	}

	/**
	 * Exposes the page-creating delegate; calling its create method appends an empty page here and
	 * returns it.
	 */
	public final PageElements.PageElementsCreator getPageAdder() {
		return pageAdder;
	}

	/**
	 * The page is appended before it is returned, so it is already in pages while the caller fills
	 * it in. getPages then lists it last.
	 */
	private PageElements createPage() {
		PageElements page = new PageElements();
		pages.addItem(page);
		return page;
	}

	/**
	 * Maps a declaration name to a new empty declaration: "header-decl" gives index 8 and a
	 * HeaderDecl, "footer-decl" gives 9 and a FooterDecl, and "date-time-decl" gives 10 and a
	 * DateTimeDecl. Any other name, including table names such as "page" at index 11, throws
	 * BaseException before anything is added.
	 */
	private NamedChoice createAndAddDecl(String name) {
		NamedChoice element;
		switch (presentationElementNames.indexOf(name)) {
			case 8:
				element = new NamedChoice("header-decl", new HeaderDecl());
				break;
			case 9:
				element = new NamedChoice("footer-decl", new FooterDecl());
				break;
			case 10:
				element = new NamedChoice("date-time-decl", new DateTimeDecl());
				break;
			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		// Appended after any existing declarations, so writeXml writes it last among them.
		headerFooterItems.addItem(element);
		return element;
	}

	/**
	 * Returns the pages in list order: those read from XML in document order, followed by any
	 * added later through createPage.
	 */
	public final PageElements[] getPages() {
		return pages.toArray(new PageElements[0]);
	}

}
