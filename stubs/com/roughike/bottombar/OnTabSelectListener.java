// Replacement for BottomBar's tab selection listener (com.roughike:bottom-bar 2.x, not served).
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
