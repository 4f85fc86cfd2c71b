package de.pelvodor.pronext.secureframework.operations.notification;

import de.pelvodor.pronext.secureframework.client.exception.NotificationNotPossibleException;
import de.pelvodor.pronext.secureframework.operations.common.model.DocumentData;

import java.util.Collection;

/**
 * The contract for the user feedback chosen by NotificationFactory.
 */
public interface NotificationService
{
    /**
     * start/initialize/enable this service
     */
    public void start();

    /**
     * stop/deallocate/disable this service
     */
    public void stop();

    /**
     * show information message to the user
     * 
     * @throws NotificationNotPossibleException
     */
    void display(TrayNotificationService.Type type, final String caption, final String... lines) throws NotificationNotPossibleException;

    /**
     * show a file notification to the user
     */
    UserResponse notify(final String caption, final Collection<DocumentData> documentData, final String... lines) throws NotificationNotPossibleException;
    
}
