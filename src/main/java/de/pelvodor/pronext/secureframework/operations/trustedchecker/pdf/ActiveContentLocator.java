/*
 * Scans a PDF's object graph for action dictionaries of forbidden types. findActiveContent visits
 * every object returned by the COS document's getObjects, and findInCos and findInDict recurse
 * through nested arrays and dictionaries. Each dictionary whose /S name is one of the eight listed
 * types contributes a message. Messages are gathered in a set, so each forbidden type is reported
 * at most once.
 */
package de.pelvodor.pronext.secureframework.operations.trustedchecker.pdf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSDocument;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Helper class to validate that no active content exists in the PDF
 */
public class ActiveContentLocator{
	
	private static final List<COSName> FORBIDDEN_ACTION_TYPES;
    static{
        List<COSName> actionTypes = new ArrayList<>();
        actionTypes.add(COSName.getPDFName("Launch"));
        actionTypes.add(COSName.getPDFName("Hide"));
        actionTypes.add(COSName.getPDFName("Named"));
        actionTypes.add(COSName.getPDFName("ResetForm"));
        actionTypes.add(COSName.getPDFName("ImportData"));
        actionTypes.add(COSName.JAVA_SCRIPT);
        actionTypes.add(COSName.getPDFName("SetOCGState"));
        actionTypes.add(COSName.TRANS);
        FORBIDDEN_ACTION_TYPES = Collections.unmodifiableList(actionTypes);
    }
	
    /**
     * Traverse the document and all the dictionaries stored therein.
     * Check the /S entry of those dicts for the action - NOT /A (!)
     * @param document document to search
     * @return a message for each distinct forbidden action type found,
     * empty if none was found
     */
    public List<String> findActiveContent(PDDocument document){
        final COSDocument cosDocument = document.getDocument();
        final List<COSObject> objects = cosDocument.getObjects();
        // For example, three JavaScript actions anywhere in the file produce the single message
        // "detected active content: JavaScript". The order of the returned list is not defined.
        final Set<String> violations = new HashSet<>();
        for (COSObject o : objects){
            violations.addAll(findInCos(o.getObject()));
        }
        return new ArrayList<>(violations);
    }
    
    private List<String> findInCos(COSBase obj){
        if (obj instanceof COSDictionary){
            return findInDict((COSDictionary)obj);
        }
        if (obj instanceof COSArray){
            final COSArray array = (COSArray)obj;
            final List<String> violations = new ArrayList<>();
            for (COSBase element : array){
                violations.addAll(findInCos(element));
            }
            return violations;
        }
        // Names, numbers, strings and indirect references stop the descent. A referenced object is
        // still examined because the outer loop visits it as one of the document's objects, and
        // not following references keeps cyclic structures from recursing forever.
        return Collections.emptyList();
    }
    
    private List<String> findInDict(COSDictionary dict){
        final List<String> violations = new ArrayList<>();
        // getCOSName yields null when /S is missing or not a name, and the list holds no null, so
        // such a dictionary is only recursed into.
        final COSName actionType = dict.getCOSName(COSName.S);
        if (FORBIDDEN_ACTION_TYPES.contains(actionType)){
            violations.add("detected active content: "+actionType.getName());
        }
        for (Map.Entry<COSName, COSBase> entry : dict.entrySet()){
            violations.addAll(findInCos(entry.getValue()));
        }
        return violations;
    }
}
