package unnamed

/** The meals of a day, in order, with the French label the app shows. */
enum class Meal(val label: String) {
    breakfast("Petit-déjeuner"),
    morningSnack("Collation du matin"),
    lunch("Déjeuner"),
    afternoonSnack("Goûter"),
    dinner("Dîner"),
    eveningSnack("Collation du soir"),
}
