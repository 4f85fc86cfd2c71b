package de.dalrefen.ecardmodel.model;

import java.io.Serializable;

/** The result of an eCard call. */
public final class Result implements Serializable {

  private static final long serialVersionUID = 1L;

  private final ResultMajor resultMajor;

  public Result(ResultMajor resultMajor) {
    this.resultMajor = resultMajor;
  }

  public ResultMajor getResultMajor() {
    return resultMajor;
  }

  @Override
  public String toString() {
    return "Result (ResultMajor = " + resultMajor + ")";
  }
}
