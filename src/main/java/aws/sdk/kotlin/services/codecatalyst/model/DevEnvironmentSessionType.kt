package aws.sdk.kotlin.services.codecatalyst.model

/**
 * The kind of session opened on a Dev Environment.
 */
public sealed class DevEnvironmentSessionType {
    public abstract val value: kotlin.String

    public object Ssm : DevEnvironmentSessionType() {
        override val value: kotlin.String = "SSM"
        override fun toString(): kotlin.String = "Ssm"
    }

    public object Ssh : DevEnvironmentSessionType() {
        override val value: kotlin.String = "SSH"
        override fun toString(): kotlin.String = "Ssh"
    }

    /** A value this version of the library does not know, kept as sent. */
    public data class SdkUnknown(override val value: kotlin.String) : DevEnvironmentSessionType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /** Maps a wire value to its entry; an unknown value becomes [SdkUnknown]. */
        public fun fromValue(value: kotlin.String): DevEnvironmentSessionType = when (value) {
            "SSM" -> Ssm
            "SSH" -> Ssh
            else -> SdkUnknown(value)
        }
    }
}
