package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information about a space.
 */
public class GetSpaceResponse private constructor(builder: Builder) {
    /**
     * The name of the space.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The Region where the space lives.
     */
    public val regionName: kotlin.String? = builder.regionName

    /**
     * The display name of the space.
     */
    public val displayName: kotlin.String? = builder.displayName

    /**
     * The description of the space.
     */
    public val description: kotlin.String? = builder.description

    @SdkDsl
    public class Builder {
        /**
         * The name of the space.
         */
        public var name: kotlin.String? = null

        /**
         * The Region where the space lives.
         */
        public var regionName: kotlin.String? = null

        /**
         * The display name of the space.
         */
        public var displayName: kotlin.String? = null

        /**
         * The description of the space.
         */
        public var description: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetSpaceResponse = GetSpaceResponse(this)

        // Nothing is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
