/*
 * Reads and writes a statistics element made up only of five optional flag attributes, each held
 * as a byte that is -1 when unset. readAttributes fills the flags, readXml skips every child
 * element, and writeXml emits only the flags that hold a value.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class StatisticsProperties extends ElementBase {

	/**
	 * Each flag: -1 is unset and not written, 1 is written as "1", and any other value is written
	 * as "0".
	 */
	private byte connectorLines;

	private byte meanLine;

	private byte meanMarker;

	private byte nonoutliers;

	private byte outliers;

	/**
	 * Used for attribute lookup; in readXml the switch has only a default case, so every child is
	 * skipped whatever its name.
	 */
	private static final NameTable elementNames = new NameTable("connectorLines",
			"meanLine",
			"meanMarker",
			"nonoutliers",
			"outliers");

	@Override
	protected void readXml(XmlReader reader) {
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean skipRead = false;
		while ((skipRead && !reader.isEOF()) || reader.read()) {
			skipRead = false;
			// node type 15 is an end element, 1 is an element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
				break;

			if (reader.getNodeType() != 1)
				continue;

			switch (elementNames.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					skipRead = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean found = true;
			// Indices 0-4 follow the name table order; the second switch retries with the resolved
			// qualified name when the plain name misses.
			switch (elementNames.indexOf(reader.getName())) {
				case 0:
					connectorLines = parseBooleanValue(reader.getValue());
					break;
				case 1:
					meanLine = parseBooleanValue(reader.getValue());
					break;
				case 2:
					meanMarker = parseBooleanValue(reader.getValue());
					break;
				case 3:
					nonoutliers = parseBooleanValue(reader.getValue());
					break;
				case 4:
					outliers = parseBooleanValue(reader.getValue());
					break;
				default:
					found = false;
					break;
			}

			if (found)
				continue;

			switch (elementNames.indexOf(resolveQualifiedName(reader))) {
				case 0:
					connectorLines = parseBooleanValue(reader.getValue());
					break;
				case 1:
					meanLine = parseBooleanValue(reader.getValue());
					break;
				case 2:
					meanMarker = parseBooleanValue(reader.getValue());
					break;
				case 3:
					nonoutliers = parseBooleanValue(reader.getValue());
					break;
				case 4:
					outliers = parseBooleanValue(reader.getValue());
					break;
				default:
					break;
			}
		}

		// Returns to the element so the isEmptyElement check in readXml applies to it and not to
		// an attribute.
		reader.moveToElement();
	}

	public StatisticsProperties(XmlReader reader) {
		super();
		this.readFrom(reader);
	}

	public StatisticsProperties() {
		super();
		this.resetState();
	}

	@Override
	protected void initDefaults() {
		// With these defaults writeXml emits only an empty element with no attributes.
		connectorLines = -1;
		meanLine = -1;
		meanMarker = -1;
		nonoutliers = -1;
		outliers = -1;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void finishInit() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(
				prefix,
				name,
				null);
		// Example: a flag of 1 writes "1", 0 writes "0", and -1 writes no attribute at all.
		if (connectorLines != -1) {
			writer.writeAttributeString(
					"connectorLines",
					connectorLines== 1 ? "1" : "0");
		}

		if (meanLine != -1) {
			writer.writeAttributeString(
					"meanLine",
					meanLine== 1 ? "1" : "0");
		}

		if (meanMarker != -1) {
			writer.writeAttributeString(
					"meanMarker",
					meanMarker== 1 ? "1" : "0");
		}

		if (nonoutliers != -1) {
			writer.writeAttributeString(
					"nonoutliers",
					nonoutliers== 1 ? "1" : "0");
		}

		if (outliers != -1) {
			writer.writeAttributeString(
					"outliers",
					outliers== 1 ? "1" : "0");
		}

		writer.writeEndElement();
	}

	public static abstract class Setter extends Delegate {
	}

	public static abstract class Adder extends Delegate {
	}
}
