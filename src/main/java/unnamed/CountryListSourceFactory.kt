/*
 * Each getCountries call builds the list from the phone number library's region set and hands it
 * over as an already successful Resource inside a LiveData, so observers get the list at once with
 * no loading state. CountryListSourceFactory is the Koin definition lambda: it ignores its scope
 * and parameters and returns a new PhoneRegionCountryList.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.l4b.app.repository.models.Collection
import com.l4b.app.repository.models.Country
import com.l4b.app.repository.models.Meta
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.util.Locale

/**
 * The countries registration offers (AppModule's CountryListSource single): every region the phone
 * number library can dial, named in the device's language, with its dialling code.
 */
class PhoneRegionCountryList : CountryListSource {

    override fun getCountries(): LiveData<Resource<Collection<Country>>> {
        val phoneNumbers = PhoneNumberUtil.getInstance()
        // sortedBy compares names by char code, not by the device's collation, so a name starting
        // with an accented letter such as Å sorts after Z. The phone code is the bare number, e.g.
        // GB gives 44.
        val countries = phoneNumbers.supportedRegions
            .map { region ->
                Country(
                    name = Locale("", region).displayCountry,
                    code = region,
                    phoneCode = phoneNumbers.getCountryCodeForRegion(region).toString()
                )
            }
            .sortedBy { it.name }
        val result = MutableLiveData<Resource<Collection<Country>>>()
        // setValue, not postValue, so the value is there when this returns, but the call has to
        // run on the main thread.
        result.value = Resource.success(Collection(countries, Meta(1, 1, countries.size, countries.size)))
        return result
    }
}

val CountryListSourceFactory: (Scope, DefinitionParameters) -> CountryListSource = { _: Scope, _: DefinitionParameters ->
    PhoneRegionCountryList()
}
