package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for reading one project.
 */
public class GetProjectRequest private constructor(builder: Builder) {
    /**
     * The name of the space that holds the project.
     */
    public val spaceName: kotlin.String? = builder.spaceName

    /**
     * The name of the project.
     */
    public val name: kotlin.String? = builder.name

    public companion object {
        /**
         * Builds a [GetProjectRequest] from a DSL block.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetProjectRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the space that holds the project.
         */
        public var spaceName: kotlin.String? = null

        /**
         * The name of the project.
         */
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetProjectRequest = GetProjectRequest(this)
    }
}
