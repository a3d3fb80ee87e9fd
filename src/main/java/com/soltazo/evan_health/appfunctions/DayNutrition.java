/*
 * Immutable totals for one day: a date, five doubles and two counts. equals and hashCode both
 * treat the doubles through Double's bit-based comparison, which keeps the two consistent, and
 * toString lists every field in declaration order.
 */
package com.soltazo.evan_health.appfunctions;

import java.time.LocalDate;
import java.util.Objects;

import unnamed.HashUtils;

/** Aggregated nutrition for a single day. */
public final class DayNutrition {
    public final LocalDate date;
    public final double kcal;
    public final double proteinGrams;
    public final double carbsGrams;
    public final double fatGrams;
    public final double caffeineMg;
    public final int coffees;
    public final int entries;

    public DayNutrition(LocalDate date, double kcal,
            double proteinGrams, double carbsGrams, double fatGrams,
            double caffeineMg, int coffees, int entries) {
        this.date = date;
        this.kcal = kcal;
        this.proteinGrams = proteinGrams;
        this.carbsGrams = carbsGrams;
        this.fatGrams = fatGrams;
        this.caffeineMg = caffeineMg;
        this.coffees = coffees;
        this.entries = entries;
    }

    @Override public final boolean equals(Object other) {
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Double.hashCode.
        if (this == other) return true;
        if (!(other instanceof DayNutrition)) return false;
        DayNutrition that = (DayNutrition) other;
        return Objects.equals(date, that.date)
            && Double.compare(kcal, that.kcal) == 0
            && Double.compare(proteinGrams, that.proteinGrams) == 0
            && Double.compare(carbsGrams, that.carbsGrams) == 0
            && Double.compare(fatGrams, that.fatGrams) == 0
            && Double.compare(caffeineMg, that.caffeineMg) == 0
            && coffees == that.coffees
            && entries == that.entries;
    }

    @Override public final int hashCode() {
        // date must be non-null, since hashCode() is called on it. Each double step computes hc =
        // (Double.hashCode(x) + hc) * 31; e.g. with hc at 2 and kcal 0.0, the step gives (0 + 2) *
        // 31 = 62.
        int hc = date.hashCode() * 31;
        hc = (Double.hashCode(kcal) + hc) * 31;
        hc = (Double.hashCode(proteinGrams) + hc) * 31;
        hc = (Double.hashCode(carbsGrams) + hc) * 31;
        hc = (Double.hashCode(fatGrams) + hc) * 31;
        hc = (Double.hashCode(caffeineMg) + hc) * 31;
        hc = HashUtils.mixInt(coffees, hc, 31);
        // entries is added last with no further multiply, so it shifts the result by exactly its
        // own value.
        return Integer.hashCode(entries) + hc;
    }

    @Override public final String toString() {
        return "DayNutrition(date=" + date
            + ", kcal=" + kcal
            + ", proteinGrams=" + proteinGrams
            + ", carbsGrams=" + carbsGrams
            + ", fatGrams=" + fatGrams
            + ", caffeineMg=" + caffeineMg
            + ", coffees=" + coffees
            + ", entries=" + entries + ")";
    }
}
