package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A short listing of a workflow definition file.
 */
public class WorkflowDefinitionSummary private constructor(builder: Builder) {
    /**
     * The path of the workflow definition file.
     */
    public val path: kotlin.String? = builder.path

    @SdkDsl
    public class Builder {
        /**
         * The path of the workflow definition file.
         */
        public var path: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): WorkflowDefinitionSummary = WorkflowDefinitionSummary(this)

        // Nothing is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
