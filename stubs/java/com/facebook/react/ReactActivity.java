// Stand-in for React Native's ReactActivity (its host and bridge are native code, which cannot
// run here): a plain AppCompatActivity that names the JavaScript component it would show.
package com.facebook.react;

import android.support.v7.app.AppCompatActivity;

public abstract class ReactActivity extends AppCompatActivity {

    public ReactActivity() {
    }

    protected String getMainComponentName() {
        return null;
    }
}
