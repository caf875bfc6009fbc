package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A command to run in a Dev Environment session.
 */
public class ExecuteCommandSessionConfiguration private constructor(builder: Builder) {
    /**
     * The command to run.
     */
    public val command: kotlin.String = requireNotNull(builder.command) { "A non-null value must be provided for command" }

    /**
     * The arguments passed to the command.
     */
    public val arguments: kotlin.collections.List<kotlin.String>? = builder.arguments

    public companion object {
        /**
         * Builds a [ExecuteCommandSessionConfiguration] from a DSL block.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ExecuteCommandSessionConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The command to run.
         */
        public var command: kotlin.String? = null

        /**
         * The arguments passed to the command.
         */
        public var arguments: kotlin.collections.List<kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ExecuteCommandSessionConfiguration = ExecuteCommandSessionConfiguration(this)
    }
}
