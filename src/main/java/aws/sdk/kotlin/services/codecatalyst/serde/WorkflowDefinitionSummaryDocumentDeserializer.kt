/*
 * Reads a WorkflowDefinitionSummary object from a deserializer supplied by the caller; only the
 * "path" string is kept, and all other keys are skipped before the summary is built.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.WorkflowDefinitionSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeWorkflowDefinitionSummaryDocument(deserializer: Deserializer): WorkflowDefinitionSummary {
    val builder = WorkflowDefinitionSummary.Builder()
    val PATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("path"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PATH_DESCRIPTOR)

    }

    // findNextFieldIndex yields PATH_DESCRIPTOR.index for "path" and null once the object has no
    // more keys; for {"path":"a.yaml","x":2} the path becomes "a.yaml" and x is skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                PATH_DESCRIPTOR.index -> builder.path = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }

    // Runs on the builder whatever keys were present, before build().
    builder.correctErrors()

    return builder.build()
}
