/*
 * Shows three theme previews, applies the colour palette for the one the user picks, and stores
 * that choice. onCreateView inflates the data-bound layout, routes each preview's click to
 * applyTheme, and then replays the saved choice. applyTheme highlights the chosen preview, resets
 * the other two, swaps the palette and saves the selection. It then asks the hosting
 * ThemeSettingsActivity to re-theme.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.l4b.app.settings.ThemeSettingsActivity
import com.latch.app.R

import org.koin.android.ext.android.inject

class ThemeSelectionFragment : Fragment() {

    private lateinit var binding: FragmentThemeSelectionBinding
    /**
     * Injected through Koin and bound into the layout, so replacing its palette changes what the
     * bound views show.
     */
    val colorPalette: ThemeColorPalette by inject()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun applyTheme(themeSelected: Int) {
        // Any value other than 1 or 2 falls through to theme 3, so for example 0 selects the dark
        // preview.
        val imageSelectedView:ImageView = if (themeSelected == 1) {
            binding.ivTheme1
        } else if (themeSelected == 2) {
            binding.ivTheme2
        } else {
            binding.ivTheme3
        }
        val imageSelectedDrawable:Int = if (themeSelected == 1) {
            R.drawable.theme_preview_1
        } else if (themeSelected == 2) {
            R.drawable.theme_preview_2
        } else {
            R.drawable.theme_preview_3
        }
        BitmapUtils.loadRoundedImageWithOverlay(imageSelectedView, imageSelectedDrawable, true, R.color.tutorial_orange, R.color.tutorial_orange, 25, imageSelectedDrawable, 5, true);
        // Each branch resets the two unselected previews, which clears the highlight left by an
        // earlier pick.
        if (themeSelected == 1) {
            binding.ivTheme2.setImageResource(R.drawable.theme_preview_2)
            binding.ivTheme3.setImageResource(R.drawable.theme_preview_3)
            colorPalette.setPalette(colorPalette.createLightPalette())
            AppPreferences.setThemeSelection("light")
        } else if (themeSelected == 2) {
            colorPalette.setPalette(colorPalette.createBluePalette())
            AppPreferences.setThemeSelection("blue")
            binding.ivTheme1.setImageResource(R.drawable.theme_preview_1)
            binding.ivTheme3.setImageResource(R.drawable.theme_preview_3)
        } else {
            colorPalette.setPalette(colorPalette.createDarkPalette())
            AppPreferences.setThemeSelection("dark")
            binding.ivTheme1.setImageResource(R.drawable.theme_preview_1)
            binding.ivTheme2.setImageResource(R.drawable.theme_preview_2)
        }
        // Throws ClassCastException if a different activity hosts this fragment.
        val activity: ThemeSettingsActivity = requireActivity() as ThemeSettingsActivity
        activity.applyTheme()
        // Makes the bindings re-read the palette that was just set.
        binding.invalidateAll()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_theme_selection, container, false)
        binding.setColorPalette(colorPalette)
        binding.setTheme1ClickListener(View.OnClickListener { applyTheme(1) })
        binding.setTheme2ClickListener(View.OnClickListener { applyTheme(2) })
        binding.setTheme3ClickListener(View.OnClickListener { applyTheme(3) })

        // A missing or unrecognised stored value maps to 3, the dark theme.
        val value = when (AppPreferences.getThemeSelection()) {
            "blue" -> 2
            "light" -> 1
            else -> 3
        }
        // Replaying the choice here also saves it again and re-themes the activity each time the
        // view is created.
        applyTheme(value)
        return binding.root
    }

}
