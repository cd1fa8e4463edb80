// Part of the Play Billing stand-in (not in the real library): what the stand-in BillingClient
// knows. Empty by default, so everything answers unpaid; only a test's own calls put a product or
// a purchase here.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInStore {
    private static final List<SkuDetails> products = new ArrayList<>();
    private static final Map<Purchase, String> owned = new LinkedHashMap<>();
    private static Purchase nextPurchase;

    private StandInStore() {
    }

    /** Offers a product, so details queries for its SKU and type find it. */
    public static synchronized void addProduct(SkuDetails details) {
        products.add(details);
    }

    /** The purchase the next purchase flow ends with; it is owned afterwards. */
    public static synchronized void setNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    /** Back to no products, no purchases. */
    public static synchronized void reset() {
        products.clear();
        owned.clear();
        nextPurchase = null;
    }

    static synchronized List<SkuDetails> products(String skuType, List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : products) {
            if (details.getType().equals(skuType) && skus.contains(details.getSku())) {
                found.add(details);
            }
        }
        return found;
    }

    static synchronized Purchase takeNextPurchase(String skuType) {
        Purchase purchase = nextPurchase;
        nextPurchase = null;
        if (purchase != null) {
            owned.put(purchase, skuType);
        }
        return purchase;
    }

    static synchronized List<Purchase> owned(String skuType) {
        List<Purchase> found = new ArrayList<>();
        for (Map.Entry<Purchase, String> entry : owned.entrySet()) {
            if (entry.getValue().equals(skuType)) {
                found.add(entry.getKey());
            }
        }
        return found;
    }

    static synchronized boolean isOwned(String purchaseToken) {
        for (Purchase purchase : owned.keySet()) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return true;
            }
        }
        return false;
    }
}
