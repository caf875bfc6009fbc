package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The sort order for listing workflow runs; it has no fields.
 */
public class WorkflowRunSortCriteria private constructor(builder: Builder) {
    public companion object {
        /**
         * Builds a [WorkflowRunSortCriteria] from a DSL block.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): WorkflowRunSortCriteria = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): WorkflowRunSortCriteria = WorkflowRunSortCriteria(this)
    }
}
