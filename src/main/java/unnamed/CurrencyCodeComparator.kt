/*
 * Orders currencies by their code strings in ascending lexicographic order, returning only 1, 0 or
 * -1.
 */
package unnamed

import java.util.Comparator
import java.util.Currency

internal object CurrencyCodeComparator : Comparator<Currency> {
    override fun compare(a: Currency, b: Currency): Int {
        val aStr: String = a.currencyCode
        val bStr: String = b.currencyCode
        return if (aStr.compareTo(bStr) > 0) 1 else if (a.currencyCode == b.currencyCode) 0 else -1
    }
}
