/*
 * Subclassing TypeToken captures Location as a reflectable type for Gson.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.models.Location;

public final class LocationFromJsonType extends TypeToken<Location> {
}
