/*
 * Runs the login screen. ButterKnife binding, done by Fragment_Login_ViewBinding, fills the view
 * fields and sends clicks to onViewClicked. That method checks the two inputs. A password
 * beginning with "$" starts a forgot-password lookup; any other password is sent for
 * authentication. After a successful login, the credentials and user type are saved to the default
 * SharedPreferences, and isManager then saves the manager flag and opens MainActivity. The
 * progress dialog field is shared by these callbacks. generateKey and cipherInit work on the same
 * keystore alias, and generateKey must run first because it sets the keyStore field that
 * cipherInit reads.
 */
package brireto.takaful.Fragments;

import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import brireto.takaful.Activities.MainActivity;
import brireto.takaful.Activities.PasswordActivity;
import brireto.takaful.Activities.change_password;
import brireto.takaful.ExceptionHandler.CrashHandler;
import brireto.takaful.Fragments.Registration.registration_screen;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.response_activity_agent;
import brireto.takaful.Utils.AppUtils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Login extends BaseFragment {


    /**
     * Fragment_Login_ViewBinding assigns this field and the other view fields it covers inside
     * ButterKnife.bind, so they stay null until onCreateView has bound the view.
     */
    Button btnSignin;

    TextView textView7;

    TextView textViewInvalid;

    TextView textView_forget_password;

    EditText editText_username;

    EditText editText_password;
    TextView head1;
    TextInputLayout user1;
    TextInputLayout pass1;
    TextView textView5;
    TextView textView6;
    TextView text_new_user;
    int tt = 0;

    final String PREFS_NAME = "MyPrefs";


    /**
     * This is the AndroidKeyStore alias that generateKey writes and cipherInit reads back, so both
     * must use the same name.
     */
    private static final String KEY_NAME = "my_key1";
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private FingerprintManager.CryptoObject cryptoObject;
    private Cipher cipher;
    private static final String SERVER_URL = "https://server.example/restapi/device_reg.php";
    /**
     * Holds the dialog shown by onViewClicked. The login callbacks and the later isManager
     * callbacks both dismiss or cancel this same instance.
     */
    ProgressDialog progress;
    SharedPreferences sharedPreferences;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        View view = inflater.inflate(R.layout.frag_login, container, false);


        //For handling force close issue in this screen
        try {
            // The default uncaught-exception handler applies to the whole process, not just this
            // screen. Any exception thrown while building the CrashHandler is ignored, so the
            // screen still loads.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(getContext()));
        } catch (Exception e) {

        }

        // Binding must come before InvokeListener and the touch listener below, because btnSignin
        // is null until the binding assigns it.
        ButterKnife.bind(this, view);



        AppUtils._context = getActivity();


        // text_new_user is not covered by the ButterKnife binding, so it is looked up by hand here
        // before InvokeListener uses it.
        text_new_user = (TextView) view.findViewById(R.id.text_new_user);


        InvokeListener();

        btnSignin.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The button gets a press highlight here. ACTION_DOWN tints it, and ACTION_UP
                // clears the tint 100 ms later so the highlight stays visible briefly after
                // release.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.getBackground().setColorFilter(0xFF1FB9EA, PorterDuff.Mode.SRC_ATOP);
                        view.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:

                        Handler handler = new Handler();

                        Runnable r = new Runnable() {
                            public void run() {
                                view.getBackground().clearColorFilter();
                                view.invalidate();
                            }
                        };

                        handler.postDelayed(r, 100);

                        break;
                }
                // Returning false leaves the touch unconsumed, so the button's own click handling
                // still runs and the binding's click listener reaches onViewClicked.
                return false;
            }
        });


        return view;


    }


    private void InvokeListener() {
        text_new_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLoginActivity(), registration_screen.class);
                startActivity(intent);

            }

        });
    }


    /**
     * Finishing the hosting activity after starting MainActivity removes the login screen, so the
     * back button does not return to it.
     */
    private void InovokeDashboard(){


        startActivity(new Intent(getActivity(), MainActivity.class));

        getActivity().finish();
    }

    /**
     * Asks the branch API whether the typed username is a manager, saves "Y" or "N" under
     * "isManager" in default preferences, and then opens the dashboard. It is called only after a
     * successful M or A login.
     */
    private void isManager(){

        ApiInterface apiService = ApiClient.getClientBranch().create(ApiInterface.class);
        Call<response_activity_agent> responseCall = apiService.activitymanagercheckactivity(editText_username.getText().toString());
        responseCall.enqueue(new Callback<response_activity_agent>() {
            @Override
            public void onResponse(Call<response_activity_agent> call, Response<response_activity_agent> response) {
                try {
                    progress.dismiss();
                    int statusCode = response.code();
                    // If the status is not 200, isManager keeps the value it already had, and that
                    // value is what gets saved below.
                    if(statusCode == 200) {

                        // If the body is null, the NullPointerException lands in the outer catch.
                        // That path sets "N" and dismisses the dialog, but does not open the
                        // dashboard.
                        if(response.body().getResp().equals("Y"))
                        { isManager = "Y";

                        }
                        else
                        { isManager = "N";
                        }
                    }
                    try {

                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getLoginActivity()).edit();
                        editor.putString("isManager",isManager);
                        editor.apply();
                    }
                    catch (NullPointerException npe)
                    {
                        // This catch handles the case where there is no login activity to read
                        // preferences from. The flag falls back to "N" and the dashboard still
                        // opens.
                        isManager = "N";
                    }

                    InovokeDashboard();
                }
                catch (Exception e) {
                    progress.dismiss();
                    isManager = "N";
                }


            }



            @Override
            public void onFailure(Call<response_activity_agent> call, Throwable t) {
                // On a network failure the user is still let through, with isManager set to "N",
                // and nothing is saved to preferences.
                progress.dismiss();
                isManager = "N";

                InovokeDashboard();

            }
        });
    }

    /**
     * Handles clicks on the three views wired by the binding class: sign in, the support email
     * link (textView7) and forgot password.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_signin:



                 // The invalid-login message from any earlier attempt is hidden before the new
                 // attempt is checked.
                 textViewInvalid.setVisibility(View.INVISIBLE);
               // string to hold the userName and Pin for Login to the Mobile Activity
                final String Username = editText_username.getText().toString();
                final String Pass = editText_password.getText().toString();

                // The three branches cover username empty only, password empty only, and both
                // empty. Each one shakes the empty field and shows an error icon on it. The final
                // else is reached only when both fields hold text.
                if(editText_username.getText().toString().isEmpty() && !editText_password.getText().toString().isEmpty()){

                    Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                    editText_username.startAnimation(shake);
                    Drawable drawable = getResources().getDrawable(R.drawable.errormsg);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    editText_username.setError("Please Enter Employee Code", drawable);


                }else  if(editText_password.getText().toString().isEmpty() && !editText_username.getText().toString().isEmpty()){

                    Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                    editText_password.startAnimation(shake);
                    Drawable drawable = getResources().getDrawable(R.drawable.errormsg);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    editText_password.setError("Please Enter Password", drawable);


                }else if(editText_username.getText().toString().isEmpty() && editText_password.getText().toString().isEmpty()){

                    Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                    editText_username.startAnimation(shake);
                    editText_password.startAnimation(shake);

                    Drawable drawable = getResources().getDrawable(R.drawable.errormsg);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    editText_username.setError("Please Enter Employee Code", drawable);
                    editText_password.setError("Please Enter Password", drawable);

                }
                else
                {


                     // The password is known to be non-empty here, so substring(0, 1) cannot
                     // throw. For example, "$abc" takes the forgot-password path, while "abc" goes
                     // to normal login.
                     if(Pass.substring(0, 1).equals("$")) {

                         progress = ProgressDialog.show(getActivity(), "", "Authenticating", true);

                         // Creating the ApiInterface in a field initializer means the service is
                         // built when the runnable is created. The request itself is only enqueued
                         // when run executes, 2000 ms after the dialog appears.
                         Runnable forgetRunnable = new Runnable() {
                             final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                             @Override
                             public void run() {
                                 apiService.typefrgt(Username).enqueue(new Callback<Example>() {
                                     @Override
                                     public void onResponse(Call<Example> call, Response<Example> response) {
                                         try {
                                             // A user type of "P" means a forgot-password request
                                             // exists, so the change-password screen opens. Any
                                             // other value shows a toast instead.
                                             if(response.body().getLogin().get(0).getUSERTYPEP().equals("P"))
                                             {
                                                 progress.cancel();
                                                 Intent reset = new Intent(getActivity(), change_password.class);
                                                 startActivity(reset);
                                             }
                                             else
                                             {
                                                 progress.cancel();
                                                 showLongToast(getActivity(), "No Forget request found");
                                             }

                                         } catch (Exception e) {
                                             // This covers a null body, an empty login list or a
                                             // null type. Each is treated as invalid credentials.
                                             progress.cancel();
                                             System.out.println("Error " + e.getMessage());

                                             textViewInvalid.setVisibility(View.VISIBLE);

                                             showLongToast(getActivity(), "Please Input1 Valid UserID & Password");


                                         }
                                     }

                                     @Override
                                     public void onFailure(Call<Example> call, Throwable t) {
                                         Log.e(TAG, t.toString());
                                         Toast.makeText(getActivity(), "Please Input2 Valid UserID & Password", Toast.LENGTH_SHORT).show();
                                         progress.cancel();

                                     }
                                 });
                             }

                         };

                         Handler pdCanceller1 = new Handler();
                         pdCanceller1.postDelayed(forgetRunnable, 2000);

                     }
                     else{

                         progress = ProgressDialog.show(getActivity(), "", "Authenticating", true);

                         //Handler in normal logic
                         Runnable runnable = new Runnable() {
                             final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                             @Override
                             public void run() {
                                 apiService.type(Username, Pass).enqueue(new Callback<Example>() {
                                     @Override
                                     public void onResponse(Call<Example> call, Response<Example> response) {
                                         try {
                                             Log.d("Takaful",response.body()+"");
                                             // Only the first entry in the login list is read. A
                                             // null body or an empty list throws, and the catch
                                             // below reports invalid credentials.
                                             String usertype = response.body().getLogin().get(0).getUSERTYPE();
                                             // Only the user types "M" and "A" count as a
                                             // successful login. Any other value is rejected as
                                             // invalid credentials.
                                             if (usertype.equals("M")||usertype.equals("A"))
                                             {
                                                 // The saved keys "Registered", "Username",
                                                 // "Password", "type" and "token" go to the default
                                                 // SharedPreferences and can be read back elsewhere
                                                 // by those names.
                                                 SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                                                 editor.putBoolean("Registered", true);
                                                 editor.putString("Username", Username);
                                                 editor.putString("Password", Pass);
                                                 editor.putString("type",usertype);
                                                 editor.putString("token",token);
                                                 editor.apply();
                                                 // isManager only enqueues its request, so this
                                                 // dialog is cancelled right away. The later dismiss
                                                 // in isManager's callbacks acts on the same dialog.
                                                 isManager();

                                                progress.cancel();
                                             }
                                             else
                                             {
                                                 progress.cancel();
                                                 textViewInvalid.setVisibility(View.VISIBLE);
                                                 showLongToast(getActivity(), "Please Input3 Valid UserID & Password");
                                             }
                                         } catch (Exception e) {
                                             progress.cancel();
                                             System.out.println("Error " + e.getMessage());

                                             textViewInvalid.setVisibility(View.VISIBLE);

                                             showLongToast(getActivity(), "Please Input3 Valid UserID & Password");


                                         }
                                     }

                                     @Override
                                     public void onFailure(Call<Example> call, Throwable t) {
                                         Log.e(TAG, t.toString());
                                         Toast.makeText(getActivity(), "Please Input4 Valid UserID & Password", Toast.LENGTH_SHORT).show();
                                         progress.cancel();

                                     }
                                 });
                             }

                         };

                         Handler pdCanceller = new Handler();
                         pdCanceller.postDelayed(runnable, 2000);
                     }
                 }

                break;

            case R.id.textView7:

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The "message/rfc822" type limits the chooser to apps that handle email messages.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support@company.example"});
                emailIntent.putExtra(Intent.EXTRA_CC  , new String[]{"support@company.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                emailIntent.putExtra(Intent.EXTRA_TEXT   , "I'm email body.");

                startActivity(Intent.createChooser(emailIntent, "Send Email"));
                break;

            case R.id.text_forget_password:
              // Starts PasswordActivity. This is separate from the "$" password path, which checks
              // for a pending forgot-password request on the server.
              Intent intentforgetpassword = new Intent(getLoginActivity(), PasswordActivity.class);
                startActivity(intentforgetpassword);
                break;


        }
    }



    /**
     * Creates an AES key under KEY_NAME in AndroidKeyStore. If KeyStore.getInstance fails, only a
     * toast is shown and keyStore is left unset. A missing algorithm or provider throws a
     * RuntimeException.
     */
    public void generateKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            Toast.makeText(getContext(), e.getMessage() + "", Toast.LENGTH_SHORT).show();
        }

        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }
        try {
                // Loading with a null parameter initialises the AndroidKeyStore before it is used.
                keyStore.load(null);
                // The key is limited to CBC with PKCS7 padding and needs user authentication
                // before use. cipherInit must build its cipher with the same mode and padding.
                keyGenerator.init(new
                        KeyGenParameterSpec.Builder(KEY_NAME,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                keyGenerator.generateKey();


        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }
    }


    //Create a new method that we’ll use to initialize our cipher
    public boolean cipherInit() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }
        try {
            keyStore.load(null);
            // The AndroidKeyStore key is fetched without a password. If generateKey has not
            // created the alias, key is null and cipher.init fails with InvalidKeyException, which
            // returns false.
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME,
                    null);

            Log.d("secretkey",key+" :::");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            return false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }



}
