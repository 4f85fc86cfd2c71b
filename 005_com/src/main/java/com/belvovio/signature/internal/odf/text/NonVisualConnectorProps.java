/*
 * Holds the non-visual connector properties: up to four optional child elements, namely a
 * connector lock element, start and end connection elements and an extension list. readXml builds
 * each known child straight from the reader and skips any other element. writeXml writes the
 * non-null children back in a fixed order under the "a" prefix. initDelegates wraps the private
 * add methods and setExtLst in small callback objects, each with a fixed identifier string,
 * through which outside code can create or set a child. The add methods throw BaseException when a
 * child of that kind already exists.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

// CT_NonVisualConnectorProperties
public class NonVisualConnectorProps extends ElementBase {
    @Override
    protected void readXml(XmlReader reader) {
        // Compared with end-tag names below to know when this element is finished.
        String parentElement = reader.getLocalName();

        // There are no attributes to read; the method is empty and leaves the reader on the
        // element node.
        skipAttributes(reader);
        if (reader.isEmptyElement()) return;

        // reading is set only after skip, which already moves onto the next node. The loop then
        // inspects that node instead of calling read and stepping past it.
        for (boolean reading = false; reading && !reader.isEof() || reader.read(); ) {
            reading = false;
            switch (reader.getNodeType()) {
                case 1: // element
                    // Each known child is parsed by its own class from the current reader
                    // position. A second child of the same kind simply replaces the first here,
                    // whereas the add methods throw.
                    switch (childKeys.find(reader.getLocalName())) {
                        case 0: // cxnSpLocks
                            connectionLocks = new ConnectorLocks(reader);
                            break;
                        case 1: // stCxn
                            startConn = new CmapUtils(reader);
                            break;
                        case 2: // endCxn
                            endConn = new CmapUtils(reader);
                            break;
                        case 3: // extLst
                            extLst = new ExtListElement(reader);
                            break;
                        default:
                            reader.skip();
                            reading = true;
                            break;
                    }
                    break;

                case 15: // end element
                    if (StringExtensions.areEqual(reader.getLocalName(), parentElement))
                        return;
                    break;

                default:
                    break;
            }
        }
    }

    private void skipAttributes(XmlReader reader) {
    }

    public NonVisualConnectorProps(XmlReader reader) {
        readFrom(reader);
    }

    public NonVisualConnectorProps() {
        resetState();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
        // Each adder's create forwards to the matching private add method, so a child made this
        // way is stored on this object and falls under the one-of-each rule.
        connectionLocksAdder = new ConnectorLocks.ConnectorLocksFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.AddCxnSpLocksInternal()";
            }

            @Override
            public ConnectorLocks create() {
                return addConnectionLocks();
            }
        };

        connectionLocksSetter = new ConnectorLocks.ExtLstHolder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.SetCxnSpLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectorLockingElementData)";
            }
        };

        startConnAdder = new CmapUtils.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.AddStCxnInternal()";
            }

            @Override
            public CmapUtils createElement() {
                return addStartConn();
            }
        };

        startConnSetter = new CmapUtils.ElementCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.SetStCxnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionElementData)";
            }
        };

        endConnAdder = new CmapUtils.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.AddEndCxnInternal()";
            }

            @Override
            public CmapUtils createElement() {
                return addEndConn();
            }
        };

        endConnSetter = new CmapUtils.ElementCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.SetEndCxnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionElementData)";
            }
        };

        extLstAdder = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return addExtLst();
            }
        };

        // apply hands the value to setExtLst, which casts it. The value must therefore be an
        // ExtListElement or null; any other CameraStateBase type fails the cast.
        extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String qualifier, XmlWriter writer, String elementName) {
        // The qualifier names only this element; the children are always written with the "a"
        // prefix and their fixed names.
        writer.writeStartElement(qualifier, elementName, null);

        // The order is cxnSpLocks, stCxn, endCxn, extLst, and an absent child is left out rather
        // than written empty.
        if (connectionLocks != null) connectionLocks.writeXml("a", writer, "cxnSpLocks");
        if (startConn != null) startConn.writeXml("a", writer, "stCxn");
        if (endConn != null) endConn.writeXml("a", writer, "endCxn");
        if (extLst != null) extLst.writeXml("a", writer, "extLst");

        writer.writeEndElement();
    }

    private ConnectorLocks.ConnectorLocksFactory connectionLocksAdder;

    public final ConnectorLocks.ConnectorLocksFactory getConnectionLocksAdder() {
        return connectionLocksAdder;
    }

    private ConnectorLocks addConnectionLocks() {
        // When a child already exists this throws BaseException, so a second add never replaces
        // the first. Reading from XML assigns the field directly and is not checked.
        if (connectionLocks != null)
            throw new BaseException("Only one <cxnSpLocks> element can be added.");

        // The new child is stored before it is returned, so later changes through the returned
        // object appear in writeXml.
        return connectionLocks = new ConnectorLocks();
    }

    private ConnectorLocks.ExtLstHolder connectionLocksSetter;
    private ConnectorLocks connectionLocks;

    public final ConnectorLocks getConnectionLocks() {
        return connectionLocks;
    }

    private CmapUtils.ElementFactory startConnAdder;

    public final CmapUtils.ElementFactory getStartConnAdder() {
        return startConnAdder;
    }

    /**
     * The same one-of-each check as addConnectionLocks, here for the start connection; addEndConn
     * below repeats it for the end connection.
     */
    private CmapUtils addStartConn() {
        if (startConn != null)
            throw new BaseException("Only one <stCxn> element can be added.");

        return startConn = new CmapUtils();
    }

    private CmapUtils.ElementCallback startConnSetter;
    private CmapUtils startConn;

    public final CmapUtils getStartConn() {
        return startConn;
    }

    private CmapUtils.ElementFactory endConnAdder;

    public final CmapUtils.ElementFactory getEndConnAdder() {
        return endConnAdder;
    }

    private CmapUtils addEndConn() {
        if (endConn != null)
            throw new BaseException("Only one <endCxn> element can be added.");

        return endConn = new CmapUtils();
    }

    private CmapUtils.ElementCallback endConnSetter;
    private CmapUtils endConn;

    public final CmapUtils getEndConn() {
        return endConn;
    }

    private CameraStateBase.Creator extLstAdder;
    private CameraStateBase.Setter extLstSetter;

    /**
     * The extension list is exposed through its setter; its adder has no public getter.
     */
    public final CameraStateBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    private CameraStateBase addExtLst() {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");

        return extLst = new ExtListElement();
    }

    /**
     * The cast ties this setter to ExtListElement values; null clears the list, so writeXml leaves
     * it out.
     */
    private void setExtLst(CameraStateBase value) {
        extLst = (ExtListElement) value;
    }

    private ExtListElement extLst;

    public final CameraStateBase getExtLst() {
        return extLst;
    }


    /**
     * Positions 0 to 3 are the case numbers in readXml's switch, so inserting a name would shift
     * them.
     */
    private static final NameTable childKeys =
            new NameTable(
                    "cxnSpLocks",
                    "stCxn",
                    "endCxn",
                    "extLst"
            );
}
