/*
 * Converts DayNutrition to and from AppFunctionData, key by key. Reading pulls date as nested
 * data decoded by $LocalDateFactory, then five doubles and two ints. Writing mirrors this through
 * an AppFunctionDataBuilder registered under the class's qualified name. Every field is required
 * on read. $LoggedFoodFactory uses this class for its nested dayTotals.
 */
package com.soltazo.evan_health.appfunctions;

import androidx.appfunctions.internal.serializableproxies.$LocalDateFactory;

import java.time.LocalDate;

import unnamed.AppFunctionDataBuilder;
import unnamed.AppFunctionSerializer;
import unnamed.Checks;
import unnamed.SerializationContext;
import unnamed.AppFunctionData;

public final class $DayNutritionFactory implements AppFunctionSerializer {
  public $DayNutritionFactory() {}

  @java.lang.Override
  public final DayNutrition fromAppFunctionData(AppFunctionData appFunctionData) {
    $LocalDateFactory dateFactory = new $LocalDateFactory(0);
    AppFunctionData dateData = appFunctionData.getNested("date");
    if (dateData == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    LocalDate date = dateFactory.fromAppFunctionData(dateData);
    // Doubles are read as a Number via getDouble and widened with doubleValue; the ints
    // below come from getInt and are narrowed with intValue.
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
    Number coffees = appFunctionData.getInt("coffees");
    if (coffees == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    int coffees__ = coffees.intValue();
    Number entries = appFunctionData.getInt("entries");
    if (entries == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    int entries__ = entries.intValue();
    return new DayNutrition(
      date,
      kcal__,
      proteinGrams__,
      carbsGrams__,
      fatGrams__,
      caffeineMg__,
      coffees__,
      entries__
    );
  }

  @java.lang.Override
  public final AppFunctionDataBuilder getAppFunctionDataBuilder(SerializationContext context, String qualifiedName) {
    return AppFunctionSerializer.super.getAppFunctionDataBuilder(context, qualifiedName);
  }

  @java.lang.Override
  public final AppFunctionData getAppFunctionDataWithSpec(AppFunctionData data, String parentSpecNamespacedId) {
    AppFunctionSerializer.super.getAppFunctionDataWithSpec(data, parentSpecNamespacedId);
    return data;
  }

  /**
   * context is optional: when it is null, the date is serialized with no child context; otherwise
   * a child named "date" is created from the date's runtime class name.
   */
  public final AppFunctionData toAppFunctionData(SerializationContext context, DayNutrition composite) {
    $LocalDateFactory dateFactory = new $LocalDateFactory(0);
    AppFunctionDataBuilder __builder = AppFunctionSerializer.super.getAppFunctionDataBuilder(context, "com.soltazo.evan_health.appfunctions.DayNutrition");
    LocalDate date = composite.date;
    SerializationContext dateContext = null;
    if (context != null) {
      // date must be non-null on this path because getClass() is called on it; for LocalDate the
      // canonical name is "java.time.LocalDate", so the null check only matters for classes that
      // have none.
      String dateType = date.getClass().getCanonicalName();
      if (dateType == null) {
        Checks.fail("Required value was null.");
        return null;
      }
      dateContext = context.child("date", dateType);
    }
    AppFunctionData dateData = dateFactory.toAppFunctionData(dateContext, date);
    __builder.putNested(dateData, "date");
    __builder.putDouble("kcal", composite.kcal);
    __builder.putDouble("proteinGrams", composite.proteinGrams);
    __builder.putDouble("carbsGrams", composite.carbsGrams);
    __builder.putDouble("fatGrams", composite.fatGrams);
    __builder.putDouble("caffeineMg", composite.caffeineMg);
    // putInt takes the value before the key, the reverse of putDouble.
    __builder.putInt(composite.coffees, "coffees");
    __builder.putInt(composite.entries, "entries");
    return __builder.build();
  }

  @java.lang.Override
  public final AppFunctionData toAppFunctionData(SerializationContext context, Object composite) {
    return toAppFunctionData(context, (DayNutrition) composite);
  }

  /**
   * The int argument is ignored; $LoggedFoodFactory constructs this class with 0.
   */
  public $DayNutritionFactory(int i) {}
}
