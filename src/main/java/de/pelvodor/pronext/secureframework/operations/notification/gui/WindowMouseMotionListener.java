package de.pelvodor.pronext.secureframework.operations.notification.gui;

import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Moves the undecorated window with the mouse dragged from the point where the drag started.
 */
public class WindowMouseMotionListener extends MouseMotionAdapter {

    private final Window window;
    private Point dragStart;

    public WindowMouseMotionListener(final Window window) {
        this.window = window;
    }

    void setDragStart(final Point dragStart) {
        this.dragStart = dragStart;
    }

    @Override
    public void mouseDragged(final MouseEvent e) {
        if (dragStart != null) {
            final Point location = window.getLocation();
            window.setLocation(location.x + e.getX() - dragStart.x, location.y + e.getY() - dragStart.y);
        }
    }
}
