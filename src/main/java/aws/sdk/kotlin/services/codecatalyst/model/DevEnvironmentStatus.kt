/*
 * Represents a Dev Environment status as a closed set: eight singleton objects, each pairing a
 * wire string in value with a readable toString, plus SdkUnknown for any other string. fromValue
 * turns a wire string into its object by exact, case-sensitive match and wraps anything else in
 * SdkUnknown, so reading a status never fails. For each known entry, fromValue(entry.value)
 * returns that same object.
 */
package aws.sdk.kotlin.services.codecatalyst.model

/**
 * The status of a Dev Environment.
 */
public sealed class DevEnvironmentStatus {
    /**
     * The wire form, which differs from toString: Running.value is "RUNNING" but Running prints as
     * "Running".
     */
    public abstract val value: kotlin.String

    public object Pending : DevEnvironmentStatus() {
        override val value: kotlin.String = "PENDING"
        override fun toString(): kotlin.String = "Pending"
    }

    public object Running : DevEnvironmentStatus() {
        override val value: kotlin.String = "RUNNING"
        override fun toString(): kotlin.String = "Running"
    }

    public object Starting : DevEnvironmentStatus() {
        override val value: kotlin.String = "STARTING"
        override fun toString(): kotlin.String = "Starting"
    }

    public object Stopping : DevEnvironmentStatus() {
        override val value: kotlin.String = "STOPPING"
        override fun toString(): kotlin.String = "Stopping"
    }

    public object Stopped : DevEnvironmentStatus() {
        override val value: kotlin.String = "STOPPED"
        override fun toString(): kotlin.String = "Stopped"
    }

    public object Failed : DevEnvironmentStatus() {
        override val value: kotlin.String = "FAILED"
        override fun toString(): kotlin.String = "Failed"
    }

    public object Deleting : DevEnvironmentStatus() {
        override val value: kotlin.String = "DELETING"
        override fun toString(): kotlin.String = "Deleting"
    }

    public object Deleted : DevEnvironmentStatus() {
        override val value: kotlin.String = "DELETED"
        override fun toString(): kotlin.String = "Deleted"
    }

    /** A value this version of the library does not know, kept as sent. */
    public data class SdkUnknown(override val value: kotlin.String) : DevEnvironmentStatus() {
        /**
         * Because SdkUnknown is a data class, two with the same value are equal;
         * fromValue("running") misses the upper-case branch and prints as SdkUnknown(running).
         */
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    /**
     * A new status object needs a matching branch in fromValue too, or its wire value parses as
     * SdkUnknown.
     */
    public companion object {
        /** Maps a wire value to its entry; an unknown value becomes [SdkUnknown]. */
        public fun fromValue(value: kotlin.String): DevEnvironmentStatus = when (value) {
            "PENDING" -> Pending
            "RUNNING" -> Running
            "STARTING" -> Starting
            "STOPPING" -> Stopping
            "STOPPED" -> Stopped
            "FAILED" -> Failed
            "DELETING" -> Deleting
            "DELETED" -> Deleted
            else -> SdkUnknown(value)
        }
    }
}
