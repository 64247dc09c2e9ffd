/*
 * Sets up fingerprint login. onCreate reports in one text view whether the device is ready. The
 * login button opens a prompt dialog, prepares an AES key in the Android keystore and a cipher
 * bound to it, then hands the cipher as a CryptoObject to FingerprintHandler, which closes the
 * dialog on success. The key is generated only while the "my_first" preference is true, and that
 * flag is cleared once cipherInit succeeds, so later logins reuse the key stored under KEY_NAME.
 * keyStore and cipher are fields shared by generateKey, cipherInit and the click listener, and
 * cipherInit must run before the CryptoObject is built.
 */
package brireto.takaful.Activities;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import brireto.takaful.R;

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

public class FingerprintActivity extends AppCompatActivity {

    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    /**
     * Alias shared by generateKey and cipherInit; cipherInit can only find a key that was
     * generated under this same name.
     */
    private static final String KEY_NAME = "my_key1";
    /**
     * Set by cipherInit and then wrapped into cryptoObject by the login listener, so it must be
     * initialised before that wrapping happens.
     */
    private Cipher cipher;
    private Button register,login_btn,signout;
    private FingerprintManager.CryptoObject cryptoObject;
    private TextView message_text;
    String encrypted_fingerprint;
    final String PREFS_NAME = "MyPrefs";
    SharedPreferences sharedPreferences;
    Handler timeOutHandler;
    BiometricPrompt biometricPrompt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint);
        message_text= (TextView) findViewById(R.id.msgtext);
        login_btn=(Button) findViewById(R.id.login);
        signout = (Button)findViewById(R.id.signout);
        sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

            // Each failing check below overwrites the same text view, so only the message of the
            // last failing check stays visible, and none of the checks stops the buttons from
            // being wired.
            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                message_text.setText("Your device doesn't support fingerprint authentication");
            }
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                message_text.setText("Please enable the Fingerprint permission");
            }

            if (fingerprintManager != null && !fingerprintManager.hasEnrolledFingerprints()) {
                message_text.setText("No fingerprint configured. Please register at least one fingerprint in your device's Settings");
            }

            if (!keyguardManager.isKeyguardSecure()) {
                message_text.setText("Please enable lockscreen security in your device's Settings");
            }

        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertadd = new AlertDialog.Builder(FingerprintActivity.this);
                alertadd.setTitle("Fingerprint Login");
                alertadd.setMessage("Please use your fingerprint to login");
                alertadd.setNegativeButton("Cancel", null);
                final AlertDialog dialog = alertadd.create();
                LayoutInflater factory = LayoutInflater.from(FingerprintActivity.this);
                final View view1 = factory.inflate(R.layout.alert_layout, null);
                dialog.setView(view1);
                dialog.show();

                // "my_first" defaults to true, so on a fresh install the key is generated before
                // the first cipher setup; a failure there is only shown as a toast, and cipherInit
                // then decides whether to go on.
                sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                boolean first_time = sharedPreferences.getBoolean("my_first", true);
                if (first_time){

                    try {
                        generateKey();
                    } catch (Exception e) {
                        Toast.makeText(FingerprintActivity.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                    // The flag is cleared only after cipherInit succeeds, so a failed setup
                    // generates the key again on the next tap.
                    if (cipherInit()){
                        // remember that the key has been set up
                        sharedPreferences.edit().putBoolean("my_first", false).commit();

                    }else {
                        // On failure the dialog opened above is closed and no fingerprint
                        // listening starts.
                        Toast.makeText(FingerprintActivity.this, "Cipher not valid", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        return;
                    }

                cryptoObject=new FingerprintManager.CryptoObject(cipher);
                    Log.d("cryptoObject", cryptoObject+":::");
                // The handler gets the application context and the open dialog, and it dismisses
                // that dialog itself once a fingerprint is accepted.
                FingerprintHandler helper = new FingerprintHandler(getApplicationContext());
                        helper.startAuth(fingerprintManager, cryptoObject,dialog);
                        message_text.setText("touch on fingerprint sensor");

            }
        });

        signout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                // Reads the text FingerprintHandler stores after its first successful
                // authentication; the empty default stands for nothing stored yet.
                String dataCheck = sharedPreferences.getString("CryptoObject", "");
                if (dataCheck=="") {
                    Toast.makeText(FingerprintActivity.this, "null object", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FingerprintActivity.this, "its not null" + dataCheck, Toast.LENGTH_SHORT).show();
                }
                message_text.setText("signout");
            }
        });
    }
    /**
     * Creates an AES key under KEY_NAME inside the Android keystore for encryption and decryption
     * with CBC and PKCS7 padding, which matches the transformation cipherInit requests. Because
     * user authentication is required, the key can only be used for an operation authorised
     * through the fingerprint prompt. Lookup failures and keystore or parameter errors are
     * rethrown as RuntimeException, which the login listener catches and shows as a toast.
     */
    public void generateKey() {
    try {
        keyStore = KeyStore.getInstance("AndroidKeyStore");
    } catch (KeyStoreException e) {
        Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
    }
        try {
            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException |
                NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }
        try {
            // Loading with null initialises the Android keystore, which has no backing file or
            // password.
            keyStore.load(null);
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

    /**
     * Builds an AES/CBC/PKCS7 cipher, looks up the key stored under KEY_NAME and initialises the
     * cipher for encryption. It returns true on success and false when the key is rejected. Other
     * keystore errors are rethrown as RuntimeException, which the login listener does not catch.
     */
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
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The keystore is loaded again here, so this method works even when generateKey
                // did not run in this session.
                keyStore.load(null);
                SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
                Log.d("secretkey", key + " :::");
                // This can throw KeyPermanentlyInvalidatedException, for example after new
                // fingerprints are enrolled; it is caught before InvalidKeyException because it is
                // a subclass of it, and both lead to the false return.
                cipher.init(Cipher.ENCRYPT_MODE, key);
                return true;
            } catch (KeyPermanentlyInvalidatedException e) {
                // invalidated key: report failure below
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (KeyStoreException | CertificateException
                    | UnrecoverableKeyException | IOException
                    | NoSuchAlgorithmException e) {
                throw new RuntimeException(
                        "Failed to init Cipher", e);
            }
            return false;
    }

}
