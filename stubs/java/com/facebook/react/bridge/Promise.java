// Stand-in for React Native's Promise (the native bridge cannot run here): how a module hands
// its result back; the host implements it.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, Throwable throwable);
}
