package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A short listing of a project.
 */
public class ProjectSummary private constructor(builder: Builder) {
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

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ProjectSummary = ProjectSummary(this)

        // Nothing is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
