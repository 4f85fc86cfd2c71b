package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.DateTime;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.NamedEntry;
import com.belvovio.signature.internal.pdf.NamedItemList;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.PropertyNameMap;
import com.belvovio.signature.internal.pdf.PropertySection;
import com.belvovio.signature.internal.pdf.PropertySet;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TimeSpan;
import com.belvovio.signature.internal.pdf.UnicodeCodec;

import java.util.Iterator;

/**
 * Provides facilities for reading from and writing to summary information and document summary information
 * streams.
 */
final class DocPropsSerializer {
	private BuiltInDocumentProperties documentProperties;
	private CopyableNode propertyFactory;
	private PropertySection summaryStream;
	private PropertySection documentSummaryStream;
	private PropertySection customPropertiesStream;
	/**
	 * The next ID for a property in the user-defined custom properties.
	 */
	private int nextCustomPropertyId;

	/**
	 * When false, the hyperlink information read from the custom properties is discarded.
	 */
	private boolean linksUpToDate;

	private static DateTime baseDateTime = new DateTime(1601, 1, 1);
	private ErrorHandler warningSink;

	private static PropertyNameMap documentPropertyIds = new PropertyNameMap();
	private static PropertyNameMap summaryPropertyIds = new PropertyNameMap();
	private static final ElementNameTable propertyNames;

	DocPropsSerializer() {
	}

	DocPropsSerializer(ErrorHandler warningSink) {
		this.warningSink = warningSink;
	}

	static {
		// Maps document summary property IDs to names.
		documentPropertyIds.put(4, "Bytes");
		documentPropertyIds.put(2, "Category");
		documentPropertyIds.put(17, "CharactersWithSpaces");
		documentPropertyIds.put(15, "Company");
		documentPropertyIds.put(27, "ContentStatus");
		documentPropertyIds.put(26, "ContentType");
		documentPropertyIds.put(12, "HeadingPairs");
		documentPropertyIds.put(5, "Lines");
		documentPropertyIds.put(16, "LinksUpToDate");
		documentPropertyIds.put(14, "Manager");
		documentPropertyIds.put(6, "Paragraphs");
		documentPropertyIds.put(13, "TitlesOfParts");
		documentPropertyIds.put(23, "Version");

		// Maps summary property ID to names.
		summaryPropertyIds.put(2, "Title");
		summaryPropertyIds.put(3, "Subject");
		summaryPropertyIds.put(4, "Author");
		summaryPropertyIds.put(5, "Keywords");
		summaryPropertyIds.put(6, "Comments");
		summaryPropertyIds.put(7, "Template");
		summaryPropertyIds.put(8, "LastSavedBy");
		summaryPropertyIds.put(11, "LastPrinted");
		summaryPropertyIds.put(12, "CreateTime");
		summaryPropertyIds.put(13, "LastSavedTime");
		summaryPropertyIds.put(14, "Pages");
		summaryPropertyIds.put(15, "Words");
		summaryPropertyIds.put(16, "Characters");
		summaryPropertyIds.put(19, "Security");
		summaryPropertyIds.put(18, "NameOfApplication");

		// Maps built-in property names to their index in the switch statements below
		propertyNames = new ElementNameTable(
				"Title",
				"Subject",
				"Author",
				"Keywords",
				"Comments",
				"Template",
				"LastSavedBy",
				"LastPrinted",
				"CreateTime",
				"LastSavedTime",
				"Pages",
				"Words",
				"Characters",
				"Security",
				"NameOfApplication",
				"RevisionNumber",
				"TotalEditingTime",
				"Category",
				"Bytes",
				"Lines",
				"Paragraphs",
				"HeadingPairs",
				"TitlesOfParts",
				"Manager",
				"Company",
				"LinksUpToDate",
				"CharactersWithSpaces",
				"Version",
				"ContentStatus",
				"ContentType",
				"HyperlinkBase",
				"Thumbnail"
		);
	}

	final void readSummary(CompoundStorage storage, BuiltInDocumentProperties docInfo, CopyableNode customProps)
			throws Exception {
		PageSource summaryStream = storage.getStream("\u0005SummaryInformation");
		PageSource documentSummaryStream = storage.getStream("\u0005DocumentSummaryInformation");

		parseSummaryStreams(summaryStream, documentSummaryStream, docInfo, customProps);
	}

	final void parseSummaryStreams(PageSource summaryStream, PageSource documentSummaryStream,
								   BuiltInDocumentProperties docInfo, CopyableNode customProps) throws Exception {
		this.documentProperties = docInfo;
		this.propertyFactory = customProps;

		if (summaryStream != null && summaryStream.getLength() != 0) {
			PropertySet propertyStorage = new PropertySet(summaryStream, 1);

			if (propertyStorage.getProperties().size() != 0) {
				PropertySection si = (PropertySection) propertyStorage.getProperties().get(0);

				NamedItemList ni = si.getNamedItems();
				for (int i = 0; i < ni.getCount(); i++) {
					NamedEntry pi;
					switch ((pi = ni.getItem(i)).getId()) {
						case 1:
							continue;
						case 2:
						case 3:
						case 4:
						case 5:
						case 6:
						case 7:
						case 8:
						case 18:
							addPropertyOfType(summaryPropertyIds.getValue(pi.getId()), pi.getValue(), 4);
							break;
						case 9:
							if (pi.getValue() instanceof String) {
								int revisionNumber = NumberFormatter.parseInteger(((String) pi.getValue()));
								if (revisionNumber != Integer.MIN_VALUE) {
									addPropertyOfType("RevisionNumber", revisionNumber, 3);
								} else {
									warn("Invalid revision number.");
								}
							}
							break;
						case 10:
							if (pi.getValue() instanceof DateTime) {
								DateTime time = (DateTime) pi.getValue();
								int seconds = 0;

								if (!DateTime.isEqual(time, DateTime.EMPTY)) {
									TimeSpan timeSpan = DateTime.subtract(time, baseDateTime);
									double totalSeconds = timeSpan.getTotalSeconds();

									if (totalSeconds > 0 && totalSeconds < Integer.MAX_VALUE) {
										seconds = (int) totalSeconds;
									}
								}

								addPropertyOfType("TotalEditingTime", seconds, 3);
							} else {
								warn("Invalid DateTime property, ignored.");
							}
							break;
						case 11:
						case 12:
						case 13:
							addPropertyOfType(summaryPropertyIds.getValue(pi.getId()), pi.getValue(), 1);
							break;
						case 14:
						case 15:
						case 16:
						case 19:
							addPropertyOfType(summaryPropertyIds.getValue(pi.getId()), pi.getValue(), 3);
							break;
						case 17:
							warn("Unsupported document property 0x{0:x4}, ignored.", pi.getId());
							break;
						default:
							warn("Unsupported document property 0x{0:x4}, ignored.", pi.getId());
							break;
					}
				}
			}
		}

		if (documentSummaryStream != null && documentSummaryStream.getLength() != 0) {
			PropertySet propertyStorage = new PropertySet(documentSummaryStream, 2);

			for (Iterator<?> iterator = propertyStorage.getProperties().iterator(); iterator.hasNext(); ) {
				PropertySection section = (PropertySection) iterator.next();
				if (section.getFormatId().equals(PropertySection.DOC_SUMMARY_FORMAT_ID)) {
					NamedItemList namedItems = section.getNamedItems();

					for (int i = 0; i < namedItems.getCount(); ++i) {
						NamedEntry propId;
						switch ((propId = namedItems.getItem(i)).getId()) {
							case 1:
							case 20:
								break;
							case 2:
							case 14:
							case 15:
							case 26:
							case 27:
								addPropertyOfType(documentPropertyIds.getValue(propId.getId()), propId.getValue(), 4);
								break;
							case 3:
							case 7:
							case 8:
							case 9:
							case 11:
								warn("Unsupported PowerPoint property 0x{0:x4}, ignored.", propId.getId());
								break;
							case 4:
							case 5:
							case 6:
							case 17:
							case 23:
								addPropertyOfType(documentPropertyIds.getValue(propId.getId()), propId.getValue(), 3);
								break;
							case 12:
								addPropertyOfType("HeadingPairs",
										propId.getValue(),
										6);
								break;
							case 13:
								addPropertyOfType("TitlesOfParts",
										propId.getValue(),
										5);
								break;
							case 16:
								addPropertyOfType("LinksUpToDate",
										propId.getValue(),
										0);
								break;
							case 19:
								warn("Unsupported document property 0x{0:x4}, ignored.", propId.getId());
								break;
							case 21:
								warn("Unsupported document property 0x{0:x4}, ignored.", propId.getId());
								break;
							case 22:
								linksUpToDate = ((Boolean) propId.getValue()).booleanValue();
								break;
							default:
								warn("Unsupported document property 0x{0:x4}, ignored.", propId.getId());
								break;
						}
					}
				} else {
					// Custom properties. Read any custom DocumentProperties as well as any information about links.
					final String LINK_PREFIX = "_PID_LINKBASE";
					final int LINK_FLAG = 0x1000000;
					final String HLINKS_PREFIX = "_PID_HLINKS";

					NamedItemList namedItems = section.getNamedItems();

					/// Hash table.
					GlyphList links = new GlyphList();
					/// Hash table.
					GlyphList linkNames = new GlyphList();

					for (int i2 = 0; i2 < namedItems.getCount(); i2++) {
						NamedEntry property;

						if (LINK_PREFIX.equals((property = namedItems.getItem(i2)).getName())) {
							if (property.getValue() instanceof byte[]) {
								byte[] buffer = (byte[]) property.getValue();
								docInfo.setHyperlinkBase(UnicodeCodec.getInstance()
										.decode(buffer, 0, buffer.length - 2));
							} else if (property.getValue() instanceof String) {
								docInfo.setHyperlinkBase((String) property.getValue());
							}
						} else if ((property.getId() & LINK_FLAG) != 0) {
							linkNames.set(property.getId() & ~LINK_FLAG, property.getValue());
						} else if (!StringHelper2.hasText(property.getName())) {
							warn("Document property without name found, ignored.");
						} else if (HLINKS_PREFIX.equals(property.getName())) {
							byte[] buffer = Adapters.convert(property.getValue(), byte[].class);
							if (buffer != null) {
								docInfo.propertySource = new StringTable(buffer);
							} else {
								warn("Invalid _PID_HLINKS property, ignored.");
							}
						} else {
							DocumentProperty docProp = customProps.createProperty(property.getName(),
									property.getValue());
							links.set(property.getId(), docProp);
						}
					}

					GlyphList.Cursor enumerator = linkNames.getEnumerator();
					while (enumerator.moveNext()) {
						DocumentProperty linkTarget;
						if ((linkTarget = (DocumentProperty) links.get(enumerator.currentKey())) != null) {
							linkTarget.setLinkName((String) enumerator.currentValue());
						}
					}
				}
			}

			if (docInfo.contains("Title") &&
					StringHelper
							.equals(docInfo.getTitle(), PropertySection.DEFAULT_TITLE)
					&& docInfo.getTitlesOfParts().length > 0) {
				// If the title is default but this document has names of parts then use the first part name as a title
				docInfo.setTitle(docInfo.getTitlesOfParts()[0]);
			}

			if (!linksUpToDate) {
				docInfo.propertySource = null;
			}
		}
	}

	// Adds the property only when its value has the expected type code.
	private void addPropertyOfType(String name, Object value, int type) {
		if (DocumentProperty.getTypeCode(value) == type) {
			documentProperties.addProperty(name, value);
		}
	}

	final void writeSummary(BuiltInDocumentProperties docInfo, CopyableNode customProps, CompoundStorage compoundStorage)
			throws Exception {
		this.documentProperties = docInfo;
		this.propertyFactory = customProps;

		// Code page 1200 (little endian Unicode) for the strings in the property sets.
		final int CODE_PAGE = 1200;

		PropertySet summaryInformation = new PropertySet();
		summaryStream = new PropertySection(PropertySection.SUMMARY_FORMAT_ID, CODE_PAGE);
		Adapters.addItem(summaryInformation.getProperties(), summaryStream);

		PropertySet docSummaryInformation = new PropertySet();
		documentSummaryStream = new PropertySection(PropertySection.DOC_SUMMARY_FORMAT_ID, CODE_PAGE);
		Adapters.addItem(docSummaryInformation.getProperties(), documentSummaryStream);

		customPropertiesStream = new PropertySection(PropertySection.CUSTOM_FORMAT_ID, CODE_PAGE);
		Adapters.addItem(docSummaryInformation.getProperties(), customPropertiesStream);

		nextCustomPropertyId = 2;

		for (DocumentProperty docProperty : documentProperties) {
			switch (propertyNames.indexOf(docProperty.getName())) {
				case 0: // Title
				case 1: // Subject
				case 2: // Author
				case 3: // Keywords
				case 4: // Comments
				case 5: // Template
				case 6: // LastSavedBy
				case 7: // LastPrinted
				case 8: // CreateTime
				case 9: // LastSavedTime
				case 10: // Pages
				case 11: // Words
				case 12: // Characters
				case 13: // Security
				case 14: // NameOfApplication
					int id = summaryPropertyIds.keyOf(docProperty.getName());
					addSummaryProperty(id, docProperty.getValue());
					break;

				case 15: // RevisionNumber
					addSummaryProperty(9, docProperty.getValue().toString());
					break;

				case 16: // TotalEditingTime
					int totalEditingTime = ((Integer) docProperty.getValue()).intValue();

					DateTime editingTime;
					if (totalEditingTime == 0) {
						editingTime = DateTime.EMPTY;
					} else {
						TimeSpan span = TimeSpan.fromValue(totalEditingTime);
						editingTime = DateTime.add(baseDateTime, span);
					}

					addSummaryProperty(10, editingTime);
					break;

				case 17: // Category
				case 18: // Bytes
				case 19: // Lines
				case 20: // Paragraphs
				case 21: // HeadingPairs
				case 22: // TitlesOfParts
				case 23: // Manager
				case 24: // Company
				case 25: // LinksUpToDate
				case 26: // CharactersWithSpaces
				case 27: // Version
				case 28: // ContentStatus
				case 29: // ContentType
					id = documentPropertyIds.keyOf(docProperty.getName());
					documentSummaryStream.getNamedItems().add(new NamedEntry(id, null, docProperty.getValue()));
					break;

				case 30: // HyperlinkBase
					String hyperlinkBase = docProperty.getValue().toString();
					if (StringHelper2.hasText(hyperlinkBase)) {
						// We have a specific prefix to how we address this custom property.
						byte[] bytes = new byte[(hyperlinkBase.length() << 1) + 2];
						UnicodeCodec.getInstance()
								.encode(hyperlinkBase, 0, hyperlinkBase.length(), bytes, 0);
						addDocumentProperty("_PID_LINKBASE", bytes);
					}
					break;

				case 31: // Thumbnail
					ShapeUtils.reportMessage(warningSink, 10,
							"Thumbnail property is not supported in DOC format by Aspose.Words.");
					break;

				default:
					throw new IllegalStateException("Unknown built-in property encountered.");
			}
		}

		writeCustomProperties();

		if (customPropertiesStream.getNamedItems().getCount() == 0) {
			docSummaryInformation.getProperties().remove(customPropertiesStream);
		}

		// At last, write the two streams.
		ByteSource marshaler = new ByteSource();
		summaryInformation.write(marshaler);
		compoundStorage.set("\5SummaryInformation", marshaler);

		marshaler = new ByteSource();
		docSummaryInformation.write(marshaler);
		compoundStorage.set("\5DocumentSummaryInformation", marshaler);
	}

	private void addSummaryProperty(int id, Object val) {
		summaryStream.getNamedItems().add(new NamedEntry(id, null, val));
	}

	private int addDocumentProperty(String name, Object val) {
		int id = nextCustomPropertyId++;

		customPropertiesStream.getNamedItems().add(new NamedEntry(id, name, val));
		return id;
	}

	/**
	 * Writes any custom properties in the Document Properties collection.
	 */
	private void writeCustomProperties() {
		for (DocumentProperty docProperty : propertyFactory) {
			int propertyKey = addDocumentProperty(docProperty.getName(), docProperty.getValue());

			if (StringHelper2.hasText(docProperty.getLinkValue())) {
				customPropertiesStream.getNamedItems()
						.add(new NamedEntry(propertyKey | 0x1000000, null, docProperty.getLinkValue()));
			}
		}
	}

	private void warn(String message, Object... arguments) {
		ShapeUtils.reportWarning(warningSink, 10, message, arguments);
	}
}
