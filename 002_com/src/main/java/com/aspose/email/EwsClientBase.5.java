/*
 * Manages Exchange mailbox delegates and backs up Exchange folders into a personal storage file or
 * an output stream, as the shared base of an EWS client. Each delegate operation follows the same
 * path: check the arguments, refuse servers that report Exchange 2007, build an EWS request, run
 * it through createServiceBinding, and throw ExchangeException unless the response class is
 * SUCCESS. Private helpers convert between library objects and EWS schema types in both
 * directions. Folder permission levels are the ints 0 to 4, with -1 meaning not set, and delegate
 * options are a bitmask. Backup creates the storage, exports each folder into it and disposes it.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DelegateUserResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.RemoveDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateFolderPermissionLevelType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegatePermissionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateUserType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserIdType;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.streams.OutputStreamHandler;
import com.aspose.email.internal.streams.StreamHelper;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;
import java.util.Iterator;

/**
 * This class provides common method and properties for EWSClient class.
 */
abstract class EwsClientBase extends EWSClient{
    
    protected String mailbox;
    protected boolean impersonating;
    private ExchangeMailboxInfo mailboxInfo;
    TimeZoneDefinitionType timeZone;

    private static class MessageEntry {
        MailMessage message;
        Long key;
    }
    
    /**
     * Returns the delegates of the given mailbox, with their folder permissions. A null or empty
     * mailbox throws before any server call. An empty collection comes back when the response
     * carries no messages.
     */
    public ExchangeDelegateUserCollection listDelegates(String  mailbox) {
        if (StringHelper.isNullOrEmpty(mailbox))
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));

        // Delegate operations are refused for Exchange 2007 before any request is built;
        // updateDelegates and closeAccess do the same check.
        if (this.createServiceBinding().getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007)
            throw new ExchangeException(StringDecoder.decode(new byte[]{}));

        GetDelegateType request
                = new GetDelegateType();
        // Asking for permissions lets toDelegatePermissions fill in folder levels for each
        // returned delegate.
        request.setIncludePermissions(true);

        
        if (!StringHelper.isNullOrEmpty(mailbox)) {
            request.setMailbox(new EmailAddressType());
            request.getMailbox().setEmailAddress(mailbox);
        }
        GetDelegateResponseMessageType response
                = this.createServiceBinding().executeGetDelegate(request);
        // Only the overall response class is checked here; the code and message text of a failure
        // are formatted into the exception.
        if (response.getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(
                StringDecoder.decode(new byte[]{}),
                new Object[]{ObjectConverter.boxObject(response.getResponseCode()) , response.getMessageText()}));

        ExchangeDelegateUserCollection results = new ExchangeDelegateUserCollection();
        
        if (response.getResponseMessages() == null || response.getResponseMessages().size() < 0)
            return results;
       
        
        // Messages without a delegate user are skipped, so the result can be shorter than the
        // message list.
        for (DelegateUserResponseMessageType rmsg : response.getResponseMessagesArray())  
            if (rmsg.getDelegateUser() != null)
                results.addItem(toDelegateUser(rmsg.getDelegateUser()));
        return results;
    }

    /**
     * Builds a library delegate from an EWS delegate. User info and permissions are copied only
     * when present, and option bits are set only when a flag is both specified and true. For
     * example, both flags true gives options 1 | 2 = 3.
     */
    private ExchangeDelegateUser toDelegateUser(DelegateUserType delegateUser) {
        if (delegateUser == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        ExchangeDelegateUser user = new ExchangeDelegateUser();
        if (delegateUser.getUserId() != null)
            user.setUserInfo(toUserInfo(delegateUser.getUserId()));
        if (delegateUser.getDelegatePermissions() != null)
            user.setFolderPermissions(toDelegatePermissions(delegateUser.getDelegatePermissions()));
        // Option bit 1: receive copies of meeting messages; bit 2: view private items
        if (delegateUser.getReceiveCopiesOfMeetingMessagesSpecified() && delegateUser.getReceiveCopiesOfMeetingMessages())
            user.setOptions(user.getOptions() | 1);
        if (delegateUser.getViewPrivateItemsSpecified() && delegateUser.getViewPrivateItems())
            user.setOptions(user.getOptions() | 2);
        return user;
    }

    /**
     * Copies only the folder levels the server marked as specified; the rest keep whatever a new
     * ExchangeDelegatePermissions holds.
     */
    private ExchangeDelegatePermissions toDelegatePermissions(DelegatePermissionsType permissions) {
        if (permissions == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        ExchangeDelegatePermissions result = new ExchangeDelegatePermissions();
        if (permissions.getCalendarFolderPermissionLevelSpecified())
            result.setCalendarFolderPermissionLevel(toPermissionLevel(permissions.getCalendarFolderPermissionLevel()));
        if (permissions.getContactsFolderPermissionLevelSpecified())
            result.setContactsFolderPermissionLevel(toPermissionLevel(permissions.getContactsFolderPermissionLevel()));
        if (permissions.getInboxFolderPermissionLevelSpecified())
            result.setInboxFolderPermissionLevel(toPermissionLevel(permissions.getInboxFolderPermissionLevel()));
        if (permissions.getJournalFolderPermissionLevelSpecified())
            result.setJournalFolderPermissionLevel(toPermissionLevel(permissions.getJournalFolderPermissionLevel()));
        if (permissions.getNotesFolderPermissionLevelSpecified())
            result.setNotesFolderPermissionLevel(toPermissionLevel(permissions.getNotesFolderPermissionLevel()));
        if (permissions.getTasksFolderPermissionLevelSpecified())
            result.setTasksFolderPermissionLevel(toPermissionLevel(permissions.getTasksFolderPermissionLevel()));
        return result;
    }

    /**
     * Maps EWS levels to ints: NONE 0, REVIEWER 1, AUTHOR 2, EDITOR 3, CUSTOM 4. This is the
     * inverse of toDelegatePermissionLevelType. Any other enum value falls through to an
     * AsposeException.
     */
    private int toPermissionLevel(DelegateFolderPermissionLevelType delegateFolderPermissionLevelType) {
        switch (delegateFolderPermissionLevelType) {
            case AUTHOR:
                return 2;
            case CUSTOM:
                return 4;
            case EDITOR:
                return 3;

            case NONE:
                return 0;

            case REVIEWER:
                return 1;
        }
        throw new AsposeException(StringHelper.format(
                StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.boxObject(delegateFolderPermissionLevelType)}));
    }

    /**
     * Wraps a single delegate in a collection so that one request path, updateDelegates, serves
     * both overloads.
     */
    public void updateDelegate(ExchangeDelegateUser delegate, String  mailbox) {
        if (delegate == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        ExchangeDelegateUserCollection delegates = new ExchangeDelegateUserCollection();
        delegates.addItem(delegate);
        this.updateDelegates(delegates, mailbox);
    }

    /**
     * Sends one UpdateDelegate request for all given delegates, then reports any per-delegate
     * failures together.
     */
    public void updateDelegates(ExchangeDelegateUserCollection delegates, String mailbox) {
        if (delegates == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(mailbox))
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        // An empty collection returns before the version check, so no service binding is created.
        if (delegates.size() == 0)
            return;
        if (this.createServiceBinding().getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007)
            throw new ExchangeException(StringDecoder.decode(new byte[]{}));

        UpdateDelegateType request
                = new UpdateDelegateType();

        if (!StringHelper.isNullOrEmpty(mailbox)) {
            request.setMailbox(new EmailAddressType());
            request.getMailbox().setEmailAddress(mailbox);
        }

        request.setDelegateUsers(new DelegateUserType[delegates.size()]);   
        // Delegates are converted in collection order, so request entry i lines up with response
        // message i in checkDelegateResponses.
        for (int i = 0; i < delegates.size(); i++)
            request.getDelegateUsers().add(toDelegateUserType(delegates.get_Item(i)));
        UpdateDelegateResponseMessageType response = this.createServiceBinding().executeUpdateDelegate(request);
        if (response.getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                new Object[]{ObjectConverter.boxObject(response.getResponseCode()) , response.getMessageText()}));
        // Even after an overall SUCCESS, individual delegates can still fail; those failures are
        // checked here.
        checkDelegateResponses(response.getResponseMessagesArray(), request.getDelegateUsersArray());
    }

    /**
     * Collects the text of every ERROR response message and throws a single ExchangeException at
     * the end, so all failed delegates are reported at once. Responses and request delegates are
     * paired by index.
     */
    private void checkDelegateResponses(DelegateUserResponseMessageType[] rspns, DelegateUserType[] delegateUsers) {
        TextBuilder sb = new TextBuilder();
        if (rspns != null && rspns.length > 0) {
            for (int i = 0; i < rspns.length; i++) {
                    DelegateUserResponseMessageType rspn = rspns[i];
                    // Only ERROR responses are reported; other response classes add nothing.
                    if (rspn.getResponseClass() ==ResponseClassType.ERROR) {
                        // If the server omitted the delegate user, the request entry at the same
                        // index names it instead. For example, an error at index 1 with no
                        // delegate user uses delegateUsers[1].
                        DelegateUserType delegateUser = rspn.getDelegateUser() 
                                == null ? delegateUsers[i] : rspn.getDelegateUser();
                        // Identify the delegate by the first available identifier
                        String delegateId = !StringHelper.isNullOrEmpty(delegateUser.getUserId().getPrimarySmtpAddress())
                                ? delegateUser.getUserId().getPrimarySmtpAddress()
                                : !StringHelper.isNullOrEmpty(delegateUser.getUserId().getDisplayName()) 
                                        ? delegateUser.getUserId().getDisplayName()
                                        : !StringHelper.isNullOrEmpty(delegateUser.getUserId().getSID()) 
                                                ? delegateUser.getUserId().getSID()
                                                : delegateUser.getUserId().getDistinguishedUserSpecified() 
                                                        ? delegateUser.getUserId().getDistinguishedUser().value()
                                                        : StringHelper.EMPTY;

                        // Each failed delegate adds two formatted pieces: its identifier with its
                        // index, then the response code and message text.
                        sb.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{delegateId, ObjectConverter.boxInt(i)});
                        sb.appendFormat(StringDecoder.decode(new byte[]{}),
                                new Object[]{ObjectConverter.boxObject(rspn.getResponseCode()), rspn.getMessageText()});
                }
            }
        }

        // The exception is thrown only after the loop, so every error has been gathered first;
        // with no errors, nothing is thrown.
        if (sb.length() > 0)
            throw new ExchangeException(sb.toString());
    }

    /**
     * Builds the EWS form of a delegate; a null user info or null folder permissions becomes a
     * null element.
     */
    private DelegateUserType toDelegateUserType(ExchangeDelegateUser delegateUser) {
        DelegateUserType delegateUserEws = new DelegateUserType();
        delegateUserEws.setUserId(delegateUser.getUserInfo() == null ? null : toUserId(delegateUser.getUserInfo()));
        delegateUserEws.setDelegatePermissions(delegateUser.getFolderPermissions() == null ? null : toDelegatePermissionsType(delegateUser.getFolderPermissions()));
        // Bit 1 of options sets receive copies of meeting messages and bit 2 sets view private
        // items. For example, options 2 gives false and true; options 3 gives true for both.
        delegateUserEws.setReceiveCopiesOfMeetingMessages((delegateUser.getOptions() & 1) == 1);
        delegateUserEws.setViewPrivateItems((delegateUser.getOptions() & 2) == 2);
        return delegateUserEws;
    }

    /**
     * Returns null when all six levels are -1, so no permissions element is sent. Otherwise only
     * levels other than -1 are set. For example, calendar 3 with all others -1 yields a
     * permissions object holding only calendar EDITOR.
     */
    private DelegatePermissionsType toDelegatePermissionsType(ExchangeDelegatePermissions permissions) {
        if ((permissions.getCalendarFolderPermissionLevel() == -1) && (permissions.getContactsFolderPermissionLevel() == -1) && (permissions.getInboxFolderPermissionLevel() == -1)
                && (permissions.getJournalFolderPermissionLevel() == -1) && (permissions.getNotesFolderPermissionLevel() == -1) && (permissions.getTasksFolderPermissionLevel() == -1))
            return null;
        else {
            DelegatePermissionsType permissionsEws = new DelegatePermissionsType();
            if (permissions.getCalendarFolderPermissionLevel() != (-1))
                permissionsEws.setCalendarFolderPermissionLevel(toDelegatePermissionLevelType(permissions.getCalendarFolderPermissionLevel()));
            if (permissions.getContactsFolderPermissionLevel() != (-1))
                permissionsEws.setContactsFolderPermissionLevel(toDelegatePermissionLevelType(permissions.getContactsFolderPermissionLevel()));
            if (permissions.getInboxFolderPermissionLevel() != (-1))
                permissionsEws.setInboxFolderPermissionLevel(toDelegatePermissionLevelType(permissions.getInboxFolderPermissionLevel()));
            if (permissions.getJournalFolderPermissionLevel() != (-1))
                permissionsEws.setJournalFolderPermissionLevel(toDelegatePermissionLevelType(permissions.getJournalFolderPermissionLevel()));
            if (permissions.getNotesFolderPermissionLevel() != (-1))
                permissionsEws.setNotesFolderPermissionLevel(toDelegatePermissionLevelType(permissions.getNotesFolderPermissionLevel()));
            if (permissions.getTasksFolderPermissionLevel() != (-1))
                permissionsEws.setTasksFolderPermissionLevel(toDelegatePermissionLevelType(permissions.getTasksFolderPermissionLevel()));
            return permissionsEws;
        }
    }

    /**
     * Converts an int level back to the EWS enum. -1 is treated like 0 and gives NONE. Values
     * outside -1 to 4 throw AsposeException.
     */
    private DelegateFolderPermissionLevelType toDelegatePermissionLevelType(int permissionLevel) {
        switch (permissionLevel) {
            case -1:
            case 0:
                return DelegateFolderPermissionLevelType.NONE;
            case 1:
                return DelegateFolderPermissionLevelType.REVIEWER;
            case 2:
                return DelegateFolderPermissionLevelType.AUTHOR;
            case 3:
                return DelegateFolderPermissionLevelType.EDITOR;
            case 4:
                return DelegateFolderPermissionLevelType.CUSTOM;
        }
        throw new AsposeException(StringHelper.format(
                StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.boxInt(permissionLevel)}));
    }

    /**
     * Removes a delegate named by SMTP address. The address is wrapped in folder user info and
     * passed down the overload chain to the collection form.
     */
    public void closeAccess(String delegateSmtpAddress, String mailbox) {
        if (StringHelper.isNullOrEmpty(delegateSmtpAddress))
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));

        ExchangeFolderUserInfo userInfo = new ExchangeFolderUserInfo();
        userInfo.setPrimarySmtpAddress(delegateSmtpAddress);
        this.closeAccess(userInfo, mailbox);
    }

    /**
     * Wraps the user info in a delegate so that the collection overload does the work.
     */
    public void closeAccess(ExchangeFolderUserInfo delegateUserInfo, String mailbox) {
        if (delegateUserInfo == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        ExchangeDelegateUser deligate = new ExchangeDelegateUser();
        deligate.setUserInfo(delegateUserInfo);
        this.closeAccess(deligate, mailbox);
    }

    /**
     * Wraps the delegate in a single-item collection for the collection overload.
     */
    public void closeAccess(ExchangeDelegateUser delegate, String mailbox) {
        if (delegate == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        ExchangeDelegateUserCollection delegates = new ExchangeDelegateUserCollection();
        delegates.addItem(delegate);
        this.closeAccess(delegates, mailbox);
    }

    /**
     * Sends one RemoveDelegate request listing the user id of each delegate. A null collection or
     * an empty mailbox throws, and an empty collection returns before any server call.
     */
    public void closeAccess(ExchangeDelegateUserCollection delegates, String mailbox) {
        if (delegates == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(mailbox))
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        if (delegates.size() == 0)
            return;
        if (this.createServiceBinding().getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007)
            throw new ExchangeException(StringDecoder.decode(new byte[]{}));

        RemoveDelegateType request = new RemoveDelegateType();

        if (!StringHelper.isNullOrEmpty(mailbox)) {
            request.setMailbox(new EmailAddressType());
            request.getMailbox().setEmailAddress(mailbox);
        }
        request.setUserIds(new UserIdType[delegates.size()]);   
        // Only each delegate's user info is sent; its permissions and options play no part in
        // removal.
        for (int i = 0; i < delegates.size(); i++) {
            request.getUserIds().add(toUserId(delegates.get_Item(i).getUserInfo()));
        }
        // Only the overall response class is examined for removal; per-delegate response messages
        // are not read.
        RemoveDelegateResponseMessageType response = this.createServiceBinding().executeRemoveDelegate(request);
        if (response.getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(
                StringDecoder.decode(new byte[]{}),
                new Object[]{ObjectConverter.boxObject(response.getResponseCode()), response.getMessageText()}));
    }

    /**
     * Creates a storage file at fileName and exports the given folders into it; a null or empty
     * file name throws before anything is created.
     */
    public void backup(ExchangeFolderInfoCollection folders, String fileName, int backupOptions) {
        if (StringHelper.isNullOrEmpty(fileName))
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));

        PersonalStorage storage = PersonalStorage.create(fileName, 0);
        // The finally block disposes the storage even when an export throws.
        try {
            this.exportFolders(folders, storage, backupOptions);
        } finally {
            if (storage != null)
                storage.dispose();
        }

    }

    /**
     * Exports each folder in iteration order into the same storage. Null folders or a null storage
     * throw. An empty collection does nothing, and the storage stays as created.
     */
    private void exportFolders(ExchangeFolderInfoCollection folders, PersonalStorage storage, int options) {
        if (folders == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        if (storage == null)
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));

        if (folders.size() == 0)
            return;
        Iterator iterator = folders.iterator();
        while (iterator.hasNext()) {
            ExchangeFolderInfo folder = (ExchangeFolderInfo) iterator.next();
            // Each folder is exported with null as its third argument, and the same options are
            // passed to every folder.
            this.exportFolder(folder, storage, null, options);
        }
    }

    /**
     * The stream form of backup: the output stream is wrapped in an OutputStreamHandler and run by
     * StreamHelper.execute.
     */
    public void backup(ExchangeFolderInfoCollection folders, OutputStream output, int backupOptions) {
        StreamHelper.execute(new OutputStreamHandler(output) {

            @Override
            public void handle(Stream stream) {
                // The handler passes the Stream it is given, along with the captured folders and
                // options, to exportFoldersToStream on the enclosing client.
                EwsClientBase.this.exportFoldersToStream(folders, stream, backupOptions);
            }
        });
    }

}
