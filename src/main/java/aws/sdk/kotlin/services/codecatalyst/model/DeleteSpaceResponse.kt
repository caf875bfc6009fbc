package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information about the deleted space.
 */
public class DeleteSpaceResponse private constructor(builder: Builder) {
    /**
     * The name of the deleted space.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The display name of the deleted space.
     */
    public val displayName: kotlin.String? = builder.displayName

    @SdkDsl
    public class Builder {
        /**
         * The name of the deleted space.
         */
        public var name: kotlin.String? = null

        /**
         * The display name of the deleted space.
         */
        public var displayName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteSpaceResponse = DeleteSpaceResponse(this)

        // Nothing is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
