// Stand-in for React Native's WritableMap (the native bridge cannot run here): a JavaScript
// object a module builds for its result.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putDouble(String key, double value);
}
