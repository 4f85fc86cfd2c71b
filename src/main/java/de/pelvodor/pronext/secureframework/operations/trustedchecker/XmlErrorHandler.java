/*
 * Collects every SAX warning, error and fatal error as a message string prefixed with its
 * severity, in the order the parser reports them. No callback throws, so reporting a problem never
 * aborts parsing by itself.
 */
package de.pelvodor.pronext.secureframework.operations.trustedchecker;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XmlErrorHandler implements ErrorHandler{
    private List<String> validationErrors = new ArrayList<>();
    
    @Override
    public void warning(SAXParseException exception) throws SAXException{
        validationErrors.add("warn: " + exception.getMessage());
    }
    @Override
    public void error(SAXParseException exception) throws SAXException{
        validationErrors.add("error: " + exception.getMessage());        
    }
    @Override
    public void fatalError(SAXParseException exception) throws SAXException{
        validationErrors.add("fatal: " + exception.getMessage());        
    }
    
    /**
     * Returns the live list, not a copy.
     */
    public List<String> getValidationErrors(){
        return validationErrors;
    }
}
