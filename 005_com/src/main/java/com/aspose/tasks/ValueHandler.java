/*
 * Abstract callback that acts on a project, given a byte array and an index.
 */
package com.aspose.tasks;

abstract class ValueHandler {
    public abstract void handle(ProjectModel project, byte[] data, int index);
}
