/*
 * Copies Exchange mailbox folders into a PersonalStorage file and restores PersonalStorage folders
 * back into the mailbox, and builds free/busy availability results for one or more users. Export
 * walks each server folder's parent chain to rebuild the same path under the storage root, then
 * pages through its messages and optionally recurses into subfolders. Restore works the other way:
 * it matches or creates the server folder, copies messages the server lacks, and can delete server
 * folders and messages the storage lacks. Availability sends a single request for all addresses,
 * then turns each successful free/busy view into events and per-day working hours.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FreeBusyResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserAvailabilityResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarEvent;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DayOfWeekType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FreeBusyView;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FreeBusyViewOptionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxData;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MeetingAttendeeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SerializableTimeZone;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SerializableTimeZoneTime;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.WorkingPeriod;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

/**
 * Base client whose folder, message, availability and binding calls come from EWSClient and are
 * combined here into export, restore and availability workflows.
 */
abstract class EwsClientBase extends EWSClient {
    protected String mailbox;
    protected boolean impersonating;
    TimeZoneDefinitionType timeZone;

    /**
     * Writes the given folders into a new PersonalStorage on the stream. The stream must be
     * writable. The storage is disposed in the finally block even when the export throws, so the
     * stream is left with whatever was written before a failure.
     */
    public void exportFolders(ExchangeFolderInfoCollection folders, Stream stream, int options) {
        // check parameters
        if (folders == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (stream == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (!stream.canWrite()) {
            throw new NotSupportedException(zbnx.a(new byte[]{}));
        }

        // create a new PersonalStorage
        PersonalStorage pst = PersonalStorage.create(stream, 0);

        try {
            exportFolders(folders, pst, options);
        } finally {
            if (pst != null) {
                pst.dispose();
            }
        }
    }

    /**
     * Copies one server folder, and with option bit 1 its whole subtree, into the storage. With a
     * null parentFolder the folder is placed at the same path it has in the mailbox. Otherwise it
     * is placed directly under parentFolder, which is how the recursive calls nest subfolders.
     */
    private void exportFolder(ExchangeFolderInfo folder, PersonalStorage pst, FolderInfo parentFolder, int options) {
        // check parameters
        if (folder == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (pst == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        // get root folder of PST file
        FolderInfo newFolder = null;
        // Display names are collected from the folder upward, so the deepest name sits at index 0
        // and the top-level name sits last.
        StringCollection displayNames = new StringCollection();
        if (parentFolder == null) {
            displayNames.addItem(folder.getDisplayName());

            ExchangeFolderInfo destinationFolder = folder;
            String mailboxRootUri = this.getMailboxInfo().getRootUri();
            while (!StringHelper.isNullOrEmpty(destinationFolder.getParentUri())) {
                String lastFolderParentUri = destinationFolder.getParentUri();
                destinationFolder = this.getFolderInfo(destinationFolder.getParentUri());
                // The walk stops at the mailbox root, at a folder that names itself as parent, or
                // at a folder that reports the same parent URI as the step before. That keeps
                // looping parent links from running forever. The stopping folder's own name is not
                // added, so the root itself never becomes a storage folder.
                if (StringHelper.equals(mailboxRootUri, destinationFolder.getUri())
                        || StringHelper.equals(destinationFolder.getUri(), destinationFolder.getParentUri())
                        || StringHelper.equals(lastFolderParentUri, destinationFolder.getParentUri())) {
                    break;
                }
                displayNames.addItem(destinationFolder.getDisplayName());
            }

            FolderInfo parent = pst.getRootFolder();
            // Creates the path top-down from the storage root and reuses folders that already
            // exist with the same name. Example: for Reports inside Projects, displayNames is
            // [Reports, Projects]; index 1 yields root/Projects and index 0 yields
            // root/Projects/Reports, which becomes newFolder.
            for (int displayNameNum = displayNames.size() - 1; displayNameNum >= 0; displayNameNum--) {
                FolderInfo folderToAdd = parent.getSubFolder(displayNames.get_Item(displayNameNum));
                if (folderToAdd == null) {
                    folderToAdd = parent.addSubFolder(displayNames.get_Item(displayNameNum));
                }
                parent = folderToAdd;
            }

            newFolder = parent;
        } else {
            // Subfolders are matched by display name, so two server siblings with the same name
            // end up merged into one storage folder.
            FolderInfo subFolder = parentFolder.getSubFolder(folder.getDisplayName());
            if (subFolder == null) {
                subFolder = parentFolder.addSubFolder(folder.getDisplayName());
            }
            newFolder = subFolder;
        }

        // get messages
        int pageSize = 100;
        // Messages are read 100 at a time. Each following page is requested with the previous page
        // offset plus one until the server marks a page as the last.
        ExchangeMessagePageInfo page = listMessagesByPage(folder.getUri(), pageSize);
        while (true) {
            if (page.getItems() != null && page.getItems().size() > 0) {
                for (MailMessage message : fetchMessagesFromInfos(page.getItems())) {
                    // Each fetched message is converted to a Unicode MAPI message before it is
                    // stored.
                    MapiMessage msg = MapiMessage.fromMailMessage(message, MapiConversionOptions.getUnicodeFormat());
                    newFolder.addMessage(msg);
                }
            }

            // Subfolders are visited only after the last page of this folder's messages, so a
            // parent's messages are always stored before any of its children's.
            if (page.getLastPage()) {
                // check if current folder has any sub-folders
                if ((options & 1) == 1) {
                    for (ExchangeFolderInfo subFolder : listSubFolders(folder.getUri())) {
                        // recursively call method to add a folder from server
                        exportFolder(subFolder, pst, newFolder, options);
                    }
                }

                return;
            } else {
                page = listMessagesByPage(folder.getUri(), pageSize, page.getPageOffset() + 1);
            }
        }
    }

    /**
     * Reports whether parentFolderUri has a subfolder named folderName. The first match goes
     * through the out-parameter array, which must hold at least one slot; slot 0 is set to null
     * when there is no match. Both strings must be non-empty or an argument exception is thrown.
     */
    public boolean folderExists(String parentFolderUri, String folderName, ExchangeFolderInfo[] folder) {
        // check parameters
        if (StringHelper.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(zbnx.a(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(folderName)) {
            throw new AsposeArgumentException(zbnx.a(new byte[]{}));
        }

        // The server lookup is given the name, and the first returned entry is taken as the match,
        // so any further entries are ignored.
        ExchangeFolderInfoCollection subFolders = listSubFoldersIn(parentFolderUri, folderName);

        // get sub folder with given display name
        folder[0] = subFolders.size() == 0 ? null : subFolders.get_Item(0);
        return subFolders.size() > 0;
    }

    /**
     * Merges storage content into the mailbox. A null settings object is replaced by defaults.
     * When settings lists folders, each one is restored into its existing storage counterpart.
     * Otherwise every top-level storage folder is copied under the mailbox root.
     */
    public void restore(PersonalStorage pst, RestoreSettings settings) {
        // check parameters
        if (pst == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (settings == null) {
            settings = new RestoreSettings();
        }

        // merge changes to existing folders on server
        // check if specific folders are selected to be merged
        if (settings.getFolders() != null) {
            for (ExchangeFolderInfo folder : settings.getFolders()) {
                // restore folder
                restoreFolder(pst, folder, settings.getOptions(), settings.getBeforeItemCallback());
            }
        } else {
            // all folders
            for (FolderInfo folder : pst.getRootFolder().getSubFolders()) {
                // A top-level folder whose display name matches a fixed name under the given
                // comparison mode is skipped. All other top-level folders are restored.
                if (!StringHelper.equals(folder.getDisplayName(),
                        zbnx.a(new byte[]{}), (short) 5)) {
                    // restore folders to mailbox root uri
                    restoreFolderTo(pst, folder, this.getMailboxInfo().getRootUri(), settings.getOptions(),
                            settings.getBeforeItemCallback());
                }
            }
        }
    }

    /**
     * Restores one known server folder from the storage folder at the same path. If any level of
     * that path is missing in the storage, it returns without changing anything. It passes
     * copyFolder as false, so storage subfolders are pushed to the server only when option bit 1
     * is set.
     */
    private void restoreFolder(PersonalStorage pst, ExchangeFolderInfo folder, int options,
            BeforeItemCallback callback) {
        // check parameters
        if (pst == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        // create a list of display names
        StringCollection displayNames = new StringCollection();
        displayNames.addItem(folder.getDisplayName());

        ExchangeFolderInfo destinationFolder = folder;
        String mailboxRootUri = this.getMailboxInfo().getRootUri();
        // Unlike the export walk, this climb stops only when it reaches the mailbox root URI or a
        // folder with an empty parent URI.
        while (!StringHelper.isNullOrEmpty(destinationFolder.getParentUri())) {
            destinationFolder = this.getFolderInfo(destinationFolder.getParentUri());
            if (StringHelper.equals(mailboxRootUri, destinationFolder.getUri())) {
                break;
            }
            displayNames.addItem(destinationFolder.getDisplayName());
        }
        FolderInfo parent = pst.getRootFolder();
        // Descends from the storage root using the collected names in reverse order and does not
        // create anything along the way.
        for (int displayNameNum = displayNames.size() - 1; displayNameNum >= 0; displayNameNum--) {
            parent = parent.getSubFolder(displayNames.get_Item(displayNameNum));
            if (parent == null) {
                return;
            }
        }

        FolderInfo destinationPstFolder = parent;

        // restore contents of current folder
        restoreFolderContents(pst, destinationPstFolder, folder, options, false, callback);
    }

    /**
     * Makes sure a server folder named like pstFolder exists under serverFolderUri, then restores
     * into it. It passes copyFolder as true, so the whole storage subtree below is copied whatever
     * the options say.
     */
    private void restoreFolderTo(PersonalStorage pst, FolderInfo pstFolder, String serverFolderUri, int options,
            BeforeItemCallback callback) {
        // check parameters
        if (pst == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (pstFolder == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        // check if current folder doesn't exists on server
        ExchangeFolderInfo[] folder = new ExchangeFolderInfo[] { null };
        boolean notFound = !folderExists(serverFolderUri, pstFolder.getDisplayName(), folder);
        if (notFound) {
            // create server folder
            createFolder(serverFolderUri, pstFolder.getDisplayName());

            // The second lookup fills folder[0] with the info of the folder just created, because
            // createFolder's result is not used here.
            folderExists(serverFolderUri, pstFolder.getDisplayName(), folder);
        }

        // restore contents of current folder
        restoreFolderContents(pst, pstFolder, folder[0], options, true, callback);
    }

    /**
     * Synchronizes one storage folder with one server folder. The steps run in order: callback for
     * the folder, optional deletion of server subfolders, optional recursion into subfolders,
     * appending of missing messages, then optional deletion of extra server messages.
     */
    private void restoreFolderContents(PersonalStorage pst, FolderInfo pstFolder, ExchangeFolderInfo mailboxFolder,
            int options, boolean copyFolder, BeforeItemCallback callback) {
        // check parameters
        if (pst == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (pstFolder == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (callback != null) {
            // The callback is called once for the folder before any of its content changes, and
            // again later for each message about to be appended.
            callback.invoke(new ItemCallbackArgs(pstFolder));
        }

        // synchronize sub folders
        FolderInfoCollection subFolders = pstFolder.getSubFolders();

        // check if server folders missing in the PST file should be deleted
        if ((options & 2) == 2) {
            // remove sub folders which don't exist in the PST file
            deleteMissingFolders(subFolders, listSubFolders(mailboxFolder.getUri()));
        }

        // check if sub folders should be copied to server or copy mode was started by parent folder
        if (copyFolder || (options & 1) == 1) {
            // iterate all subfolders and copy them to server
            for (FolderInfo pstSubFolder : subFolders) {
                // recursively restore contents of sub folder
                restoreFolderTo(pst, pstSubFolder, mailboxFolder.getUri(), options, callback);
            }
        }

        // sync messages
        Iterable<MessageInfo> pstMessages = pstFolder.getContents();
        // The server list is read once, before any append. Messages appended below are therefore
        // not part of it and cannot be picked for deletion in the later step.
        Iterable<ExchangeMessageInfo> serverMessages = listMessages(mailboxFolder.getUri());

        // copy messages that don't exist on server
        for (MessageInfo pstEntry : pstMessages) {
            boolean found = false;
            MapiMessage pstMessage = pst.extractMessage(pstEntry);

            for (ExchangeMessageInfo serverEntry : serverMessages) {
                // A storage message counts as present when a server message has the same subject
                // and the same UTC date. A server message with a MinValue date matches any storage
                // message with that subject. Example: server "Budget" dated MinValue matches
                // storage "Budget" dated any day, so it is not appended.
                if (StringHelper.equals(serverEntry.getSubject(), pstMessage.getSubject())
                        && (DateTime.op_Equality((serverEntry.getMessageDate().toUniversalTime()),
                                (pstMessage.getMessageDate().toUniversalTime()))
                                || DateTime.op_Equality(serverEntry.getMessageDate(), DateTime.MinValue))) {
                    found = true;
                    break;
                }
            }
            MailConversionOptions convertOptions = new MailConversionOptions();
            // Missing messages are converted with TNEF enabled and appended, after the per-message
            // callback has had a chance to see or change them.
            convertOptions.setConvertAsTnef(true);
            if (!found) {
                MailMessage message = pstMessage.toMailMessage(convertOptions);
                if (callback != null) {
                    callback.invoke(new ItemCallbackArgs(message));
                }
                appendMessage(mailboxFolder.getUri(), message);
            }
        }

        // delete items from server that don't exist in PST file
        if ((options & 4) == 4) {
            com.aspose.email.system.collections.generic.List<String> uris =
                    new com.aspose.email.system.collections.generic.List<String>();
            for (ExchangeMessageInfo serverEntry : serverMessages) {
                boolean found = false;
                for (MessageInfo pstEntry : pstMessages) {
                    MapiMessage pstMessage = pst.extractMessage(pstEntry);
                    if (StringHelper.equals(serverEntry.getSubject(), pstMessage.getSubject())
                            && (DateTime.op_Equality((serverEntry.getMessageDate().toUniversalTime()),
                                    (pstMessage.getMessageDate().toUniversalTime()))
                                    || DateTime.op_Equality(serverEntry.getMessageDate(), DateTime.MinValue))) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    uris.addItem(serverEntry.getUniqueUri());
                }
            }

            deleteItems(uris, DeletionOptions.getDefault());
        }
    }

    /**
     * Finds the server folders whose display name matches no storage folder and deletes them
     * together in one deleteFolders call. Names must be exactly equal as StringHelper.equals
     * compares them. An empty server list leads to a call with an empty collection.
     */
    private void deleteMissingFolders(FolderInfoCollection pstFolders, ExchangeFolderInfoCollection serverFolders) {
        ExchangeFolderInfoCollection foldersToDelete = new ExchangeFolderInfoCollection();

        for (ExchangeFolderInfo serverFolder : serverFolders) {
            boolean found = false;
            for (FolderInfo pstFolder : pstFolders) {
                if (StringHelper.equals(serverFolder.getDisplayName(), pstFolder.getDisplayName())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                foldersToDelete.addItem(serverFolder);
            }
        }

        deleteFolders(foldersToDelete, true);
    }

    /**
     * Single-address form: wraps the address in a collection, runs the bulk query and returns the
     * first result. An empty or null address is rejected before any request.
     */
    public ExchangeUserAvailability checkUserAvailability(String user, DateRange timeWindow) {
        // check parameters
        if (StringHelper.isNullOrEmpty(user)) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified",
                    zbnx.a(new byte[]{}));
        }

        StringCollection addressToFetch = new StringCollection();
        addressToFetch.addItem(user);

        ExchangeUserAvailabilityCollection availabilities = checkUserAvailability(addressToFetch, timeWindow);
        return availabilities.get_Item(0);
    }

    /**
     * Queries free/busy data for every address in one request. An empty list returns an empty
     * collection without contacting the server.
     */
    public ExchangeUserAvailabilityCollection checkUserAvailability(StringCollection users,
            DateRange timeWindow) {
        // check parameters
        if (users == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (timeWindow == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (users.size() == 0) {
            return new ExchangeUserAvailabilityCollection();
        }

        // request
        GetUserAvailabilityRequestType ewsRequest = new GetUserAvailabilityRequestType();
        ewsRequest.setMailboxDataArray(new MailboxData[users.size()]);
        // Each address becomes a mailbox entry marked as organizer, using a fixed routing type.
        for (int i = 0; i < users.size(); i++) {
            MailboxData sourceData = new MailboxData();
            ewsRequest.getMailboxDataArray().add(sourceData);

            sourceData.setEmail(new com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddress());
            sourceData.getEmail().setAddress(users.get_Item(i));
            sourceData.getEmail().setRoutingType(zbnx.a(new byte[]{}));
            sourceData.setAttendeeType(MeetingAttendeeType.ORGANIZER);
        }

        // The request time zone fixes both the daylight and standard transitions to Sunday with
        // fixed time strings; no bias is set here.
        ewsRequest.setTimeZone(new SerializableTimeZone());
        ewsRequest.getTimeZone().setDaylightTime(new SerializableTimeZoneTime());
        ewsRequest.getTimeZone().getDaylightTime().setTime(zbnx.a(new byte[]{}));
        ewsRequest.getTimeZone().getDaylightTime().setDayOfWeek(DayOfWeekType.SUNDAY);
        ewsRequest.getTimeZone().setStandardTime(new SerializableTimeZoneTime());
        ewsRequest.getTimeZone().getStandardTime().setTime(zbnx.a(new byte[]{}));
        ewsRequest.getTimeZone().getStandardTime().setDayOfWeek(DayOfWeekType.SUNDAY);

        ewsRequest.setFreeBusyViewOptions(new FreeBusyViewOptionsType());
        // The date range is converted into the request's time window, and a single fixed view type
        // is requested.
        ewsRequest.getFreeBusyViewOptions().setTimeWindow(createDuration(timeWindow));
        ewsRequest.getFreeBusyViewOptions().getRequestedView().add(zbnx.a(new byte[]{}));

        // response
        GetUserAvailabilityResponseType serverResponse = createServiceBinding().getUserAvailability(ewsRequest);
        // A missing or empty response array is treated as a failure of the whole call.
        if (serverResponse.getFreeBusyResponseArray() == null
                || serverResponse.getFreeBusyResponseArray().size() < 1) {
            throw new ExchangeException(zbnx.a(new byte[]{}));
        }

        // parse response
        TextBuilder responseErrorBuilder = null;
        ExchangeUserAvailabilityCollection availibilities = new ExchangeUserAvailabilityCollection();
        // Responses are paired with addresses by position, so response i is taken to describe
        // users.get_Item(i). Null responses are skipped without an error, so the result can hold
        // fewer items than there are users.
        for (int i = 0; i < serverResponse.getFreeBusyResponseArray().size(); i++) {
            FreeBusyResponseType response = (FreeBusyResponseType) serverResponse.getFreeBusyResponseArray()
                    .getFreeBusyResponse().get(i);
            if (response != null) {
                // Failed responses are gathered into one message of code and text. After the loop
                // an ExchangeException is thrown if any failed, which discards the successful
                // results as well.
                if (response.getResponseMessage().getResponseClass() != ResponseClassType.SUCCESS) {
                    if (responseErrorBuilder == null) {
                        responseErrorBuilder = new TextBuilder(zbnx.a(new byte[]{}));
                    }
                    responseErrorBuilder.appendFormat(zbnx.a(new byte[]{}),
                            new Object[]{ObjectConverter.convert(response.getResponseMessage().getResponseCode()),
                                    response.getResponseMessage().getMessageText()});
                    continue;
                }

                ExchangeUserAvailability availibility = toUserAvailability(users.get_Item(i),
                        response.getFreeBusyView());
                availibilities.addItem(availibility);
            }
        }

        if (responseErrorBuilder != null) {
            throw new ExchangeException(responseErrorBuilder.toString());
        }

        return availibilities;
    }

    /**
     * Builds one user's availability from a free/busy view: it copies calendar events, the time
     * zone transition rules and bias, then expands each working period into one entry per day
     * number. An empty address or a null view throws.
     */
    private ExchangeUserAvailability toUserAvailability(String userEmail, FreeBusyView userFreeBusyView) {
        ExchangeUserAvailability availibility = new ExchangeUserAvailability();

        // check parameters
        if (StringHelper.isNullOrEmpty(userEmail)) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified",
                    zbnx.a(new byte[]{}));
        }

        if (userFreeBusyView == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        availibility.setUser(userEmail);

        // get events
        if (userFreeBusyView.getCalendarEventArray() != null) {
            for (CalendarEvent eventWrapper : userFreeBusyView.getCalendarEventArray().getCalendarEvent()) {
                ExchangeCalendarEvent evt = toCalendarEvent(eventWrapper);
                availibility.getCalendarAppointments().addItem(evt);
            }
        }

        // get working hours
        if (userFreeBusyView.getWorkingHours() != null) {
            // Both transition rules are built from the standard and daylight parts of the
            // working-hours time zone, using the bias, time, day order, month, day-of-week value
            // and year.
            SerializableTimeZone timezone = userFreeBusyView.getWorkingHours().getTimeZone();

            availibility.setStandardTime(new TimeZoneTransitionRule(timezone.getStandardTime().getBias(),
                    timezone.getStandardTime().getTime(), timezone.getStandardTime().getDayOrder(),
                    timezone.getStandardTime().getMonth(), timezone.getStandardTime().getDayOfWeek().value(),
                    timezone.getStandardTime().getYear()));

            availibility.setDaylightTime(new TimeZoneTransitionRule(timezone.getDaylightTime().getBias(),
                    timezone.getDaylightTime().getTime(), timezone.getDaylightTime().getDayOrder(),
                    timezone.getDaylightTime().getMonth(), timezone.getDaylightTime().getDayOfWeek().value(),
                    timezone.getDaylightTime().getYear()));

            availibility.setBias(timezone.getBias());

            for (WorkingPeriod period : userFreeBusyView.getWorkingHours().getWorkingPeriodArray()
                    .getWorkingPeriod()) {
                // Start and end minutes become time spans; 480 and 1020 give 8:00 and 17:00. Each
                // entry receives its own clones, so no two entries share a TimeSpan instance.
                TimeSpan startTime = TimeSpan.fromMinutes(period.getStartTimeInMinutes()).Clone();
                TimeSpan endTime = TimeSpan.fromMinutes(period.getEndTimeInMinutes()).Clone();
                for (DayOfWeekType dayOfWeek : period.getDayOfWeek()) {
                    // map the EWS day value to one or more day numbers
                    switch (searchFilterNames.indexOf(StringHelper.normalize(dayOfWeek.value()))) {
                        case 0:
                            for (int j = 0; j <= 6; j++) {
                                availibility.getWorkingHours()
                                        .addItem(new ExchangeUserWorkingHours(j, startTime.Clone(), endTime.Clone()));
                            }
                            break;
                        case 1:
                            availibility.getWorkingHours().addItem(
                                    new ExchangeUserWorkingHours(5, startTime.Clone(), endTime.Clone()));
                            break;
                        case 2:
                            availibility.getWorkingHours().addItem(
                                    new ExchangeUserWorkingHours(1, startTime.Clone(), endTime.Clone()));
                            break;
                        case 3:
                            availibility.getWorkingHours().addItem(
                                    new ExchangeUserWorkingHours(6, startTime.Clone(), endTime.Clone()));
                            break;
                        case 4:
                            availibility.getWorkingHours().addItem(
                                    new ExchangeUserWorkingHours(0, startTime.Clone(), endTime.Clone()));
                            break;
                        case 5:
                            availibility.getWorkingHours().addItem(
                                    new ExchangeUserWorkingHours(4, startTime.Clone(), endTime.Clone()));
                            break;
                        case 6:
                            availibility.getWorkingHours().addItem(
                                    new ExchangeUserWorkingHours(2, startTime.Clone(), endTime.Clone()));
                            break;
                        case 7:
                            availibility.getWorkingHours().addItem(
                                    new ExchangeUserWorkingHours(3, startTime.Clone(), endTime.Clone()));
                            break;
                        case 8:
                            for (int j = 1; j < 6; j++) {
                                availibility.getWorkingHours()
                                        .addItem(new ExchangeUserWorkingHours(j, startTime.Clone(), endTime.Clone()));
                            }
                            break;
                        case 9:
                            availibility.getWorkingHours().addItem(
                                    new ExchangeUserWorkingHours(6, startTime.Clone(), endTime.Clone()));
                            availibility.getWorkingHours().addItem(
                                    new ExchangeUserWorkingHours(0, startTime.Clone(), endTime.Clone()));
                            break;
                    }
                }
            }
        }

        return availibility;
    }

    /**
     * Turns an EWS calendar event into an ExchangeCalendarEvent with start, end, busy type and,
     * when details are present, subject and location. A null event throws.
     */
    private ExchangeCalendarEvent toCalendarEvent(CalendarEvent pcEvent) {
        if (pcEvent == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }

        ExchangeCalendarEvent evt = new ExchangeCalendarEvent();
        evt.setDuration(new DateRange());
        // event times are marked as UTC and converted to local time
        evt.getDuration()
                .setStart((DateTime.specifyKind(DateConverter.convert(pcEvent.getStartTime()),
                        1L)).toLocalTime().Clone());
        evt.getDuration().setEnd((DateTime.specifyKind(DateConverter.convert(pcEvent.getEndTime()),
                1L)).toLocalTime().Clone());
        evt.setBusyType(convertBusyType(pcEvent.getBusyType()));
        // Events without details keep an unset subject and location.
        if (pcEvent.getCalendarEventDetails() != null) {
            evt.setSubject(pcEvent.getCalendarEventDetails().getSubject());
            evt.setLocation(pcEvent.getCalendarEventDetails().getLocation());
        }

        return evt;
    }

}
