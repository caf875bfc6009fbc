package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A filter used when listing projects.
 */
public class ProjectListFilter private constructor(builder: Builder) {
    /**
     * The attribute to filter on.
     */
    public val key: aws.sdk.kotlin.services.codecatalyst.model.FilterKey = requireNotNull(builder.key) { "A non-null value must be provided for key" }

    /**
     * The values to compare the attribute with.
     */
    public val values: kotlin.collections.List<kotlin.String> = requireNotNull(builder.values) { "A non-null value must be provided for values" }

    /**
     * How the attribute is compared with the values.
     */
    public val comparisonOperator: aws.sdk.kotlin.services.codecatalyst.model.ComparisonOperator? = builder.comparisonOperator

    public companion object {
        /**
         * Builds a [ProjectListFilter] from a DSL block.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ProjectListFilter = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The attribute to filter on.
         */
        public var key: aws.sdk.kotlin.services.codecatalyst.model.FilterKey? = null

        /**
         * The values to compare the attribute with.
         */
        public var values: kotlin.collections.List<kotlin.String>? = null

        /**
         * How the attribute is compared with the values.
         */
        public var comparisonOperator: aws.sdk.kotlin.services.codecatalyst.model.ComparisonOperator? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ProjectListFilter = ProjectListFilter(this)
    }
}
