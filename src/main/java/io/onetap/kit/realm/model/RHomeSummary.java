/*
 * Holds the home screen summary as a Realm object: a self-assessment due date and two links to
 * RSaving objects for current and projected savings, exposed through the HomeSummary interface.
 * Interface getters forward to snake_case getters that read through realmGet$, so a managed proxy
 * can serve the values from storage, while setters write through realmSet$. equals and hashCode
 * use all three values and depend on RSaving's own equality.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.HomeSummary;
import io.realm.RHomeSummaryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

import rx.Observable;

@SuppressWarnings("unused")
public class RHomeSummary extends RealmObject implements HomeSummary, RHomeSummaryRealmProxyInterface {

    /**
     * A java.util.Date compares exact milliseconds, so equals treats two due dates on the same day
     * at different times as different.
     */
    public Date self_assessment_due;
    /**
     * Links to separate RSaving objects; either may be null, and the getters return null
     * unchanged.
     */
    public RSaving current_savings;
    public RSaving projected_savings;

    public RHomeSummary() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Observable<HomeSummary> observe() {
        //noinspection unchecked,CastCanBeRemovedNarrowingVariableType
        return (Observable<HomeSummary>) (Observable<? extends HomeSummary>)
                RealmObject.asObservable(this);
    }

    @Override
    public Date getSelfAssessmentDue() {
        return getSelf_assessment_due();
    }

    /**
     * Returns the concrete RSaving class rather than an interface type.
     */
    @Override
    public RSaving getCurrentSavings() {
        return getCurrent_savings();
    }

    @Override
    public RSaving getProjectedSavings() {
        return getProjected_savings();
    }

    public Date getSelf_assessment_due() {
        return realmGet$self_assessment_due();
    }

    public void setSelf_assessment_due(Date self_assessment_due) {
        realmSet$self_assessment_due(self_assessment_due);
    }

    public RSaving getCurrent_savings() {
        return realmGet$current_savings();
    }

    public void setCurrent_savings(RSaving current_savings) {
        realmSet$current_savings(current_savings);
    }

    public RSaving getProjected_savings() {
        return realmGet$projected_savings();
    }

    public void setProjected_savings(RSaving projected_savings) {
        realmSet$projected_savings(projected_savings);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match: a managed proxy is a subclass, so it never equals an unmanaged
        // RHomeSummary even with the same values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RHomeSummary that = (RHomeSummary) o;
        return Objects.equals(realmGet$current_savings(), that.realmGet$current_savings()) &&
                Objects.equals(realmGet$projected_savings(), that.realmGet$projected_savings()) &&
                Objects.equals(realmGet$self_assessment_due(), that.realmGet$self_assessment_due());
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal summaries get equal hash
        // codes; a null value contributes 0.
        return Objects.hash(realmGet$current_savings(), realmGet$projected_savings(), realmGet$self_assessment_due());
    }

    @Override
    public RSaving realmGet$current_savings() {
        return current_savings;
    }

    @Override
    public RSaving realmGet$projected_savings() {
        return projected_savings;
    }

    @Override
    public Date realmGet$self_assessment_due() {
        return self_assessment_due;
    }

    @Override
    public void realmSet$current_savings(RSaving current_savings) {
        this.current_savings = current_savings;
    }

    @Override
    public void realmSet$projected_savings(RSaving projected_savings) {
        this.projected_savings = projected_savings;
    }

    @Override
    public void realmSet$self_assessment_due(Date self_assessment_due) {
        this.self_assessment_due = self_assessment_due;
    }
}
