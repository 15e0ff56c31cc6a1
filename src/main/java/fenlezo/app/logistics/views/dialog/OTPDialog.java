/*
 * A dialog that collects a one-time code and hands it to an OnOTPDialogActionListener. When it is
 * shown it listens for the code in two ways, through the Play services SMS Retriever and through
 * an in-app broadcast, and it starts a 15-second countdown that keeps the resend button disabled.
 * A code that arrives by either path is written into the PinView and submitted at once, while the
 * submit button submits only after a minimum-length check. Resending dismisses this dialog, which
 * runs the onDismiss cleanup, and then shows a fresh dialog with the same listener and message.
 */
package fenlezo.app.logistics.views.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chaos.view.PinView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fenlezo.app.logistics.R;
import fenlezo.app.logistics.utils.Constant;
import fenlezo.app.logistics.utils.Utils;

public class OTPDialog extends Dialog implements View.OnClickListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    private AppCompatActivity mActivity;
    private PinView pinView;
    private Button btResendOTP;
    private AppCompatTextView ctvOTPResendCountDown;
    private CountDownTimer countDownTimer;
    private int attemptCount;
    private OnOTPDialogActionListener onOTPDialogActionListener;
    private String message;
    private AppCompatTextView ctvTitle;
    /**
     * Set only after the SMS Retriever starts successfully, so it can still be null when the
     * dialog is dismissed.
     */
    private OTPSMSBroadcastReceiver otpsmsBroadcastReceiver;

    private FirebaseOTPSMSBroadcastReceiver firebaseOtpsmsBroadcastReceiver;


    /**
     * Passes R.style.AppTheme as the dialog theme; onCreate later makes the window background
     * transparent.
     */
    public OTPDialog(AppCompatActivity mActivity) {
        super(mActivity, R.style.AppTheme);
        this.mActivity = mActivity;
    }

    public OTPDialog setOnOTPDialogActionListener(OnOTPDialogActionListener onOTPDialogActionListener) {
        this.onOTPDialogActionListener = onOTPDialogActionListener;
        return this;
    }

    /**
     * Works before the view exists: the text is stored and applied in onCreate. After that it
     * updates the title directly, and a null message leaves the current title unchanged.
     */
    public OTPDialog setMessage(String message) {
        this.message = message;
        if (ctvTitle != null && message != null) {
            ctvTitle.setText(message);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the dialog do not close it.
        this.setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_otp);
        pinView = findViewById(R.id.pinView);
        pinView.setAnimationEnable(true);
        btResendOTP = findViewById(R.id.btResendOTP);
        btResendOTP.setOnClickListener(this);
        // Stays disabled until the countdown started in onShow finishes.
        btResendOTP.setEnabled(false);
        ctvOTPResendCountDown = findViewById(R.id.ctvOTPResendCountDown);
        ctvTitle = findViewById(R.id.ctvTitle);
        if (message != null) {
            ctvTitle.setText(message);
        }
        findViewById(R.id.btSubmit).setOnClickListener(this);
        // Dialog keeps a single show listener and a single dismiss listener, so these calls
        // replace any that a caller set before the dialog was created.
        this.setOnShowListener(this);
        this.setOnDismissListener(this);
    }


    //otp from firebase
    private void startFirebaseOtpRetriever() {
        firebaseOtpsmsBroadcastReceiver = new FirebaseOTPSMSBroadcastReceiver(OTPDialog.this);
        // Registered as not exported, so only broadcasts from within this app that carry the
        // LAB_PATIENT_OTP action reach it.
        ContextCompat.registerReceiver(mActivity, firebaseOtpsmsBroadcastReceiver, new IntentFilter(Constant.Companion.getLAB_PATIENT_OTP()), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void startSMSRetriever() {
        SmsRetrieverClient client = SmsRetriever.getClient(mActivity);
        // Starts a one-shot retriever session in Play services. The receiver is registered only if
        // that succeeds; on failure nothing is registered and only the in-app broadcast path can
        // fill the code.
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                otpsmsBroadcastReceiver = new OTPSMSBroadcastReceiver(OTPDialog.this);
                // Exported because the SMS_RETRIEVED broadcast comes from Play services, and
                // guarded by SEND_PERMISSION so that only a sender holding that permission can
                // deliver it.
                ContextCompat.registerReceiver(mActivity, otpsmsBroadcastReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Listens for the OTP from the SMS Retriever and from the app's own broadcast while shown;
        // onDismiss unregisters both.
        startSMSRetriever();
        startFirebaseOtpRetriever();
        enableResendOTPButton(false);
        ctvOTPResendCountDown.setVisibility(View.VISIBLE);
        ctvOTPResendCountDown.setText(mActivity.getString(R.string.otp_resend_countdown_label) + " " + 15);
        // Ticks every 100 ms and shows whole seconds rounded up: at l = 14900 the label reads 15
        // and at l = 999 it reads 1, so it never shows 0 before onFinish hides it.
        countDownTimer = new CountDownTimer(15000, 100) {
            @Override
            public void onTick(long l) {
                ctvOTPResendCountDown.setText(mActivity.getString(R.string.otp_resend_countdown_label) + " " + ((l / 1000) + 1));
            }

            @Override
            public void onFinish() {
                ctvOTPResendCountDown.setVisibility(View.GONE);
                enableResendOTPButton(true);
            }
        };

        countDownTimer.start();
    }


    /**
     * Shared by both receivers. It returns without touching the views once the activity is
     * finishing or destroyed. Unlike the submit button it applies no length check and submits
     * whatever string the receiver passes.
     */
    private void autofillOTP(String otp) {
        if (mActivity.isFinishing() || mActivity.isDestroyed()) return;
        pinView.setText(otp);
        if (onOTPDialogActionListener != null) {
            onOTPDialogActionListener.onOTPSubmitted(otp);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        try {
            // cancel first: unregistering a receiver that was never registered throws
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // A receiver that already unregistered itself after autofill makes this call throw;
            // the catch absorbs the exception so dismissal completes.
            mActivity.unregisterReceiver(otpsmsBroadcastReceiver);
            mActivity.unregisterReceiver(firebaseOtpsmsBroadcastReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * Lets the inner receiver classes reach the host activity so they can unregister themselves.
     */
    public Context getActivity(){
        return mActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btResendOTP:
                // The old dialog notifies the listener and is dismissed, which runs its onDismiss
                // cleanup. A new dialog with the same listener and message then takes over and
                // restarts the countdown and both retrievers when it is shown.
                attemptCount = 0;
                enableResendOTPButton(false);
                if (onOTPDialogActionListener != null) {
                    onOTPDialogActionListener.onOTPRetryRequest(this);
                }
                dismiss();
                new OTPDialog(mActivity)
                        .setOnOTPDialogActionListener(onOTPDialogActionListener)
                        .setMessage(message)
                        .show();
                break;
            case R.id.btSubmit: {
                attemptCount += 1;
                if (onOTPDialogActionListener != null) {
                    // The length check runs only when a listener is set. For example, '123' shows
                    // the invalid-OTP toast and '1234' is passed on.
                    String otp = pinView.getText().toString();
                    if (otp.length() < 4) {
                        Utils.Companion.showToastOnMainThread(mActivity, mActivity.getString(R.string.invalid_otp), Toast.LENGTH_SHORT);
                        return;
                    }
                    onOTPDialogActionListener.onOTPSubmitted(otp);
                }
                break;
            }
        }
    }

    private void enableResendOTPButton(boolean enable) {
        // Posting to the main looper lets this be called from any thread, and the change takes
        // effect after the current message. The enabled state uses colorAccent and the disabled
        // state colorAccentLight.
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        btResendOTP.setEnabled(enable);
                        btResendOTP.setTextColor(ContextCompat.getColor(mActivity, enable ? R.color.colorAccent : R.color.colorAccentLight));
                    }
                });
    }


    /**
     * onOTPSubmitted fires both from the submit button and from autofill; onOTPRetryRequest
     * receives the dialog that is about to be dismissed.
     */
    public interface OnOTPDialogActionListener {
        void onOTPSubmitted(String otp);

        void onOTPRetryRequest(OTPDialog otpDialog);
    }

    private class OTPSMSBroadcastReceiver extends BroadcastReceiver {
        private OTPDialog otpDialog;

        public OTPSMSBroadcastReceiver(OTPDialog otpDialog) {
            this.otpDialog = otpDialog;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                return;
            }
            Bundle bundle = intent.getExtras();
            Status status = (Status) bundle.get(SmsRetriever.EXTRA_STATUS);
            // Only SUCCESS and TIMEOUT are handled; any other status code leaves the dialog as it
            // is.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    String message = (String) bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    // Takes the first run of four digits: 'Code 482193' yields 4821. A message
                    // without four consecutive digits leaves the receiver registered.
                    Pattern pattern = Pattern.compile("(\\d{4})");
                    Matcher matcher = pattern.matcher(message);
                    if (matcher.find()) {
                        String otp = matcher.group(1);
                        otpDialog.autofillOTP(otp);
                        try {
                            // Unregisters after one successful match so that a later SMS cannot
                            // overwrite the code.
                            getActivity().unregisterReceiver(this);
                        } catch (Exception e) {

                        }
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    // The retriever session expired without a matching SMS; closing the dialog
                    // also runs the onDismiss cleanup.
                    OTPDialog.this.dismiss();
                    break;
            }
        }
    }

    private class FirebaseOTPSMSBroadcastReceiver extends BroadcastReceiver {

        private OTPDialog otpDialog;

        public FirebaseOTPSMSBroadcastReceiver(OTPDialog otpDialog) {
            this.otpDialog = otpDialog;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Constant.Companion.getLAB_PATIENT_OTP().equals(intent.getAction())) {
                return;
            }
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Needs a non-null 'otp' string extra. Intents without extras or without that key
                // are ignored, and the receiver stays registered.
                if (bundle.getString("otp") != null) {
                    otpDialog.autofillOTP(bundle.getString("otp"));
                    try {
                        getActivity().unregisterReceiver(this);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

}
