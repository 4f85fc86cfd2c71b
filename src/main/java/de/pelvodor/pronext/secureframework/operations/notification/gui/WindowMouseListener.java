package de.pelvodor.pronext.secureframework.operations.notification.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Starts and ends a drag of the window on the header.
 */
public class WindowMouseListener extends MouseAdapter {

    private final WindowMouseMotionListener motionListener;

    public WindowMouseListener(final WindowMouseMotionListener motionListener) {
        this.motionListener = motionListener;
    }

    @Override
    public void mousePressed(final MouseEvent e) {
        motionListener.setDragStart(e.getPoint());
    }

    @Override
    public void mouseReleased(final MouseEvent e) {
        motionListener.setDragStart(null);
    }
}
