/*
 * Maps header or property names to factories that build HeaderField2 values from a name, content
 * parameters and raw text. A single registry is built in the static initializer, and its private
 * constructor fills the handlers dictionary with a freshly made factory for each listed
 * HeaderField2 key constant. create looks the name up and delegates to the matching factory, or
 * falls back to a FlaggedText that keeps the name. Because the registry itself extends
 * PropertyFactory, it can be passed wherever one factory is expected.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

final class PropertyHandlerRegistry extends PropertyFactory {

    /**
     * Registered under STRING_ATTRIBUTE_KEY; wraps the parameters and raw text in a
     * StringAttribute and drops the name argument.
     */
    private static class StringAttributeFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new StringAttribute(parameters, text);
        }
    }

    /**
     * Registered under ENCODED_ATTACHMENT_DATA_KEY; the text reaches EncodedAttachmentData exactly
     * as received, with no decoding in this factory.
     */
    private static class EncodedAttachmentDataFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new EncodedAttachmentData(parameters, text);
        }
    }

    /**
     * Registered under PARSED_TEXT_PROPERTY_KEY; passes parameters and untouched text to
     * ParsedTextProperty, ignoring the name.
     */
    private static class ParsedTextPropertyFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new ParsedTextProperty(parameters, text);
        }
    }

    /**
     * Registered under STRING_VALUE_KEY. Unlike the factory under STRING_VALUE2_KEY, it forwards
     * the parameters as well as the text.
     */
    private static class StringValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new StringValue(parameters, text);
        }
    }

    /**
     * Registered under CSV_LIST_VALUE_KEY; the whole raw text goes to CsvListValue, with no
     * splitting done here.
     */
    private static class CsvListValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new CsvListValue(parameters, text);
        }
    }

    /**
     * Registered under COMPLEX_PROPERTY_KEY; builds a ComplexProperty from parameters and text,
     * discarding the name.
     */
    private static class ComplexPropertyFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new ComplexProperty(parameters, text);
        }
    }

    /**
     * Registered under CONTENT_TYPE_VALUE_KEY. This is a separate key from CONTENT_TYPE2_KEY,
     * which yields ContentType2 instead.
     */
    private static class ContentTypeValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new ContentTypeValue(parameters, text);
        }
    }

    /**
     * Registered under STRING_ELEMENT_KEY; forwards parameters and text to StringElement.
     */
    private static class StringElementFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new StringElement(parameters, text);
        }
    }

    /**
     * Registered under TEXT_PROPERTY_KEY. TextProperty2 has its own key and factory, so the name
     * alone decides which class is built.
     */
    private static class TextPropertyFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new TextProperty(parameters, text);
        }
    }

    /**
     * Registered under TEXT_ITEM2_KEY; builds a TextItem2 from parameters and text.
     */
    private static class TextItem2Factory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new TextItem2(parameters, text);
        }
    }

    /**
     * Reached only when the name equals DEFAULT_PROPERTY_KEY. Unregistered names never come here;
     * create gives them a FlaggedText instead.
     */
    private static class DefaultPropertyFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new DefaultProperty(parameters, text);
        }
    }

    /**
     * Registered under TEXT_CONTENT_PART_KEY; passes parameters and text to TextContentPart.
     */
    private static class TextContentPartFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new TextContentPart(parameters, text);
        }
    }

    /**
     * Registered under VALUE_SETTING_KEY; builds a ValueSetting, ignoring the name argument.
     */
    private static class ValueSettingFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new ValueSetting(parameters, text);
        }
    }

    /**
     * Registered under DURATION_VALUE_KEY; the duration text is handed to DurationValue unparsed.
     */
    private static class DurationValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new DurationValue(parameters, text);
        }
    }

    /**
     * Registered under STRING_PROPERTY_KEY; forwards parameters and text to StringProperty.
     */
    private static class StringPropertyFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new StringProperty(parameters, text);
        }
    }

    /**
     * Registered under TIME_FIELD_KEY; the time text goes to TimeField as received.
     */
    private static class TimeFieldFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new TimeField(parameters, text);
        }
    }

    /**
     * Registered under DATE_TIME_VALUE_KEY. Calendar and date-only values have their own keys, so
     * the header name, not the text's form, picks the date class.
     */
    private static class DateTimeValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new DateTimeValue(parameters, text);
        }
    }

    /**
     * Registered under CALENDAR_DATE_TIME_VALUE_KEY; builds a CalendarDateTimeValue from
     * parameters and text.
     */
    private static class CalendarDateTimeValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new CalendarDateTimeValue(parameters, text);
        }
    }

    /**
     * Registered under DATE_ONLY_VALUE_KEY; forwards parameters and text to DateOnlyValue.
     */
    private static class DateOnlyValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new DateOnlyValue(parameters, text);
        }
    }

    /**
     * Registered under TEXT_ATTRIBUTE_KEY; builds a TextAttribute, dropping the name.
     */
    private static class TextAttributeFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new TextAttribute(parameters, text);
        }
    }

    /**
     * Registered under MAPPED_PROPERTY_STRING_KEY; passes parameters and text to
     * MappedPropertyString.
     */
    private static class MappedPropertyStringFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new MappedPropertyString(parameters, text);
        }
    }

    /**
     * Registered under TEXT_PROPERTY_ITEM_KEY; builds a TextPropertyItem from parameters and text.
     */
    private static class TextPropertyItemFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new TextPropertyItem(parameters, text);
        }
    }

    /**
     * Registered under VALUE_PROPERTY_KEY; forwards parameters and text to ValueProperty.
     */
    private static class ValuePropertyFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new ValueProperty(parameters, text);
        }
    }

    /**
     * Registered under SIMPLE_TEXT_VALUE_KEY; builds a SimpleTextValue, ignoring the name.
     */
    private static class SimpleTextValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new SimpleTextValue(parameters, text);
        }
    }

    /**
     * Registered under PERIOD_VALUE_KEY; the period text reaches PeriodValue unparsed.
     */
    private static class PeriodValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new PeriodValue(parameters, text);
        }
    }

    /**
     * Registered under SHORT_TEXT_KEY; no length check is made here before ShortText receives the
     * text.
     */
    private static class ShortTextFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new ShortText(parameters, text);
        }
    }

    /**
     * Registered under LONG_TEXT_KEY; forwards parameters and text to LongText.
     */
    private static class LongTextFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new LongText(parameters, text);
        }
    }

    /**
     * Registered under LOCATION_TEXT_KEY; builds a LocationText from parameters and text.
     */
    private static class LocationTextFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new LocationText(parameters, text);
        }
    }

    /**
     * Registered under LIST_ATTRIBUTE_KEY; the raw list text goes whole to ListAttribute.
     */
    private static class ListAttributeFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new ListAttribute(parameters, text);
        }
    }

    /**
     * Registered under AUTHENTICATION_METHOD_KEY; passes parameters and text to
     * AuthenticationMethod.
     */
    private static class AuthenticationMethodFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new AuthenticationMethod(parameters, text);
        }
    }

    /**
     * Registered under FLAGGED_VALUE_KEY. This is a separate class from the FlaggedText fallback
     * that create uses for unknown names.
     */
    private static class FlaggedValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new FlaggedValue(parameters, text);
        }
    }

    /**
     * Registered under MAILBOX_ADDRESS_KEY; the address text is handed to MailboxAddress
     * unchanged.
     */
    private static class MailboxAddressFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new MailboxAddress(parameters, text);
        }
    }

    /**
     * Registered under INT_VALUE_KEY; no number conversion happens here, IntValue receives the
     * text.
     */
    private static class IntValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new IntValue(parameters, text);
        }
    }

    /**
     * Registered under POP3_STRING_SETTING_KEY; builds a Pop3StringSetting from parameters and
     * text.
     */
    private static class Pop3StringSettingFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new Pop3StringSetting(parameters, text);
        }
    }

    /**
     * Registered under POP3_FLAG_SETTING_KEY; forwards parameters and text to Pop3FlagSetting.
     */
    private static class Pop3FlagSettingFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new Pop3FlagSetting(parameters, text);
        }
    }

    /**
     * Registered under POP3_NUMBER_SETTING_KEY; the text goes to Pop3NumberSetting unconverted.
     */
    private static class Pop3NumberSettingFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new Pop3NumberSetting(parameters, text);
        }
    }

    /**
     * Registered under PARSED_TEXT_HEADER_KEY. Unlike ParsedTextPropertyFactory, which has its own
     * key, it builds a ParsedTextHeader.
     */
    private static class ParsedTextHeaderFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new ParsedTextHeader(parameters, text);
        }
    }

    /**
     * Registered under DATE_HEADER_KEY; the date text reaches DateHeader as received.
     */
    private static class DateHeaderFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new DateHeader(parameters, text);
        }
    }

    /**
     * Registered under STRING_OPTION2_KEY; builds a StringOption2 from parameters and text.
     */
    private static class StringOption2Factory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new StringOption2(parameters, text);
        }
    }

    /**
     * Registered under BOOLEAN_OPTION_KEY; the flag text is passed to BooleanOption unconverted.
     */
    private static class BooleanOptionFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new BooleanOption(parameters, text);
        }
    }

    /**
     * Registered under VALUE_OPTION_KEY; forwards parameters and text to ValueOption.
     */
    private static class ValueOptionFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new ValueOption(parameters, text);
        }
    }

    /**
     * Registered under TEXT_TRIPLE_KEY; builds a TextTriple, dropping the name.
     */
    private static class TextTripleFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new TextTriple(parameters, text);
        }
    }

    /**
     * Registered under STRING_LIST_HOLDER_KEY; the whole text goes to StringListHolder unsplit.
     */
    private static class StringListHolderFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new StringListHolder(parameters, text);
        }
    }

    /**
     * Registered under REMINDER_VALUE_KEY; forwards parameters and text to ReminderValue.
     */
    private static class ReminderValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new ReminderValue(parameters, text);
        }
    }

    /**
     * Registered under LONG_VALUE_KEY; like IntValueFactory, it leaves any numeric conversion to
     * the value class.
     */
    private static class LongValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new LongValue(parameters, text);
        }
    }

    /**
     * Registered under FOLDER_KIND2_KEY; builds a FolderKind2 from parameters and text.
     */
    private static class FolderKind2Factory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new FolderKind2(parameters, text);
        }
    }

    /**
     * Registered under STRING_SETTING_KEY; this is a separate key from POP3_STRING_SETTING_KEY.
     */
    private static class StringSettingFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new StringSetting(parameters, text);
        }
    }

    /**
     * Registered under ITEM_SENSITIVITY_KEY; passes parameters and text to ItemSensitivity.
     */
    private static class ItemSensitivityFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new ItemSensitivity(parameters, text);
        }
    }

    /**
     * Registered under TEXT_PROPERTY2_KEY; builds a TextProperty2, ignoring the name.
     */
    private static class TextProperty2Factory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new TextProperty2(parameters, text);
        }
    }

    /**
     * Registered under CODE_PAGE_KEY; the code-page text reaches CodePage unconverted.
     */
    private static class CodePageFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new CodePage(parameters, text);
        }
    }

    /**
     * Registered under TEXT_VALUE_HOLDER_KEY; forwards parameters and text to TextValueHolder.
     */
    private static class TextValueHolderFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new TextValueHolder(parameters, text);
        }
    }

    /**
     * Registered under ID_KEY, so names equal to that key produce a NamedItem.
     */
    private static class NamedItemFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new NamedItem(parameters, text);
        }
    }

    /**
     * Registered under FLAGGED_STRING_PROPERTY_KEY; builds a FlaggedStringProperty from parameters
     * and text.
     */
    private static class FlaggedStringPropertyFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new FlaggedStringProperty(parameters, text);
        }
    }

    /**
     * Registered under MAILBOX_PROPERTY_KEY; passes parameters and text to MailboxProperty.
     */
    private static class MailboxPropertyFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new MailboxProperty(parameters, text);
        }
    }

    /**
     * Registered under OFFSET_KEY, so names equal to that key produce an AlternateMailboxProperty.
     */
    private static class AlternateMailboxPropertyFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new AlternateMailboxProperty(parameters, text);
        }
    }

    /**
     * Registered under OBJECT_VALUE_PROPERTY_KEY; builds an ObjectValueProperty, dropping the
     * name.
     */
    private static class ObjectValuePropertyFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new ObjectValueProperty(parameters, text);
        }
    }

    /**
     * Registered under TEXT_VALUE_KEY; TEXT_VALUE2_KEY is a separate key with its own factory.
     */
    private static class TextValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new TextValue(parameters, text);
        }
    }

    /**
     * Registered under URI_VALUE_KEY; the URI text goes to UriValue without validation here.
     */
    private static class UriValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new UriValue(parameters, text);
        }
    }

    /**
     * Registered under CONTENT_TYPE2_KEY; builds a ContentType2 from parameters and text.
     */
    private static class ContentType2Factory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new ContentType2(parameters, text);
        }
    }

    /**
     * Registered under PLAIN_TEXT_KEY. Unlike most factories here, it discards the parameters as
     * well as the name, so PlainText sees only the text.
     */
    private static class PlainTextFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new PlainText(text);
        }
    }

    /**
     * Registered under STRING_VALUE2_KEY. Like the PLAIN_TEXT_KEY factory, it passes only the
     * text, so any parameters are lost.
     */
    private static class StringValue2Factory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new StringValue2(text);
        }
    }

    /**
     * Registered under CHOICE_VALUE_KEY; forwards parameters and text to ChoiceValue.
     */
    private static class ChoiceValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new ChoiceValue(parameters, text);
        }
    }

    /**
     * Registered under TEXT_OPTION_KEY; builds a TextOption from parameters and text.
     */
    private static class TextOptionFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new TextOption(parameters, text);
        }
    }

    /**
     * Registered under TRI_STATE_VALUE_KEY; the state text reaches TriStateValue unconverted.
     */
    private static class TriStateValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new TriStateValue(parameters, text);
        }
    }

    /**
     * Registered under TEXT_VALUE2_KEY; builds a TextValue2, ignoring the name.
     */
    private static class TextValue2Factory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new TextValue2(parameters, text);
        }
    }

    /**
     * Registered under ENCODED_STRING_VALUE_KEY; no decoding happens here, EncodedStringValue
     * receives the raw text.
     */
    private static class EncodedStringValueFactory extends PropertyFactory {
        @Override
        public HeaderField2 create(String name, ContentParameters parameters, String text) {
            return new EncodedStringValue(parameters, text);
        }
    }

    /**
     * Returns the one registry built during class initialization, so every caller shares the same
     * handlers dictionary.
     */
    public static PropertyHandlerRegistry getInstance() {
        return instance;
    }

    private static final PropertyHandlerRegistry instance;

    static {
        // Class initialization runs this once, before any call to getInstance can return.
        instance = new PropertyHandlerRegistry();
    }

    /**
     * It is package-visible and not final, so code elsewhere in the package can read or replace
     * entries after construction.
     */
    Dictionary<String, PropertyFactory> handlers;

    /**
     * Runs once, from the static initializer. Every entry binds a HeaderField2 key constant to a
     * new factory that has no fields. Adding a value class means adding a nested factory, a new
     * helper and one set_Item line.
     */
    private PropertyHandlerRegistry() {
        handlers = new Dictionary<String, PropertyFactory>();
        handlers.set_Item(HeaderField2.STRING_ATTRIBUTE_KEY, newStringAttributeFactory());
        handlers.set_Item(HeaderField2.ENCODED_ATTACHMENT_DATA_KEY, newEncodedAttachmentDataFactory());
        handlers.set_Item(HeaderField2.PARSED_TEXT_PROPERTY_KEY, newParsedTextPropertyFactory());
        handlers.set_Item(HeaderField2.STRING_VALUE_KEY, newStringValueFactory());
        handlers.set_Item(HeaderField2.CSV_LIST_VALUE_KEY, newCsvListValueFactory());
        handlers.set_Item(HeaderField2.COMPLEX_PROPERTY_KEY, newComplexPropertyFactory());
        handlers.set_Item(HeaderField2.CONTENT_TYPE_VALUE_KEY, newContentTypeValueFactory());
        handlers.set_Item(HeaderField2.STRING_ELEMENT_KEY, newStringElementFactory());
        handlers.set_Item(HeaderField2.TEXT_PROPERTY_KEY, newTextPropertyFactory());
        handlers.set_Item(HeaderField2.TEXT_ITEM2_KEY, newTextItem2Factory());
        handlers.set_Item(HeaderField2.DEFAULT_PROPERTY_KEY, newDefaultPropertyFactory());
        handlers.set_Item(HeaderField2.TEXT_CONTENT_PART_KEY, newTextContentPartFactory());
        handlers.set_Item(HeaderField2.VALUE_SETTING_KEY, newValueSettingFactory());
        handlers.set_Item(HeaderField2.DURATION_VALUE_KEY, newDurationValueFactory());
        handlers.set_Item(HeaderField2.STRING_PROPERTY_KEY, newStringPropertyFactory());
        handlers.set_Item(HeaderField2.TIME_FIELD_KEY, newTimeFieldFactory());
        handlers.set_Item(HeaderField2.DATE_TIME_VALUE_KEY, newDateTimeValueFactory());
        handlers.set_Item(HeaderField2.CALENDAR_DATE_TIME_VALUE_KEY, newCalendarDateTimeValueFactory());
        handlers.set_Item(HeaderField2.DATE_ONLY_VALUE_KEY, newDateOnlyValueFactory());
        handlers.set_Item(HeaderField2.TEXT_ATTRIBUTE_KEY, newTextAttributeFactory());
        handlers.set_Item(HeaderField2.MAPPED_PROPERTY_STRING_KEY, newMappedPropertyStringFactory());
        handlers.set_Item(HeaderField2.TEXT_PROPERTY_ITEM_KEY, newTextPropertyItemFactory());
        handlers.set_Item(HeaderField2.VALUE_PROPERTY_KEY, newValuePropertyFactory());
        handlers.set_Item(HeaderField2.SIMPLE_TEXT_VALUE_KEY, newSimpleTextValueFactory());
        handlers.set_Item(HeaderField2.PERIOD_VALUE_KEY, newPeriodValueFactory());
        handlers.set_Item(HeaderField2.SHORT_TEXT_KEY, newShortTextFactory());
        handlers.set_Item(HeaderField2.LONG_TEXT_KEY, newLongTextFactory());
        handlers.set_Item(HeaderField2.LOCATION_TEXT_KEY, newLocationTextFactory());
        handlers.set_Item(HeaderField2.LIST_ATTRIBUTE_KEY, newListAttributeFactory());
        handlers.set_Item(HeaderField2.AUTHENTICATION_METHOD_KEY, newAuthenticationMethodFactory());
        handlers.set_Item(HeaderField2.FLAGGED_VALUE_KEY, newFlaggedValueFactory());
        handlers.set_Item(HeaderField2.MAILBOX_ADDRESS_KEY, newMailboxAddressFactory());
        handlers.set_Item(HeaderField2.INT_VALUE_KEY, newIntValueFactory());
        handlers.set_Item(HeaderField2.POP3_STRING_SETTING_KEY, newPop3StringSettingFactory());
        handlers.set_Item(HeaderField2.POP3_FLAG_SETTING_KEY, newPop3FlagSettingFactory());
        handlers.set_Item(HeaderField2.POP3_NUMBER_SETTING_KEY, newPop3NumberSettingFactory());
        handlers.set_Item(HeaderField2.PARSED_TEXT_HEADER_KEY, newParsedTextHeaderFactory());
        handlers.set_Item(HeaderField2.DATE_HEADER_KEY, newDateHeaderFactory());
        handlers.set_Item(HeaderField2.STRING_OPTION2_KEY, newStringOption2Factory());
        handlers.set_Item(HeaderField2.BOOLEAN_OPTION_KEY, newBooleanOptionFactory());
        handlers.set_Item(HeaderField2.VALUE_OPTION_KEY, newValueOptionFactory());
        handlers.set_Item(HeaderField2.TEXT_TRIPLE_KEY, newTextTripleFactory());
        handlers.set_Item(HeaderField2.STRING_LIST_HOLDER_KEY, newStringListHolderFactory());
        handlers.set_Item(HeaderField2.REMINDER_VALUE_KEY, newReminderValueFactory());
        handlers.set_Item(HeaderField2.LONG_VALUE_KEY, newLongValueFactory());
        handlers.set_Item(HeaderField2.FOLDER_KIND2_KEY, newFolderKind2Factory());
        handlers.set_Item(HeaderField2.STRING_SETTING_KEY, newStringSettingFactory());
        handlers.set_Item(HeaderField2.ITEM_SENSITIVITY_KEY, newItemSensitivityFactory());
        handlers.set_Item(HeaderField2.TEXT_PROPERTY2_KEY, newTextProperty2Factory());
        handlers.set_Item(HeaderField2.CODE_PAGE_KEY, newCodePageFactory());
        handlers.set_Item(HeaderField2.TEXT_VALUE_HOLDER_KEY, newTextValueHolderFactory());
        // NamedItem is bound to ID_KEY here, not to a key carrying its class name.
        handlers.set_Item(HeaderField2.ID_KEY, newNamedItemFactory());
        handlers.set_Item(HeaderField2.FLAGGED_STRING_PROPERTY_KEY, newFlaggedStringPropertyFactory());
        handlers.set_Item(HeaderField2.MAILBOX_PROPERTY_KEY, newMailboxPropertyFactory());
        // AlternateMailboxProperty is bound to OFFSET_KEY here.
        handlers.set_Item(HeaderField2.OFFSET_KEY, newAlternateMailboxPropertyFactory());
        handlers.set_Item(HeaderField2.OBJECT_VALUE_PROPERTY_KEY, newObjectValuePropertyFactory());
        handlers.set_Item(HeaderField2.TEXT_VALUE_KEY, newTextValueFactory());
        handlers.set_Item(HeaderField2.URI_VALUE_KEY, newUriValueFactory());
        handlers.set_Item(HeaderField2.CONTENT_TYPE2_KEY, newContentType2Factory());
        handlers.set_Item(HeaderField2.PLAIN_TEXT_KEY, newPlainTextFactory());
        handlers.set_Item(HeaderField2.STRING_VALUE2_KEY, newStringValue2Factory());
        handlers.set_Item(HeaderField2.CHOICE_VALUE_KEY, newChoiceValueFactory());
        handlers.set_Item(HeaderField2.TEXT_OPTION_KEY, newTextOptionFactory());
        handlers.set_Item(HeaderField2.TRI_STATE_VALUE_KEY, newTriStateValueFactory());
        handlers.set_Item(HeaderField2.TEXT_VALUE2_KEY, newTextValue2Factory());
        handlers.set_Item(HeaderField2.ENCODED_STRING_VALUE_KEY, newEncodedStringValueFactory());
    }

    /**
     * Every new helper returns a fresh instance, and the constructor calls each one once, so no
     * two keys share a factory object.
     */
    private PropertyFactory newStringAttributeFactory() {
        return new StringAttributeFactory();
    }

    private PropertyFactory newEncodedAttachmentDataFactory() {
        return new EncodedAttachmentDataFactory();
    }

    private PropertyFactory newParsedTextPropertyFactory() {
        return new ParsedTextPropertyFactory();
    }

    private PropertyFactory newStringValueFactory() {
        return new StringValueFactory();
    }

    private PropertyFactory newCsvListValueFactory() {
        return new CsvListValueFactory();
    }

    private PropertyFactory newComplexPropertyFactory() {
        return new ComplexPropertyFactory();
    }

    private PropertyFactory newContentTypeValueFactory() {
        return new ContentTypeValueFactory();
    }

    private PropertyFactory newStringElementFactory() {
        return new StringElementFactory();
    }

    private PropertyFactory newTextPropertyFactory() {
        return new TextPropertyFactory();
    }

    private PropertyFactory newTextItem2Factory() {
        return new TextItem2Factory();
    }

    private PropertyFactory newDefaultPropertyFactory() {
        return new DefaultPropertyFactory();
    }

    private PropertyFactory newTextContentPartFactory() {
        return new TextContentPartFactory();
    }

    private PropertyFactory newValueSettingFactory() {
        return new ValueSettingFactory();
    }

    private PropertyFactory newDurationValueFactory() {
        return new DurationValueFactory();
    }

    private PropertyFactory newStringPropertyFactory() {
        return new StringPropertyFactory();
    }

    private PropertyFactory newTimeFieldFactory() {
        return new TimeFieldFactory();
    }

    private PropertyFactory newDateTimeValueFactory() {
        return new DateTimeValueFactory();
    }

    private PropertyFactory newCalendarDateTimeValueFactory() {
        return new CalendarDateTimeValueFactory();
    }

    private PropertyFactory newDateOnlyValueFactory() {
        return new DateOnlyValueFactory();
    }

    private PropertyFactory newTextAttributeFactory() {
        return new TextAttributeFactory();
    }

    private PropertyFactory newMappedPropertyStringFactory() {
        return new MappedPropertyStringFactory();
    }

    private PropertyFactory newTextPropertyItemFactory() {
        return new TextPropertyItemFactory();
    }

    private PropertyFactory newValuePropertyFactory() {
        return new ValuePropertyFactory();
    }

    private PropertyFactory newSimpleTextValueFactory() {
        return new SimpleTextValueFactory();
    }

    private PropertyFactory newPeriodValueFactory() {
        return new PeriodValueFactory();
    }

    private PropertyFactory newShortTextFactory() {
        return new ShortTextFactory();
    }

    private PropertyFactory newLongTextFactory() {
        return new LongTextFactory();
    }

    private PropertyFactory newLocationTextFactory() {
        return new LocationTextFactory();
    }

    private PropertyFactory newListAttributeFactory() {
        return new ListAttributeFactory();
    }

    private PropertyFactory newAuthenticationMethodFactory() {
        return new AuthenticationMethodFactory();
    }

    private PropertyFactory newFlaggedValueFactory() {
        return new FlaggedValueFactory();
    }

    private PropertyFactory newMailboxAddressFactory() {
        return new MailboxAddressFactory();
    }

    private PropertyFactory newIntValueFactory() {
        return new IntValueFactory();
    }

    private PropertyFactory newPop3StringSettingFactory() {
        return new Pop3StringSettingFactory();
    }

    private PropertyFactory newPop3FlagSettingFactory() {
        return new Pop3FlagSettingFactory();
    }

    private PropertyFactory newPop3NumberSettingFactory() {
        return new Pop3NumberSettingFactory();
    }

    private PropertyFactory newParsedTextHeaderFactory() {
        return new ParsedTextHeaderFactory();
    }

    private PropertyFactory newDateHeaderFactory() {
        return new DateHeaderFactory();
    }

    private PropertyFactory newStringOption2Factory() {
        return new StringOption2Factory();
    }

    private PropertyFactory newBooleanOptionFactory() {
        return new BooleanOptionFactory();
    }

    private PropertyFactory newValueOptionFactory() {
        return new ValueOptionFactory();
    }

    private PropertyFactory newTextTripleFactory() {
        return new TextTripleFactory();
    }

    private PropertyFactory newStringListHolderFactory() {
        return new StringListHolderFactory();
    }

    private PropertyFactory newReminderValueFactory() {
        return new ReminderValueFactory();
    }

    private PropertyFactory newLongValueFactory() {
        return new LongValueFactory();
    }

    private PropertyFactory newFolderKind2Factory() {
        return new FolderKind2Factory();
    }

    private PropertyFactory newStringSettingFactory() {
        return new StringSettingFactory();
    }

    private PropertyFactory newItemSensitivityFactory() {
        return new ItemSensitivityFactory();
    }

    private PropertyFactory newTextProperty2Factory() {
        return new TextProperty2Factory();
    }

    private PropertyFactory newCodePageFactory() {
        return new CodePageFactory();
    }

    private PropertyFactory newTextValueHolderFactory() {
        return new TextValueHolderFactory();
    }

    private PropertyFactory newNamedItemFactory() {
        return new NamedItemFactory();
    }

    private PropertyFactory newFlaggedStringPropertyFactory() {
        return new FlaggedStringPropertyFactory();
    }

    private PropertyFactory newMailboxPropertyFactory() {
        return new MailboxPropertyFactory();
    }

    private PropertyFactory newAlternateMailboxPropertyFactory() {
        return new AlternateMailboxPropertyFactory();
    }

    private PropertyFactory newObjectValuePropertyFactory() {
        return new ObjectValuePropertyFactory();
    }

    private PropertyFactory newTextValueFactory() {
        return new TextValueFactory();
    }

    private PropertyFactory newUriValueFactory() {
        return new UriValueFactory();
    }

    private PropertyFactory newContentType2Factory() {
        return new ContentType2Factory();
    }

    /**
     * The factory returned here drops the parameters when it builds its value.
     */
    private PropertyFactory newPlainTextFactory() {
        return new PlainTextFactory();
    }

    private PropertyFactory newStringValue2Factory() {
        return new StringValue2Factory();
    }

    private PropertyFactory newChoiceValueFactory() {
        return new ChoiceValueFactory();
    }

    private PropertyFactory newTextOptionFactory() {
        return new TextOptionFactory();
    }

    private PropertyFactory newTextValue2Factory() {
        return new TextValue2Factory();
    }

    private PropertyFactory newEncodedStringValueFactory() {
        return new EncodedStringValueFactory();
    }

    private PropertyFactory newTriStateValueFactory() {
        return new TriStateValueFactory();
    }

    @Override
    public HeaderField2 create(String name, ContentParameters parameters, String text) {
        // The one-element array acts as an out parameter: tryGetValue stores the found factory in
        // slot 0.
        PropertyFactory[] tmp = {null};
        boolean hasFactory = handlers.tryGetValue(name, tmp);
        PropertyFactory factory = tmp[0];
        // Names without a registered factory get a generic value
        HeaderField2 val = hasFactory ? factory.create(name, parameters, text)
                : new FlaggedText(name, parameters, text);
        return val;
    }
}
