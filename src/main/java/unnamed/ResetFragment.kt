/*
 * Runs a sign-up code verification screen: a four-character code, typed or delivered through the
 * view model's token data, is passed to createAccount, and success hands the stored number and ISO
 * code to the continue listener. A countdown driven by a Handler keeps the call button inactive
 * for 30 seconds, after which a click requests a new code and restarts the count. Setup depends on
 * the fragment callback order: onCreateView creates the handler and reads arguments, onViewCreated
 * binds the views and starts the countdown, and onActivityCreated begins observing token data.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.RequestRegistrationResult
import com.l4b.app.repository.models.network.AccountHolder
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class ResetFragment : Fragment() {

    /**
     * getSharedViewModel scopes the instance to the host activity, so other fragments of that
     * activity get the same AccountViewModel.
     */
    private val viewModel: AccountViewModel by lazy {
        getSharedViewModel<AccountViewModel>()
    }

    val customDialog by inject<DialogCallback>()

    private var zkNumber: String? = null
    private var isoCode:String? = null

    /**
     * Seconds left before the call button works; the click handler acts only once this drops below
     * zero.
     */
    private var countDownSeconds = 30
    /**
     * Stops a second createAccount while one is pending; only an error result clears it, so after
     * success any further input is ignored.
     */
    private var validationInProgress = false

    private var handler: Handler? = null

    private var smsLabel: TextView? = null
    private var callButton: RelativeLayout? = null

    private var continueListener: ContinueClickListener? = null

    private var codeInput: EditText? = null

    interface ContinueClickListener {
        fun onContinue(zkNumber:String?,isoCode:String?)
    }

    fun setContinueListener(continueClickListener: ContinueClickListener) {
        this.continueListener = continueClickListener
    }

    fun validateCode(s: String?) {
        if (!validationInProgress) {
            // Proceeds only if the activity isn't finishing and the code has exactly 4 characters;
            // a null code has no length and is skipped.
            if (requireActivity().isFinishing.not() && s?.length == 4) {
                validationInProgress = true
                showCustomDialog()
                Logger2.log("Attempt validation")
                // Observes with this fragment as lifecycle owner, so results can arrive after this
                // fragment's view is gone, but not after the fragment is destroyed.
                viewModel.createAccount(s).observe(this, object : Observer<Resource<AccountHolder>> {
                    override fun onChanged(tn: Resource<AccountHolder>?) {

                        // Assumes a non-null resource; LOADING only logs and leaves the progress
                        // dialog showing.
                        when (tn!!.status) {
                            Status.SUCCESS -> {
                                Logger2.log("Successfully verified")
                                hideCustomDialog()
                                hideKeyboard()
                                continueListener?.onContinue(zkNumber, isoCode)
                            }
                            Status.ERROR -> {
                                validationInProgress = false
                                hideCustomDialog()
                                Logger2.log("Verification failed")
                                AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle).apply {
                                    setTitle(R.string.error)
                                    setMessage(tn.message)
                                    // Retry runs validation again with the same code, which gets
                                    // past the guard because the flag was cleared above.
                                    setPositiveButton(requireActivity().resources.getString(R.string.retry)) { _, _ ->
                                        validateCode(s)
                                    }
                                    setNegativeButton(
                                        requireActivity().resources.getString(R.string.cancel),
                                        CancelClickListener
                                    )
                                }.create().show()
                            }
                            Status.LOADING -> {
                                Logger2.log("Verification loading")
                            }
                            else -> {
                            }
                        }
                    }
                })
            }
        }
    }

    fun requestCode(zkNumber: String?) {
        // Resets to 30 and runs one tick at once, which shows 29 and schedules the next tick.
        countDownSeconds = 30
        countDownRunnable.run()
        // The request observer is bound to the activity, so it keeps logging after this fragment
        // is gone.
        viewModel.requestRegistration(zkNumber,isoCode).observe(requireActivity(), RegistrationAttemptObserver)
    }
    private fun hideCustomDialog(){
        customDialog.onCancel()
    }
    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard only when a focused view with a window token exists; the soft-input
        // mode is set in every case.
        if (requireActivity().currentFocus != null && requireActivity().currentFocus!!.windowToken != null) {
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
        }
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }
    private fun showCustomDialog(){
        customDialog.onResult(requireActivity() as AppCompatActivity, null)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Writing the token into the input also fires codeWatcher, which may start validation
        // first; the direct call after it then hits the in-progress flag and returns.
        viewModel.getTokenData().observe(viewLifecycleOwner, object: Observer<String> {
            override fun onChanged(s: String?) {
                if(codeInput!=null) codeInput!!.setText(s)
                validateCode(s)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.registration_verify, container, false)


        handler = Handler()
        // The !! means the fragment must be created with an arguments bundle.
        zkNumber = arguments!!.getString("extra_zk_number")
        val businessUuid = arguments!!.getString("extra_business_uuid")
        isoCode = arguments!!.getString("extra_iso_code")



        return view
    }
    // Ticks the resend countdown once per second and re-enables the call button when it runs out
    private val countDownRunnable = object :Runnable{
        // Example: a tick from 1 shows 0 and reposts because 0 > -1; the next tick reaches -1,
        // stops reposting, restores the plain label and swaps the call button's background.
        override fun run() {
            countDownSeconds--
            val txt = getString(R.string.registration_verify_body2_param, countDownSeconds)
            if (countDownSeconds > -1) {
                handler!!.postDelayed(this, 1000)
            }
            smsLabel!!.text = txt
            if(countDownSeconds < 0){
                smsLabel!!.text = getString(R.string.registration_verify_body2)
                callButton!!.background = ContextCompat.getDrawable(requireActivity(), R.drawable.button_rounded_secondary_color)
                DateFormatter.hideKeyboard(requireActivity())
            }


        }
    }

    override fun onDestroy() {
        // Drops any tick still queued so the runnable no longer touches the views.
        handler!!.removeCallbacks(countDownRunnable)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Stops the countdown along with the view, since each tick writes to smsLabel and
        // callButton.
        handler?.removeCallbacks(countDownRunnable)
        super.onDestroyView()


    }
    private object CancelClickListener : DialogInterface.OnClickListener{
        override fun onClick(di: DialogInterface?, which: Int) {
            di!!.dismiss()
        }
    }
    /**
     * Logs each state of the code request and nothing more; no view changes in response.
     */
    private object RegistrationAttemptObserver : Observer<Resource<RequestRegistrationResult>>{
        override fun onChanged(t: Resource<RequestRegistrationResult>?) {
            when(t?.status){
                Status.SUCCESS -> {
                    Logger2.log("Successfully post a registration attempt")
                }
                Status.ERROR -> {
                    Logger2.log("Registration attempt post failed")
                }
                Status.LOADING -> {
                    Logger2.log("Verification loading")
                }
                else -> {
                }
            }
        }

    }
    private val codeWatcher = object : TextWatcher{
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Each edit validates the whole current text, so the request starts as soon as the
            // fourth character is entered.
            validateCode(codeInput!!.text.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        codeInput = view.findViewById<EditText>(R.id.edt_registration_code)
        codeInput!!.addTextChangedListener(codeWatcher)

        smsLabel = view.findViewById(R.id.lbl_registration_sms)

        callButton = view.findViewById(R.id.btn_registration_call)
        callButton!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Clicks during the countdown do nothing; after it, the button turns grey again
                // while the new countdown runs.
                if(countDownSeconds < 0){
                    requestCode(zkNumber)
                    callButton!!.background = ContextCompat.getDrawable(requireActivity(), R.drawable.button_rounded_grey_color)
                }
            }

        })
        DateFormatter.showKeyboard(requireActivity(),codeInput)
        // Queues the first tick on the handler; every tick then reposts itself once per second
        // until the count passes zero.
        handler!!.post(countDownRunnable)

    }


    companion object {


    }
}
