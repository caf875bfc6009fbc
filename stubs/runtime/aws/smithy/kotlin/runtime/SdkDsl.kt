// Stand-in for the service runtime (aws.smithy.kotlin.runtime), written from this library's calls.
package aws.smithy.kotlin.runtime

/**
 * Marks the model builders' DSL, so a block cannot reach an outer builder's members by mistake.
 */
@DslMarker
public annotation class SdkDsl
