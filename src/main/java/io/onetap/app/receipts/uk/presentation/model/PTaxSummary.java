/*
 * Groups a self-assessment due date with a list of PPeriod entries, built through the nested
 * Builder.
 */
package io.onetap.app.receipts.uk.presentation.model;

import java.util.Date;
import java.util.List;

public class PTaxSummary {
  private Date selfAssessmentDue;
  private List<PPeriod> periods;

  private PTaxSummary(Builder builder) {
    setSelfAssessmentDue(builder.selfAssessmentDue);
    // The list is stored by reference, not copied, so later changes to the caller's list, or to
    // the one returned by getPeriods, show through; an unset list stays null rather than empty.
    setPeriods(builder.periods);
  }

  public List<PPeriod> getPeriods() {
    return periods;
  }

  public Date getSelfAssessmentDue() {
    return selfAssessmentDue;
  }

  public void setPeriods(List<PPeriod> periods) {
    this.periods = periods;
  }

  public void setSelfAssessmentDue(Date selfAssessmentDue) {
    this.selfAssessmentDue = selfAssessmentDue;
  }

  public static final class Builder {
    private Date selfAssessmentDue;
    private List<PPeriod> periods;

    public Builder() {
    }

    public PTaxSummary build() {
      return new PTaxSummary(this);
    }

    public Builder periods(List<PPeriod> periods) {
      this.periods = periods;
      return this;
    }

    public Builder selfAssessmentDue(Date selfAssessmentDue) {
      this.selfAssessmentDue = selfAssessmentDue;
      return this;
    }
  }
}
