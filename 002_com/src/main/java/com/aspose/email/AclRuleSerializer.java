/*
 * Writes an access control rule and its nested scope as a text object, using ValueWriter's block
 * and value helpers. serialize starts at level 0 with no leading comma and no name. writeRule
 * opens a block and, through an Action callback that receives the nested level, writes the kind,
 * the optional id, the optional scope and the role. writeScope writes its own nested block the
 * same way.
 */
package com.aspose.email;

import com.aspose.email.internal.helpers.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Action;
import com.aspose.email.system.EnumExtensions;

class AclRuleSerializer extends ValueWriter {
    public final void writeScope(TextBuilder tb, int level, String name, AclScope scope) {
        writeScope(tb, level, true, name, scope);
    }

    public final void writeScope(final TextBuilder tb, final int level, boolean writeCommaIfOpen, String name, final AclScope scope) {
        // A null or empty name opens the block with a bare brace; otherwise the name is formatted
        // into the opening text.
        writeBlock(tb, level, writeCommaIfOpen,
                StringHelper.isNullOrEmpty(name) ? "{" : StringHelper.format(zbnx.a(new byte[]{}), new Object[]{name}),
                "}",
                new Action() {
                    public void apply(Integer wr) {
                        // A type other than 0 writes the enum name of the type followed by the
                        // scope value, while type 0 writes a fixed string and omits the value
                        // entirely.
                        boolean isGlobal = scope.getType() != 0;
                        // Only the first write in the block passes false for the boolean flag;
                        // every later write passes true.
                        writeValue(tb, wr, false, zbnx.a(new byte[]{}), isGlobal ? EnumExtensions.toString(AclScopeType.class, scope.getType()) : zbnx.a(new byte[]{}));
                        if (isGlobal) {
                            writeValue(tb, wr, true, zbnx.a(new byte[]{}), scope.getValue());
                        }
                    }

                    @Override
                    public void invoke(Object obj) {
                        apply((Integer) obj);
                    }
                });


    }

    public final void writeRule(final TextBuilder tb, final int level, boolean writeCommaIfOpen, String name, final AccessControlRule rule) {
        writeBlock(tb, level, writeCommaIfOpen,
                StringHelper.isNullOrEmpty(name) ? "{" : StringHelper.format(zbnx.a(new byte[]{}), new Object[]{name}),
                "}",
                new Action() {
                    public void apply(Integer wr) {
                        writeValue(tb, wr, false, zbnx.a(new byte[]{}), AccessControlRule.ACCESS_CONTROL_RULE_KIND);
                        // The id is skipped when null or empty and the scope when null, so both
                        // are optional in the output, while kind and role are always written.
                        if (!StringHelper.isNullOrEmpty(rule.getId()))
                            writeValue(tb, wr, "", rule.getId());
                        if (rule.getScope() != null)
                            writeScope(tb, wr, zbnx.a(new byte[]{}), rule.getScope());
                        // The role is written as its AccessRole enum name, not as its number.
                        writeValue(tb, wr, zbnx.a(new byte[]{}), EnumExtensions.toString(AccessRole.class, rule.getRole()));
                    }

                    @Override
                    public void invoke(Object obj) {
                        apply((Integer) obj);
                    }
                });

    }

    public final String serialize(AccessControlRule rule) {
        TextBuilder tb = new TextBuilder();
        // Level 0 and false for the comma flag mark the top-level object, and the null name makes
        // writeRule open with a bare brace.
        writeRule(tb, 0, false, null, rule);
        return tb.toString();

    }
}
