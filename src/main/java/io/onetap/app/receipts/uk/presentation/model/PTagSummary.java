/*
 * Carries a per-period summary for one tag: its name, a period key, how many receipts it has and
 * the receipts amount. The amount is kept as a String, so the class does no arithmetic or
 * formatting on it.
 */
package io.onetap.app.receipts.uk.presentation.model;

public class PTagSummary {
  private String name;
  private String periodKey;
  private int receiptsCount;
  private String receiptsAmount;

  /**
   * Copies all four builder values through the setters; the order of the calls does not matter
   * since each touches its own field.
   */
  private PTagSummary(Builder builder) {
    setPeriodKey(builder.periodKey);
    setName(builder.name);
    setReceiptsCount(builder.receiptsCount);
    setReceiptsAmount(builder.receiptsAmount);
  }

  public String getName() {
    return name;
  }

  public String getPeriodKey() {
    return periodKey;
  }

  public String getReceiptsAmount() {
    return receiptsAmount;
  }

  public int getReceiptsCount() {
    return receiptsCount;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPeriodKey(String periodKey) {
    this.periodKey = periodKey;
  }

  public void setReceiptsAmount(String receiptsAmount) {
    this.receiptsAmount = receiptsAmount;
  }

  public void setReceiptsCount(int receiptsCount) {
    this.receiptsCount = receiptsCount;
  }

  public static final class Builder {
    private String name;
    private String periodKey;
    /**
     * Defaults to 0 when receiptsCount is never called, so an unset count cannot be told apart
     * from a real zero.
     */
    private int receiptsCount;
    private String receiptsAmount;

    public Builder() {
    }

    public PTagSummary build() {
      return new PTagSummary(this);
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder periodKey(String periodKey) {
      this.periodKey = periodKey;
      return this;
    }

    public Builder receiptsAmount(String receiptsAmount) {
      this.receiptsAmount = receiptsAmount;
      return this;
    }

    public Builder receiptsCount(int receiptsCount) {
      this.receiptsCount = receiptsCount;
      return this;
    }
  }
}
