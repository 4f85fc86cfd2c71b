/*
 * Produces a document's file name as a field value, either as the full path or as only its name
 * part. resolveFileName takes the first non-empty value among the font defaults' file name, the
 * original file name and the fallback name. It keeps the path only when the field state contains
 * \p. findResultObject and the static factory both call it, and switchTypeOf maps \p to type 1 and
 * anything else to 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.StringChecks;

public class FileNameNode extends FieldBase implements SwitchResolver
{
    static Factory factory;
    private static final ElementNameTable keywords;
    
    public FileNameNode() {
        super();
    }
    
    @Override
    final FieldAction findResultObject() throws Exception {
        final WordDocument fileNameDoc = this.getFieldStart().getMainDocument();
        final String fileName = resolveFileName(fileNameDoc, this.getState());
        return new ValueFieldAction(this, fileName);
    }
    
    private static String resolveFileName(final WordDocument doc, final NameLookup style) throws Exception {
        String s = doc.getFontDefaults().getFileName();
        if (!StringChecks.hasChars(s)) {
            s = doc.getOriginalFileName();
        }
        // If all three sources are empty, the last value is returned unchanged without any path
        // handling.
        if (!StringChecks.hasChars(s)) {
            s = doc.getFallbackFileName();
        }
        // Without the \p switch only the name part of the path is kept
        if (StringChecks.hasChars(s) && !style.containsName("\\p")) {
            s = PathUtils.getFileName(s);
        }
        return s;
    }
    
    @Override
    @Deprecated
    public int getSwitchType(final String switchString) {
        return switchTypeOf(switchString);
    }
    
    static int switchTypeOf(final String switchString) {
        switch (FileNameNode.keywords.indexOf(switchString)) {
            case 0: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }
    
    static {
        // The factory and the keyword table are each created once, when the class loads.
        FileNameNode.factory = new FileNameFactory();
        keywords = new ElementNameTable("\\p");
    }
    
    static final class FileNameFactory implements Factory
    {
        private FileNameFactory() {
        }
        
        @Override
        public final ValueNode create(final WordDocument parent, final NameLookup style) throws Exception {
            // The factory returns the name as a StringOperand value node instead of a field
            // action.
            return new StringOperand(resolveFileName(parent, style));
        }
    }
}
