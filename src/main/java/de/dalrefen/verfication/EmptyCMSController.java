/*
 * Controller that turns everything down: it offers no content files for signatures, opens no
 * nested files and validates no certificates.
 */
package de.dalrefen.verfication;

import de.dalrefen.vii.VIIController;
import de.dalrefen.vii.doctype.VIICertEntry;
import de.dalrefen.vii.doctype.VIIDocumentEntry;
import de.dalrefen.vii.doctype.cms.CMSController;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class EmptyCMSController implements VIIController, CMSController {

    @Override
    public List<File> getContentFileCandidates(File signatureFile) {
        return Collections.emptyList();
    }

    @Override
    public boolean isProcessingDesiredFor(File innerStructureContentFile, VIIDocumentEntry parentEntry) {
        return false;
    }

    @Override
    public boolean isValidationDesired(VIICertEntry certificateEntry) {
        return false;
    }

}
