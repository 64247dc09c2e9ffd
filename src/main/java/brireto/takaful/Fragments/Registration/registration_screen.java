/*
 * The first step of registration. It collects the agent code, mobile number, CNIC and email,
 * checks them, and posts them to VolleyService.Registration. The returned Registration is kept in
 * a field and its msg is shown in a dialog. The dialog's OK button opens otp_screen with that
 * result, the typed agent code, and forget set to false. Errors are shown with
 * AppUtils.BMIDialoge.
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

public class registration_screen extends BaseActivity {
    Button btnSubmit;
    EditText forget_username;
    EditText forget_cnic;
    EditText edtEmail;
    /**
     * This field is assigned only in the success callback. The OK handler reads it later and hands
     * it to otp_screen as "data".
     */
    Registration registration;
    EditText forget_contact;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_registration_screen);

        btnSubmit = findViewById(R.id.btnSubmit);
        forget_username = findViewById(R.id.forget_username);
        forget_cnic = findViewById(R.id.forget_cnic);
        edtEmail = findViewById(R.id.edtEmail);
        forget_contact = findViewById(R.id.forget_contact);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(DoValidations()){
                    AppUtils.ProgressDialogshow(registration_screen.this,"Please wait..Processing").show();
                    CheckRegistration();
                }
            }
        });
    }
    /**
     * Sends the four typed values as entered, without trimming, together with the constant type
     * "t".
     */
    public void CheckRegistration(){
        JSONObject params = new JSONObject();
        try {
            params.put("agent_code", forget_username.getText().toString());
            params.put("email", edtEmail.getText().toString());
            params.put("cnic", forget_cnic.getText().toString());
            params.put("mobile", forget_contact.getText().toString());
            params.put("type", "t");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyService.Registration(registration_screen.class.getSimpleName(), params, new ServiceListener<Registration, String>() {
            @Override
            public void success(Registration result) {

                AppUtils.ProgressDialogdismis(registration_screen.this);
                // The result is stored in a field so that the OK click listener, which runs later,
                // passes on this same object.
                registration = result;
                final Dialog dialog_date = new Dialog(registration_screen.this);
                dialog_date.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_date.setContentView(R.layout.dialog_bmi);
                dialog_date.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View btnOk = dialog_date.findViewById(R.id.btnOk);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog_date.dismiss();
                        Intent intent = new Intent(registration_screen.this, otp_screen.class);
                        intent.putExtra("data",registration);
                        // The agent code is read from the field at the moment OK is tapped.
                        // otp_screen and generate_password_screen then send it as agent_code.
                        intent.putExtra("userName",forget_username.getText().toString());
                        // A value of false marks this as a new registration. The later screens
                        // carry it through and send it as forgot_password.
                        intent.putExtra("forget",false);
                        startActivity(intent);
                    }
                });
                TextView textView = dialog_date.findViewById(R.id.message);
                textView.setText(registration.msg);
                dialog_date.show();


            }

            @Override
            public void error(String result) {

                AppUtils.BMIDialoge(registration_screen.this,result);
                AppUtils.ProgressDialogdismis(registration_screen.this);

            }
        });
    }

    /**
     * The fields are checked in the order agent code, mobile, CNIC, email. The first one that
     * fails gets "Required" and the method returns false.
     */
    public boolean DoValidations() {
        if (TextUtils.isEmpty(forget_username.getText().toString())) {
            forget_username.setError("Required");
            return false;
        }else if (TextUtils.isEmpty(forget_contact.getText().toString())) {
            forget_contact.setError("Required");
            return false;
        }else if (forget_cnic.getText().length()<13) {
            forget_cnic.setError("Required");
            return false;
        }else if (TextUtils.isEmpty(edtEmail.getText().toString())) {
            edtEmail.setError("Required");
            return false;
        }
        return true;
    }
}
