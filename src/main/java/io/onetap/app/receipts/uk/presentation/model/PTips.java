/*
 * Collects PTip instances in named slots: three fields prefixed home, one for receiptSaved, nine
 * tax category fields and taxRate. Every slot is filled through the nested Builder and stays null
 * if its builder method is never called. getTipFromSlug maps a category slug string to the
 * matching tax category tip, so callers can look a tip up without knowing the field names.
 */
package io.onetap.app.receipts.uk.presentation.model;

import androidx.annotation.Nullable;

public class PTips {
  /**
   * The three home fields are filled only through the builder and setters; getTipFromSlug never
   * returns them.
   */
  private PTip homeCurrent;
  private PTip homeProjected;
  private PTip homeEmailIn;
  private PTip receiptSaved;
  /**
   * Each of the nine tax category tips is reachable through getTipFromSlug by a lowercase slug,
   * and these are the only fields the slug lookup covers.
   */
  private PTip taxCategoriesFinancial;
  private PTip taxCategoriesTravel;
  private PTip taxCategoriesGoods;
  private PTip taxCategoriesOther;
  private PTip taxCategoriesOffice;
  private PTip taxCategoriesRent;
  private PTip taxCategoriesRepairs;
  private PTip taxCategoriesLegal;
  private PTip taxCategoriesStaff;
  /**
   * Like the home and receiptSaved tips, taxRate has no slug in getTipFromSlug and is read only
   * through its getter.
   */
  private PTip taxRate;

  /**
   * Copies every builder slot, fourteen in all, through the setters; a field added to both classes
   * must also be copied here or it will stay null.
   */
  private PTips(Builder builder) {
    setHomeCurrent(builder.homeCurrent);
    setHomeProjected(builder.homeProjected);
    setHomeEmailIn(builder.homeEmailIn);
    setReceiptSaved(builder.receiptSaved);
    setTaxCategoriesFinancial(builder.taxCategoriesFinancial);
    setTaxCategoriesTravel(builder.taxCategoriesTravel);
    setTaxCategoriesGoods(builder.taxCategoriesGoods);
    setTaxCategoriesOther(builder.taxCategoriesOther);
    setTaxCategoriesOffice(builder.taxCategoriesOffice);
    setTaxCategoriesRent(builder.taxCategoriesRent);
    setTaxCategoriesRepairs(builder.taxCategoriesRepairs);
    setTaxCategoriesLegal(builder.taxCategoriesLegal);
    setTaxCategoriesStaff(builder.taxCategoriesStaff);

    setTaxRate(builder.taxRate);
  }

  public PTip getHomeCurrent() {
    return homeCurrent;
  }

  public PTip getHomeEmailIn() {
    return homeEmailIn;
  }

  public PTip getHomeProjected() {
    return homeProjected;
  }

  public PTip getReceiptSaved() {
    return receiptSaved;
  }

  public PTip getTaxCategoriesFinancial() {
    return taxCategoriesFinancial;
  }

  public PTip getTaxCategoriesGoods() {
    return taxCategoriesGoods;
  }

  public PTip getTaxCategoriesLegal() {
    return taxCategoriesLegal;
  }

  public PTip getTaxCategoriesOffice() {
    return taxCategoriesOffice;
  }

  public PTip getTaxCategoriesOther() {
    return taxCategoriesOther;
  }

  public PTip getTaxCategoriesRent() {
    return taxCategoriesRent;
  }

  public PTip getTaxCategoriesRepairs() {
    return taxCategoriesRepairs;
  }

  public PTip getTaxCategoriesStaff() {
    return taxCategoriesStaff;
  }

  public PTip getTaxCategoriesTravel() {
    return taxCategoriesTravel;
  }

  public PTip getTaxRate() {
    return taxRate;
  }

  public void setHomeCurrent(PTip homeCurrent) {
    this.homeCurrent = homeCurrent;
  }

  public void setHomeEmailIn(PTip homeEmailIn) {
    this.homeEmailIn = homeEmailIn;
  }

  public void setHomeProjected(PTip homeProjected) {
    this.homeProjected = homeProjected;
  }

  public void setReceiptSaved(PTip receiptSaved) {
    this.receiptSaved = receiptSaved;
  }

  public void setTaxCategoriesFinancial(PTip taxCategoriesFinancial) {
    this.taxCategoriesFinancial = taxCategoriesFinancial;
  }

  public void setTaxCategoriesGoods(PTip taxCategoriesGoods) {
    this.taxCategoriesGoods = taxCategoriesGoods;
  }

  public void setTaxCategoriesLegal(PTip taxCategoriesLegal) {
    this.taxCategoriesLegal = taxCategoriesLegal;
  }

  public void setTaxCategoriesOffice(PTip taxCategoriesOffice) {
    this.taxCategoriesOffice = taxCategoriesOffice;
  }

  public void setTaxCategoriesOther(PTip taxCategoriesOther) {
    this.taxCategoriesOther = taxCategoriesOther;
  }

  public void setTaxCategoriesRent(PTip taxCategoriesRent) {
    this.taxCategoriesRent = taxCategoriesRent;
  }

  public void setTaxCategoriesRepairs(PTip taxCategoriesRepairs) {
    this.taxCategoriesRepairs = taxCategoriesRepairs;
  }

  public void setTaxCategoriesStaff(PTip taxCategoriesStaff) {
    this.taxCategoriesStaff = taxCategoriesStaff;
  }

  public void setTaxCategoriesTravel(PTip taxCategoriesTravel) {
    this.taxCategoriesTravel = taxCategoriesTravel;
  }

  public void setTaxRate(PTip taxRate) {
    this.taxRate = taxRate;
  }

  /**
   * Returns the tax category tip whose slug matches exactly, case included: for example "rent"
   * gives getTaxCategoriesRent(), while "Rent" or "vat" fall through to null. The result is also
   * null when the slug matches but that tip was never set. slug must be non-null, since switching
   * on a null String throws NullPointerException.
   */
  @Nullable
  public PTip getTipFromSlug(String slug) {
    // Each case returns at once, so no break statements are needed and no case falls into the
    // next.
    switch (slug) {
      case "office":
        return getTaxCategoriesOffice();
      case "travel":
        return getTaxCategoriesTravel();
      case "rent":
        return getTaxCategoriesRent();
      case "goods":
        return getTaxCategoriesGoods();
      case "repairs":
        return getTaxCategoriesRepairs();
      case "staff":
        return getTaxCategoriesStaff();
      case "financial":
        return getTaxCategoriesFinancial();
      case "legal":
        return getTaxCategoriesLegal();
      case "other":
        return getTaxCategoriesOther();
    }
    // Reached only for a slug that no case lists.
    return null;
  }

  /**
   * Mirrors the fourteen fields of PTips; every setter method returns this so calls can be
   * chained, and unset slots stay null.
   */
  public static final class Builder {
    private PTip homeCurrent;
    private PTip homeProjected;
    private PTip homeEmailIn;
    private PTip receiptSaved;
    private PTip taxCategoriesFinancial;
    private PTip taxCategoriesTravel;
    private PTip taxCategoriesGoods;
    private PTip taxCategoriesOther;
    private PTip taxCategoriesOffice;
    private PTip taxCategoriesRent;
    private PTip taxCategoriesRepairs;
    private PTip taxCategoriesLegal;
    private PTip taxCategoriesStaff;
    private PTip taxRate;

    public Builder() {
    }

    /**
     * Builds a new PTips on each call; later builder changes do not affect instances built
     * earlier, though built instances share the same PTip objects.
     */
    public PTips build() {
      return new PTips(this);
    }

    public Builder homeCurrent(PTip val) {
      homeCurrent = val;
      return this;
    }

    public Builder homeEmailIn(PTip val) {
      homeEmailIn = val;
      return this;
    }

    public Builder homeProjected(PTip val) {
      homeProjected = val;
      return this;
    }

    public Builder receiptSaved(PTip val) {
      receiptSaved = val;
      return this;
    }

    public Builder taxCategoriesFinancial(PTip val) {
      taxCategoriesFinancial = val;
      return this;
    }

    public Builder taxCategoriesGoods(PTip val) {
      taxCategoriesGoods = val;
      return this;
    }

    public Builder taxCategoriesLegal(PTip val) {
      taxCategoriesLegal = val;
      return this;
    }

    public Builder taxCategoriesOffice(PTip val) {
      taxCategoriesOffice = val;
      return this;
    }

    public Builder taxCategoriesOther(PTip val) {
      taxCategoriesOther = val;
      return this;
    }

    public Builder taxCategoriesRent(PTip val) {
      taxCategoriesRent = val;
      return this;
    }

    public Builder taxCategoriesRepairs(PTip val) {
      taxCategoriesRepairs = val;
      return this;
    }

    public Builder taxCategoriesStaff(PTip val) {
      taxCategoriesStaff = val;
      return this;
    }

    public Builder taxCategoriesTravel(PTip val) {
      taxCategoriesTravel = val;
      return this;
    }

    public Builder taxRate(PTip val) {
      taxRate = val;
      return this;
    }
  }
}
