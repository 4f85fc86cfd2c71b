package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.xml.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

/// <summary>
/// ODF element holding a "draw:name" and a "draw:formula" attribute.
/// </summary>
public class DrawEquation extends ElementBase {
    /**
     * Null until a "draw:name" attribute is read or setName is called; writeXml omits the
     * attribute while it is null.
     */
    private String name;
    private String formula;

    /// <summary>
    /// Reads the element from ODF XML, skipping its child elements.
    /// </summary>
    /// <param name="reader">XML reader object for current document.</param>
    @Override
    protected void readXml(XmlReader reader) {
        // The start tag's qualified name is captured before the attributes are read, so the loop
        // below can recognize the matching end tag.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after reader.skip(), which already leaves the reader on the next node; the loop then
        // tests that node instead of calling read() and passing over it.
        boolean elementReaded = false;
        // node type 1 is an element, 15 an end element
        while ((elementReaded && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getName(), elementName))) {
            elementReaded = false;
            if (reader.getNodeType() == 1) {
                // This switch has no cases, so every child element is skipped whatever its name.
                switch (ATTRIBUTE_INDEX.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        elementReaded = true;
                        break;
                }
            }
        }
    }

    /// <summary>
    /// Reads attributes of the element from ODF XML.
    /// </summary>
    /// <param name="reader">XML reader object for current document.</param>
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Case numbers are positions in ATTRIBUTE_INDEX: 0 is "draw:name", 1 is
            // "draw:formula". Reordering the table means renumbering both switches.
            boolean attributeReaded = true;
            // try read attribute without namespace
            switch (ATTRIBUTE_INDEX.indexOf(reader.getLocalName())) {


                case 0:
                    name = reader.getValue();
                    break;

                case 1:
                    formula = reader.getValue();
                    break;

                default:
                    attributeReaded = false;
                    break;
            }

            // Only reached when the local name matched no entry; an attribute that matches neither
            // lookup is ignored.
            if (!attributeReaded) {
                // try read attribute with namespace
                switch (ATTRIBUTE_INDEX.indexOf(resolveQualifiedName(reader))) {


                    case 0:
                        name = reader.getValue();
                        break;

                    case 1:
                        formula = reader.getValue();
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, which readXml needs
        // before it tests isEmptyElement.
        reader.moveToElement();
    }

    /// <summary>
    /// Initializes new instance of <see cref="DrawEquation"/> class from ODF XML.
    /// </summary>
    /// <param name="reader">XML reader object for current document.</param>
    public DrawEquation(XmlReader reader) {
        readFrom(reader);
    }

    /// <summary>
    /// Initializes new instance of <see cref="DrawEquation"/> class.
    /// </summary>
    public DrawEquation() {
        resetState();
    }

    @Override
    protected void resetAttributes() {

    }

    @Override
    protected void resetElements() {

    }

    @Override
    protected void resetContent() {

    }

    /// <summary>
    /// Writes current object to ODF XML.
    /// </summary>
    /// <param name="prefix">Namespace prefix for current ODF element.</param>
    /// <param name="writer">XML writer object for current document.</param>
    /// <param name="localName">Local name for current ODF element.</param>
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // Attribute names are written with a fixed "draw:" prefix whatever the prefix argument is.
        writer.writeStartElement(prefix, localName, null);

        if (name != null) {
            writer.writeAttributeString("draw:name", name);
        }

        if (formula != null) {
            writer.writeAttributeString("draw:formula", formula);
        }

        writer.writeEndElement();
    }

    /// <summary>
    /// Gets or sets the name of the equation.
    /// </summary>
    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    /// <summary>
    /// Gets or sets the formula.
    /// </summary>
    public final String getFormula() {
        return formula;
    }

    public final void setFormula(String value) {
        formula = value;
    }

    /**
     * Entry order fixes the case numbers used in readAttributes.
     */
    private static final NameTable ATTRIBUTE_INDEX = new NameTable(
        "draw:name", "draw:formula");


    public abstract static class EquationReader extends Delegate {

    }

    public abstract static class EquationFactory extends Delegate {
        public abstract DrawEquation invoke();
    }
}
