/*
 * Holds the optional logBase, orientation, max, min and extLst children of one XML element and
 * converts them between XML and object form. readXml walks the child nodes until the end tag whose
 * local name matches the start element, builds each known child from the reader, and skips the
 * rest. writeXml emits whichever children are present in a fixed order under prefix "c".
 * initDelegates builds factory and setter objects that the public getters hand out; the factories
 * route to private create methods that store the new child and refuse a second one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class ScalingElementParser extends ShapeElementBase {
    /**
     * Each child field stays null until it is read from XML or created through its factory, and
     * writeXml omits any that are still null.
     */
    private NumericValueElement logBase;
    private IntValElement orientation;
    private DoubleElement max;
    private DoubleElement min;
    private ExtensionListElementData2 extLst;
    /**
     * Delegate objects built by initDelegates; only the four adders and extLstSetter forward to
     * methods of this instance, the other setters carry only an identifier string.
     */
    private NumericValueElement.Factory logBaseAdder;
    private NumericValueElement.Holder logBaseSetter;
    private IntValElement.IntValElementFactory orientationAdder;
    private IntValElement.IntValElementBuilder orientationSetter;
    private DoubleElement.DoubleElementFactory maxAdder;
    private DoubleElement.DoubleElementBase maxSetter;
    private DoubleElement.DoubleElementFactory minAdder;
    private DoubleElement.DoubleElementBase minSetter;
    private ExtensionListBase.Creator extLstAdder;
    private ExtensionListBase.Setter extLstSetter;
    /**
     * Maps child local names to the indices 0 to 4 used by readXml's switch; any other result goes
     * to the default branch, which skips the element.
     */
    private static final NameTable CHILD_NAMES = new NameTable("logBase", "orientation", "max", "min", "extLst");


    @Override
    protected void readXml(XmlReader reader) {
        // Captured before the loop so the end tag that closes this element can be recognised by
        // its name.
        String string = reader.getLocalName();
        consumeStart(reader);
        // A self-closing element has no children and no separate end tag, so reading further would
        // run into the parent's following nodes.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set only by the default branch and cleared as soon as a node is examined, so at most one
        // read is held back per skip; if the skip reached end of input, isEof sends the loop back
        // to read().
        boolean test = false;
        // After a skip the reader already stands on the next node; node type 15 is an end element, 1 an element.
        while (test && !reader.isEof() || reader.read()) {
            // Compares local names only; for example, with <x><max/></x> the loop ends at </x>
            // after handling max.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), string)) {
                break;
            }
            test = false;
            // Any node that is not an element, such as text between children, is passed over
            // without dispatch.
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                case 0: {
                    // A repeated <logBase> in the XML silently replaces the earlier one here,
                    // unlike createLogBase, which throws.
                    logBase = new NumericValueElement(reader);
                }
                break;
                case 1: {
                    orientation = new IntValElement(reader);
                }
                break;
                case 2: {
                    max = new DoubleElement(reader);
                }
                break;
                case 3: {
                    min = new DoubleElement(reader);
                }
                break;
                case 4: {
                    extLst = new ExtensionListElementData2(reader);
                }
                break;
                // Unknown children are skipped whole and are not kept, so writeXml will not
                // reproduce them.
                default: {
                    reader.skip();
                    test = true;
                }
            }
        }
    }

    /**
     * Does nothing with the reader, so readXml goes straight from capturing the name to the
     * empty-element check.
     */
    private void consumeStart(XmlReader reader) {
    }

    /**
     * Construction from XML goes through the inherited readFrom.
     */
    public ScalingElementParser(final XmlReader reader) {
        readFrom(reader);
    }

    public ScalingElementParser() {
        resetState();
    }

    /**
     * This element has no list-valued children, so there is nothing to allocate.
     */
    @Override
    protected void initCollections() {
    }

    /**
     * Every anonymous object reports a fixed identifier through getDelegateId; each factory's
     * create calls the matching private create method of this instance, and extLstSetter's apply
     * calls setExtLst.
     */
    @Override
    protected void initDelegates() {
        logBaseAdder = new NumericValueElement.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.AddLogBaseInternal()";
            }

            @Override
            public NumericValueElement create() {
                return createLogBase();
            }
        };
        logBaseSetter = new NumericValueElement.Holder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.SetLogBaseInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LogBaseElementData)";
            }
        };
        orientationAdder = new IntValElement.IntValElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.AddOrientationInternal()";
            }

            @Override
            public IntValElement create() {
                return createOrientation();
            }
        };
        orientationSetter = new IntValElement.IntValElementBuilder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.SetOrientationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OrientationElementData)";
            }
        };
        maxAdder = new DoubleElement.DoubleElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.AddMaxInternal()";
            }

            @Override
            public DoubleElement create() {
                return ScalingElementParser.this.createMax();
            }
        };
        maxSetter = new DoubleElement.DoubleElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.SetMaxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
            }
        };
        minAdder = new DoubleElement.DoubleElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.AddMinInternal()";
            }

            @Override
            public DoubleElement create() {
                return createMin();
            }
        };
        minSetter = new DoubleElement.DoubleElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.SetMinInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
            }
        };
        extLstAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return createExtLst();
            }
        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(final ExtensionListBase extensionList) {
                setExtLst(extensionList);
            }
        };
    }

    /**
     * No child has a default, so every one may stay absent.
     */
    @Override
    protected void initDefaults() {
    }

    /**
     * The prefix argument applies only to the outer element; children always use "c" and come in
     * the order logBase, orientation, max, min, extLst, so an object with only min set writes a
     * single c:min between the start and end tags.
     */
    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String name) {
        writer.writeStartElement(prefix, name, null);
        if (logBase != null) {
            logBase.writeXml("c", writer, "logBase");
        }
        if (orientation != null) {
            orientation.writeXml("c", writer, "orientation");
        }
        if (max != null) {
            max.writeXml("c", writer, "max");
        }
        if (min != null) {
            min.writeXml("c", writer, "min");
        }
        if (extLst != null) {
            extLst.writeXml("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final NumericValueElement.Factory getLogBaseAdder() {
        return logBaseAdder;
    }

    /**
     * Stores and returns the new child, so changes made to the returned object show up in
     * getLogBase and in writeXml; a second call throws BaseException.
     */
    private NumericValueElement createLogBase() {
        if (this.logBase != null) {
            throw new BaseException("Only one <logBase> element can be added.");
        }
        return this.logBase = new NumericValueElement();
    }

    public final IntValElement.IntValElementFactory getOrientationAdder() {
        return orientationAdder;
    }

    /**
     * Same one-instance rule as createLogBase: it throws if orientation is already set, whether by
     * readXml or an earlier create.
     */
    private IntValElement createOrientation() {
        if (this.orientation != null) {
            throw new BaseException("Only one <orientation> element can be added.");
        }
        return this.orientation = new IntValElement();
    }

    public final DoubleElement.DoubleElementFactory getMaxAdder() {
        return maxAdder;
    }

    /**
     * For example, the first create() through getMaxAdder() sets max and returns it and a second
     * throws; if readXml already filled max from XML, even the first call throws.
     */
    private DoubleElement createMax() {
        if (this.max != null) {
            throw new BaseException("Only one <max> element can be added.");
        }
        return this.max = new DoubleElement();
    }

    public final DoubleElement.DoubleElementFactory getMinAdder() {
        return minAdder;
    }

    /**
     * Guards min the same way as max; the two fields are independent, so creating max does not
     * block creating min.
     */
    private DoubleElement createMin() {
        if (this.min != null) {
            throw new BaseException("Only one <min> element can be added.");
        }
        return this.min = new DoubleElement();
    }

    /**
     * Only extLst is exposed as a setter; its apply replaces extLst without the one-instance check
     * the create methods make.
     */
    public final ExtensionListBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    private ExtensionListBase createExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        return this.extLst = new ExtensionListElementData2();
    }

    /**
     * The cast means passing any other ExtensionListBase type throws ClassCastException; null
     * passes the cast and clears extLst.
     */
    private void setExtLst(final ExtensionListBase extLst) {
        this.extLst = (ExtensionListElementData2) extLst;
    }

    /**
     * Each getter returns the stored child itself, or null when it is absent.
     */
    public final NumericValueElement getLogBase() {
        return logBase;
    }

    public final IntValElement getOrientation() {
        return orientation;
    }

    public final DoubleElement getMax() {
        return max;
    }

    public final DoubleElement getMin() {
        return min;
    }

    public final ExtensionListBase getExtLst() {
        return extLst;
    }
}
