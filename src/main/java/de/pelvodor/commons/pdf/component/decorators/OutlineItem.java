package de.pelvodor.commons.pdf.component.decorators;

/**
 * Outline item title and level.
 */
public interface OutlineItem extends LocatedItem {

    String getTitle();

    /**
     * Depth below the document outline, where ROOT is level 0.
     */
    OutlineLevel getLevel();
}
