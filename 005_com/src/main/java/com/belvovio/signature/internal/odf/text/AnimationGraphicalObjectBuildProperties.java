/*
 * Holds one chosen build-properties child: a "bldDgm" child parsed as BuildListElement or a
 * "bldChart" child parsed as BuildChartElement, wrapped in a NamedChoice. readXml scans the
 * children for either tag and skips everything else. writeXml emits the wrapper and, when a child
 * is stored, that child under the "a" prefix with its own tag name. The delegate from
 * initDelegates routes creation requests to createElement, which shares the element field with
 * readXml.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class AnimationGraphicalObjectBuildProperties extends ElementBase {
    /**
     * The single chosen child, null until read or created. writeXml casts the value by the stored
     * name, so "bldDgm" must hold a BuildListElement and "bldChart" a BuildChartElement.
     */
    private NamedChoice element;
    private NamedChoice.CreatorDelegate delegateFactory;
    /**
     * Index 0 is "bldDgm" and 1 is "bldChart". The same table serves reading, writing and
     * creation.
     */
    private static final NameTable ATTR_NAMES = new NameTable("bldDgm", "bldChart");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String localName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (!xmlReader.isEmptyElement()) {
            boolean needMoveNext = false;

            // After skip() the reader already stands on the next node, so read() is not called then.
            while ((needMoveNext && !xmlReader.isEof() || xmlReader.read())
                    && (xmlReader.getNodeType() != 15
                    || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
                needMoveNext = false;
                if (xmlReader.getNodeType() == 1) {
                    switch (ATTR_NAMES.lookup(xmlReader.getLocalName())) {
                        case 0:
                            // If both tags appear, or one appears twice, only the last child read
                            // is kept.
                            this.element = new NamedChoice("bldDgm", new BuildListElement(xmlReader));
                            continue;
                        case 1:
                            this.element = new NamedChoice("bldChart", new BuildChartElement(xmlReader));
                            continue;
                        default:
                            // Unknown children, with their whole subtree, are dropped from the
                            // model.
                            xmlReader.skip();
                            needMoveNext = true;
                            continue;
                    }
                }
            }

        }
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    public AnimationGraphicalObjectBuildProperties(XmlReader xmlReader) {
        super();
        this.readFrom(xmlReader);
    }

    public AnimationGraphicalObjectBuildProperties() {
        super();
        this.resetState();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
        // Wraps createElement as a NamedChoice.CreatorDelegate whose getDelegateId returns a fixed
        // identifier string.
        this.delegateFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AnimationGraphicalObjectBuildPropertiesElementData.AddAnimationGraphicalObjectBuildPropertiesInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return AnimationGraphicalObjectBuildProperties.this.createElement(name);
            }
        };
    }

    @Override
    protected void initChildElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        if (this.element != null) {
            // A stored "bldDgm" takes case 0 and is written as BuildListElement under <a:bldDgm>.
            // An unmatched name writes only the empty wrapper.
            switch (ATTR_NAMES.lookup(this.element.getName())) {
                case 0:
                    ((BuildListElement) this.element.getValue()).writeXml("a", xmlWriter, this.element.getName());
                    break;
                case 1:
                    ((BuildChartElement) this.element.getValue()).writeXml("a", xmlWriter, this.element.getName());
                    break;
                default:
                    break;
            }
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Makes an empty child for a known tag and stores it. It throws BaseException when a child is
     * already present or when the name is not in the table; for example, "bldX" gives "Wrong
     * element: bldX".
     */
    private NamedChoice createElement(String name) {
        if (this.element != null) {
            throw new BaseException("AnimationGraphicalObjectBuildProperties already is initialized.");
        } else {
            switch (ATTR_NAMES.lookup(name)) {
                case 0:
                    this.element = new NamedChoice("bldDgm", new BuildListElement());
                    break;
                case 1:
                    this.element = new NamedChoice("bldChart", new BuildChartElement());
                    break;
                default:
                    throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }

            return this.element;
        }
    }
}
