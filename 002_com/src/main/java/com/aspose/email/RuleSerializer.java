/*
 * Converts inbox rules to and from trees of nested PropertyBag and PropertyList objects. On the
 * read side, readRule calls readActions and readPredicates, and readPredicates calls
 * readSizeRange; the parse helpers turn stored strings into int codes and fill in defaults where
 * keys are absent. The write side mirrors this: writeRule calls writeActions and writePredicates,
 * the format helpers turn int codes back into strings, writeStrings copies string collections, and
 * writeAddresses turns address collections into lists of nested bags. Boolean predicates are held
 * in the RulePredicates flag integer as bit pairs or single bits. All members are static and share
 * no state other than one final string.
 */
package com.aspose.email;

import com.aspose.email.internal.lb.PropertyBag;
import com.aspose.email.internal.lb.PropertyList;
import com.aspose.email.system.collections.specialized.StringCollection;

/**
 * Has only static members and package access, so its callers live in com.aspose.email. Each key is
 * decoded by StringDecoder where it is used, not cached.
 */
class RuleSerializer
{

    /**
     * Decoded once when the class initializes. The bag keys in the methods below are decoded again
     * on every use.
     */
    static final String RULE_NODE_NAME = StringDecoder.decode(new byte[]{});

    /**
     * Builds an InboxRule from one rule bag. The bag must not be null: unlike the other read
     * methods there is no guard, so the first containsKey call would throw a NullPointerException.
     * Actions, conditions and exceptions are set only when their keys are present; otherwise the
     * rule keeps whatever InboxRule starts with. Conditions and exceptions both go through
     * readPredicates, so they share the same layout.
     */
    static InboxRule readRule(PropertyBag content)
    {

        // Each setter below overwrites one field of this fresh instance. The order of the steps
        // does not matter, because no step reads a value that another step has set.
        InboxRule rule = new InboxRule();

        //RuleActions
        if (content.containsKey(StringDecoder.decode(new byte[]{})) == true)
            rule.setActions(readActions(content.getBag(StringDecoder.decode(new byte[]{}))));

        //RulePredicates
        if (content.containsKey(StringDecoder.decode(new byte[]{})) == true)
            rule.setConditions(
                    readPredicates(content.getBag(StringDecoder.decode(new byte[]{}))));

        //DisplayName
        rule.setDisplayName(content.getString(StringDecoder.decode(new byte[]{})));

        //RulePredicates
        if (content.containsKey(StringDecoder.decode(new byte[]{})) == true)
            rule.setExceptions(
                    readPredicates(content.getBag(StringDecoder.decode(new byte[]{}))));

        //IsInError
        rule.setInError(
                content.containsKey(StringDecoder.decode(new byte[]{})) == true
                        ? content.getBoolean(StringDecoder.decode(new byte[]{}))
                        : false);

        //RuleID
        rule.setRuleId(content.getString(""));

        //IsEnabled
        rule.setEnabled(
                content.containsKey(StringDecoder.decode(new byte[]{})) == true ? content.getBoolean(
                        StringDecoder.decode(new byte[]{})) : false);

        //IsReadOnly
        rule.setReadOnly(content.containsKey(StringDecoder.decode(new byte[]{})) == true
                ? content.getBoolean(StringDecoder.decode(new byte[]{})) : false);

        //Priority
        rule.setPriority(content.containsKey(StringDecoder.decode(new byte[]{})) == true ?
                content.getInt(StringDecoder.decode(new byte[]{})) : 1);
        // At this point the in-error, enabled and read-only flags are false and priority is 1 for
        // any key that was absent. The display name and rule ID are read with getString without a
        // presence check, so their result for a missing key depends on PropertyBag.
        return rule;
    }

    /**
     * Builds RuleActions from the actions bag. The three address lists and the category list are
     * always replaced with new collections, even when their keys are absent. The folder and
     * importance fields are set only when their keys exist. The four boolean actions default to
     * false.
     */
    static RuleActions readActions(PropertyBag actions)
    {

        // readRule passes the result of getBag here, and writeRule can store whatever writeActions
        // returned. A null bag therefore reads back as null actions rather than as an empty
        // RuleActions.
        if (actions == null)
            return null;

        RuleActions ra = new RuleActions();

        //AssignCategories
        ra.setAssignCategories(new com.aspose.email.system.collections.specialized.StringCollection());
        // writeActions leaves this key out when the collection is empty. Because the collection
        // was just set to an empty one, both "absent" and "empty" read back as an empty
        // collection.
        if (actions.containsKey(StringDecoder.decode(new byte[]{})) == true)
        {
            for (Object obj : actions.getList(StringDecoder.decode(new byte[]{})))
            {
                // Each list element is cast to String. A non-string element throws
                // ClassCastException and stops the whole read, because nothing here catches it.
                ra.getAssignCategories().addItem(((String) obj));
            }
        }

        //CopyToFolder
        if (actions.containsKey(StringDecoder.decode(new byte[]{})) == true)
            ra.setCopyToFolder(actions.getString(StringDecoder.decode(new byte[]{})));

        //Delete
        ra.setDelete(actions.containsKey(StringDecoder.decode(new byte[]{})) == true
                ? actions.getBoolean(StringDecoder.decode(new byte[]{})) : false);

        //ForwardAsAttachmentToRecipients
        ra.setForwardAsAttachmentToRecipients(new com.aspose.email.MailAddressCollection());
        // Addresses are stored as a list of bags. Each bag holds one nested bag, and that nested
        // bag carries two strings. This is the shape that writeAddresses produces.
        if (actions.containsKey(StringDecoder.decode(new byte[]{})) == true)
        {
            // The cast through the raw Iterable sidesteps generic checking. A list element that is
            // not a PropertyBag fails with ClassCastException only when the loop reaches it.
            for (PropertyBag obj : (Iterable<PropertyBag>) (Iterable) actions.getList(
                    StringDecoder.decode(new byte[]{})))
            {
                // A list item without the nested-bag key is skipped silently, so the resulting
                // collection can be shorter than the stored list.
                if (obj.containsKey(StringDecoder.decode(new byte[]{})) == true)
                {
                    // The nested bag is fetched twice, once for each string. The two strings and
                    // the constant true go to the three-argument MailAddress constructor.
                    ra.getForwardAsAttachmentToRecipients().addMailAddress(new com.aspose.email
                            .MailAddress(
                            obj.getBag(StringDecoder.decode(new byte[]{})).getString(
                                    StringDecoder.decode(new byte[]{})),
                            obj.getBag(StringDecoder.decode(new byte[]{})).getString(
                                    StringDecoder.decode(new byte[]{})),
                            true));
                }
            }
        }

        //ForwardToRecipients
        ra.setForwardToRecipients(new com.aspose.email.MailAddressCollection());
        // This block has the same structure and skip rules as the forward-as-attachment block
        // above, but targets the forward recipient collection.
        if (actions.containsKey(StringDecoder.decode(new byte[]{})) == true)
        {
            for (PropertyBag obj : (Iterable<PropertyBag>) (Iterable) actions.getList(
                    StringDecoder.decode(new byte[]{})))
            {
                if (obj.containsKey(StringDecoder.decode(new byte[]{})) == true)
                {
                    ra.getForwardToRecipients().addMailAddress(new com.aspose.email.MailAddress(
                            obj.getBag(StringDecoder.decode(new byte[]{})).getString(
                                    StringDecoder.decode(new byte[]{})),
                            obj.getBag(StringDecoder.decode(new byte[]{})).getString(
                                    StringDecoder.decode(new byte[]{})),
                            true));
                }
            }
        }

        //MarkAsRead
        ra.setMarkAsRead(actions.containsKey(StringDecoder.decode(new byte[]{})) == true
                ? actions.getBoolean(StringDecoder.decode(new byte[]{})) : false);

        //MarkImportance
        if (actions.containsKey(StringDecoder.decode(new byte[]{})) == true)
            ra.setMarkImportance(parseImportance(actions.getString(StringDecoder.decode(new byte[]{}))));

        //MoveToFolder
        if (actions.containsKey(StringDecoder.decode(new byte[]{})) == true)
            ra.setMoveToFolder(actions.getString(StringDecoder.decode(new byte[]{})));

        //PermanentDelete
        ra.setPermanentDelete(actions.containsKey(StringDecoder.decode(new byte[]{})) == true
                ? actions.getBoolean(StringDecoder.decode(new byte[]{})) : false);

        //RedirectToRecipients
        ra.setRedirectToRecipients(new com.aspose.email.MailAddressCollection());
        // This block is the same again, this time filling the redirect collection.
        if (actions.containsKey(StringDecoder.decode(new byte[]{})) == true)
        {
            for (PropertyBag obj : (Iterable<PropertyBag>) (Iterable) actions.getList(
                    StringDecoder.decode(new byte[]{})))
            {
                if (obj.containsKey(StringDecoder.decode(new byte[]{})) == true)
                {
                    ra.getRedirectToRecipients().addMailAddress(new com.aspose.email.MailAddress(
                            obj.getBag(StringDecoder.decode(new byte[]{})).getString(
                                    StringDecoder.decode(new byte[]{})),
                            obj.getBag(StringDecoder.decode(new byte[]{})).getString(
                                    StringDecoder.decode(new byte[]{})),
                            true));
                }
            }
        }

        //StopProcessingRules
        ra.setStopProcessingRules(actions.containsKey(StringDecoder.decode(new byte[]{})) == true
                ? actions.getBoolean(StringDecoder.decode(new byte[]{})) : false);
        // The importance code is left untouched when its key is missing. When the key is present
        // but its string is not recognized, the code is set to -1.
        return ra;
    }

    /**
     * Maps the stored importance string to an int code. The three recognized strings give 2, 0 and
     * 1, in the order they are checked. Null and any other string give -1. formatImportance is the
     * reverse mapping for the same three codes.
     */
    static int parseImportance(String importanceString)
    {

        // This returns the same -1 as the no-match case, so a caller cannot tell a null string
        // from an unknown one.
        if (importanceString == null)
            return -1;

        if (importanceString.equals(StringDecoder.decode(new byte[]{})))
            return 2;
        if (importanceString.equals(StringDecoder.decode(new byte[]{})))
            return 0;
        if (importanceString.equals(StringDecoder.decode(new byte[]{})))
            return 1;
        return -1;
    }

    /**
     * Builds RulePredicates from a predicates bag. Every string and address collection is replaced
     * with an empty one before its key is checked. Each boolean predicate is written into the flag
     * integer through its own mask. The masks used in this method cover bits 0 through 30 with no
     * overlap, so each block touches only its own bits and the blocks can be reordered without
     * changing the result.
     */
    static RulePredicates readPredicates(PropertyBag predicates)
    {

        // A null bag, which comes from a missing or null conditions or exceptions entry, gives
        // null rather than an empty RulePredicates.
        if (predicates == null)
            return null;

        // The flag integer starts at whatever RulePredicates sets. Every flag block below changes
        // it relative to that value and never assigns it outright.
        RulePredicates rp = new RulePredicates();

        //ContainsBodyStrings
        rp.containsBodyStrings(new com.aspose.email.system.collections.specialized.StringCollection());
        // This is the same empty-then-fill pattern as the action categories. A string collection
        // that is absent or empty reads back as an empty collection.
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
        {
            for (Object obj : predicates.getList(StringDecoder.decode(new byte[]{})))
            {
                rp.containsBodyStrings().addItem(((String) obj));
            }
        }

        //ContainsSubjectOrBodyStrings
        rp.containsSubjectOrBodyStrings(new com.aspose.email.system.collections.specialized.StringCollection());
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
        {
            for (Object obj : predicates.getList(StringDecoder.decode(new byte[]{})))
            {
                rp.containsSubjectOrBodyStrings().addItem(((String) obj));
            }
        }

        //Categories
        rp.setCategories(new com.aspose.email.system.collections.specialized.StringCollection());
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
        {
            for (Object obj : predicates.getList(StringDecoder.decode(new byte[]{})))
            {
                rp.getCategories().addItem(((String) obj));
            }
        }

        //FromAddresses
        rp.setFromAddresses(new com.aspose.email.MailAddressCollection());
        // Sender addresses use the same two-level bag layout as the action recipients. Items
        // missing the nested key are dropped.
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
        {
            for (PropertyBag obj : (Iterable<PropertyBag>) (Iterable) predicates.getList(
                    StringDecoder.decode(new byte[]{})))
            {
                if (obj.containsKey(StringDecoder.decode(new byte[]{})) == true)
                {
                    rp.getFromAddresses().addMailAddress(new com.aspose.email.MailAddress(
                            obj.getBag(StringDecoder.decode(new byte[]{})).getString(
                                    StringDecoder.decode(new byte[]{})),
                            obj.getBag(StringDecoder.decode(new byte[]{})).getString(
                                    StringDecoder.decode(new byte[]{})),
                            true));
                }
            }
        }

        // Boolean predicates use a pair of flag bits: the lower bit for true, the higher bit for false
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
            {
                // This block handles the pair 65536 (2^16) and 131072 (2^17). writePredicates
                // reads the pair back as isSetBit16 and bit16Value.
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 65536);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 131072);
            }
            else
            {
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 65536);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 131072);
            }
        else
        {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 65536);
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 131072);
        }

        //ContainsHeaderStrings
        rp.containsHeaderStrings(new com.aspose.email.system.collections.specialized.StringCollection());
        // Header strings follow the same rule as the other string lists: elements are cast to
        // String, and an absent key leaves an empty collection.
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
        {
            for (Object obj : predicates.getList(StringDecoder.decode(new byte[]{})))
            {
                rp.containsHeaderStrings().addItem(((String) obj));
            }
        }

        //Importance
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            rp.setImportance(parseImportance(predicates.getString(StringDecoder.decode(new byte[]{}))));

        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
            {
                // This block handles the pair 1 and 2, bits 0 and 1, which writePredicates reads
                // as isSetBit0 and bit0Value.
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 1);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 2);
            }
            else
            {
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 1);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 2);
            }
        else
        {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 1);
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 2);
        }

        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
            {
                // This block handles the pair 4 and 8 (bits 2 and 3), paired with isSetBit2 on the
                // write side.
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 4);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 8);
            }
            else
            {
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 4);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 8);
            }
        else
        {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 4);
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 8);
        }

        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
            {
                // This block handles the pair 16 and 32 (bits 4 and 5), paired with isSetBit4.
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 16);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 32);
            }
            else
            {
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 16);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 32);
            }
        else
        {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 16);
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 32);
        }

        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
            {
                // This block handles the pair 64 and 128 (bits 6 and 7), paired with isSetBit6.
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 64);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 128);
            }
            else
            {
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 64);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 128);
            }
        else
        {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 64);
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 128);
        }

        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
            {
                // This block handles the pair 256 and 512 (bits 8 and 9), paired with isSetBit8.
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 256);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 512);
            }
            else
            {
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 256);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 512);
            }
        else
        {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 256);
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 512);
        }

        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
            {
                // This block handles the pair 1024 and 2048 (bits 10 and 11), paired with
                // isSetBit10.
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 1024);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 2048);
            }
            else
            {
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 1024);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 2048);
            }
        else
        {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 1024);
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 2048);
        }

        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
            {
                // This block handles the pair 4096 and 8192 (bits 12 and 13), paired with
                // isSetBit12.
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 4096);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 8192);
            }
            else
            {
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 4096);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 8192);
            }
        else
        {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 4096);
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 8192);
        }

        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
            {
                // This block handles the pair 16384 and 32768 (bits 14 and 15), paired with
                // isSetBit14. The next pair jumps past 2^16 and 2^17, which the first block
                // already uses.
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 16384);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 32768);
            }
            else
            {
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 16384);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 32768);
            }
        else
        {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 16384);
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 32768);
        }

        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
            {
                // Multiplication binds tighter than | and ^. So flags | 65536 * 4 means flags |
                // 262144 (2^18), and the partner is 524288 (2^19). writePredicates reads this pair
                // as isSetBit18.
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 65536 * 4);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 131072 * 4);
            }
            else
            {
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 65536 * 4);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 131072 * 4);
            }

        else
        {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 65536 * 4);
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 131072 * 4);
        }

        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
            {
                // 65536 * 16 is 1048576 (2^20) and 131072 * 16 is 2097152 (2^21). The write side
                // is isSetBit20.
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 65536 * 16);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 131072 * 16);
            }
            else
            {
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 65536 * 16);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 131072 * 16);
            }
        else
        {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 65536 * 16);
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 131072 * 16);
        }

        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
            {
                // 65536 * 64 is 4194304 (2^22) and 131072 * 64 is 8388608 (2^23). The write side
                // is isSetBit22.
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 65536 * 64);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 131072 * 64);
            }
            else
            {
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 65536 * 64);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 131072 * 64);
            }
        else
        {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 65536 * 64);
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 131072 * 64);
        }

        //FlaggedForAction
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            rp.setFlaggedForAction(parseFlaggedAction(predicates.getString(
                    StringDecoder.decode(new byte[]{}))));

        {

            // This is a single-bit flag at 33554432 (2^25) with no partner bit. writePredicates
            // writes this key on every call, based only on whether this bit is set.
            if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
                if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
                    rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 33554432);
                else
                    rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 33554432);
            else
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 33554432);

            // This is a single-bit flag at 16777216 (2^24). Like 2^25, it is written back
            // unconditionally by writePredicates.
            if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
                if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
                    rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 16777216);
                else
                    rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 16777216);
            else
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 16777216);
        }

        //RecipientStrings
        rp.containsRecipientStrings(new com.aspose.email.system.collections.specialized.StringCollection());
        // Recipient strings are read into a freshly created collection, so any earlier contents
        // are discarded.
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
        {
            for (Object obj : predicates.getList(StringDecoder.decode(new byte[]{})))
            {
                rp.containsRecipientStrings().addItem(((String) obj));
            }
        }

        //SenderStrings
        rp.containsSenderStrings(new com.aspose.email.system.collections.specialized.StringCollection());
        // Sender strings use the same handling as recipient strings.
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
        {
            for (Object obj : predicates.getList(StringDecoder.decode(new byte[]{})))
            {
                rp.containsSenderStrings().addItem(((String) obj));
            }
        }

        //Sensitivity
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            rp.setSensitivity(parseSensitivity(predicates.getString(StringDecoder.decode(new byte[]{}))));

        // 65536 * 1024 is 67108864 (2^26) and 131072 * 1024 is 134217728 (2^27). The write side is
        // isSetBit26.
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
            {
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 65536 * 1024);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 131072 * 1024);
            }
            else
            {
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 65536 * 1024);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 131072 * 1024);
            }
        else
        {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 65536 * 1024);
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 131072 * 1024);
        }

        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
            {
                // 65536 * 4096 is 268435456 (2^28) and 131072 * 4096 is 536870912 (2^29). Both
                // still fit in an int. The write side is isSetBit28.
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 65536 * 4096);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 131072 * 4096);
            }
            else
            {
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 65536 * 4096);
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 131072 * 4096);
            }
        else
        {
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 65536 * 4096);
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 131072 * 4096);
        }

        //SentToAddresses
        rp.setSentToAddresses(new com.aspose.email.MailAddressCollection());
        // Sent-to addresses use the same nested-bag layout and the same skip-on-missing-key rule
        // as the from addresses.
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
        {
            for (PropertyBag obj : (Iterable<PropertyBag>) (Iterable) predicates.getList(
                    StringDecoder.decode(new byte[]{})))
            {
                if (obj.containsKey(StringDecoder.decode(new byte[]{})) == true)
                {
                    rp.getSentToAddresses().addMailAddress(new com.aspose.email.MailAddress(
                            obj.getBag(StringDecoder.decode(new byte[]{})).getString(
                                    StringDecoder.decode(new byte[]{})),
                            obj.getBag(StringDecoder.decode(new byte[]{})).getString(
                                    StringDecoder.decode(new byte[]{})),
                            true));
                }
            }
        }

        // This single bit is 65536 * 16384, which is 1073741824 (2^30), the highest mask used
        // here; int multiplication does not overflow, since the int maximum is 2147483647. Bit 31
        // is never used, so the write side's > 0 tests stay valid.
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            if (predicates.getBoolean(StringDecoder.decode(new byte[]{})))
                rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 65536 * 16384);
            else rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 65536 * 16384);
        else
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() ^ 65536 * 16384);

        //SubjectStrings
        rp.containsSubjectStrings(new com.aspose.email.system.collections.specialized.StringCollection());
        // Subject strings are the last string list read. After this point only the optional size
        // range remains.
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
        {
            for (Object obj : predicates.getList(StringDecoder.decode(new byte[]{})))
            {
                rp.containsSubjectStrings().addItem(((String) obj));
            }
        }

        //WithinSizeRange
        if (predicates.containsKey(StringDecoder.decode(new byte[]{})) == true)
            rp.setWithinSizeRange(
                    readSizeRange(predicates.getBag(StringDecoder.decode(new byte[]{}))));

        // The size range is replaced only when its key exists. Otherwise it keeps the value from
        // the RulePredicates constructor.
        return rp;
    }

    /**
     * Maps a flagged-action string to a code from 0 to 10, or to -1 for null or no match. The
     * checks run in fixed order; the fifth string yields 5 and the sixth yields 4. Any change here
     * has to be made together with the matching case in formatFlaggedAction.
     */
    static int parseFlaggedAction(String flaggedAction)
    {

        if (flaggedAction == null)
            return -1;

        if (flaggedAction.equals(StringDecoder.decode(new byte[]{})))
            return 0;
        if (flaggedAction.equals(StringDecoder.decode(new byte[]{})))
            return 1;
        if (flaggedAction.equals(StringDecoder.decode(new byte[]{})))
            return 2;
        if (flaggedAction.equals(StringDecoder.decode(new byte[]{})))
            return 3;
        if (flaggedAction.equals(StringDecoder.decode(new byte[]{})))
            return 5;
        if (flaggedAction.equals(StringDecoder.decode(new byte[]{})))
            return 4;
        if (flaggedAction.equals(StringDecoder.decode(new byte[]{})))
            return 6;
        if (flaggedAction.equals(StringDecoder.decode(new byte[]{})))
            return 7;
        if (flaggedAction.equals(StringDecoder.decode(new byte[]{})))
            return 8;
        if (flaggedAction.equals(StringDecoder.decode(new byte[]{})))
            return 9;
        if (flaggedAction.equals(StringDecoder.decode(new byte[]{})))
            return 10;
        return -1;
    }

    /**
     * Maps a sensitivity string to a code from 0 to 3. The first string checked yields 3, and the
     * next three yield 0, 1 and 2. Null and unmatched strings give -1, which formatSensitivity
     * turns into null so the key is left out when writing.
     */
    static int parseSensitivity(String sensitivity)
    {

        if (sensitivity == null)
            return -1;

        if (sensitivity.equals(StringDecoder.decode(new byte[]{})) == true)
            return 3;
        if (sensitivity.equals(StringDecoder.decode(new byte[]{})) == true)
            return 0;
        if (sensitivity.equals(StringDecoder.decode(new byte[]{})) == true)
            return 1;
        if (sensitivity.equals(StringDecoder.decode(new byte[]{})) == true)
            return 2;
        return -1;
    }

    /**
     * Builds a SizeRange from a bag. A null bag gives null. A missing bound falls back to a value
     * that does not restrict the range: Integer.MAX_VALUE (2147483647) for the maximum and 0 for
     * the minimum. For example, a bag holding only the minimum key reads as the range from that
     * minimum to 2147483647.
     */
    static SizeRange readSizeRange(PropertyBag sizeRange)
    {

        if (sizeRange == null)
            return null;

        SizeRange sr = new SizeRange();

        // Here containsKey is used directly as the condition, without == true; the effect is the
        // same as in the methods above.
        sr.setMaximumSize(sizeRange.containsKey(
                StringDecoder.decode(new byte[]{})) ?
                sizeRange.getInt(StringDecoder.decode(new byte[]{})) :
                Integer.MAX_VALUE);

        sr.setMinimumSize(sizeRange.containsKey(
                StringDecoder.decode(new byte[]{})) ?
                sizeRange.getInt(StringDecoder.decode(new byte[]{})) :
                0);

        return sr;
    }

    /**
     * Produces the bag that readRule consumes, one key per rule field. A null rule gives null.
     * Nested parts are written by writeActions and writePredicates, and both return null for null
     * input, so the corresponding entries can hold null.
     */
    static PropertyBag writeRule(InboxRule rule)
    {

        if (rule == null)
            return null;

        PropertyBag eRule = new PropertyBag();

        //Actions
        eRule.put(StringDecoder.decode(new byte[]{}), writeActions(rule.getActions()));
        //Conditions
        eRule.put(StringDecoder.decode(new byte[]{}), writePredicates(rule.getConditions()));
        //DisplayName
        eRule.put(StringDecoder.decode(new byte[]{}), (Object) rule.getDisplayName());
        //Exceptions
        eRule.put(StringDecoder.decode(new byte[]{}), writePredicates(rule.getExceptions()));
        // The boolean and int fields are written unconditionally. On reading, their defaults
        // (false, false, false and priority 1) apply only when a key is missing, so values written
        // here always survive a round trip.
        eRule.putBoolean(StringDecoder.decode(new byte[]{}), rule.isInError());
        //RuleID
        eRule.put("", (Object) rule.getRuleId());

        eRule.putBoolean(StringDecoder.decode(new byte[]{}), rule.isEnabled());
        // This uses the generic put with an autoboxed Boolean rather than putBoolean. readRule
        // reads it back with getBoolean.
        eRule.put(StringDecoder.decode(new byte[]{}), rule.isReadOnly());
        eRule.putInt(StringDecoder.decode(new byte[]{}), rule.getPriority());

        // Conditions and exceptions are written with the same method, so they have the same layout
        // and differ only by their key in this bag.
        return eRule;
    }

    /**
     * Writes RuleActions into a bag in the layout readActions expects. Collections are written
     * only when non-null and non-empty. The folder strings are always put. The importance is
     * written only when it maps to a known string. The four boolean actions are always written.
     */
    static PropertyBag writeActions(RuleActions actions)
    {

        if (actions == null)
            return null;

        PropertyBag eActions = new PropertyBag();

        // Leaving out an empty collection is harmless, because readActions recreates an empty
        // collection when the key is missing.
        if (actions.getAssignCategories() != null && actions.getAssignCategories().size() > 0)
            eActions.put(StringDecoder.decode(new byte[]{}), writeStrings(actions.getAssignCategories()));
        // The folder value is put even when it is null. readActions sets the copy-to folder only
        // when the key is present.
        eActions.put(StringDecoder.decode(new byte[]{}), (Object) actions.getCopyToFolder());

        eActions.putBoolean(StringDecoder.decode(new byte[]{}), actions.getDelete());

        if (actions.getForwardAsAttachmentToRecipients() != null && actions.getForwardAsAttachmentToRecipients()
                .size() > 0)
        {
            // The list is put into the bag first and filled by writeAddresses afterward. This is
            // the same order used for every address list in this class.
            PropertyList ft = new PropertyList();
            eActions.put(StringDecoder.decode(new byte[]{}), ft);
            writeAddresses(actions.getForwardAsAttachmentToRecipients(), ft);
        }

        if (actions.getForwardToRecipients() != null && actions.getForwardToRecipients().size() > 0)
        {
            PropertyList ft = new PropertyList();
            eActions.put(StringDecoder.decode(new byte[]{}), ft);
            writeAddresses(actions.getForwardToRecipients(), ft);
        }

        eActions.putBoolean(StringDecoder.decode(new byte[]{}), actions.getMarkAsRead());

        // Codes other than 0, 1 and 2, such as the -1 that parseImportance produces, give null
        // here, and the key is then left out.
        String importanceString = formatImportance(actions.getMarkImportance());

        if (importanceString != null)
            eActions.put(StringDecoder.decode(new byte[]{}), (Object) importanceString);

        // Like the copy-to folder, the move-to folder is put without any null check.
        eActions.put(StringDecoder.decode(new byte[]{}), (Object) actions.getMoveToFolder());
        eActions.putBoolean(StringDecoder.decode(new byte[]{}), actions.getPermanentDelete());

        if (actions.getRedirectToRecipients() != null && actions.getRedirectToRecipients().size() > 0)
        {
            PropertyList ft = new PropertyList();
            eActions.put(StringDecoder.decode(new byte[]{}), ft);
            writeAddresses(actions.getRedirectToRecipients(), ft);
        }

        // With the four booleans always present, readActions never needs to fall back to its false
        // defaults for data written here.
        eActions.putBoolean(StringDecoder.decode(new byte[]{}), actions.getStopProcessingRules());

        return eActions;
    }

    /**
     * Turns importance codes 2, 0 and 1 back into the strings that parseImportance recognizes.
     * There is no default case, so any other code falls through to return null.
     */
    static String formatImportance(int importance)
    {

        switch (importance)
        {
            case 2:
                return StringDecoder.decode(new byte[]{});
            case 0:
                return StringDecoder.decode(new byte[]{});
            case 1:
                return StringDecoder.decode(new byte[]{});
        }

        return null;

    }

    /**
     * Writes RulePredicates into a bag in the layout readPredicates expects. String and address
     * collections are written only when non-empty. Each flag pair is written only when either of
     * its bits is set, and the written value is the pair's lower bit. The single bits 2^24, 2^25
     * and 2^30 are always written.
     */
    static PropertyBag writePredicates(RulePredicates predicates)
    {

        if (predicates == null)
            return null;

        PropertyBag ePredicates = new PropertyBag();

        if (predicates.containsBodyStrings() != null && predicates.containsBodyStrings().size() > 0)
            ePredicates.put(StringDecoder.decode(new byte[]{}), writeStrings(predicates.containsBodyStrings()));

        if (predicates.containsSubjectOrBodyStrings() != null && predicates.containsSubjectOrBodyStrings().size() > 0)
            ePredicates.put(StringDecoder.decode(new byte[]{}),
                    writeStrings(predicates.containsSubjectOrBodyStrings()));

        if (predicates.getCategories() != null && predicates.getCategories().size() > 0)
            ePredicates.put(
                    StringDecoder.decode(new byte[]{}),
                    writeStrings(predicates.getCategories()));

        if (predicates.getFromAddresses() != null && predicates.getFromAddresses().size() > 0)
        {
            PropertyList ft = new PropertyList();
            ePredicates.put(StringDecoder.decode(new byte[]{}), ft);
            writeAddresses(predicates.getFromAddresses(), ft);
        }

        // A boolean predicate is written only when one bit of its flag pair is set; the lower bit means true
        boolean isSetBit16 = (predicates.getRulePredicateFlags() & 65536) > 0 || (predicates.getRulePredicateFlags() & 131072) > 0;

        // Worked example: flags 65536 gives isSet true and value true; flags 131072 gives isSet
        // true and value false; flags 196608 has both bits set and still writes true, because only
        // the lower bit decides the value.
        boolean bit16Value = (predicates.getRulePredicateFlags() & 65536) > 0 ? true : false;

        if (isSetBit16)
            ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), bit16Value);

        if (predicates.containsHeaderStrings() != null && predicates.containsHeaderStrings().size() > 0)
            ePredicates.put(StringDecoder.decode(new byte[]{}), writeStrings(predicates.containsHeaderStrings()));

        // Unlike the importance in writeActions, this put has no null check. An unmapped
        // importance code is stored as whatever formatImportance returned.
        ePredicates.put(StringDecoder.decode(new byte[]{}), (Object) formatImportance(predicates.getImportance()));

        // This is the pair 1 and 2, the partner of the block readPredicates handles at mask 1. The
        // same isSet-then-value logic repeats for every pair that follows.
        boolean isSetBit0 = (predicates.getRulePredicateFlags() & 1) > 0 || (predicates.getRulePredicateFlags() & 2) > 0;

        boolean bit0Value = (predicates.getRulePredicateFlags() & 1) > 0 ? true : false;

        if (isSetBit0)
            ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), bit0Value);


        // This is the pair 4 and 8.
        boolean isSetBit2 = (predicates.getRulePredicateFlags() & 4) > 0 || (predicates.getRulePredicateFlags() & 8) > 0;

        boolean bit2Value = (predicates.getRulePredicateFlags() & 4) > 0 ? true : false;

        if (isSetBit2)
            ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), bit2Value);

        // This is the pair 16 and 32.
        boolean isSetBit4 = (predicates.getRulePredicateFlags() & 16) > 0 || (predicates.getRulePredicateFlags() & 32) > 0;

        boolean bit4Value = (predicates.getRulePredicateFlags() & 16) > 0 ? true : false;

        if (isSetBit4)
            ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), bit4Value);

        // This is the pair 64 and 128.
        boolean isSetBit6 = (predicates.getRulePredicateFlags() & 64) > 0 || (predicates.getRulePredicateFlags() & 128) > 0;

        boolean bit6Value = (predicates.getRulePredicateFlags() & 64) > 0 ? true : false;

        if (isSetBit6)
            ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), bit6Value);


        // This is the pair 256 and 512.
        boolean isSetBit8 = (predicates.getRulePredicateFlags() & 256) > 0 || (predicates.getRulePredicateFlags() & 512) > 0;

        boolean bit8Value = (predicates.getRulePredicateFlags() & 256) > 0 ? true : false;

        if (isSetBit8)
            ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), bit8Value);


        // From this pair on, != 0 is used instead of > 0. For a single bit below bit 31 the AND
        // result is never negative, so the two tests agree.
        boolean isSetBit10 = (predicates.getRulePredicateFlags() & 1024) > 0 || (predicates.getRulePredicateFlags() & 2048) > 0;

        boolean bit10Value = (predicates.getRulePredicateFlags() & 1024) != 0 ? true : false;

        if (isSetBit10)
            ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), bit10Value);

        // This is the pair 4096 and 8192.
        boolean isSetBit12 = (predicates.getRulePredicateFlags() & 4096) > 0 || (predicates.getRulePredicateFlags() & 8192) > 0;

        boolean bit12Value = (predicates.getRulePredicateFlags() & 4096) != 0 ? true : false;

        if (isSetBit12)
            ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), bit12Value);


        // This is the pair 16384 and 32768.
        boolean isSetBit14 = (predicates.getRulePredicateFlags() & 16384) > 0 || (predicates.getRulePredicateFlags() & 32768) > 0;

        boolean bit14Value = (predicates.getRulePredicateFlags() & 16384) != 0 ? true : false;

        if (isSetBit14)
            ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), bit14Value);

        // The parentheses around the products make the masks 262144 and 524288, which match
        // readPredicates.
        boolean isSetBit18 = (predicates.getRulePredicateFlags() & (65536 * 4)) > 0 || (predicates.getRulePredicateFlags() & (131072 * 4)) > 0;

        boolean bit18Value = (predicates.getRulePredicateFlags() & (65536 * 4)) != 0 ? true : false;

        if (isSetBit18)
            ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), bit18Value);


        // This is the pair 1048576 and 2097152 (2^20 and 2^21).
        boolean isSetBit20 = (predicates.getRulePredicateFlags() & (65536 * 16)) > 0 || (predicates.getRulePredicateFlags() & (131072 * 16)) > 0;

        boolean bit20Value = (predicates.getRulePredicateFlags() & (65536 * 16)) != 0 ? true : false;

        if (isSetBit20)
            ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), bit20Value);


        // This is the pair 4194304 and 8388608 (2^22 and 2^23).
        boolean isSetBit22 = (predicates.getRulePredicateFlags() & (65536 * 64)) > 0 || (predicates.getRulePredicateFlags() & (131072 * 64)) > 0;

        boolean bit22Value = (predicates.getRulePredicateFlags() & (65536 * 64)) != 0 ? true : false;

        if (isSetBit22)
            ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), bit22Value);


        // The flagged action is written only for codes 0 through 10, so a -1 from parsing leaves
        // the key out.
        String flaggedAction = formatFlaggedAction(predicates.getFlaggedForAction());

        if (flaggedAction != null)
            ePredicates.put(StringDecoder.decode(new byte[]{}), (Object) flaggedAction);

        // This single bit, 33554432 (2^25), is written as true or false on every call, whether or
        // not the predicate was ever set.
        ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), (predicates.getRulePredicateFlags() & 33554432) > 0);


        // This single bit, 16777216 (2^24), is also always written.
        ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), (predicates.getRulePredicateFlags() & 16777216) > 0);


        // Recipient strings are written only when the collection is non-null and non-empty.
        if (predicates.containsRecipientStrings() != null && predicates.containsRecipientStrings().size() > 0)
            ePredicates.put(StringDecoder.decode(new byte[]{}),
                    writeStrings(predicates.containsRecipientStrings()));

        // Sender strings follow the same non-null and non-empty rule.
        if (predicates.containsSenderStrings() != null && predicates.containsSenderStrings().size() > 0)
            ePredicates.put(StringDecoder.decode(new byte[]{}), writeStrings(predicates.containsSenderStrings()));

        // Sensitivity codes outside 0 to 3 give null, and the key is then left out.
        String sensitivity = formatSensitivity(predicates.getSensitivity());

        if (sensitivity != null)
            ePredicates.put(StringDecoder.decode(new byte[]{}), (Object) sensitivity);

        // This is the pair 67108864 and 134217728 (2^26 and 2^27).
        boolean isSetBit26 = (predicates.getRulePredicateFlags() & (65536 * 1024)) > 0 || (predicates.getRulePredicateFlags() & (131072 * 1024)) > 0;

        boolean bit26Value = (predicates.getRulePredicateFlags() & (65536 * 1024)) != 0 ? true : false;

        if (isSetBit26)
            ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), bit26Value);


        // This is the pair 268435456 and 536870912 (2^28 and 2^29).
        boolean isSetBit28 = (predicates.getRulePredicateFlags() & (65536 * 4096)) > 0 || (predicates.getRulePredicateFlags() & (131072 * 4096)) > 0;

        boolean bit28Value = (predicates.getRulePredicateFlags() & (65536 * 4096)) != 0 ? true : false;

        if (isSetBit28)
            ePredicates.putBoolean(StringDecoder.decode(new byte[]{}), bit28Value);

        // Sent-to addresses are written only when there is at least one address, using the same
        // two-level layout as the other address lists.
        if (predicates.getSentToAddresses() != null && predicates.getSentToAddresses().size() > 0)
        {
            PropertyList ft = new PropertyList();
            ePredicates.put(StringDecoder.decode(new byte[]{}), ft);
            writeAddresses(predicates.getSentToAddresses(), ft);
        }

        // This single bit, 1073741824 (2^30), is always written. Because bit 31 is never used, the
        // > 0 test is exact.
        ePredicates.putBoolean(StringDecoder.decode(new byte[]{}),
                (predicates.getRulePredicateFlags() & (65536 * 16384)) > 0);


        // Subject strings are written only when the collection is non-empty.
        if (predicates.containsSubjectStrings() != null && predicates.containsSubjectStrings().size() > 0)
            ePredicates.put(StringDecoder.decode(new byte[]{}),
                    writeStrings(predicates.containsSubjectStrings()));

        // The size range is put even when writeSizeRange returns null for a missing range.
        ePredicates.put(StringDecoder.decode(new byte[]{}), writeSizeRange(predicates.getWithinSizeRange()));

        return ePredicates;
    }

    /**
     * Maps sensitivity codes 0 to 3 back to the strings that parseSensitivity recognizes. Any
     * other code returns null.
     */
    static String formatSensitivity(int skTypeFromString)
    {

        switch (skTypeFromString)
        {
            case 0:
                return StringDecoder.decode(new byte[]{});
            case 1:
                return StringDecoder.decode(new byte[]{});
            case 2:
                return StringDecoder.decode(new byte[]{});
            case 3:
                return StringDecoder.decode(new byte[]{});
        }

        return null;

    }

    /**
     * Maps flagged-action codes 0 to 10 to strings, with case 4 returning the fifth string and
     * case 5 the sixth. Any other code, including -1, returns null. This method and
     * parseFlaggedAction must change together.
     */
    static String formatFlaggedAction(int flaggedForAction)
    {

        switch (flaggedForAction)
        {
            case 0:
                return StringDecoder.decode(new byte[]{});
            case 1:
                return StringDecoder.decode(new byte[]{});
            case 2:
                return StringDecoder.decode(new byte[]{});
            case 3:
                return StringDecoder.decode(new byte[]{});
            case 4:
                return StringDecoder.decode(new byte[]{});
            case 5:
                return StringDecoder.decode(new byte[]{});
            case 6:
                return StringDecoder.decode(new byte[]{});
            case 7:
                return StringDecoder.decode(new byte[]{});
            case 8:
                return StringDecoder.decode(new byte[]{});
            case 9:
                return StringDecoder.decode(new byte[]{});
            case 10:
                return StringDecoder.decode(new byte[]{});
        }

        return null;

    }

    /**
     * Writes both bounds of the range on every call, including the defaults that readSizeRange
     * fills in. A range read with a missing maximum is therefore written back with 2147483647 as
     * an explicit value.
     */
    static PropertyBag writeSizeRange(SizeRange withinSizeRange)
    {

        if (withinSizeRange == null)
            return null;

        PropertyBag srMaxMin = new PropertyBag();

        srMaxMin.putInt(StringDecoder.decode(new byte[]{}), withinSizeRange.getMaximumSize());
        srMaxMin.putInt(StringDecoder.decode(new byte[]{}), withinSizeRange.getMinimumSize());

        return srMaxMin;
    }

    /**
     * Copies each string into a new PropertyList in iteration order. The collection must not be
     * null; every caller checks for null and emptiness before calling.
     */
    private static PropertyList writeStrings(StringCollection coll)
    {
        PropertyList data = new PropertyList();
        for (String s : coll)
            data.add(s);
        return data;
    }

    /**
     * Appends one entry to data for each address, in index order. Each entry is an item bag
     * holding a single nested bag under one key, and that nested bag holds the address and then
     * the display name. This is the two-level shape the read methods take apart with getBag
     * followed by two getString calls.
     */
    private static void writeAddresses(MailAddressCollection coll, PropertyList data)
    {
        for (int i = 0; i < coll.size(); i++)
        {
            MailAddress address = coll.get_Item(i);
            PropertyBag item = new PropertyBag();
            // The item is added to the list before the nested bag is attached to it. Each item
            // holds exactly one nested bag.
            data.add(item);
            PropertyBag map = new PropertyBag();
            map.put(StringDecoder.decode(new byte[]{}), (Object) address.getAddress());
            map.put(StringDecoder.decode(new byte[]{}), (Object) address.getDisplayName());
            item.put(StringDecoder.decode(new byte[]{}), map);
        }
    }
}
