/*
 * Read-only hyperlink action: an int type, external URL, a Slide2, target frame, tooltip, and
 * history, highlight and stop-sound flags.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Represents action from hyperlink.
 */
public interface HyperlinkAction {
    int getActionType();

    String getExternalUrl();

    Slide2 getAction();

    String getTargetFrame();

    String getTooltip();

    boolean getHistory();

    boolean getHighlightClick();

    boolean getStopSoundOnClick();
}
