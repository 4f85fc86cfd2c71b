package de.dalrefen.vii.doctype;

import java.util.Date;

/**
 * A certificate entry that names the time it is to be validated at.
 */
public interface VIIValidationTimeProvider {

    Date getValidationTime();
}
