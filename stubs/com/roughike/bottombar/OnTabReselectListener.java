// Replacement for BottomBar's tab reselection listener (com.roughike:bottom-bar 2.x, not served).
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
