package de.pelvodor.pronext.secureframework.operations.notification.gui;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * A flat scroll bar in the notification's colours, without arrow buttons.
 */
public class ExtendedScrollBarUI extends BasicScrollBarUI {

    @Override
    protected void configureScrollBarColors() {
        this.thumbColor = LayoutManager.PRONEXT_COLOR;
        this.trackColor = java.awt.Color.WHITE;
    }

    @Override
    protected JButton createDecreaseButton(final int orientation) {
        return emptyButton();
    }

    @Override
    protected JButton createIncreaseButton(final int orientation) {
        return emptyButton();
    }

    private static JButton emptyButton() {
        final JButton button = new JButton();
        button.setPreferredSize(new Dimension(0, 0));
        return button;
    }
}
