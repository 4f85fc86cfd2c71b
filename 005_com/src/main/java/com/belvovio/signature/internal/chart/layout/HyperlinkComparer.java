/*
 * Supplies an equality comparer for HyperlinkAction objects. equalsCore and hashCodeCore cast
 * their arguments and hand off to a field-by-field comparison and to a hash built from the same
 * eight fields, so two actions judged equal also get matching hashes. A shared INSTANCE is offered
 * for callers.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.BooleanConvert;
import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

/**
 * Defines methods to support the comparison of objects for equality for
 * hyperlinks.
 *
 */
class HyperlinkComparer extends AbstractEqualityComparer {
    /**
     * One shared comparer is enough, because the class keeps no state of its own.
     */
    public static final HyperlinkComparer INSTANCE = new HyperlinkComparer();

    protected boolean equalsHyperlink(HyperlinkAction x, HyperlinkAction y) {
        // Strings are compared null-safely, the action object only by reference, and the action
        // type and three boolean flags with ==.
        return x.getActionType() == y.getActionType()
                && StringUtils.equalsNullSafe(x.getExternalUrl(), y.getExternalUrl())
                && ObjectHelper.referenceEquals(x.getAction(), y.getAction())
                && StringUtils.equalsNullSafe(x.getTargetFrame(), y.getTargetFrame())
                && StringUtils.equalsNullSafe(x.getTooltip(), y.getTooltip())
                && x.getHistory() == y.getHistory()
                && x.getHighlightClick() == y.getHighlightClick()
                && x.getStopSoundOnClick() == y.getStopSoundOnClick();
    }

    protected int hashOfHyperlink(HyperlinkAction obj) {
        // Each field is folded in by multiplying the running hash by a fixed factor and adding the
        // field's value; int overflow wraps around without error, and booleans are converted with
        // BooleanConvert.toInt32.
        int hashCode = -324743029;
        hashCode = hashCode * 486187739 + EnumUtils.toInt(obj.getActionType());
        hashCode = hashCode * 486187739 + hashOf(obj.getExternalUrl());
        hashCode = hashCode * 486187739 + hashOf(obj.getAction());
        hashCode = hashCode * 486187739 + hashOf(obj.getTargetFrame());
        hashCode = hashCode * 486187739 + hashOf(obj.getTooltip());
        hashCode = hashCode * 486187739 + BooleanConvert.toInt32(obj.getHistory());
        hashCode = hashCode * 486187739 + BooleanConvert.toInt32(obj.getHighlightClick());
        hashCode = hashCode * 486187739 + BooleanConvert.toInt32(obj.getStopSoundOnClick());
        return hashCode;
    }

    @Override
    protected int hashCodeCore(Object obj) {
        // The cast throws ClassCastException when obj is not a HyperlinkAction.
        return hashOfHyperlink((HyperlinkAction) obj);
    }

    @Override
    protected boolean equalsCore(Object x, Object y) {
        return equalsHyperlink((HyperlinkAction) x, (HyperlinkAction) y);
    }

}
