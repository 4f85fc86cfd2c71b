/*
 * Reads and writes a frame element made of its XLink and office attributes plus one nested draw
 * frame child. readXml takes the attributes first. It then walks the child nodes until the
 * matching closing node, builds a DrawFrameElement from a child named frame and skips anything
 * else. writeXml emits the attributes that differ from the defaults set in initDefaults, then
 * writes the nested frame under the draw prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class FrameElement extends ShapeElementBase {
	private String href;

	private int type;

	private int actuate;

	private String targetFrameName;

	private int show;

	private String name;

	private String title;

	private boolean serverMap;

	private DrawFrameElement content;

	public static final int DEFAULT_TYPE = SimpleMode.parse("simple");

	/**
	 * Index 0 is a child element matched by local name, and indices 1 to 8 are attribute names
	 * matched by qualified name; the switch cases depend on this order.
	 */
	private static final NameTable ATTRIBUTES = new NameTable(
			new String[] { "frame", "xlink:href", "xlink:type", "xlink:actuate", "office:target-frame-name", "xlink:show", "office:name", "office:title", "office:server-map" });

	@Override
	protected void readXml(XmlReader reader) {
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean needContinue = false;
		// The loop ends at node type 15 carrying the start element's local name. skip() has
		// already advanced the reader, so needContinue makes the test check isEof instead of
		// calling read() again, and the node skip landed on is not passed over.
		while ((needContinue && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
			needContinue = false;
			switch (reader.getNodeType()) {
			case 1: {
				switch (ATTRIBUTES.getIndex(reader.getLocalName())) {
				case 0: {
					// Only one frame child is kept; a later one replaces an earlier one.
					content = new DrawFrameElement(reader);
					break;
				}

				default:
					reader.skip();
					needContinue = true;
					break;
				}
				break;
			}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are ignored.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean handled = true;
			switch (ATTRIBUTES.getIndex(reader.getName())) {
			case 1: {
				href = reader.getValue();
				break;
			}

			case 2: {
				type = SimpleMode.parse(reader.getValue());
				break;
			}

			case 3: {
				actuate = LoadMode.parse(reader.getValue());
				break;
			}

			case 4: {
				targetFrameName = reader.getValue();
				break;
			}

			case 5: {
				show = ReplaceMode.parse(reader.getValue());
				break;
			}

			case 6: {
				name = reader.getValue();
				break;
			}

			case 7: {
				title = reader.getValue();
				break;
			}

			case 8: {
				serverMap = XmlConvert.toBoolean(reader.getValue());
				break;
			}

			default:
				handled = false;
				break;
			}
			if (!handled) {
				// Names the first switch did not recognise get a second lookup under
				// resolveQualifiedName; a name still unknown is dropped.
				switch (ATTRIBUTES.getIndex(resolveQualifiedName(reader))) {
				case 1: {
					href = reader.getValue();
					break;
				}

				case 2: {
					type = SimpleMode.parse(reader.getValue());
					break;
				}

				case 3: {
					actuate = LoadMode.parse(reader.getValue());
					break;
				}

				case 4: {
					targetFrameName = reader.getValue();
					break;
				}

				case 5: {
					show = ReplaceMode.parse(reader.getValue());
					break;
				}

				case 6: {
					name = reader.getValue();
					break;
				}

				case 7: {
					title = reader.getValue();
					break;
				}

				case 8: {
					serverMap = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				}
			}
		}
		// Returning to the element lets readXml check isEmptyElement on the element itself rather
		// than on the last attribute.
		reader.moveToElement();
	}

	public FrameElement(XmlReader reader) {
		readFrom(reader);
	}

	public FrameElement() {
		resetState();
	}

	@Override
	protected void initDefaults() {
		// Starting type at DEFAULT_TYPE means writeXml omits xlink:type unless a different value
		// was parsed.
		type = DEFAULT_TYPE;
		actuate = 0;
		show = 0;
		serverMap = false;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void initChildren() {
		content = new DrawFrameElement();
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		writer.writeAttributeString("xlink:href", href);
		if (type != DEFAULT_TYPE) {
			writer.writeAttributeString("xlink:type", SimpleMode.format(type));
		}
		if (actuate != 0) {
			writer.writeAttributeString("xlink:actuate", LoadMode.format(actuate));
		}
		if (targetFrameName != null) {
			writer.writeAttributeString("office:target-frame-name", targetFrameName);
		}
		if (show != 0) {
			writer.writeAttributeString("xlink:show", ReplaceMode.format(show));
		}
		if (name != null) {
			writer.writeAttributeString("office:name", name);
		}
		if (title != null) {
			writer.writeAttributeString("office:title", title);
		}
		if (serverMap) {
			// Only a true value reaches this line, so the attribute is always written as true.
			writer.writeAttributeString("office:server-map", serverMap ? "true" : "false");
		}
		content.writeXml("draw", writer, "frame");
		writer.writeEndElement();
	}

}
