/*
 * Holds one range reference and nine flags read from an element's attributes, and writes them back
 * as attributes of an empty element. readAttributes parses every known attribute and returns the
 * reader to the element. readXml then skips all child elements up to the matching end tag, since
 * its lookup has no case for children. initDefaults clears the nine flags, and writeXml writes a
 * flag only when it is true, so any flag written is "1"; sqref is written on every call.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class IgnoredErrorElement extends ElementBase {
    
    /**
     * Raw attribute text, kept without parsing; initDefaults does not set it.
     */
    private String sqref;
    /**
     * This and the eight flags below default to false and are set only from attributes of the same
     * name.
     */
    private boolean evalError;
    private boolean twoDigitTextYear;
    private boolean numberStoredAsText;
    private boolean formula;
    private boolean formulaRange;
    private boolean unlockedFormula;
    private boolean emptyCellReference;
    private boolean listDataValidation;
    private boolean calculatedColumn;
    
    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
        boolean audit = false;
        // node type 1 is an element start, 15 an element end
        while ((audit && !reader.isEof()) || reader.read()) {
            audit = false;
            if (reader.getNodeType() == 1) {
                // No case but default, so each child element is skipped, even one whose name
                // matches an attribute name.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    
                    default:
                        // skip() leaves the reader on the following node; audit makes the next
                        // loop test examine that node instead of reading past it.
                        reader.skip();
                        audit = true;
                        break;
                }
            } else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
                break;
        }
    }
    
    /**
     * The order here gives the case numbers used by both switches in readAttributes: 0 is sqref,
     * and 1 to 9 are the flags in field order.
     */
    private static final NameTable attributeNames = new NameTable(
            "sqref",
            "evalError",
            "twoDigitTextYear",
            "numberStoredAsText",
            "formula",
            "formulaRange",
            "unlockedFormula",
            "emptyCellReference",
            "listDataValidation",
            "calculatedColumn"
    );
    
    private void readAttributes(XmlReader reader) {
        // Each attribute is looked up by getName(); if that finds no entry, by the name from
        // resolveQualifiedName; if neither matches, the attribute is ignored.
        while (reader.moveToNextAttribute()) {
            // xmlns-prefixed attributes declare namespaces and are not values of this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            
            boolean audit = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    sqref = reader.getValue();
                    break;
                
                case 1:
                    evalError = XmlConvert.toBoolean(reader.getValue());
                    break;
                
                case 2:
                    twoDigitTextYear = XmlConvert.toBoolean(reader.getValue());
                    break;
                
                case 3:
                    numberStoredAsText = XmlConvert.toBoolean(reader.getValue());
                    break;
                
                case 4:
                    formula = XmlConvert.toBoolean(reader.getValue());
                    break;
                
                case 5:
                    formulaRange = XmlConvert.toBoolean(reader.getValue());
                    break;
                
                case 6:
                    unlockedFormula = XmlConvert.toBoolean(reader.getValue());
                    break;
                
                case 7:
                    emptyCellReference = XmlConvert.toBoolean(reader.getValue());
                    break;
                
                case 8:
                    listDataValidation = XmlConvert.toBoolean(reader.getValue());
                    break;
                
                case 9:
                    calculatedColumn = XmlConvert.toBoolean(reader.getValue());
                    break;
                
                default:
                    audit = false;
                    break;
            }
            
            // Reached only when the first lookup returned an index outside 0 to 9.
            if (!audit) {
                switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        sqref = reader.getValue();
                        break;
                    
                    case 1:
                        evalError = XmlConvert.toBoolean(reader.getValue());
                        break;
                    
                    case 2:
                        twoDigitTextYear = XmlConvert.toBoolean(reader.getValue());
                        break;
                    
                    case 3:
                        numberStoredAsText = XmlConvert.toBoolean(reader.getValue());
                        break;
                    
                    case 4:
                        formula = XmlConvert.toBoolean(reader.getValue());
                        break;
                    
                    case 5:
                        formulaRange = XmlConvert.toBoolean(reader.getValue());
                        break;
                    
                    case 6:
                        unlockedFormula = XmlConvert.toBoolean(reader.getValue());
                        break;
                    
                    case 7:
                        emptyCellReference = XmlConvert.toBoolean(reader.getValue());
                        break;
                    
                    case 8:
                        listDataValidation = XmlConvert.toBoolean(reader.getValue());
                        break;
                    
                    case 9:
                        calculatedColumn = XmlConvert.toBoolean(reader.getValue());
                        break;
                    
                }
            }
        }
        // Moves back from the last attribute to the element, so readXml's isEmptyElement check and
        // later read() start from the element.
        reader.moveToElement();
    }
    
    /**
     * Empty abstract delegate types; IgnoredErrorsElement keeps instances of both.
     */
    public abstract static class AddIgnoredErrorHandler extends Delegate {
        
    }
    
    public abstract static class AppendIgnoredErrorHandler extends Delegate {
        
    }
    
    public IgnoredErrorElement(XmlReader reader) {
        readFrom(reader);
    }
    
    public IgnoredErrorElement() {
        resetState();
    }
    
    /**
     * Only the nine flags are reset here; sqref is not touched.
     */
    @Override
    protected void initDefaults() {
        evalError = false;
        twoDigitTextYear = false;
        numberStoredAsText = false;
        formula = false;
        formulaRange = false;
        unlockedFormula = false;
        emptyCellReference = false;
        listDataValidation = false;
        calculatedColumn = false;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void initCustom() {
    }
    
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String tagName) {
        // Attributes are written in table order. A flag appears only when true, matching its false
        // default, so reading a flag given as "0" and writing back leaves that attribute out.
        writer.writeStartElement(nsPrefix, tagName, null);
        
        writer.writeAttributeString("sqref", sqref);
        // Inside each guard the flag is true, so every ternary in this method yields "1".
        if (evalError)
            writer.writeAttributeString("evalError", evalError ? "1" : "0");
        if (twoDigitTextYear)
            writer.writeAttributeString("twoDigitTextYear", twoDigitTextYear ? "1" : "0");
        if (numberStoredAsText)
            writer.writeAttributeString("numberStoredAsText", numberStoredAsText ? "1" : "0");
        if (formula)
            writer.writeAttributeString("formula", formula ? "1" : "0");
        if (formulaRange)
            writer.writeAttributeString("formulaRange", formulaRange ? "1" : "0");
        if (unlockedFormula)
            writer.writeAttributeString("unlockedFormula", unlockedFormula ? "1" : "0");
        if (emptyCellReference)
            writer.writeAttributeString("emptyCellReference", emptyCellReference ? "1" : "0");
        if (listDataValidation)
            writer.writeAttributeString("listDataValidation", listDataValidation ? "1" : "0");
        if (calculatedColumn)
            writer.writeAttributeString("calculatedColumn", calculatedColumn ? "1" : "0");
        writer.writeEndElement();
    }
    
}
