package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.model.fields.refs.CharsetConstant;
import com.belvovio.signature.internal.core.model.fields.refs.DoubleHolder;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.shared.NumberText;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.Iterator;

/**
 * Applies a field's formatting switches to its value. The switch collection is built from the
 * owner's state on first use and then reused.
 */
public class ValueFormatter
{
    private Field2 owner;
    private SwitchCollection placeholderCache;

    ValueFormatter(Field2 owner)
    {
        this.owner = owner;
    }

    /// <summary>
    /// Formats the value of the underlying field according to active formatting settings and updates the
    /// passed result string. Returns false if formatting is not possible.
    /// </summary>
    final boolean formatValue(ValueNode bw, CharsetConstant<String> a)
        throws Exception
    {
        // Processing order:
        // 1. Number formatting by the placeholder switches, then by the numeric format (\#).
        // 2. Number formatting by the section numbering settings, with an optional chapter prefix.
        // 3. Date-time formatting by the date-time format (\@) or the field's default one.
        // Finally the text-transforming switches are applied.
        boolean b = tryFormatNumber(bw, a);

        // The \# picture is tried only if the placeholder switches did not format the value. A
        // null result from it leaves the raw value string in place.
        if (!b)
        {
            a.set(bw.getValueString());
            String numericFormat = getNumericFormat();
            if (StringHelper2.hasText(numericFormat))
            {
                DocumentSettings3 c = this.owner.getDocument12().getMainDocument().getFontDefaults();
                String s = bw.formatAsNumber(numericFormat, c.getLegacyNumberFormat(), c.getUseInvariantCultureNumberFormat(),
                                c.getTemplateSettings());
                if (s != null)
                {
                    a.set(s);
                    b = true;
                }
            }
        }

        boolean d = b;

        if (!d)
        {
            // The result is cleared, so when the value is not a number or there is no section, the
            // date-time stage starts from the raw value again.
            a.set(null);
            DoubleHolder c = new DoubleHolder(0.0);
            boolean isNumber = bw.tryGetDouble(c);
            SectionNode2 eu;

            // Number formatted by the section's numbering settings, optionally prefixed with the chapter number.
            if (isNumber && (eu = this.owner.getSection()) != null)
            {
                // The value is truncated to int, and section attribute 2010 is passed as the
                // numbering setting.
                a.set(NumberFormatUtil.formatPageNumber((int) c.get(), (Integer) eu.getSectionAttrs().getAttribute(2010), false));

                ChapterHeading heading;
                String s = eu.getSectionAttrs().getHeadingLevelForChapter() != 0
                        && (heading = ChapterLocator.find(this.owner, eu)) != null
                        ? ContentUtils.formatLabel(heading.getNumbering().getLabel(), true) : null;
                if (StringHelper2.hasText(s))
                {
                    int i;

                    // Attribute 2020 picks the separator between chapter label and number: hyphen,
                    // period, colon, em dash or en dash; any other value throws. For example,
                    // label "2", case 1 and number "5" give "2.5".
                    switch ((Integer) eu.getSectionAttrs().getAttribute(2020))
                    {
                        case 0:
                            i = (int)'-';
                            break;
                        case 1:
                            i = (int)'.';
                            break;
                        case 2:
                            i = (int)':';
                            break;
                        case 3:
                            i = 0x2014;
                            break;
                        case 4:
                            i = 0x2013;
                            break;
                        default:
                            throw new IllegalArgumentException("Parameter name: separator");
                    }

                    // Capacity covers the label, one separator character and the number.
                    a.set(Adapters.append(Adapters.append(new StringBuilder(s.length() + 1 + a.get().length()), s)
                            .append((char) i), a.get()).toString());
                }

                // A number with a section always ends here, so the date-time stage is skipped even
                // when no chapter prefix was added.
                d = true;
            }
        }

        boolean e = d;
        if (!e)
        {
            a.set(bw.getValueString());
            String dateTimeFormat;
            boolean hasOwnFormat;

            // An explicit \@ format is formatted with the template settings provider. The field's
            // default date format gets a null provider.
            if (!(hasOwnFormat = (dateTimeFormat = this.getDateTimeFormat()) != null))
            {
                dateTimeFormat = this.owner.getDefaultDateFormat();
            }

            if (dateTimeFormat != null)
            {
                FormatProvider q = hasOwnFormat ? this.owner.getDocument12().getMainDocument().getFontDefaults().getTemplateSettings()
                                       : null;
                String s = bw.formatAsDateTime(dateTimeFormat, this.owner.getState().getLocale(), q);
                if (s != null)
                {
                    a.set(s);
                    e = true;
                }
            }
        }

        if (e && !d)
        {
            // A date-time result is formatted again as a number when the placeholder switch asks for it.
            String s = a.get();

            // Reformatting runs only when the first valid switch maps to a format name. If it
            // fails, the date-time text is kept.
            if (StringHelper2.hasText(s) && StringHelper2.hasText(SwitchMapping.getFormatName(
                this.getPlaceholderCache().firstValidValue())))
            {
                CharsetConstant<String> a1 = new CharsetConstant<String>(null);
                boolean b1 = tryFormatNumber(new StringOperand(s), a1);

                s = !b1 ? s : a1.get();
            }

            a.set(s);
        }

        // Case switches run on every path, even on a null result. The method returns true if any
        // stage formatted the value or a case switch was applied.
        boolean a2 = applyNumericPlaceholders(a.get(), a);
        if (e || a2)
            return true;

        return false;
    }

    /// <summary>
    /// Formats the value as a number and returns true if formatting was successful.
    /// </summary>
    private boolean tryFormatNumber(ValueNode bw, CharsetConstant<String> a)
    {
        // On every false return the result is left null.
        a.set(null);
        DoubleHolder c = new DoubleHolder(0.0);

        if (!bw.tryGetDouble(c))
            return false;
        double value = c.get();

        // Only values whose whole part is 0 to 999999 are formatted. The cast truncates toward
        // zero, so 3.7 is styled as 3, while the provider and case 20 receive the full double.
        int i = (int)value;
        if (i < 0 || i > 999999)
            return false;

        int idV;
        // A first valid value of 0 ends formatting with false.
        if ((idV = this.getPlaceholderCache().firstValidValue()) == 0)
            return false;

        FormatProvider q;
        // A template settings provider takes precedence. A null from it falls back to the built-in
        // formatting below.
        if ((q = this.owner.getDocument12().getMainDocument().getFontDefaults().getTemplateSettings()) != null)
        {
            a.set(q.format(value, idV));
            if (a.get() != null)
                return true;
        }

        switch (idV)
        {
            // Switch 15 is never formatted here.
            case 15:
                return false;
            case 20:
                a.set(NumberText.format(value));
                break;
            default:
                a.set(NumberFormatUtil.formatNumber(i, SwitchMapping.toNumberStyle(idV), false));
                break;
        }
        return true;
    }

    /// <summary>
    /// Applies the text-transforming switches of the field to the value. Returns true if any was applied.
    /// </summary>
    private boolean applyNumericPlaceholders(String s, CharsetConstant<String> a)
    {
        a.set(s);
        boolean b = false;

        FormatProvider q = this.owner.getDocument12().getMainDocument().getFontDefaults().getTemplateSettings();

        // Case switches are applied in collection order, each on the previous result, so a later
        // one works on the output of an earlier one.
        Iterator iterator = this.getPlaceholderCache().iterator();

        while (iterator.hasNext())
        {
            int intValue = ((Integer)iterator.next()).intValue();
            int caseStyle;
            if ((caseStyle = SwitchMapping.toCaseStyle(intValue)) != 0)
            {
                String current = a.get();
                String formatted;
                a.set(q != null && (formatted = q.format(current, intValue)) != null ? formatted
                        : StringHelper2.applyFormat(current, caseStyle));
                b = true;
            }
        }

        return b;
    }

    /// <summary>
    /// Creates the attribute collection for this field.
    /// </summary>
    final TransformSupplier createAttributes()
    {
        TransformChain ci = new TransformChain();

        // Walking backwards while adding to the front keeps the transforms in switch order.
        for (int i = this.getPlaceholderCache().getCount() - 1; i >= 0; i--)
        {
            switch (this.getPlaceholderCache().get(i))
            {
                case 53:
                    ci.addFirst(new TextRenderSource(this.owner));
                    break;
                case 54:
                    ci.addFirst(new ElementWriterFactory(this.owner));
                    break;
                default:
                    break;
            }
        }

        // With no 53 or 54 switch, the owner itself is used if it is a TransformSupplier.
        // Otherwise a TextRenderSource is used, unless the owner's type has no default format.
        if (ci.isEmpty())
        {
            TransformSupplier s;
            if ((s = Adapters.safeCast(this.owner, TransformSupplier.class)) != null)
                ci.add(s);
            else if (!NodeTypes.hasNoDefaultFormat(this.owner.getType()))
                ci.add(new TextRenderSource(this.owner));
        }

        // This transform is always added last, after any switch-driven ones.
        if (NodeTypes.requiresFinalTransform(this.owner.getType()))
            ci.add(Transforms.DEFAULT);

        return ci;
    }

    /// <summary>
    /// Extracts a numeric formatting string from the \# switch.
    /// </summary>
    public String getNumericFormat()
    { return this.owner.getState().getSwitchArgument("\\#"); }

    /// <summary>
    /// Extracts a date/time formatting string from the \@ switch.
    /// </summary>
    public String getDateTimeFormat()
    { return this.owner.getState().getSwitchArgument("\\@"); }

    /// <summary>
    /// Returns the switch collection of the field, creating it on first use.
    /// </summary>
    public SwitchCollection getPlaceholderCache()
    {
        if (this.placeholderCache == null)
        {
            this.placeholderCache = new SwitchCollection(this.owner.getState());
        }

        return this.placeholderCache;
    }
}
