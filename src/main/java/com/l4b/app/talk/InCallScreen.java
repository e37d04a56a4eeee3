/*
 * Runs the in-call screen as an activity. It either answers an incoming call or places an outgoing
 * one through CallManager, then drives the visible controls from CallState values. The intent
 * factories pick this screen or the permission screen. onCreate binds views, takes a wake lock and
 * hands the intent to handleIntent, which starts the call and chooses the first state. Button
 * handlers and updateCallState share four signed toggle fields, a Handler-driven static duration
 * timer and a proximity listener. Teardown goes through endCall, safetyFinish and onDestroy, and
 * reportCallEnd reports the call to CallManager only once.
 */
package com.l4b.app.talk;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.l4b.app.analytics.AnalyticsHelper;
import com.latch.app.R;

import unnamed.CallManager;
import unnamed.CallSessionRegistry;
import unnamed.CallState;
import androidx.core.content.ContextCompat;
import unnamed.DateFormatter;
import unnamed.Logger2;
import unnamed.NavigationHelper;
import unnamed.PermissionChecker;

public class InCallScreen extends InCallScreenKt implements SensorEventListener {
    /**
     * -1 is the sentinel for "never connected"; reportCallEnd then reports a duration of -1
     * instead of measuring from callStartMillis.
     */
    public long callConnectTime = -1;
    /**
     * Id returned by CallManager.startCall; -1 means there is no call left to report.
     */
    public int activeCallId = -1;
    public ProgressDialog connectingDialog;
    public Handler handler;
    public PowerManager.WakeLock wakeLock;
    public View answerLayout;
    public View endCallLayout;
    public View declineLayout;
    public ImageView holdIcon;
    public ImageView muteIcon;
    public ImageView speakerIcon;
    public LinearLayout settingsLayout;
    public SensorManager sensorManager;
    public Sensor proximitySensor;
    public Boolean proximityActive = false;

    {
        // The receiver is created but never registered.
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (connectingDialog != null) {
                    connectingDialog.dismiss();
                }
            }
        };
    }

    /**
     * Toggle states use sign for on/off and magnitude for clickable: -2 is off and clickable, 2 is
     * on and clickable, and -1 or 1 mean the control is disabled. Click handlers only react to -2
     * or 2.
     */
    public int muteState = -2;
    public int holdState = -2;
    public int speakerState = -2;
    public int keypadState = -2;
    /**
     * Static, so the timer counters and flag are shared by every instance; onCreate resets all
     * three before the views are bound.
     */
    public static int timerCount = 0;
    public static int elapsedSeconds = 0;
    public TextView callDurationView;
    public InCallScreen.CallViewController callViewController;
    /**
     * Ticks once a second, but only while timerCount is exactly 1. Each tick reschedules itself,
     * adds a second and shows elapsedSeconds*1000 ms as HH:mm:ss; for example, 65 ticks pass 65000
     * with that pattern. A count above 1 is brought down by one instead, and that run does not
     * reschedule, so the extra chain stops.
     */
    public final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            if (getTimerCount() == 1) {
                getHandler(InCallScreen.this).postDelayed(getTimerRunnable(InCallScreen.this), 1000);
                incrementElapsed();
                InCallScreen.getCallDurationView(InCallScreen.this).setText(DateFormatter.format(getElapsedSeconds() * 1000, "HH:mm:ss"));
            } else if (getTimerCount() > 1) {
                decrementTimerCount();
            }
        }
    };
    public static boolean timerStarted = false;
    public long callStartMillis = 0L;
    public final Runnable endCallRunnable = InCallScreen.this::endCall;

    /**
     * Builds the intent for an incoming call. If all calling permissions are granted, it targets
     * this screen with the flag and number extras; otherwise it delegates to the permission screen
     * with the same number.
     */
    public static Intent createIncomingCallIntent(Context context, String phoneNumber) {
        Logger2.info("generateIncomingCallIntent", new Object[0]);
        Logger2.info("phoneNumber: " + phoneNumber, new Object[0]);
        Logger2.info("%s: true", "isCallIncoming");
        Intent intent;
        if (checkCallPermissions(context)) {
            intent = new Intent(context, InCallScreen.class);
            intent.putExtra("isCallIncoming", true);
            intent.putExtra("phoneNumber", phoneNumber);
        } else {
            intent = AskForCallingPermissionsActivity.createIncomingCallIntent(context, phoneNumber);
        }

        return intent;
    }

    /**
     * Builds the intent for an outgoing call in the same way, carrying all five values either as
     * extras here or on to the permission screen.
     */
    public static Intent createOutgoingCallIntent(Context context, String phoneNumber, boolean isPSTNCall, boolean isCallRouting, String fromWhere) {
        Logger2.info("generateOutgoingCallIntent", new Object[0]);
        Logger2.info("phoneNumber: " + phoneNumber, new Object[0]);
        Logger2.info("isPSTNCall: " + isPSTNCall, new Object[0]);
        Logger2.info("isCallRouting: " + isCallRouting, new Object[0]);
        Logger2.info("fromWhere: " + fromWhere, new Object[0]);
        Intent intent;
        if (checkCallPermissions(context)) {
            intent = new Intent(context, InCallScreen.class);
            intent.putExtra("isCallIncoming", false);
            intent.putExtra("phoneNumber", phoneNumber);
            intent.putExtra("isPSTNCall", isPSTNCall);
            intent.putExtra("isCallRouting", isCallRouting);
            intent.putExtra("fromWhere", fromWhere);
        } else {
            intent = AskForCallingPermissionsActivity.createOutgoingCallIntent(context, phoneNumber, isPSTNCall, isCallRouting, fromWhere);
        }

        return intent;
    }

    public static TextView setCallDurationView(InCallScreen screen, TextView view) {
        screen.callDurationView = view;
        return view;
    }

    /**
     * Checks all three permissions the call needs in one call; the Boolean result is unboxed by
     * both intent factories.
     */
    public static Boolean checkCallPermissions(Context context) {
        return PermissionChecker.Companion.checkPermissions(context, "android.permission.RECORD_AUDIO", "android.permission.WAKE_LOCK", "android.permission.READ_PHONE_STATE");
    }

    public static Runnable getTimerRunnable(InCallScreen screen) {
        return screen.timerTask;
    }

    public static Handler getHandler(InCallScreen screen) {
        return screen.handler;
    }

    public static TextView getCallDurationView(InCallScreen screen) {
        return screen.callDurationView;
    }

    public static ProgressDialog getConnectingDialog(InCallScreen screen) {
        return screen.connectingDialog;
    }

    public static int getTimerCount() {
        return timerCount;
    }

    /**
     * Post-decrement, so it returns the count before the change; incrementElapsed below likewise
     * returns the old value.
     */
    public static int decrementTimerCount() {
        return timerCount--;
    }

    public static int getElapsedSeconds() {
        return elapsedSeconds;
    }

    public static int incrementElapsed() {
        return elapsedSeconds++;
    }

    /**
     * Keeps the on/off sign of a toggle state and sets its magnitude to 2 when enabled and 1 when
     * disabled. For example, (-2,false) gives -1, (-1,true) gives -2, and (0,true) gives 2,
     * because 0 counts as non-negative.
     */
    public final int resolveState(int state, boolean enabled) {
        return (state < 0 ? -1 : 1) * (enabled ? 2 : 1);
    }

    /**
     * Maps each CallState to control visibility, icons, avatar border colour and status text, and
     * may disable or re-enable toggles through resolveState. Unknown states and CALL_BUSY leave
     * only the decline control visible.
     */
    public final void updateCallState(CallState callState) {
        String note;
        switch (callState) {

            case INCOMING_CALL:
                settingsLayout.setVisibility(View.INVISIBLE);
                callDurationView.setVisibility(View.INVISIBLE);
                answerLayout.setVisibility(View.VISIBLE);
                declineLayout.setVisibility(View.VISIBLE);
                endCallLayout.setVisibility(View.GONE);
                note = "Incoming call...";
                callViewController.setCallStatus(note);
                break;
            case OUTGOING_CALL:
                settingsLayout.setVisibility(View.VISIBLE);
                callDurationView.setVisibility(View.INVISIBLE);
                answerLayout.setVisibility(View.GONE);
                declineLayout.setVisibility(View.GONE);
                endCallLayout.setVisibility(View.VISIBLE);
                callViewController.setCallStatus("Connecting...");
                // From the initial -2 values, mute and hold become -1, so they ignore clicks,
                // while speaker stays at -2 and still responds until showInCallUi enables the
                // rest.
                muteState = resolveState(muteState, false);
                speakerState = resolveState(speakerState, true);
                holdState = resolveState(holdState, false);
                break;

            // Same as IN_CALL, except that the settings row is removed from the layout instead of
            // shown.
            case IN_CALL_KEYPAD:
                showInCallUi();
                settingsLayout.setVisibility(View.GONE);
                break;

            case IN_CALL:
                showInCallUi();
                settingsLayout.setVisibility(View.VISIBLE);
                break;
            // The other side placed the hold: only the status, border and hold toggle change, and
            // the hold icon is left as it is.
            case CALL_ON_HOLD:
                callViewController.setCallStatus("You have been placed on hold");
                getIvAvatar().setBorderColor(Color.RED);
                holdState = resolveState(holdState, false);

                break;
            // This side placed the hold, so the hold icon shows as enabled; holdState has already
            // been set to 2 by the click handler.
            case CALL_HOLD:
                callViewController.setCallStatus("You have placed the caller on hold");
                getIvAvatar().setBorderColor(Color.RED);
                holdIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hold_enabled));

                break;
            case CALL_UN_HOLD:
                holdIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hold_disabled));
                Boolean isOnHold = false;
                callViewController.setCallStatus("");
                holdState = resolveState(holdState, true);
                getIvAvatar().setBorderColor(ContextCompat.getColor(this, R.color.green));
                break;
            case CALL_MUTE:
                muteIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mute_enabled));
                break;
            case CALL_UNMUTE:
                muteIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mute_disabled));
                break;
            case CALL_SPEAKER_ON:
                speakerIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.speaker_enabled));
                break;
            case CALL_SPEAKER_OFF:
                speakerIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.speaker_disabled));
                break;
            case PSTN:
                callViewController.setCallStatus("Dialling...");
                break;
            // Deliberately changes nothing on screen.
            case NOT_PSTN:
                break;
            case CALL_BUSY:
                settingsLayout.setVisibility(View.INVISIBLE);
                callDurationView.setVisibility(View.INVISIBLE);
                answerLayout.setVisibility(View.GONE);
                declineLayout.setVisibility(View.VISIBLE);
                endCallLayout.setVisibility(View.GONE);
                note = "Busy";
                callViewController.setCallStatus(note);
                break;

            default:
                settingsLayout.setVisibility(View.INVISIBLE);
                callDurationView.setVisibility(View.INVISIBLE);
                answerLayout.setVisibility(View.GONE);
                declineLayout.setVisibility(View.VISIBLE);
                endCallLayout.setVisibility(View.GONE);
                note = "An error occurred, please try again shortly.";
                callViewController.setCallStatus(note);

                break;

        }
    }

    /**
     * A null intent is ignored. Otherwise the extras are read back, with a missing or empty
     * fromWhere defaulting to "Dialpad", and the number is posted to the view model. The call is
     * then started, and its id is kept for reportCallEnd.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
        } else {
            boolean isCallIncoming = intent.getBooleanExtra("isCallIncoming", false);
            String phoneNumber = intent.getStringExtra("phoneNumber");
            boolean isPSTNCall = intent.getBooleanExtra("isPSTNCall", false);
            boolean isCallRouting = intent.getBooleanExtra("isCallRouting", false);
            String fromWhere = intent.getStringExtra("fromWhere");
            if (fromWhere == null || fromWhere.isEmpty()) {
                fromWhere = "Dialpad";
            }

            getViewModel().getPhoneNumber().postValue(phoneNumber);
            Logger2.info("In Func: handleIntent()", new Object[0]);
            Logger2.info("isCallIncoming: " + isCallIncoming, new Object[0]);
            Logger2.info("isPSTNCall: " + isPSTNCall, new Object[0]);

            Logger2.info("Auto call routing: %s", isCallRouting);

            this.activeCallId = CallManager.getInstance().startCall(phoneNumber, isCallIncoming, isPSTNCall);
            // Incoming calls let the volume keys control the ring stream. Outgoing calls log
            // analytics and control the voice-call stream instead.
            if (isCallIncoming) {
                this.updateCallState(CallState.INCOMING_CALL);
                this.setVolumeControlStream(AudioManager.STREAM_RING);
                Boolean isRinging = true;

            } else {
                getCallingAnalytics().logVoiceCallStarted();
                this.updateCallState(CallState.OUTGOING_CALL);
                this.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
                AnalyticsHelper.trackEvent(this, isPSTNCall ? AnalyticsHelper.AnalyticsEvent.TTAnalyticsEventPSTNCall : AnalyticsHelper.AnalyticsEvent.TTAnalyticsEventVOIPCall, fromWhere);
            }
        }
    }

    /**
     * The timerStarted guard posts the timer and raises timerCount to 1 only once per activity
     * creation, so repeated in-call states do not start a second ticking chain. The method then
     * enables all four toggles while keeping their on/off sign.
     */
    public final void showInCallUi() {
        if (!timerStarted) {
            timerStarted = true;
            handler.postDelayed(timerTask, 1000);
            timerCount++;
        }
        muteState = resolveState(muteState, true);
        keypadState = resolveState(keypadState, true);
        speakerState = resolveState(speakerState, true);
        holdState = resolveState(holdState, true);
        this.callDurationView.setVisibility(View.VISIBLE);
        callViewController.setCallStatus("");
        answerLayout.setVisibility(View.GONE);
        declineLayout.setVisibility(View.GONE);
        endCallLayout.setVisibility(View.VISIBLE);
    }

    /**
     * CallViewController must be created first, because its initialize call also fills
     * callDurationView, which updateCallState and showInCallUi use.
     */
    public final void bindViews() {
        settingsLayout = findViewById(R.id.lyt_settings);
        callViewController = new InCallScreen.CallViewController();
        callViewController.initialize();
        endCallLayout = findViewById(R.id.lyt_end);
        // Removes any pending endCallRunnable before ending, so a queued auto-dismiss cannot run
        // after the user has already ended the call.
        endCallLayout.setOnClickListener((view) -> {
            cancelAutoDismiss();
            this.endCall();
        });
        answerLayout = findViewById(R.id.lyt_answer);
        // Answering only shows the connecting dialog here; the screen state changes later through
        // updateCallState.
        answerLayout.setOnClickListener((view) -> {
            Boolean isRinging = false;
            this.showConnectingDialog();
        });
        declineLayout = findViewById(R.id.lyt_decline);

        // safetyFinish runs again after endCall, but its isFinishing check prevents a second
        // finish.
        declineLayout.setOnClickListener((view) -> {
            Boolean isRinging = false;
            this.endCall();
            this.safetyFinish();
        });
        muteIcon = findViewById(R.id.iv_mute);
        holdIcon = findViewById(R.id.iv_hold);
        speakerIcon = findViewById(R.id.iv_speaker);
        // Flips only between -2 and 2, so a disabled state (plus or minus 1) makes the click a
        // no-op. The selected state of the view mirrors the toggle.
        findViewById(R.id.lyt_mute).setOnClickListener((view) -> {
            if (muteState == -2) {
                view.setSelected(true);
                muteState = 2;
                this.updateCallState(CallState.CALL_MUTE);
            } else if (muteState == 2) {
                muteState = -2;
                view.setSelected(false);
                this.updateCallState(CallState.CALL_UNMUTE);
            }
        });
        findViewById(R.id.lyt_speaker).setOnClickListener((view) -> {
            if (speakerState == -2) {
                speakerState = 2;
                view.setSelected(true);
                this.updateCallState(CallState.CALL_SPEAKER_ON);
            } else if (speakerState == 2) {
                speakerState = -2;
                view.setSelected(false);
                this.updateCallState(CallState.CALL_SPEAKER_OFF);
            }
        });
        holdIcon = findViewById(R.id.iv_hold);
        holdIcon.setOnClickListener((view) -> {
            if (holdState == -2) {
                view.setSelected(true);
                holdState = 2;
                this.updateCallState(CallState.CALL_HOLD);
            } else if (holdState == 2) {
                view.setSelected(false);
                holdState = -2;
                this.updateCallState(CallState.CALL_UN_HOLD);
            }
        });
        // Forwards to the hold icon's handler so that both views share one holdState.
        findViewById(R.id.lyt_hold).setOnClickListener((view) -> {
            holdIcon.callOnClick();
        });
    }

    /**
     * Reports the call before finishing. onDestroy calls reportCallEnd again later, but by then
     * the id has been reset, so nothing is reported twice.
     */
    public final void endCall() {
        reportCallEnd();
        safetyFinish();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen as the active session only if no session is set, leaving an
        // existing one in place.
        if (CallSessionRegistry.getInstance().getActiveSession() == null) {
            CallSessionRegistry.getInstance().setActiveSession(this);
        }
        NavigationHelper.initialize(this);

        getWindow().addFlags(524288);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_in_call_screen);

        // The handler must exist before bindViews and showInCallUi can post the timer.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        handler = new Handler();
        timerStarted = false;
        elapsedSeconds = 0;
        timerCount = 0;
        bindViews();
        keypadState = 0;
        // Turning off reference counting means the single release in onDestroy frees the lock
        // however many times it was acquired.
        wakeLock = ((PowerManager) getApplication().getSystemService("power")).newWakeLock(805306378, "com.l4b.app::IncomingCall");
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire();
        initViews();

        // Runs last, after views, handler and wake lock are ready, because it immediately calls
        // updateCallState.
        this.handleIntent(this.getIntent());
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.flags |= WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES;
        this.getWindow().setAttributes(attributes);
    }

    @SuppressLint({"Wakelock"})
    @Override
    public void onDestroy() {
        reportCallEnd();
        handler.removeCallbacks(timerTask);
        this.sensorManager.unregisterListener(this);
        if (connectingDialog != null && connectingDialog.isShowing()) {
            connectingDialog.dismiss();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        CallSessionRegistry.getInstance().clearListeners();
        this.cancelNotification();
        super.onDestroy();
    }


    /**
     * Key code 4 is consumed here and never reaches the default handling; every other key is
     * passed on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == 4 ? true : super.onKeyDown(keyCode, event);
    }

    /**
     * Readings below 1.0 count as near. Both branches only act when proximityActive is true. Near
     * dims the screen to 0.05, disables toggles and end-call (except on releases starting with
     * "4.4") and goes fullscreen; far restores full brightness and controls.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float value = sensorEvent.values[0];
        Logger2.debug("Proximity sensor: %s", value);
        if (value < 1.0F) {
            if (proximityActive) {

                WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
                attributes.flags = attributes.flags | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                attributes.screenBrightness = 0.05F;
                this.getWindow().setAttributes(attributes);
                this.muteState = resolveState(muteState, false);
                this.speakerState = resolveState(speakerState, false);
                this.holdState = resolveState(holdState, false);
                if (!Build.VERSION.RELEASE.startsWith("4.4")) {
                    this.endCallLayout.setEnabled(false);
                }

                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else if (proximityActive) {

            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            attributes.flags = attributes.flags | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            attributes.screenBrightness = 1.0F;
            this.getWindow().setAttributes(attributes);
            this.muteState = resolveState(muteState, true);
            this.speakerState = resolveState(speakerState, true);
            this.holdState = resolveState(holdState, true);
            this.endCallLayout.setEnabled(true);

            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
    }

    /**
     * The registry listener and the sensor are attached on every start. onStop removes only the
     * registry listener; the sensor is released in safetyFinish and onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        CallSessionRegistry.getInstance().addListener(this);
        this.sensorManager.registerListener(this, this.proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onStop() {
        super.onStop();
        CallSessionRegistry.getInstance().removeListener(this);
    }

    public final void cancelAutoDismiss() {
        this.handler.removeCallbacks(this.endCallRunnable);
    }

    public final void cancelNotification() {
        ((NotificationManager) this.getSystemService("notification")).cancel(6);
    }

    /**
     * Stops sensor updates before finishing so that no proximity events reach a closing screen.
     */
    public final void safetyFinish() {
        Logger2.debug("In Func: safetyFinish()");
        this.sensorManager.unregisterListener(this);
        if (!this.isFinishing()) {
            this.finish();
        }

    }

    /**
     * Reports at most once, because the id is reset to -1. For example, with callStartMillis at
     * 1000 and now at 61000, it reports 60000 ms, provided callConnectTime is no longer -1.
     */
    public final void reportCallEnd() {
        if (this.activeCallId != -1) {
            long duration;
            duration = callConnectTime != -1L ? System.currentTimeMillis() - this.callStartMillis : -1L;

            CallManager.getInstance().reportDuration(this.activeCallId, duration);
            this.activeCallId = -1;
        }

    }

    /**
     * Each call creates a new dialog and replaces the reference, so onDestroy only dismisses the
     * latest one.
     */
    public final void showConnectingDialog() {
        connectingDialog = new ProgressDialog(this);
        connectingDialog.setCancelable(true);
        connectingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectingDialog.setTitle(getString(R.string.please_wait));
        connectingDialog.setMessage(getString(R.string.connecting));

        connectingDialog.show();
    }

    public class CallViewController {
        public TextView statusText;

        public void initialize() {
            Logger2.debug("In Class:CallViewController, In Func: initialize()");
            this.statusText = (TextView) InCallScreen.this.findViewById(R.id.tv_call_status);
            InCallScreen.setCallDurationView(InCallScreen.this, (TextView) InCallScreen.this.findViewById(R.id.tv_call_duration));
        }

        /**
         * A null or empty status clears the text and removes the view from the layout; any other
         * text makes it visible.
         */
        public void setCallStatus(String status) {
            if (status != null && !status.equals("")) {
                this.statusText.setVisibility(View.VISIBLE);
                this.statusText.setText(status);
            } else {
                this.statusText.setText("");
                this.statusText.setVisibility(View.GONE);
            }
            Logger2.debug("In Class:CallViewController, setCallStatus()");
        }
    }

}
