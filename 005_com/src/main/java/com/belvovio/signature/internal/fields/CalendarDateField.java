package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.runtime.CultureProvider;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;

public class CalendarDateField extends Field2 implements SwitchTypeProvider
{
    /**
     * getSwitchType classifies all four entries alike, so their order matters only to indexOf.
     */
    private static final ElementNameTable switchNames = new ElementNameTable("\\h", "\\l", "\\s", "\\u");

    public CalendarDateField()
    {
    }

    @Override
    final FieldAction findResultObject()
    {
        int calendarId;

        if (this.getUseLunarCalendar())
        {
            int fallbackCulture;
            // Setting 0 decides from the runtime culture and setting 1 from the locales stored on
            // the field. Any other value throws.
            switch (this.getDocument12().getMainDocument().getFontDefaults().getFieldUpdateCultureSource())
            {
            case 0:
                fallbackCulture = CultureProvider.getCurrent().getLanguageId();
                int fileOrigin = this.getState().getBidiLocaleId();
                // A runtime culture with primary language 1 gives id 1, and 13 gives id 2, without
                // looking further. Primary language 9 defers to the field's bidi locale with the
                // same mapping, and any other language gives 0.
                if (Adapters.hasPrimaryLanguage(fallbackCulture, 1))
                {
                    calendarId = 1;
                }
                else if (Adapters.hasPrimaryLanguage(fallbackCulture, 13))
                {
                    calendarId = 2;
                }
                else if (Adapters.hasPrimaryLanguage(fallbackCulture, 9))
                {
                    if (Adapters.hasPrimaryLanguage(fileOrigin, 1))
                    {
                        calendarId = 1;
                    }
                    else if (Adapters.hasPrimaryLanguage(fileOrigin, 13))
                    {
                        calendarId = 2;
                    }
                    else
                    {
                        calendarId = 0;
                    }
                }
                else
                {
                    calendarId = 0;
                }
                break;
            case 1:
                fallbackCulture = this.getState().getLocaleId();
                int bidiLocaleId = this.getState().getBidiLocaleId();
                // The bidi locale is consulted only when the field is marked bidi or its own
                // locale has primary language 9. Example: a bidi field whose bidi locale has
                // primary language 13 gives id 2.
                if (this.getState().getBidi() || Adapters.hasPrimaryLanguage(fallbackCulture, 9))
                {
                    if (Adapters.hasPrimaryLanguage(bidiLocaleId, 1))
                    {
                        calendarId = 1;
                    }
                    else if (Adapters.hasPrimaryLanguage(bidiLocaleId, 13))
                    {
                        calendarId = 2;
                    }
                    else
                    {
                        calendarId = 0;
                    }
                }
                else
                {
                    calendarId = 0;
                }
                break;
            default:
                throw new IllegalArgumentException();
            }
        }
        else
        {
            calendarId = this.getUseSakaEraCalendar() ? 3 : (this.getUseUmAlQuraCalendar() ? 4 : 0);
        }

        // The locale is the main document's default in every branch; only the calendar id varies.
        FormattedValue value = new FormattedValue(this.getDocument12().getMainDocument().getDefaultLocale(), calendarId);
        return new ValueFieldAction(this, value);
    }

    @Override
    final String getResultText()
    {
        return NumberFormatter.getDefaultDateFormat();
    }

    public boolean getUseLunarCalendar()
    {
        return this.getState().containsName("\\h");
    }

    public boolean getUseSakaEraCalendar()
    {
        return this.getState().containsName("\\s");
    }

    public boolean getUseUmAlQuraCalendar()
    {
        return this.getState().containsName("\\u");
    }

    @Override
    @Deprecated
    public int getSwitchType(String name)
    {
        // Each of the four known switches returns 1, and any name outside the table returns 0.
        switch (switchNames.indexOf(name))
        {
        case 0:
        case 1:
        case 2:
        case 3:
            return 1;
        default:
            return 0;
        }
    }
}
