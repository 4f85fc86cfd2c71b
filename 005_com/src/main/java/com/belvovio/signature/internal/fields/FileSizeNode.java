/*
 * Reports the size of the document's original file as an integer: in bytes by default, or scaled
 * by the \m or \k switch. computeFileSize probes the file named by the original file name and is
 * shared by findResultObject and the static factory. switchTypeOf treats \k and \m alike as type 1
 * and any other switch as 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.FileProbe;
import com.belvovio.signature.internal.pdf.MathHelper;

public class FileSizeNode extends FieldBase implements SwitchResolver
{
    static Factory factory;
    private static final ElementNameTable keywords;
    
    public FileSizeNode() {
        super();
    }
    
    @Override
    final FieldAction findResultObject() {
        final WordDocument fileSizeDoc = this.getFieldStart().getMainDocument();
        final IntValue fileSize = computeFileSize(fileSizeDoc, this.getState());
        return new ValueFieldAction(this, fileSize);
    }
    
    private static IntValue computeFileSize(final WordDocument doc, final NameLookup style) {
        int docSize = 0;
        final String originalFileName = doc.getOriginalFileName();
        // A null original file name skips the probe, so the result is 0.
        if (originalFileName != null) {
            try {
                final FileProbe probe = new FileProbe(originalFileName);
                docSize = (int)probe.getLength();
                // \m is checked first and wins when both switches are present. Each switch divides
                // by its factor and rounds with MathHelper.roundToInt, so for 1,234,567 bytes \k
                // rounds 1234.567.
                if (style.containsName("\\m")) {
                    docSize = MathHelper.roundToInt(docSize / 1000000.0);
                }
                else if (style.containsName("\\k")) {
                    docSize = MathHelper.roundToInt(docSize / 1000.0);
                }
            }
            catch (final Exception ex) {
                // an unreadable file keeps the size reported so far
            }
        }
        return new IntValue(docSize);
    }
    
    @Override
    @Deprecated
    public int getSwitchType(final String switchString) {
        return switchTypeOf(switchString);
    }
    
    static int switchTypeOf(final String switchString) {
        switch (FileSizeNode.keywords.indexOf(switchString)) {
            case 0:
            case 1: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }
    
    static {
        // The factory and the keyword table are each created once, when the class loads.
        FileSizeNode.factory = new FileSizeFactory();
        keywords = new ElementNameTable("\\k", "\\m");
    }
    
    static final class FileSizeFactory implements Factory
    {
        private FileSizeFactory() {
        }
        
        @Override
        public final ValueNode create(final WordDocument parent, final NameLookup style) {
            return computeFileSize(parent, style);
        }
    }
}
