/*
 * Holds the ordered list of a geometry's adjust handles and moves it to and from XML. readXml
 * walks the element's children, turning each ahXY child into a GuideFormula and each ahPolar child
 * into a PolarGuide, and wraps each one in a NamedChoice that keeps the tag name. writeXml replays
 * that list in the same order. The adder delegate lets other code append an empty handle by tag
 * name through addAdjustHandle. The parser and the adder both append to the same list, which
 * initDefaults creates, so the list must exist before either runs.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * Element data holding a list of adjust handles ({@code ahXY} and {@code ahPolar} children).
 */
public class AdjustHandleListElementData extends ElementBase {
    /**
     * Mixed list of both handle kinds; the NamedChoice name, not the value's class, decides how
     * each entry is written back.
     */
    private GenericList<NamedChoice> adjustHandles;
    private NamedChoice.CreatorDelegate adjustHandleAdder;

    @Override
    protected void readXml(XmlReader reader) {
        // The element's own local name, saved so the loop stops at this element's end tag and not
        // at a child's.
        String explicitNs = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // set when the reader already stands on the next node and must not be advanced
        boolean emptyElement = false;
        // node type 15 is an end element, 1 a start element
        while ((emptyElement && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils
                .equalsNullSafe(reader.getLocalName(), explicitNs))) {
            // Cleared on every pass, so only a skip in this same pass can stop the next read from
            // happening.
            emptyElement = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // ahXY gives index 0 and ahPolar gives 1; any other tag gives no case and falls to
            // default, where it is skipped with its whole subtree.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 0: {
                    // The flag stays false after construction, so the loop calls read before it
                    // examines the next node.
                    GuideFormula item = new GuideFormula(reader);
                    adjustHandles.addItem(new NamedChoice("ahXY", item));
                    break;
                }
                case 1: {
                    PolarGuide item = new PolarGuide(reader);
                    adjustHandles.addItem(new NamedChoice("ahPolar", item));
                    break;
                }
                default:
                    reader.skip();
                    emptyElement = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public AdjustHandleListElementData(XmlReader reader) {
        readFrom(reader);
    }

    public AdjustHandleListElementData() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        adjustHandles = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates() {
        // createPosition only forwards to addAdjustHandle, so each call through this delegate adds
        // to this instance's list.
        adjustHandleAdder = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                       "a_CT_AdjustHandleListElementData.AddAdjustHandleInternal" +
                       "(System.String)";
            }

            @Override
            public NamedChoice createPosition(String localName) {
                return addAdjustHandle(localName);
            }
        };
    }

    @Override
    protected void initEmpty() {
    }

    @Override
    public void writeXml(String pfx, XmlWriter writer, String elemName) {
        writer.writeStartElement(pfx, elemName, null);
        // Entries are written in list order, so the output keeps the order in which handles were
        // parsed or added.
        Iterator iterator = adjustHandles.getEnumerator();
        try {
            while (iterator.hasNext()) {
                NamedChoice child = (NamedChoice) iterator.next();
                // Each handle is written with prefix "a" and its stored name as the tag; an entry
                // whose name matches neither slot hits the empty default and produces no output.
                switch (ATTRIBUTE_NAMES.indexOf(child.getName())) {
                    case 0:
                        ((GuideFormula) child.getValue()).writeXml("a", writer, child.getName());
                        break;
                    case 1:
                        ((PolarGuide) child.getValue()).writeXml("a", writer, child.getName());
                        break;
                    default:
                        break;
                }
            }
        } finally {
            // Runs even if a write throws, and disposes the enumerator only when its type
            // implements Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }


    public abstract static class AdjustHandleListFactory
            extends Delegate {
        public abstract AdjustHandleListElementData createAdjustHandleList();
    }

    public abstract static class AdjustHandleListHolder
            extends Delegate {
    }


    public final NamedChoice.CreatorDelegate getAdjustHandleAdder() {
        return adjustHandleAdder;
    }

    /**
     * Example: "ahPolar" gives index 1, so an empty PolarGuide is wrapped as "ahPolar", appended
     * at the end of the list and returned for the caller to fill. Any other name throws
     * BaseException with "Wrong element: " and the name, and the list is left unchanged.
     */
    private NamedChoice addAdjustHandle(String localName) {
        NamedChoice newNamedChoice;
        switch (ATTRIBUTE_NAMES.indexOf(localName)) {
            case 0:
                newNamedChoice = new NamedChoice("ahXY", new GuideFormula());
                break;
            case 1:
                newNamedChoice = new NamedChoice("ahPolar", new PolarGuide());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", localName));
        }
        adjustHandles.addItem(newNamedChoice);
        return newNamedChoice;
    }

    public final NamedChoice[] getAdjustHandles() {
        return adjustHandles.toArray(new NamedChoice[0]);
    }

    /**
     * The order of this table fixes the indices that every switch in this class uses: ahXY is 0
     * and ahPolar is 1.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "ahXY",
            "ahPolar"
    );
}
