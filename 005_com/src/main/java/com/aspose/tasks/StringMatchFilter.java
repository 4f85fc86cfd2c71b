/*
 * Filters cells whose key equals the filter text under StringHelper.equalsOrdinal. A null or empty
 * key or text never matches, so even two empty values are rejected.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;

class StringMatchFilter implements Filter {
  private final String text;

  public StringMatchFilter(String text) {
    this.text = text;
  }

  public boolean matches(Cell cell) {
    return !StringHelper.isNullOrEmpty(cell.getKey())
        && !StringHelper.isNullOrEmpty(this.text)
        && StringHelper.equalsOrdinal(cell.getKey(), this.text);
  }

  @Override
  public boolean test(Object item) {
    return this.matches((Cell) item);
  }
}
