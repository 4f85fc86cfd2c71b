/*
 * Describes where an item sits as a page and a top y coordinate, and turns that into an XYZ
 * destination on that page for links and outline entries.
 */
package de.pelvodor.commons.pdf.component.decorators;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageXYZDestination;

/**
 * Provides link destination.
 */
public interface LocatedItem {

    PDPage getPage();

    int getTopY();

    default PDPageXYZDestination location() {
        final PDPageXYZDestination location = new PDPageXYZDestination();
        location.setPage(getPage());
        location.setTop(getTopY());

        return location;
    }
}
