/*
 * Reads one XML element and its children into typed fields, and writes them back out as XML.
 * readXml first takes the element's two attributes through parseAttributes, then walks the
 * children. It dispatches each child by local name, through the shared elementNames table, to the
 * constructor of a child type that is given the reader, and skips unknown children. Most children
 * are held as single objects, where a later duplicate replaces an earlier one, while every table
 * child is appended to a list. writeXml emits the attributes and then each present child in a
 * fixed order, so children read in any order come out reordered.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.common.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.common.api.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;

/**
 * Each child field stays null until a matching child is read, and writeXml omits null children, so
 * an absent child stays absent on the way out.
 */
public class SpreadsheetElementData extends ElementBase {
	/**
	 * Read from the structure-protected attribute and written only when true, so false and absent
	 * both produce no attribute on output.
	 */
	private boolean structureProtected;

	/**
	 * Kept as the raw attribute text with no conversion; null means the attribute was absent and
	 * suppresses it on write, while an empty string is still written.
	 */
	private String protectionKey;

	/**
	 * This field and the single-child fields down to ddeLinks each keep the last child of their
	 * name seen by readXml, because each matching child overwrites the field.
	 */
	private TrackedChanges trackedChanges;

	private VariableDecls variableDecls;

	private SequenceDecls sequenceDecls;

	private UserFieldDecls userFieldDecls;

	private DdeConnectionDecls ddeConnectionDecls;

	private XlinkReference alphabeticalIndexAutoMarkFile;

	private CalculationSettings calculationSettings;

	private ContentValidations contentValidations;

	private LabelRanges labelRanges;

	/**
	 * Unlike the other children, tables accumulate: every table child is appended in document
	 * order and written back in that same order, between labelRanges and namedExpressions.
	 */
	private GenericList<TableElement> tables;

	private NamedExpressions namedExpressions;

	private DatabaseRanges databaseRanges;

	private DataPilotTables dataPilotTables;

	private TableDataPilot consolidation;

	private DdeLinks ddeLinks;

	private TrackedChanges.TrackedChangeListener trackedChangesAdder;

	private TrackedChanges.TrackedChangeHandler trackedChangesSetter;

	private VariableDecls.VariableDeclsAdder variableDeclsAdder;

	private VariableDecls.VariableDeclsAppender variableDeclsSetter;

	private SequenceDecls.SequenceDeclsAdder sequenceDeclsAdder;

	private SequenceDecls.SequenceDeclsAppender sequenceDeclsSetter;

	private UserFieldDecls.UserFieldDeclsAdder userFieldDeclsAdder;

	private UserFieldDecls.UserFieldDeclsAppender userFieldDeclsSetter;

	private DdeConnectionDecls.DdeConnectionDeclsAdder ddeConnectionDeclsAdder;

	private DdeConnectionDecls.DdeConnectionDeclsSetter ddeConnectionDeclsSetter;

	private XlinkReference.AddAlphabeticalIndexDelegate alphabeticalIndexAutoMarkFileAdder;

	private XlinkReference.AlphabeticalIndexAutoMarkFileSetter alphabeticalIndexAutoMarkFileSetter;

	private CalculationSettings.AddNullDateDelegate calculationSettingsAdder;

	private CalculationSettings.SetNullDateDelegate calculationSettingsSetter;

	private ContentValidations.AddValidationDelegate contentValidationsAdder;

	private ContentValidations.AppendValidationDelegate contentValidationsSetter;

	private LabelRanges.LabelRangeAddDelegate labelRangesAdder;

	private LabelRanges.LabelRangeAppendDelegate labelRangesSetter;

	private TableElement.TableBase tableAdder;

	private TableElement.RowHandler tableAppender;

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
	 * Positions matter: readXml maps indices 0 to 14 to child elements and parseAttributes maps 15
	 * and 16 to attributes, so inserting or reordering a name here shifts every case label. The
	 * last two entries carry their prefix because parseAttributes first looks up an attribute's
	 * name as written.
	 */
	private static final NameTable elementNames = new NameTable("tracked-changes", "variable-decls", "sequence-decls",
			"user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "calculation-settings",
			"content-validations", "label-ranges", "table", "named-expressions", "database-ranges", "data-pilot-tables",
			"consolidation", "dde-links", "table:structure-protected", "table:protection-key");

	/**
	 * Example: a start element with structure-protected set to true, two table children and one
	 * unrecognized child gives structureProtected true and a tables list of two in document order;
	 * the unknown subtree is skipped and not stored.
	 */
	@Override
	protected void readXml(XmlReader reader) {
		// Captured before the attribute pass moves the reader, so the loop can recognize this
		// element's own closing node by name.
		String startName = reader.getLocalName();
		// Must run before isEmptyElement, because parseAttributes ends with the reader back on the
		// element node, so the emptiness check sees the element and not its last attribute.
		parseAttributes(reader);
		// A self-closing element has no children and no closing node to look for, so the loop must
		// not start.
		if (reader.isEmptyElement())
			return;
		// When set, the loop test checks only for end of input; if input has ended it falls
		// through to read, whose false result ends the loop.
		boolean isUnknownNode = false;
		// after a skip the reader already stands on the next node, so it is not read again
		while (((isUnknownNode && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
			isUnknownNode = false;
			// Only nodes of type 1 are dispatched; any other node that is not this element's
			// closing node (type 15 with the start name) is passed over by the next read.
			if (reader.getNodeType() == 1)
				switch (elementNames.indexOf(reader.getLocalName())) {
				case 0:
					this.trackedChanges = new TrackedChanges(reader);
					continue;
				case 1:
					this.variableDecls = new VariableDecls(reader);
					continue;
				case 2:
					this.sequenceDecls = new SequenceDecls(reader);
					continue;
				case 3:
					this.userFieldDecls = new UserFieldDecls(reader);
					continue;
				case 4:
					this.ddeConnectionDecls = new DdeConnectionDecls(reader);
					continue;
				case 5:
					this.alphabeticalIndexAutoMarkFile = new XlinkReference(reader);
					continue;
				case 6:
					this.calculationSettings = new CalculationSettings(reader);
					continue;
				case 7:
					this.contentValidations = new ContentValidations(reader);
					continue;
				case 8:
					this.labelRanges = new LabelRanges(reader);
					continue;
				// A new TableElement is built for each occurrence and appended, so repeated table
				// children do not replace one another as the cases around it do.
				case 9: {
					TableElement table = new TableElement(reader);
					this.tables.addItem(table);
					continue;
				}
				case 10:
					this.namedExpressions = new NamedExpressions(reader);
					continue;
				case 11:
					this.databaseRanges = new DatabaseRanges(reader);
					continue;
				case 12:
					this.dataPilotTables = new DataPilotTables(reader);
					continue;
				case 13:
					this.consolidation = new TableDataPilot(reader);
					continue;
				case 14:
					this.ddeLinks = new DdeLinks(reader);
					continue;
				// Any name outside indices 0 to 14 has its whole subtree skipped and dropped, so
				// its content does not reappear when the element is written back.
				default:
					reader.skip();
					isUnknownNode = true;
					continue;
				}
		}
	}

	/**
	 * An attribute is first matched by its name as written, for example table:structure-protected,
	 * and only if that fails, by the name resolveQualifiedName returns for it; when the same
	 * attribute appears twice, the later one wins.
	 */
	private void parseAttributes(XmlReader reader) {
		while (true) {
			if (!reader.moveToNextAttribute())
				break;
			// Attributes with the xmlns prefix are namespace declarations and are never stored.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// Records whether the literal name hit case 15 or 16; any other index, including a
			// child element name used as an attribute name, falls through to the second lookup.
			boolean matched = true;
			switch (elementNames.indexOf(reader.getName())) {
			case 15:
				this.structureProtected = XmlConvert.toBoolean(reader.getValue());
				break;
			case 16:
				this.protectionKey = reader.getValue();
				break;
			default:
				matched = false;
				break;
			}
			// The fallback switch has no default, so an attribute that matches neither lookup is
			// ignored without error.
			if (!matched)
				switch (elementNames.indexOf(resolveQualifiedName(reader))) {
				case 15:
					this.structureProtected = XmlConvert.toBoolean(reader.getValue());
					break;
				case 16:
					this.protectionKey = reader.getValue();
					break;
				}
		}
		// Returns the reader from the last attribute to the element node, which readXml relies on
		// for isEmptyElement and for the child loop's first read.
		reader.moveToElement();
	}

	/**
	 * Builds an instance from the element the reader stands on by passing the reader to the
	 * inherited readFrom.
	 */
	public SpreadsheetElementData(XmlReader reader) {
		readFrom(reader);
	}

	/**
	 * Builds an empty instance through the inherited resetState; readXml adds to tables and
	 * writeXml iterates it without a null check, so tables has to exist before either runs.
	 */
	public SpreadsheetElementData() {
		resetState();
	}

	/**
	 * initializeFields creates the tables list here; every child field other than tables keeps its
	 * null default.
	 */
	@Override
	protected void initializeFields() {
		this.structureProtected = false;
		this.tables = new GenericList<TableElement>();
	}

	/**
	 * Gives each adder and setter field an anonymous instance that overrides only getDelegateId,
	 * returning a fixed string naming an Add or Set operation for the matching child; no other
	 * behaviour is defined here.
	 */
	@Override
	protected void initializeDelegates() {
		this.trackedChangesAdder = new TrackedChanges.TrackedChangeListener() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddTrackedChangesInternal()";
			}
		};
		this.trackedChangesSetter = new TrackedChanges.TrackedChangeHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TrackedChangesElementData)";
			}
		};
		this.variableDeclsAdder = new VariableDecls.VariableDeclsAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddVariableDeclsInternal()";
			}
		};
		this.variableDeclsSetter = new VariableDecls.VariableDeclsAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
			}
		};
		this.sequenceDeclsAdder = new SequenceDecls.SequenceDeclsAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddSequenceDeclsInternal()";
			}
		};
		this.sequenceDeclsSetter = new SequenceDecls.SequenceDeclsAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
			}
		};
		this.userFieldDeclsAdder = new UserFieldDecls.UserFieldDeclsAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddUserFieldDeclsInternal()";
			}
		};
		this.userFieldDeclsSetter = new UserFieldDecls.UserFieldDeclsAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
			}
		};
		this.ddeConnectionDeclsAdder = new DdeConnectionDecls.DdeConnectionDeclsAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddDdeConnectionDeclsInternal()";
			}
		};
		this.ddeConnectionDeclsSetter = new DdeConnectionDecls.DdeConnectionDeclsSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
			}
		};
		this.alphabeticalIndexAutoMarkFileAdder = new XlinkReference.AddAlphabeticalIndexDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
			}
		};
		this.alphabeticalIndexAutoMarkFileSetter = new XlinkReference.AlphabeticalIndexAutoMarkFileSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
			}
		};
		this.calculationSettingsAdder = new CalculationSettings.AddNullDateDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddCalculationSettingsInternal()";
			}
		};
		this.calculationSettingsSetter = new CalculationSettings.SetNullDateDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetCalculationSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CalculationSettingsElementData)";
			}
		};
		this.contentValidationsAdder = new ContentValidations.AddValidationDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddContentValidationsInternal()";
			}
		};
		this.contentValidationsSetter = new ContentValidations.AppendValidationDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetContentValidationsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData)";
			}
		};
		this.labelRangesAdder = new LabelRanges.LabelRangeAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddLabelRangesInternal()";
			}
		};
		this.labelRangesSetter = new LabelRanges.LabelRangeAppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetLabelRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_LabelRangesElementData)";
			}
		};
		this.tableAdder = new TableElement.TableBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddTableInternal()";
			}
		};
		this.tableAppender = new TableElement.RowHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AppendTableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData)";
			}
		};
		this.namedExpressionsAdder = new NamedExpressions.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddNamedExpressionsInternal()";
			}
		};
		this.namedExpressionsSetter = new NamedExpressions.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetNamedExpressionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_NamedExpressionsElementData)";
			}
		};
		this.databaseRangesAdder = new DatabaseRanges.AddRangeDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddDatabaseRangesInternal()";
			}
		};
		this.databaseRangesSetter = new DatabaseRanges.AppendRangeDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetDatabaseRangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DatabaseRangesElementData)";
			}
		};
		this.dataPilotTablesAdder = new DataPilotTables.AddTablesDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddDataPilotTablesInternal()";
			}
		};
		this.dataPilotTablesSetter = new DataPilotTables.AppendTablesDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetDataPilotTablesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData)";
			}
		};
		this.consolidationAdder = new TableDataPilot.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddConsolidationInternal()";
			}
		};
		this.consolidationSetter = new TableDataPilot.AppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetConsolidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ConsolidationElementData)";
			}
		};
		this.ddeLinksAdder = new DdeLinks.AddDdeLinkDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.AddDdeLinksInternal()";
			}
		};
		this.ddeLinksSetter = new DdeLinks.AppendDdeLinkDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SpreadsheetElementData.SetDdeLinksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData)";
			}
		};
	}

	/**
	 * Has no body, so nothing further happens at this step for this element.
	 */
	@Override
	protected void finishInitialization() {
	}

	/**
	 * The caller chooses the element's own prefix and local name, while children get fixed
	 * prefixes: text for the variable, sequence, user-field and DDE connection declarations and
	 * the alphabetical index file, and table for all others. Example: with protectionKey "k", a
	 * calculationSettings and two tables, output is the start tag with table:protection-key="k",
	 * then table:calculation-settings, then two table:table elements in list order, then the end
	 * tag.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		// Attributes have to follow this start tag before any child is written, which is why both
		// attribute checks come first.
		writer.writeStartElement(prefix, localName, null);
		if (this.structureProtected)
			writer.writeAttribute("table:structure-protected", this.structureProtected ? "true" : "false");
		if (this.protectionKey != null)
			writer.writeAttribute("table:protection-key", this.protectionKey);
		if (this.trackedChanges != null)
			this.trackedChanges.writeXml("table", writer, "tracked-changes");
		if (this.variableDecls != null)
			this.variableDecls.writeXml("text", writer, "variable-decls");
		if (this.sequenceDecls != null)
			this.sequenceDecls.writeXml("text", writer, "sequence-decls");
		if (this.userFieldDecls != null)
			this.userFieldDecls.writeXml("text", writer, "user-field-decls");
		if (this.ddeConnectionDecls != null)
			this.ddeConnectionDecls.writeXml("text", writer, "dde-connection-decls");
		if (this.alphabeticalIndexAutoMarkFile != null)
			this.alphabeticalIndexAutoMarkFile.writeXml("text", writer, "alphabetical-index-auto-mark-file");
		if (this.calculationSettings != null)
			this.calculationSettings.writeXml("table", writer, "calculation-settings");
		if (this.contentValidations != null)
			this.contentValidations.writeXml("table", writer, "content-validations");
		if (this.labelRanges != null)
			this.labelRanges.writeXml("table", writer, "label-ranges");
		// The tables go through the list's enumerator inside try, so the finally block below runs
		// even if writing one table throws partway.
		Iterator<TableElement> enumerator = this.tables.getEnumerator();
		try {
			while (enumerator.hasNext()) {
				TableElement item = enumerator.next();
				item.writeXml("table", writer, "table");
			}
		} finally {
			// The enumerator is disposed only when it implements Disposable; the check is made at
			// run time because getEnumerator is typed as a plain Iterator.
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) {
				Disposable disposable = (Disposable) enumerator;
				disposable.dispose();
			}
		}
		if (this.namedExpressions != null)
			this.namedExpressions.writeXml("table", writer, "named-expressions");
		if (this.databaseRanges != null)
			this.databaseRanges.writeXml("table", writer, "database-ranges");
		if (this.dataPilotTables != null)
			this.dataPilotTables.writeXml("table", writer, "data-pilot-tables");
		if (this.consolidation != null)
			this.consolidation.writeXml("table", writer, "consolidation");
		if (this.ddeLinks != null)
			this.ddeLinks.writeXml("table", writer, "dde-links");
		// Closes the element opened by writeStartElement once the attributes and all present
		// children have been written.
		writer.writeEndElement();
	}
}
