/*
 * The last step of registration and of forgotten-password reset: the user types a new password and
 * confirms it, and the screen posts it to VolleyService.set_password. The Registration, agent code
 * and forget flag arrive as Intent extras from otp_screen. A progress dialog opens on submit and
 * both server callbacks dismiss it. On success a dialog shows the server's message, and its OK
 * button opens LoginActivity and closes this screen; on error a toast shows the message.
 */
package brireto.takaful.Fragments.Registration;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import brireto.takaful.Activities.LoginActivity;
import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;
import brireto.takaful.model.Registration;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class generate_password_screen extends AppCompatActivity {

    EditText newpass,conpass;
    Button btnSubmit;
    String code;
    Registration registration;
    /**
     * Copied from the "forget" extra, false if absent, and sent unchanged as forgot_password.
     */
    public boolean forget = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_generate_password_fragment);
        Intent intent = getIntent();
        // ChangePassword reads registration.hash, so the "data" extra must be present before
        // submit.
        registration = (Registration) intent.getSerializableExtra("data");
        code = intent.getStringExtra("userName");
        forget = intent.getBooleanExtra("forget",false);
        conpass = findViewById(R.id.conpass);
        newpass = findViewById(R.id.newpass);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog is shown only once validation passes, so every outcome of
                // ChangePassword has to dismiss it.
                if(DoValidations()){
                    AppUtils.ProgressDialogshow(generate_password_screen.this,"Please wait..Processing").show();
                    ChangePassword();
                }
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure. An empty or short field gets a
     * "Required" error on the widget. A mismatch or a weak password gets a toast instead. Only
     * when every check passes does it return true.
     */
    public boolean DoValidations() {
        String conpassword = conpass.getText().toString();
        String newpassword = newpass.getText().toString();
        if (TextUtils.isEmpty(conpassword) || newpassword.length()<6) {
            conpass.setError("Required");
            return false;
        }
        if (TextUtils.isEmpty(conpassword) || conpassword.length()<6) {
            newpass.setError("Required");
            return false;
        }else if (!conpassword.equals(newpassword)) {
            AppUtils.Toast("Your password and confirmation password do not match.");
            return false;
        }else if (!isValidPassword(newpassword)){
            AppUtils.Toast("Password must be at least 8 characters long and contain one uppercase one lowercase one numeric.");
            return false;
        }
        return true;
    }

    /**
     * The lookaheads require at least one digit, one lowercase letter and one uppercase letter,
     * and no whitespace anywhere, with a total length of at least 4. For example, "Abc12345"
     * matches, "abc12345" fails for lack of an uppercase letter, and "Ab 1xY" fails because of the
     * space.
     */
    public boolean isValidPassword(final String password){
        String regex = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{4,}$";

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(password);

        return matcher.matches();

    }


    /**
     * If a put throws JSONException, the exception is only printed and the request is still sent
     * with whatever fields were already added.
     */
    public void ChangePassword() {
        JSONObject params = new JSONObject();
        try {
            params.put("agent_code", code);
            params.put("hash", registration.hash);
            params.put("password", newpass.getText().toString());
            params.put("type", "t");
            params.put("forgot_password", forget);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The simple class name is passed as the first argument to VolleyService, as the other
        // registration screens also do.
        VolleyService.set_password(generate_password_screen.class.getSimpleName(), params, new ServiceListener<Registration, String>() {
            @Override
            public void success(Registration result) {
                AppUtils.ProgressDialogdismis(generate_password_screen.this);
                final Dialog dialog_date = new Dialog(generate_password_screen.this);
                dialog_date.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog_bmi layout is used as a general message box, with a btnOk button and
                // a message text view.
                dialog_date.setContentView(R.layout.dialog_bmi);
                dialog_date.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View btnOk = dialog_date.findViewById(R.id.btnOk);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog_date.dismiss();
                        // Calling finish() takes this screen off the back stack, so pressing back
                        // from the login screen does not reopen the password form.
                        generate_password_screen.this.startActivity(new Intent(generate_password_screen.this,LoginActivity.class));
                        finish();
                    }
                });
                TextView textView = dialog_date.findViewById(R.id.message);
                textView.setText(result.msg);
                dialog_date.show();




            }

            @Override
            public void error(String result) {
                // On failure the user stays on this screen and can submit again.
                AppUtils.Toast(result);
                AppUtils.ProgressDialogdismis(generate_password_screen.this);

            }
        });
    }
}
