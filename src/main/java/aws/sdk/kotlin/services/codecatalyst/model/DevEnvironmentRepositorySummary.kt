package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A source repository in a Dev Environment.
 */
public class DevEnvironmentRepositorySummary private constructor(builder: Builder) {
    /**
     * The name of the source repository.
     */
    public val repositoryName: kotlin.String? = builder.repositoryName

    /**
     * The name of the branch checked out.
     */
    public val branchName: kotlin.String? = builder.branchName

    @SdkDsl
    public class Builder {
        /**
         * The name of the source repository.
         */
        public var repositoryName: kotlin.String? = null

        /**
         * The name of the branch checked out.
         */
        public var branchName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DevEnvironmentRepositorySummary = DevEnvironmentRepositorySummary(this)

        // Nothing is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
