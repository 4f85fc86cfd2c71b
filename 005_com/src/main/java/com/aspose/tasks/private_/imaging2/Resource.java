/*
 * Abstract base type with no members, adding no state or behavior.
 */
package com.aspose.tasks.private_.imaging2;

public abstract class Resource {
}
