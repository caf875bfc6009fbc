package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Input for creating a source repository. All four fields are nullable here, so build() accepts a
 * builder with none of them set.
 */
public class CreateSourceRepositoryRequest private constructor(builder: Builder) {
    /**
     * The description of the source repository.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The name of the source repository.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The name of the project that will contain the source repository.
     */
    public val projectName: kotlin.String? = builder.projectName

    /**
     * The name of the space where you want to create the source repository.
     */
    public val spaceName: kotlin.String? = builder.spaceName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSourceRepositoryRequest = Builder().apply(block).build()
    }

    /**
     * Prints every field in declaration order, with an unset field shown as null.
     */
    override fun toString(): kotlin.String = buildString {
        append("CreateSourceRepositoryRequest(")
        append("description=$description,")
        append("name=$name,")
        append("projectName=$projectName,")
        append("spaceName=$spaceName")
        append(")")
    }

    /**
     * Uses the same 31-based combination as equals' field list, with null counted as 0. A request
     * with every field unset hashes to 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (projectName?.hashCode() ?: 0)
        result = 31 * result + (spaceName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateSourceRepositoryRequest

        if (description != other.description) return false
        if (name != other.name) return false
        if (projectName != other.projectName) return false
        if (spaceName != other.spaceName) return false

        return true
    }

    /**
     * Copies the four values into a new Builder before applying the block.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateSourceRepositoryRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The description of the source repository.
         */
        public var description: kotlin.String? = null

        /**
         * The name of the source repository.
         */
        public var name: kotlin.String? = null

        /**
         * The name of the project that will contain the source repository.
         */
        public var projectName: kotlin.String? = null

        /**
         * The name of the space where you want to create the source repository.
         */
        public var spaceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateSourceRepositoryRequest) : this() {
            this.description = x.description
            this.name = x.name
            this.projectName = x.projectName
            this.spaceName = x.spaceName
        }

        @PublishedApi
        internal fun build(): CreateSourceRepositoryRequest = CreateSourceRepositoryRequest(this)

        // Nothing to fill in, because no field is required at build time.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
