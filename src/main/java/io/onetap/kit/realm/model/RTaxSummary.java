/*
 * Persists a tax summary as a Realm object: a self-assessment due date and a list of RPeriod
 * entries, served through the TaxSummary interface. Every getter and setter goes through the
 * realmGet$ and realmSet$ accessors rather than the fields, so a RealmObjectProxy subclass can
 * supply stored values; the fields hold data themselves only on a plain instance. getPeriod sorts
 * the periods by end_date again on each call.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.Period;
import io.onetap.kit.data.model.receipts.TaxSummary;
import io.realm.RTaxSummaryRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

import rx.Observable;

public class RTaxSummary extends RealmObject implements TaxSummary, RTaxSummaryRealmProxyInterface {

    public Date self_assessment_due;

    public RealmList<RPeriod> periods;

    /**
     * A proxy instance gets its object context injected here, before any accessor runs; a plain
     * instance skips the step.
     */
    public RTaxSummary() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Date getSelfAssessmentDue() {
        return getSelf_assessment_due();
    }

    @Override
    public Observable<TaxSummary> observe() {
        return RealmObject.asObservable(this);
    }

    /**
     * Returns the period at the given position, newest first, or null if there is none.
     */
    @Override
    public Period getPeriod(int index) {
        // Sorting builds a fresh result set on each call, newest end_date first; with three
        // periods, index 0 is the latest, index 2 the earliest and index 3 returns null.
        RealmResults<RPeriod> periodResults =
                realmGet$periods().sort("end_date", Sort.DESCENDING);

        if (periodResults.size() > index) {
            return periodResults.get(index);
        } else {
            return null;
        }
    }

    @Override
    public RealmList<RPeriod> getPeriods() {
        return realmGet$periods();
    }

    public void setPeriods(RealmList<RPeriod> periods) {
        realmSet$periods(periods);
    }

    public void setSelf_assessment_due(Date self_assessment_due) {
        realmSet$self_assessment_due(self_assessment_due);
    }

    public Date getSelf_assessment_due() {
        return realmGet$self_assessment_due();
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a proxy and a plain RTaxSummary are never equal, even with
        // the same data.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RTaxSummary that = (RTaxSummary) o;
        // Reads through the accessors so a proxy compares its stored values; hashCode hashes the
        // same two values in the same order to stay consistent with this.
        return Objects.equals(realmGet$self_assessment_due(), that.realmGet$self_assessment_due())
                && Objects.equals(realmGet$periods(), that.realmGet$periods());
    }

    @Override public int hashCode() {
        return Objects.hash(realmGet$self_assessment_due(), realmGet$periods());
    }

    @Override
    public RealmList<RPeriod> realmGet$periods() {
        return periods;
    }

    @Override
    public Date realmGet$self_assessment_due() {
        return self_assessment_due;
    }

    @Override
    public void realmSet$periods(RealmList<RPeriod> periods) {
        this.periods = periods;
    }

    @Override
    public void realmSet$self_assessment_due(Date self_assessment_due) {
        this.self_assessment_due = self_assessment_due;
    }
}
