/*
 * Collects an agent code and a CNIC, checks them locally, then posts them to the forgot-password
 * service through VolleyService.set_forget. A progress dialog covers the request, and each
 * callback dismisses it. On success the returned Registration is kept in a field and its msg is
 * shown in a dialog. That dialog's OK button opens otp_screen with the Registration, the entered
 * user name and a forget flag of true. On error the service message is shown through
 * AppUtils.BMIDialoge.
 */
package brireto.takaful.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import brireto.takaful.Fragments.Registration.otp_screen;
import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.Registration;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordActivity extends BaseActivity {
    EditText forget_username, forget_cnic;
    Button btn_forget_submit;
    /**
     * Set in the success callback and read later by the dialog's OK click, so the Intent carries
     * the Registration from the most recent successful response.
     */
    Registration registration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passforget);

        forget_username = (EditText) findViewById(R.id.forget_username);
        forget_cnic = (EditText) findViewById(R.id.forget_cnic);

        btn_forget_submit = (Button) findViewById(R.id.btn_forget_submit);
        btn_forget_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is shown only after validation passes, so a rejected form
                // leaves no dialog that would need dismissing.
                if (DoValidations()) {
                    AppUtils.ProgressDialogshow(PasswordActivity.this, "Please wait..Processing").show();
                    forget();
                }
            }
        });

    }

    /**
     * Stops at the first failing field and sets an error only there. The user name is checked
     * first, so with both fields wrong only the user name shows "Required". The CNIC needs at
     * least 13 characters: "12345" (5) fails and a 13-digit entry passes. No upper limit or digit
     * check is made here.
     */
    public boolean DoValidations() {
        if (TextUtils.isEmpty(forget_username.getText().toString())) {
            forget_username.setError("Required");
            return false;
        }
        if (forget_cnic.getText().length() < 13) {
            forget_cnic.setError("Required");
            return false;
        }
        return true;
    }

    public void forget() {

        //Json Request Body
        JSONObject jsonParam = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever keys were
        // put before the failure.
        try {
            jsonParam.put("agent_code", forget_username.getText().toString());
            // "type" carries the fixed value "t" on every request, whatever the user enters.
            jsonParam.put("type", "t");
            jsonParam.put("cnic", forget_cnic.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyService.set_forget(PasswordActivity.class.getSimpleName(), jsonParam, new ServiceListener<Registration, String>() {
            @Override
            public void success(final Registration Object) {
                AppUtils.ProgressDialogdismis(PasswordActivity.this);
                registration = Object;
                // A new dialog is built on each success: no title bar, full screen width, height
                // wrapping its content.
                final Dialog dialog_date = new Dialog(PasswordActivity.this);
                dialog_date.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_date.setContentView(R.layout.dialog_bmi);
                dialog_date.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                View msg = dialog_date.findViewById(R.id.btnOk);
                msg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_date.dismiss();
                        // The user name is read from the field when OK is tapped, not when the
                        // request was sent, so an edit made in between is what otp_screen
                        // receives.
                        Intent i = new Intent(PasswordActivity.this, otp_screen.class);
                        i.putExtra("data", registration);
                        i.putExtra("userName", forget_username.getText().toString());
                        i.putExtra("forget", true);
                        startActivity(i);
                    }
                });
                TextView txt = (TextView) dialog_date.findViewById(R.id.message);
                txt.setText(registration.msg);
                dialog_date.show();

            }

            @Override
            public void error(String msg) {
                // The error dialog is shown first and the progress dialog is dismissed after it.
                AppUtils.BMIDialoge(PasswordActivity.this, msg);
                AppUtils.ProgressDialogdismis(PasswordActivity.this);
            }
        });
    }

}
