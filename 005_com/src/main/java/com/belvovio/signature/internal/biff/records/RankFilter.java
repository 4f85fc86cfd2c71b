/*
 * Rank filter setting that starts at 10 items, not bottom and not percent; copyFrom takes all
 * three values.
 */
package com.belvovio.signature.internal.biff.records;

public class RankFilter
{
  private boolean percent = false;
  private boolean bottom = false;
  private int rank = 10;

  void copyFrom(RankFilter src)
  {
    this.percent = src.percent;
    this.bottom = src.bottom;
    this.rank = src.rank;
  }

  public boolean isPercent() {
    return this.percent;
  }
  public void setPercent(boolean value) {
    this.percent = value;
  }

  public boolean isBottom()
  {
    return this.bottom;
  }
  public void setBottom(boolean value) {
    this.bottom = value;
  }

  public int getRank()
  {
    return this.rank;
  }
  /**
   * Accepts 0 to 100 in percent mode and 1 to 1000 otherwise, ignoring anything else without
   * error. The check uses the current percent flag, so set it first; setPercent does not recheck a
   * stored rank.
   */
  public void setRank(int value) {
    if (this.percent)
    {
      if ((value < 0) || (value > 100)) {
        return;
      }
    }
    else if ((value <= 0) || (value > 1000)) {
      return;
    }
    this.rank = value;
  }
}
