/*
 * First registration step: the user picks phone or e-mail, enters a value and taps continue. The
 * entry is checked locally, then the activity-shared AccountViewModel sends it with a region code.
 * Success goes to the country-pick listener and error goes to the registration listener, whichever
 * the host has set.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.l4b.app.repository.constant.Status
import com.latch.app.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

/**
 * The registration flow's entry step: the user gives a mobile number or an e-mail address. The
 * app asks the server to sign that account in: a known account goes on to the verification code
 * (CountryPickListener), an unknown one to the sign-up page (RegistrationListener). Opened again
 * after the sign-up page with the number entered there (extra_zk_number).
 */
class RegistrationRequestFragment : Fragment() {

    interface CountryPickListener {
        fun onCountryPicked(zkNumber: String?, isoCode: String?, emailSelected: Boolean)
    }

    interface RegistrationListener {
        fun onNumberConfirmed(input: String?, phoneSelected: Boolean)
        fun onNumberNotRecognized(input: String?, phoneSelected: Boolean)
    }

    /**
     * Obtained with sharedViewModel, so the instance belongs to the host activity, and the flag
     * written to emailSelectedLiveData is seen by other fragments of that activity that use it.
     */
    private val viewModel by sharedViewModel<AccountViewModel>()
    private var countryPickListener: CountryPickListener? = null
    private var registrationListener: RegistrationListener? = null
    /**
     * These views are assigned in onViewCreated, and reading them earlier throws because they are
     * lateinit.
     */
    private lateinit var phoneOption: RadioButton
    private lateinit var input: EditText
    private lateinit var errorText: TextView
    private lateinit var continueButton: Button

    fun setCountryPickListener(listener: CountryPickListener?) {
        countryPickListener = listener
    }

    fun setRegistrationListener(listener: RegistrationListener?) {
        registrationListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.registration_request, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phoneOption = view.findViewById(R.id.rb_phone)
        input = view.findViewById(R.id.et_registration_input)
        errorText = view.findViewById(R.id.tv_registration_error)
        continueButton = view.findViewById(R.id.btn_registration_request)
        view.findViewById<RadioButton>(R.id.rb_email).setOnCheckedChangeListener { _, emailChecked ->
            input.setHint(if (emailChecked) R.string.registration_hint_email else R.string.registration_hint_phone)
        }
        // When the arguments carry a number, the phone option is checked and the field is
        // prefilled, so the user can continue straight away.
        arguments?.getString("extra_zk_number")?.let { number ->
            phoneOption.isChecked = true
            input.setText(number)
        }
        continueButton.setOnClickListener { requestSignIn() }
    }

    private fun requestSignIn() {
        val phoneSelected = phoneOption.isChecked
        // Surrounding spaces are trimmed, and the trimmed text is what gets validated, sent and
        // passed to the listeners.
        val entered = input.text.toString().trim()
        val isoCode: String?
        if (phoneSelected) {
            if (TextUtils.isEmpty(entered)) {
                showError(R.string.registration_request_phone_empty)
                return
            }
            isoCode = regionOf(entered)
            if (isoCode == null) {
                showError(R.string.registration_request_phone_invalid)
                return
            }
        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(entered).matches()) {
                showError(R.string.registration_request_email_invalid)
                return
            }
            // No region can come from an address, so the device's country is sent instead.
            isoCode = Locale.getDefault().country
        }
        errorText.visibility = View.GONE
        // The button stays disabled while the request runs and is enabled again on success or
        // error. Other statuses, such as loading, leave it disabled.
        continueButton.isEnabled = false
        // Each tap observes the LiveData returned for that request, tied to the view's lifecycle
        // so observation stops when the view is destroyed.
        viewModel.requestAuthentication(entered, isoCode).observe(viewLifecycleOwner, Observer { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    continueButton.isEnabled = true
                    // The listener gets the e-mail flag as the inverse of the phone option, the
                    // same value just stored in the view model.
                    viewModel.emailSelectedLiveData.value = !phoneSelected
                    countryPickListener?.onCountryPicked(entered, isoCode, !phoneSelected)
                }
                Status.ERROR -> {
                    continueButton.isEnabled = true
                    registrationListener?.onNumberNotRecognized(entered, phoneSelected)
                }
                else -> {
                }
            }
        })
    }

    /** The region of a number in international form (+...), else of this device's country. */
    private fun regionOf(number: String): String? {
        val util = PhoneNumberUtil.getInstance()
        // The device's country is the default region, so an entry without a leading + is read as a
        // national number of that country, while + followed by 49 and a German number gives "DE".
        // Unparseable or invalid numbers give null, which the caller shows as an invalid-number
        // error.
        return try {
            val parsed = util.parse(number, Locale.getDefault().country)
            if (util.isValidNumber(parsed)) util.getRegionCodeForNumber(parsed) else null
        } catch (e: NumberParseException) {
            null
        }
    }

    private fun showError(message: Int) {
        errorText.setText(message)
        errorText.visibility = View.VISIBLE
    }
}
