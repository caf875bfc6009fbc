/*
 * Holds the result of deleting a source repository as an immutable value where name, projectName
 * and spaceName are all required. The companion invoke runs a DSL block on a new Builder and
 * builds it, and copy does the same starting from a Builder filled from this instance. The private
 * constructor rejects any of the three fields left null with IllegalArgumentException, which
 * correctErrors prevents by substituting empty strings. Equality, hashing and the string form use
 * the same three fields in the same order.
 */
package aws.sdk.kotlin.services.codecatalyst.model

public class DeleteSourceRepositoryResponse private constructor(builder: Builder) {
    /**
     * The name of the repository deleted from the project.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    /**
     * The name of the project that contained the deleted source repository.
     */
    public val projectName: kotlin.String = requireNotNull(builder.projectName) { "A non-null value must be provided for projectName" }

    /**
     * The name of the space that contained the project and repository.
     */
    public val spaceName: kotlin.String = requireNotNull(builder.spaceName) { "A non-null value must be provided for spaceName" }

    public companion object {
        /**
         * Builder is used to instantiate a new [DeleteSourceRepositoryResponse] from a DSL block.
         * ```
         * val obj = DeleteSourceRepositoryResponse {
         *     name = "foo"
         *     projectName = "bar"
         *     spaceName = "baz"
         * }
         * ```
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteSourceRepositoryResponse =
            Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteSourceRepositoryResponse(")
        append("name=$name,")
        append("projectName=$projectName,")
        append("spaceName=$spaceName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // No null branch is needed because all three properties are non-null. Over their hashes
        // the result is (31 * name + projectName) * 31 + spaceName.
        var result = name.hashCode()
        result = 31 * result + (projectName.hashCode())
        result = 31 * result + (spaceName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteSourceRepositoryResponse

        if (name != other.name) return false
        if (projectName != other.projectName) return false
        if (spaceName != other.spaceName) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteSourceRepositoryResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var name: kotlin.String? = null

        public var projectName: kotlin.String? = null

        public var spaceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // Copying from a built instance always gives non-null values, so a Builder made here
        // builds without error unless the copy block sets a field to null.
        @PublishedApi
        internal constructor(x: DeleteSourceRepositoryResponse) : this() {
            this.name = x.name
            this.projectName = x.projectName
            this.spaceName = x.spaceName
        }

        @PublishedApi
        internal fun build(): DeleteSourceRepositoryResponse = DeleteSourceRepositoryResponse(this)

        // Empty strings replace only missing values, and fields that are already set are kept.
        internal fun correctErrors(): Builder {
            if (name == null) name = ""
            if (projectName == null) projectName = ""
            if (spaceName == null) spaceName = ""
            return this
        }
    }
}
