/*
 * Exposes to JavaScript a promise-based evaluator that computes a batch of named formulas with
 * exp4j. Each input entry holds a "formula" string and a "values" map of variable numbers. The
 * promise resolves to a map from each entry name to its numeric result.
 */
package com.dornetix;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

@ReactModule(name = MathematicsModule.NAME)
public class MathematicsModule extends ReactContextBaseJavaModule {

  public static final String NAME = "Mathematics";

  public MathematicsModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void calculate(ReadableMap formulae, Promise promise) {
    WritableMap result = Arguments.createMap();
    for (String formula : formulae.toHashMap().keySet()) {
      ReadableMap formulae_detail = formulae.getMap(formula);
      String str_formula = formulae_detail.getString("formula");
      ReadableMap values = formulae_detail.getMap("values");
      try {
        // Every key of values is declared as a variable so the parser accepts those names; the
        // loop below then binds the numbers, e.g. "a*b" with {a:2,b:3} evaluates to 6.
        Expression e = new ExpressionBuilder(str_formula)
                .variables(values.toHashMap().keySet())
                .build();
        for (String value : values.toHashMap().keySet()) {
          e.setVariable(value, values.getDouble(value));
        }
        result.putDouble(formula, e.evaluate());
      } catch (IllegalArgumentException | ArithmeticException ex) {
        // Returning here skips resolve, so results already computed for earlier entries are
        // dropped.
        promise.reject("E_CALCULATE", ex);
        return;
      }
      System.out.println(formula);
    }
    promise.resolve(result);
  }

  @Override
  public String getName() {
    return NAME;
  }
}
