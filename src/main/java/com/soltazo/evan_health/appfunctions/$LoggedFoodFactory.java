/*
 * Converts LoggedFood to and from AppFunctionData. Reading takes three strings via getString, six
 * doubles via getDouble and a boolean via getBoolean, all required, plus an optional nested
 * dayTotals decoded by $DayNutritionFactory. Writing emits the same keys under the LoggedFood
 * qualified name. synced goes straight into the builder's context and values, and dayTotals is
 * nested only when present, so a round trip keeps a null dayTotals as null.
 */
package com.soltazo.evan_health.appfunctions;

import unnamed.AppFunctionDataBuilder;
import unnamed.AppFunctionSerializer;
import unnamed.Bundles;
import unnamed.Checks;
import unnamed.SerializationContext;
import unnamed.AppFunctionData;

public final class $LoggedFoodFactory implements AppFunctionSerializer {
  @java.lang.Override
  public final LoggedFood fromAppFunctionData(AppFunctionData appFunctionData) {
    $DayNutritionFactory dayTotalsFactory = new $DayNutritionFactory(0);
    String entryId = appFunctionData.getString("entryId");
    if (entryId == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    String name = appFunctionData.getString("name");
    if (name == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    String meal = appFunctionData.getString("meal");
    if (meal == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    Number grams = appFunctionData.getDouble("grams");
    if (grams == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    double grams__ = grams.doubleValue();
    Number kcal = appFunctionData.getDouble("kcal");
    if (kcal == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    double kcal__ = kcal.doubleValue();
    Number proteinGrams = appFunctionData.getDouble("proteinGrams");
    if (proteinGrams == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    double proteinGrams__ = proteinGrams.doubleValue();
    Number carbsGrams = appFunctionData.getDouble("carbsGrams");
    if (carbsGrams == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    double carbsGrams__ = carbsGrams.doubleValue();
    Number fatGrams = appFunctionData.getDouble("fatGrams");
    if (fatGrams == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    double fatGrams__ = fatGrams.doubleValue();
    Number caffeineMg = appFunctionData.getDouble("caffeineMg");
    if (caffeineMg == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    double caffeineMg__ = caffeineMg.doubleValue();
    // The value comes back boxed from getBoolean, so a missing key can be told apart from false.
    Boolean synced = appFunctionData.getBoolean("synced");
    if (synced == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    boolean synced__ = synced.booleanValue();
    // dayTotals is the only optional field: an absent key leaves it null instead of failing.
    AppFunctionData dayTotalsData = appFunctionData.getNested("dayTotals");
    DayNutrition dayTotals = null;
    if (dayTotalsData != null) {
      dayTotals = dayTotalsFactory.fromAppFunctionData(dayTotalsData);
    }
    return new LoggedFood(
      entryId,
      name,
      meal,
      grams__,
      kcal__,
      proteinGrams__,
      carbsGrams__,
      fatGrams__,
      caffeineMg__,
      synced__,
      dayTotals
    );
  }

  @java.lang.Override
  public final AppFunctionDataBuilder getAppFunctionDataBuilder(SerializationContext context, String qualifiedName) {
    return AppFunctionSerializer.super.getAppFunctionDataBuilder(context, qualifiedName);
  }

  @java.lang.Override
  public final AppFunctionData getAppFunctionDataWithSpec(AppFunctionData data, String parentSpecNamespacedId) {
    // Calls the interface default for its effect only and returns the given data object unchanged.
    AppFunctionSerializer.super.getAppFunctionDataWithSpec(data, parentSpecNamespacedId);
    return data;
  }

  /**
   * When context is null, no child context is made for dayTotals; the builder's own context is
   * consulted separately for synced.
   */
  public final AppFunctionData toAppFunctionData(SerializationContext context, LoggedFood composite) {
    $DayNutritionFactory dayTotalsFactory = new $DayNutritionFactory(0);
    AppFunctionDataBuilder __builder = AppFunctionSerializer.super.getAppFunctionDataBuilder(context, "com.soltazo.evan_health.appfunctions.LoggedFood");
    __builder.putString("entryId", composite.entryId);
    __builder.putString("name", composite.name);
    __builder.putString("meal", composite.meal);
    __builder.putDouble("grams", composite.grams);
    __builder.putDouble("kcal", composite.kcal);
    __builder.putDouble("proteinGrams", composite.proteinGrams);
    __builder.putDouble("carbsGrams", composite.carbsGrams);
    __builder.putDouble("fatGrams", composite.fatGrams);
    __builder.putDouble("caffeineMg", composite.caffeineMg);
    boolean synced = composite.synced;
    // Record the property in the builder's spec, if any, then store the value.
    SerializationContext builderContext = __builder.context;
    // addProperty runs only when the builder has a context, but the value is always stored, as a
    // one-element boolean array under "synced".
    if (builderContext != null) {
      builderContext.addProperty("synced", boolean.class, false, synced);
    }
    Bundles.putBooleans(__builder.values, "synced", new boolean[]{synced});
    DayNutrition dayTotals = composite.dayTotals;
    // A null dayTotals writes no key at all, which fromAppFunctionData reads back as null.
    if (dayTotals != null) {
      SerializationContext dayTotalsContext = null;
      if (context != null) {
        // Uses the declared class rather than the runtime class, as is done for date; DayNutrition
        // is final, so both names agree.
        String dayTotalsType = DayNutrition.class.getCanonicalName();
        if (dayTotalsType == null) {
          Checks.fail("Required value was null.");
          return null;
        }
        dayTotalsContext = context.child("dayTotals", dayTotalsType);
      }
      AppFunctionData dayTotalsData = dayTotalsFactory.toAppFunctionData(dayTotalsContext, dayTotals);
      __builder.putNested(dayTotalsData, "dayTotals");
    }
    return __builder.build();
  }

  @java.lang.Override
  public final AppFunctionData toAppFunctionData(SerializationContext context, Object composite) {
    return toAppFunctionData(context, (LoggedFood) composite);
  }
}
