/*
 * Handles del and ins children for a base element handler by passing them to the revision writer.
 * It also offers static entry points that hand oMath and oMathPara elements to InsDelWriter,
 * through a reader built by DocumentServices.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class InsDelElementHandler extends BaseElementHandler
{
    private RevisionWriter2 revisionWriter;
    private static final ElementNameTable INS_DEL_NAMES;
    
    InsDelElementHandler(final AbstractNodeWriter abstractNodeWriter, final ElementContext3 elementContext3, final ContentElementHandler2 contentElementHandler2, final RevisionWriter2 revisionWriter) {
        super(abstractNodeWriter, elementContext3, contentElementHandler2);
        this.revisionWriter = revisionWriter;
    }
    
    @Override
    protected final boolean handleElement(final String name, final Element2 element) throws Exception {
        // del passes true and ins passes false to readInsDelRange, and for either name the element
        // must be a RunProperties2. Any other name returns false, leaving the element to the
        // caller.
        switch (InsDelElementHandler.INS_DEL_NAMES.indexOf(name)) {
            case 0: {
                this.revisionWriter.readInsDelRange(this.getNodeWriter(), (RunProperties2)element, true);
                return true;
            }
            case 1: {
                this.revisionWriter.readInsDelRange(this.getNodeWriter(), (RunProperties2)element, false);
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Called for oMathPara by ContentElementHandler2; a fresh reader is created around the node
     * writer on each call.
     */
    static void processDel(final AbstractNodeWriter abstractNodeWriter) throws Exception {
        InsDelWriter.readMathParagraph(DocumentServices.createDigitalSignatureReader(abstractNodeWriter));
    }
    
    static void processIns(final AbstractNodeWriter abstractNodeWriter) throws Exception {
        InsDelWriter.readMath(DocumentServices.createDigitalSignatureReader(abstractNodeWriter));
    }
    
    static {
        INS_DEL_NAMES = new ElementNameTable(new String[] { "del", "ins" });
    }
}
