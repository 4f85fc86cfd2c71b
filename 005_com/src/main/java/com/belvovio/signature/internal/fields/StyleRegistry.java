/*
 * Keeps imported styles in three lists and answers lookups by name and, optionally, family.
 * automaticStyles holds every added style in insertion order. Named styles also sit in either
 * masterStyles or namedStyles. Lookups differ only in which lists they scan and in what order.
 * Within a list the first match wins, so for a duplicate name and family the earlier style is
 * returned.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.TextUtils;
import java.util.ArrayList;
import java.util.Iterator;

final class StyleRegistry {
    private ArrayList namedStyles = new ArrayList();
    private ArrayList masterStyles = new ArrayList();
    private ArrayList automaticStyles = new ArrayList();

    final void clear() {
        // Clears all three lists together, so automaticStyles keeps holding every style that the
        // other two hold.
        this.namedStyles.clear();
        this.masterStyles.clear();
        this.automaticStyles.clear();
    }

    // Every style goes to automaticStyles; named ones also go to the master or named list.
    final void addStyle(NamedStyle style, boolean isMaster, boolean isNamed) {
        if (isNamed) {
            if (isMaster) {
                Adapters.add(masterStyles, style);
            } else {
                Adapters.add(namedStyles, style);
            }
        }
        Adapters.add(automaticStyles, style);
    }

    final NamedStyle findStyle(String name, String family, boolean preferMaster, boolean searchNamed) {
        // With searchNamed false, only automaticStyles is scanned and preferMaster has no effect.
        // Otherwise master styles are checked before named ones only when preferMaster is set;
        // with it false, master styles are never searched.
        if (!searchNamed) {
            return findStyleIn(this.automaticStyles, name, family);
        }
        NamedStyle style;
        if (preferMaster && (style = findStyleIn(this.masterStyles, name, family)) != null) {
            return style;
        }
        return findStyleIn(this.namedStyles, name, family);
    }

    final NamedStyle findStyleWithFallback(String name, String family, boolean preferMaster) {
        NamedStyle style;
        // A miss among master and named styles falls back to automaticStyles, which holds every
        // added style. Any registered style with a matching name and family is therefore found.
        if ((style = findStyle(name, family, preferMaster, true)) == null) {
            return findStyleIn(this.automaticStyles, name, family);
        }
        return style;
    }

    final NamedStyle findStyleByFamily(String name, String family) {
        // With no name, returns the first FamilyStyle in automaticStyles whose family matches and
        // whose name is empty or null, or null if there is none.
        if (name == null) {
            Iterable automatic = this.automaticStyles;
            String family2 = family;
            ArrayList list = (ArrayList) automatic;
            for (NamedStyle style : (Iterable<NamedStyle>) automatic) {
                NamedStyle style1;
                if (!((style1 = style) instanceof FamilyStyle) || !StringHelper.equals(Adapters.cast(style1, FamilyStyle.class).getFamily(), family2) || TextUtils.hasText(Adapters.cast(style1, FamilyStyle.class).getName())) {continue;}

                return style1;
            }
            return null;
        }
        NamedStyle style;
        // With a name, the search order is automatic, then named, then master.
        if ((style = findStyleIn(this.automaticStyles, name, family)) == null) {style = findStyleIn(this.namedStyles, name, family);}

        if (style == null) {style = findStyleIn(this.masterStyles, name, family);}

        return style;
    }


    private static NamedStyle findStyleIn(ArrayList list, String name, String family) {
        // Without a family, any NamedStyle matches on name alone, and a null name matches nothing.
        if (family == null) {
            for (NamedStyle style : (ArrayList<NamedStyle>) list) {
                if (name != null && StringHelper.equals(style.getName(), name)) {return style;}
            }
        } else {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                NamedStyle style;
                // With a family, only FamilyStyle entries count, and both name and family must be
                // equal. For example, name P1 with family paragraph passes over a P1 of family
                // text.
                if (!((style = (NamedStyle) iterator.next()) instanceof FamilyStyle)) {continue;}

                NamedStyle style1 = style;
                String family2 = family;
                String name2 = name;
                FamilyStyle familyStyle = Adapters.cast(style1, FamilyStyle.class);
                boolean obj = ((name2 != null && familyStyle != null) && StringHelper.equals(familyStyle.getName(), name2) && StringHelper.equals(familyStyle.getFamily(), family2));
                if (!obj) {continue;}

                return style;
            }
        }
        return null;
    }

    final NamedStyle getStyleAt(int index) {
        // Indexes all styles in insertion order. ArrayList.get throws IndexOutOfBoundsException
        // for an index outside 0 to getAutomaticStyleCount() minus 1.
        return (NamedStyle) this.automaticStyles.get(index);
    }

    final NamedStyle getNamedStyleAt(int index) {
        return (NamedStyle) this.namedStyles.get(index);
    }

    final NamedStyle getMasterStyleAt(int index) {
        return (NamedStyle) this.masterStyles.get(index);
    }

    final int getAutomaticStyleCount() {
        return this.automaticStyles.size();
    }

    final int getMasterStyleCount() {
        return masterStyles.size();
    }

    final int getNamedStyleCount() {
        return namedStyles.size();
    }
}
