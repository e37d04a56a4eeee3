/*
 * Verifies a four-digit code sent to the user and, on success, hands zkNumber and isoCode to the
 * registered ContinueClickListener. A code can arrive three ways: typed into the field, pushed
 * through the shared view model's token LiveData, or read from an SMS the user allows through the
 * SMS user consent prompt. Each of these paths ends in validateCode, whose validationInProgress
 * guard lets only one createPhoneAccount request run at a time. A Handler-driven countdown ticks
 * once a second from 30, and only after it drops below zero does the call button request a new
 * code and restart the countdown. The SMS receiver is registered in onResume and unregistered in
 * onPause, and the consent prompt's answer comes back through onActivityResult.
 */
package com.l4b.app.registration

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.RequestAuthenticationResult
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.AccountViewModel
import unnamed.AppPreferences
import unnamed.DateFormatter
import unnamed.DialogCallback
import unnamed.Logger2
import unnamed.RegistrationVerifyBinding
import unnamed.Resource
import unnamed.ThemeColorPalette
import java.util.regex.Pattern

class RegistrationVerifyFragment : Fragment() {

    private lateinit var binding: RegistrationVerifyBinding
    /**
     * Created in onCreateView; the non-null assertions in onDestroy, onDestroyView and the
     * countdown assume onCreateView has already run.
     */
    private var handler: Handler? = null
    private var continueClickListener: ContinueClickListener? = null
    /**
     * Set when a request starts and cleared only on an ERROR result, so after SUCCESS it stays
     * true and later text changes never send a second request.
     */
    private var validationInProgress: Boolean = false
    private var zkNumber: String? = null
    private var isoCode: String? = null
    private var emailSelected: Boolean = false
    /**
     * Seconds left before a resend is allowed; the runnable decrements before displaying, so the
     * first value shown is 29, and any value below zero enables the call button.
     */
    private var countDownTimerValue = 30
    /**
     * Shared with the host activity through Koin, so token data and loading state come from the
     * activity-scoped AccountViewModel.
     */
    private val viewModel: AccountViewModel by sharedViewModel()
    private val customDialog: DialogCallback by inject()
    private val colorPalette: ThemeColorPalette by inject()

    interface ContinueClickListener {
        fun onVerified(zkNumber: String?, isoCode: String?)
    }

    /**
     * Must be set before a successful verification, because the result is delivered with a safe
     * call and is silently dropped if no listener is set.
     */
    fun setContinueListener(continueClickListener: ContinueClickListener) {
        this.continueClickListener = continueClickListener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        /**
         * Automatic validation of code
         */
        viewModel.getTokenData().observe(viewLifecycleOwner, Observer {
            // setText fires codeTextWatcher, which already calls validateCode with the same text;
            // the direct call below then returns early on the validationInProgress guard.
            binding.edtRegistrationCode?.setText(it)
            validateCode(it)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 88 is the request code of the SMS user consent prompt
        if (requestCode == 88) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // If the message holds no run of four digits, the empty string returned is
                // rejected by validateCode's length check, so nothing is sent.
                validateCode(extractFourDigitCode(message))
            } else {
                // The user declined the consent prompt or it returned no data, so the code has to
                // be typed by hand.
                DateFormatter.hideKeyboard(requireActivity(), binding.edtRegistrationCode)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.registration_verify, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.colorPalette = colorPalette
        // The no-argument Handler binds to the looper of the calling thread, which here is the
        // main thread running onCreateView.
        handler = Handler()

        arguments?.run {
            zkNumber = getString("extra_zk_number")
            if (containsKey("extra_email_selected")) {
                emailSelected = getBoolean("extra_email_selected")
            }
            getString("extra_business_uuid")
            isoCode = getString("extra_iso_code")
        }

        // Reset whenever the view is recreated, so a fresh view restarts the full 30-second wait.
        countDownTimerValue = 30
        return binding.root
    }

    override fun onDestroy() {
        // Removing pending ticks stops the runnable from touching the binding or calling
        // requireActivity after the view or fragment is gone.
        handler!!.removeCallbacks(this.countDownRunnable)
        super.onDestroy()
    }

    override fun onDestroyView() {
        handler!!.removeCallbacks(this.countDownRunnable)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume; the receiver is only live while the fragment is
        // resumed.
        requireActivity().unregisterReceiver(smsVerificationReceiver)
    }

    override fun onResume() {
        super.onResume()
        // A null sender means the consent flow accepts the next matching SMS from any number.
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only broadcasts from senders holding SmsRetriever.SEND_PERMISSION reach the receiver.
        requireActivity().registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtRegistrationCode!!.addTextChangedListener(codeTextWatcher)

        binding.btnRegistrationCall!!.setOnClickListener {
            // Clicks do nothing while the countdown is still running; the button is greyed again
            // here and turns active once the next countdown ends.
            if (countDownTimerValue < 0) {
                resendCode(zkNumber)
                binding.btnRegistrationCall!!.let {
                    it.background = ContextCompat.getDrawable(requireActivity(), R.drawable.button_rounded_grey_color)
                }
                viewModel.setLoading(false)
            }
        }

        binding.edtRegistrationCode!!.requestFocus()
        updateDescriptionText()
        DateFormatter.hideKeyboard(requireActivity())
        // Posting runs the first tick at once, so the label shows 29 right away instead of after a
        // one-second delay.
        handler!!.post(this.countDownRunnable)
    }

    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                hideSoftKeyboard()
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as com.google.android.gms.common.api.Status

                // Only a successful retrieval carries a consent intent; any other status is
                // ignored and the user can still type the code.
                if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
                    // Get consent intent
                    val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    try {
                        // Request code 88 is how onActivityResult recognises the consent result.
                        startActivityForResult(consentIntent, 88)
                    } catch (e: ActivityNotFoundException) {
                        // No activity can show the consent prompt; the code can still be typed in
                    }

                }
            }
        }
    }

    /**
     * Attempt account verification
     * @param code
     */
    private fun validateCode(code: String?) {
        // Inputs are ignored unless the code is exactly four characters: "123" and "12345" both
        // return here, as does any call made while a request is in flight or while the activity is
        // finishing.
        if (validationInProgress || requireActivity().isFinishing || code == null || code.length != 4) {
            return
        }
        validationInProgress = true
        showCustomDialog()
        Logger2.info("Attempt validation")
        // The observer is tied to this fragment's lifecycle, not to this fragment's view.
        viewModel.createPhoneAccount(code).observe(this, Observer {
            // Assumes createPhoneAccount never emits a null Resource.
            when (it!!.status) {
                Status.SUCCESS -> {
                    Logger2.info("Successfully verified")
                    hideSoftKeyboard()
                    dismissCustomDialog()
                    // validationInProgress is left true here, so text the user types after success
                    // cannot start another verification.
                    continueClickListener?.onVerified(zkNumber, isoCode)
                }

                Status.ERROR -> {
                    val errorDialog: Dialog
                    // Clearing the flag lets the user type another code, or press Retry, and start
                    // a new request.
                    validationInProgress = false
                    dismissCustomDialog()
                    // Status 422 is treated as a wrong code: the dialog offers only an OK button,
                    // which closes it, so the user can correct the field.
                    if (it.code != null && it.code == 422) { //invalid otp code
                        Logger2.info("Invalid OTP")
                        dismissCustomDialog()
                        val alertDialog = AlertDialog.Builder(requireActivity(),
                            AppPreferences.instance.alertDialogStyle)
                        alertDialog.setMessage(getString(R.string.invalid_otp))
                        alertDialog.setPositiveButton(R.string.ok, EventListener())
                        errorDialog = alertDialog.create()
                    } else {
                        //general error
                        validationInProgress = false
                        dismissCustomDialog()
                        Logger2.info("Verification failed")
                        val alertDialog = AlertDialog.Builder(requireActivity(),
                            AppPreferences.instance.alertDialogStyle)
                        alertDialog.setTitle(R.string.error)
                        alertDialog.setMessage(it.message)
                        // Retry sends the same code again; it passes the guard because
                        // validationInProgress was cleared above.
                        alertDialog.setPositiveButton(requireActivity().resources.getString(R.string.retry)) { _, _ ->
                            validateCode(code)
                        }
                        alertDialog.setNegativeButton(requireActivity().resources.getString(R.string.cancel)) { dialog, _ ->
                            dialog.dismiss()
                        }

                        errorDialog = alertDialog.create()
                    }
                    errorDialog.show()
                }

                // The progress dialog was already shown in validateCode, so a loading emission is
                // only logged.
                Status.LOADING -> {
                    Logger2.info("Verification loading")
                }

                else -> {
                }
            }
        })
    }

    /**
     * Helper method to extract code
     * @param message
     * @return
     */
    private fun extractFourDigitCode(message: String?): String {
        // Matches the first four consecutive digits anywhere in the message; for "code 123456" the
        // result is "1234", because group(0) is the whole match.
        val pattern = Pattern.compile("(\\d{4})")
        val matcher = pattern.matcher(message)

        if (matcher.find()) {
            return matcher.group(0)
        }
        return ""
    }

    /**
     * Restarts the countdown and requests a new verification code
     * @param emailOrMobileNumber
     */
    private fun resendCode(emailOrMobileNumber: String?) {
        // Running the runnable directly drops the value to 29, shows it and schedules the next
        // tick; the previous countdown had already stopped rescheduling itself once it reached -1.
        countDownTimerValue = 30
        this.countDownRunnable.run()
        viewModel.requestAuthentication(emailOrMobileNumber, isoCode)
            .observe(requireActivity(), Observer<Resource<RequestAuthenticationResult>> {
                when (it?.status) {
                    // Every outcome is only logged; the user gets no message if the resend fails.
                    Status.SUCCESS -> { //Posting is OK
                        Logger2.info("Successfully post a registration attempt")
                    }

                    Status.ERROR -> {
                        Logger2.info("Registration attempt post failed")
                    }

                    Status.LOADING -> {
                        Logger2.info("Verification loading")
                    }

                    else -> {
                    }
                }
            })
    }


    // OK button of the invalid code dialog; does nothing beyond closing the dialog
    private class EventListener : DialogInterface.OnClickListener {
        /**
         * Closing the dialog is handled by AlertDialog itself, so this listener needs no body.
         */
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
        }
    }

    private val countDownRunnable = object : Runnable {
        override fun run() {
            countDownTimerValue--
            val countDownValue = getString(R.string.registration_verify_body2_param, countDownTimerValue)

            // Trace: a tick that drops the value to 0 still reschedules and shows 0; the next tick
            // makes it -1, stops rescheduling and switches to the resend state below.
            if (countDownTimerValue > -1) {
                handler!!.postDelayed(this, 1000)
            }
            binding.lblRegistrationSms!!.text = countDownValue

            if (countDownTimerValue < 0) {
                // Replaces the numeric text just set with the plain resend prompt and colours the
                // call button to show it is now clickable.
                binding.lblRegistrationSms!!.text = getString(R.string.registration_verify_body2)
                binding.btnRegistrationCall!!.let {
                    it.background = ContextCompat.getDrawable(requireActivity(), R.drawable.button_rounded_secondary_color)
                }

                DateFormatter.hideKeyboard(requireActivity())
            }
        }
    }

    private fun hideSoftKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (requireActivity().currentFocus != null && requireActivity().currentFocus!!.windowToken != null) {
            // Hides the keyboard using the focused view's window token, if a focused view with a
            // token exists.
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
        }
        // Keeps the soft keyboard hidden from now on, even when focus moves to another field.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private val codeTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        // Reads the whole field on every change, so validation starts on the keystroke that makes
        // the text exactly four characters.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding.edtRegistrationCode!!.text.toString().let {
                validateCode(it)
            }
        }
    }

    private fun updateDescriptionText() {
        viewModel.emailSelectedLiveData.value?.apply {
            binding.tvDescription!!.text = if (this) {
                getString(R.string.registration_request_verify_header2_email)
            } else {
                getString(R.string.registration_request_verify_header2_mobile)
            }
        }
        // This choice is made from the extra_email_selected argument; when that argument is
        // absent, emailSelected stays false and the mobile wording is shown.
        binding.tvDescription!!.text = if (emailSelected) {
            getString(R.string.registration_request_verify_header2_email)
        } else {
            getString(R.string.registration_request_verify_header2_mobile)
        }
    }

    private fun showCustomDialog() {
        // The cast requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException.
        customDialog.onResult(requireActivity() as AppCompatActivity, null)
    }

    private fun dismissCustomDialog() {
        customDialog.onCancel()
    }
}
