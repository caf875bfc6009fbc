package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The persistent storage of a Dev Environment.
 */
public class PersistentStorage private constructor(builder: Builder) {
    /**
     * The size of the storage, in gibibytes.
     */
    public val sizeInGib: kotlin.Int = requireNotNull(builder.sizeInGib) { "A non-null value must be provided for sizeInGib" }

    @SdkDsl
    public class Builder {
        /**
         * The size of the storage, in gibibytes.
         */
        public var sizeInGib: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PersistentStorage = PersistentStorage(this)

        // Fills a missing required field so build() does not fail.
        internal fun correctErrors(): Builder {
            if (sizeInGib == null) sizeInGib = 0
            return this
        }
    }
}
