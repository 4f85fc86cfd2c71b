/*
 * Holds an ordered list of animation child elements, each wrapped with the tag name it was read or
 * created under, and converts that list between XML and objects. Reading walks the children of the
 * current element, builds one typed element for each recognised name and appends it to the list;
 * children with other names are skipped. Writing emits a start tag, then each item in list order
 * under the presentation prefix using its stored name, then the end tag. The resolver field
 * exposes createItem, which builds an empty element for a name and appends it to the same list, so
 * reading, factory creation and writing all share items.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.core.office.presentation.odf.util.TypeHelper;
import com.belvovio.signature.internal.core.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class AnimationGroup
    extends ElementBase
{
    /**
     * Children in document order; each wrapper's name decides which element class its payload is
     * cast to on write. Must be non-null before readXml or createItem run, since both append to
     * it.
     */
    private GenericList<ElementWrapper> items;
    /**
     * Factory handed out for name-based creation; built in initDelegates and forwarding to
     * createItem.
     */
    private ElementWrapper.ElementFactory resolver;
    
    @Override
    protected void readXml(final XmlReader xr) {
        final String local = xr.getLocalName();
        // Attributes are read while the reader is still on the start tag; this group defines none,
        // so the call consumes nothing.
        this.readAttributes(xr);
        // A self-closing tag has no children and no end tag to search for, so entering the loop
        // would run past the element.
        if (xr.isEmptyElement()) {
            return;
        }
        // Set after xr.skip(), which already leaves the reader on the following node; the loop
        // condition then only checks for EOF instead of calling read() again, which would step
        // over that node.
        boolean skipped = false;
        // Reads child elements (node type 1) up to the matching end element (node type 15)
        while ((skipped && !xr.isEof() || xr.read())
                && (xr.getNodeType() != 15 || !StringUtils.equalsNullSafe(xr.getLocalName(), local))) {
            skipped = false;
            if (xr.getNodeType() == 1) {
                // Matches by local name, so any prefix on the child tag is ignored; the index
                // follows the order in animationAttribute, for example a child named dim gives 4.
                switch (AnimationGroup.animationAttribute.getIndex(xr.getLocalName())) {
                    case 0: {
                        // Each typed element is handed the reader positioned on the child start
                        // tag, and the wrapper keeps the table name so writeXml picks the same
                        // case for it later.
                        final ShowShapeElement showShapeElement = new ShowShapeElement(xr);
                        this.items.addItem(new ElementWrapper("show-shape", showShapeElement));
                        continue;
                    }
                    case 1: {
                        final SlideTransition slideTransition = new SlideTransition(xr);
                        this.items.addItem(new ElementWrapper("show-text", slideTransition));
                        continue;
                    }
                    case 2: {
                        final ShapeAnimationEffect shapeAnimationEffect = new ShapeAnimationEffect(xr);
                        this.items.addItem(new ElementWrapper("hide-shape", shapeAnimationEffect));
                        continue;
                    }
                    case 3: {
                        final AnimationSoundElement animationSoundElement = new AnimationSoundElement(xr);
                        this.items.addItem(new ElementWrapper("hide-text", animationSoundElement));
                        continue;
                    }
                    case 4: {
                        final DimElement dimElement = new DimElement(xr);
                        this.items.addItem(new ElementWrapper("dim", dimElement));
                        continue;
                    }
                    case 5: {
                        final ShapeTransitionElement shapeTransitionElement = new ShapeTransitionElement(xr);
                        this.items.addItem(new ElementWrapper("play", shapeTransitionElement));
                        continue;
                    }
                    default: {
                        // Unknown child elements are skipped whole with their descendants, so they
                        // are dropped from the model and never written back.
                        xr.skip();
                        skipped = true;
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader xmlReader) {
    }
    
    /**
     * Builds the group from the element under the reader through the inherited readFrom.
     */
    public AnimationGroup(final XmlReader xr) {
        this.readFrom(xr);
    }
    
    /**
     * Builds an empty group through the inherited resetState.
     */
    public AnimationGroup() {
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {
        // A fresh empty list, so a new group starts with no children.
        this.items = new GenericList<ElementWrapper>();
    }
    
    @Override
    protected void initDelegates() {
        this.resolver = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                // Fixed identifier string returned as it is; nothing here parses it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_AnimationGroupElementData.AddAnimationElementsInternal(System.String)";
            }
            
            @Override
            public ElementWrapper createPosition(final String name) {
                // Delegates to the enclosing instance, so created elements land in this group's
                // items.
                return AnimationGroup.this.createItem(name);
            }
        };
    }
    
    @Override
    protected void afterInit() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        // The group's own tag uses the caller's prefix and local name, while every child below is
        // written with the presentation prefix.
        xmlWriter.writeStartElement(prefix, localName, null);
        final Iterator<ElementWrapper> iterator = this.items.getIterator();
        try {
            while (iterator.hasNext()) {
                final ElementWrapper elementWrapper = iterator.next();
                // The stored name is looked up again to choose the cast; a wrapper whose name is
                // not in the table matches no case and is left out of the output without error.
                switch (AnimationGroup.animationAttribute.getIndex(elementWrapper.getName())) {
                    case 0: {
                        ((ShowShapeElement) elementWrapper.getElement()).writeXml("presentation", xmlWriter, elementWrapper.getName());
                        continue;
                    }
                    case 1: {
                        ((SlideTransition) elementWrapper.getElement()).writeXml("presentation", xmlWriter, elementWrapper.getName());
                        continue;
                    }
                    case 2: {
                        ((ShapeAnimationEffect) elementWrapper.getElement()).writeXml("presentation", xmlWriter, elementWrapper.getName());
                        continue;
                    }
                    case 3: {
                        ((AnimationSoundElement) elementWrapper.getElement()).writeXml("presentation", xmlWriter, elementWrapper.getName());
                        continue;
                    }
                    case 4: {
                        ((DimElement) elementWrapper.getElement()).writeXml("presentation", xmlWriter, elementWrapper.getName());
                        continue;
                    }
                    case 5: {
                        ((ShapeTransitionElement) elementWrapper.getElement()).writeXml("presentation", xmlWriter, elementWrapper.getName());
                        continue;
                    }
                }
            }
        }
        finally {
            // Runs even if a child's writeXml throws; the iterator is disposed only when it
            // implements Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }
    
    /**
     * Creates a default-constructed element for name, appends it to items and returns the wrapper,
     * so the caller fills in a child that is already part of the group. Example: dim gives a
     * wrapper named dim holding a new DimElement at the end of the list.
     */
    private ElementWrapper createItem(final String name) {
        ElementWrapper elementWrapper;
        switch (AnimationGroup.animationAttribute.getIndex(name)) {
            case 0: {
                elementWrapper = new ElementWrapper("show-shape", new ShowShapeElement());
                break;
            }
            case 1: {
                elementWrapper = new ElementWrapper("show-text", new SlideTransition());
                break;
            }
            case 2: {
                elementWrapper = new ElementWrapper("hide-shape", new ShapeAnimationEffect());
                break;
            }
            case 3: {
                elementWrapper = new ElementWrapper("hide-text", new AnimationSoundElement());
                break;
            }
            case 4: {
                elementWrapper = new ElementWrapper("dim", new DimElement());
                break;
            }
            case 5: {
                elementWrapper = new ElementWrapper("play", new ShapeTransitionElement());
                break;
            }
            default: {
                // Names outside the table throw BaseException with the name appended to the
                // message, and nothing is added to items.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }
        this.items.addItem(elementWrapper);
        return elementWrapper;
    }
    
    private static final NameTable animationAttribute;
    
    static {
        // Order matters: each name's position is the case number used by readXml, writeXml and
        // createItem, so all three switches must change together with this table.
        animationAttribute = new NameTable("show-shape", "show-text", "hide-shape", "hide-text", "dim", "play");
    }
}
