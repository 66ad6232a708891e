/*
 * Declares one abstract double-to-double method for subclasses to implement, and holds no state.
 */
package com.lanmetra.kupluk.xrb21.Calendar;

public abstract class MoonPhases {
    public abstract double calculatePhase(double paDays);
}
