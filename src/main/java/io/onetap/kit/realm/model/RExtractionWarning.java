/*
 * Holds a title and description for an extraction warning as a Realm object exposed through the
 * ExtractionWarning interface. Accessors go through realmGet$/realmSet$ so a managed proxy can
 * serve them from storage. Equality and hashing use both strings.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.ExtractionWarning;
import io.realm.RExtractionWarningRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import rx.Observable;

@SuppressWarnings("unused")
public class RExtractionWarning extends RealmObject implements ExtractionWarning, RExtractionWarningRealmProxyInterface {

    public String title;
    public String description;

    public RExtractionWarning() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Casts through a wildcard type because the Observable of the concrete class returned by
     * asObservable cannot be assigned to Observable<ExtractionWarning> directly.
     */
    @Override
    public Observable<ExtractionWarning> observe() {
        //noinspection unchecked,CastCanBeRemovedNarrowingVariableType
        return (Observable<ExtractionWarning>) (Observable<? extends ExtractionWarning>)
                RealmObject.asObservable(this);
    }

    @Override
    public String getTitle() {
        return realmGet$title();
    }

    /**
     * The setters are not part of the interface; on a managed object Realm requires them to run
     * inside a write transaction.
     */
    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match means a managed proxy never equals an unmanaged instance, even with
        // equal title and description; null fields compare equal through Objects.equals.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RExtractionWarning that = (RExtractionWarning) o;
        return Objects.equals(realmGet$title(), that.realmGet$title()) &&
                Objects.equals(realmGet$description(), that.realmGet$description());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$title(), realmGet$description());
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
