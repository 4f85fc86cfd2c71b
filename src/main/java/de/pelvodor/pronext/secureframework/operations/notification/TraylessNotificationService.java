/*
 * Shows notifications in plain Swing windows when no system tray exists. start only logs problems
 * and sets no flag, so display and notify run no matter what it found. display opens an
 * auto-closing dialog through WindowNotificationService. notify opens a FileNotification window
 * and returns the user's answer. stop has nothing to release.
 */
package de.pelvodor.pronext.secureframework.operations.notification;

import de.pelvodor.pronext.secureframework.client.exception.NotificationNotPossibleException;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.model.DocumentData;
import de.pelvodor.pronext.secureframework.operations.notification.gui.FileNotification;
import de.pelvodor.pronext.secureframework.operations.notification.gui.LayoutManager;

import java.awt.Desktop;
import java.util.Collection;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.apache.commons.lang3.StringUtils;

public class TraylessNotificationService implements NotificationService
{
    private static final OperationsLogger log = OperationsLogger.create(TraylessNotificationService.class);

    public TraylessNotificationService()
    {
        // nothing to do
    }

    @Override
    public void start()
    {
        // With Desktop unsupported, the UIManager defaults below are not set, so later windows use
        // the look-and-feel defaults.
        if (!Desktop.isDesktopSupported())
        {
            log.warn("Desktop notification is not supported");
        }
        else
        {
            if (!NotificationFactory.TMP_DIR.exists() && !NotificationFactory.TMP_DIR.mkdirs())
            {
                // A folder failure is only logged. Unlike the tray service, the UI defaults are
                // still applied.
                log.error(String.format("The folder %s could not be created", NotificationFactory.TMP_DIR.getAbsolutePath()));
            }
            UIManager.put("Button.font", LayoutManager.DEFAULT_PLAIN_FONT);
            UIManager.put("Label.font", LayoutManager.DEFAULT_PLAIN_FONT);
            UIManager.put("ScrollBar.width", 10);
        }
    }

    @Override
    public void stop()
    {
        // nothing to do
    }

    @Override
    public void display(TrayNotificationService.Type type, String caption, String... lines) throws NotificationNotPossibleException
    {
        // ERROR maps to ERROR_MESSAGE. Every other type, INFO included, maps to
        // INFORMATION_MESSAGE.
        int messageType = type == TrayNotificationService.Type.ERROR ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
        String message = StringUtils.join(lines, System.lineSeparator());
        WindowNotificationService.showWindow(caption, message, messageType);
    }

    @Override
    public UserResponse notify(String caption, Collection<DocumentData> documentData, String... lines) throws NotificationNotPossibleException
    {
        // The window is built from the documents and lines, laid out, kept on top and focused. The
        // answer is read once setVisible returns.
        FileNotification notification = new FileNotification(documentData, lines);
        notification.validate();
        notification.setAlwaysOnTop(true);
        notification.setVisible(true);
        notification.requestFocus();
        return notification.getUserResponse();
    }
}
