package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * name, projectName and spaceName are checked with requireNotNull during construction, so build()
 * throws IllegalArgumentException if any of them is still null.
 */
public class CreateSourceRepositoryResponse private constructor(builder: Builder) {
    /**
     * The description of the source repository, if any.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The name of the source repository.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    /**
     * The name of the project that contains the repository.
     */
    public val projectName: kotlin.String = requireNotNull(builder.projectName) { "A non-null value must be provided for projectName" }

    /**
     * The name of the space where the source repository is located.
     */
    public val spaceName: kotlin.String = requireNotNull(builder.spaceName) { "A non-null value must be provided for spaceName" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSourceRepositoryResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateSourceRepositoryResponse(")
        append("description=$description,")
        append("name=$name,")
        append("projectName=$projectName,")
        append("spaceName=$spaceName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = description?.hashCode() ?: 0
        // These three need no null handling because the constructor guarantees they are set. Only
        // description maps null to 0.
        result = 31 * result + (name.hashCode())
        result = 31 * result + (projectName.hashCode())
        result = 31 * result + (spaceName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateSourceRepositoryResponse

        if (description != other.description) return false
        if (name != other.name) return false
        if (projectName != other.projectName) return false
        if (spaceName != other.spaceName) return false

        return true
    }

    /**
     * Goes through build(), so a block that sets a required field to null makes copy throw.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateSourceRepositoryResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The description of the source repository, if any.
         */
        public var description: kotlin.String? = null

        /**
         * The name of the source repository.
         */
        public var name: kotlin.String? = null

        /**
         * The name of the project that contains the repository.
         */
        public var projectName: kotlin.String? = null

        /**
         * The name of the space where the source repository is located.
         */
        public var spaceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateSourceRepositoryResponse) : this() {
            this.description = x.description
            this.name = x.name
            this.projectName = x.projectName
            this.spaceName = x.spaceName
        }

        @PublishedApi
        internal fun build(): CreateSourceRepositoryResponse = CreateSourceRepositoryResponse(this)

        // Replaces each missing required field with an empty string so that build() cannot fail on
        // it. Existing values are kept and description stays null.
        internal fun correctErrors(): Builder {
            if (name == null) name = ""
            if (projectName == null) projectName = ""
            if (spaceName == null) spaceName = ""
            return this
        }
    }
}
