package de.dalrefen.vii.doctype;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the content of a detached signature among the documents beside it: the one named like the
 * signature without its extension.
 */
public class ContextContentAttachingController implements ContentAttachingController {

    private final List<VIIDocumentEntry> siblings;

    public ContextContentAttachingController(List<VIIDocumentEntry> siblings) {
        this.siblings = siblings;
    }

    @Override
    public List<File> getContentFileCandidates(File signatureFile) {
        String name = signatureFile.getName();
        String contentName = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
        List<File> candidates = new ArrayList<>();
        for (VIIDocumentEntry e : siblings) {
            File f = e.getCachedFile();
            if (f == null || f.equals(signatureFile)) {
                continue;
            }
            if (contentName.equals(e.getFilename())) {
                candidates.add(f);
            }
        }
        return candidates;
    }
}
