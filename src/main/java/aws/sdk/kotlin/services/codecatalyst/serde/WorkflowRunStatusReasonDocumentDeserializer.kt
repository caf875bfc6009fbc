/*
 * Reads a WorkflowRunStatusReason object whose descriptor declares no fields, consuming and
 * discarding every key so that the whole object is read.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.WorkflowRunStatusReason
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeWorkflowRunStatusReasonDocument(deserializer: Deserializer): WorkflowRunStatusReason {
    val builder = WorkflowRunStatusReason.Builder()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // With no known fields, the value of each key is skipped until null signals the end,
            // and the builder is left untouched before correctErrors and build().
            when (findNextFieldIndex()) {
                null -> break
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()

    return builder.build()
}
