// Stand-in for React Native's ReadableType (the native bridge cannot run here): a map value's
// JavaScript type.
package com.facebook.react.bridge;

public enum ReadableType {
    Null, Boolean, Number, String, Map, Array
}
