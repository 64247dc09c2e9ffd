// Stand-in for React Native's ReadableMapKeySetIterator (the native bridge cannot run here).
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
