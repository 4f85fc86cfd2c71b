/*
 * Container whose only addition is getEnvironment, which finds the child for type 11011 with
 * instance 9 and casts it to EnvironmentRecord.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.office.presentation.impl.util.TypeHelper;

public class EnvironmentContainer2 extends EvalContext {
    public EnvironmentRecord getEnvironment() {
        return (EnvironmentRecord) findChildByType(TypeHelper.combineTypeInstance(11011, 0x9));
    }
}
