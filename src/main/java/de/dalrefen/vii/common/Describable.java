package de.dalrefen.vii.common;

import java.util.List;

/**
 * An entry that describes itself for a report.
 */
public interface Describable {

    Description getDocumentDescription();

    List<Description> getDescriptions();
}
