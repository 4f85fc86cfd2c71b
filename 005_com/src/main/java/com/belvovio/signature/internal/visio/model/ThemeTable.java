/*
 * Holds a HashMap and a ForeignData theme, both null until assigned.
 */
package com.belvovio.signature.internal.visio.model;

import java.util.HashMap;

class ThemeTable{
  HashMap map = null;
  ForeignData theme = null;

}
