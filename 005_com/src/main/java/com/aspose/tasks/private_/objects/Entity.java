/*
 * Empty abstract root that gives ObjectBase and Shape2 a common type.
 */
package com.aspose.tasks.private_.objects;

public abstract class Entity
{

}
