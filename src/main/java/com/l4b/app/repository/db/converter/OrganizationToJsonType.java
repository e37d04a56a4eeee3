/*
 * Subclassing TypeToken captures Organization as a reflectable type for Gson.
 */
package com.l4b.app.repository.db.converter;

import com.google.gson.reflect.TypeToken;
import com.l4b.app.repository.models.Organization;

public final class OrganizationToJsonType extends TypeToken<Organization> {
}
