/*
 * Stores A/B test assignments as a Realm object that holds only the accountant sharing value.
 * Every read and write passes through the realmGet$/realmSet$ accessor pair, so a Realm-managed
 * proxy can supply its own storage. The Builder offers a fluent way to create an unmanaged
 * instance.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.AbTests;
import io.realm.RAbTestsRealmProxyInterface;
import io.realm.RealmObject;

public class RAbTests extends RealmObject implements AbTests, RAbTestsRealmProxyInterface {
    public Long accountant_sharing;

    private RAbTests (Builder builder) {
        setAccountant_sharing(builder.accountant_sharing);
    }

    /**
     * Realm needs a public no-argument constructor to create instances of the class.
     */
    public RAbTests() {
    }

    @Override
    public Long getAccountantSharing() {
        return getAccountant_sharing();
    }

    public Long getAccountant_sharing() {
        return realmGet$accountant_sharing();
    }

    public void setAccountant_sharing(Long accountant_sharing) {
        realmSet$accountant_sharing(accountant_sharing);
    }

    @Override
    public Long realmGet$accountant_sharing() {
        return accountant_sharing;
    }

    @Override
    public void realmSet$accountant_sharing(Long accountant_sharing) {
        this.accountant_sharing = accountant_sharing;
    }

    public static final class Builder {
        private Long accountant_sharing;

        public Builder accountant_sharing(Long value) {
            this.accountant_sharing = value;
            return this;
        }

        public RAbTests build() {
            return new RAbTests(this);
        }
    }
}
