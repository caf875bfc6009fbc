package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The name and ID of a project.
 */
public class ProjectInformation private constructor(builder: Builder) {
    /**
     * The name of the project.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The ID of the project.
     */
    public val projectId: kotlin.String? = builder.projectId

    @SdkDsl
    public class Builder {
        /**
         * The name of the project.
         */
        public var name: kotlin.String? = null

        /**
         * The ID of the project.
         */
        public var projectId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ProjectInformation = ProjectInformation(this)

        // Nothing is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
