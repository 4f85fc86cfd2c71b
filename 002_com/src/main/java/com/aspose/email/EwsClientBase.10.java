/*
 * Creates Exchange folders through EWS CreateFolder requests, and converts between the library's
 * property descriptors and EWS extended field paths. Each public folder and mailbox folder
 * overload checks its arguments and finds a parent id. That parent is the distinguished public
 * folders root, the mailbox root URI, or the result of getFolderId2 on a given URI. Every overload
 * then ends in createFolderUnderParent. When the slash separator is on, that method splits the
 * name at the first slash, reuses or creates that level, and recurses on the rest. The conversion
 * helpers map PathToExtendedFieldType to PidLid, PidName or PidTag descriptors and back, and the
 * shared knownProperties list resolves the descriptors they read.
 */
package com.aspose.email;
import com.aspose.email.internal.core.Guid2;
import com.aspose.email.internal.core.IntFormatter;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedPropertySetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import java.util.List;

// Public folder and folder creation overloads, and the conversions between Exchange folder,
// field and property types.
abstract class EwsClientBase extends EWSClient {
    protected String mailbox;
    protected boolean impersonating;
    protected String userName;
    protected String password;
    TimeZoneDefinitionType timeZone;
    /**
     * Shared by every instance, and built once when the class loads. fromExtendedFieldPath returns
     * whatever findOrGetCurrent on this list gives for the descriptor it builds, not always the
     * new object itself.
     */
    static final KnownPropertyList knownProperties = KnownPropertyList.getValues();
    private static final PathToUnindexedFieldType subjectFieldPath = createFieldPath(UnindexedFieldURIType.ITEM_SUBJECT);

    /**
     * The folder goes directly under the public folders root and gets no folder class. Permissions
     * must not be null, but an empty collection is allowed and simply sends no permission set.
     */
    public ExchangeFolderInfo createPublicFolder(String name, ExchangeFolderPermissionCollection permissions) {
        if (StringHelper.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        if (permissions == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        DistinguishedFolderIdType parent = new DistinguishedFolderIdType();
        parent.setId(DistinguishedFolderIdNameType.PUBLICFOLDERSROOT);

        return createFolderUnderParent(parent, name, permissions, null);
    }

    /**
     * Same as the overload above, except that folderTypeToFolderClass turns the int folder type
     * into the folder class string sent to the server.
     */
    public ExchangeFolderInfo createPublicFolder(String name, ExchangeFolderPermissionCollection permissions, int folderType
    ) {
        if (StringHelper.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        if (permissions == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        DistinguishedFolderIdType parent = new DistinguishedFolderIdType();
        parent.setId(DistinguishedFolderIdNameType.PUBLICFOLDERSROOT);

        return createFolderUnderParent(parent, name, permissions, folderTypeToFolderClass(folderType));
    }

    /**
     * The name and permissions are checked before the parent URI, so a call with all three invalid
     * fails on the name. getFolderId2 turns the URI into the parent id.
     */
    public ExchangeFolderInfo createPublicFolder(String parentFolderUri, String name,
                                                 ExchangeFolderPermissionCollection permissions) {
        if (StringHelper.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        if (permissions == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        return createFolderUnderParent(getFolderId2(parentFolderUri), name, permissions, null);
    }

    /**
     * Creates the folder under the mailbox root URI from getMailboxInfo. The null argument selects
     * the permission overload, so no permissions and no folder class are sent.
     */
    public ExchangeFolderInfo createFolder(String name) {
        if (StringHelper.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        return createFolder(getMailboxInfo().getRootUri(), name, null);
    }

    /**
     * Like createFolder(name), but under the root URI with a folder class mapped from the int
     * type.
     */
    public ExchangeFolderInfo createFolder(String name, int folderType) {
        if (StringHelper.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        return createFolder(getMailboxInfo().getRootUri(), name, null, folderTypeToFolderClass(folderType));
    }

    /**
     * Passes null for both permissions and folder class, so the request carries only the display
     * name.
     */
    public ExchangeFolderInfo createFolder(String parentFolderUri, String name) {
        if (StringHelper.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        return createFolder(parentFolderUri, name, null, null);
    }

    public ExchangeFolderInfo createFolder(String parentFolderUri, String name, int folderType) {
        if (StringHelper.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        return createFolder(parentFolderUri, name, null, folderTypeToFolderClass(folderType));
    }

    /**
     * Unlike the public folder overloads, permissions may be null here; null and empty both mean
     * no permission set.
     */
    public ExchangeFolderInfo createFolder(String parentFolderUri, String name, ExchangeFolderPermissionCollection permissions
    ) {
        if (StringHelper.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        return createFolderUnderParent(getFolderId2(parentFolderUri), name, permissions, null);
    }

    public ExchangeFolderInfo createFolder(String parentFolderUri, String name, ExchangeFolderPermissionCollection permissions, String folderClass
    ) {
        if (StringHelper.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        return createFolderUnderParent(getFolderId2(parentFolderUri), name, permissions, folderClass);
    }

    /**
     * Creates one folder level per call. With the separator on, the name "A/B/C" gives folderName
     * "A" and rest "B/C". The code looks for "A" under the parent, creates it if absent, then
     * recurses with "B/C" under A's URI, and finally creates and returns "C". With the separator
     * off, "A/B/C" is used whole as one display name.
     */
    ExchangeFolderInfo createFolderUnderParent(BaseFolderIdType parent, String name,
                                               ExchangeFolderPermissionCollection permissions, String folderClass) {
        if (parent == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(name)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        ExchangeFolderInfo createdSubFolder = null;

        // Position of the first slash, or -1 when there is none; the split below uses it only when
        // the separator option is on.
        int slashIndex = StringHelper.indexOf(name, "/", (short) 4);
        String folderName = ((getUseSlashAsFolderSeparator()) && slashIndex > -1) ? name.substring(0, slashIndex) : name;
        String restFolderName =
                ((getUseSlashAsFolderSeparator()) && (slashIndex > -1)) ? name.substring(slashIndex + 1) : null;

        com.aspose.email.system.collections.generic.List<ExtendedPropertyType> initialValues =
                new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>();

        // The added array is empty, so the list stays empty and the ExtendedProperty set below is
        // null.
        initialValues.addRange(Array.toGenericList(new ExtendedPropertyType[0]));

        // Existing folders are looked up only for intermediate levels. The last level is always
        // sent as a new CreateFolder request, even if a folder of that name exists. A trailing
        // slash, as in "A/", leaves rest empty, so "A" is created without a lookup.
        if ((getUseSlashAsFolderSeparator()) && !StringHelper.isNullOrEmpty(restFolderName)) {
            // Only the first match by name is reused. A reused folder keeps its own permissions
            // and class; the given ones apply only to folders created here.
            ExchangeFolderInfoCollection folders = findSubFolders(parent, folderName);
            createdSubFolder = folders.size() == 0 ? null : folders.get_Item(0);
        }

        if (createdSubFolder == null) {
            FolderType newFolder = new FolderType();
            newFolder.setExtendedProperty(initialValues.size() > 0
                    ? (ExtendedPropertyType[]) initialValues.toArray(new ExtendedPropertyType[0]) : null);
            newFolder.setDisplayName(folderName);

            if (!StringHelper.isNullOrEmpty(folderClass)) {
                newFolder.setFolderClass(folderClass);
            }

            // Permissions are converted in collection order by toPermissionType and added to the
            // new folder's permission set.
            if (permissions != null && permissions.size() > 0) {
                newFolder.setPermissionSet(new PermissionSetType());
                newFolder.getPermissionSet().setPermissions(new PermissionType[permissions.size()]);

                for (int i = 0; i < permissions.size(); i++) {
                    newFolder.getPermissionSet().getPermissions().add(toPermissionType(permissions.get_Item(i)));
                }
            }

            // The parent id, whether distinguished or resolved from a URI, is wrapped as the
            // request's target folder.
            TargetFolderIdType targetFolder = new TargetFolderIdType();
            targetFolder.setItem(parent);

            CreateFolderType request = new CreateFolderType();
            request.setFolders(new FolderType[]{newFolder});
            request.setParentFolderId(targetFolder);

            // A new service binding is made for each created level, so each recursive step sends
            // its own request.
            SoapMessageHandler exchangeService = createServiceBinding();
            CreateFolderResponseType response = exchangeService.executeCreateFolder(request);
            // A failed request sent as Exchange 2007 is sent once more to newer servers
            if ((exchangeService.getRequestServerVersion() == null) ||
                    (exchangeService.getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007)) {
                // A response counts as a success only when it has at least one message and the
                // first one is SUCCESS. Otherwise the else branch may retry.
                if (!(response.getResponseMessages() == null || response.getResponseMessages().getItems() == null ||
                        response.getResponseMessages().getItems().size() < 1 ||
                        ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass()
                                != ResponseClassType.SUCCESS)) {
                    // success
                } else if (!((getServerVersionInfo() == null) || !getServerVersionInfo().getMajorVersionSpecified()
                        || ((getServerVersionInfo().getMajorVersion().intValue() <= 8)
                        && !((getServerVersionInfo().getMajorVersion().intValue() == 8)
                        && (getServerVersionInfo().getMinorVersion().intValue() > 0))))) {
                    // The retry runs only when server version info is present and its major
                    // version is specified and either above 8, or 8 with a minor version above 0.
                    // Version 8.1 or 14 retries; 8.0 does not. The retry is sent once, and its
                    // response replaces the first for the checks below.
                    response = exchangeService.executeCreateFolder(request);
                }
            }

            // Every message is checked. Any non-success message throws with its response code and
            // text, so an earlier folder is dropped. When more than one message succeeds with
            // folders, the last one sets the result.
            for (FolderInfoResponseMessageType message
                    : (List<FolderInfoResponseMessageType>) (List) response.getResponseMessages().getItems()) {
                if (message.getResponseClass() != ResponseClassType.SUCCESS) {
                    throw new AsposeInvalidOperationException(StringHelper.format(
                            StringDecoder.decode(new byte[]{}),
                            new Object[]{ObjectConverter.toStringValue(message.getResponseCode()), message.getMessageText()}));
                } else if ((message.getFolders() != null) && (message.getFolders().size() > 0)) {
                    createdSubFolder = toFolderInfo(message.getFolders().get(0));
                }
            }
        }

        // Reached when the lookup found nothing and no successful message returned a folder.
        if (createdSubFolder == null) {
            throw new AsposeInvalidOperationException(StringDecoder.decode(new byte[]{}));
        } else if (getUseSlashAsFolderSeparator() && !StringHelper.isNullOrEmpty(restFolderName)) {
            // The same permissions and folder class are passed down, so every level created below
            // also gets them.
            return createFolderUnderParent(getFolderId2(createdSubFolder.getUri()), restFolderName, permissions,
                    folderClass);
        } else {
            return createdSubFolder;
        }
    }

    /**
     * Picks the descriptor kind in a fixed order: numeric property id first, then property name,
     * and the property tag only when neither is present. For id and name, the distinguished
     * property set is used when it is specified; otherwise PropertySetId is parsed as a GUID
     * string.
     */
    static PropertyDescriptor fromExtendedFieldPath(PathToExtendedFieldType field) {
        int mapiType = toMapiTypeCode(field.getPropertyType());
        PropertyDescriptor descriptor = null;
        if (field.getPropertyIdSpecified()) {
            descriptor = new PidLidPropertyDescriptor(field.getPropertyId().intValue(), mapiType, field.
                    getDistinguishedPropertySetIdSpecified() ? getKnownPropertySet(
                    field.getDistinguishedPropertySetId()) : new Guid2(field.getPropertySetId()).getGuid());
        } else if (!StringHelper.isNullOrEmpty(field.getPropertyName())) {
            descriptor = new PidNamePropertyDescriptor(field.getPropertyName(), mapiType, field.
                    getDistinguishedPropertySetIdSpecified() ? getKnownPropertySet(
                    field.getDistinguishedPropertySetId()) : new Guid2(field.getPropertySetId()).getGuid());
        } else {
            // The tag string is normalized and put through StringHelper.replace before parsing.
            // The parsed int becomes the PidTag id, and the MAPI type comes from the field's
            // property type.
            int tag = IntFormatter.parseInt(StringHelper.replace(
                    StringHelper.normalize(field.getPropertyTag()),
                    "", ""),
                    0x203);
            descriptor = new PidTagPropertyDescriptor(tag, mapiType);
        }

        return knownProperties.findOrGetCurrent(descriptor);
    }

    /**
     * Maps each of the ten handled distinguished set names to its KnownPropertySets GUID. Any
     * other constant throws an out-of-range error that names the value, and a null argument fails
     * in the switch itself.
     */
    static Guid2 getKnownPropertySet(DistinguishedPropertySetType setId) {
        switch (setId) {
            case ADDRESS:
                return KnownPropertySets.ADDRESS;
            case APPOINTMENT:
                return KnownPropertySets.APPOINTMENT;
            case CALENDAR_ASSISTANT:
                return KnownPropertySets.CALENDAR_ASSISTANT;
            case COMMON:
                return KnownPropertySets.COMMON;
            case INTERNET_HEADERS:
                return KnownPropertySets.INTERNET_HEADERS;
            case MEETING:
                return KnownPropertySets.MEETING;
            case PUBLIC_STRINGS:
                return KnownPropertySets.PUBLIC_STRINGS;
            case SHARING:
                return KnownPropertySets.SHARING;
            case TASK:
                return KnownPropertySets.TASK;
            case UNIFIED_MESSAGING:
                return KnownPropertySets.UNIFIED_MESSAGING;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
                        new Object[]{ObjectConverter.toStringValue(setId)});
        }
    }

    /**
     * The MAPI type is set first for every kind. The descriptor is then tried as PidLid, PidName
     * and PidTag in that order. The PidLid and PidName branches always write PropertySetId as a
     * GUID string and never a distinguished set id, even for sets that fromExtendedFieldPath would
     * read through getKnownPropertySet. Any other descriptor subclass throws.
     */
    static PathToExtendedFieldType toExtendedFieldPath(PropertyDescriptor descriptor) {
        PathToExtendedFieldType property = new PathToExtendedFieldType();
        property.setPropertyType(toMapiType(descriptor.getDataType()));

        PidLidPropertyDescriptor pidLid = ObjectConverter.tryCast(descriptor, PidLidPropertyDescriptor.class);
        PidNamePropertyDescriptor pidName = ObjectConverter.tryCast(descriptor, PidNamePropertyDescriptor.class);
        PidTagPropertyDescriptor pidTag = ObjectConverter.tryCast(descriptor, PidTagPropertyDescriptor.class);
        if (pidLid != null) {
            // The long id is written with ObjectConverter.formatHex and leaves PropertyName and
            // PropertyTag unset.
            property.setPropertyId(ObjectConverter.formatHex(Long.valueOf(pidLid.getLongId()), 11));
            property.setPropertySetId(pidLid.getPropertySetHolder().getGuidString(""));
            return property;
        } else if (pidName != null) {
            property.setPropertyName(pidName.getName());
            property.setPropertySetId(pidName.getPropertySetInternal().getGuidString(""));
            return property;
        } else if (pidTag != null) {
            // Only the tag string is set; a PidTag path carries no property set or id.
            property.setPropertyTag(
                    StringHelper.concat(new String[]{"", IntFormatter.format(pidTag.getId(), "")}));
            return property;
        } else {
            throw new AsposeArgumentException("Value '{0}' do not supported.",
                    com.aspose.email.internal.core.ObjectHelper.toDebugString(descriptor));
        }
    }

    /**
     * Builds a new path object on each call, holding just the given field URI.
     */
    static PathToUnindexedFieldType toUnindexedFieldPath(UnindexedFieldURIType uri) {
        PathToUnindexedFieldType field = new PathToUnindexedFieldType();
        field.setFieldURI(uri);
        return field;
    }

    // Matches the constant name with underscores removed, ignoring case
    static <T extends Enum<?>> T enumFromName(Class<T> enumType, String name) {
        // Scans the constants in declaration order and returns the first match. For example,
        // "ItemSubject" matches ITEM_SUBJECT, because "ITEMSUBJECT" compares equal ignoring case.
        // A null name fails in compareToIgnoreCase, and a name that matches nothing throws a
        // not-supported error that includes the name.
        for (T value : enumType.getEnumConstants()) {
            if (value.name().replace("_", "").compareToIgnoreCase(name) == 0) {
                return value;
            }
        }

        throw new AsposeNotSupportedException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{name}));
    }

}
