/*
 * Callback with no arguments, signalling that a set of places was updated.
 */
package com.dormedex.drinking.data;

public interface BeerLocationsListener {

	void placesUpdated();

}
