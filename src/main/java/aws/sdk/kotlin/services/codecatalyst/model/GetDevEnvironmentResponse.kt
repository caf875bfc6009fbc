package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information about a Dev Environment.
 */
public class GetDevEnvironmentResponse private constructor(builder: Builder) {
    /**
     * The user-given alias of the Dev Environment.
     */
    public val alias: kotlin.String? = builder.alias

    /**
     * The ID of the user who created the Dev Environment.
     */
    public val creatorId: kotlin.String? = builder.creatorId

    /**
     * The ID of the Dev Environment.
     */
    public val id: kotlin.String? = builder.id

    /**
     * The IDEs set up for the Dev Environment.
     */
    public val ides: kotlin.collections.List<aws.sdk.kotlin.services.codecatalyst.model.Ide>? = builder.ides

    /**
     * The minutes of inactivity after which the Dev Environment stops.
     */
    public val inactivityTimeoutMinutes: kotlin.Int? = builder.inactivityTimeoutMinutes

    /**
     * The compute instance type of the Dev Environment.
     */
    public val instanceType: aws.sdk.kotlin.services.codecatalyst.model.InstanceType? = builder.instanceType

    /**
     * The time the Dev Environment was last updated.
     */
    public val lastUpdatedTime: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedTime

    /**
     * The persistent storage of the Dev Environment.
     */
    public val persistentStorage: aws.sdk.kotlin.services.codecatalyst.model.PersistentStorage? = builder.persistentStorage

    /**
     * The name of the project that holds the Dev Environment.
     */
    public val projectName: kotlin.String? = builder.projectName

    /**
     * The source repositories in the Dev Environment.
     */
    public val repositories: kotlin.collections.List<aws.sdk.kotlin.services.codecatalyst.model.DevEnvironmentRepositorySummary>? = builder.repositories

    /**
     * The name of the space that holds the Dev Environment.
     */
    public val spaceName: kotlin.String? = builder.spaceName

    /**
     * The current status of the Dev Environment.
     */
    public val status: aws.sdk.kotlin.services.codecatalyst.model.DevEnvironmentStatus? = builder.status

    /**
     * The reason for the current status, if any.
     */
    public val statusReason: kotlin.String? = builder.statusReason

    /**
     * The name of the VPC connection the Dev Environment uses.
     */
    public val vpcConnectionName: kotlin.String? = builder.vpcConnectionName

    @SdkDsl
    public class Builder {
        /**
         * The user-given alias of the Dev Environment.
         */
        public var alias: kotlin.String? = null

        /**
         * The ID of the user who created the Dev Environment.
         */
        public var creatorId: kotlin.String? = null

        /**
         * The ID of the Dev Environment.
         */
        public var id: kotlin.String? = null

        /**
         * The IDEs set up for the Dev Environment.
         */
        public var ides: kotlin.collections.List<aws.sdk.kotlin.services.codecatalyst.model.Ide>? = null

        /**
         * The minutes of inactivity after which the Dev Environment stops.
         */
        public var inactivityTimeoutMinutes: kotlin.Int? = null

        /**
         * The compute instance type of the Dev Environment.
         */
        public var instanceType: aws.sdk.kotlin.services.codecatalyst.model.InstanceType? = null

        /**
         * The time the Dev Environment was last updated.
         */
        public var lastUpdatedTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The persistent storage of the Dev Environment.
         */
        public var persistentStorage: aws.sdk.kotlin.services.codecatalyst.model.PersistentStorage? = null

        /**
         * The name of the project that holds the Dev Environment.
         */
        public var projectName: kotlin.String? = null

        /**
         * The source repositories in the Dev Environment.
         */
        public var repositories: kotlin.collections.List<aws.sdk.kotlin.services.codecatalyst.model.DevEnvironmentRepositorySummary>? = null

        /**
         * The name of the space that holds the Dev Environment.
         */
        public var spaceName: kotlin.String? = null

        /**
         * The current status of the Dev Environment.
         */
        public var status: aws.sdk.kotlin.services.codecatalyst.model.DevEnvironmentStatus? = null

        /**
         * The reason for the current status, if any.
         */
        public var statusReason: kotlin.String? = null

        /**
         * The name of the VPC connection the Dev Environment uses.
         */
        public var vpcConnectionName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDevEnvironmentResponse = GetDevEnvironmentResponse(this)

        // Nothing is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
