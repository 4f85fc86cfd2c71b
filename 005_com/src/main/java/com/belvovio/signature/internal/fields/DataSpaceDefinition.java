/*
 * Holds one data-space map entry: its name and its reference names.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class DataSpaceDefinition {
    String dataSpaceName;
    ArrayList referenceNames = new ArrayList();
}
