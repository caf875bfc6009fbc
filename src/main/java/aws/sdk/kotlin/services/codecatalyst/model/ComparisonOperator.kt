package aws.sdk.kotlin.services.codecatalyst.model

/**
 * How a filter compares an attribute with its values.
 */
public sealed class ComparisonOperator {
    public abstract val value: kotlin.String

    public object Eq : ComparisonOperator() {
        override val value: kotlin.String = "EQ"
        override fun toString(): kotlin.String = "Eq"
    }

    public object Gt : ComparisonOperator() {
        override val value: kotlin.String = "GT"
        override fun toString(): kotlin.String = "Gt"
    }

    public object Ge : ComparisonOperator() {
        override val value: kotlin.String = "GE"
        override fun toString(): kotlin.String = "Ge"
    }

    public object Lt : ComparisonOperator() {
        override val value: kotlin.String = "LT"
        override fun toString(): kotlin.String = "Lt"
    }

    public object Le : ComparisonOperator() {
        override val value: kotlin.String = "LE"
        override fun toString(): kotlin.String = "Le"
    }

    public object BeginsWith : ComparisonOperator() {
        override val value: kotlin.String = "BEGINS_WITH"
        override fun toString(): kotlin.String = "BeginsWith"
    }

    /** A value this version of the library does not know, kept as sent. */
    public data class SdkUnknown(override val value: kotlin.String) : ComparisonOperator() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /** Maps a wire value to its entry; an unknown value becomes [SdkUnknown]. */
        public fun fromValue(value: kotlin.String): ComparisonOperator = when (value) {
            "EQ" -> Eq
            "GT" -> Gt
            "GE" -> Ge
            "LT" -> Lt
            "LE" -> Le
            "BEGINS_WITH" -> BeginsWith
            else -> SdkUnknown(value)
        }
    }
}
