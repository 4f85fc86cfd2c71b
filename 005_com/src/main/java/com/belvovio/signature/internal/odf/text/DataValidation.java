/*
 * Reads and writes one data-validation element. Its settings arrive as attributes: type, error
 * style, input mode, operator, four flags, message texts and the cell references. Its two formulas
 * arrive as child elements. readXml first saves the element's name, then lets parseAttributes map
 * each attribute to a field by its index in attributeNames. It then walks the child nodes up to
 * the matching end tag, collecting formula text and skipping anything else. setDefaults supplies
 * the values that writeXml treats as absent, so an attribute still equal to its default is left
 * out on output.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * Data Validation
 * 
 */
public class DataValidation extends ElementBase 
{
    
    /**
     * Data Validation Type
     * 
     */
    private int type;
    
    /**
     * Error Style
     * 
     */
    private int errorStyle;
    
    /**
     * IME Mode
     * 
     */
    private int imeMode;
    
    /**
     * Operator
     * 
     */
    private int operator;
    
    /**
     * Allow Blank
     * 
     */
    private boolean allowBlank;
    
    /**
     * Show Drop Down
     * 
     */
    private boolean showDropDown;
    
    /**
     * Show Input Message 
     * 
     */
    private boolean showInputMessage;
    
    /**
     * Show Error Message 
     * 
     */
    private boolean showErrorMessage;
    
    /**
     * Error Title 
     * 
     */
    private String errorTitle;
    
    /**
     * Error 
     * 
     */
    private String error;
    
    /**
     * Prompt Title 
     * 
     */
    private String promptTitle;
    
    /**
     * Prompt 
     * 
     */
    private String prompt;
    
    /**
     * Sequence of References 
     * 
     */
    private String sqref;
    
    /**
     * First Formula 
     * 
     */
    private String formula1;
    
    /**
     * Second Formula 
     * 
     */
    private String formula2;
    
    /**
     * These hold the int codes that each parse method returns for the given names. setDefaults
     * assigns them, and writeXml compares against them to decide whether to emit an attribute; an
     * operator still equal to the "between" code writes no operator attribute.
     */
    public static final int defaultType = DataValidationType.parse("none");
    public static final int defaultErrorStyle = ErrorSeverity.parse("stop");
    public static final int defaultImeMode = ImeMode.parse("noControl");
    public static final int defaultOperator = RangeOperator.parse("between");
    
    /**
     * Positions matter. Indexes 0 and 1 are the child elements formula1 and formula2, matched in
     * readXml. Indexes 2 through 14 are the attributes matched in parseAttributes. Reordering the
     * names shifts every case label in both methods.
     */
    private static final NameTable attributeNames = new NameTable("formula1", "formula2", "type", "errorStyle", "imeMode", "operator", "allowBlank", "showDropDown", "showInputMessage", "showErrorMessage", "errorTitle", "error", "promptTitle", "prompt", "sqref");
    
    @Override
    protected void readXml(XmlReader reader) {
        // The name is taken before parseAttributes moves the reader onto the attributes, so the
        // loop below can recognise this element's own end tag.
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        
        // A self-closing element has no children and no end tag, so returning here keeps the loop
        // from reading past the element.
        if (reader.isEmptyElement()) {
            return;
        }
        
        // skip is set after reader.skip(), which already leaves the reader on the following node.
        // The loop condition then only tests isEof and does not call read(), so that node is
        // examined instead of being stepped over. Otherwise read() advances, and the loop ends
        // when the input runs out.
        boolean skip = false;
        while (skip && !reader.isEof() || reader.read()) {
            skip = false;
            // node type 15 marks the end tag of an element
            if (reader.getNodeType() == 15 && StringUtils.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
            
            switch (reader.getNodeType()) 
            {
                // Node type 1 is an element start tag. Text, whitespace and other node kinds fall
                // through the outer switch and are ignored.
                case 1:
                    {
                        switch (attributeNames.indexOf(reader.getLocalName())) 
                        {
                            case 0:
                                {
                                    // The formula text is accumulated. readString gives the first
                                    // piece; unless the element is self-closing, further pieces
                                    // are appended until the reader stands on an end tag.
                                    formula1 = reader.readString();
                                    if (reader.isEmptyElement()) {
                                        break;
                                    }
                                    
                                    while (reader.getNodeType() != 15) {
                                        reader.read();
                                        formula1 = StringUtils.concat(formula1, reader.readString());
                                    }
                                    
                                    break;
                                }
                            
                            case 1:
                                {
                                    // Same accumulation as formula1, for the second formula.
                                    formula2 = reader.readString();
                                    if (reader.isEmptyElement()) {
                                        break;
                                    }
                                    
                                    while (reader.getNodeType() != 15) {
                                        reader.read();
                                        formula2 = StringUtils.concat(formula2, reader.readString());
                                    }
                                    
                                    break;
                                }
                            
                            default:
                                {
                                    // Any child element other than the two formulas is skipped
                                    // together with its subtree.
                                    reader.skip();
                                    skip = true;
                                    break;
                                }
                            
                        }
                        
                        break;
                    }
                
            }
        }
    }
    
    /**
     * Declarations with the xmlns prefix are passed over. Each other attribute is matched by index
     * against attributeNames and stored in its field; enum values are converted by their parse
     * methods and flags by XmlConvert.toBoolean.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            
            // found records whether the full attribute name hit one of indexes 2 to 14. Only on a
            // miss is the name from getLocalAttributeName tried in the second switch, which
            // assigns the same fields. A name missing from both lookups is ignored.
            boolean found = true;
            switch (attributeNames.indexOf(reader.getName())) 
            {
                case 2:
                {
                    this.type = DataValidationType.parse(reader.getValue());
                    break;
                }
                
                case 3:
                {
                    this.errorStyle = ErrorSeverity.parse(reader.getValue());
                    break;
                }
                
                case 4:
                {
                    this.imeMode = ImeMode.parse(reader.getValue());
                    break;
                }
                
                case 5:
                {
                    this.operator = RangeOperator.parse(reader.getValue());
                    break;
                }
                
                case 6:
                {
                    this.allowBlank = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                
                case 7:
                {
                    this.showDropDown = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                
                case 8:
                {
                    this.showInputMessage = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                
                case 9:
                {
                    this.showErrorMessage = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                
                case 10:
                {
                    this.errorTitle = reader.getValue();
                    break;
                }
                
                case 11:
                {
                    this.error = reader.getValue();
                    break;
                }
                
                case 12:
                {
                    this.promptTitle = reader.getValue();
                    break;
                }
                
                case 13:
                {
                    this.prompt = reader.getValue();
                    break;
                }
                
                case 14:
                {
                    this.sqref = reader.getValue();
                    break;
                }
                
                default:
                {
                    found = false;
                    break;
                }
                
            }
            
            if (!found) {
                switch (attributeNames.indexOf(getLocalAttributeName(reader))) 
                {
                    case 2:
                    {
                        this.type = DataValidationType.parse(reader.getValue());
                        break;
                    }
                    
                    case 3:
                    {
                        this.errorStyle = ErrorSeverity.parse(reader.getValue());
                        break;
                    }
                    
                    case 4:
                    {
                        this.imeMode = ImeMode.parse(reader.getValue());
                        break;
                    }
                    
                    case 5:
                    {
                        this.operator = RangeOperator.parse(reader.getValue());
                        break;
                    }
                    
                    case 6:
                    {
                        this.allowBlank = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    
                    case 7:
                    {
                        this.showDropDown = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    
                    case 8:
                    {
                        this.showInputMessage = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    
                    case 9:
                    {
                        this.showErrorMessage = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    
                    case 10:
                    {
                        this.errorTitle = reader.getValue();
                        break;
                    }
                    
                    case 11:
                    {
                        this.error = reader.getValue();
                        break;
                    }
                    
                    case 12:
                    {
                        this.promptTitle = reader.getValue();
                        break;
                    }
                    
                    case 13:
                    {
                        this.prompt = reader.getValue();
                        break;
                    }
                    
                    case 14:
                    {
                        this.sqref = reader.getValue();
                        break;
                    }
                    
                    default:
                        break;
                }
            }
        }
        
        // The reader is returned from the last attribute to the element node. readXml calls
        // isEmptyElement next, and that call must refer to the element itself.
        reader.moveToElement();
    }
    
    /**
     * Empty delegate types for this element; they carry only what the Delegate base provides.
     */
    public abstract static class AddDataValidationDelegate extends Delegate  
    {
    
    }
    
    public abstract static class AppendDataValidationDelegate extends Delegate  
    {
    
    }
    
    /**
     * Builds the object from the element the reader currently stands on, through the base
     * readFrom.
     */
    public DataValidation(XmlReader reader) {
        readFrom(reader);
    }
    
    /**
     * Builds an object holding default values, through the base resetState.
     */
    public DataValidation() {
        resetState();
    }
    
    /**
     * The message texts, sqref and the formulas are not assigned here. They stay null unless read,
     * and writeXml omits the null texts and formulas.
     */
    @Override
    protected void setDefaults() {
        this.type = defaultType;
        this.errorStyle = defaultErrorStyle;
        this.imeMode = defaultImeMode;
        this.operator = defaultOperator;
        this.allowBlank = false;
        this.showDropDown = false;
        this.showInputMessage = false;
        this.showErrorMessage = false;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void afterInit() {
    }
    
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String rootName) {
        writer.writeStartElement(nsPrefix, rootName, null);
        // Each enum attribute is written by name only when it differs from its default. A
        // parsed-and-written element therefore carries only its non-default settings.
        if (this.type != defaultType) {
            writer.writeAttributeString("type", DataValidationType.nameOf(this.type));
        }
        
        if (this.errorStyle != defaultErrorStyle) {
            writer.writeAttributeString("errorStyle", ErrorSeverity.nameOf(this.errorStyle));
        }
        
        if (this.imeMode != defaultImeMode) {
            writer.writeAttributeString("imeMode", ImeMode.nameOf(this.imeMode));
        }
        
        if (this.operator != defaultOperator) {
            writer.writeAttributeString("operator", RangeOperator.nameOf(this.operator));
        }
        
        // Flags are written only when true, so the value written is always "1"; false is left
        // implied.
        if (this.allowBlank) {
            writer.writeAttributeString("allowBlank", this.allowBlank ? "1" : "0");
        }
        
        if (this.showDropDown) {
            writer.writeAttributeString("showDropDown", this.showDropDown ? "1" : "0");
        }
        
        if (this.showInputMessage) {
            writer.writeAttributeString("showInputMessage", this.showInputMessage ? "1" : "0");
        }
        
        if (this.showErrorMessage) {
            writer.writeAttributeString("showErrorMessage", this.showErrorMessage ? "1" : "0");
        }
        
        // Each of the four message texts is written only when it is non-null.
        if (this.errorTitle != null) {
            writer.writeAttributeString("errorTitle", this.errorTitle);
        }
        
        if (this.error != null) {
            writer.writeAttributeString("error", this.error);
        }
        
        if (this.promptTitle != null) {
            writer.writeAttributeString("promptTitle", this.promptTitle);
        }
        
        if (this.prompt != null) {
            writer.writeAttributeString("prompt", this.prompt);
        }
        
        // sqref is written without a null check, unlike the other text attributes.
        writer.writeAttributeString("sqref", this.sqref);
        if (this.formula1 != null) {
            // Formulas are written as child elements with the fixed "ssml" prefix, not the
            // nsPrefix passed in for this element.
            writeText("ssml", writer, "formula1", this.formula1, true);
        }
        
        if (this.formula2 != null) {
            writeText("ssml", writer, "formula2", this.formula2, true);
        }
        
        writer.writeEndElement();
    }
    
}
