/*
 * A query builder whose typed comparison fields are each bound to this builder and share its
 * condition list. or() merges two conditions into one: it removes both operands from the list and
 * adds the combined query. getQuery() then joins whatever is left in the list with "&". Conditions
 * must therefore be built through the fields and or() before getQuery() is called, and getQuery()
 * throws if the list is still empty.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

/** <p>Represents a strongly-typed query builder for Exchange Advanced Syntax queries.</p> */
public final class ExchangeAdvancedSyntaxQueryBuilder extends MailQueryBuilder {
    private final StringComparisonField attachmentField;

    public final StringComparisonField getAttachment() {
        return attachmentField;
    }

    private final StringComparisonField participantsField;

    public final StringComparisonField getParticipants() {
        return participantsField;
    }

    private final StringComparisonField categoryField;

    public final StringComparisonField getCategory() {
        return categoryField;
    }

    private final StringComparisonField importanceField;

    public final StringComparisonField getImportance() {
        return importanceField;
    }

    private final EnumComparisonField kindField;

    public final EnumComparisonField getKind() {
        return kindField;
    }

    private final BoolComparisonField hasAttachmentField;

    public final BoolComparisonField hasAttachment() {
        return hasAttachmentField;
    }

    private final BoolComparisonField flaggedField;

    public final BoolComparisonField getIsflagged() {
        return flaggedField;
    }

    private final BoolComparisonField readField;

    public final BoolComparisonField isRead() {
        return readField;
    }

    private final IntComparisonField sizeField;

    public final IntComparisonField getSize() {
        return sizeField;
    }

    /** <p>Initializes new instance of ExchangeAdvancedSyntaxQueryBuilder class.</p> */
    public ExchangeAdvancedSyntaxQueryBuilder() {
        this.attachmentField = new StringComparisonField(zbnx.a(new byte[]{}), this);
        this.participantsField = new StringComparisonField(zbnx.a(new byte[]{}), this);
        this.categoryField = new StringComparisonField(zbnx.a(new byte[]{}), this);
        this.importanceField = new StringComparisonField(zbnx.a(new byte[]{}), this);
        // SearchItemType is the enumeration the kind field uses to turn int arguments into member
        // names when it builds its conditions.
        this.kindField = new EnumComparisonField(com.aspose.email.internal.kz.ObjectConverter.typeOf(SearchItemType.class),
                zbnx.a(new byte[]{}), this);
        this.hasAttachmentField = new BoolComparisonField(zbnx.a(new byte[]{}), this);
        this.flaggedField = new BoolComparisonField(zbnx.a(new byte[]{}), this);
        this.readField = new BoolComparisonField(zbnx.a(new byte[]{}), this);
        this.sizeField = new IntComparisonField(zbnx.a(new byte[]{}), this);
    }

    /** <p>Creates a compound logical expression of two conditions combined by the <b>OR</b> operator.</p>
     
     @param query1 The first operand, represented as <b>MailQuery</b> instance.
     @param query2 The second operand, represented as <b>MailQuery</b> instance.
     @return The query containing the logical <b>OR</b> operation of the two conditions.
    */
    @Override
    public final MailQuery or(MailQuery query1, MailQuery query2) {
        // Both operands are required; null fails before the condition list is touched.
        if (query1 == null)
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        if (query2 == null)
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        // tryCast returns null for a plain MailQuery, which sends control to the else branch.
        ExchangeAdvancedSyntaxMailQuery arg1 = com.aspose.email.internal.kz.ObjectConverter.<ExchangeAdvancedSyntaxMailQuery>tryCast(query1, ExchangeAdvancedSyntaxMailQuery.class);
        ExchangeAdvancedSyntaxMailQuery arg2 = com.aspose.email.internal.kz.ObjectConverter.<ExchangeAdvancedSyntaxMailQuery>tryCast(query2, ExchangeAdvancedSyntaxMailQuery.class);
        ExchangeAdvancedSyntaxMailQuery res;
        if (arg1 != null && arg2 != null) {
            // An operand whose text does not both start with "(" and end with ")" is rewritten
            // through the format string. This mutates the caller's query object, not a copy.
            if (!StringHelper.startsWith(query1.getQuery(), "(") || !StringHelper.endsWith(query1.getQuery(), ")"))
                query1.setQuery(StringHelper.format(zbnx.a(new byte[]{}), new Object[]{query1.getQuery()}));
            if (!StringHelper.startsWith(query2.getQuery(), "(") || !StringHelper.endsWith(query2.getQuery(), ")"))
                query2.setQuery(StringHelper.format(zbnx.a(new byte[]{}), new Object[]{query2.getQuery()}));
            // The operands leave the list before the merged query is added, so getQuery() does not
            // join them a second time next to the merged query.
            getConditions().removeItem(query1);
            getConditions().removeItem(query2);
            res = new ExchangeAdvancedSyntaxMailQuery(StringHelper.format(zbnx.a(new byte[]{}), new Object[]{query1.getQuery(), query2.getQuery(), ""}));
        } else {
            // A plain operand is rewrapped as the advanced subtype. The recursive call then takes
            // the first branch, so the recursion goes only one level deep. The original objects
            // are removed here because the recursive call removes only the wrappers.
            if (arg1 == null) arg1 = new ExchangeAdvancedSyntaxMailQuery(query1.getQuery(), false);
            if (arg2 == null) arg2 = new ExchangeAdvancedSyntaxMailQuery(query2.getQuery(), false);
            getConditions().removeItem(query1);
            getConditions().removeItem(query2);
            res = (ExchangeAdvancedSyntaxMailQuery)or(arg1, arg2);
        }
        // The result is added only if it is not already in the list, so the nested call and this
        // outer call do not add it twice.
        if (!getConditions().containsItem(res))
            getConditions().addItem(res);
        return res;
    }

    /**
     Builds the final query by joining all collected conditions with the <b>AND</b> operator.
    */
    @Override
    public final MailQuery getQuery() {
        // A missing or empty condition list has nothing to join and is rejected.
        if (getConditions() == null || getConditions().size() == 0)
            throw new InvalidOperationException(zbnx.a(new byte[]{}));
        String filter = StringHelper.EMPTY;
        String gg = StringHelper.EMPTY;
        // A single condition is returned without joining or the outer formatting. A plain
        // MailQuery is wrapped in the advanced subtype so the return type stays consistent.
        if (getConditions().size() == 1)
            return com.aspose.email.internal.kz.ObjectConverter.<ExchangeAdvancedSyntaxMailQuery>isInstance(getConditions().get_Item(0), ExchangeAdvancedSyntaxMailQuery.class) ? (ExchangeAdvancedSyntaxMailQuery)getConditions().get_Item(0) : new ExchangeAdvancedSyntaxMailQuery(getConditions().get_Item(0).getQuery(), false);
        // gg is empty for the first item and becomes "&" once filter holds text. With conditions
        // A, B and C, A is formatted with an empty separator, and B and C are each formatted with
        // "&".
        for (MailQuery item : getConditions()) {
            if (!StringHelper.isNullOrEmpty(filter))
                gg = "&";
            filter = StringHelper.concat(filter, StringHelper.format(zbnx.a(new byte[]{}), new Object[]{gg, item}));
        }
        // The whole joined text goes through one more format step before it is wrapped as the
        // final query.
        filter = StringHelper.format(zbnx.a(new byte[]{}), new Object[]{filter});
        return new ExchangeAdvancedSyntaxMailQuery(filter, false);
    }
}
