package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A source repository and branch to put in a Dev Environment.
 */
public class RepositoryInput private constructor(builder: Builder) {
    /**
     * The name of the source repository.
     */
    public val repositoryName: kotlin.String = requireNotNull(builder.repositoryName) { "A non-null value must be provided for repositoryName" }

    /**
     * The name of the branch to check out.
     */
    public val branchName: kotlin.String? = builder.branchName

    public companion object {
        /**
         * Builds a [RepositoryInput] from a DSL block.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): RepositoryInput = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the source repository.
         */
        public var repositoryName: kotlin.String? = null

        /**
         * The name of the branch to check out.
         */
        public var branchName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RepositoryInput = RepositoryInput(this)
    }
}
