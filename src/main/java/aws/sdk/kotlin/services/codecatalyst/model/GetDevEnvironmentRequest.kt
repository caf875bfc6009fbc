package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for reading one Dev Environment.
 */
public class GetDevEnvironmentRequest private constructor(builder: Builder) {
    /**
     * The name of the space that holds the Dev Environment.
     */
    public val spaceName: kotlin.String? = builder.spaceName

    /**
     * The name of the project that holds the Dev Environment.
     */
    public val projectName: kotlin.String? = builder.projectName

    /**
     * The ID of the Dev Environment.
     */
    public val id: kotlin.String? = builder.id

    public companion object {
        /**
         * Builds a [GetDevEnvironmentRequest] from a DSL block.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetDevEnvironmentRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the space that holds the Dev Environment.
         */
        public var spaceName: kotlin.String? = null

        /**
         * The name of the project that holds the Dev Environment.
         */
        public var projectName: kotlin.String? = null

        /**
         * The ID of the Dev Environment.
         */
        public var id: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDevEnvironmentRequest = GetDevEnvironmentRequest(this)
    }
}
