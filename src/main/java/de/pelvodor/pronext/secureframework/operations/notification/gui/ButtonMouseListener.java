package de.pelvodor.pronext.secureframework.operations.notification.gui;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the hand cursor while the mouse is over a button.
 */
public class ButtonMouseListener extends MouseAdapter {

    @Override
    public void mouseEntered(final MouseEvent e) {
        e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    @Override
    public void mouseExited(final MouseEvent e) {
        e.getComponent().setCursor(Cursor.getDefaultCursor());
    }
}
