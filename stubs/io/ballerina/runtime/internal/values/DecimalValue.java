/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.values;

import java.math.BigDecimal;

/**
 * A decimal number value.
 */
public class DecimalValue implements SimpleValue {
    private final BigDecimal value;

    public DecimalValue(String value) {
        this.value = new BigDecimal(value);
    }

    public BigDecimal decimalValue() {
        return value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
