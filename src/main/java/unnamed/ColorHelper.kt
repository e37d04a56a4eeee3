package unnamed

import com.latch.app.R
import org.koin.java.KoinJavaComponent

/**
 * Styles of dialogs and bottom sheets for the current theme: the one whose background matches the
 * palette's primary background colour (black, dark blue or white).
 */
class ColorHelper {
    companion object {
        private fun background(): String {
            val palette = KoinJavaComponent.get(ThemeColorPalette::class.java) as ThemeColorPalette
            return palette.getBackgroundPrimaryColor().removePrefix("#").uppercase()
        }

        @JvmStatic
        fun getDialogTheme(): Int = when (background()) {
            "000000" -> R.style.AlertDialog000000
            "202532" -> R.style.AlertDialog202532
            else -> R.style.AlertDialogFFFFFF
        }

        @JvmStatic
        fun getBottomSheetTheme(): Int = when (background()) {
            "000000", "202532" -> R.style.BottomSheet_Dark
            else -> R.style.BottomSheet
        }
    }
}
