package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The clone URLs of a source repository.
 */
public class GetSourceRepositoryCloneUrlsResponse private constructor(builder: Builder) {
    /**
     * The HTTPS URL to clone the source repository.
     */
    public val https: kotlin.String? = builder.https

    @SdkDsl
    public class Builder {
        /**
         * The HTTPS URL to clone the source repository.
         */
        public var https: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetSourceRepositoryCloneUrlsResponse = GetSourceRepositoryCloneUrlsResponse(this)

        // Nothing is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
