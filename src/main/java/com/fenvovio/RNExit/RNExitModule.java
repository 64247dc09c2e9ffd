/*
 * Lets JavaScript close the current Android activity and hand a result to the activity that
 * started it. exitApp copies each entry of a JavaScript map into an Intent's extras, and getBundle
 * recursively converts nested maps into Bundles. The activity then gets RESULT_OK with that Intent
 * and is finished.
 */
package com.fenvovio.RNExit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

public class RNExitModule extends ReactContextBaseJavaModule {

  private final ReactApplicationContext reactContext;

  public RNExitModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  /**
   * Builds a Bundle under the same keys; numbers are stored as doubles, so 3 arrives as 3.0, and
   * types with no case here, such as arrays, are left out.
   */
  private Bundle getBundle(ReadableMap args) {
    Bundle mBundle = new Bundle();
    ReadableMapKeySetIterator iterator = args.keySetIterator();
    while (iterator.hasNextKey()) {
      String key = iterator.nextKey();
      ReadableType type = args.getType(key);
      switch (type) {
        case Null:
          mBundle.putInt(key, -1);
          break;
        case Boolean:
          mBundle.putBoolean(key, args.getBoolean(key));
          break;
        case Number:
          mBundle.putDouble(key, args.getDouble(key));
          break;
        case String:
          mBundle.putString(key, args.getString(key));
          break;
        case Map:
          mBundle.putBundle(key, getBundle(args.getMap(key)));
          break;
      }
    }
    return mBundle;
  }

  @ReactMethod
  public void exitApp(ReadableMap args, String _navigationExitType) {
    Intent intent = new Intent();
    ReadableMapKeySetIterator iterator = args.keySetIterator();

    while (iterator.hasNextKey()) {
      String key = iterator.nextKey();

      ReadableType type = args.getType(key);
      switch (type) {
        case Null:
          // A null value becomes the int -1, so a receiver reading an int extra under this key
          // gets -1.
          intent.putExtra(key, -1);
          break;
        case Boolean:
          intent.putExtra(key, args.getBoolean(key));
          break;
        case Number:
          intent.putExtra(key, args.getDouble(key));
          break;
        case String:
          intent.putExtra(key, args.getString(key));
          break;
        case Map:
          intent.putExtra(key, getBundle(args.getMap(key)));
          break;
      }
    }
    // The result is set before finish so the starting activity receives RESULT_OK together with
    // these extras.
    getCurrentActivity().setResult(Activity.RESULT_OK, intent);
    getCurrentActivity().finish();
  }

  @Override
  public String getName() {
    return "RNExit";
  }
}
