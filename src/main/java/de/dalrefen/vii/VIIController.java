package de.dalrefen.vii;

import de.dalrefen.vii.doctype.VIICertEntry;

/**
 * The controller of a whole verification.
 */
public interface VIIController extends Controller {

    /**
     * @return whether the certificate is to be checked online
     */
    boolean isValidationDesired(VIICertEntry certificateEntry);
}
