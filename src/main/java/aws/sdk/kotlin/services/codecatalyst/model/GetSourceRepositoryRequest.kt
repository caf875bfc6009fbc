package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for reading one source repository.
 */
public class GetSourceRepositoryRequest private constructor(builder: Builder) {
    /**
     * The name of the space that holds the source repository.
     */
    public val spaceName: kotlin.String? = builder.spaceName

    /**
     * The name of the project that holds the source repository.
     */
    public val projectName: kotlin.String? = builder.projectName

    /**
     * The name of the source repository.
     */
    public val name: kotlin.String? = builder.name

    public companion object {
        /**
         * Builds a [GetSourceRepositoryRequest] from a DSL block.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetSourceRepositoryRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the space that holds the source repository.
         */
        public var spaceName: kotlin.String? = null

        /**
         * The name of the project that holds the source repository.
         */
        public var projectName: kotlin.String? = null

        /**
         * The name of the source repository.
         */
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetSourceRepositoryRequest = GetSourceRepositoryRequest(this)
    }
}
