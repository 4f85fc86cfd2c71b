/*
 * Holds the three optional children of a slide timing element (a time node list, a build list and
 * an extension list) and moves them between XML and memory. readXml walks the child nodes until
 * this element's end tag and hands each recognised child to its own constructor. writeXml writes
 * whichever children are present, in a fixed order. The delegate objects built in initDelegates
 * call back into the private create and set methods. The create methods refuse a second instance,
 * while the set methods overwrite freely.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.lookup.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class Timing extends ElementBase
{
    /**
     * Each child is null when absent; writeXml skips null children.
     */
    private ParallelTimeList tnLst;
    private BuildList bldLst;
    private ExtensionList2 extLst;
    /**
     * These delegate fields stay null until initDelegates assigns them.
     */
    private ParallelTimeList.ParallelTimeListFactory tnLstAdder;
    private ParallelTimeList.ParallelTimeListBase tnLstSetter;
    private BuildList.BuildListFactory bldLstAdder;
    private BuildList.BuildListVisitor bldLstSetter;
    private CameraStateBase.Creator extLstCreator;
    private CameraStateBase.Setter extLstSetter;
    /**
     * The table order must match the switch in readXml: tnLst is 0, bldLst is 1, extLst is 2, and
     * any other result goes to the default branch.
     */
    private static final NameTable childNames = new NameTable(new String[]{"tnLst","bldLst","extLst"});
    @Override
    protected void readXml(XmlReader reader)
    {
        // The name is captured so the loop ends only at an end tag with this element's own local
        // name; nested children are consumed by their own constructors.
        String startName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children, so all three fields keep their current values.
        if (!reader.isEmptyElement())
        {
            boolean skipped = false;
            // After a skip the reader already stands on the next node, so it is not read again.
            while ((skipped && !reader.isEof()) || reader.read())
            {
                // 15: end element
                if ((reader.getNodeType() == 15) && StringExtensions.equalsNullSafe(reader.getLocalName(), startName))
                {
                    break;
                }
                // Clearing the flag makes the next iteration call read() again, unless this node
                // is also skipped.
                skipped = false;
                // 1: start element
                if (reader.getNodeType() == 1)
                {
                    switch (childNames.indexOf(reader.getLocalName()))
                    {
                        case 0: 
                            // The child constructor consumes the whole subtree. A repeated tnLst
                            // replaces the earlier one, so the last occurrence wins.
                            this.tnLst = new ParallelTimeList(reader);
                            break;
                        case 1: 
                            this.bldLst = new BuildList(reader);
                            break;
                        case 2: 
                            this.extLst = new ExtensionList2(reader);
                            break;
                        default: 
                        {
                            // skip() passes over the unknown element with all its descendants.
                            reader.skip();
                            skipped = true;
                        }
                        
                    }
                }
            }
        }
    }

    /**
     * The element has no attributes to read, so nothing is stored here.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Builds the instance by loading it directly from the reader through load, which is inherited.
     */
    public Timing(XmlReader reader)
    {
        load(reader);
    }

    public Timing()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate pairs a fixed identifier string from getDelegateId with a call into this
        // instance, so callers can add or set children without touching the private methods.
        tnLstAdder = new ParallelTimeList.ParallelTimeListFactory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.AddTnLstInternal()";
            }
            @Override
            public ParallelTimeList createElement()
            {
                return createTnLst();
            }
        };
        tnLstSetter = new ParallelTimeList.ParallelTimeListBase() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.SetTnLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData)";
            }
            @Override
            public void apply(ParallelTimeList element)
            {
                setTnLst(element);
            }
        };
        bldLstAdder = new BuildList.BuildListFactory() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.AddBldLstInternal()";
            }
            @Override
            public BuildList create()
            {
                return createBldLst();
            }
        };
        bldLstSetter = new BuildList.BuildListVisitor() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.SetBldLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BuildListElementData)";
            }
            @Override
            public void visit(BuildList element)
            {
                setBldLst(element);
            }
        };
        extLstCreator = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.AddExtLstInternal()";
            }
            @Override
            public CameraStateBase create()
            {
                return createExtLst();
            }
        };
        extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            @Override
            public void apply(CameraStateBase element)
            {
                setExtLst(element);
            }
        };
    }

    @Override
    protected void initElements()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        // The element is written with a null namespace; only the prefix and local name are given.
        writer.writeStartElement(prefix, localName, null);
        // Children always come out as tnLst, bldLst, extLst with the prefix "p", whatever order
        // they were read in and whatever prefix this element itself uses.
        if (this.tnLst != null)
        {
            this.tnLst.writeXml("p", writer, "tnLst");
        }
        if (this.bldLst != null)
        {
            this.bldLst.writeXml("p", writer, "bldLst");
        }
        if (this.extLst != null)
        {
            this.extLst.writeXml("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final ParallelTimeList.ParallelTimeListFactory getTnLstAdder()
    {
        return tnLstAdder;
    }

    public final ParallelTimeList.ParallelTimeListBase getTnLstSetter()
    {
        return tnLstSetter;
    }

    /**
     * Calling the adder twice throws on the second call, because the first call already filled
     * tnLst. setTnLst has no such check.
     */
    private ParallelTimeList createTnLst()
    {
        if (this.tnLst != null)
        {
            throw new BaseException("Only one <tnLst> element can be added.");
        }
        this.tnLst = new ParallelTimeList();
        return this.tnLst;
    }

    /**
     * Replaces any existing list without checking; null clears it.
     */
    private void setTnLst(ParallelTimeList element)
    {
        this.tnLst = element;
    }

    public final BuildList.BuildListFactory getBldLstAdder()
    {
        return bldLstAdder;
    }

    public final BuildList.BuildListVisitor getBldLstSetter()
    {
        return bldLstSetter;
    }

    /**
     * Same guard as createTnLst: a second call throws while bldLst is non-null.
     */
    private BuildList createBldLst()
    {
        if (this.bldLst != null)
        {
            throw new BaseException("Only one <bldLst> element can be added.");
        }
        this.bldLst = new BuildList();
        return this.bldLst;
    }

    private void setBldLst(BuildList element)
    {
        this.bldLst = element;
    }

    public final CameraStateBase.Setter getExtLstSetter()
    {
        return extLstSetter;
    }

    /**
     * Throws once extLst is set; otherwise it stores a new empty extension list and returns it.
     */
    private CameraStateBase createExtLst()
    {
        if (this.extLst != null)
        {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionList2();
        return this.extLst;
    }

    private void setExtLst(CameraStateBase element)
    {
        // The cast requires element to be an ExtensionList2 or null; any other CameraStateBase
        // subtype throws ClassCastException.
        this.extLst = (ExtensionList2) element;
    }

    public final ParallelTimeList getTnLst()
    {
        return tnLst;
    }

    public final BuildList getBldLst()
    {
        return bldLst;
    }

    /**
     * The extension list is returned under its CameraStateBase type.
     */
    public final CameraStateBase getExtLst()
    {
        return extLst;
    }

    /**
     * An empty delegate base that adds nothing beyond Delegate.
     */
    public abstract static class TimingSetter extends Delegate
    {
    }

    /**
     * A delegate base whose implementations supply a new Timing through create().
     */
    public abstract static class TimingAdder extends Delegate
    {
        public abstract Timing create();
    }

}
