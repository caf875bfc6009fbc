package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Thrown when the request conflicts with the current state of the resource.
 */
public class ConflictException private constructor(builder: Builder) : CodeCatalystException(builder.message) {
    @SdkDsl
    public class Builder {
        /**
         * The error message from the service.
         */
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)

        // Nothing is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
