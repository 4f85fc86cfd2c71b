package com.belvovio.signature.internal.runtime.system;

import com.belvovio.signature.internal.core.common.drawing.internal.environment.DelegateBase;

/**
 * Base class of delegate pattern implementation
 */
abstract public class Delegate extends DelegateBase
{
}
