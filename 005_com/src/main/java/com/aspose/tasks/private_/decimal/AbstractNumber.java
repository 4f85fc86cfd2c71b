/*
 * Empty abstract base type with only a no-argument constructor and no state.
 */
package com.aspose.tasks.private_.decimal;

public abstract class AbstractNumber {

    public AbstractNumber() {
        super();
    }

}
