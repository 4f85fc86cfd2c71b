/*
 * Renders a named document property as a field result. The name is looked up first among custom
 * properties and then among built-in ones, so a custom match hides a built-in property of the same
 * name. Dates use the document culture's short date pattern with the year widened. Built-in dates
 * also get an hour-and-minutes part taken from the culture's short time pattern. A missing name or
 * an unknown property produces bold error text instead of a value.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.runtime.CultureData;
import com.belvovio.signature.internal.runtime.DateFormatProvider;
import com.belvovio.signature.internal.runtime.DateFormatter;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.runtime.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

public class DocumentPropertyField extends Field2
{
    private static RegexReplacer hourPattern;
    private static RegexReplacer yearPattern;

    static
    {
        // Finds the first h or H outside single-quoted literals. Group 2 captures that letter, or
        // the same letter twice, so "h:mm tt" gives h and "HH:mm" gives HH.
        hourPattern = new RegexReplacer("\\A([^']*'[^']*')*?[^']*?((h|H)\\3?)", 0);
        // Rewrites each y run outside quotes with $1yy$3$3, where group 3 holds a second y if
        // there is one. A lone y therefore becomes yy, and a run of two or more becomes yyyy, so
        // M/d/yy becomes M/d/yyyy.
        yearPattern = new RegexReplacer("\\G(([^']*'[^']*')*?[^']*?)y(y?)y*", 0);
    }

    public DocumentPropertyField()
    {
    }

    @Override
    final FieldAction findResultObject()
    {
        // An empty or absent name gives the "No property name supplied" error rather than a
        // lookup.
        if (StringHelper2.hasValue(this.getPropertyName()))
        {
            DocumentProperty prop = null;
            Document2 document = this.getDocument12().getMainDocument();
            boolean isCustom;
            // Custom properties are searched first. The isCustom flag later decides whether a date
            // gets a time part.
            if ((prop = document.getCustomProperties().getAttribute(this.getPropertyName())) != null)
            {
                isCustom = true;
            }
            else
            {
                prop = document.getBuiltInProperties().getAttribute(this.getPropertyName());
                isCustom = false;
            }
            if (prop != null)
            {
                ValueNode value;
                // Type 1 becomes a formatted date string and type 2 a numeric value. Every other
                // type falls back to the property's string form.
                switch (prop.getType())
                {
                case 1:
                    CultureData cultureData = this.getDocument12().getMainDocument().getFontDefaults().getCulture();
                    DateFormatter formatter = DateFormatProvider.forDate(prop.toDateTime());
                    String regionalSettingsYearFormat = NumberFormatter.getShortDatePattern(cultureData);
                    String dateFormatString = yearPattern.replace(regionalSettingsYearFormat, "$1yy$3$3");
                    String valueString;
                    if (isCustom)
                    {
                        valueString = formatter.toString(dateFormatString);
                    }
                    else
                    {
                        String regionalSettingsTimeFormat = NumberFormatter.getShortTimePattern(cultureData);
                        RegexMatch match = hourPattern.match(regionalSettingsTimeFormat);
                        // When the culture's time pattern has no h or H, the 24-hour H is used.
                        String hourPattern = match.isSuccess() ? match.getGroups().get(2).getValue() : "H";
                        String timeSeparator;
                        // Only a one-character separator is kept; a null or longer separator is
                        // replaced by a colon.
                        if ((timeSeparator = NumberFormatter.getTimeSeparator(cultureData)) == null || timeSeparator.length() != 1)
                        {
                            timeSeparator = ":";
                        }
                        // The separator is quoted as a literal. Example: the date pattern
                        // M/d/yyyy, hour pattern h and separator : give M/d/yyyy h':'mm.
                        valueString = formatter.toString(StringHelper.format("{0} {1}'{2}'mm", dateFormatString, hourPattern, timeSeparator));
                    }
                    value = new StringOperand(valueString);
                    break;
                case 2:
                    value = new NumericFormatValue(prop.toDouble());
                    break;
                default:
                    value = new StringOperand(prop.toString());
                }
                return new ValueFieldAction(this, value);
            }
            else
            {
                return new BoldTextAction(this, "Error! Unknown document property name.");
            }
        }
        else
        {
            return new BoldTextAction(this, "Error! No property name supplied.");
        }
    }

    private String getPropertyName()
    {
        return this.getState().getNameAt(0);
    }
}
