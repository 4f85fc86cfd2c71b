/*
 * Converts a VCard object to vCard-style text and back again. serialize builds one property line
 * per non-empty value through formatLine and formatAddress, ends each line with the separator,
 * then strips the last separator. deserialize creates an instance of the requested type. When that
 * instance is a VCard, it fills the fields by running one named-group pattern per property over
 * the whole text, through getProperty and parseAddress. The separator field is the only state
 * these methods share.
 */
package com.belvovio.signature.domain.serialization;

import com.belvovio.signature.domain.extensions.serialization.Address;
import com.belvovio.signature.domain.extensions.serialization.VCard;
import com.belvovio.signature.internal.lang.time.DateFormats;
import com.belvovio.signature.internal.c.a.ms.convert.ActivatorHelper;
import com.belvovio.signature.internal.c.a.ms.convert.DateTime;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.platform.compat.ms.convert.text.regex.RegexMatch;
import com.belvovio.signature.internal.platform.compat.ms.convert.text.regex.RegexPattern;
import com.belvovio.signature.internal.platform.compat.ms.lang.TypeConverter;

import java.util.regex.Matcher;

public class VCardSerializer implements FormatSerializer {
    /**
     * Line terminator that formatLine appends and serialize strips once at the end; it defaults to
     * "\n", and the parsing patterns stop values at that character.
     */
    private String separator;

    String getSeparator() {
        return separator;
    }

    void setSeparator(String value) {
        separator = value;
    }

    public VCardSerializer() {
        setSeparator("\n");
    }

    @Override
    public String serialize(Object obj) {
        String result = Strings.Empty;
        if (TypeConverter.is(obj, VCard.class)) {
            VCard card = TypeConverter.as(obj, VCard.class);
            // The upper-cased type name of the runtime object is used for both the BEGIN and END
            // lines.
            String type = Strings.toUpper(ObjectHelper.getType(card).getName());
            result = Strings.Empty;
            result = Strings.plusEqOperator(result, formatLine("BEGIN:{0}", type));
            result = Strings.plusEqOperator(result, formatLine("VERSION:{0}", card.getVersion()));
            // formatLine tests only its first argument, so the N line is dropped when the last
            // name is empty even if other name parts are set; the FN line likewise depends on the
            // first name.
            result = Strings.plusEqOperator(result, formatLine("N:{0};{1};{2};{3};", card.getLastName(), card.getFirstName(), card.getMidddleName(), card.getInitials()));
            result = Strings.plusEqOperator(result, formatLine("FN:{0} {1}", card.getFirstName(), card.getLastName()));
            result = Strings.plusEqOperator(result, formatLine("ORG:{0}", card.getCompany()));
            result = Strings.plusEqOperator(result, formatLine("TITLE:{0}", card.getJobTitle()));
            result = Strings.plusEqOperator(result, formatLine("TEL;TYPE=WORK,VOICE:{0}", card.getWorkPhone()));
            result = Strings.plusEqOperator(result, formatLine("TEL;TYPE=HOME,VOICE:{0}", card.getHomePhone()));
            // A null address writes nothing; otherwise both address lines are written, because
            // their first argument is the fixed type word.
            result = Strings.plusEqOperator(result, formatAddress(card.getWorkAddress(), "WORK"));
            result = Strings.plusEqOperator(result, formatAddress(card.getHomeAddress(), "HOME"));
            result = Strings.plusEqOperator(result, formatLine("EMAIL:{0}", card.getEmail()));
            result = Strings.plusEqOperator(result, formatLine("URL:{0}", card.getUrl()));
            if (card.getBirthDay() != null)
                result = Strings.plusEqOperator(result, formatLine("BDAY:{0}", DateFormats.format(card.getBirthDay(), "yyyy-MM-dd")));
            // REV takes the current time, so serializing the same card twice gives different text.
            result = Strings.plusEqOperator(result, formatLine("REV:{0}", DateTime.getNow().toString("yyyy-MM-ddThh:mm:ssZ")));
            result = Strings.plusEqOperator(result, formatLine("END:{0}", type));
            // drop the trailing separator after the last line
            result = Strings.remove(result, result.length() - getSeparator().length(), getSeparator().length());
        }
        return result;
    }

    @Override
    public <T> T deserialize(String text, Class<T> type) {
        // Instantiates the requested type with no arguments; an instance that is not a VCard is
        // returned without being filled.
        @SuppressWarnings("unchecked")
        T result = (T) ActivatorHelper.invokeWithArgs(TypeConverter.toType(type));
        if (TypeConverter.is(result, VCard.class)) {
            VCard obj = TypeConverter.as(result, VCard.class);
            // Name parts are read in the order serialize writes them: last, first, middle,
            // initials. Each group stops at ';', '^' or a newline, since a '^' inside a character
            // class is literal.
            RegexMatch regEx = new RegexPattern("N:(?<LNAME>[^;^\\n]*);(?<FNAME>[^;^\\n]*);(?<MNAME>[^;^\\n]*);(?<INITL>[^;^\\n]*)").match(text);
            Matcher match = RegexMatch.getMatcher(regEx);
            if (regEx.getSuccess()) {
                obj.setFirstName(match.group("FNAME"));
                obj.setMidddleName(match.group("MNAME"));
                obj.setLastName(match.group("LNAME"));
                obj.setInitials(match.group("INITL"));
            }
            
            // getProperty yields the empty string rather than null for a missing property, so
            // absent fields are overwritten with empty values.
            obj.setCompany(getProperty(text, "ORG:(?<DATA>[^;^\\n]*)"));
            obj.setJobTitle(getProperty(text, "TITLE:(?<DATA>[^;^\\n]*)"));
            obj.setWorkPhone(getProperty(text, "TEL;TYPE=WORK,VOICE:(?<DATA>[^;^\\n]*)"));
            obj.setHomePhone(getProperty(text, "TEL;TYPE=HOME,VOICE:(?<DATA>[^;^\\n]*)"));
            obj.setEmail(getProperty(text, "EMAIL:(?<DATA>[^;^\\n]*)"));
            obj.setUrl(getProperty(text, "URL:(?<DATA>[^;^\\n]*)"));
            
            String strDate = getProperty(text, "BDAY:(?<DATA>[^;^\\n]*)");
            if (!Strings.isNullOrEmpty(strDate)) {
                DateTime birthDate = new DateTime();
                // the parsed value is returned through the array
                DateTime[] parsed = {birthDate};
                // The birthday is set only when parsing succeeds; otherwise the field keeps
                // whatever the new instance held.
                boolean success = DateTime.tryParse(strDate, parsed);
                birthDate = parsed[0];
                if (success)
                    obj.setBirthDay(DateTime.toJavaDate(birthDate));
            }
            
            // The skipped first field and the ';;' match the layout formatAddress writes: for
            // street "1 High St" the line reads "ADR;TYPE=WORK:;;1 High St;..." and STREET
            // captures "1 High St".
            obj.setWorkAddress(parseAddress(text, "ADR;TYPE=WORK:[^;^\\n]*;;(?<STREET>[^;^\\n]*);(?<CITY>[^;^\\n]*);(?<STATE>[^;^\\n]*);(?<ZIP>[^;^\\n]*);(?<COUNTRY>[^;^\\n]*)"));
            obj.setHomeAddress(parseAddress(text, "ADR;TYPE=HOME:[^;^\\n]*;;(?<STREET>[^;^\\n]*);(?<CITY>[^;^\\n]*);(?<STATE>[^;^\\n]*);(?<ZIP>[^;^\\n]*);(?<COUNTRY>[^;^\\n]*)"));
        }
        return result;
    }

    private String formatLine(String format, Object... arg) {
        String result = Strings.Empty;
        // For example formatLine("ORG:{0}", "") returns the empty string, so no bare "ORG:" line
        // appears.
        if (arg.length > 0 && arg[0] != null && !Strings.isNullOrEmpty(arg[0].toString()))
            result = Strings.concat(new String[]{Strings.format(format, arg), getSeparator()});
        return result;
    }

    private String formatAddress(Address address, String type) {
        String result = Strings.Empty;
        if (address != null) {
            result = Strings.Empty;
            result = Strings.plusEqOperator(result, formatLine("ADR;TYPE={0}:;;{1};{2};{3};{4};{5}", type, address.getStreet(), address.getCity(), address.getState(), address.getZIP(), address.getCountry()));
            // The LABEL value embeds literal newlines, so with the default separator it spans
            // three lines; deserialize never reads LABEL back.
            result = Strings.plusEqOperator(result, formatLine("LABEL;TYPE={0}:{1}\n{2}, {3} {4}\n{5}", type, address.getStreet(), address.getCity(), address.getState(), address.getZIP(), address.getCountry()));
        }
        return result;
    }

    private String getProperty(String text, String pattern) {
        String result = Strings.Empty;
        RegexMatch regEx = new RegexPattern(pattern).match(text);
        Matcher match = RegexMatch.getMatcher(regEx);
        if (regEx.getSuccess())
            result = match.group("DATA");
        return result;
    }

    private Address parseAddress(String text, String pattern) {
        Address result = null;
        RegexMatch regEx = new RegexPattern(pattern).match(text);
        Matcher match = RegexMatch.getMatcher(regEx);
        if (regEx.getSuccess()) {
            result = new Address();
            result.setStreet(match.group("STREET"));
            result.setCity(match.group("CITY"));
            result.setState(match.group("STATE"));
            result.setZIP(match.group("ZIP"));
            result.setCountry(match.group("COUNTRY"));
        }
        // Null when no ADR line of that type exists, which leaves the card's address null.
        return result;
    }
}
