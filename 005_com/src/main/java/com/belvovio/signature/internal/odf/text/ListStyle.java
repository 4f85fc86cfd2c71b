/*
 * Models a list style. readXml reads the style name, display name and consecutive-numbering flag
 * from attributes, then wraps each list-level-style-number, -bullet or -image child in an
 * ElementWrapper that pairs the child's name with a ListLevelStyleNumber, ListLevelStyleElement or
 * EffectFormat, and adds it to levelStyles as it is read. writeXml writes the attributes, then
 * walks the wrappers and uses each name to choose the cast. New levels come from addLevelStyle,
 * reached through the delegate from getAddLevelStylesDelegate; both paths add to the list that
 * resetState creates.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class ListStyle extends ElementBase {
    private String styleName;
    private String displayName;
    /**
     * Written only when true, so false is the default and never appears in output.
     */
    private boolean consecutiveNumbering;
    /**
     * Holds level styles of all three kinds in one list; the name in each wrapper decides how
     * writeXml casts its value.
     */
    private GenericList<ElementWrapper> levelStyles;
    
    private ElementWrapper.ElementFactory addLevelStylesDelegate;
    
    public ListStyle(XmlReader reader) {
        readFrom(reader);
    }
    
    public ListStyle() {
        initialize(); 
    }
    
    @Override
    protected void readXml(XmlReader reader) {
        // Saved before attributes are read so that the loop ends at this element's own end tag,
        // not at a child's.
        final String elementName = reader.getLocalName();
        
        readAttributes(reader);
        
        // An empty element has no level children, so the method returns at once.
        if (reader.isEmptyElement())
            return;
        
        // After a skip the reader already stands on the next node.
        boolean readDone = false;
        
        // When readDone follows a skip, the current node is handled without calling read;
        // otherwise read advances, and a false result ends the loop.
        while (readDone && !reader.isEndOfData() || reader.read()) {
            readDone = false;
            
            // Node type 15 is an end element.
            if (reader.getNodeType() == 15 
                && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                break;
            }
            
            // Node type 1 is an element.
            if (reader.getNodeType() != 1)
                continue;
            
            // Indices 0 to 2 are the level element names; indices 3 to 5 are attribute names, and
            // a child with such a name goes to default like any unknown element.
            switch (LEVEL_ELEMENTS.indexOf(reader.getLocalName())) {
            case 0: {  
                    // ListLevelStyleNumber and EffectFormat stop on their own end tag, so the next
                    // read in this loop moves past it.
                    ListLevelStyleNumber value = new ListLevelStyleNumber(reader);
                    
                    this.levelStyles.addItem(new ElementWrapper(
                            "list-level-style-number", 
                            value));
                }
                
                continue;
            case 1: {  
                    ListLevelStyleElement value = new ListLevelStyleElement(reader);
                    
                    this.levelStyles.addItem(new ElementWrapper(
                            "list-level-style-bullet", 
                            value));
                }
                
                continue;
            case 2: {  
                    EffectFormat value = new EffectFormat(reader);
                    
                    this.levelStyles.addItem(new ElementWrapper(
                            "list-level-style-image", 
                            value));
                }
                
                continue;
            default:
                // skip consumes the unknown subtree, and readDone keeps the loop from reading past
                // the node it lands on.
                reader.skip();
                readDone = true;
                continue;
            }
        }
    }
    
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over.
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            
            boolean readDone = true;
            
            // The keys are prefixed names such as style:name, so the local name seldom matches; on
            // a miss, the name from resolveQualifiedName is tried against the same cases.
            switch (LEVEL_ELEMENTS.indexOf(reader.getAttributeLocalName())) {
            case 3:  
                this.styleName = reader.getAttributeValue();
                break;
            case 4: 
                this.displayName = reader.getAttributeValue();
                break;
            case 5: 
                // The text goes through XmlConvert.toBoolean; a true value makes writeXml write
                // the attribute back.
                this.consecutiveNumbering = XmlConvert.toBoolean(reader.getAttributeValue());
                break;
            default:
                readDone = false;
                break;
            }
            
            if (readDone)
                continue;
            
            switch (LEVEL_ELEMENTS.indexOf(resolveQualifiedName(reader))) {
            case 3:  
                this.styleName = reader.getAttributeValue();
                break;
            case 4: 
                this.displayName = reader.getAttributeValue();
                break;
            case 5: 
                this.consecutiveNumbering = XmlConvert.toBoolean(reader.getAttributeValue());
                break;
            }
        }
        
        // Returns the reader to the element node, which the empty-element check and the child loop
        // in readXml need.
        reader.moveToElement();
    }
    
    @Override
    protected void resetState() {
        // levelStyles is created here, so readXml and addLevelStyle, which both add to it, depend
        // on resetState having run first.
        this.consecutiveNumbering = false;
        this.levelStyles = new GenericList<ElementWrapper>();
    }
    
    @Override
    protected void resetDelegates() {
        // The factory delegate builds a level by name through addLevelStyle.
        this.addLevelStylesDelegate = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                // A fixed identifier string; no code shown here reads it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser"
                            + ".odftext_CT_ListStyleElementData"
                            + ".AddLevelStylesInternal"
                            + "("
                            + "System.String"
                            + ")";
            }
            
            @Override
            public ElementWrapper createPosition(String name) {
                return addLevelStyle(name);
            }
        };
    }
    
    @Override
    protected void resetSubelements() {
    }
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        
        // style:name is written without a null check, unlike the optional attributes that follow.
        writer.writeAttributeString("style:name", this.styleName);
        
        if (this.displayName != null)
            writer.writeAttributeString("style:display-name", 
                    this.displayName);
        
        if (this.consecutiveNumbering)
            writer.writeAttributeString(
                    "text:consecutive-numbering", 
                    this.consecutiveNumbering ? "true" : "false");
        
        // The wrappers are written in the order the iterator returns them, each with the text
        // prefix and its stored name.
        Iterator iterator = this.levelStyles.getIterator();
        try {
            while (iterator.hasNext()) {
                ElementWrapper element = (ElementWrapper) iterator.next();
                
                // A wrapper whose name is none of the three level names produces no output.
                switch (LEVEL_ELEMENTS.indexOf(element.getName())) {
                case 0: 
                    ((ListLevelStyleNumber) element.getValue()).writeXml(
                            "text", writer, element.getName());
                    break;
                case 1: 
                    ((ListLevelStyleElement) element.getValue()).writeXml(
                            "text", writer, element.getName());
                    break;
                case 2: 
                    ((EffectFormat) element.getValue()).writeXml(
                            "text", writer, element.getName());
                    break;
                }
            }
        } finally {
            // Disposing in finally releases a disposable iterator even when a child's writeXml
            // throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        
        writer.writeEndElement();
    }
    
    public final ElementWrapper.ElementFactory getAddLevelStylesDelegate() {
        return this.addLevelStylesDelegate;
    }
    
    /**
     * For example, "list-level-style-bullet" maps to index 1, so a new ListLevelStyleElement is
     * wrapped, added to levelStyles, and returned for the caller to fill in.
     */
    private ElementWrapper addLevelStyle(String name) {
        ElementWrapper element;
        
        // Any name other than indices 0 to 2, including the attribute names at 3 to 5, throws
        // BaseException; the number of levels that can be added has no limit.
        switch (LEVEL_ELEMENTS.indexOf(name)) {
        case 0: 
            ListLevelStyleNumber value = new ListLevelStyleNumber();
            element = new ElementWrapper("list-level-style-number", value);
            break;
        case 1: 
            ListLevelStyleElement value2 = new ListLevelStyleElement();
            element = new ElementWrapper("list-level-style-bullet", value2);
            break;
        case 2: 
            EffectFormat value3 = new EffectFormat();
            element = new ElementWrapper("list-level-style-image", value3);
            break;
        default:
            throw new BaseException(StringUtils.concatAll("Wrong element: ", 
                                name));
        }
        
        this.levelStyles.addItem(element);
        return element;
    }
    
    public final String getStyleName() { return this.styleName; }
    
    public final void setStyleName(String value) {
        this.styleName = value;
    }
    
    /**
     * Returns the wrappers as an array, built with toArray from a zero-length template.
     */
    public final ElementWrapper[] getLevelStyles() {
        return this.levelStyles.toArray(new ElementWrapper[0]);
    }
    
    /**
     * Positions in this table drive every switch in the class: 0 to 2 are level element names and
     * 3 to 5 are attribute names, so reordering entries shifts every case.
     */
    private static final NameTable LEVEL_ELEMENTS = new NameTable(
            "list-level-style-number",              
            "list-level-style-bullet",              
            "list-level-style-image",               
            "style:name",                           
            "style:display-name",                   
            "text:consecutive-numbering");          
}
