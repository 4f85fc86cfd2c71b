/*
 * Contract for objects that release what they hold when dispose is called.
 */
package com.aspose.email.array;

public interface Disposable {
    public void dispose();
}
