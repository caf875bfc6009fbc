package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information about a source repository.
 */
public class GetSourceRepositoryResponse private constructor(builder: Builder) {
    /**
     * The time the source repository was created.
     */
    public val createdTime: aws.smithy.kotlin.runtime.time.Instant? = builder.createdTime

    /**
     * The description of the source repository.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The time the source repository was last updated.
     */
    public val lastUpdatedTime: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedTime

    /**
     * The name of the source repository.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The name of the project that holds the source repository.
     */
    public val projectName: kotlin.String? = builder.projectName

    /**
     * The name of the space that holds the source repository.
     */
    public val spaceName: kotlin.String? = builder.spaceName

    @SdkDsl
    public class Builder {
        /**
         * The time the source repository was created.
         */
        public var createdTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The description of the source repository.
         */
        public var description: kotlin.String? = null

        /**
         * The time the source repository was last updated.
         */
        public var lastUpdatedTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The name of the source repository.
         */
        public var name: kotlin.String? = null

        /**
         * The name of the project that holds the source repository.
         */
        public var projectName: kotlin.String? = null

        /**
         * The name of the space that holds the source repository.
         */
        public var spaceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetSourceRepositoryResponse = GetSourceRepositoryResponse(this)

        // Nothing is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
