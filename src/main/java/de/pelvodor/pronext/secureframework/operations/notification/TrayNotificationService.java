/*
 * Shows notifications through a system tray icon. On macOS, display uses a timed dialog instead of
 * a tray message. start decides the support flag: it turns false when Desktop is unsupported or
 * the temp folder cannot be made; otherwise the Swing font defaults are set and the icon is added.
 * display and notify check the flag and throw NotificationNotPossibleException when it is false.
 * The flag starts true, so calls made before start are not blocked.
 */
package de.pelvodor.pronext.secureframework.operations.notification;

import de.pelvodor.pronext.secureframework.client.exception.NotificationNotPossibleException;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.model.DocumentData;
import de.pelvodor.pronext.secureframework.operations.notification.gui.FileNotification;
import de.pelvodor.pronext.secureframework.operations.notification.gui.LayoutManager;

import java.awt.Desktop;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.TrayIcon.MessageType;
import java.util.Collection;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.apache.commons.lang3.StringUtils;

public class TrayNotificationService implements NotificationService
{
    private static final OperationsLogger log = OperationsLogger.create(TrayNotificationService.class);

    private final SystemTray tray;

    private final TrayIcon trayIcon;

    /**
     * Starts true and only start lowers it. display and notify read it.
     */
    private boolean isTraySupported = true;

    /**
     * Each constant carries the AWT tray message type. The dialog paths map INFO and ERROR to
     * JOptionPane constants instead.
     */
    public enum Type
    {
        INFO(MessageType.INFO),
        ERROR(MessageType.ERROR);

        private MessageType messageType;

        private Type(final MessageType messageType)
        {
            this.messageType = messageType;
        }

        public MessageType getMessageType()
        {
            return messageType;
        }
    }

    public TrayNotificationService(final SystemTray tray, final TrayIcon trayIcon)
    {
        this.tray = tray;
        this.trayIcon = trayIcon;
    }

    @Override
    public void start()
    {
        if (!Desktop.isDesktopSupported())
        {
            log.warn("Tray notification is not supported");
            this.isTraySupported = false;
        }
        else
        {
            // mkdirs runs only when the folder is missing, and a false result there means it could
            // not be created.
            if (!NotificationFactory.TMP_DIR.exists() && !NotificationFactory.TMP_DIR.mkdirs())
            {
                log.error(String.format("The folder %s could not be created", NotificationFactory.TMP_DIR.getAbsolutePath()));
                this.isTraySupported = false;
            }
            // When the folder failed, the UI setup and adding the icon are both skipped.
            if (this.isTraySupported)
            {
                try
                {
                    // These UIManager defaults are set before any notification component is built,
                    // so later dialogs pick up this font and 10-pixel scroll bars.
                    UIManager.put("Button.font", LayoutManager.DEFAULT_PLAIN_FONT);
                    UIManager.put("Label.font", LayoutManager.DEFAULT_PLAIN_FONT);
                    UIManager.put("ScrollBar.width", 10);

                    // Any failure here, such as the AWTException SystemTray.add may throw, is
                    // wrapped in IllegalStateException and propagates out of the factory's create
                    // call.
                    this.tray.add(this.trayIcon);
                }
                catch (final Exception e)
                {
                    throw new IllegalStateException(e.getMessage(), e);
                }
            }
        }
    }

    @Override
    public void stop()
    {
        // Only the icon is null-checked before removing it.
        if (null != this.trayIcon)
        {
            this.tray.remove(this.trayIcon);
        }
    }

    @Override
    public UserResponse notify(final String caption, final Collection<DocumentData> documentData, final String... lines) throws NotificationNotPossibleException
    {
        if (isTraySupported)
        {
            final FileNotification notification = new FileNotification(documentData, lines);
            // The window is laid out before it is shown. The response is read right after
            // setVisible returns.
            notification.validate();
            notification.setAlwaysOnTop(true);
            notification.setVisible(true);
            notification.requestFocus();
            return notification.getUserResponse();
        }
        else
        {
            throw new NotificationNotPossibleException("Tray notification is not supported");
        }
    }

    @Override
    public void display(final Type type, final String caption, final String... lines) throws NotificationNotPossibleException
    {
        if (isTraySupported)
        {
            // Joining adds separators only between lines, unlike the logging service: "a","b" give
            // "a", separator, "b".
            final String message = StringUtils.join(lines, System.lineSeparator());
            if (isMac())
            {
                int messageType = type == Type.ERROR ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
                WindowNotificationService.showWindow(caption, message, messageType);
            }
            else
            {
                this.trayIcon.displayMessage(caption, message, type.getMessageType());
            }
        }
        else
        {
            throw new NotificationNotPossibleException("Tray notification is not supported");
        }
    }

    private boolean isMac()
    {
        // Matches any os.name containing "mac" after lower-casing, for example "Mac OS X".
        String os = System.getProperty("os.name").toLowerCase();
        return os.contains("mac");
    }
}
