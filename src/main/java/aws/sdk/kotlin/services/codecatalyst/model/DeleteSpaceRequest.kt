/*
 * Wraps the single optional space name of a delete-space request as an immutable value. It is
 * built through the nested Builder, either from a DSL block via the companion invoke or from an
 * existing instance via copy.
 */
package aws.sdk.kotlin.services.codecatalyst.model

public class DeleteSpaceRequest private constructor(builder: Builder) {
    /**
     * The name of the space.
     */
    public val name: kotlin.String? = builder.name

    public companion object {
        /**
         * Builder is used to instantiate a new [DeleteSpaceRequest] from a DSL block.
         * ```
         * val obj = DeleteSpaceRequest {
         *     name = "foo"
         * }
         * ```
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteSpaceRequest =
            Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteSpaceRequest(")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null name hashes to 0, which matches equals, since two null names compare equal.
        var result = name?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteSpaceRequest

        if (name != other.name) return false

        return true
    }

    /**
     * With the default empty block, copy yields an instance equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteSpaceRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteSpaceRequest) : this() {
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): DeleteSpaceRequest = DeleteSpaceRequest(this)

        // Returns the builder unchanged because name is optional, so build has no null check to
        // satisfy.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
