package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Represents the output of a create branch operation.
 */
public class CreateSourceRepositoryBranchResponse private constructor(builder: Builder) {
    /**
     * The commit ID of the first commit created in the branch. If this value is not returned, the commit ID  is included in the [CreateSourceRepositoryBranch](https://docs.aws.amazon.com/codecatalyst/latest/APIReference/API_CreateSourceRepositoryBranch.html) request.
     */
    public val headCommitId: kotlin.String? = builder.headCommitId

    /**
     * The date and time the branch was last updated, in coordinated universal time (UTC) timestamp format  as specified in [RFC 3339](https://www.ietf.org/rfc/rfc3339.txt).
     */
    public val lastUpdatedTime: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedTime

    /**
     * The name of the branch.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The name of the branch, including its full path (refs/heads).
     */
    public val ref: kotlin.String? = builder.ref

    public companion object {
        /**
         * Builds from a fresh Builder with every field null, so fields the block does not set stay
         * null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSourceRepositoryBranchResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateSourceRepositoryBranchResponse(")
        append("headCommitId=$headCommitId,")
        append("lastUpdatedTime=$lastUpdatedTime,")
        append("name=$name,")
        append("ref=$ref")
        append(")")
    }

    /**
     * Each null field counts as 0 and each step multiplies by 31. With only headCommitId set to a
     * string hashing to h, the result is 29791 * h (31 cubed). Keep the field list in step with
     * equals.
     */
    override fun hashCode(): kotlin.Int {
        var result = headCommitId?.hashCode() ?: 0
        result = 31 * result + (lastUpdatedTime?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (ref?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact classes, so null and instances of any other type are never equal.
        if (javaClass != other?.javaClass) return false

        other as CreateSourceRepositoryBranchResponse

        if (headCommitId != other.headCommitId) return false
        if (lastUpdatedTime != other.lastUpdatedTime) return false
        if (name != other.name) return false
        if (ref != other.ref) return false

        return true
    }

    /**
     * Starts from a Builder holding this instance's four values, so fields the block leaves alone
     * keep them. The default empty block gives an equal instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateSourceRepositoryBranchResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The commit ID of the first commit created in the branch. If this value is not returned, the commit ID  is included in the [CreateSourceRepositoryBranch](https://docs.aws.amazon.com/codecatalyst/latest/APIReference/API_CreateSourceRepositoryBranch.html) request.
         */
        public var headCommitId: kotlin.String? = null

        /**
         * The date and time the branch was last updated, in coordinated universal time (UTC) timestamp format  as specified in [RFC 3339](https://www.ietf.org/rfc/rfc3339.txt).
         */
        public var lastUpdatedTime: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The name of the branch.
         */
        public var name: kotlin.String? = null

        /**
         * The name of the branch, including its full path (refs/heads).
         */
        public var ref: kotlin.String? = null

        // @PublishedApi lets the public inline invoke and copy call these internal members.
        // Without it those inline functions would not compile.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateSourceRepositoryBranchResponse) : this() {
            this.headCommitId = x.headCommitId
            this.lastUpdatedTime = x.lastUpdatedTime
            this.name = x.name
            this.ref = x.ref
        }

        @PublishedApi
        internal fun build(): CreateSourceRepositoryBranchResponse = CreateSourceRepositoryBranchResponse(this)

        // Returns the builder unchanged, since every field here is nullable and build() accepts
        // nulls.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
