package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;

/**
 * Base class for delegates that perform actions.
 */
abstract class AbstractAction extends Delegate {
    /**
     * Performs the action.
     */
    abstract public void perform();
}
