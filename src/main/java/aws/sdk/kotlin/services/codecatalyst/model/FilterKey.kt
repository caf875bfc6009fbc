package aws.sdk.kotlin.services.codecatalyst.model

/**
 * The attribute a project list filter looks at.
 */
public sealed class FilterKey {
    public abstract val value: kotlin.String

    public object HasAccessTo : FilterKey() {
        override val value: kotlin.String = "hasAccessTo"
        override fun toString(): kotlin.String = "HasAccessTo"
    }

    public object Name : FilterKey() {
        override val value: kotlin.String = "name"
        override fun toString(): kotlin.String = "Name"
    }

    /** A value this version of the library does not know, kept as sent. */
    public data class SdkUnknown(override val value: kotlin.String) : FilterKey() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /** Maps a wire value to its entry; an unknown value becomes [SdkUnknown]. */
        public fun fromValue(value: kotlin.String): FilterKey = when (value) {
            "hasAccessTo" -> HasAccessTo
            "name" -> Name
            else -> SdkUnknown(value)
        }
    }
}
