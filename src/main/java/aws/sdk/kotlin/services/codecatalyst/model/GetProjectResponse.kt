package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information about a project.
 */
public class GetProjectResponse private constructor(builder: Builder) {
    /**
     * The description of the project.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The display name of the project.
     */
    public val displayName: kotlin.String? = builder.displayName

    /**
     * The name of the project.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The name of the space that holds the project.
     */
    public val spaceName: kotlin.String? = builder.spaceName

    @SdkDsl
    public class Builder {
        /**
         * The description of the project.
         */
        public var description: kotlin.String? = null

        /**
         * The display name of the project.
         */
        public var displayName: kotlin.String? = null

        /**
         * The name of the project.
         */
        public var name: kotlin.String? = null

        /**
         * The name of the space that holds the project.
         */
        public var spaceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetProjectResponse = GetProjectResponse(this)

        // Nothing is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
