/*
 * Converts between Exchange Web Services folder and permission types and the library's own folder,
 * permission and user objects, and reads a folder's permissions from the server.
 * getFolderPermissions sends a GetFolder request for all properties and checks the first response
 * message. It then passes each returned permission to toFolderPermission or toCalendarPermission,
 * which use small switch helpers to turn levels, actions and read access into integer codes and
 * call toUserInfo for the user. toPermissionType and toUserId go the other way, turning those
 * integer codes back into schema enums for outgoing requests. toFolderInfo flattens a server
 * folder into an ExchangeFolderInfo, and the version-gated operations at the end reject every call
 * with an ExchangeException naming the server version.
 */
package com.aspose.email;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionLevelType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionReadAccessType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarPermissionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactsFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedUserType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.Duration;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.LegacyFreeBusyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionLevelType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionReadAccessType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserIdType;

/**
 * Abstract base holding mailbox, credential, buffer and connection state shared by EWS clients,
 * plus the permission and folder conversions; its public operations are not final, so subclasses
 * can override the ones that throw here.
 */
abstract class EwsClientBase extends EWSClient
{
    protected String mailbox;

    protected boolean impersonating;

    protected String userName;
    protected String password;
    /**
     * Buffer pool owned by this client; dispose closes it only after stopPullSubscription has run
     * and before the base class disposes.
     */
    protected com.aspose.email.internal.ah.Buffer bufferPool = new com.aspose.email.internal.ah.Buffer(false);
    protected AsyncTaskResult connection;
    /**
     * Package-private charset handed to toPropertyValue when toFolderInfo decodes a folder's
     * extended property values.
     */
    String charsetName;

    /**
     * Maps each legacy free/busy state to an integer code, for example TENTATIVE gives 4 and
     * NO_DATA gives 2. A value with no case leaves the switch and raises an AsposeException whose
     * message includes the value's text; a null argument fails in the switch itself with a
     * NullPointerException, as Java enum switches do.
     */
    private int getLegacyFreeBusyCode(LegacyFreeBusyType freeBusyType)
    {
        switch (freeBusyType)
        {
            case FREE:
                return 1;
            case BUSY:
                return 0;
            case TENTATIVE:
                return 4;
            case OOF:
                return 3;
            case WORKING_ELSEWHERE:
                return 5;
            case NO_DATA:
                return 2;
            default:
                break;
        }
        throw new AsposeException(StringHelper.format(StringDecoder.decode(new byte[] { }), com.aspose.email.internal.kz.ObjectConverter.toText(freeBusyType)));
    }

    /**
     * Builds an EWS Duration from both ends of the range, converting each end to universal time
     * before formatting it, so the Duration carries UTC start and end times whatever zone the
     * range used.
     */
    private Duration createDuration(DateRange range)
    {
        Duration exDur = new Duration();
        exDur.setStartTime(DateConverter.fromDateTime(range.start().toUniversalTime().Clone()));
        exDur.setEndTime(DateConverter.fromDateTime(range.end().toUniversalTime().Clone()));
        return exDur;
    }

    /**
     * Fetches one folder by URI and returns its permissions. The result is never null: it is empty
     * when the server returns no folders, when the folder type is not one of the three handled
     * below, or when the folder has no permission list.
     */
    public ExchangePermissionCollection getFolderPermissions(String folderUri)
    {
        // A null or empty URI is rejected before any request is built or sent.
        if (StringHelper.isNullOrEmpty(folderUri))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[] { }));
        }

        ExchangePermissionCollection result = new ExchangePermissionCollection();
        GetFolderType request = new GetFolderType();

        // Exactly one folder id is requested, which is why only the first response message is
        // examined below.
        request.setFolderIds(new BaseFolderIdType[] { getFolderId2(folderUri) });
        request.setFolderShape(new FolderResponseShapeType());
        // The full property shape is requested because the permission sets read below come from
        // the folder returned in this response.
        request.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        GetFolderResponseType response = createServiceBinding().getFolder(request);

        // Any response class other than SUCCESS becomes an ExchangeException carrying the text of
        // the response code and the server's message text.
        if (((ResponseMessageType)(response.getResponseMessages().getItems().get(0))).getResponseClass() != ResponseClassType.SUCCESS)
        {
            throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[] { }), com.aspose.email.internal.kz.ObjectConverter.toText(((ResponseMessageType)(response.getResponseMessages().getItems().get(0))).getResponseCode()), ((ResponseMessageType)(response.getResponseMessages().getItems().get(0))).getMessageText()));
        }

        // The cast assumes the first message of a GetFolder response is a
        // FolderInfoResponseMessageType once its class is SUCCESS.
        FolderInfoResponseMessageType responseMsg = (FolderInfoResponseMessageType)(response.getResponseMessages().getItems().get(0));
        if (responseMsg.getFolders() == null || responseMsg.getFolders().size() == 0)
        {
            return result;
        }
        else
        {
            // Generic and contacts folders both carry a PermissionSetType, while calendar folders
            // carry a CalendarPermissionSetType, so each shape gets its own branch and converter.
            if (com.aspose.email.internal.kz.ObjectConverter.is(responseMsg.getFolders().get(0), FolderType.class) || com.aspose.email.internal.kz.ObjectConverter.is(responseMsg.getFolders().get(0), ContactsFolderType.class))
            {
                PermissionSetType folderPermissionSet = null;
                if (com.aspose.email.internal.kz.ObjectConverter.is(responseMsg.getFolders().get(0), FolderType.class))
                {
                    folderPermissionSet = com.aspose.email.internal.kz.ObjectConverter.as(responseMsg.getFolders().get(0), FolderType.class).getPermissionSet();
                }
                // The contacts-folder cast is tried only when the FolderType cast gave no
                // permission set.
                if (folderPermissionSet == null && com.aspose.email.internal.kz.ObjectConverter.is(responseMsg.getFolders().get(0), ContactsFolderType.class))
                {
                    folderPermissionSet = com.aspose.email.internal.kz.ObjectConverter.as(responseMsg.getFolders().get(0), ContactsFolderType.class).getPermissionSet();
                }
                // A missing permission set or a missing permissions list adds nothing and leaves
                // result empty.
                if (folderPermissionSet != null && folderPermissionSet.getPermissions() != null)
                {
                    for (PermissionType permission : folderPermissionSet.getPermissions().getPermission())
                    {
                        // toFolderPermission returns null only for a null entry, so a null element
                        // in the list is added to result as null.
                        result.addItem(toFolderPermission(permission));
                    }
                }

            }
            else if (com.aspose.email.internal.kz.ObjectConverter.is(responseMsg.getFolders().get(0), CalendarFolderType.class))
            {
                // Reached only when the folder is neither a FolderType nor a ContactsFolderType; a
                // calendar folder without a permission set also yields an empty result.
                CalendarPermissionSetType calendarPermissionSet = com.aspose.email.internal.kz.ObjectConverter.as(responseMsg.getFolders().get(0), CalendarFolderType.class).getPermissionSet();
                if (calendarPermissionSet != null && calendarPermissionSet.getCalendarPermissions() != null)
                {
                    for (CalendarPermissionType ewsPermission : calendarPermissionSet.getCalendarPermissions().getCalendarPermission())
                    {
                        result.addItem(toCalendarPermission(ewsPermission));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Uses the same codes as getPermissionLevelCode for the levels both share, for example EDITOR
     * is 87 in both. It adds 1024 and 2048 for the two free/busy-only calendar levels. CUSTOM and
     * any unlisted value give 1073741824 rather than throwing.
     */
    private int getCalendarPermissionLevelCode(CalendarPermissionLevelType permissionLevel)
    {
        switch (permissionLevel)
        {
            case NONE:
                return 0;
            case OWNER:
                return 983;
            case PUBLISHING_EDITOR:
                return 215;
            case EDITOR:
                return 87;
            case PUBLISHING_AUTHOR:
                return 175;
            case AUTHOR:
                return 47;
            case NONEDITING_AUTHOR:
                return 15;
            case REVIEWER:
                return 3;
            case CONTRIBUTOR:
                return 5;
            case FREE_BUSY_TIME_ONLY:
                return 1024;
            case FREE_BUSY_TIME_AND_SUBJECT_AND_LOCATION:
                return 2048;
            case CUSTOM:
            default:
                return 1073741824;
        }
    }

    /**
     * Converts a calendar permission in the same way toFolderPermission converts a folder
     * permission, but the level comes from getCalendarPermissionLevelCode and the read access from
     * getCalendarReadAccessCode. A null input returns null. A missing user id gives a blank
     * ExchangeFolderUserInfo rather than an error.
     */
    private ExchangeCalendarPermission toCalendarPermission(CalendarPermissionType exPermission)
    {
        if (exPermission == null)
        {
            return null;
        }

        ExchangeFolderUserInfo userInfo = null;

        if (exPermission.getUserId() != null)
        {
            userInfo = toUserInfo(exPermission.getUserId());
        }
        else
        {
            userInfo = new ExchangeFolderUserInfo();
        }
        ExchangeCalendarPermission result = new ExchangeCalendarPermission(userInfo);
        // The level is always set, even when none of the optional fields below are marked as
        // specified.
        result.setPermissionLevel(getCalendarPermissionLevelCode(exPermission.getCalendarPermissionLevel()));
        // Each optional field is copied only when its Specified flag is set, so fields the server
        // omitted keep the defaults of a new ExchangeCalendarPermission.
        if (exPermission.canCreateItemsSpecified())
        {
            result.canCreateItems(exPermission.canCreateItems());
        }
        if (exPermission.canCreateSubFoldersSpecified())
        {
            result.canCreateSubFolders(exPermission.canCreateSubFolders());
        }
        if (exPermission.getDeleteItemsSpecified())
        {
            result.setDeleteItems(getPermissionActionCode(exPermission.getDeleteItems()));
        }
        if (exPermission.getEditItemsSpecified())
        {
            result.setEditItems(getPermissionActionCode(exPermission.getEditItems()));
        }
        if (exPermission.isFolderContactSpecified())
        {
            result.setFolderContact(exPermission.isFolderContact());
        }
        if (exPermission.isFolderOwnerSpecified())
        {
            result.setFolderOwner(exPermission.isFolderOwner());
        }
        if (exPermission.isFolderVisibleSpecified())
        {
            result.setFolderVisible(exPermission.isFolderVisible());
        }
        if (exPermission.getReadItemsSpecified())
        {
            // Calendar read access can be 0, 1, 2 or 4; an unexpected value throws from
            // getCalendarReadAccessCode and aborts the whole getFolderPermissions call.
            result.setReadItems(getCalendarReadAccessCode(exPermission.getReadItems()));
        }
        return result;
    }

    /**
     * Maps calendar read access to 0, 1, 2 or 4. FULL_DETAILS is 1 here and in getReadAccessCode,
     * so both folder kinds share that code. Any unlisted value throws an AsposeException.
     */
    private int getCalendarReadAccessCode(CalendarPermissionReadAccessType calendarReadAccess)
    {
        switch (calendarReadAccess)
        {
            case NONE:
                return 0;
            case FULL_DETAILS:
                return 1;
            case TIME_ONLY:
                return 2;
            case TIME_AND_SUBJECT_AND_LOCATION:
                return 4;
            default:
                break;
        }
        throw new AsposeException(StringDecoder.decode(new byte[] { }));
    }

    @Override
    protected void dispose(boolean disposing)
    {
        // Stopping the pull subscription comes first, so the subscription is stopped before the
        // buffer pool or any base-class resource is released.
        this.stopPullSubscription();
        this.bufferPool.close();
        super.dispose(disposing);
    }

    /**
     * Ordinary folders know only NONE (0) and FULL_DETAILS (1), and any other value throws; the
     * reverse mapping toReadAccess falls back to NONE instead of throwing.
     */
    private int getReadAccessCode(PermissionReadAccessType readAccess)
    {
        switch (readAccess)
        {
            case NONE:
                return 0;
            case FULL_DETAILS:
                return 1;
            default:
                break;
        }
        throw new AsposeException(StringDecoder.decode(new byte[] { }));
    }

    /**
     * The codes match the cases in toPermissionType, so a level read from the server and written
     * back unchanged keeps its named level, for example AUTHOR becomes 47 and 47 becomes AUTHOR
     * again. CUSTOM and any unlisted level give 1073741824, which toPermissionType handles in its
     * default branch.
     */
    private int getPermissionLevelCode(PermissionLevelType level)
    {

        switch (level)
        {
            case OWNER:
                return 983;
            case PUBLISHING_EDITOR:
                return 215;
            case EDITOR:
                return 87;
            case PUBLISHING_AUTHOR:
                return 175;
            case AUTHOR:
                return 47;
            case NONEDITING_AUTHOR:
                return 15;
            case REVIEWER:
                return 3;
            case CONTRIBUTOR:
                return 5;
            case NONE:
                return 0;
            case CUSTOM:
            default:
                return 1073741824;
        }
    }

    /**
     * Public counterpart of toCalendarPermission for generic and contacts folders. It returns null
     * for a null input, builds a blank user when no user id is present, and copies each optional
     * right only when the server marked it as specified.
     */
    public ExchangeFolderPermission toFolderPermission(PermissionType permission)
    {
        if (permission == null)
        {
            return null;
        }

        ExchangeFolderUserInfo userInfo = null;

        if (permission.getUserId() != null)
        {
            userInfo = toUserInfo(permission.getUserId());
        }
        else
        {
            userInfo = new ExchangeFolderUserInfo();
        }
        ExchangeFolderPermission result = new ExchangeFolderPermission(userInfo);

        // The level is always set; for a CUSTOM level, code 1073741824, the individual rights
        // below are what describe the access.
        result.setPermissionLevel(getPermissionLevelCode(permission.getPermissionLevel()));
        if (permission.canCreateItemsSpecified())
        {
            result.canCreateItems(permission.canCreateItems());
        }
        if (permission.canCreateSubFoldersSpecified())
        {
            result.canCreateSubFolders(permission.canCreateSubFolders());
        }
        if (permission.getDeleteItemsSpecified())
        {
            result.setDeleteItems(getPermissionActionCode(permission.getDeleteItems()));
        }
        if (permission.getEditItemsSpecified())
        {
            result.setEditItems(getPermissionActionCode(permission.getEditItems()));
        }
        if (permission.isFolderContactSpecified())
        {
            result.setFolderContact(permission.isFolderContact());
        }
        if (permission.isFolderOwnerSpecified())
        {
            result.setFolderOwner(permission.isFolderOwner());
        }
        if (permission.isFolderVisibleSpecified())
        {
            result.setFolderVisible(permission.isFolderVisible());
        }
        if (permission.getReadItemsSpecified())
        {
            // getReadAccessCode throws for anything other than NONE or FULL_DETAILS, so such a
            // value aborts the conversion.
            result.setReadItems(getReadAccessCode(permission.getReadItems()));
        }
        return result;
    }

    /**
     * Maps NONE, OWNED and ALL to 0, 1 and 2, the same codes toPermissionAction maps back; any
     * other value throws an AsposeException.
     */
    private int getPermissionActionCode(PermissionActionType permissionAction)
    {

        switch (permissionAction)
        {
            case NONE:
                return 0;
            case OWNED:
                return 1;
            case ALL:
                return 2;
            default:
                break;
        }
        throw new AsposeException(StringDecoder.decode(new byte[] { }));
    }

    /**
     * Builds the request form of a folder permission from the library object. A recognised level
     * code sets only the named level. Only an unrecognised code, such as 1073741824 or the
     * calendar-only 1024, selects CUSTOM and copies each individual right. Rights set on a
     * permission with a named level are therefore not carried into the result.
     */
    protected PermissionType toPermissionType(ExchangeFolderPermission folderPermission)
    {
        PermissionType permission = new PermissionType();
        // toUserId reads getUserAccountType on the user info without a null check, so the
        // permission must carry user info.
        permission.setUserId(toUserId(folderPermission.getUserInfo()));
        // The cases are the codes getPermissionLevelCode produces, so a level survives a round
        // trip; a code of 1073741824 from CUSTOM lands in default.
        switch (folderPermission.getPermissionLevel())
        {
            case 0:
                permission.setPermissionLevel(PermissionLevelType.NONE);
                break;
            case 15:
                permission.setPermissionLevel(PermissionLevelType.NONEDITING_AUTHOR);
                break;
            case 215:
                permission.setPermissionLevel(PermissionLevelType.PUBLISHING_EDITOR);
                break;
            case 3:
                permission.setPermissionLevel(PermissionLevelType.REVIEWER);
                break;
            case 47:
                permission.setPermissionLevel(PermissionLevelType.AUTHOR);
                break;
            case 5:
                permission.setPermissionLevel(PermissionLevelType.CONTRIBUTOR);
                break;
            case 175:
                permission.setPermissionLevel(PermissionLevelType.PUBLISHING_AUTHOR);
                break;
            case 983:
                permission.setPermissionLevel(PermissionLevelType.OWNER);
                break;
            case 87:
                permission.setPermissionLevel(PermissionLevelType.EDITOR);
                break;
            default:
                permission.setPermissionLevel(PermissionLevelType.CUSTOM);
                // In the CUSTOM branch every right is sent explicitly, with the action and
                // read-access codes translated back by the two helpers below.
                permission.setCanCreateItems(folderPermission.canCreateItems());
                permission.setCanCreateSubFolders(folderPermission.canCreateSubFolders());
                permission.setDeleteItems(toPermissionAction(folderPermission.getDeleteItems()));
                permission.setEditItems(toPermissionAction(folderPermission.getEditItems()));
                permission.setIsFolderContact(folderPermission.isFolderContact());
                permission.setIsFolderOwner(folderPermission.isFolderOwner());
                permission.setIsFolderVisible(folderPermission.isFolderVisible());
                permission.setReadItems(toReadAccess(folderPermission.getReadItems()));
                break;
        }
        return permission;
    }

    /**
     * Maps 0, 1 and 2 back to NONE, OWNED and ALL. Other codes such as 3 or -1 fall back to NONE
     * rather than throwing, unlike getPermissionActionCode.
     */
    private PermissionActionType toPermissionAction(int permissionAction)
    {

        switch (permissionAction)
        {
            case 0:
                return PermissionActionType.NONE;
            case 1:
                return PermissionActionType.OWNED;
            case 2:
                return PermissionActionType.ALL;
            default:
                break;
        }
        return PermissionActionType.NONE;
    }

    /**
     * Only 0 and 1 have a folder read-access value; any other code, including the calendar codes 2
     * and 4, becomes NONE.
     */
    private PermissionReadAccessType toReadAccess(int readAccess)
    {
        switch (readAccess)
        {
            case 0:
                return PermissionReadAccessType.NONE;
            case 1:
                return PermissionReadAccessType.FULL_DETAILS;
            default:
                break;
        }
        return PermissionReadAccessType.NONE;
    }

    /**
     * Throws on a null user id, although both permission converters check for null before calling.
     * The account type is set only when the distinguished-user flag is specified, otherwise it
     * keeps the default of a new ExchangeFolderUserInfo. The SID, SMTP address and display name
     * are copied as they are, including nulls.
     */
    private ExchangeFolderUserInfo toUserInfo(UserIdType userInfo)
    {
        if (userInfo == null)
        {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] { }));
        }

        ExchangeFolderUserInfo result = new ExchangeFolderUserInfo();
        if (userInfo.getDistinguishedUserSpecified())
        {
            result.setUserAccountType(getDistinguishedUserCode(userInfo.getDistinguishedUser()));
        }
        result.setSid(userInfo.getSID());

        result.setPrimarySmtpAddress(userInfo.getPrimarySmtpAddress());
        result.setDisplayName(userInfo.getDisplayName());
        return result;
    }

    /**
     * ANONYMOUS gives 1; DEFAULT and every other value give 0, so this never throws for a non-null
     * value.
     */
    private int getDistinguishedUserCode(DistinguishedUserType distinguishedUser)
    {
        switch (distinguishedUser)
        {
            case ANONYMOUS:
                return 1;
            case DEFAULT:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Reverse of getDistinguishedUserCode: 1 gives ANONYMOUS and any other code gives DEFAULT.
     */
    private DistinguishedUserType toDistinguishedUser(int distinguishedUser)
    {
        switch (distinguishedUser)
        {
            case 1:
                return DistinguishedUserType.ANONYMOUS;
            case 0:
                return DistinguishedUserType.DEFAULT;
            default:
                return DistinguishedUserType.DEFAULT;
        }
    }

    /**
     * Builds the request form of a user. Account types 0 and 1 set DistinguishedUser, and any
     * other value leaves it unset, so the user is then named only by the display name, address or
     * SID. Null or empty strings are skipped rather than copied.
     */
    private UserIdType toUserId(ExchangeFolderUserInfo userInfo)
    {
        UserIdType result = new UserIdType();
        // There is no default case, so account types other than 0 and 1 pass through the switch
        // without setting anything.
        switch (userInfo.getUserAccountType())
        {
            case 0:
            case 1:
                result.setDistinguishedUser(toDistinguishedUser(userInfo.getUserAccountType()));
                break;
        }
        if (!StringHelper.isNullOrEmpty(userInfo.getDisplayName()))
        {
            result.setDisplayName(userInfo.getDisplayName());
        }

        if (!StringHelper.isNullOrEmpty(userInfo.getPrimarySmtpAddress()))
        {
            result.setPrimarySmtpAddress(userInfo.getPrimarySmtpAddress());
        }
        if (!StringHelper.isNullOrEmpty(userInfo.getSid()))
        {
            result.setSID(userInfo.getSid());
        }
        return result;
    }

    /**
     * Flattens a server folder into an ExchangeFolderInfo. A null folder or a folder without an id
     * is rejected. The child and total counts are unboxed with intValue, so the response must
     * contain both. The URIs come from folderIdToString.
     */
    protected ExchangeFolderInfo toFolderInfo(BaseFolderType folder)
    {
        ExchangeFolderInfo folderInfo = new ExchangeFolderInfo();
        if (folder == null)
        {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] { }));
        }

        if (folder.getFolderId() == null)
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[] { }));
        }

        folderInfo.setDisplayName(folder.getDisplayName());

        // The folder type is derived from the class string by folderClassToFolderType, and the raw
        // class string is also kept on the next line.
        folderInfo.setFolderType(folderClassToFolderType(folder.getFolderClass()));

        folderInfo.setFolderClass(folder.getFolderClass());
        folderInfo.setChildFolderCount(folder.getChildFolderCountEx().intValue());
        folderInfo.setTotalCount(folder.getTotalCountEx().intValue());

        folderInfo.setUri(folderIdToString(folder.getFolderId()));
        // A folder without a parent id, such as the one at the top of the tree, gets an empty
        // string as its parent URI rather than null.
        folderInfo.setParentUri(folder.getParentFolderId() != null ? folderIdToString(folder.getParentFolderId()) : StringHelper.EMPTY);

        // The null check below treats a null from this cast as "not a FolderType".
        FolderType folderType = com.aspose.email.internal.kz.ObjectConverter.as(folder, FolderType.class);
        if (folderType != null)
        {
            // For a FolderType, -1 marks an unread count the server did not send, and other folder
            // types keep the default unread count.
            folderInfo.setUnreadCount(folderType.getUnreadCountSpecified() ? folderType.getUnreadCount().intValue() : -1);
        }

        if (folder.getExtendedProperty() != null)
        {
            for (ExtendedPropertyType extProp : folder.getExtendedProperty())
            {
                // Each extended property is resolved to a descriptor and decoded with charsetName.
                // Only the hidden attribute and the message size are kept, and other properties
                // are decoded and then ignored.
                PropertyDescriptor propDefinition = fromExtendedFieldPath(extProp.getExtendedFieldURI());

                Object decodedValue = toPropertyValue(propDefinition, extProp.getItem(), this.charsetName);
                if (PropertyDescriptor.op_Equality(propDefinition, KnownPropertyList.ATTRIBUTE_HIDDEN))
                {
                    folderInfo.setHidden(com.aspose.email.internal.b.BinaryEncoder.toBoolean(decodedValue));
                }

                if (PropertyDescriptor.op_Equality(propDefinition, KnownPropertyList.MESSAGE_SIZE))
                {
                    folderInfo.setSize(com.aspose.email.internal.b.BinaryEncoder.toLong(decodedValue));
                }
            }
        }
        return folderInfo;
    }

    /// <summary>
    /// Operation is not supported by the server version.
    /// </summary>
    /// <exception cref="ExchangeException">This operation was introduced in Exchange 2010 (build number 14).</exception>
    public UnifiedMessagingConfiguration getUMConfiguration()
    {
        // Throws on every call regardless of state. The message embeds getVersionInfo() so the
        // caller can see which server version the client is bound to.
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", this.getVersionInfo()));
    }

    /// <summary>
    /// Operation is not supported by the server version.
    /// </summary>
    /// <exception cref="ExchangeException">This operation was introduced in Exchange 2010 (build number 14).</exception>
    public String playOnPhone(String obj, String dialString)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", this.getVersionInfo()));
    }

    /// <summary>
    /// Operation is not supported by the server version.
    /// </summary>
    /// <exception cref="ExchangeException">This operation was introduced in Exchange 2010 (build number 14).</exception>
    public void disconnectPhoneCall(String _id)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", this.getVersionInfo()));
    }

    /// <summary>
    /// Operation is not supported by the server version.
    /// </summary>
    /// <exception cref="ExchangeException">This operation was introduced in Exchange 2010 (build number 14).</exception>
    public CallInformation getCallInfo(String _id)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", this.getVersionInfo()));
    }

    /// <summary>
    /// Operation is not supported by the server version.
    /// </summary>
    /// <exception cref="ExchangeException">This operation was introduced in Exchange 2010 (build number 14).</exception>
    public String[] getServerTimeZoneIds()
    {
        // Like the other gated operations, no argument is read or checked; the exception is raised
        // before anything else happens.
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", this.getVersionInfo()));
    }

    /// <summary>
    /// Operation is not supported by the server version.
    /// </summary>
    /// <exception cref="ExchangeException">This operation was introduced in Exchange 2010 (build number 14).</exception>
    public String[] getServerTimeZoneIds(String... timeZoneIds)
    {
        // The varargs overload behaves the same as the parameterless one, even when no ids are
        // passed.
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", this.getVersionInfo()));
    }

    /// <summary>
    /// Operation is not supported by the server version.
    /// </summary>
    /// <exception cref="ExchangeException">This operation was introduced in Exchange 2010 (build number 14).</exception>
    public String[] getServerTimeZoneIds(Iterable<String> timeZoneIds)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", this.getVersionInfo()));
    }

    /// <summary>
    /// Operation is not supported by the server version.
    /// </summary>
    /// <exception cref="ExchangeException">This operation was introduced in Exchange 2013 (build number 15.0).</exception>
    public String[] markAsJunk(boolean isJunk, String... messageIds)
    {
        // The junk-marking overloads all throw at once, so none of the message ids is touched on
        // the server.
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", this.getVersionInfo()));
    }

    /// <summary>
    /// Operation is not supported by the server version.
    /// </summary>
    /// <exception cref="ExchangeException">This operation was introduced in Exchange 2013 (build number 15.0).</exception>
    public String[] markAsJunk(boolean isJunk, boolean moveItem, String... messageIds)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", this.getVersionInfo()));
    }

    /// <summary>
    /// Operation is not supported by the server version.
    /// </summary>
    /// <exception cref="ExchangeException">This operation was introduced in Exchange 2013 (build number 15.0).</exception>
    public String[] markAsJunk(boolean isJunk, Iterable<String> messageIds)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", this.getVersionInfo()));
    }

    /// <summary>
    /// Operation is not supported by the server version.
    /// </summary>
    /// <exception cref="ExchangeException">This operation was introduced in Exchange 2013 (build number 15.0).</exception>
    public String[] markAsJunk(boolean isJunk, boolean moveItem, Iterable<String> messageIds)
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", this.getVersionInfo()));
    }

    /// <summary>
    /// Operation is not supported by the server version.
    /// </summary>
    /// <exception cref="ExchangeException">This operation was introduced in Exchange 2013 (build number 15.0).</exception>
    public void markAsJunk(boolean isJunk, boolean moveItem, Iterable<String> messageIds, String[][] movedMessageIds, String[][] failedMessageIds, String[][] errorMessages)
    {
        // The output arrays passed in are never written, so they keep whatever the caller put in
        // them before the exception.
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", this.getVersionInfo()));
    }

    /// <summary>
    /// Operation is not supported by the server version.
    /// </summary>
    /// <exception cref="ExchangeException">This operation was introduced in Exchange 2013 (build number 15.0).</exception>
    public void markAllItemsAsRead()
    {
        // Throws before any folder is read; nothing is marked on the server.
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", this.getVersionInfo()));
    }

    /// <summary>
    /// Operation is not supported by the server version.
    /// </summary>
    /// <exception cref="ExchangeException">This operation was introduced in Exchange 2013 (build number 15.0).</exception>
    public void markAllItemsAsUnread()
    {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", this.getVersionInfo()));
    }

    /// <summary>
    /// Operation is not supported by the server version.
    /// </summary>
    /// <exception cref="ExchangeException">This operation was introduced in Exchange 2013 (build number 15.0).</exception>
    public void markAllItemsAsRead(String... foldersUri)
    {
        // Passing zero folder URIs does not change the outcome; the call still throws.
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", this.getVersionInfo()));
    }
}
