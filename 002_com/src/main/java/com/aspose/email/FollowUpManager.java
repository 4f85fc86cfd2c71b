/*
 * Reads and writes follow-up flags, reminders, start and due dates, categories and voting buttons
 * as MAPI properties on a message item, using only static helpers. The public setters validate
 * their arguments and then pass work to setOptions or to the private apply helpers. Those helpers
 * pick between a recipient-flag path and an ordinary flag path by testing bit 8 of the message
 * flags. Named properties are found with getTagById or getTagByName, where a result of 1 means
 * absent, and are registered under one of the three GUID constants when first created. getOptions
 * does the reverse, rebuilding a FollowUpOptions from whatever of these properties are present.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.common.Guid2;
import com.aspose.email.internal.encoding.TextEncoding;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.IList;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.Date;
import java.util.Iterator;

/**
 * Provides methods to manage follow-up flags, voting buttons and categories on an Outlook message.
 */
public class FollowUpManager {

    /**
     * Name of the named property that holds the categories list. getTagByName, the text search in
     * resolveCategoryProperty and registerNamedPropertyByName all use it, so every category method
     * works on the same property.
     */
    private static final String categoriesName = zbnx.a(new byte[]{});

    /**
     * Property-set GUID for the 0x85xx named ids (flag request, flag icon, reminder, reminder
     * boolean, voting buttons) and for the 0x8516/0x8517 date copies.
     */
    private static final Guid2 commonGuid = new Guid2(zbnx.a(new byte[]{}));
    /**
     * Property-set GUID under which applyFlagDates writes the start (0x8104) and due (0x8105)
     * dates.
     */
    private static final Guid2 taskGuid = new Guid2(zbnx.a(new byte[]{}));
    /**
     * Property-set GUID used only when a new categories property is registered by name.
     */
    private static final Guid2 categoryGuid = new Guid2(zbnx.a(new byte[]{}));

    /**
     * Sets the flag on a message item for follow up.
     *
     * @param message the message item
     * @param flagRequest the flag request text such as "Follow up"
     */
    public static void setFlag(MapiMessageItemBase message, String flagRequest) {
        // Delegates to setOptions with options that carry only the flag request. Which path runs
        // still depends on bit 8 of the message flags.
        setOptions(message, new FollowUpOptions(flagRequest));
    }

    /**
     * Sets the flag on a message item with start and due dates.
     *
     * @param message the message item
     * @param flagRequest the flag request text
     * @param startDate the flag start date
     * @param dueDate the flag due date
     */
    public static void setFlag(
            MapiMessageItemBase message, String flagRequest, Date startDate, Date dueDate) {
        // Converts both java.util.Date values to DateTime before delegating. On the ordinary flag
        // path only their date part is kept (see applyFlagDates).
        setFlagWithDates(message, flagRequest, DateTime.fromJava(startDate), DateTime.fromJava(dueDate));
    }

    static void setFlagWithDates(
            MapiMessageItemBase message, String flagRequest, DateTime startDate, DateTime dueDate) {
        setOptions(message, new FollowUpOptions(flagRequest, startDate.Clone(), dueDate.Clone()));
    }

    /**
     * Sets the follow-up flag for recipients of a message.
     *
     * @param message the message item
     * @param flagRequest the flag request text
     */
    public static void setFlagForRecipients(MapiMessageItemBase message, String flagRequest) {
        if (message == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(flagRequest)) {
            throw new ArgumentException(zbnx.a(new byte[]{}));
        }
        // Recipient flags are allowed only when bit 8 of the message flags is set. setOptions
        // tests the same bit to choose its branch.
        if ((message.getMessageFlags() & 8L) != 8L) {
            throw new InvalidOperationException(zbnx.a(new byte[]{}));
        }
        // Passes flag status 8 and completed=false, so tag 237699075 becomes 8 and tag 277872643
        // is set to 2.
        applyRecipientFlag(message, flagRequest, 8L, false);
    }

    /**
     * Sets recipient follow-up flag with reminder time.
     *
     * @param message the message item
     * @param flagRequest the flag request text
     * @param reminderTime the reminder date/time
     */
    public static void setFlagForRecipients(
            MapiMessageItemBase message, String flagRequest, Date reminderTime) {
        setRecipientsFlagWithReminder(message, flagRequest, DateTime.fromJava(reminderTime));
    }

    static void setRecipientsFlagWithReminder(
            MapiMessageItemBase message, String flagRequest, DateTime reminderDateTime) {
        // Runs the full validation and flag write first, so an invalid message throws before any
        // reminder is stored.
        setFlagForRecipients(message, flagRequest);
        // Because bit 8 was just verified, applyReminderTime also stores the raw reminder time
        // under 0x00300040.
        applyReminderTime(message, reminderDateTime.Clone());
    }

    /**
     * Marks the flag on a message item as completed.
     *
     * @param message the message item
     */
    public static void markAsCompleted(MapiMessageItemBase message) {
        if (message == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        // Writes 1 to tag 277872643 (applyFlagState writes 2 when not completed) and stamps tag
        // 277938240 with the current UTC time.
        message.setPropertyLong(277872643L, 1L);
        message.setPropertyDateTime(277938240L, DateTime.getUtcNow().Clone());
        // Sets the 0x8503 boolean to false. When getOptions reads false here, it resets the
        // reminder to MinValue.
        message.setBooleanPropertyById(false, 0x8503, commonGuid.getValue());
    }

    /**
     * Clears the follow-up flag of a message item.
     *
     * @param message the message item
     */
    public static void clearFlag(MapiMessageItemBase message) {
        if (message == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        // Named ids are resolved for this message with getTagById, and fixed tags are checked with
        // containsKey, so absent properties are skipped instead of raising errors.
        removePropertyById(message, 0x8530L);
        removePropertyById(message, 0x85c0L);
        removePropertyIfPresent(message, 237699075L);
        removePropertyIfPresent(message, 237830402L);
        removePropertyIfPresent(message, 277872643L);
        removePropertyIfPresent(message, 278200323L);
        removePropertyById(message, 0x8104L);
        removePropertyById(message, 0x8516L);
        removePropertyById(message, 0x8105L);
        removePropertyById(message, 0x8517L);
        removePropertyById(message, 0x8503L);
        removePropertyById(message, 0x8502L);
        removePropertyIfPresent(message, 3145792L);
    }

    /**
     * Adds a category to a message item.
     *
     * @param message the message item
     * @param categoryName the category name
     */
    public static void addCategory(MapiMessageItemBase message, String categoryName) {
        addCategoryInternal(message, categoryName);
    }

    static void addCategoryInternal(MapiMessageItemBase message, String categoryName) {
        if (message == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(categoryName)) {
            throw new ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
        }

        // A tag of 1 means the property is not present
        long keywordTag = message.getTagByName(categoriesName);
        if (keywordTag != 1L) {
            // Add the category to the existing keywords list if it doesn't already exist
            if (!containsCategory(message, keywordTag, categoryName)) {
                // Appends to the existing multi-value list, then sets the property again under the
                // same tag so the message holds the updated list.
                message.getProperties().get_Item(keywordTag).getMVEntries().addItem(categoryName);
                message.setProperty(new MapiProperty(
                    keywordTag,
                    message.getProperties().get_Item(keywordTag).getMVEntries()));
            }
        } else {
            // Create a new keywords list for the message
            int propType = message.isStoreUnicodeOk() ? 4127 : 4126;

            List<String> keywords = new List<String>();
            keywords.addItem(categoryName);
            // One-element array used as an out parameter for resolveCategoryProperty, which first
            // overwrites it with 1.
            final long[] kwdKeywords = {keywordTag};

            // Searches the raw named-property streams for the categories name. If the name is
            // found there, its tag is reused instead of registering a new mapping.
            resolveCategoryProperty(message, propType, kwdKeywords);
            keywordTag = kwdKeywords[0];

            MapiProperty kwProp;
            if (keywordTag != 1L) {
                kwProp = new MapiProperty(keywordTag, keywords);
            } else {
                // Add the new property
                long nextId = message.getNamedPropertyMapping().getNextAvailablePropertyId(propType);
                // A new id of the chosen type is taken and mapped to categoriesName under
                // categoryGuid before the property is set.
                kwProp = new MapiProperty(nextId, keywords);
                message.getNamedPropertyMapping().registerNamedPropertyByName(kwProp, categoriesName, categoryGuid.getValue());
            }

            message.setProperty(kwProp);
        }
    }

    /**
     * Removes a specific category from a message item.
     *
     * @param message the message item
     * @param categoryName the category name to remove
     */
    public static void removeCategory(MapiMessageItemBase message, String categoryName) {
        if (message == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(categoryName)) {
            throw new ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
        }

        final long keywordTag = message.getTagByName(categoriesName);
        // Does nothing when there is no categories property or the name is not in it.
        if (keywordTag != 1L && containsCategory(message, keywordTag, categoryName)) {
            if (message.getProperties().get_Item(keywordTag).getMVEntries().size() <= 1) {
                // Remove the keywords property if this category is the last one
                clearCategories(message);
            } else {
                // Remove the category from the existing keywords list
                message.getProperties().get_Item(keywordTag).getMVEntries().removeItem(categoryName);
                message.setProperty(new MapiProperty(
                    keywordTag,
                    message.getProperties().get_Item(keywordTag).getMVEntries()));
            }
        }
    }

    /**
     * Clears all the categories associated with a message item.
     *
     * @param message the message item
     */
    public static void clearCategories(MapiMessageItemBase message) {
        if (message == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        // Does nothing when getTagByName reports the categories name as absent.
        removePropertyByName(message, categoriesName);
    }

    /**
     * Gets the categories associated with the message item.
     *
     * @param message the message item
     * @return the category list
     */
    public static IList getCategories(MapiMessageItemBase message) {
        if (message == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        // Returns an empty list, never null, when there is no categories property or its data type
        // is neither 4127 nor 4126.
        IList categories = new ArrayList();
        long keywordTag = message.getTagByName(categoriesName);
        if (keywordTag != 1L) {
            MapiProperty property = message.getProperties().get_Item(keywordTag);
            if (property != null
                && (property.getDataType() == 4127
                    || property.getDataType() == 4126)) {
                Iterator iterator = property.getMVEntries().iterator();
                while (iterator.hasNext()) {
                    categories.addItem((String) iterator.next());
                }
            }
        }

        return categories;
    }

    public static IGenericList <UserReaction> getReactions(MapiMessageItemBase message) {
        if (message == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        MapiProperty property = null;
        // Scans all named property values and keeps the first whose descriptor name matches the
        // fixed reaction name. Any later matches are ignored.
        for(MapiProperty tempProperty : (IGenericCollection<MapiProperty>) message.getNamedProperties().getValues()) {
            if (zbnx.a(new byte[]{}).equals(tempProperty.getDescriptor().getName())) {
                property = tempProperty;
                break;
            }
        }

        // Returns an empty list instead of null when no matching property exists.
        return property != null ? UserReactionParser.parse(property.getData()) : new List <UserReaction>();
    }

    /**
     * Adds a button on a message.
     *
     * @param message the message item
     * @param displayName the button text
     */
    public static void addVotingButton(MapiMessageItemBase message, String displayName) {
        if (message == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(displayName)) {
            throw new ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
        }

        // Fresh options object used only to decode and re-encode the button list.
        FollowUpOptions options = new FollowUpOptions();
        long tag = message.getTagById(0x8520);
        if (tag != 1L) {
            MapiProperty property = message.getProperties().get_Item(tag);
            // If the property exists but holds no data, nothing is written and the button is not
            // added.
            if (property.getData() != null) {
                options.decodeVotingButtons(property.getData());
                String[] tokens = StringHelper.split(options.getVotingButtons(), new char[] { }, (short) 1);
                for (String token : tokens) {
                    // A button whose text is already present is not added again, so repeated calls
                    // leave the list unchanged.
                    if (StringHelper.areEqual(token, displayName)) {
                        return;
                    }
                }

                // Appends the new name to the decoded list with a fixed format string, then writes
                // the re-encoded bytes back under the same tag.
                options.setVotingButtons(StringHelper.format(zbnx.a(new byte[]{}),
                        new Object[]{options.getVotingButtons(), displayName}));
                message.setProperty(new MapiProperty(tag, options.encodeVotingButtons()));
            }
        } else {
            options.setVotingButtons(displayName);
            // For the first button, a new id of type 258 is allocated and registered as named id
            // 0x8520 under commonGuid. This is the mapping getTagById(0x8520) finds on later
            // calls.
            long id = message.getNamedPropertyMapping().getNextAvailablePropertyId(258);
            MapiProperty property = new MapiProperty(id, options.encodeVotingButtons());
            message.getNamedPropertyMapping().registerNamedPropertyById(property, 0x8520L, commonGuid.getValue());
            message.setProperty(property);
        }
    }

    /**
     * Removes the set voting buttons on the mail.
     *
     * @param message the message item
     */
    public static void clearVotingButtons(MapiMessageItemBase message) {
        if (message == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        // Removes the whole button list, and does nothing when no 0x8520 mapping exists.
        removePropertyById(message, 0x8520L);
    }

    /**
     * Removes a voting button on the message.
     *
     * @param message the message item
     * @param displayName the button text
     */
    public static void removeVotingButton(MapiMessageItemBase message, String displayName) {
        if (message == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(displayName)) {
            throw new ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
        }

        FollowUpOptions options = new FollowUpOptions();
        long tag = message.getTagById(0x8520);
        // With no voting-button property, or one without data, there is nothing to remove.
        if (tag == 1L) {
            return;
        }

        MapiProperty property = message.getProperties().get_Item(tag);
        if (property.getData() == null) {
            return;
        }

        options.decodeVotingButtons(property.getData());
        String[] tokens = StringHelper.split(options.getVotingButtons(), new char[] { }, (short) 1);
        // Rebuilds the list from the kept tokens. The first kept token uses one format string and
        // later ones another. For buttons A, B and C, removing B keeps A then C.
        String buf = StringHelper.Empty;
        for (String token : tokens) {
            if (!StringHelper.areEqual(token, displayName)) {
                buf = StringHelper.format(StringHelper.areEqual(buf, StringHelper.Empty) ? zbnx.a(new byte[]{})
                        : zbnx.a(new byte[]{}), new Object[]{buf, token});
            }
        }

        // The property is rewritten only when a token was actually dropped. Removing the last
        // button stores an encoded empty list rather than deleting the property.
        if (!StringHelper.areEqual(buf, options.getVotingButtons())) {
            options.setVotingButtons(buf);
            message.setProperty(new MapiProperty(tag, options.encodeVotingButtons()));
        }
    }

    /**
     * Gets the set voting buttons on the message.
     *
     * @param message the message item
     * @return list of set voting buttons
     */
    public static IList getVotingButtons(MapiMessageItemBase message) {
        if (message == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        FollowUpOptions options = new FollowUpOptions();
        long tag = message.getTagById(0x8520);
        if (tag != 1L) {
            MapiProperty property = message.getProperties().get_Item(tag);
            // If the property is missing or has no data, the split runs on the options exactly as
            // the constructor left them.
            if (property != null && property.getData() != null) {
                options.decodeVotingButtons(property.getData());
            }

            // Array.boxing turns the String[] into the IList this method returns.
            // getVotingButtonsArray does the same lookup without this step.
            return Array.boxing(StringHelper.split(options.getVotingButtons(), new char[] { }, (short) 1));
        }

        // Returns an empty list, not null, when no 0x8520 property exists.
        return Array.boxing(new String[0]);
    }

    /**
     * Gets the set voting buttons on the message.
     *
     * @param message the message item
     * @return list of set voting buttons
     */
    public static String[] getVotingButtonsArray(MapiMessageItemBase message) {
        if (message == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        FollowUpOptions options = new FollowUpOptions();
        long tag = message.getTagById(0x8520);
        if (tag != 1L) {
            MapiProperty property = message.getProperties().get_Item(tag);
            if (property != null && property.getData() != null) {
                options.decodeVotingButtons(property.getData());
            }

            return StringHelper.split(options.getVotingButtons(), new char[] { }, (short) 1);
        }

        // Returns an empty array, not null, when no 0x8520 property exists.
        return new String[0];
    }

    /**
     * Applies the specified follow-up options to a message item.
     *
     * @param message the message item
     * @param options the follow-up options
     */
    public static void setOptions(MapiMessageItemBase message, FollowUpOptions options) {
        if (message == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }
        if (options == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        // Status bits are 1 when a flag request is present and 8 when a recipients flag request is
        // present, so both together give 9.
        long flagStatus = 0;
        if (options.getFlagRequest() != null) {
            flagStatus |= 1L;
        }

        if (options.getRecipientsFlagRequest() != null) {
            flagStatus |= 8L;
        }

        // Bit 8 of the message flags selects the recipient path, which writes the options' own
        // MAPI property plus the recipients request and reminder. Otherwise the sender's request,
        // completion, dates and reminder are written.
        if ((message.getMessageFlags() & 8L) == 8L) {
            message.setProperty(options.createMapiProperty(flagStatus));
            // On this path completed is always passed as false, so isCompleted from the options
            // has no effect.
            applyRecipientFlag(
                message,
                options.getRecipientsFlagRequest(),
                flagStatus,
                false);
            applyReminderTime(message, options.getRecipientsReminderDateTime().Clone());
        } else {
            // When isCompleted is true, applyFlagState calls markAsCompleted. The false it writes
            // to 0x8503 is overwritten by the reminder step below if a reminder is set.
            applyRecipientFlag(
                message,
                options.getFlagRequest(),
                flagStatus,
                options.isCompleted());
            // Dates are written before the reminder. applyFlagDates cuts start and due to their
            // date part.
            applyFlagDates(message, options.getStartDateTime().Clone(), options.getDueDateTime().Clone());
            applyReminderTime(message, options.getReminderDateTime().Clone());
        }

        // Add categories
        if (!StringHelper.isNullOrEmpty(options.getCategories())) {
            // The options' category string is split into tokens and stored as a new list that
            // replaces any existing one, so it is not merged.
            int propType = message.isStoreUnicodeOk() ? 4127 : 4126;
            List <String> keywords = new List <String>();
            String[] tokens = StringHelper.split(options.getCategories(), new char[] { }, (short) 1);
            for (String token : tokens) {
                keywords.addItem(token);
            }

            // Unlike addCategoryInternal, getTagByName is not consulted first; the tag comes only
            // from resolveCategoryProperty, which overwrites this initial 0 with 1 before
            // searching.
            long[] kwdKeywords = {0L};
            resolveCategoryProperty(message, propType, kwdKeywords);
            long keywordTag = kwdKeywords[0];

            MapiProperty kwProp;
            if (keywordTag != 1L) {
                kwProp = new MapiProperty(keywordTag, keywords);
            } else {
                // Add the new property
                long nextId = message.getNamedPropertyMapping().getNextAvailablePropertyId(propType);
                kwProp = new MapiProperty(nextId, keywords);
                message.getNamedPropertyMapping().registerNamedPropertyByName(kwProp, categoriesName, categoryGuid.getValue());
            }

            message.setProperty(kwProp);
        }

        // Add voting buttons.
        if (!StringHelper.isNullOrEmpty(options.getVotingButtons())) {
            // Voting buttons also replace any existing list. An existing 0x8520 tag is reused;
            // otherwise a new type-258 id is registered, as in addVotingButton.
            long tag = message.getTagById(0x8520);
            MapiProperty property;
            if (tag != 1L) {
                property = new MapiProperty(tag, options.encodeVotingButtons());
            } else {
                long id = message.getNamedPropertyMapping().getNextAvailablePropertyId(258);
                property = new MapiProperty(id, options.encodeVotingButtons());
                message.getNamedPropertyMapping().registerNamedPropertyById(property, 0x8520L, commonGuid.getValue());
            }

            message.setProperty(property);
        }
    }

    /**
     * Returns the follow-up options set on the message.
     *
     * @param message the message item
     * @return the follow-up options
     */
    public static FollowUpOptions getOptions(MapiMessageItemBase message) {
        if (message == null) {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        FollowUpOptions options = new FollowUpOptions();
        boolean flagCompleted = false;
        // Which named ids are read depends on bit 8 of the message flags, matching the branch in
        // setOptions.
        if ((message.getMessageFlags() & 8L) != 8L) {
            Iterator iterator = message.getNamedProperties().getValues().iterator();
            while (iterator.hasNext()) {
                // Every named property value is cast to MapiNamedProperty and dispatched on its
                // nameId. Ids not listed in the switch are ignored.
                MapiNamedProperty prop = (MapiNamedProperty) (MapiProperty) iterator.next();
                switch((int) prop.nameId) {
                    case 0x8104:
                        options.setStartDateTime(prop.getDateTimeInternal().Clone());
                        break;
                    case 0x8105:
                        options.setDueDateTime(prop.getDateTimeInternal().Clone());
                        break;
                    case 0x8502:
                        // Reminder times are stored in UTC by applyReminderTime and converted back
                        // to local time here.
                        options.setReminderDateTime(prop.getDateTimeInternal().toLocalTime().Clone());
                        break;
                    case 0x8503:
                        flagCompleted = prop.getBoolean();
                        break;
                    case 0x8530:
                        options.setFlagRequest(prop.getString());
                        break;
                }
            }

            // Completion is read from tag 277872643. Only a value of 1 counts, so the 2 written
            // for a flag that is not completed gives false.
            if (message.getProperties().containsKey(277872643L)) {
                options.setCompleted(message.getProperties().get_Item(277872643L).getInt32() == 1);
            }

            // A reminder is reported only when 0x8503 was true. Otherwise it is reset to MinValue,
            // the same value applyReminderTime treats as no reminder.
            if (!flagCompleted) {
                options.setReminderDateTime(DateTime.MinValue.Clone());
            }
        } else {
            Iterator iterator = message.getNamedProperties().getValues().iterator();
            while (iterator.hasNext()) {
                MapiNamedProperty prop = (MapiNamedProperty) (MapiProperty) iterator.next();
                switch((int) prop.nameId) {
                    case 0x8530:
                        options.setRecipientsFlagRequest(prop.getString());
                        break;
                    case 0x8502:
                        options.setRecipientsReminderDateTime(prop.getDateTimeInternal().toLocalTime().Clone());
                        break;
                    case 0x8503:
                        flagCompleted = prop.getBoolean();
                        break;
                }
            }

            if (!flagCompleted) {
                options.setRecipientsReminderDateTime(DateTime.MinValue.Clone());
            }

            // Further recipient follow-up details are parsed from the binary data of tag 237830402
            // when it is present.
            if (message.getProperties().containsKey(237830402L)) {
                options.parseFollowUpProperties(message.getProperties().get_Item(
                    237830402L).getData());
            }
        }

        // Set the categories
        long keywordTag = message.getTagByName(categoriesName);
        if (keywordTag != 1L) {
            MapiProperty property = message.getProperties().get_Item(keywordTag);
            if (property != null
                    && (property.getDataType() == 4127
                    || property.getDataType() == 4126)) {
                // The multi-value entries are joined into one string by joinCategories.
                options.setCategories(joinCategories(property.getMVEntries()));
            }
        }

        final long tag = message.getTagById(0x8520);
        if (tag != 1L) {
            MapiProperty property = message.getProperties().get_Item(tag);
            // Only a property of type 258 is decoded. Any exception during decoding is discarded,
            // so the other options are still returned.
            if (property != null && property.getDataType() == 258) {
                try {
                    options.decodeVotingButtons(property.getData());
                } catch (Exception e) { }
            }
        }

        return options;
    }

    /**
     * Builds the string with two format strings: the first item uses one applied to the empty
     * start value, and later items use another that joins them to the running result. An empty
     * list gives an empty string.
     */
    private static String joinCategories(IList items) {
        String result = StringHelper.Empty;
        for (int i = 0; i < items.size(); i++) {
            result = StringHelper.format(i == 0 ? zbnx.a(new byte[]{}) : zbnx.a(new byte[]{}),
                    new Object[]{result, items.get_Item(i)});
        }

        return result;
    }

    // Looks up the tag of the categories property in the named property streams; 1 when not found.
    private static void resolveCategoryProperty(MapiMessageItemBase message, int propType, final long[] propTag) {
        // 1 means not found, the same convention used for getTagById and getTagByName results. It
        // stays 1 when the name stream is empty.
        propTag[0] = 1L;
        // Decodes stream 262402 to text with the default TextEncoding and searches it for the
        // categories name.
        String namedProps = TextEncoding.getEncoding().getString(message.getNamedPropertyMapping().getProperties().get_Item(
            262402L).getData());
        if (StringHelper.isNullOrEmpty(namedProps)) {
            return;
        }

        int index = StringHelper.indexOf(namedProps, categoriesName, 0, (short) 4);
        if (index == 1) {
            return;
        }

        // Converts the character index into the id stored in the map entries. For example, index
        // 10 gives id 10 * 2 - 4 = 16.
        int id = index * 2 - 4;
        byte[] mapData = message.getNamedPropertyMapping().getProperties().get_Item(
            196866L).getData();
        // Stream 196866 holds 8-byte entries: a 32-bit id at offset 0, 16-bit flags at offset 4
        // and a 16-bit value at offset 6. Trailing bytes too few for a full entry are ignored.
        int idCount = mapData.length / 8;
        for (int i = 0; i < idCount; i++) {
            long tmpId = BitConverter.toUInt32(mapData, i * 8);
            int flags = BitConverter.toUInt16(mapData, (i * 8) + 4) & 0xFFFF;
            // An entry matches only if flag bit 0 is set and its id is equal. The loop does not
            // break, so the last matching entry wins.
            if ((flags & 0x0001) == 1 && ((tmpId & 0x00000000FFFFFFFFL) == id)) {
                // The tag is (0x8000 | value) << 16 | propType. The shift happens in int, so
                // 0x8003 << 16 is negative and sign-extends when widened to long. The mask keeps
                // the low 32 bits, giving 0x8003101F for value 3 and type 4127.
                propTag[0] = ((long) ((0x8000 | BitConverter.toUInt16(mapData, (i * 8) + 6)) << 16) | propType)
                    & 0x00000000FFFFFFFFL;
            }
        }
    }

    private static boolean containsCategory(MapiMessageItemBase message, long categoryKeyword, String category) {
        // Linear scan compared with StringHelper.areEqual. Both callers pass a tag other than 1
        // obtained from getTagByName.
        Iterator iterator = message.getProperties().get_Item(categoryKeyword).getMVEntries().iterator();
        while (iterator.hasNext()) {
            if (StringHelper.areEqual((String) iterator.next(), category)) {
                return true;
            }
        }
        return false;
    }

    private static void removePropertyIfPresent(MapiMessageItemBase message, long tag) {
        // Checked first so that absent tags are skipped instead of being passed to remove.
        if (message.getProperties().containsKey(tag)) {
            message.getProperties().remove(tag);
        }
    }

    private static void removePropertyById(MapiMessageItemBase message, long identifier) {
        // Resolves the named id to this message's tag. A result of 1 means the id has no mapping,
        // and nothing is removed.
        long tag = message.getTagById((int) identifier);
        if (tag != 1L) {
            removePropertyIfPresent(message, tag);
        }
    }

    private static void removePropertyByName(MapiMessageItemBase message, String name) {
        long tag = message.getTagByName(name);
        if (tag != 1L) {
            removePropertyIfPresent(message, tag);
        }
    }

    private static void applyRecipientFlag(MapiMessageItemBase message, String flagRequest, long flagStatus, boolean completed) {
        // A null or empty request leaves any existing 0x8530 value unchanged, but the flag state
        // below is still written.
        if (!StringHelper.isNullOrEmpty(flagRequest)) {
            message.setStringPropertyByEncoding(flagRequest, 0x8530, commonGuid.getValue());
        }

        // The flag icon written through this path is always 0.
        applyFlagState(message, 0x00000000, flagStatus, completed);
    }

    private static void applyFlagState(MapiMessageItemBase message, int flagIcon, long flagStatus, boolean completed) {
        message.setLongPropertyFromInt(flagIcon, 0x85c0, commonGuid.getValue());
        // A status of 0, meaning neither request was given, skips tag 237699075 and leaves any
        // existing value there.
        if ((flagStatus & 0xFFFFFFFFL) != 0) {
            message.setPropertyLong(237699075L, (flagStatus & 0xFFFFFFFFL));
        }

        if (completed) {
            markAsCompleted(message);
        } else {
            // Writes 2 when not completed; markAsCompleted writes 1, and getOptions treats only 1
            // as completed.
            message.setPropertyLong(277872643L, 0x00000002L);
        }
    }

    private static void applyFlagDates(MapiMessageItemBase message, DateTime start, DateTime due) {
        if (DateTime.op_Inequality(start, DateTime.MinValue)) {
            // Keeps only year, month and day, so a start at 14:30 on some day is stored as that
            // day's midnight.
            DateTime localDate = new DateTime(start.getYear(), start.getMonth(), start.getDay());
            // Two copies are stored: under taskGuid the midnight relabelled by toUtcDate, and
            // under commonGuid the same midnight passed through toUniversalTime.
            message.setDatePropertyById(toUtcDate(localDate), 0x8104, taskGuid.getValue());
            message.setDatePropertyById(
                localDate.toUniversalTime().Clone(),
                0x8516,
                commonGuid.getValue());
        } else {
            // MinValue means no start date, so any existing start property is removed.
            removePropertyById(message, 0x8104L);
        }

        // The due date follows the same rules, using ids 0x8105 and 0x8517.
        if (DateTime.op_Inequality(due, DateTime.MinValue)) {
            DateTime localDate = new DateTime(due.getYear(), due.getMonth(), due.getDay());
            message.setDatePropertyById(toUtcDate(localDate), 0x8105, taskGuid.getValue());
            message.setDatePropertyById(
                localDate.toUniversalTime().Clone(),
                0x8517,
                commonGuid.getValue());
        } else {
            removePropertyById(message, 0x8105L);
        }
    }

    private static void applyReminderTime(MapiMessageItemBase message, DateTime reminderDateTime) {
        // MinValue means no reminder.
        if (DateTime.op_Inequality(reminderDateTime, DateTime.MinValue)) {
            message.setBooleanProperty(true, 0x8503L, commonGuid.getValue());
            message.setDatePropertyById(
                reminderDateTime.toUniversalTime().Clone(),
                0x8502,
                commonGuid.getValue());
            // On messages with bit 8 set, the reminder time is also written unconverted to tag
            // 0x00300040.
            if ((message.getMessageFlags() & 8L) == 8L) {
                message.setPropertyDateTime(0x00300040L, reminderDateTime.Clone());
            }
        } else if (message.getTagById(0x8503) != 1L) {
            // Without a reminder, 0x8503 is set to false only if it is already mapped, so no new
            // property is created.
            message.setBooleanPropertyById(false, 0x8503, commonGuid.getValue());
        }
    }

    private static DateTime toUtcDate(DateTime value) {
        // Changes only the kind to 1 and keeps the date and time fields as they are.
        return DateTime.specifyKind(value.Clone(), 1L);
    }
}
