/*
 * Holds the result of deleting a project as an immutable value where name and spaceName are
 * required and displayName is optional. Instances come only from the nested Builder. The companion
 * invoke applies a DSL block to a fresh Builder and builds it, while copy first fills a Builder
 * from an existing instance. The private constructor reads the builder's fields, so building with
 * name or spaceName unset throws IllegalArgumentException from requireNotNull. equals, hashCode
 * and toString each cover the same three fields.
 */
package aws.sdk.kotlin.services.codecatalyst.model

/**
 * Information about the deleted project.
 */
public class DeleteProjectResponse private constructor(builder: Builder) {
    /**
     * The display name of the deleted project.
     */
    public val displayName: kotlin.String? = builder.displayName

    /**
     * The name of the deleted project.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    /**
     * The name of the space that held the deleted project.
     */
    public val spaceName: kotlin.String = requireNotNull(builder.spaceName) { "A non-null value must be provided for spaceName" }

    public companion object {
        /**
         * Builder is used to instantiate a new [DeleteProjectResponse] from a DSL block.
         * ```
         * val obj = DeleteProjectResponse {
         *     displayName = "foo"
         *     name = "bar"
         *     spaceName = "baz"
         * }
         * ```
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteProjectResponse =
            Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteProjectResponse(")
        append("displayName=$displayName,")
        append("name=$name,")
        append("spaceName=$spaceName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null displayName contributes 0, and each later field is folded in with the factor 31.
        // With field hashes d, n and s the result is (31 * d + n) * 31 + s, wrapping on Int
        // overflow.
        var result = displayName?.hashCode() ?: 0
        result = 31 * result + (name.hashCode())
        result = 31 * result + (spaceName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteProjectResponse

        if (displayName != other.displayName) return false
        if (name != other.name) return false
        if (spaceName != other.spaceName) return false

        return true
    }

    /**
     * Builder(this) carries over all three fields, so the default empty block returns an instance
     * equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteProjectResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var displayName: kotlin.String? = null

        public var name: kotlin.String? = null

        public var spaceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteProjectResponse) : this() {
            this.displayName = x.displayName
            this.name = x.name
            this.spaceName = x.spaceName
        }

        @PublishedApi
        internal fun build(): DeleteProjectResponse = DeleteProjectResponse(this)

        // Fills only the required fields that are still null with empty strings and leaves
        // displayName null, so a later build cannot fail its requireNotNull checks.
        internal fun correctErrors(): Builder {
            if (name == null) name = ""
            if (spaceName == null) spaceName = ""
            return this
        }
    }
}
