package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The settings of an IDE for a Dev Environment.
 */
public class IdeConfiguration private constructor(builder: Builder) {
    /**
     * The name of the IDE.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The runtime of the IDE.
     */
    public val runtime: kotlin.String? = builder.runtime

    @SdkDsl
    public class Builder {
        /**
         * The name of the IDE.
         */
        public var name: kotlin.String? = null

        /**
         * The runtime of the IDE.
         */
        public var runtime: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): IdeConfiguration = IdeConfiguration(this)

        // Nothing is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
