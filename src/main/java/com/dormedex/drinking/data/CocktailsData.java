/*
 * Holds a fixed list of cocktails, each pairing a display title with a short web file name.
 */
package com.dormedex.drinking.data;

public class CocktailsData {

	
	public static enum COCKTAILS {
		COCKTAIL1("Voodoo Daiquiri", "cocktail1"), COCKTAIL2(
				"Frostbite ", "cocktail2"), COCKTAIL3("Dream Cocktail ",
				"cocktail3"), COCKTAIL4("Between the Sheets", "cocktail4"), COCKTAIL5(
				"Apple Delight", "cocktail5"), COCKTAIL6("American Beauty",
				"cocktail6"), COCKTAIL7("Whiskey Sour", "cocktail7"), COCKTAIL8(
				"RazzMaTazz", "cocktail8"), COCKTAIL9("Brandy Cassis",
				"cocktail9");

		private final String title;
		private final String webFile;

		private COCKTAILS(String title, String webFile) {
			this.title = title;
			this.webFile = webFile;
		}

		public String getTitle() {
			return this.title;
		}

		/**
		 * Returns the file key, such as "cocktail7" for Whiskey Sour, rather than the display
		 * title.
		 */
		public String getwebFile() {
			return this.webFile;
		}
	}
}
