package de.dalrefen.vii.doctype;

import de.dalrefen.vii.Controller;

import java.io.File;
import java.util.List;

/**
 * Names the files that may hold the content of a detached signature.
 */
public interface ContentAttachingController extends Controller {

    /**
     * @return the candidates, the likeliest first; empty if there are none
     */
    List<File> getContentFileCandidates(File signatureFile);
}
