/*
 * Callback passing the cocktail the user picked to its implementer.
 */
package com.dormedex.drinking.fragmentListeners;

import com.dormedex.drinking.data.CocktailsData;

public interface OnCocktailSelectedListener {
    public void onCocktailSelected(CocktailsData.COCKTAILS selectedCocktail);
}
