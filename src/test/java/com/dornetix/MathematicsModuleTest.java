/*
 * Checks MathematicsModule.calculate, which takes a map of named formulas, each with its own
 * variable values, and answers through a Promise with one number per name, or rejects the whole
 * call.
 */
package com.dornetix;

import static com.facebook.react.bridge.JavaOnlyMap.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MathematicsModuleTest {

    /**
     * One-slot arrays let the anonymous Promise record what it got while the fields stay final;
     * each slot stays null unless that callback runs.
     */
    private final Object[] resolved = new Object[1];
    private final Throwable[] rejected = new Throwable[1];
    private final Promise promise = new Promise() {
        @Override
        public void resolve(Object value) {
            resolved[0] = value;
        }

        @Override
        public void reject(String code, Throwable throwable) {
            rejected[0] = throwable;
        }
    };
    private final MathematicsModule module =
            new MathematicsModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

    @Test
    public void calculateResolvesEachFormulasValue() {
        // Worked values: 500000 × 2.5 / 100 = 12500, (10 − 4.5) × 2 = 11 and 2 ^ 10 = 1024, so ^
        // must mean power; fixed uses no variables, so an empty values map is accepted.
        module.calculate(of(
                "contribution", of("formula", "sum * rate / 100", "values", of("sum", 500000, "rate", 2.5)),
                "net", of("formula", "(a - b) * 2", "values", of("a", 10, "b", 4.5)),
                "fixed", of("formula", "2 ^ 10", "values", of())), promise);

        ReadableMap result = (ReadableMap) resolved[0];
        assertEquals(3, result.toHashMap().size());
        assertEquals(12500.0, result.getDouble("contribution"), 1e-9);
        assertEquals(11.0, result.getDouble("net"), 1e-9);
        assertEquals(1024.0, result.getDouble("fixed"), 1e-9);
    }

    @Test
    public void formulaWhoseVariableIsMissingRejectsAndResolvesNothing() {
        // y has no value, so the call must be rejected with IllegalArgumentException and no
        // partial map resolved.
        module.calculate(of("bad", of("formula", "x * y", "values", of("x", 3))), promise);

        assertTrue(rejected[0] instanceof IllegalArgumentException);
        assertNull(resolved[0]);
    }
}
