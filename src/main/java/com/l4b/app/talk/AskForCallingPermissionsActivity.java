/*
 * Acts as a permission gate in front of InCallScreen. The static factories pack call details into
 * intent extras under the ARG_ keys, and onCreate requests the audio-recording, wake-lock and
 * phone-state permissions through ContextBuilderHolder. When the listener's onComplete runs, the
 * extras are copied into an incoming or outgoing InCallScreen intent, that screen is started and
 * this one finishes. onSuccess receives the denied permissions, logs the denial and finishes
 * without starting a call.
 */
package com.l4b.app.talk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.latch.app.R;

import java.util.List;

import unnamed.ContextBuilderHolder;
import unnamed.ListCallback;
import unnamed.Logger2;

/**
 *  This Activity asks for the permissions needed for a call and if granted redirects to the InCallScreen.
 */
public class AskForCallingPermissionsActivity extends AppCompatActivity {
    /**
     * These keys are shared by both factories and by onComplete. The incoming factory sets only
     * the first two, and only the outgoing branch reads the rest, using false or null defaults
     * when they are absent.
     */
    public static String extraIsIncomingCall = "ARG_IS_INCOMING_CALL";
    public static String extraPhoneNumber = "ARG_PHONE_NUMBER";
    public static String extraIsPstnCall = "ARG_IS_PSTN_CALL";
    public static String extraCallRouting = "ARG_CALL_ROUTING";
    public static String extraFrom = "ARG_FROM";

    /**
     * Stores the call session id under the phone-number key; onComplete passes it to
     * InCallScreen.createIncomingCallIntent.
     */
    public static Intent createIncomingCallIntent(Context ctx, String callSessionId){
        Intent i = new Intent(ctx, AskForCallingPermissionsActivity.class);
        i.putExtra(extraIsIncomingCall, true);
        i.putExtra(extraPhoneNumber, callSessionId);
        return i;
    }

    public static Intent createOutgoingCallIntent(Context ctx, String calleeUri, boolean isPstnCall, boolean callRouting, String displayedDestination) {
        Intent i = new Intent(ctx, AskForCallingPermissionsActivity.class);
        i.putExtra(extraIsIncomingCall, false);
        i.putExtra(extraPhoneNumber, calleeUri);
        i.putExtra(extraIsPstnCall, isPstnCall);
        i.putExtra(extraCallRouting, callRouting);
        i.putExtra(extraFrom, displayedDestination);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_for_calling_permissions);

        ContextBuilderHolder.create(this)
                .setPermissions2(Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK, Manifest.permission.READ_PHONE_STATE)
                .setRationaleMessage(R.string.permission_rationale_phone_call)
                .setRationaleConfirmText(R.string.ok)
                .setPermissionListener2(new ListCallback(){
                    @Override
                    public void onComplete() {
                        Logger2.log("In Call Screen permission granted");
                        Intent i;
                        // Both factories put extras, so getExtras is non-null for intents they
                        // build; an intent without extras throws NullPointerException here.
                        if (getIntent().getExtras().getBoolean(extraIsIncomingCall)) {
                            i = InCallScreen.createIncomingCallIntent(AskForCallingPermissionsActivity.this, getIntent().getStringExtra(AskForCallingPermissionsActivity.extraPhoneNumber));
                        } else {
                            i = InCallScreen.createOutgoingCallIntent(AskForCallingPermissionsActivity.this, getIntent().getStringExtra(AskForCallingPermissionsActivity.extraPhoneNumber), getIntent().getBooleanExtra(AskForCallingPermissionsActivity.extraIsPstnCall, false), getIntent().getBooleanExtra(AskForCallingPermissionsActivity.extraCallRouting, false), getIntent().getStringExtra(AskForCallingPermissionsActivity.extraFrom));
                        }
                        startActivity(i);
                        // Finishing removes this gate from the back stack, so going back from the
                        // call screen does not return to it.
                        finish();
                    }

                    @Override
                    public void onSuccess(List<String> deniedPermissions) {
                        Logger2.log("In Call Screen permission denied");
                        finish();
                    }
                })
                .build();
    }
}
