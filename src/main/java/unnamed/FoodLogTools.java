/*
 * Builds a function schema for logging food, once at class load. It holds fourteen parameters in a
 * fixed order, each with a name, a required flag, a type spec and a description meant for the
 * caller. It also holds a response spec describing the saved entry. The parameters are gathered
 * into PARAMETERS, and LOG_FOOD_FUNCTION bundles them with the response.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class FoodLogTools {
    public static final FunctionSpec LOG_FOOD_FUNCTION;
    /**
     * Fixed-size list backed by the parameter array. Arrays.asList allows no adding or removing,
     * and the element order matches the index assignments below.
     */
    public static final List PARAMETERS;

    static {
        ParameterSpec[] parameters = new ParameterSpec[14];
        // The second constructor argument marks a parameter as required. The first six are
        // required: food name, grams, and four nutrients per 100 g.
        ParameterSpec foodName = new ParameterSpec("foodName", true, new StringTypeSpec(false, "", null, null, null),
                "Name of the food in French, as the user said it (e.g. \"Blanc de poulet\").");
        ParameterSpec grams = new ParameterSpec("grams", true, new NumberTypeSpec(false, ""),
                "Quantity eaten, in grams (or millilitres for drinks). Convert units such as \"une tranche\" to grams.");
        // Nutrient values are asked for per 100 g, apart from the quantity in grams. The kJ rule
        // turns 836.8 kJ into 836.8 / 4.184 = 200 kcal.
        ParameterSpec energy = new ParameterSpec("", true, new NumberTypeSpec(false, ""),
                "Energy per 100 g, in kcal. If the label gives only kJ, divide by 4.184.");
        ParameterSpec protein = new ParameterSpec("", true, new NumberTypeSpec(false, ""), "Protein per 100 g, in grams.");
        ParameterSpec carbohydrates = new ParameterSpec("", true, new NumberTypeSpec(false, ""),
                "Carbohydrates per 100 g, in grams (\"glucides\").");
        ParameterSpec fat = new ParameterSpec("", true, new NumberTypeSpec(false, ""),
                "Fat per 100 g, in grams (\"lipides\", \"mati\u00e8res grasses\").");
        // Optional parameters pass true as the first argument of their type spec, and required
        // ones pass false. The two flags are set together throughout this block.
        ParameterSpec fiber = new ParameterSpec("", false, new NumberTypeSpec(true, ""),
                "Dietary fiber per 100 g, in grams (\"fibres\"), if the user gave it.");
        ParameterSpec sugars = new ParameterSpec("", false, new NumberTypeSpec(true, ""),
                "Sugars per 100 g, in grams (\"dont sucres\"), if the user gave it.");
        ParameterSpec saturatedFat = new ParameterSpec("", false, new NumberTypeSpec(true, ""),
                "Saturated fat per 100 g, in grams (\"dont acides gras satur\u00e9s\"), if the user gave it.");
        ParameterSpec salt = new ParameterSpec("", false, new NumberTypeSpec(true, ""),
                "Salt per 100 g, in grams (\"sel\"), if the user gave it.");
        ParameterSpec sodium = new ParameterSpec("", false, new NumberTypeSpec(true, ""),
                "Sodium per 100 g, in grams, only when the label gives sodium instead of salt.");
        ParameterSpec brand = new ParameterSpec("brand", false, new StringTypeSpec(true, "", null, null, null),
                "Brand of the product, if the user said it.");
        // meal takes one of six fixed identifiers as plain text. The description says an empty
        // value picks the meal from the time of day.
        ParameterSpec meal = new ParameterSpec("meal", false, new StringTypeSpec(true, "", null, null, null),
                "Meal to file it under: \"breakfast\", \"morningSnack\", \"lunch\", \"afternoonSnack\", \"dinner\" or \"eveningSnack\". Leave empty to pick it from the time of day.");
        // consumedAt uses an object type named after java.time.LocalDateTime, which is a local
        // date and time without a zone.
        ParameterSpec consumedAt = new ParameterSpec("consumedAt", false,
                new ObjectTypeSpec("java.time.LocalDateTime", "", true),
                "When it was eaten, in the user's local time. Leave empty for \"just now\".");
        // These positions fix the parameter order exposed through PARAMETERS. Change the indices
        // to reorder the parameters.
        parameters[0] = foodName;
        parameters[1] = grams;
        parameters[2] = energy;
        parameters[3] = protein;
        parameters[4] = carbohydrates;
        parameters[5] = fat;
        parameters[6] = fiber;
        parameters[7] = sugars;
        parameters[8] = saturatedFat;
        parameters[9] = salt;
        parameters[10] = sodium;
        parameters[11] = brand;
        parameters[12] = meal;
        parameters[13] = consumedAt;
        PARAMETERS = Arrays.asList(parameters);
        // The response type names a LoggedFood class by its fully qualified name and passes false
        // where consumedAt passes true.
        ResponseSpec response = new ResponseSpec(
                new ObjectTypeSpec("com.soltazo.evan_health.appfunctions.LoggedFood", "", false),
                "The saved entry with the nutrition of the quantity eaten, and the day's totals.");
        // Built last because it needs PARAMETERS, and each static final field must be assigned
        // exactly once in this block.
        LOG_FOOD_FUNCTION = new FunctionSpec("", PARAMETERS, response);
    }
}
