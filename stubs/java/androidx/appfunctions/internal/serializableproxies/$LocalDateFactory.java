/* Stand-in for AndroidX AppFunctions' $LocalDateFactory (not served here): java.time.LocalDate as year, month and dayOfMonth. */
package androidx.appfunctions.internal.serializableproxies;

import java.time.LocalDate;

import unnamed.AppFunctionDataBuilder;
import unnamed.AppFunctionSerializer;
import unnamed.Checks;
import unnamed.SerializationContext;
import unnamed.AppFunctionData;

public final class $LocalDateFactory implements AppFunctionSerializer {
    public $LocalDateFactory(int i) {}

    @Override
    public LocalDate fromAppFunctionData(AppFunctionData data) {
        Number year = data.getInt("year");
        Number month = data.getInt("month");
        Number day = data.getInt("dayOfMonth");
        if (year == null || month == null || day == null) {
            Checks.fail("Required value was null.");
            return null;
        }
        return LocalDate.of(year.intValue(), month.intValue(), day.intValue());
    }

    public AppFunctionData toAppFunctionData(SerializationContext context, LocalDate date) {
        AppFunctionDataBuilder builder = getAppFunctionDataBuilder(context, "java.time.LocalDate");
        builder.putInt(date.getYear(), "year");
        builder.putInt(date.getMonthValue(), "month");
        builder.putInt(date.getDayOfMonth(), "dayOfMonth");
        return builder.build();
    }

    @Override
    public AppFunctionData toAppFunctionData(SerializationContext context, Object value) {
        return toAppFunctionData(context, (LocalDate) value);
    }
}
