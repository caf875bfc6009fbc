package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The settings of a session to start on a Dev Environment.
 */
public class DevEnvironmentSessionConfiguration private constructor(builder: Builder) {
    /**
     * The kind of session to start.
     */
    public val sessionType: aws.sdk.kotlin.services.codecatalyst.model.DevEnvironmentSessionType = requireNotNull(builder.sessionType) { "A non-null value must be provided for sessionType" }

    /**
     * The command to run, for a command session.
     */
    public val executeCommandSessionConfiguration: aws.sdk.kotlin.services.codecatalyst.model.ExecuteCommandSessionConfiguration? = builder.executeCommandSessionConfiguration

    public companion object {
        /**
         * Builds a [DevEnvironmentSessionConfiguration] from a DSL block.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DevEnvironmentSessionConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The kind of session to start.
         */
        public var sessionType: aws.sdk.kotlin.services.codecatalyst.model.DevEnvironmentSessionType? = null

        /**
         * The command to run, for a command session.
         */
        public var executeCommandSessionConfiguration: aws.sdk.kotlin.services.codecatalyst.model.ExecuteCommandSessionConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DevEnvironmentSessionConfiguration = DevEnvironmentSessionConfiguration(this)
    }
}
