/*
 * Holds a list of ConnectorProperties relation entries plus an integer extension flag, and
 * converts them between XML and objects. Reading takes the flag from the attributes. Each child
 * element named "rel" becomes a ConnectorProperties built from the same reader, and every other
 * child is skipped. Writing emits the flag only when it is nonzero, then every entry as an o:rel
 * child. The add-relation delegate lets other code append a fresh entry to the same list that
 * writeXml walks.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * Element data for a relation table holding "rel" entries
 */
public class RelationTable extends ElementBase {
	/**
	 * Class representing factory of element
	 */
	public abstract static class RelationTableFactory extends Delegate {
		public abstract RelationTable create();
	}

	/**
	 * Class representing handler of element
	 */
	public abstract static class RelationTableHandler extends Delegate {
	}

	private int extFlag;
	/**
	 * Factory whose createConnector appends a new ConnectorProperties to relations and returns it,
	 * so entries made through it are later written out.
	 */
	private ConnectorProperties.ConnectorPropertiesFactory addRelationDelegate;
	private ConnectorProperties.ConnectorPropertiesReader appendRelationDelegate;
	private GenericList<ConnectorProperties> relations;

	/**
	 * Names are matched by position: index 0 is the "rel" child element and index 1 is the "v:ext"
	 * attribute, so reordering the list breaks both switch statements.
	 */
	private static final NameTable attributeNames = new NameTable("rel", "v:ext");

	public RelationTable(XmlReader reader) {
		loadFrom(reader);
	}

	public RelationTable() {
		resetState();
	}

	@Override
	protected void initDefaults() {
		// Zero marks v:ext as absent, and writeXml then leaves the attribute out.
		this.extFlag = 0;
		this.relations = new GenericList<ConnectorProperties>();
	}

	@Override
	protected void initDelegates() {
		this.addRelationDelegate = new ConnectorProperties.ConnectorPropertiesFactory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_RelationTableElementData.AddRelInternal()";
			}

			@Override
			public ConnectorProperties createConnector() {
				return addRelation();
			}
		};
		this.appendRelationDelegate = new ConnectorProperties.ConnectorPropertiesReader() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_RelationTableElementData.AppendRelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_RelationElementData)";
			}
		};
	}

	@Override
	protected void onInitialized() {
	}

	@Override
	protected void readXml(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean flag = false;
		// Read child nodes until the matching end element; after a skip the reader is already on the next node.
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName))) {
			flag = false;
			// Only node type 1 children are dispatched; any other node is passed over by the next
			// read().
			if (reader.getNodeType() == 1) {
				switch (attributeNames.indexOf(reader.getName())) {
				case 0:
					// The ConnectorProperties constructor reads from this same reader; flag stays
					// false, so the loop's next step is reader.read().
					relations.addItem(new ConnectorProperties(reader));
					continue;
				default:
					// Any other child, including one named "v:ext", is dropped with its content.
					reader.skip();
					flag = true;
					continue;
				}
			}
		}
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		if (extFlag != 0)
			writer.writeAttributeString("v:ext", AccessMode.format(extFlag));
		Iterator<ConnectorProperties> iterator = this.relations.getEnumerator();
		try {
			while (iterator.hasNext()) {
				ConnectorProperties relation = iterator.next();
				// Each entry is written under the fixed prefix "o" and name "rel", whatever prefix
				// the table itself was given.
				relation.writeXml("o", writer, "rel");
			}
		} finally {
			// Disposal sits in finally so the iterator is released even when writing an entry
			// throws.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}
		writer.writeEndElement();
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if (!"xmlns".equals(reader.getPrefix())) {
				boolean flag = true;
				// The local name is tried first, but "v:ext" contains a colon, so it can match
				// only through the qualified-name lookup below.
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 1:
					extFlag = AccessMode.parse(reader.getValue());
					break;
				default:
					flag = false;
					break;
				}
				if (!flag) {
					switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
					case 1:
						extFlag = AccessMode.parse(reader.getValue());
						break;
					}
				}
			}
		}
		// Moves back from the attributes to the element so that readXml's isEmptyElement test
		// applies to the element.
		reader.moveToElement();
	}

	public final ConnectorProperties.ConnectorPropertiesFactory getAddRelationDelegate() {
		return addRelationDelegate;
	}

	/**
	 * Called only from addRelationDelegate's createConnector; the new entry goes at the end of the
	 * list.
	 */
	private ConnectorProperties addRelation() {
		ConnectorProperties relation = new ConnectorProperties();
		this.relations.addItem(relation);
		return relation;
	}

	public final void setExtFlag(int value) {
		this.extFlag = value;
	}

	public final ConnectorProperties[] getRelations() {
		return relations.toArray(new ConnectorProperties[0]);
	}
}
