/*
 * Container record of type 0x411, with no child table or accessors of its own beyond EvalContext.
 */
package com.belvovio.signature.internal.binary.records;

/// <summary>
/// Container for style list records.
/// </summary>
public class ListContainer extends EvalContext {
    public ListContainer() {
        getHeader().setType(0x411);
    }
}
