package aws.sdk.kotlin.services.codecatalyst.model

/**
 * The compute instance type of a Dev Environment.
 */
public sealed class InstanceType {
    public abstract val value: kotlin.String

    public object DevStandard1Small : InstanceType() {
        override val value: kotlin.String = "dev.standard1.small"
        override fun toString(): kotlin.String = "DevStandard1Small"
    }

    public object DevStandard1Medium : InstanceType() {
        override val value: kotlin.String = "dev.standard1.medium"
        override fun toString(): kotlin.String = "DevStandard1Medium"
    }

    public object DevStandard1Large : InstanceType() {
        override val value: kotlin.String = "dev.standard1.large"
        override fun toString(): kotlin.String = "DevStandard1Large"
    }

    public object DevStandard1Xlarge : InstanceType() {
        override val value: kotlin.String = "dev.standard1.xlarge"
        override fun toString(): kotlin.String = "DevStandard1Xlarge"
    }

    /** A value this version of the library does not know, kept as sent. */
    public data class SdkUnknown(override val value: kotlin.String) : InstanceType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /** Maps a wire value to its entry; an unknown value becomes [SdkUnknown]. */
        public fun fromValue(value: kotlin.String): InstanceType = when (value) {
            "dev.standard1.small" -> DevStandard1Small
            "dev.standard1.medium" -> DevStandard1Medium
            "dev.standard1.large" -> DevStandard1Large
            "dev.standard1.xlarge" -> DevStandard1Xlarge
            else -> SdkUnknown(value)
        }
    }
}
