/*
 * Lets the user choose an auto-download option for images, videos and files, each stored as a
 * position index string in the default shared preferences. onCreateView inflates the data-bound
 * layout, gives it the palette and this fragment, and wires three click listeners that open the
 * same radio dialog, each with its own key. The dialog builds one button per entry of the
 * auto_download array, checks the stored option, writes the newly checked index back and closes.
 * Pressing home restores the profile title and pops the back stack.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.l4b.app.profile.ProfileViewActivity
import com.latch.app.R
import org.koin.android.ext.android.getKoin

class AutoDownloadSettingsFragment : Fragment() {

    lateinit var binding: AutoDownloadSettingsBinding
    lateinit var stringArray: Array<String>
    val colorPalette: ThemeColorPalette by lazy { getKoin().get<ThemeColorPalette>() }

    // RadioButton dialog box
    private fun showAutoDownloadDialog(preferenceKey: String) {

        val preferences = PreferenceManager.getDefaultSharedPreferences(context) // private mode

        //default value selection based on given preference key
        val defaultCode = if (preferenceKey == "pref_video_download_settings") "0" else "1"
        val storedValue = preferences.getString(preferenceKey, defaultCode)
        try {
            // A stored value that is not a number throws here, and the catch below logs it, so no
            // dialog appears.
            val tempRadioButtonPreference = storedValue?.toInt()
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.radiobutton_dialog)
            val langStringArray = resources.getStringArray(R.array.auto_download)
            val rg = dialog.findViewById(R.id.radio_group) as RadioGroup

            val layoutParams = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // This gives 20 pixels of bottom margin, and the one params object is shared by every
            // button.
            layoutParams.setMargins(0, 0, 0, 20)
            for (i in langStringArray.indices) {
                val rbn = RadioButton(requireActivity())
                rbn.text = langStringArray[i]
                rbn.layoutParams = layoutParams
                rg.addView(rbn)
            }

            tempRadioButtonPreference?.let {
                // The stored index picks a child by position, so button order must match the array
                // order. An index beyond the last button makes this cast fail and lands in the
                // catch.
                val r = rg.getChildAt(it) as RadioButton
                r.isChecked = true
                // Only a change fires this listener, so tapping the already checked option leaves
                // the dialog open. The loop maps the view id back to its position, so the third
                // button saves "2".
                rg.setOnCheckedChangeListener { radioGroup, checkedId ->
                    val childCount = radioGroup.childCount

                    for (x in 0 until childCount) {
                        val btn = radioGroup.getChildAt(x) as RadioButton

                        if (btn.id == checkedId) {
                            preferences.edit().putString(preferenceKey, "${x}").apply()
                            dialog.dismiss()
                            // This applies pending data-binding updates right away.
                            binding.executePendingBindings()
                        }
                    }

                }
            }
            dialog.show()
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    private fun bindClickListeners() {
        binding.imageDownloadClickListener =
            View.OnClickListener { showAutoDownloadDialog("pref_image_download_settings") }

        binding.videoDownloadClickListener =
            View.OnClickListener { showAutoDownloadDialog("pref_video_download_settings") }

        binding.filesDownloadClickListener =
            View.OnClickListener { showAutoDownloadDialog("pref_files_download_settings") }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_auto_download_settings_new, container, false
        )
        // This call is needed for the home button to reach onOptionsItemSelected.
        setHasOptionsMenu(true)
        (requireActivity() as ProfileViewActivity).setToolbarTitle(getString(R.string.profile_settings_data_storage))

        binding.colorPalette = colorPalette
        binding.fragment = this
        stringArray = resources.getStringArray(R.array.auto_download)

        bindClickListeners()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId

        // The result of super is still returned after home is handled here.
        if (id == android.R.id.home) {
            (requireActivity() as ProfileViewActivity).setToolbarTitle(getString(R.string.profile_view_title))
            requireActivity().supportFragmentManager.popBackStack()

        }
        return super.onOptionsItemSelected(item)
    }


}
