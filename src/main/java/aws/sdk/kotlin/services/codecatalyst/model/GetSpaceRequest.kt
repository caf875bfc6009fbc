package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for reading one space.
 */
public class GetSpaceRequest private constructor(builder: Builder) {
    /**
     * The name of the space.
     */
    public val name: kotlin.String? = builder.name

    public companion object {
        /**
         * Builds a [GetSpaceRequest] from a DSL block.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetSpaceRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the space.
         */
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetSpaceRequest = GetSpaceRequest(this)
    }
}
