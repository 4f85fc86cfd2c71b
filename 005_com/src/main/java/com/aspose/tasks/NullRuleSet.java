/*
 * Declares an empty class that only implements the PlaceholderMarker interface.
 */
package com.aspose.tasks;

class NullRuleSet implements PlaceholderMarker {
}
