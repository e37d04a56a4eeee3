/*
 * Supplies countries as observable, possibly null, resource data holding a collection of them.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.Country;

import org.jetbrains.annotations.Nullable;

public interface CountryListSource {
  @Nullable
  LiveData<Resource<Collection<Country>>> getCountries();
}
