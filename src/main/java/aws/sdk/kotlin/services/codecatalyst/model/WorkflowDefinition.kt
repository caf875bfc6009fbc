package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The definition file of a workflow.
 */
public class WorkflowDefinition private constructor(builder: Builder) {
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
        internal fun build(): WorkflowDefinition = WorkflowDefinition(this)

        // Nothing is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
