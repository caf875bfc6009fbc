package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for deleting a project.
 */
public class DeleteProjectRequest private constructor(builder: Builder) {
    /**
     * The name of the space that holds the project.
     */
    public val spaceName: kotlin.String? = builder.spaceName

    /**
     * The name of the project to delete.
     */
    public val name: kotlin.String? = builder.name

    public companion object {
        /**
         * Builds a [DeleteProjectRequest] from a DSL block.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteProjectRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the space that holds the project.
         */
        public var spaceName: kotlin.String? = null

        /**
         * The name of the project to delete.
         */
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteProjectRequest = DeleteProjectRequest(this)
    }
}
