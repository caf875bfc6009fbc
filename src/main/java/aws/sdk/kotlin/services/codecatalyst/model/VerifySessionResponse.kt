package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of checking the caller's session.
 */
public class VerifySessionResponse private constructor(builder: Builder) {
    /**
     * The identity the session belongs to.
     */
    public val identity: kotlin.String? = builder.identity

    @SdkDsl
    public class Builder {
        /**
         * The identity the session belongs to.
         */
        public var identity: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): VerifySessionResponse = VerifySessionResponse(this)

        // Nothing is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
