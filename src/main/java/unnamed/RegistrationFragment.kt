/*
 * Collects a phone number with a chosen country, a first and last name and an email, checks them,
 * and asks the view model to register them. When the view is created, it fills the email and
 * number from the arguments, then loads the supported countries through the shared view model.
 * That result builds a sorted list with a default country first and feeds a RecyclerView dropdown,
 * which the country code row opens and closes. The continue button validates the input, parses the
 * number with libphonenumber against the selected country and shows a confirm dialog, whose
 * positive button submits the registration. Outcomes reach the host only through the listener
 * given to setListener: a verification request on success, or the national number when the account
 * already exists.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Collection
import com.l4b.app.repository.models.Country
import com.l4b.app.repository.models.RequestRegistrationResult
import com.latch.app.R
import com.timqi.sectorprogressview.ColorfulRingProgressView
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import androidx.appcompat.app.AlertDialog
/**
 * Acts as the dropdown's item listener: setupCountryList passes this fragment to CountryAdapter,
 * which reports taps through onItemClick.
 */
class RegistrationFragment : Fragment(), CountryAdapter.OnItemClickListener {
    /**
     * Host callbacks: onNumberChanged receives the national number digits, and
     * onVerificationRequested receives the E.164 string and region code found by the parser.
     */
    interface OnNumberListener {
        fun onNumberChanged(number: String)
        fun onVerificationRequested(e164Number: String?, regionCode: String?)
    }

    /**
     * While countries are missing, only not_started and failed let the continue button hide the
     * progress ring; onViewCreated sets loading before the fetch starts.
     */
    enum class RegistrationState {
        not_started, loading, success, failed
    }

    private var languageCode: String? = null
    private var email: String? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var selectedCountry: Country? = null
    /**
     * Mirrors whether countryRecyclerView is visible; every handler that shows or hides the list
     * updates this flag with it.
     */
    private var dropdownOpen = false
    private var countryCodeLayout: RelativeLayout? = null
    private var countryAdapter: CountryAdapter? = null
    private var countryCodeView: TextView? = null
    private var countryFlagView: ImageView? = null
    /**
     * After updateCountryList, index 0 holds the default country and the rest follow in name
     * order. It stays empty until the first country result arrives, which the continue button
     * checks.
     */
    private var countries = ArrayList<Country>()
    private var countryRecyclerView: RecyclerView? = null
    private var listener: OnNumberListener? = null
    private var state = RegistrationState.not_started
    /**
     * Bound to the same view id as phoneInput; this reference is the one read during validation.
     */
    private var phoneEditText: AppCompatEditText? = null
    /**
     * Receives the click handler and the prefilled number from the arguments.
     */
    private var phoneInput: AppCompatEditText? = null
    private var emailInput: EditText? = null
    private var firstNameInput: EditText? = null
    private var lastNameInput: EditText? = null
    /**
     * Shared with the host activity, so the same AccountViewModel instance outlives this
     * fragment.
     */
    private val viewModel: AccountViewModel by lazy {
        getSharedViewModel<AccountViewModel>()
    }
    /**
     * Shared by every flag load: the grey placeholder shows until the flag loads, and CircleCrop
     * makes the flag round.
     */
    private val requestOptions = RequestOptions().placeholder(R.drawable.grey_placeholder)
        .transform(CircleCrop())
    private var progressView: ColorfulRingProgressView? = null

    /**
     * The validation order decides which single toast appears: empty number, number shorter than 3
     * characters, then first name, last name and email. Only a fully valid form reaches the
     * confirm dialog.
     */
    private val continueClickListener = View.OnClickListener {
        // An open country list is closed on every tap, whatever the outcome.
        if (dropdownOpen) {
            countryRecyclerView?.visibility = View.GONE
            dropdownOpen = false
        }
        // Nothing can be checked without a country list. While loading, the user is told to wait;
        // in state not_started or failed, only the progress ring is hidden.
        if (countries.size < 1 || phoneEditText == null) {
            if (state == RegistrationState.failed || state == RegistrationState.not_started) {
                progressView!!.visibility = View.GONE
            } else if (countries.size < 1) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.registration_request_country_wait),
                    Toast.LENGTH_SHORT
                ).show()
            }
            return@OnClickListener
        }
        val error: Int
        val number = phoneEditText!!.text.toString()
        if (TextUtils.isEmpty(number)) {
            error = R.string.registration_request_phone_empty
        } else if (number.length < 3) {
            error = R.string.registration_request_phone_invalid
        } else {
            val phoneUtil = PhoneNumberUtil.getInstance()
            var e164Number: String? = null
            var regionCode: String? = null
            var isPhoneValid = false
            var phoneNumber = Phonenumber.PhoneNumber()
            // Parse PhoneNumber
            try {
                // The selected country's code serves as the default region, so a number typed
                // without a leading + is read as local to that country.
                phoneNumber = phoneUtil.parse(number, selectedCountry?.code)
                isPhoneValid = phoneUtil.isValidNumber(phoneNumber)
                e164Number = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
                regionCode = phoneUtil.getRegionCodeForNumber(phoneNumber)
            } catch (e: NumberParseException) {
                Logger2.error("NumberParseException, e=%s", e.message)
            }
            // These fields are what submitRegistration sends later. Trimming means input of only
            // spaces counts as empty for hasFirstName and hasLastName.
            email = emailInput?.text.toString().trim()
            firstName = firstNameInput?.text.toString().trim()
            lastName = lastNameInput?.text.toString().trim()
            if (!hasFirstName()) {
                error = R.string.registration_request_first_name_empty
            } else if (!hasLastName()) {
                error = R.string.registration_request_last_name_empty
            } else if (isValidEmailAddress(email.toString())) {
                // The national number comes from the parsed object and reaches the host only if
                // the account already exists.
                showConfirmDialog(isPhoneValid, e164Number, regionCode, phoneNumber.nationalNumber.toString())
                return@OnClickListener
            } else {
                error = R.string.registration_request_email_invalid
            }
        }
        // Reached only by the branches that assign error; a fully valid form returns before this
        // line.
        Toast.makeText(requireActivity(), getString(error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Ignores taps while the list is closed; otherwise it selects the tapped country and closes
     * the list.
     */
    override fun onItemClick(view: View?, position: Int) {
        if (dropdownOpen) {
            showSelectedCountry(countryAdapter?.getItem(position))
            countryRecyclerView?.visibility = View.GONE
            dropdownOpen = false
        }
    }

    fun setListener(onclickListener: OnNumberListener) {
        listener = onclickListener
    }

    private fun showSelectedCountry(country: Country?) {
        selectedCountry = country
        // For phoneCode 27 this shows (+27).
        countryCodeView?.text = String.format("(+%s)", selectedCountry?.phoneCode)
        val pkgName = requireActivity().packageName
        // The flag drawable is looked up by the lowercased country code, so ZA needs a drawable
        // named za; getIdentifier returns 0 when no such drawable exists.
        val drawableRes = resources.getIdentifier(
            selectedCountry?.code?.toLowerCase(),
            "drawable",
            pkgName
        )
        // countryFlagView must already be bound, so this works only after onViewCreated.
        Glide.with(this).load(drawableRes)
            .apply(requestOptions).into(countryFlagView!!)
    }

    private fun notifyNumberChanged(phone: String) {
        if (listener != null) {
            listener!!.onNumberChanged(phone)
        }
    }

    /**
     * Both parse results must be present. A valid number shows its E.164 form in the message and
     * an invalid one shows a generic warning, but either way Continue submits.
     */
    private fun showConfirmDialog(isPhoneValid: Boolean, e164Number: String?, regionCode: String?, nationalNumber: String) {
        if (regionCode == null || e164Number == null) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.registration_request_phone_parse_error),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val message = if (isPhoneValid) {
            getString(R.string.registration_request_popup_details_phone_valid_prefix) + " " +
                    e164Number + " " + getString(R.string.registration_request_popup_details_phone_valid_suffix)
        } else {
            getString(R.string.registration_request_popup_details_phone_invalid)
        }
        val builder = AlertDialog.Builder(
            requireActivity(),
            AppPreferences.alertDialogStyle
        )
        builder.setTitle(requireActivity().resources.getString(R.string.registration_request_popup_title))
        builder.setMessage(message)
        // Dismisses the dialog first, then submitRegistration shows the loading dialog.
        builder.setPositiveButton(R.string.cont) { dialog, which ->
            dialog.dismiss()
            submitRegistration(e164Number, regionCode, nationalNumber)
        }
        builder.setNegativeButton(requireActivity().resources.getString(R.string.cancel), null)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Reads email, names and languageCode from the fields, so it must follow the continue listener
     * that fills them. The loading dialog stays up until SUCCESS or ERROR arrives, because LOADING
     * only logs.
     */
    private fun submitRegistration(e164Number: String?, regionCode: String?, nationalNumber: String) {
        showLoadingDialog()
        val liveData = viewModel.requestRegistrationDetailed(
            e164Number,
            regionCode,
            email,
            firstName,
            lastName,
            languageCode
        )
        // This fragment is the lifecycle owner, so no result reaches it once it is gone. Each
        // call, including each retry, registers another observer.
        liveData!!.observe(this, object : Observer<Resource<RequestRegistrationResult?>?> {
            override fun onChanged(resource: Resource<RequestRegistrationResult?>?) {
                when (resource!!.status) {
                    Status.SUCCESS -> {
                        Logger2.info("Successfully post a registration attempt")
                        hideLoadingDialog()
                        notifyVerificationRequested(e164Number, regionCode)
                    }
                    Status.ERROR -> {
                        // The log treats 409 as an existing user. Continue passes the national
                        // number to the host, the other button only closes so the number can be
                        // edited, and the dialog cannot be dismissed any other way.
                        if (resource.code != null && resource.code == 409) {
                            Logger2.info("Registration attempt post failed, user exists")
                            hideLoadingDialog()
                            val builder = AlertDialog.Builder(
                                requireActivity(),
                                AppPreferences.alertDialogStyle
                            )
                            builder.setMessage(
                                getString(
                                    R.string.registration_account_exists
                                )
                            )
                            builder.setPositiveButton(R.string.str_continue) { dialog, which ->
                                notifyNumberChanged(nationalNumber)
                            }
                            builder.setNegativeButton(
                                R.string.registration_pop_up_change_number
                            ) { dialog, which -> }
                            builder.setCancelable(false)
                            val alertDialog = builder.create()
                            alertDialog.show()
                        } else if (resource.code != null && resource.code == 403) {
                            Logger2.info("Registration attempt post failed, user blocked")
                            hideLoadingDialog()
                            val builder = AlertDialog.Builder(
                                requireActivity(),
                                AppPreferences.alertDialogStyle
                            )
                            builder.setMessage(
                                getString(
                                    R.string.number_blocked
                                )
                            )
                            builder.setPositiveButton(R.string.ok) { dialog, which -> }
                            builder.setCancelable(false)
                            val alertDialog = builder.create()
                            alertDialog.show()
                        } else {
                            Logger2.info("Registration attempt post failed")
                            hideLoadingDialog()
                            val builder = AlertDialog.Builder(
                                requireActivity(),
                                AppPreferences.alertDialogStyle
                            )
                            builder.setMessage(
                                R.string.error_try_again
                            )
                            builder.setPositiveButton(R.string.retry) { dialog, which ->
                                submitRegistration(
                                    e164Number,
                                    regionCode,
                                    nationalNumber
                                )
                            }
                            builder.setCancelable(false)
                            builder.setNegativeButton(R.string.cancel) { dialog, which -> }
                            val alertDialog = builder.create()
                            alertDialog.show()
                        }
                    }
                    Status.LOADING -> Logger2.info(
                        "Registration attempt post loading"
                    )
                    else -> {}
                }
            }
        })
    }

    /**
     * The parameter shadows the field, so this. targets the field being rebuilt. runOnUiThread
     * runs the sort at once when called on the main thread, as it is from the LiveData observers,
     * so the loops below see the sorted list. Every name must be non-null or the comparator
     * throws.
     */
    private fun updateCountryList(countries: MutableList<Country>?) {
        this.countries = ArrayList()
        requireActivity().runOnUiThread {
            countries?.sortWith(Comparator { o1, o2 ->
                if (o1.name!!.compareTo(o2.name!!) > 0) {
                    1
                } else if (o1.name == o2.name) {
                    0
                } else {
                    -1
                }
            })
        }
        // If no entry has code ZA, an empty Country takes index 0. If several entries match, the
        // last one wins because the loop does not stop.
        var defaultCountry = Country()
        if (countries != null) {
            for (country in countries) {
                if (country.code == "ZA") {
                    defaultCountry = country
                }
            }
        }
        // Example: Zambia, South Africa (ZA), Kenya sorts to Kenya, South Africa, Zambia and ends
        // as South Africa, Kenya, Zambia.
        this.countries.add(0, defaultCountry)
        if (countries != null) {
            for (country in countries) {
                // Matching by name skips the default and also any other entry that shares its
                // name.
                if (country.name != defaultCountry.name) {
                    this.countries.add(country)
                }
            }
        }
        // Resets the selection to the default on every call, including after a retried fetch.
        showSelectedCountry(defaultCountry)
        setupCountryList()
    }

    private fun notifyVerificationRequested(e164Number: String?, regionCode: String?) {
        if (listener != null) {
            listener!!.onVerificationRequested(e164Number, regionCode)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.registration_sign_up_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Order matters here: views are bound before the listeners and before loadSupportedCountries,
     * whose observer uses progressView with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        val continueButton = view
            .findViewById<AppCompatButton>(R.id.btn_registration_continue)
        phoneEditText = view.findViewById(R.id.edt_registration_number)
        progressView = view.findViewById(R.id.progressbar_registration_countries)
        view.findViewById<View>(R.id.rly_spinner)
        emailInput = view.findViewById(R.id.et_email)
        firstNameInput = view.findViewById(R.id.et_first_name)
        lastNameInput = view.findViewById(R.id.et_last_name)
        countryRecyclerView = view.findViewById(R.id.country_recycler_view)
        countryCodeView = view.findViewById(R.id.tvCountryCode)
        countryFlagView = view.findViewById(R.id.country_flag)
        countryCodeLayout = view.findViewById(R.id.ryt_country_code)
        phoneInput = view.findViewById(R.id.edt_registration_number)
        phoneInput?.setOnClickListener {
            if (dropdownOpen) {
                countryRecyclerView?.visibility = View.GONE
                dropdownOpen = false
            }
        }
        // Opening the list hides the keyboard first; a second tap closes the list.
        countryCodeLayout?.setOnClickListener {
            if (dropdownOpen) {
                countryRecyclerView?.visibility = View.GONE
                dropdownOpen = false
            } else {
                this@RegistrationFragment.hideKeyboardInput()
                countryRecyclerView?.visibility = View.VISIBLE
                dropdownOpen = true
            }
        }
        // Prefilled values come from the extra_input_email and extra_input_number argument keys; a
        // missing key leaves its field empty.
        val args = this.arguments
        if (args != null) {
            if (args.containsKey("extra_input_email")) {
                val email = args.getString("extra_input_email")
                emailInput?.setText(email)
            }
            if (args.containsKey("extra_input_number")) {
                val number = args.getString("extra_input_number")
                phoneInput?.setText(number)
            }
        }
        // Set before the fetch so that the continue button shows the wait toast instead of only
        // hiding the ring.
        state = RegistrationState.loading
        continueButton.setOnClickListener(continueClickListener)
        this.loadSupportedCountries()
    }

    /**
     * An empty string does not match Patterns.EMAIL_ADDRESS, so a blank email gets the invalid
     * toast.
     */
    private fun isValidEmailAddress(email: String): Boolean {
        val pattern = Patterns.EMAIL_ADDRESS
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }

    private fun hideLoadingDialog() {
        LoadingDialog.dismiss()
    }

    /**
     * Reads the field, not the view, so the result reflects the last continue tap.
     */
    private fun hasFirstName(): Boolean {
        // Check whether first name is not empty
        return !(firstName == null || firstName!!.length < 1)
    }

    /**
     * Hides the keyboard for whichever view has focus, then sets the whole activity window to keep
     * the keyboard hidden.
     */
    private fun hideKeyboardInput() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (requireActivity().currentFocus != null) {
            if (requireActivity().currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
            }
        }
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * A new adapter is made each time the list is rebuilt, with this fragment as its click
     * listener.
     */
    private fun setupCountryList() {
        countryAdapter = CountryAdapter(
            countries,
            this,
            requireActivity(),
            requireActivity() as AppCompatActivity
        )
        countryRecyclerView?.adapter = countryAdapter
        countryRecyclerView?.layoutManager = LinearLayoutManager(context)
    }

    private fun hasLastName(): Boolean {
        // Check whether last name is not empty
        return !(lastName == null || lastName!!.length < 1)
    }

    /**
     * Shows the loading dialog and observes the shared countries LiveData with this fragment as
     * owner.
     */
    private fun loadSupportedCountries() {
        showLoadingDialog()
        val liveData = viewModel.countries
        liveData?.observe(this, object : Observer<Resource<Collection<Country>>?> {
            override fun onChanged(resource: Resource<Collection<Country>>?) {
                when (resource!!.status) {
                    Status.SUCCESS -> {
                        // The loading dialog is hidden only after a non-null collection has been
                        // applied.
                        progressView!!.visibility = View.GONE
                        Logger2.info("Successfully get supported countries")
                        val collection = resource.data
                        if (collection != null) {
                            updateCountryList(collection.data.toMutableList())
                            hideLoadingDialog()
                        }
                    }
                    Status.ERROR -> {
                        progressView!!.visibility = View.GONE
                        Logger2.info("Failed get supported countrie")
                        hideLoadingDialog()
                        val builder = AlertDialog.Builder(
                            requireActivity(),
                            AppPreferences.alertDialogStyle
                        )
                        builder.setMessage(
                            R.string.error_try_again
                        )
                        builder.setPositiveButton(R.string.retry) { dialog, which -> loadSupportedCountries() }
                        builder.setCancelable(true)
                        builder.setNegativeButton(R.string.cancel) { dialog, which -> }
                        val alertDialog = builder.create()
                        alertDialog.show()
                        // On failure, a single South Africa entry with phone code 27 is installed
                        // so the form stays usable, while the dialog offers Retry, which fetches
                        // again.
                        val defaultCountries = ArrayList<Country>()
                        defaultCountries.add(0, Country("South Africa", "ZA", "", "", "27"))
                        updateCountryList(defaultCountries)
                    }
                    Status.LOADING -> {
                        // Only LOADING animates the ring; SUCCESS and ERROR hide it.
                        progressView!!.animateIndeterminate()
                        Logger2.info(
                            "Loading get supported countrie"
                        )
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Pairs with hideLoadingDialog. Both go through LoadingDialog, which the country fetch and the
     * registration submit share.
     */
    private fun showLoadingDialog() {
        LoadingDialog.show(
            requireActivity(),
            requireActivity().resources.getString(R.string.please_wait),
            requireActivity().resources.getString(R.string.loading_underscore)
        )
    }
}
