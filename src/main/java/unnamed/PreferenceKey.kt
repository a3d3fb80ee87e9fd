package unnamed

/** The name a preference is stored under. */
data class PreferenceKey(val name: String)
