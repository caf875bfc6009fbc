package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A session open on a Dev Environment.
 */
public class DevEnvironmentSessionSummary private constructor(builder: Builder) {
    /**
     * The ID of the Dev Environment the session is on.
     */
    public val devEnvironmentId: kotlin.String? = builder.devEnvironmentId

    /**
     * The ID of the session.
     */
    public val id: kotlin.String? = builder.id

    /**
     * The name of the project that holds the Dev Environment.
     */
    public val projectName: kotlin.String? = builder.projectName

    /**
     * The name of the space that holds the Dev Environment.
     */
    public val spaceName: kotlin.String? = builder.spaceName

    /**
     * The time the session started.
     */
    public val startedTime: aws.smithy.kotlin.runtime.time.Instant? = builder.startedTime

    @SdkDsl
    public class Builder {
        /**
         * The ID of the Dev Environment the session is on.
         */
        public var devEnvironmentId: kotlin.String? = null

        /**
         * The ID of the session.
         */
        public var id: kotlin.String? = null

        /**
         * The name of the project that holds the Dev Environment.
         */
        public var projectName: kotlin.String? = null

        /**
         * The name of the space that holds the Dev Environment.
         */
        public var spaceName: kotlin.String? = null

        /**
         * The time the session started.
         */
        public var startedTime: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DevEnvironmentSessionSummary = DevEnvironmentSessionSummary(this)

        // Nothing is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
