/*
 * Exposes one flag saying whether items may be left without a category.
 */
package io.onetap.kit.realm.model.features;

public interface CategorizationFeature {

    boolean allowUncategorized();
}
