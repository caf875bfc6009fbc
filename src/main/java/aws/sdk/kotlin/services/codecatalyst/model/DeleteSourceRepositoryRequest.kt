package aws.sdk.kotlin.services.codecatalyst.model

/**
 * Every field is nullable, so build() never fails. A missing name, projectName or spaceName is not
 * caught when the object is constructed.
 */
public class DeleteSourceRepositoryRequest private constructor(builder: Builder) {
    /**
     * The name of the source repository to delete.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The name of the project in the space that contains the source repository
     * to delete.
     */
    public val projectName: kotlin.String? = builder.projectName

    /**
     * The name of the space that contains the source repository you want to delete.
     */
    public val spaceName: kotlin.String? = builder.spaceName

    public companion object {
        /**
         * Builder is used to instantiate a new [DeleteSourceRepositoryRequest] from a DSL block.
         * ```
         * val obj = DeleteSourceRepositoryRequest {
         *     name = "foo"
         *     projectName = "bar"
         *     spaceName = "baz"
         * }
         * ```
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteSourceRepositoryRequest =
            Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteSourceRepositoryRequest(")
        append("name=$name,")
        append("projectName=$projectName,")
        append("spaceName=$spaceName")
        append(")")
    }

    /**
     * Each null field contributes 0, so a request with all three fields null hashes to 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (projectName?.hashCode() ?: 0)
        result = 31 * result + (spaceName?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares field by field, and two nulls count as equal. This keeps equals consistent with
     * hashCode.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteSourceRepositoryRequest

        if (name != other.name) return false
        if (projectName != other.projectName) return false
        if (spaceName != other.spaceName) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteSourceRepositoryRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var name: kotlin.String? = null

        public var projectName: kotlin.String? = null

        public var spaceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteSourceRepositoryRequest) : this() {
            this.name = x.name
            this.projectName = x.projectName
            this.spaceName = x.spaceName
        }

        @PublishedApi
        internal fun build(): DeleteSourceRepositoryRequest = DeleteSourceRepositoryRequest(this)

        // Nothing to correct: with no required fields, build() succeeds as is.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
