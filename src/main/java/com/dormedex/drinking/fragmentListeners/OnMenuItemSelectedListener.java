/*
 * Callback reporting the id of the menu item the user selected.
 */
package com.dormedex.drinking.fragmentListeners;

public interface OnMenuItemSelectedListener {
    public void onMenuItemSelected(int menuItemId);
}
