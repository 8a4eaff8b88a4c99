/*
 * Checks that a cocktail picked from the menu dialog becomes the activity title while its recipe
 * text leaves the title out.
 */
package com.dormedex.drinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dormedex.drinking.activities.HomeActivity;

import org.junit.Test;

public class CocktailTest extends AppTest {

    @Test
    public void aCocktailFromTheListShowsItsRecipeWithoutItsTitle() {
        HomeActivity home = startApp();

        // The trailing space is part of the title; choose finds the row by an exact match.
        choose(home, R.id.menu_cocktails, "Frostbite ");

        assertEquals("Frostbite ", home.getTitle().toString());
        String recipe = text(home, R.id.tv_body);
        assertFalse(recipe, recipe.contains("Frostbite"));
        assertTrue(recipe, recipe.startsWith("\n\nIngredients:\n30 ml tequila\n"));
        assertTrue(recipe, recipe.contains("Method:\nShake with ice"));
    }
}
