// Stand-in for React Native's Arguments (the native bridge cannot run here): makes the maps a
// module returns, here plain Java ones.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
