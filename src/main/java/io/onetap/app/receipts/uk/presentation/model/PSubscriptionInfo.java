/*
 * Holds a subscription's name, expiration date and prime flag, created through the nested Builder,
 * whose values the private constructor copies across via the setters; the public setters let
 * callers change the fields afterwards.
 */
package io.onetap.app.receipts.uk.presentation.model;

import java.util.Date;

public class PSubscriptionInfo {
  private String name;
  private Date expirationDate;
  private boolean prime;

  /**
   * Fields the builder never set arrive as null, or as false for prime.
   */
  private PSubscriptionInfo(Builder builder) {
    setName(builder.name);
    setExpirationDate(builder.expirationDate);
    setPrime(builder.prime);
  }

  public Date getExpirationDate() {
    return expirationDate;
  }

  public String getName() {
    return name;
  }

  public boolean isPrime() {
    return prime;
  }

  public void setExpirationDate(Date expirationDate) {
    this.expirationDate = expirationDate;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPrime(boolean prime) {
    this.prime = prime;
  }

  public static final class Builder {
    private String name;
    private Date expirationDate;
    private boolean prime;

    public Builder() {
    }

    /**
     * Each call returns a new instance, so one builder can produce several objects with the same
     * values.
     */
    public PSubscriptionInfo build() {
      return new PSubscriptionInfo(this);
    }

    public Builder expirationDate(Date expirationDate) {
      this.expirationDate = expirationDate;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder prime(boolean prime) {
      this.prime = prime;
      return this;
    }
  }
}
