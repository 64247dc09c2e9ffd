/*
 * The middle step of the flow. It takes the Registration (holding otp and hash), the agent code
 * and the forget flag from the previous screen. It first compares the typed code with
 * registration.otp on the device, then confirms with VolleyService.checkOTP. If the server reports
 * VERIFIED "Y", a dialog shows its message, and OK forwards the same three extras to
 * generate_password_screen. Server errors are shown through AppUtils.BMIDialoge.
 */
package brireto.takaful.Fragments.Registration;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import brireto.takaful.Activities.BaseActivity;
import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.Registration;

import org.json.JSONException;
import org.json.JSONObject;

public class otp_screen extends BaseActivity {
    /**
     * This field holds the code the user types, which DoValidations compares with
     * registration.otp.
     */
    EditText edtEmail;
    Button btnSubmit;

    Registration registration;
    String code;
    public boolean forget = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_otp);
        Intent intent = getIntent();
        registration = (Registration) intent.getSerializableExtra("data");
        code = intent.getStringExtra("userName");
        forget = intent.getBooleanExtra("forget",false);

        btnSubmit = findViewById(R.id.btnSubmit);
        edtEmail = findViewById(R.id.edtEmail);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(DoValidations()){
                    AppUtils.ProgressDialogshow(otp_screen.this,"Please wait..Processing").show();
                    CheckOTP();
                }
            }
        });
    }
    /**
     * An empty entry gets a field error. Otherwise the entry is compared with registration.otp
     * ignoring case, so for an otp of "AB12" both "ab12" and "AB12" pass.
     */
    public boolean DoValidations() {
        if (TextUtils.isEmpty(edtEmail.getText().toString())) {
            edtEmail.setError("Required");
            return false;
        }else if (!edtEmail.getText().toString().equalsIgnoreCase(registration.otp)) {
            AppUtils.Toast("Wrong OTP");
            return false;
        }
        return true;
    }

    /**
     * Sends the agent code, the hash and the otp from the Registration received earlier, with the
     * constant type "t".
     */
    public void CheckOTP() {
        JSONObject params = new JSONObject();
        try {
            params.put("agent_code", code);
            params.put("hash", registration.hash);
            params.put("otp", registration.otp);
            params.put("type", "t");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyService.checkOTP(otp_screen.class.getSimpleName(), params, new ServiceListener<Registration, String>() {
            @Override
            public void success(Registration result) {
                // Only a VERIFIED value of "Y", in either case, opens the dialog. Any other value,
                // such as "N", skips straight to dismissing the progress dialog and shows nothing.
                if (result.VERIFIED.equalsIgnoreCase("Y")){
                    final Dialog dialog_date = new Dialog(otp_screen.this);
                    dialog_date.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog_date.setContentView(R.layout.dialog_bmi);
                    dialog_date.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    View btnOk = dialog_date.findViewById(R.id.btnOk);
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog_date.dismiss();
                            // This screen is not finished here, so pressing back on the password
                            // screen returns to it.
                            Intent intent = new Intent(otp_screen.this, generate_password_screen.class);
                            intent.putExtra("data",registration);
                            intent.putExtra("userName",code);
                            intent.putExtra("forget",forget);
                            startActivity(intent);
                        }
                    });
                    TextView textView = dialog_date.findViewById(R.id.message);
                    textView.setText(result.msg);
                    dialog_date.show();

                }
                // This runs on both the verified and the unverified branch.
                AppUtils.ProgressDialogdismis(otp_screen.this);


            }

            @Override
            public void error(String result) {
                AppUtils.BMIDialoge(otp_screen.this,result);
                AppUtils.ProgressDialogdismis(otp_screen.this);

            }
        });
    }
}
