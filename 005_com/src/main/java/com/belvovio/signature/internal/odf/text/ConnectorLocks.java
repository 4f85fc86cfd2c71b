/*
 * Holds ten boolean flags and an optional extension-list child of one XML element, and converts
 * them between XML and fields. readXml first pulls the flags from the element's attributes through
 * readAttributes. It then walks the child nodes, keeping an extLst child and skipping every other
 * child. writeXml emits only the flags that are true, followed by the extension list, so a flag
 * left at its default of false does not appear in the output. Two delegate objects built in
 * createDelegates let outside code create or replace the extension list through the private
 * createExtLst and setExtLst.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ConnectorLocks extends ElementBase {
    private boolean noGrp;
    private boolean noSelect;
    private boolean noRot;
    private boolean noChangeAspect;
    private boolean noMove;
    private boolean noResize;
    private boolean noEditPoints;
    private boolean noAdjustHandles;
    private boolean noChangeArrowheads;
    private boolean noChangeShapeType;
    /**
     * Null until an extLst child is read, created or set; writeXml writes it only when it is
     * non-null.
     */
    private ExtListElement extLst;
    /**
     * Delegate that calls createExtLst, so it fails once a list exists.
     */
    private CameraStateBase.Creator extLstFactory;
    /**
     * Delegate that calls setExtLst, replacing any current list without a check.
     */
    private CameraStateBase.Setter extLstSetter;
    /**
     * Slot 0 holds the only child element name that readXml recognises, and slots 1 to 10 hold the
     * attribute names that readAttributes handles. So an attribute named extLst (index 0) is
     * ignored, and a child named noRot is skipped. For example, an attribute noRot has index 3 and
     * sets the noRot field.
     */
    private static final NameTable ATTRIBUTES = new NameTable("extLst", "noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType");

    /**
     * Walks every attribute of the current element and skips namespace declarations that carry the
     * xmlns prefix. Each name is first matched as written, and only on a miss is it resolved
     * through resolveQualifiedName and matched again, so a prefixed attribute can still reach the
     * same flag. Unknown attributes are ignored, and a flag absent from the XML keeps the value it
     * had before the call.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            // Cleared only by the default branch, which sends the attribute on to the second
            // lookup with the resolved name.
            boolean handled = true;
            switch (ATTRIBUTES.indexOf(xmlReader.getName())) {
                case 1:
                    this.noGrp = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 2:
                    this.noSelect = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 3:
                    this.noRot = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 4:
                    this.noChangeAspect = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 5:
                    this.noMove = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 6:
                    this.noResize = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 7:
                    this.noEditPoints = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 8:
                    this.noAdjustHandles = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 9:
                    this.noChangeArrowheads = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 10:
                    this.noChangeShapeType = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled) {
                continue;
            }
            // Fall back to the namespace-resolved attribute name
            switch (ATTRIBUTES.indexOf(this.resolveQualifiedName(xmlReader))) {
                case 1:
                    this.noGrp = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 2:
                    this.noSelect = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 3:
                    this.noRot = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 4:
                    this.noChangeAspect = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 5:
                    this.noMove = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 6:
                    this.noResize = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 7:
                    this.noEditPoints = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 8:
                    this.noAdjustHandles = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 9:
                    this.noChangeArrowheads = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 10:
                    this.noChangeShapeType = XmlConvert.toBoolean(xmlReader.getValue());
            }
        }
        // Returns the reader from the last attribute to the element itself, so that readXml's
        // isEmptyElement check and the following read act on the element.
        xmlReader.moveToElement();
    }
    /**
     * Reads attributes first, then child nodes up to the matching end tag. The local name is
     * captured before readAttributes moves the reader, and the loop uses it as its stop marker.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so entering the loop would
        // consume nodes that belong to the parent.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // In the XmlNodeType numbering, 15 is an end element and 1 is an element. The loop ends at
        // the end element whose local name equals the captured name, or when read() returns false.
        // Child subtrees are consumed whole by their constructors or by skip(), so a nested end
        // tag with the same name is never reached here.
        boolean isEnd = false;
        // After a skip the reader already stands on the next node, so no read is needed
        while ((isEnd && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))) {
            isEnd = false;
            // Every node that is not an element, such as text or whitespace, is passed over.
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            switch (ATTRIBUTES.indexOf(xmlReader.getLocalName())) {
                case 0:
                    // The ExtListElement constructor reads the whole extLst subtree, and a second
                    // extLst child replaces the first one.
                    this.extLst = new ExtListElement(xmlReader);
                    break;
                default:
                    // Unknown children are skipped as whole subtrees, including any whose name
                    // matches an attribute slot.
                    xmlReader.skip();
                    isEnd = true;
            }
        }
    }

    /**
     * Fills the fields from a reader positioned on the element, through the base class's readFrom.
     */
    public ConnectorLocks(XmlReader source) {
        this.readFrom(source);
    }

    public ConnectorLocks() {
        this.resetState();
    }

    /**
     * All ten flags start false, which matches writeXml leaving false flags out. extLst is not
     * touched here.
     */
    @Override
    protected void setDefaults() {
        this.noGrp = false;
        this.noSelect = false;
        this.noRot = false;
        this.noChangeAspect = false;
        this.noMove = false;
        this.noResize = false;
        this.noEditPoints = false;
        this.noAdjustHandles = false;
        this.noChangeArrowheads = false;
        this.noChangeShapeType = false;
    }

    /**
     * Builds the two delegate objects that reach the private createExtLst and setExtLst; each one
     * also returns a fixed identifier string from getDelegateId.
     */
    @Override
    protected void createDelegates() {

        this.extLstFactory = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectorLockingElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return ConnectorLocks.this.createExtLst();
            }

        };
        this.extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectorLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase extList) {
                ConnectorLocks.this.setExtLst(extList);
            }

        };
    }

    @Override
    protected void completeInit() {
    }

    /**
     * Writes the start tag, then the attributes, then the extLst child, then the end tag.
     * Attributes have to be written before any child content on an XmlWriter, so this order must
     * not change. Only true flags are written, always as "1". For example, noRot=true and
     * noMove=false produce only noRot="1".
     */
    @Override
    public void writeXml(String namespace, XmlWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(namespace, name, null);
        if (this.noGrp) {
            xmlWriter.writeAttributeString("noGrp", this.noGrp ? "1" : "0");
        }
        if (this.noSelect) {
            xmlWriter.writeAttributeString("noSelect", this.noSelect ? "1" : "0");
        }
        if (this.noRot) {
            xmlWriter.writeAttributeString("noRot", this.noRot ? "1" : "0");
        }
        if (this.noChangeAspect) {
            xmlWriter.writeAttributeString("noChangeAspect", this.noChangeAspect ? "1" : "0");
        }
        if (this.noMove) {
            xmlWriter.writeAttributeString("noMove", this.noMove ? "1" : "0");
        }
        if (this.noResize) {
            xmlWriter.writeAttributeString("noResize", this.noResize ? "1" : "0");
        }
        if (this.noEditPoints) {
            xmlWriter.writeAttributeString("noEditPoints", this.noEditPoints ? "1" : "0");
        }
        if (this.noAdjustHandles) {
            xmlWriter.writeAttributeString("noAdjustHandles", this.noAdjustHandles ? "1" : "0");
        }
        if (this.noChangeArrowheads) {
            xmlWriter.writeAttributeString("noChangeArrowheads", this.noChangeArrowheads ? "1" : "0");
        }
        if (this.noChangeShapeType) {
            xmlWriter.writeAttributeString("noChangeShapeType", this.noChangeShapeType ? "1" : "0");
        }
        if (this.extLst != null) {
            // The child is written with the fixed first argument "a" and the name extLst, whatever
            // namespace argument this element received.
            this.extLst.writeXml("a", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }
    /**
     * Creates and stores an empty extension list and returns it for the caller to fill. It throws
     * BaseException when a list is already present, so this path never yields a second list.
     */
    private CameraStateBase createExtLst() {

        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtListElement();
        return this.extLst;
    }

    /**
     * Replaces the list without any duplicate check. The argument must be an ExtListElement or
     * null, otherwise the cast throws ClassCastException.
     */
    private void setExtLst(CameraStateBase extList) {

        this.extLst = (ExtListElement) extList;
    }
    /**
     * Plain accessors for the ten flags follow. Setting a flag to false removes its attribute from
     * what writeXml emits.
     */
    public final boolean getNoGrp() {
        return this.noGrp;
    }

    public final void setNoGrp(boolean noGrp) {
        this.noGrp = noGrp;
    }

    public final boolean getNoSelect() {
        return this.noSelect;
    }

    public final void setNoSelect(boolean noSelect) {
        this.noSelect = noSelect;
    }

    public final boolean getNoRot() {
        return this.noRot;
    }

    public final void setNoRot(boolean noRot) {
        this.noRot = noRot;
    }

    public final boolean getNoChangeAspect() {
        return this.noChangeAspect;
    }

    public final void setNoChangeAspect(boolean noChangeAspect) {
        this.noChangeAspect = noChangeAspect;
    }

    public final boolean getNoMove() {
        return this.noMove;
    }

    public final void setNoMove(boolean noMove) {
        this.noMove = noMove;
    }

    public final boolean getNoResize() {
        return this.noResize;
    }

    public final void setNoResize(boolean noResize) {
        this.noResize = noResize;
    }

    public final boolean getNoEditPoints() {
        return this.noEditPoints;
    }

    public final void setNoEditPoints(boolean noEditPoints) {
        this.noEditPoints = noEditPoints;
    }

    public final boolean getNoAdjustHandles() {
        return this.noAdjustHandles;
    }

    public final void setNoAdjustHandles(boolean noAdjustHandles) {
        this.noAdjustHandles = noAdjustHandles;
    }

    public final boolean getNoChangeArrowheads() {
        return this.noChangeArrowheads;
    }

    public final void setNoChangeArrowheads(boolean noChangeArrowheads) {
        this.noChangeArrowheads = noChangeArrowheads;
    }

    public final boolean getNoChangeShapeType() {
        return this.noChangeShapeType;
    }

    public final void setNoChangeShapeType(boolean noChangeShapeType) {
        this.noChangeShapeType = noChangeShapeType;
    }

    /**
     * Exposes the delegate that routes to setExtLst.
     */
    public final CameraStateBase.Setter getExtLstSetter() {
        return this.extLstSetter;
    }

    /**
     * Returns the stored ExtListElement typed as its base, or null when none was read, created or
     * set.
     */
    public final CameraStateBase getExtLst() {
        return this.extLst;
    }
    /**
     * Abstract delegate type that adds no members to Delegate.
     */
    public static abstract class ExtLstHolder extends Delegate {
    }

    /**
     * Delegate type whose implementations return a ConnectorLocks from create().
     */
    public static abstract class ConnectorLocksFactory extends Delegate {
        public abstract ConnectorLocks create();
    }
}
