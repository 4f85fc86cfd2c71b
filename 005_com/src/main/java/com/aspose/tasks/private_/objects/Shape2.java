/*
 * Empty abstract Entity subtype that Rect and SizeSpec extend as their common base.
 */
package com.aspose.tasks.private_.objects;

public abstract class Shape2 extends Entity
{
}
