/*
 * Lets a user replace a password. The screen reads an old password and two new entries, and when
 * both new entries are non-empty and equal it sends them through ApiInterface.Changepass. The
 * reply is judged by substrings of the first Login message. "incorrect" gives a toast, and
 * "successfully" shows a dialog whose PROCEED button opens LoginActivity and finishes this screen.
 * Empty new fields and mismatched entries are reported by toasts, and no request is made for them.
 */
package brireto.takaful.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import brireto.takaful.Fragments.BaseFragment;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.Login;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class change_password extends AppCompatActivity implements View.OnClickListener{

    Button btnSubmit;
    EditText OLD, New1, New2;

    /**
     * Created only after a successful change, when the dialog with the PROCEED button is shown.
     */
    Dialog dialog_msg_change_password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        btnSubmit = (Button) findViewById(R.id.btn_change_save_1);
        btnSubmit.setOnClickListener(this);

        OLD = (EditText) findViewById(R.id.change_key);
        New1 = (EditText) findViewById(R.id.change_new_password);
        New2 = (EditText) findViewById(R.id.change_new_password1);

    }

    /**
     * Back simply closes this screen and sets no result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The id check keeps clicks from any other view that might later share this listener from
        // starting a request.
        if(v.getId()==R.id.btn_change_save_1) {


            final String old_pass = OLD.getText().toString();
            final String new_pass1 = New1.getText().toString();
            final String new_pass2 = New2.getText().toString();


            try {



                // Only the two new entries are checked for emptiness; the old password is sent as
                // typed, even when it is empty.
                if (new_pass1.equals("") || new_pass2.equals("") || new_pass1.equals(null) || new_pass2.equals(null)) {
                    Toast.makeText(this, "Fileds are Empty", Toast.LENGTH_SHORT).show();
                }

                else if (new_pass1.equals(new_pass2)) {



                    try {

                        Retrofit retrofit = ApiClient.getClient();
                        final ApiInterface apiService = retrofit.create(ApiInterface.class);

                        // The new password is passed first and the old one second, matching the
                        // parameter order of Changepass.
                        Call<Example> chg_pass = apiService.Changepass(new_pass1, old_pass);
                        // enqueue runs the request in the background; on Android, Retrofit
                        // delivers onResponse and onFailure on the main thread, so the toasts and
                        // dialog can be shown directly.
                        chg_pass.enqueue(new retrofit2.Callback<Example>() {
                            @Override
                            public void onResponse(Call<Example> call, Response<Example> response) {

                                // The outcome depends on a substring in the first Login message. A
                                // message with neither "incorrect" nor "successfully" shows
                                // nothing, and so does a missing body or an empty Login list.
                                if (response.body() == null || response.body().getLogin() == null || response.body().getLogin().isEmpty()) {
                                    return;
                                }
                                String msg = ((Login) response.body().getLogin().get(0)).getMessage();
                                // "incorrect" is tested before "successfully", so a message that
                                // contains both words is treated as a failure.
                                if (msg.contains("incorrect")) {
                                    Toast mtoastIn = Toast.makeText(change_password.this, "Password sent through Email is incorrect, please try again.", Toast.LENGTH_LONG);
                                    mtoastIn.show();

                                } else if (msg.contains("successfully")) {
                                    try {
                                        // The dialog is shown before the PROCEED listener is
                                        // attached; PROCEED then starts LoginActivity and finishes
                                        // this screen, so Back will not return here.
                                        dialog_msg_change_password = new Dialog(change_password.this);
                                        dialog_msg_change_password.setContentView(R.layout.dialog_msg_change_password);
                                        dialog_msg_change_password.show();
                                        View proceed = dialog_msg_change_password.findViewById(R.id.PROCEED);
                                        proceed.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                Intent intent = new Intent(change_password.this, LoginActivity.class);
                                                startActivity(intent);
                                                change_password.this.finish();
                                            }
                                        });


                                    } catch (Exception e){

                                        // Any exception while building the dialog, such as the
                                        // PROCEED view not being found, is printed and reported
                                        // with a long toast.
                                        System.out.println("Error " + e.getMessage());
                                        BaseFragment.showLongToast(change_password.this, "PLEASE CHECK THE COLUMN");
                                    }

                                }
                            }

                            @Override
                            public void onFailure(Call<Example> call, Throwable t) {
                                // A transport failure shows the same text as the empty-field
                                // errors.
                                Toast.makeText(change_password.this, "fields are empty", Toast.LENGTH_SHORT).show();
                            }
                        });


                    } catch (Exception e) {
                        Toast.makeText(change_password.this, "fields are empty", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(change_password.this, "Password entered are different: please retype again", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e)
            {
                Toast.makeText(this, "fields are empty", Toast.LENGTH_SHORT).show();
            }


        }
    }


}
