package unnamed

import android.location.Address

/** The text shown for a picked location: the first geocoded address's lines, joined. */
class AddressFormatter {
    companion object {
        /** Null when geocoding found no address. */
        fun format(addresses: List<Address>?): String? {
            val address = addresses?.firstOrNull() ?: return null
            val lines = (0..address.maxAddressLineIndex).mapNotNull { address.getAddressLine(it) }
            return if (lines.isEmpty()) null else lines.joinToString(", ")
        }
    }
}
