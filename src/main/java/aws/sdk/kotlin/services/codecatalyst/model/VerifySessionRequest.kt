package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for checking the caller's session; it has no fields.
 */
public class VerifySessionRequest private constructor(builder: Builder) {
    public companion object {
        /**
         * Builds a [VerifySessionRequest] from a DSL block.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): VerifySessionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): VerifySessionRequest = VerifySessionRequest(this)
    }
}
