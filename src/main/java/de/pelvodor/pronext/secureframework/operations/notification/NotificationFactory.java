/*
 * Picks and starts the NotificationService that suits the licence mode and the platform. Server
 * mode gets the logging service. Otherwise, if a system tray exists, a tray icon is built from a
 * bundled image and wrapped in TrayNotificationService, and a popup menu is attached whose info
 * item displays through that same service and whose close item removes the icon and exits. With no
 * tray, the windowed trayless service is used. Every branch ends at the shared start call, so
 * callers always receive a started service.
 */
package de.pelvodor.pronext.secureframework.operations.notification;

import de.pelvodor.licence.model.securitymanager.secureframework.operation.options.Mode;
import de.pelvodor.pronext.secureframework.client.exception.NotificationNotPossibleException;
import de.pelvodor.pronext.secureframework.operations.common.Messages;
import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.Program;
import de.pelvodor.pronext.secureframework.operations.common.configuration.OperationsLicence;

import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.util.io.Streams;

public class NotificationFactory
{
    private static final OperationsLogger log = OperationsLogger.create(NotificationFactory.class);

    /**
     * Subfolder of the JVM temp directory. The tray and trayless services create it in start when
     * it is missing.
     */
    public static final File TMP_DIR = new File(System.getProperty("java.io.tmpdir"), "proNEXT_SecureFramework");

    /**
     * @return the {@link NotificationService} implementation for UI feedbacks
     */
    public NotificationService create(final OperationsLicence licence)
    {
        final NotificationService service;
        // The mode is checked before tray support, so server mode never touches the AWT tray, even
        // where one exists.
        if (licence.getMode() == Mode.SERVER)
        {
            service = new HeadlessNotificationService();
        }
        else if (SystemTray.isSupported())
        {
            final SystemTray tray = SystemTray.getSystemTray();
            final TrayIcon trayIcon = createTrayIcon();

            service = new TrayNotificationService(tray, trayIcon);

            // The menu is built after the service because the info item's listener captures that
            // service.
            final PopupMenu menu = createTrayMenu(service, licence.getLicensee(), licence.getLicenceKey(), licence.getClientId(),
                    trayIcon);
            trayIcon.setPopupMenu(menu);
        }
        else
        {
            service = new TraylessNotificationService();
        }
        // For the tray service, start adds the icon to the tray, so the menu is already attached
        // when the icon appears.
        service.start();
        return service;
    }

    private TrayIcon createTrayIcon()
    {
        final TrayIcon trayIcon = new TrayIcon(createIconImage());
        // Scales the image to the size of the tray slot.
        trayIcon.setImageAutoSize(true);
        return trayIcon;
    }

    private Image createIconImage()
    {
        // The whole image is read into memory before the image is created. An IOException is
        // rethrown as IllegalStateException, so create fails instead of returning a service
        // without an icon.
        try (final InputStream imageStream = NotificationFactory.class.getResourceAsStream("/images/pelvodor.gif"))
        {
            final byte[] imageData = Streams.readAll(imageStream);
            return Toolkit.getDefaultToolkit().createImage(imageData);
        }
        catch (IOException e)
        {
            log.error(e.getMessage(), e);
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private PopupMenu createTrayMenu(final NotificationService notificationService, final String licensee, final String licenseKey,
            final String clientId, final TrayIcon trayIcon)
    {
        final PopupMenu menu = new PopupMenu();

        final MenuItem information = createInfoMenu(notificationService, licensee, licenseKey, clientId);
        final MenuItem exit = createExitMenu(trayIcon);

        menu.add(information);
        menu.addSeparator();
        menu.add(exit);
        return menu;
    }

    private MenuItem createExitMenu(final TrayIcon trayIcon)
    {
        final MenuItem exit = new MenuItem(Messages.MENU_CLOSE.render());
        // The icon is removed from the tray before the program exits with the OK code.
        exit.addActionListener(event ->
        {
            SystemTray.getSystemTray().remove(trayIcon);
            Program.INSTANCE.exit(Program.ExitCode.OK);
        });
        return exit;
    }

    private MenuItem createInfoMenu(final NotificationService notificationService, final String licensee, final String licenseKey,
            final String clientId)
    {
        final MenuItem information = new MenuItem(Messages.MENU_INFO.render());
        // The text is rendered once, when the menu is built, so each click shows the licence
        // values from creation time.
        final String[] informationText = new String[] { Messages.INFO_VERSION.render(), Messages.INFO_PRODUCER.render(),
                Messages.INFO_LICENSEE.render(licensee), Messages.INFO_LICENCEKEY.render(licenseKey),
                Messages.INFO_CLIENTID.render(clientId), };
        information.addActionListener(event ->
        {
            try
            {
                notificationService.display(TrayNotificationService.Type.INFO, Messages.CAPTION_INFO.render(), informationText);
            }
            catch (NotificationNotPossibleException e)
            {
                log.error(e.getMessage(), e);
            }
        });
        return information;
    }

}
