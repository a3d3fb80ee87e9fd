/*
 * Immutable record of one logged food: identity strings, gram and nutrient amounts, a synced flag
 * and an optional DayNutrition snapshot. Value semantics cover all eleven fields, and dayTotals is
 * compared and hashed through its own equals and hashCode, so two entries that differ only in
 * their day totals are unequal.
 */
package com.soltazo.evan_health.appfunctions;

import java.util.Objects;

import unnamed.HashUtils;

/** A single logged food entry. */
public final class LoggedFood {
    public final String entryId;
    public final String name;
    public final String meal;
    public final double grams;
    public final double kcal;
    public final double proteinGrams;
    public final double carbsGrams;
    public final double fatGrams;
    public final double caffeineMg;
    public final boolean synced;
    /**
     * May be null; equals, hashCode and toString all accept that.
     */
    public final DayNutrition dayTotals;

    public LoggedFood(String entryId, String name, String meal, double grams,
            double kcal, double proteinGrams, double carbsGrams,
            double fatGrams, double caffeineMg, boolean synced,
            DayNutrition dayTotals) {
        this.entryId = entryId;
        this.name = name;
        this.meal = meal;
        this.grams = grams;
        this.kcal = kcal;
        this.proteinGrams = proteinGrams;
        this.carbsGrams = carbsGrams;
        this.fatGrams = fatGrams;
        this.caffeineMg = caffeineMg;
        this.synced = synced;
        this.dayTotals = dayTotals;
    }

    @Override public final boolean equals(Object other) {
        // Doubles use Double.compare, so NaN matches NaN and 0.0 differs from -0.0; the strings
        // and dayTotals use Objects.equals.
        if (this == other) return true;
        if (!(other instanceof LoggedFood)) return false;
        LoggedFood that = (LoggedFood) other;
        return Objects.equals(entryId, that.entryId)
            && Objects.equals(name, that.name)
            && Objects.equals(meal, that.meal)
            && Double.compare(grams, that.grams) == 0
            && Double.compare(kcal, that.kcal) == 0
            && Double.compare(proteinGrams, that.proteinGrams) == 0
            && Double.compare(carbsGrams, that.carbsGrams) == 0
            && Double.compare(fatGrams, that.fatGrams) == 0
            && Double.compare(caffeineMg, that.caffeineMg) == 0
            && synced == that.synced
            && Objects.equals(dayTotals, that.dayTotals);
    }

    @Override public final int hashCode() {
        // entryId must be non-null because its hashCode() is called directly; name and meal go
        // through HashUtils.mixString, and synced is mixed in by mixBoolean after caffeineMg.
        int hc = HashUtils.mixString(HashUtils.mixString(entryId.hashCode() * 31, 31, name), 31, meal);
        hc = (Double.hashCode(grams) + hc) * 31;
        hc = (Double.hashCode(kcal) + hc) * 31;
        hc = (Double.hashCode(proteinGrams) + hc) * 31;
        hc = (Double.hashCode(carbsGrams) + hc) * 31;
        hc = (Double.hashCode(fatGrams) + hc) * 31;
        hc = HashUtils.mixBoolean((Double.hashCode(caffeineMg) + hc) * 31, 31, synced);
        // A null dayTotals adds 0, so it hashes the same as a DayNutrition whose hashCode happens
        // to be 0.
        return hc + (dayTotals == null ? 0 : dayTotals.hashCode());
    }

    @Override public final String toString() {
        // dayTotals is appended through its own toString, nesting "DayNutrition(...)" inside, or
        // as "null" when absent.
        StringBuilder b = new StringBuilder();
        b.append(getClass().getSimpleName());
        b.append("(");
        b.append("entryId=").append(entryId);
        b.append(", name=").append(name);
        b.append(", meal=").append(meal);
        b.append(", grams=").append(grams);
        b.append(", kcal=").append(kcal);
        b.append(", proteinGrams=").append(proteinGrams);
        b.append(", carbsGrams=").append(carbsGrams);
        b.append(", fatGrams=").append(fatGrams);
        b.append(", caffeineMg=").append(caffeineMg);
        b.append(", synced=").append(synced);
        b.append(", dayTotals=").append(dayTotals);
        b.append(")");
        return b.toString();
    }
}
