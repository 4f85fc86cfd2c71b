/*
 * Shows a short-lived message dialog next to the taskbar. showWindow queues all the work on the
 * Swing event thread: it builds an option-pane dialog, places it beside the screen insets, arms a
 * one-shot timer that disposes it after 8 s, and then shows it. The class has only static methods
 * and a private constructor.
 */
package de.pelvodor.pronext.secureframework.operations.notification;

import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class WindowNotificationService {
	
	public static void showWindow(String caption, String message, int messageType) {
        // invokeLater keeps all Swing work on the event thread, and showWindow returns without
        // waiting for the dialog.
        SwingUtilities.invokeLater(() -> {
            var jOptionPane = new JOptionPane(message, messageType, JOptionPane.DEFAULT_OPTION);
            var dialog = jOptionPane.createDialog(null, caption);
            // The dialog already has its size here, since createDialog packs it, so the position
            // math can use its width and height.
            updateDisplayPosition(dialog);
            // The timer is started before setVisible because the dialog from createDialog is modal
            // and setVisible does not return until it closes.
            createTimeToDisposeNotificationWindow(dialog);
            dialog.setVisible(true);
        });
    }

    /**
     * Fires once after 8000 ms, then closeNotificationWindow hides the dialog. The dialog hides
     * about 8 s after it opens.
     */
    private static void createTimeToDisposeNotificationWindow(JDialog dialog) {
        var timer = new Timer(8000, e -> {
            WindowNotificationService.closeNotificationWindow(dialog);
        });
        timer.setRepeats(false);
        timer.start();
    }

    private static void closeNotificationWindow(JDialog dialog) {
        dialog.setVisible(false);
        dialog.dispose();
    }

    /**
     * The insets are checked top, then bottom, then left. With a 1920x1080 screen, a bottom inset
     * of 40 and a 300x120 dialog, it lands at x=1620 and y=1080-40-120=920. With no insets, it
     * sits at the bottom-right corner, shifted left by any right inset.
     */
    private static void updateDisplayPosition(JDialog dialog) {
        var screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        var scnMax = Toolkit.getDefaultToolkit().getScreenInsets(dialog.getGraphicsConfiguration());
        int taskBarSizeBottom = scnMax.bottom;
        int taskBarSizeTop = scnMax.top;
        int taskBarSizeLeft = scnMax.left;
        int taskBarSizeRight = scnMax.right;

        if (taskBarSizeTop > 0)
            dialog.setLocation(screenSize.width - dialog.getWidth(), taskBarSizeTop);
        else if (taskBarSizeBottom > 0)
            dialog.setLocation(screenSize.width - dialog.getWidth(), screenSize.height - taskBarSizeBottom - dialog.getHeight());
        else if (taskBarSizeLeft > 0)
            dialog.setLocation(taskBarSizeLeft, screenSize.height - dialog.getHeight());
        else
            dialog.setLocation(screenSize.width - dialog.getWidth() - taskBarSizeRight, screenSize.height - dialog.getHeight());
    }
}
